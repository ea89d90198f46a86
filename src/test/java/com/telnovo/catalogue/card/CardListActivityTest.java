/*
 * Walks the whole business card chain: list fab, card screen, edit form, preview and save. It then
 * checks the saved CARD record, the image file it points to, the list row and both share actions.
 * The list screen started first stays open throughout, so the saved card shows up in its
 * RecyclerView. A second test checks that the edit form flags the first empty required field.
 */
package com.telnovo.catalogue.card;

import static com.telnovo.catalogue.Screens.idle;
import static com.telnovo.catalogue.Screens.readAll;
import static com.telnovo.catalogue.Screens.signIn;
import static com.telnovo.catalogue.Screens.start;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.net.*;
import android.graphics.*;
import android.graphics.drawable.*;
import android.os.*;
import android.widget.*;
import androidx.recyclerview.widget.*;
import com.google.firebase.auth.*;
import com.google.firebase.database.*;
import com.telnovo.catalogue.*;
import com.telnovo.catalogue.app.*;
import java.io.*;
import java.util.*;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class CardListActivityTest {

    @Test
    public void cardMadeThroughTheChainIsUploadedSavedAndListed() throws Exception {
        // The signed-in email becomes the card's createdBy.
        signIn("anil@example.com");
        // The "serviceId" S1 passes along the chain and ends up in the saved card.
        Activity list = start(new Intent(RuntimeEnvironment.getApplication(), CardListActivity.class).putExtra("serviceId", "S1"));
        list.findViewById(R.id.fab).performClick();
        Activity card = start(shadowOf(list).getNextStartedActivity());
        card.findViewById(R.id.btn_edit).performClick();
        Activity edit = start(shadowOf(card).getNextStartedActivity());
        fill(edit, "Anil", "9876543210", "9876500000", "Sweet Shop");
        edit.findViewById(R.id.btn_edit).performClick();
        // With all four fields filled, the edit button starts the preview.
        Intent toPreview = shadowOf(edit).getNextStartedActivity();
        // The card image goes to the preview as a file, not as a Bitmap extra that grows with the
        // screen density up to the binder transaction limit.
        Parcel parcel = Parcel.obtain();
        // Flattening the intent into a Parcel measures its size when sent; 50,000 bytes is the
        // bound the test sets.
        toPreview.writeToParcel(parcel, 0);
        assertTrue(parcel.dataSize() < 50_000);
        parcel.recycle();
        Activity preview = start(toPreview);
        Bitmap shown = ((BitmapDrawable) ((ImageView) preview.findViewById(R.id.image_view_service)).getDrawable()).getBitmap();
        // The preview image has the width of the edit screen's ImageView, so the card is drawn at
        // that view's size.
        assertEquals(((ImageView) edit.findViewById(R.id.image_view)).getWidth(), shown.getWidth());
        assertEquals("Sweet Shop", ((TextView) preview.findViewById(R.id.txt_service)).getText().toString());
        preview.findViewById(R.id.btn_save).performClick();
        // Saving shows a progress dialog first and starts nothing until the queued upload and
        // write run on idle.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(preview).getNextStartedActivity());
        idle();
        // After idling, the dialog is closed and Confirm is started with the card message.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        Intent confirm = shadowOf(preview).getNextStartedActivity();
        assertEquals(Confirm.class.getName(), confirm.getComponent().getClassName());
        assertEquals("Your Business Card Successfully Created", confirm.getStringExtra("Message"));
        List<CardModel> cards = readAll("CARD", CardModel.class);
        assertEquals(1, cards.size());
        CardModel saved = cards.get(0);
        assertEquals("S1", saved.getServiceId());
        assertEquals("anil@example.com", saved.getCreatedBy());
        assertEquals(BaseActivity.currentDate(), saved.getCreatedDate());
        // The stored image path is a URI whose path part names a local file that exists.
        File image = new File(Uri.parse(saved.getImagePath()).getPath());
        assertTrue(image.isFile());
        // The file sits under a CARD folder and its name ends with the mobile number and ".png".
        assertTrue(image.getPath().contains("/CARD/") && image.getName().endsWith("9876543210.png"));
        RecyclerView rows = list.findViewById(R.id.note_recycler_view);
        assertEquals(1, rows.getAdapter().getItemCount());
        // Clears FileProvider's cache before the list shares, so the content URI is built from
        // this test's folders.
        Screens.freshFileProvider();
        rows.getChildAt(0).findViewById(R.id.btn_share).performClick();
        ArrayList<Uri> listed = shadowOf(list).getNextStartedActivity().getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        // The row's share sends content URIs in an EXTRA_STREAM list, not file paths.
        assertEquals("content", listed.get(0).getScheme());
        preview.findViewById(R.id.btn_share).performClick();
        Intent chooser = shadowOf(preview).getNextStartedActivity();
        Intent sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        // Another app can read the picture only through the app's FileProvider, with a read grant.
        assertEquals("content", ((Uri) sent.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());
        assertTrue((sent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void editFormNamesAndFocusesTheFirstEmptyRequiredField() throws Exception {
        // Started without signing in; validation runs before anything is saved.
        Activity edit = start(new Intent(RuntimeEnvironment.getApplication(), EditCardActivity.class).putExtra("serviceId", "S1"));
        // Each row holds four field values, the expected toast and the expected error on field i.
        // Row i fills the first i fields, so field i is the first empty one; for example, row 2
        // fills "Anil" and "98" and expects "Enter whatsApp Number!". For the name, the toast and
        // the error differ.
        String[][] cases = {{"", "", "", "", "Enter Owner Name!", "Enter Name!"},
                {"Anil", "", "", "", "Enter Mobile Number!", "Enter Mobile Number!"},
                {"Anil", "98", "", "", "Enter whatsApp Number!", "Enter whatsApp Number!"},
                {"Anil", "98", "97", "", "Enter Service Name!", "Enter Service Name!"}};
        int[] fields = {R.id.txt_name, R.id.txt_mobile, R.id.txt_whatsapp, R.id.txt_service};
        for (int i = 0; i < cases.length; i++) {
            fill(edit, cases[i][0], cases[i][1], cases[i][2], cases[i][3]);
            edit.findViewById(R.id.btn_edit).performClick();
            EditText field = edit.findViewById(fields[i]);
            assertEquals(cases[i][4], ShadowToast.getTextOfLatestToast());
            assertEquals(cases[i][5], field.getError().toString());
            assertTrue(field.isFocused());
            // No screen may open while a required field is empty.
            assertNull(shadowOf(edit).getNextStartedActivity());
        }
    }

    /**
     * Sets all four fields, then clears errors left from the previous case, so each check sees
     * only errors from the new click.
     */
    private static void fill(Activity edit, String name, String mobile, String whatsApp, String service) {
        ((EditText) edit.findViewById(R.id.txt_name)).setText(name);
        ((EditText) edit.findViewById(R.id.txt_mobile)).setText(mobile);
        ((EditText) edit.findViewById(R.id.txt_whatsapp)).setText(whatsApp);
        ((EditText) edit.findViewById(R.id.txt_service)).setText(service);
        for (int id : new int[]{R.id.txt_name, R.id.txt_mobile, R.id.txt_whatsapp, R.id.txt_service}) {
            ((EditText) edit.findViewById(id)).setError(null);
        }
    }
}
