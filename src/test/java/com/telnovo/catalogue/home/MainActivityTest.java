/*
 * Drives the category list in MainActivity through the local database. The save helper writes
 * Service records through MenuDatabaseWriter. The open helpers start the screen with the same
 * catalogueType and online extras the home buttons send. The names helper reads the visible list
 * back by binding every adapter position. The tests cover display order and paging, live updates
 * and the empty panel, pin-code filtering and its dialog, description search, row links, audit
 * logging of call and chat, and how reviews change a service's rating totals.
 */
package com.telnovo.catalogue.home;

import static com.telnovo.catalogue.Screens.idle;
import static com.telnovo.catalogue.Screens.prefs;
import static com.telnovo.catalogue.Screens.read;
import static com.telnovo.catalogue.Screens.signIn;
import static com.telnovo.catalogue.Screens.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.FirebaseDatabase;
import com.telnovo.catalogue.R;
import com.telnovo.catalogue.catalogue.ViewCatalogueListActivity;
import com.telnovo.catalogue.menu.MenuDatabaseWriter;
import com.telnovo.catalogue.online.OnlineActivity;
import com.telnovo.catalogue.product.ShowFullImagesActivity;
import com.telnovo.catalogue.registration.PinCodeModel;
import com.telnovo.catalogue.review.Review;
import com.telnovo.catalogue.seller.Service;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Browsing one category's services (HomeFragment in MainActivity) and the actions of a service row. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Fills every field the list filters or shows and sets the description to "Fresh " plus the
     * lowercased name, so "Veg shop" becomes "Fresh veg shop", which the details screen is later
     * expected to show. The returned object lets a test change fields and save again under the
     * same id.
     */
    private static Service save(String id, String name, String category, String online, float order, String pin) {
        Service service = new Service();
        service.setServiceID(id);
        service.setServiceName(name);
        service.setServiceCategory(category);
        service.setOnlineMode(online);
        service.setDisplayOrder(order);
        service.setPinCode(pin);
        service.setServiceDesc("Fresh " + name.toLowerCase());
        new MenuDatabaseWriter().saveService(service);
        return service;
    }

    /** Starts the list the way CatalogueHomeActivity's category buttons do. */
    private static MainActivity open(String type, String online) {
        return open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("online", online).putExtra("catalogueType", type));
    }

    private static MainActivity open(Intent intent) {
        return start(MainActivity.class, intent);
    }

    /** The service names of every row the list holds, bound as the user would see them. */
    private static List<String> names(MainActivity activity) {
        RecyclerView list = activity.findViewById(R.id.note_recycler_view);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Each position is bound into a freshly created holder instead of being read from
            // laid-out children, so rows below the visible area are included too. The count comes
            // from the adapter, meaning the loaded page, not the number of stored services.
            RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
            list.getAdapter().bindViewHolder(holder, i);
            names.add(((TextView) holder.itemView.findViewById(R.id.txt_service)).getText().toString());
        }
        return names;
    }

    private static View row(MainActivity activity, int id) {
        RecyclerView list = activity.findViewById(R.id.note_recycler_view);
        // Only the holder at adapter position 0 is used, so the row actions always act on the
        // first listed service, and that row must already be laid out.
        return list.findViewHolderForAdapterPosition(0).itemView.findViewById(id);
    }

    private static String subtitle(MainActivity activity) {
        return ((TextView) activity.findViewById(R.id.toolbar_right_subtitle)).getText().toString(); }

    @Test
    public void listsTheCategoryInComparatorOrderTenAtATimeAndMoreAtTheEnd() {
        String[] names = {"Kiwi", "Apple", "Lime", "Mango", "Banana", "Fig", "Date", "Grape", "Cherry", "Jamun", "Elder", "Honeydew"};
        // Kiwi has order 1 and Mango order 2, while the rest share 99. The ties come out
        // alphabetically: Apple, Banana, Cherry, Date, Elder, Fig, Grape, Honeydew fill the first
        // page of ten, leaving Jamun and Lime for the next page.
        float[] orders = {1, 99, 99, 2, 99, 99, 99, 99, 99, 99, 99, 99};
        for (int i = 0; i < names.length; i++) {
            save("s" + i, names[i], "Meal", "N", orders[i], null);
        }
        // An online-mode "Y" service and a Fruits service are stored as well, and both must be
        // left out, so the subtitle still counts 12.
        save("x1", "Online shop", "Meal", "Y", 0, null);
        save("x2", "Orchard", "Fruits", "N", 0, null);

        MainActivity activity = open("Meal", "N");
        assertEquals("Meal Catalogue", ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());
        // The subtitle counts all twelve matching services while only the first ten rows are
        // loaded.
        assertEquals("All (12 Catalogue Services Available )", subtitle(activity));
        assertEquals(Arrays.asList("Kiwi", "Mango", "Apple", "Banana", "Cherry", "Date", "Elder", "Fig", "Grape", "Honeydew"),
                names(activity));

        RecyclerView list = activity.findViewById(R.id.note_recycler_view);
        // Scrolling to the last loaded row and advancing the main looper by 3.1 seconds brings in
        // the next page. The remaining two services, Jamun and Lime, are appended after the first
        // ten in the same order.
        list.scrollToPosition(9);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        assertEquals(Arrays.asList("Kiwi", "Mango", "Apple", "Banana", "Cherry", "Date", "Elder", "Fig", "Grape", "Honeydew",
                "Jamun", "Lime"), names(activity));
    }

    @Test
    public void showsTheEmptyPanelThenAFullFirstPageWhenServicesArrive() {
        MainActivity activity = open("Fruits", "Y");
        // No Fruits service with online mode "Y" exists yet, so the no-shop panel is visible.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.linear_layout_no_shop).getVisibility());

        for (int i = 0; i < 3; i++) {
            save("a" + i, "Shop " + i, "Fruits", "Y", 99, null);
        }
        // The services are saved after the screen is already open, so this checks that the list
        // reacts to live database changes: three rows appear and the panel is hidden.
        idle();
        assertEquals(3, names(activity).size());
        assertEquals(View.GONE, activity.findViewById(R.id.linear_layout_no_shop).getVisibility());

        // A later, longer snapshot shows a whole first page again, not the short list's size.
        for (int i = 3; i < 12; i++) {
            save("a" + i, "Shop " + i, "Fruits", "Y", 99, null);
        }
        idle();
        // With twelve services stored, the rows are capped at a page of ten rather than staying at
        // three, and the subtitle reports all twelve.
        assertEquals(10, names(activity).size());
        assertEquals("All (12 Catalogue Services Available )", subtitle(activity));
    }

    @Test
    public void savedPinCodeFiltersAndItsDialogChangesIt() {
        // A saved pin code of 560001 restricts the list to p1 and p2; p3, stored under 400001, is
        // left out until the pin code changes.
        prefs()
                .edit().putString("pinCode", "560001").commit();
        save("p1", "Near one", "Meal", "N", 99, "560001");
        save("p2", "Near two", "Meal", "N", 99, "560001");
        save("p3", "Far", "Meal", "N", 99, "400001");
        PinCodeModel pin = new PinCodeModel();
        pin.setPinCode("400001");
        // The single PIN_CODE_MASTER entry gives the spinner one real pin code after its two fixed
        // entries.
        FirebaseDatabase.getInstance().getReference("PIN_CODE_MASTER").child("400001").setValue(pin);

        MainActivity activity = open("Meal", "N");
        assertEquals(Arrays.asList("Near one", "Near two"), names(activity));
        assertEquals("560001 (2 Catalogue Services Available )", subtitle(activity));

        // Opened a second time, the dialog lists each entry once.
        activity.findViewById(R.id.change_location).performClick();
        idle();
        ShadowDialog.getLatestDialog().dismiss();
        activity.findViewById(R.id.change_location).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        Spinner spinner = dialog.findViewById(R.id.spinner);
        // Three entries means "Select PinCode", "All" and 400001. Loading the master list again on
        // the second opening would show duplicates and a larger count.
        assertEquals(3, spinner.getAdapter().getCount());
        // Position 0 is the placeholder, so OK only shows a toast and the screen stays open.
        spinner.setSelection(0);
        dialog.findViewById(R.id.buttonOk).performClick();
        assertEquals("Please select PinCode", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // The pin codes of PIN_CODE_MASTER follow "Select PinCode" and "All".
        spinner.setSelection(2);
        assertEquals("400001", spinner.getSelectedItem().toString());
        // Choosing 400001 stores it in MyPrefs, finishes this screen and starts a new MainActivity
        // with the same type and mode. Opening that intent must list only "Far".
        dialog.findViewById(R.id.buttonOk).performClick();
        assertTrue(activity.isFinishing());
        assertEquals("400001", activity.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).getString("pinCode", null));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("Meal", next.getStringExtra("catalogueType"));
        assertEquals("N", next.getStringExtra("online"));
        MainActivity changed = open(next);
        assertEquals(Arrays.asList("Far"), names(changed));
        assertEquals("400001 (1 Catalogue Services Available )", subtitle(changed));
    }

    @Test
    public void searchFiltersOnTheDescriptionAndTheCrossClearsIt() throws Exception {
        save("d1", "Paneer house", "Meal", "N", 99, null);
        save("d2", "Dosa corner", "Meal", "N", 99, null);
        // The ten stalls have display order 1 and so fill the first page ahead of both order-99
        // shops, which means "Paneer house" is not loaded when the search begins.
        for (int i = 0; i < 10; i++) {
            save("s" + i, "Stall " + i, "Meal", "N", 1, null);
        }
        MainActivity activity = open("Meal", "N");
        EditText search = activity.findViewById(R.id.txt_view_by_search_box);
        // The first page holds the ten stalls; the search still finds the shop on the next page.

        search.setText(" PANEER ");
        // The filtered result arrives off the main thread, so the loop polls up to 100 times,
        // sleeping 20 ms and idling each time, and stops as soon as exactly one row remains.
        for (int i = 0; i < 100 && names(activity).size() != 1; i++) {
            Thread.sleep(20);
            idle();
        }
        assertEquals(Arrays.asList("Paneer house"), names(activity));
        TextView cross = activity.findViewById(R.id.txt_cross);
        assertEquals(View.VISIBLE, cross.getVisibility());

        cross.performClick();
        idle();
        assertEquals("", search.getText().toString());
        assertEquals(View.GONE, cross.getVisibility());
        // Clearing the search brings back the first page of ten stalls, so the shop from the
        // second page is absent again.
        assertEquals(10, names(activity).size());
        assertFalse(names(activity).contains("Paneer house"));
    }

    @Test
    public void rowOpensCatalogueWebsitePictureAndDescription() {
        // The shop is saved, given a website and full image, then saved again, so the stored
        // record carries both values.
        Service shop = save("o1", "Veg shop", "Meal", "Y", 99, null);
        shop.setWebsite("https://shop.example");
        shop.setFullImageId("https://img.example/full.jpg");
        new MenuDatabaseWriter().saveService(shop);
        save("f1", "Tiffin", "Meal", "N", 99, null);

        MainActivity activity = open("Meal", "Y");
        // In online mode the catalogue link starts OnlineActivity with the Service parcelable and
        // records a SERVICE_VIEW entry for that service id.
        row(activity, R.id.txt_catalogue).performClick();
        idle();
        Intent online = shadowOf(activity).getNextStartedActivity();
        assertEquals(OnlineActivity.class.getName(), online.getComponent().getClassName());
        assertEquals("o1", ((Service) online.getParcelableExtra("service")).getServiceID());
        DataSnapshot views = read("SERVICE_VIEW");
        // Only the first SERVICE_VIEW child is read, because one click should have produced a
        // single view record.
        assertEquals("o1", views.getChildren().iterator().next().getValue(com.telnovo.catalogue.view.ViewModel.class).getServiceId());

        row(activity, R.id.txt_url).performClick();
        Intent site = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        assertEquals("https://shop.example", site.getDataString());
        // The picture opens ShowFullImagesActivity with the service's fullImageId as its "url"
        // extra.
        row(activity, R.id.service_image_view_attachment).performClick();
        Intent picture = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShowFullImagesActivity.class.getName(), picture.getComponent().getClassName());
        assertEquals("https://img.example/full.jpg", picture.getStringExtra("url"));

        row(activity, R.id.service_description).performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        // The details intent is built into a real activity to confirm that it shows the
        // description and that its cross finishes it.
        ServiceDetailsActivity detailsScreen = Robolectric.buildActivity(ServiceDetailsActivity.class, details).setup().get();
        assertEquals("Fresh veg shop", ((TextView) detailsScreen.findViewById(R.id.txt_service)).getText().toString());
        detailsScreen.findViewById(R.id.txt_cross).performClick();
        assertTrue(detailsScreen.isFinishing());

        // An offline service opens its catalogue list by id.
        MainActivity offline = open("Meal", "N");
        // In offline mode only Tiffin (f1) matches, so row 0 is Tiffin, and its catalogue link
        // starts ViewCatalogueListActivity by serviceId.
        row(offline, R.id.txt_catalogue).performClick();
        Intent list = shadowOf(offline).getNextStartedActivity();
        assertEquals(ViewCatalogueListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("f1", list.getStringExtra("serviceId"));
    }

    @Test
    public void callAndChatAreWrittenToTheAuditLog() {
        Service shop = save("c1", "Chai point", "Meal", "N", 1, null);
        shop.setMobile("9800000001");
        new MenuDatabaseWriter().saveService(shop);
        // CALL_PHONE is granted before the click; the expected intent is ACTION_CALL with a tel:
        // URI built from the mobile number.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        MainActivity activity = open("Meal", "N");

        row(activity, R.id.txt_call).performClick();
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:9800000001", call.getDataString());
        row(activity, R.id.txt_chat).performClick();
        // Without a WhatsApp number the chat button only shows this toast. The log checked below
        // holds no entry for this attempt, only C followed by W.
        assertEquals("WhatsApp number not available", ShadowToast.getTextOfLatestToast());

        shop.setWhatsAppNo("919800000001");
        new MenuDatabaseWriter().saveService(shop);
        // Idling lets the open screen receive the updated record, so the first row now has the
        // WhatsApp number.
        idle();
        row(activity, R.id.txt_chat).performClick();
        List<String> types = new ArrayList<>();
        for (DataSnapshot log : read("AUDIT_LOG").getChildren()) {
            com.telnovo.catalogue.auditlog.AuditLog entry = log.getValue(com.telnovo.catalogue.auditlog.AuditLog.class);
            assertEquals("c1", entry.getServiceId());
            types.add(entry.getType());
        }
        // Every AUDIT_LOG entry must name c1, and the types in read order are the call first, then
        // the chat.
        assertEquals(Arrays.asList("C", "W"), types);
    }

    @Test
    public void reviewNeedsSignInAndOnlyAFirstReviewCountsInTheTotals() {
        save("r1", "Bakery", "Meal", "N", 99, null);
        MainActivity activity = open("Meal", "N");
        row(activity, R.id.txt_review).performClick();
        // Signed out, the review button only shows a toast and opens no dialog.
        assertEquals("Please login to write review", ShadowToast.getTextOfLatestToast());

        signIn("buyer@mail.example");
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        for (float stars : new float[]{4, 2}) {
            row(activity, R.id.txt_review).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            // On the first pass, another user's rating of 5 and count of 1 are written to
            // SERVICE/r1 after the dialog opens but before submit, so the submission must add onto
            // these live totals rather than values read earlier.
            if (stars == 4) {
                // Another user's first review of 5 lands while this one is being written.
                FirebaseDatabase.getInstance().getReference("SERVICE/r1/serviceRating").setValue(5);
                FirebaseDatabase.getInstance().getReference("SERVICE/r1/noOfUsers").setValue(1);
                idle();
            }
            ((RatingBar) dialog.findViewById(R.id.ratingBar)).setRating(stars);
            ((EditText) dialog.findViewById(R.id.feedback)).setText("Nice bread");
            dialog.findViewById(R.id.buttonOk).performClick();
            idle();
            assertEquals("Thanks for your Review", ShadowToast.getTextOfLatestToast());
            // The review is keyed by the user id joined to the service id, so the second review
            // overwrites the first at the same path.
            Review review = read("PRODUCT_RATING/" + uid + "r1").getValue(Review.class);
            assertEquals(stars, review.getRating(), 0.01);
            assertEquals("Nice bread", review.getReviewComments());
        }
        Service totals = read("SERVICE/r1").getValue(Service.class);
        // The other user's 5 plus this user's first review of 4 gives 9 over 2 users, an average
        // of 4.5. The later review of 2 replaced the stored review but left the totals unchanged.
        assertEquals(9f, totals.getServiceRating(), 0.01);
        assertEquals(2, totals.getNoOfUsers());
        assertEquals(4.5f, totals.getAvgRating(), 0.01);
    }
}
