/*
 * Drives one seller's offer screens through Robolectric: the offer list, the add form and the edit
 * form. Each test seeds offers into the "OFFER" node with MenuDatabaseWriter and opens
 * OfferListActivity with the S1 service from dashboardIntent. It then clicks views and checks the
 * stored offers with readAll. A screen opened by another is started from the intent that the first
 * screen's shadow reports as started next, so extras pass along the chain as the app passes them.
 * idle is called after each write or click whose effect is checked next.
 */
package com.telnovo.catalogue.offer;

import static com.telnovo.catalogue.Screens.idle;
import static com.telnovo.catalogue.Screens.readAll;
import static com.telnovo.catalogue.Screens.start;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.graphics.*;
import android.net.*;
import android.os.*;
import android.view.*;
import android.widget.*;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.*;
import com.google.firebase.database.*;
import com.telnovo.catalogue.*;
import com.telnovo.catalogue.app.*;
import com.telnovo.catalogue.menu.*;
import com.telnovo.catalogue.seller.Service;
import java.io.*;
import java.util.*;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.fakes.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class OfferListActivityTest {

    @Test
    public void listsTheServiceOffersAndSharesAndDeletesOne() {
        // The two offers belong to different services, so the list showing a single row proves it
        // keeps only the offers of the service in its intent.
        seed("Diwali sale", "S1");
        seed("Other shop", "S2");
        OfferListActivity list = (OfferListActivity) start(OfferListActivity.class, dashboardIntent());
        RecyclerView rows = list.findViewById(R.id.note_recycler_view);
        assertEquals(1, rows.getAdapter().getItemCount());
        View row = rows.getChildAt(0);
        assertEquals("20% off", ((TextView) row.findViewById(R.id.text_view_offer)).getText().toString());
        // Called just before sharing, because the share intent checked below must carry a stream
        // with a content-scheme URI.
        Screens.freshFileProvider();
        row.findViewById(R.id.txt_share).performClick();
        // getNextStartedActivity hands back the intent the share click started and removes it, so
        // a later call sees only intents started after this one.
        Intent share = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("content", ((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());
        // The shared text starts with the offer name, a newline, the seeded description and
        // another newline. Only this prefix is checked, so whatever follows it may vary.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Diwali sale\n20% off\n"));
        // Removing asks for confirmation first; the positive button of the latest dialog confirms
        // the deletion.
        row.findViewById(R.id.text_view_remove).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("Offer Successfully deleted", ShadowToast.getTextOfLatestToast());
        // Deleting the S1 offer leaves the S2 offer in the store, so one record remains while the
        // list shows none.
        assertEquals(1, readAll("OFFER", OfferModel.class).size());
        assertEquals(0, rows.getAdapter().getItemCount());
        // With no rows left, the no-offer panel is shown again.
        assertEquals(View.VISIBLE, list.findViewById(R.id.linear_layout_no_offer).getVisibility());
    }

    @Test
    public void addMenuSavesANamedOfferForTheService() {
        OfferListActivity list = (OfferListActivity) start(OfferListActivity.class, dashboardIntent());
        // Nothing is seeded, so the empty panel shows as soon as the list opens.
        assertEquals(View.VISIBLE, list.findViewById(R.id.linear_layout_no_offer).getVisibility());
        // Calls the menu handler directly with a RoboMenuItem carrying R.id.add, so no menu has to
        // be inflated.
        list.onOptionsItemSelected(new RoboMenuItem(R.id.add));
        Intent next = shadowOf(list).getNextStartedActivity();
        Activity add = start(AddOffersActivity.class, next);
        // An empty name sets an error on the name field and writes nothing, as the next two checks
        // show.
        add.findViewById(R.id.add_button).performClick();
        assertEquals("Enter Offer Name!", ((EditText) add.findViewById(R.id.name)).getError().toString());
        assertEquals(0, readAll("OFFER", OfferModel.class).size());
        ((EditText) add.findViewById(R.id.name)).setText("Free delivery");
        add.findViewById(R.id.add_button).performClick();
        idle();
        List<OfferModel> offers = readAll("OFFER", OfferModel.class);
        assertEquals(1, offers.size());
        // The service ID comes from the S1 service that the list received and passed on through
        // the add intent.
        assertEquals("S1", offers.get(0).getServiceId());
        // After saving, the add screen starts another screen with a "Message" extra.
        assertEquals("Offer Successfully Added", shadowOf(add).getNextStartedActivity().getStringExtra("Message"));
        // The list still open behind lists the new offer, without the no-offers panel.
        assertEquals(1, ((RecyclerView) list.findViewById(R.id.note_recycler_view)).getAdapter().getItemCount());
        assertEquals(View.GONE, list.findViewById(R.id.linear_layout_no_offer).getVisibility());
    }

    @Test
    public void editSavesTheNewNameAndPicture() throws Exception {
        seed("Diwali sale", "S1");
        OfferListActivity list = (OfferListActivity) start(OfferListActivity.class, dashboardIntent());
        ((RecyclerView) list.findViewById(R.id.note_recycler_view)).getChildAt(0).findViewById(R.id.txt_edit).performClick();
        Activity edit = start(EditOffersActivity.class, shadowOf(list).getNextStartedActivity());
        EditText name = edit.findViewById(R.id.name);
        // The edit form opens prefilled with the stored name.
        assertEquals("Diwali sale", name.getText().toString());
        // A single space counts as an empty name. Here the message comes as a toast, not as a
        // field error as on the add screen.
        name.setText(" ");
        edit.findViewById(R.id.add_button).performClick();
        assertEquals("Enter Offer Name!", ShadowToast.getTextOfLatestToast());
        // Tapping the picture starts an activity for a result, the picker whose request is
        // answered below.
        edit.findViewById(R.id.imageView).performClick();
        Intent pick = shadowOf(edit).getNextStartedActivityForResult().intent;
        // Writes a real 4x4 PNG into the cache directory so that the picker result points at a
        // file that can be read.
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "offer.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Answers the picker's request with RESULT_OK and the file URI as the returned data.
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        name.setText("Festive sale");
        edit.findViewById(R.id.add_button).performClick();
        idle();
        OfferModel saved = readAll("OFFER", OfferModel.class).get(0);
        assertEquals("Festive sale", saved.getName());
        // Only the presence of an image URL is checked, not its value.
        assertNotNull(saved.getImageUrl());
        Intent confirm = shadowOf(edit).getNextStartedActivity();
        // A successful update goes to Confirm with the message read in the next check.
        assertEquals(Confirm.class.getName(), confirm.getComponent().getClassName());
        assertEquals("Offer Successfully Updated", confirm.getStringExtra("Message"));
    }

    /**
     * Builds the intent the list is opened with, carrying an S1 Service under the "service" extra.
     */
    private static Intent dashboardIntent() {
        Service service = new Service();
        service.setServiceID("S1");
        service.setServiceName("Sweet Shop");
        return new Intent(RuntimeEnvironment.getApplication(), OfferListActivity.class).putExtra("service", service);
    }

    /**
     * Every seeded offer has the description "20% off", which the list and share checks expect.
     * idle lets the write land before the activity starts.
     */
    private static void seed(String name, String serviceId) {
        OfferModel offer = new OfferModel();
        offer.setName(name);
        offer.setDescription("20% off");
        offer.setServiceId(serviceId);
        new MenuDatabaseWriter().addOffer(offer);
        idle();
    }
}
