/*
 * Checks that the web page screen loads exactly the url passed in its "url" extra and shows a
 * fixed toolbar title.
 */
package com.telnovo.catalogue.company;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import com.telnovo.catalogue.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    @Test
    public void showsThePageItIsGiven() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("url", "file:///android_asset/Terms_Conditions.html");
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();

        WebView webView = activity.findViewById(R.id.webView);
        // Unlike the PDF screen, this one loads the url exactly as given, with no viewer prefix
        // and no encoding.
        assertEquals("file:///android_asset/Terms_Conditions.html", shadowOf(webView).getLastLoadedUrl());
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // The toolbar is expected to show this fixed app title rather than anything taken from the
        // page.
        assertEquals("Yo! FoodieApp", toolbar.getTitle().toString());
    }
}
