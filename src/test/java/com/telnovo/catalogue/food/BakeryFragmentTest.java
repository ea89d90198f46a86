/*
 * Seeds three menus through MenuDatabaseWriter, two for society N1 and one for N2, and stores N1
 * as the chosen society in preferences. It then starts MoreActivity and reads the list shown in
 * its frame container. The list must be measured and laid out by hand before its rows can be read,
 * which layOut does and view repeats on every lookup. One test follows each row action to the
 * screen, toast or dialog it opens. The other checks the sign-in rule and how two reviews by one
 * user change the menu's stored totals.
 */
package com.telnovo.catalogue.food;

import static com.telnovo.catalogue.Screens.idle;
import static com.telnovo.catalogue.Screens.prefs;
import static com.telnovo.catalogue.Screens.readAll;
import static com.telnovo.catalogue.Screens.signIn;
import static com.telnovo.catalogue.Screens.start;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import android.app.Dialog;
import android.content.*;
import android.view.View;
import android.widget.*;
import androidx.recyclerview.widget.RecyclerView;
import com.google.firebase.database.FirebaseDatabase;
import com.telnovo.catalogue.R;
import com.telnovo.catalogue.catalogue.ViewCatalogueListActivity;
import com.telnovo.catalogue.company.PDFWebViewActivity;
import com.telnovo.catalogue.menu.*;
import com.telnovo.catalogue.menuproduct.ProductPhotoModel;
import com.telnovo.catalogue.more.MoreActivity;
import com.telnovo.catalogue.product.ShowFullImagesActivity;
import com.telnovo.catalogue.review.Review;
import com.telnovo.catalogue.util.CommonProductPhotosListActivity;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

/** The buyer's menu rows (home/ClientMenuListAdapter) in the society list that MoreActivity shows. */
@RunWith(RobolectricTestRunner.class)
public class BakeryFragmentTest {

    /**
     * Saves a society menu named after its id; callers change fields afterwards and save again
     * when they need more.
     */
    private static MenuModel menu(String id, String serviceName, String societyId) {
        MenuModel menu = new MenuModel();
        menu.setMenuId(id); menu.setName(id); menu.setServiceName(serviceName); menu.setSocietyId(societyId);
        menu.setMenuFor("Society");
        new MenuDatabaseWriter().saveMenu(menu);
        return menu;
    }

    /** MoreActivity with society N1 chosen, showing M1 (Zest, ordered on the app, PDF menu) and M2 (Apple Cakes). */
    private RecyclerView openSociety() {
        MenuModel zest = menu("M1", "Zest", "N1");
        zest.setDeliveryNote("Y"); zest.setPdfPath("file:///menu.pdf"); zest.setCatalogueId("CAT1");
        // Saved a second time so that the delivery note, PDF path and catalogue id set above are
        // stored.
        new MenuDatabaseWriter().saveMenu(zest);
        menu("M2", "Apple Cakes", "N1");
        // M3 belongs to N2 and must not appear in the N1 list.
        menu("M3", "Other Society Shop", "N2");
        // The society is chosen through preferences, and commit writes it synchronously before
        // MoreActivity starts.
        prefs().edit()
                .putString("society", "Green Park").putString("societyId", "N1").commit();
        MoreActivity activity = start(MoreActivity.class);
        return layOut(activity.findViewById(R.id.frame_container).findViewById(R.id.note_recycler_view));
    }

    /** Lays the list out tall enough for all its rows. */
    private static RecyclerView layOut(RecyclerView list) {
        // Exact measure specs force a 1080 by 10000 size whatever the window is, so the
        // RecyclerView creates a child view for every row.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 10000);
        return list;
    }

    private static TextView view(RecyclerView list, int row, int id) {
        // Lays the list out again on each lookup, so rows read after a click or a data change are
        // current.
        return layOut(list).getChildAt(row).findViewById(id);
    }

    @Test
    public void societyMenusInNameOrderOpenOrderPdfAndPhotos() {
        RecyclerView list = openSociety();
        // Only M1 and M2 belong to N1, and they appear ordered by service name: Apple Cakes before
        // Zest.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Apple Cakes", view(list, 0, R.id.txt_service).getText().toString());
        assertEquals("Zest", view(list, 1, R.id.txt_service).getText().toString());
        view(list, 1, R.id.txt_chat).performClick();
        // Row actions start screens through the application context, so the intent is read from
        // the application's shadow.
        Intent order = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(OrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("M1", ((MenuModel) order.getParcelableExtra("menuModel")).getMenuId());
        // Join opens the menu's catalogue; a menu without one says so.
        view(list, 1, R.id.txt_join).performClick();
        Intent catalogue = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ViewCatalogueListActivity.class.getName(), catalogue.getComponent().getClassName());
        // The menu's catalogue id travels in the serviceId extra.
        assertEquals("CAT1", catalogue.getStringExtra("serviceId"));
        // Apple Cakes has no catalogue id, so its Join only shows a toast.
        view(list, 0, R.id.txt_join).performClick();
        assertEquals("No Catalogue for this service", ShadowToast.getTextOfLatestToast());
        // The attachment icon opens the menu's PDF path in the PDF screen.
        list.getChildAt(1).findViewById(R.id.menu_image_view_attachment).performClick();
        Intent pdf = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PDFWebViewActivity.class.getName(), pdf.getComponent().getClassName());
        assertEquals("file:///menu.pdf", pdf.getStringExtra("url"));
        ProductPhotoModel photo = new ProductPhotoModel();
        photo.setId("P1"); photo.setProductId("M1"); photo.setFullImageUrl("file:///cake.jpg");
        // A photo for M1 written after the list loaded; the photo dialog must still find it when
        // opened.
        FirebaseDatabase.getInstance().getReference("MENU_PHOTO").child("P1").setValue(photo);
        view(list, 1, R.id.txt_view_menu_images).performClick();
        idle();
        RecyclerView dialogPhotos = ShadowDialog.getLatestDialog().findViewById(R.id.note_recycler_view);
        assertEquals(1, dialogPhotos.getAdapter().getItemCount());
        // The other photo action opens a photo list screen for the same menu, and its large image
        // opens the full-size screen with the photo url.
        view(list, 1, R.id.txt_insta).performClick();
        Intent photos = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        CommonProductPhotosListActivity photosActivity = start(CommonProductPhotosListActivity.class, photos);
        assertEquals(1, ((RecyclerView) photosActivity.findViewById(R.id.note_recycler_view)).getAdapter().getItemCount());
        photosActivity.findViewById(R.id.full_image_view).performClick();
        Intent full = shadowOf(photosActivity).getNextStartedActivity();
        assertEquals(ShowFullImagesActivity.class.getName(), full.getComponent().getClassName());
        assertEquals("file:///cake.jpg", full.getStringExtra("url"));
        // Builds the full-image screen from that intent to show it sets up without error.
        Robolectric.buildActivity(ShowFullImagesActivity.class, full).setup();
    }

    /**
     * Opens Zest's review form, fills in the rating and text, submits, then idles so the review
     * and the menu totals are saved.
     */
    private static void review(RecyclerView list, float rating, String text) {
        view(list, 1, R.id.txt_review).performClick();
        Dialog form = ShadowDialog.getLatestDialog();
        ((RatingBar) form.findViewById(R.id.ratingBar)).setRating(rating);
        ((EditText) form.findViewById(R.id.feedback)).setText(text);
        form.findViewById(R.id.buttonOk).performClick();
        idle();
    }

    @Test
    public void onlyTheFirstReviewOfAUserCountsInTheMenuTotals() {
        RecyclerView list = openSociety();
        // Before sign-in, a review click only shows a login prompt.
        view(list, 1, R.id.txt_review).performClick();
        assertEquals("Please login to write review", ShadowToast.getTextOfLatestToast());
        signIn("buyer@example.com");
        // Another user's first review of 5, saved after this list was read.
        FirebaseDatabase.getInstance().getReference("MENU_MASTER/M1/serviceRating").setValue(5);
        FirebaseDatabase.getInstance().getReference("MENU_MASTER/M1/noOfUsers").setValue(1);
        // One other user's 5 plus this user's 4 gives (5 + 4) / 2 = 4.5 over 2 users.
        review(list, 4, "Fresh");
        // A second review by the same user replaces the stored comment but leaves the totals at 2
        // users and 4.5.
        review(list, 2, "Cold today");
        assertEquals("Thanks for your Review", ShadowToast.getTextOfLatestToast());
        // M1 is expected as the first MENU_MASTER record.
        MenuModel stored = readAll("MENU_MASTER").get(0).getValue(MenuModel.class);
        assertEquals("M1", stored.getMenuId());
        assertEquals(2, stored.getNoOfUsers());
        assertEquals(4.5f, stored.getAvgRating(), 0.01);
        // The review at index 0 must hold the later text.
        Review saved = readAll("PRODUCT_RATING").get(0).getValue(Review.class);
        assertEquals("Cold today", saved.getReviewComments());
        // The review list dialog is expected to show that comment in its first row's
        // text_view_email view.
        view(list, 1, R.id.txt_view_review).performClick();
        idle();
        RecyclerView reviews = layOut(ShadowDialog.getLatestDialog().findViewById(R.id.note_recycler_view));
        assertEquals("Cold today", ((TextView) reviews.getChildAt(0).findViewById(R.id.text_view_email)).getText().toString());
    }
}
