/*
 * Robolectric tests for the public product list of one service, opened by serviceId. The file also
 * holds static seed helpers that other tests reuse to store a service and its products. The first
 * test checks filtering by service, row text and discount, and the taps that open details and the
 * full picture. The second checks where the screen routes a service without products and one whose
 * code sends it to NoServiceActivity.
 */
package com.telnovo.catalogue.catalogue;

import static com.telnovo.catalogue.Screens.idle;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import android.content.*;
import android.os.*;
import android.view.View;
import android.widget.*;
import androidx.recyclerview.widget.RecyclerView;
import com.telnovo.catalogue.R;
import com.telnovo.catalogue.Screens;
import com.telnovo.catalogue.app.FirebaseRepository;
import com.telnovo.catalogue.menu.MenuDatabaseWriter;
import com.telnovo.catalogue.product.ShowFullImagesActivity;
import com.telnovo.catalogue.seller.Service;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class ViewCatalogueListActivityTest {

    public static Service seedService(String id, String code) {
        Service service = new Service();
        service.setServiceID(id);
        service.setServiceName("Tiffin Box");
        service.setServiceFor("Office lunches");
        service.setServiceOccupationCode(code);
        service.setCreatedBy("asha@example.com");
        service.setServiceOwnedBy("asha@example.com");
        new FirebaseRepository().saveService(service);
        return service;
    }

    public static void seedProduct(String id, String serviceId, String name, double price, double offer) {
        CatalogueModel model = new CatalogueModel();
        model.setCatalogueId(id);
        model.setServiceId(serviceId);
        model.setName(name);
        model.setProductCode("C-" + id);
        model.setProductPrice(price);
        model.setOfferPrice(offer);
        model.setCatalogueImage("file:///photo/" + id + ".png");
        model.setStatus("A");
        new MenuDatabaseWriter().saveCatalogue(model);
    }

    /** As a service row of the home lists starts it. */
    private static ViewCatalogueListActivity start(String serviceId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ViewCatalogueListActivity.class).putExtra("serviceId", serviceId);
        return Screens.start(ViewCatalogueListActivity.class, intent);
    }

    /**
     * A RecyclerView binds no rows until it is measured and laid out, and 480×2000 px leaves room
     * for the few rows used here. findViewHolderForAdapterPosition returns null for a position
     * that isn't laid out, so a row off-screen would throw here.
     */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void showsTheServiceAndItsProductsWhichOpenDetailsAndPicture() {
        seedService("svc1", "CA");
        seedProduct("p1", "svc1", "Veg Thali", 200, 150);
        // p2 belongs to "other" and must stay out of the list, leaving p1 and p3 for a count of 2.
        seedProduct("p2", "other", "Not mine", 10, 10);
        seedProduct("p3", "svc1", "Gift wrap", 0, 0);
        idle();
        ViewCatalogueListActivity activity = start("svc1");
        assertEquals("Tiffin Box", ((TextView) activity.findViewById(R.id.txt_service_name)).getText().toString());
        RecyclerView list = activity.findViewById(R.id.note_recycler_view);
        assertEquals(2, list.getAdapter().getItemCount());
        // A product saved without prices shows no discount.
        assertEquals("Gift wrap", ((TextView) row(list, 0).findViewById(R.id.txt_view_name)).getText().toString());
        assertEquals("", ((TextView) row(list, 0).findViewById(R.id.txt_view_percentage)).getText().toString());
        View row = row(list, 1);
        // Prices show after the rs string with two decimals: 200 becomes "200.00".
        String rs = activity.getString(R.string.rs);
        assertEquals("Veg Thali", ((TextView) row.findViewById(R.id.txt_view_name)).getText().toString());
        assertEquals(rs + " 200.00", ((TextView) row.findViewById(R.id.txt_view_price)).getText().toString());
        assertEquals(rs + " 150.00", ((TextView) row.findViewById(R.id.txt_view_offer_price)).getText().toString());
        // (200 − 150) / 200 × 100 = 25, shown as "25 % Discount".
        assertEquals("25 % Discount", ((TextView) row.findViewById(R.id.txt_view_percentage)).getText().toString());
        // Tapping the content area opens details with the product's CatalogueModel as a parcelable
        // extra.
        row.findViewById(R.id.linear_layout_content).performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(ViewDetailsCatalogueActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("p1", ((CatalogueModel) details.getParcelableExtra("catalogueModel")).getCatalogueId());
        // Only checks that the details screen starts from that intent without throwing.
        Robolectric.buildActivity(ViewDetailsCatalogueActivity.class, details).setup();
        // Tapping the image opens the full picture with the URL stored on the product.
        row.findViewById(R.id.image_view_attachment).performClick();
        Intent picture = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShowFullImagesActivity.class.getName(), picture.getComponent().getClassName());
        assertEquals("file:///photo/p1.png", picture.getStringExtra("url"));
    }

    @Test
    public void aServiceWithoutProductsOrCatalogueRoutesOn() {
        // Neither service has products; svc1 is seeded with code "CA" and svc2 with "FS".
        seedService("svc1", "CA");
        seedService("svc2", "FS");
        idle();
        ViewCatalogueListActivity activity = start("svc1");
        RecyclerView list = activity.findViewById(R.id.note_recycler_view);
        // With no products the list still holds one row, and its yes button leads to
        // BusinessHomeActivity.
        assertEquals(1, list.getAdapter().getItemCount());
        row(list, 0).findViewById(R.id.button_yes).performClick();
        assertEquals(com.telnovo.catalogue.business.BusinessHomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity = start("svc2");
        // svc2 is sent to NoServiceActivity at start, and the list screen finishes.
        Intent noService = shadowOf(activity).getNextStartedActivity();
        assertEquals(NoServiceActivity.class.getName(), noService.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        NoServiceActivity info = Robolectric.buildActivity(NoServiceActivity.class, noService).setup().get();
        // NoServiceActivity's button leads on to the catalogue type list.
        info.findViewById(R.id.fab).performClick();
        assertEquals(com.telnovo.catalogue.home1.DisplayCatalogueTypeListlActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
    }
}
