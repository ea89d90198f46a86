/*
 * Tests KiranaOnlineActivity, which lists the products of one service from the "PRODUCT" node and
 * keeps a cart of them. Products are written straight to Firebase, and the activity is started
 * with the extras set in startKirana. The row, click and cart helpers shared from
 * OnlineActivityTest find rows by name, click them and read the "BK" cart back from preferences.
 * The h2000dp qualifier makes the screen tall, so the row helper, which looks only at attached
 * children, finds every seeded row.
 */
package com.telnovo.catalogue.online;

import static com.telnovo.catalogue.Screens.start;
import static com.telnovo.catalogue.Screens.text;

import static com.telnovo.catalogue.online.OnlineActivityTest.cart;
import static com.telnovo.catalogue.online.OnlineActivityTest.click;
import static com.telnovo.catalogue.online.OnlineActivityTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.FirebaseDatabase;
import com.telnovo.catalogue.R;
import com.telnovo.catalogue.checkout.ProductSummaryListActivity;
import com.telnovo.catalogue.menu.MenuModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class KiranaOnlineActivityTest {

    /**
     * Actual and offer price are set to the same value, so no saving arises. The status is passed
     * through: "A" rows can be added, and the second test shows an "I" row as out of stock.
     */
    private static void seedProduct(String id, String serviceId, String name, String price, String status) {
        Product product = new Product();
        product.setProductId(id);
        product.setServiceId(serviceId);
        product.setName(name);
        product.setActualPrice(price);
        product.setOfferPrice(price);
        product.setStatus(status);
        FirebaseDatabase.getInstance().getReference("PRODUCT").child(id).setValue(product);
    }

    /** Started as ClientMenuListAdapter's "online" button starts it. */
    private static RecyclerView startKirana(KiranaOnlineActivity[] started) {
        // The MenuModel carries the same service ID as the "serviceId" extra.
        MenuModel menu = new MenuModel();
        menu.setServiceId("S1");
        // Java returns only one value, so the started activity goes back to the caller through the
        // one-element array while the list is returned.
        started[0] = start(KiranaOnlineActivity.class, new Intent(RuntimeEnvironment.getApplication(), KiranaOnlineActivity.class)
                .putExtra("serviceId", "S1").putExtra("serviceName", "Kirana Store").putExtra("whatsApp", "15550003333")
                .putExtra("mobileNo", "15550004444").putExtra("menuModel", menu));
        return started[0].findViewById(R.id.note_recycler_view);
    }

    @Test
    public void ordersFromTheServicesProductListAndChecksOut() {
        seedProduct("p1", "S1", "Sugar", "40", "A");
        seedProduct("p2", "S1", "Salt", "20", "A");
        // p9 belongs to S2, so only the two S1 products are listed.
        seedProduct("p9", "S2", "Oil", "99", "A");
        KiranaOnlineActivity[] activity = new KiranaOnlineActivity[1];
        RecyclerView list = startKirana(activity);
        assertEquals(2, list.getAdapter().getItemCount());
        // Add puts one Sugar in the cart and plus makes two: 2 x 40 = 80.00. This total is shown
        // without a currency sign, unlike the ₹ in OnlineActivity.
        click(list, "Sugar", R.id.add_text_button);
        click(list, "Sugar", R.id.plus);
        assertEquals("80.00", text(activity[0].getWindow().getDecorView(), R.id.txt_amount));
        // The cart is keyed by product ID.
        assertEquals(2, cart().get("p1").getProductCount());

        // Checkout passes the WhatsApp and mobile numbers from the starting intent on to the
        // summary screen.
        activity[0].findViewById(R.id.btn_checkout).performClick();
        Intent next = shadowOf(activity[0]).getNextStartedActivity();
        assertEquals(ProductSummaryListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("15550003333", next.getStringExtra("whatsApp"));
        assertEquals("15550004444", next.getStringExtra("mobileNo"));
    }

    @Test
    public void outOfStockRowsCannotBeAddedAndRecycledRowsCan() {
        // Sugar is seeded with status "I", so its row renders out of stock.
        seedProduct("p1", "S1", "Sugar", "40", "I");
        seedProduct("p2", "S1", "Salt", "20", "A");
        RecyclerView list = startKirana(new KiranaOnlineActivity[1]);
        Button add = row(list, "Sugar").findViewById(R.id.add_text_button);
        assertEquals("Out Of Stock", add.getText().toString());
        assertFalse(add.isEnabled());
        // The same row bound again to an in-stock product, as a recycled row is.
        ((OnlineMenuListAdapter) list.getAdapter()).onBindViewHolder((OnlineMenuListAdapter.ClientMenuViewHolder) list.getChildViewHolder(row(list, "Sugar")),
                list.getChildAdapterPosition(row(list, "Salt")));
        // Binding Sugar's holder at Salt's position must reset both the button text and its
        // enabled state. Otherwise a reused row from an out-of-stock product would stay disabled.
        assertEquals("Add", add.getText().toString());
        assertTrue(add.isEnabled());
    }
}
