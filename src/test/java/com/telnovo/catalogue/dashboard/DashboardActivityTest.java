/*
 * Exercises the seller dashboard for one service. The seeding signs in a profile and creates
 * service svc1 with two products, one recorded view and three orders. It also adds a product and
 * an order for another service, which must be left out of every count. All seeding goes through
 * the app's own repository and order saver, then idles so every write lands before a screen
 * starts. Each test starts the dashboard with the service as a parcelable extra, then checks the
 * summary figures, the order board on the home tab, or the products tab, including the screens
 * their clicks start.
 */
package com.telnovo.catalogue.dashboard;

import static com.telnovo.catalogue.Screens.idle;
import static com.telnovo.catalogue.Screens.signInWithProfile;
import static com.telnovo.catalogue.Screens.text;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import android.content.*;
import android.os.*;
import android.view.View;
import android.widget.*;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.auth.*;
import com.telnovo.catalogue.R;
import com.telnovo.catalogue.Screens;
import com.telnovo.catalogue.app.FirebaseRepository;
import com.telnovo.catalogue.businesscard.CardsFormActivity;
import com.telnovo.catalogue.catalogue.*;
import com.telnovo.catalogue.offer.OfferListActivity;
import com.telnovo.catalogue.online.Product;
import com.telnovo.catalogue.order.ReceivedOrderListActivity;
import com.telnovo.catalogue.paytm.*;
import com.telnovo.catalogue.seller.Service;
import com.telnovo.catalogue.view.ViewModel;
import java.util.*;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class DashboardActivityTest {

    /**
     * The seeded svc1 service; it is kept so start() can pass it, and so a test can change its
     * delivery type before starting again.
     */
    private Service service;

    @Before
    public void seed() {
        signInWithProfile("asha@example.com");
        service = ViewCatalogueListActivityTest.seedService("svc1", "CA");
        ViewCatalogueListActivityTest.seedProduct("c1", "svc1", "Thali", 0, 0);
        ViewCatalogueListActivityTest.seedProduct("c2", "svc1", "Dal", 0, 0);
        // c3 belongs to "other", so the product counts below expect 2, not 3.
        ViewCatalogueListActivityTest.seedProduct("c3", "other", "Not mine", 0, 0);
        // One view record for svc1, which the summary shows as a visit count of 1.
        ViewModel view = new ViewModel();
        view.setViewId("v1");
        view.setServiceId("svc1");
        new FirebaseRepository().saveView(view);
        // orders placed the way payment/CashPaymentActivity places them, through OrderSaver
        order("svc1", "O", null, "100");
        order("svc1", "O", "OP", "50");
        order("svc1", "S", null, "20");
        order("other", "O", null, "999");
        // Lets the queued database writes finish before any test starts the screen.
        idle();
    }

    /** The order number is the save time in milliseconds, so each order waits for its own. */
    private static void order(String serviceId, String mode, String status, String price) {
        // Spins until the clock moves past the millisecond it first read, so no two orders in this
        // setup get the same number.
        for (long start = System.currentTimeMillis(); System.currentTimeMillis() == start; ) {
            Thread.yield();
        }
        Product product = new Product();
        product.setOfferPrice(price);
        // One unit at the given offer price, so each order's total equals its price: 100 + 50 + 20
        // = 170 for svc1.
        product.setProductCount(1);
        CartItem item = new CartItem();
        item.setItem(product);
        OrderModel order = new OrderModel();
        order.setServiceId(serviceId);
        order.setOrderMode(mode);
        order.setStatus(status);
        new OrderSaver().saveOrder(order, Collections.singletonList(item));
    }

    /**
     * Builds a fresh intent from the current service object, so changes made to it after seeding
     * reach the next dashboard started.
     */
    private DashboardActivity start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DashboardActivity.class).putExtra("service", service);
        return Screens.start(DashboardActivity.class, intent);
    }

    @Test
    public void summaryShowsThisServicesCountsAndOrderTotals() {
        DashboardActivity activity = start();
        assertEquals("Tiffin Box", text(activity.findViewById(R.id.toolbar), R.id.toolbar_title));
        assertEquals("Tiffin Box", text(activity.getWindow().getDecorView(), R.id.text_view_service_name));
        // Only c1 and c2 count, because c3 belongs to another service.
        assertEquals("2", text(activity.getWindow().getDecorView(), R.id.text_view_product_count));
        assertEquals("1", text(activity.getWindow().getDecorView(), R.id.text_view_visit_count));
        String rs = activity.getString(R.string.rs);
        // today, this month and this year: the three orders of svc1, not the other service's
        assertEquals("3", text(activity.getWindow().getDecorView(), R.id.text_view_new_order_online_count));
        // 170.00 is 100 + 50 + 20, the three svc1 prices, shown with two decimals after the
        // currency symbol from R.string.rs.
        assertEquals(rs + "170.00", text(activity.getWindow().getDecorView(), R.id.text_view_new_order_amount_online));
        assertEquals("3", text(activity.getWindow().getDecorView(), R.id.text_view_mtd_count));
        assertEquals("3", text(activity.getWindow().getDecorView(), R.id.text_view_ytd_counts));
        assertEquals(rs + "170.00", text(activity.getWindow().getDecorView(), R.id.text_view_ytd_amount));
        // Every order was saved just now, so none of them falls in last month.
        assertEquals("0", text(activity.getWindow().getDecorView(), R.id.text_view_last_month_counts));
        // Each tile click is checked through the next started intent; the service tile also passes
        // the service on to the editor.
        activity.findViewById(R.id.serviceView).performClick();
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditCatalogueServiceActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("svc1", ((Service) edit.getParcelableExtra("service")).getServiceID());
        activity.findViewById(R.id.linear_layout_offer).performClick();
        assertEquals(OfferListActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.linear_layout_card).performClick();
        assertEquals(CardsFormActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The product tile shows the product list within this activity, so after idling the list
        // is read from here rather than from a started intent.
        activity.findViewById(R.id.linear_layout_product).performClick();
        idle();
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.note_recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void orderBoardCountsPerStatusAndOpensTheMatchingList() {
        DashboardActivity activity = start();
        ((BottomNavigationView) activity.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_home);
        // Selecting the home tab shows the order board; idling lets its counts load.
        idle();
        View root = activity.getWindow().getDecorView();
        assertEquals("1", text(root, R.id.text_view_new_order_shop_count));
        // Shop orders (mode S) are counted apart from online ones: one order of 20.
        assertEquals("₹20.00", text(root, R.id.text_view_new_order_shop_amount));
        assertEquals("1", text(root, R.id.text_view_new_order_online_count));
        // The new online figures count only the order with no status (100); the OP order appears
        // under in process instead.
        assertEquals("₹100.00", text(root, R.id.text_view_new_order_amount_online));
        assertEquals("1", text(root, R.id.text_view_process_order_online_count));
        // The total online figures cover both online orders, 100 + 50 = 150, and leave out the
        // shop order.
        assertEquals("2", text(root, R.id.text_view_total_order_online_count));
        assertEquals("₹150.00", text(root, R.id.text_view_total_order_online_amount));
        root.findViewById(R.id.linear_layout_new_order_online).performClick();
        Intent list = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReceivedOrderListActivity.class.getName(), list.getComponent().getClassName());
        // A service that is not slot-delivery opens the list filtered to status P and mode O, and
        // the list started from that intent shows one row.
        assertEquals("P", list.getStringExtra("orderStatus"));
        assertEquals("O", list.getStringExtra("orderMode"));
        ReceivedOrderListActivity orders = Screens.start(ReceivedOrderListActivity.class, list);
        RecyclerView rows = orders.findViewById(R.id.note_recycler_view);
        assertEquals(1, rows.getAdapter().getItemCount());
        // a slot-delivery service opens the same list without a status
        service.setDeliveryType("S");
        // Starts again so the dashboard reads the changed delivery type; for the slot case only
        // the mode extra is checked.
        activity = start();
        ((BottomNavigationView) activity.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_home);
        idle();
        activity.findViewById(R.id.linear_layout_new_order_online).performClick();
        list = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReceivedOrderListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("O", list.getStringExtra("orderMode"));
    }

    @Test
    public void productsTabListsThisServicesProductsAndAddsNew() {
        DashboardActivity activity = start();
        ((BottomNavigationView) activity.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_category);
        idle();
        RecyclerView rows = activity.findViewById(R.id.note_recycler_view);
        assertEquals(2, rows.getAdapter().getItemCount());
        // With products present, the empty-state layout stays hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.linearLayout_no_product).getVisibility());
        // The add button passes the same service on to the new-product screen.
        activity.findViewById(R.id.fab).performClick();
        Intent add = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddCatalogueActivity.class.getName(), add.getComponent().getClassName());
        assertEquals("svc1", ((Service) add.getParcelableExtra("service")).getServiceID());
    }
}
