/*
 * Checks that the PDF screen loads the given url through the Google Docs viewer with the address
 * percent-encoded, and that it titles its action bar "Document".
 */
package com.telnovo.catalogue.company;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.webkit.*;
import com.telnovo.catalogue.*;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class PDFWebViewActivityTest {

    @Test
    public void menuPdfOpensInTheDocumentViewer() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PDFWebViewActivity.class)
                .putExtra("url", "https://files.example/menu 1.pdf");
        PDFWebViewActivity activity = Robolectric.buildActivity(PDFWebViewActivity.class, intent).setup().get();
        // The address is query-encoded before it is appended after url=: ':' becomes %3A, '/'
        // becomes %2F and the space in "menu 1.pdf" becomes %20.
        assertEquals("https://docs.google.com/gview?embedded=true&url=https%3A%2F%2Ffiles.example%2Fmenu%201.pdf",
                shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl());
        assertEquals("Document", activity.getSupportActionBar().getTitle().toString());
    }
}
