/*
 * Tests OnlineActivity for a service that sells online, from its catalogue list through the cart,
 * search, order summary and handoff to payment. Catalogue entries are written to "CATALOGUE", the
 * activity is opened with shopIntent, and the cart is read back as the Gson-encoded map kept under
 * "BK" in preferences. row, click and cart are package-level static helpers, so
 * KiranaOnlineActivityTest uses them too. The h2000dp qualifier makes the screen tall enough that
 * every row stays an attached child for row to find.
 */
package com.telnovo.catalogue.online;

import static com.telnovo.catalogue.Screens.idle;
import static com.telnovo.catalogue.Screens.prefs;
import static com.telnovo.catalogue.Screens.start;
import static com.telnovo.catalogue.Screens.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telnovo.catalogue.R;
import com.telnovo.catalogue.catalogue.CatalogueModel;
import com.telnovo.catalogue.checkout.ProductSummaryListActivity;
import com.telnovo.catalogue.payment.PaymentOptionActivity;
import com.telnovo.catalogue.seller.Service;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class OnlineActivityTest {

    /**
     * Matches the txt_service text of each attached child. If none matches it throws an
     * AssertionError naming the row, so the test fails with a clear reason instead of a
     * NullPointerException later.
     */
    static View row(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (name.equals(text(list.getChildAt(i), R.id.txt_service))) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + name);
    }

    /**
     * idle after the click lets the cart write and total update settle before the caller's checks.
     */
    static void click(RecyclerView list, String name, int id) {
        row(list, name).findViewById(id).performClick();
        idle();
    }

    /**
     * The anonymous TypeToken subclass keeps the generic type, so values decode as Product rather
     * than as plain maps. When "BK" is absent the JSON is null and Gson returns null, which the
     * last check of the first test relies on.
     */
    static HashMap<String, Product> cart() {
        String json = prefs().getString("BK", null);
        return new Gson().fromJson(json, new TypeToken<HashMap<String, Product>>() { }.getType());
    }

    /**
     * Every entry is for S1 with status "A". The online flag decides listing: only "Y" entries
     * appear, as the count of two shows.
     */
    private static void seedCatalogue(String id, String name, double price, double offer, String online) {
        CatalogueModel model = new CatalogueModel();
        model.setCatalogueId(id);
        model.setServiceId("S1");
        model.setName(name);
        model.setProductPrice(price);
        model.setOfferPrice(offer);
        model.setOnline(online);
        model.setStatus("A");
        FirebaseDatabase.getInstance().getReference("CATALOGUE").child(id).setValue(model);
    }

    /** As ClientServiceListAdapter opens a service row that sells online. */
    private static Intent shopIntent() {
        // The online mode is "Y". The WhatsApp and mobile numbers reappear in the summary and
        // payment extras checked later.
        Service service = new Service();
        service.setServiceID("S1");
        service.setServiceName("Corner Shop");
        service.setOnlineMode("Y");
        service.setWhatsAppNo("15550001111");
        service.setMobile("15550002222");
        return new Intent(RuntimeEnvironment.getApplication(), OnlineActivity.class).putExtra("service", service).putExtra("online", "Y");
    }

    /** The search filter answers from its own thread. */
    private static void search(OnlineActivity activity, String text, RecyclerView list, int count) throws InterruptedException {
        ((TextView) activity.findViewById(R.id.txt_view_by_search_box)).setText(text);
        // Polls up to 200 times at 10 ms, about two seconds, and stops as soon as the count
        // matches. The assert after the loop reports the count if it never does.
        for (int i = 0; i < 200 && list.getAdapter().getItemCount() != count; i++) {
            Thread.sleep(10);
            idle();
        }
        assertEquals(count, list.getAdapter().getItemCount());
    }

    @Test
    public void shopsOnlineThenChecksOutTheCart() throws Exception {
        // Green Tea costs 60 with an offer of 45, Rice 100 with no offer, and Soap is not sold
        // online.
        seedCatalogue("c1", "Green Tea", 60, 45, "Y");
        seedCatalogue("c2", "Rice", 100, 0, "Y");
        seedCatalogue("c3", "Soap", 20, 0, "N");
        OnlineActivity activity = start(OnlineActivity.class, shopIntent());
        RecyclerView list = activity.findViewById(R.id.note_recycler_view);
        View checkout = activity.findViewById(R.id.btn_checkout);
        assertEquals(2, list.getAdapter().getItemCount());
        // Checkout stays hidden while the cart is empty.
        assertEquals(View.GONE, checkout.getVisibility());

        click(list, "Green Tea", R.id.add_text_button);
        assertEquals(1, cart().get("c1").getProductCount());
        // The 45.00 total is Green Tea's offer price, used in place of its product price of 60.
        assertEquals("₹45.00", text(activity.getWindow().getDecorView(), R.id.txt_amount));
        // A product not yet in the cart still offers Add.
        assertEquals(View.VISIBLE, row(list, "Rice").findViewById(R.id.add_text_button).getVisibility());
        assertEquals(View.GONE, row(list, "Rice").findViewById(R.id.plus_minus_layout).getVisibility());
        click(list, "Green Tea", R.id.plus);
        click(list, "Rice", R.id.add_text_button);
        assertEquals("2", text(row(list, "Green Tea"), R.id.added_numbers));
        // 2 x 45 + 100 = 190. Rice has an offer price of 0, so its product price of 100 is
        // charged.
        assertEquals("₹190.00", text(activity.getWindow().getDecorView(), R.id.txt_amount));
        click(list, "Rice", R.id.minus);
        // Minus leaves Rice in the cart with a count of 0 rather than removing it, and the total
        // falls back to 2 x 45 = 90.
        assertEquals(0, cart().get("c2").getProductCount());
        assertEquals("₹90.00", text(activity.getWindow().getDecorView(), R.id.txt_amount));

        // "tea" matches "Green Tea" regardless of case, and an empty query brings both rows back.
        search(activity, "tea", list, 1);
        search(activity, "", list, 2);

        checkout.performClick();
        Intent toSummary = shadowOf(activity).getNextStartedActivity();
        assertEquals("15550002222", toSummary.getStringExtra("mobileNo"));
        ProductSummaryListActivity summary = start(ProductSummaryListActivity.class, toSummary);
        View sheet = summary.findViewById(R.id.bottom_sheet_summary);
        assertEquals("Item Count: 2", text(sheet, R.id.txt_item_count));
        // Saving is (60 - 45) x 2 = 30 on the teas; Rice saves nothing.
        assertEquals("Your Saving : ₹ 30.00", text(sheet, R.id.txt_saving_amount));
        assertEquals("Net Payable : ₹ 90.00", text(sheet, R.id.txt_payable_amount));
        // The line with quantity 0 is left out.
        assertEquals(1, ((RecyclerView) summary.findViewById(R.id.note_recycler_view)).getAdapter().getItemCount());
        summary.findViewById(R.id.btn_payment).performClick();
        Intent toPayment = shadowOf(summary).getNextStartedActivity();
        assertEquals(PaymentOptionActivity.class.getName(), toPayment.getComponent().getClassName());
        assertEquals("15550001111", toPayment.getStringExtra("whatsApp"));
        // The currency sign is handed on as its own extra.
        assertEquals("₹", toPayment.getStringExtra("currency"));

        // Clearing from the toolbar removes "BK", so cart() returns null.
        activity.findViewById(R.id.toolbar_clear).performClick();
        idle();
        assertNull(cart());
    }

    @Test
    public void searchBeforeDataArrivesAndAnEmptyShop() throws Exception {
        // create() alone stops before start and resume, so the list can be filtered while it is
        // still empty.
        OnlineActivity activity = Robolectric.buildActivity(OnlineActivity.class, shopIntent()).create().get();
        // Typed before the catalogue listener has answered: the first, empty adapter filters.
        ((TextView) activity.findViewById(R.id.txt_view_by_search_box)).setText("tea");
        // There is no count to poll for here, so the test waits a fixed 300 ms for the filter
        // thread.
        Thread.sleep(300);
        idle();
        // Filter logs (and swallows) what performFiltering throws.
        assertTrue(ShadowLog.getLogsForTag("Filter").isEmpty());
        // No product sells online: the empty panel shows instead of the list and the total.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.no_catalogue).getVisibility());
        // The bottom sheet holding the total is hidden together with the list.
        assertEquals(View.GONE, activity.findViewById(R.id.bottom_sheet_online).getVisibility());
    }
}
