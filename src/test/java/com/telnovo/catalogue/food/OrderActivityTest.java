/*
 * Checks that the order screen and the review screen both turn a menu's text list into check-box
 * rows. Once at least one item is picked, each screen must send the chosen items to the shop's
 * WhatsApp number and write an audit log entry. Before either screen starts, a WhatsApp activity
 * that accepts https VIEW intents is registered with the package manager, so the send intent can
 * resolve.
 */
package com.telnovo.catalogue.food;

import static com.telnovo.catalogue.Screens.idle;
import static com.telnovo.catalogue.Screens.readAll;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import android.app.Activity;
import android.content.*;
import android.net.Uri;
import android.widget.CheckBox;
import androidx.recyclerview.widget.RecyclerView;
import com.google.firebase.database.FirebaseDatabase;
import com.telnovo.catalogue.R;
import com.telnovo.catalogue.auditlog.AuditLog;
import com.telnovo.catalogue.home1.CatalogueHomeActivity;
import com.telnovo.catalogue.menu.*;
import com.telnovo.catalogue.review.ReviewActivity;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowToast;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class OrderActivityTest {

    @Test
    public void selectedItemsAreSentOnWhatsAppAndLogged() {
        // WhatsApp is installed and opens https links.
        ComponentName whatsApp = new ComponentName("com.whatsapp", "com.whatsapp.Conversation");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(whatsApp);
        // The filter makes an https VIEW intent resolve to the registered WhatsApp component.
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("https");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(whatsApp, filter);
        MenuModel menu = new MenuModel();
        menu.setServiceId("S1"); menu.setServiceName("Sweet Home"); menu.setWhatsApp("919800000000");
        // Each newline starts a new item, so three rows are expected.
        menu.setTextMenu("Bread\nBun\nCake");
        // The order screen and its copy in review/ work alike.
        for (Class<? extends Activity> screen : Arrays.asList(OrderActivity.class, ReviewActivity.class)) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("menuModel", menu);
            // visible() shows the window, so the list lays out its rows before they are read.
            Activity activity = Robolectric.buildActivity(screen, intent).setup().visible().get();
            idle();
            RecyclerView items = activity.findViewById(R.id.note_recycler_view);
            assertEquals(3, items.getAdapter().getItemCount());
            activity.findViewById(R.id.txt_whatsApp).performClick();
            // With nothing checked, sending only shows a toast.
            assertEquals("Please select At lease one item to order. ", ShadowToast.getTextOfLatestToast());
            ((CheckBox) items.getChildAt(0).findViewById(R.id.check_item)).setChecked(true);
            ((CheckBox) items.getChildAt(2).findViewById(R.id.check_item)).setChecked(true);
            // Rows 0 and 2, Bread and Cake, are picked, so Bun must be left out of the message.
            activity.findViewById(R.id.txt_whatsApp).performClick();
            idle();
            // WhatsApp opens on top of the home screen.
            Uri sent = shadowOf(activity).getNextStartedActivity().getData();
            assertEquals(CatalogueHomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            assertTrue(sent.toString().startsWith("https://api.whatsapp.com/send?phone=+919800000000&"));
            // The message is a header line followed by each item and a trailing space plus
            // newline; the first item also carries a leading space.
            assertEquals("\nMy Order List :\n\n Bread \nCake \n", sent.getQueryParameter("text"));
            AuditLog log = readAll("AUDIT_LOG").get(0).getValue(AuditLog.class);
            assertEquals("O", log.getType());
            // The log entry keeps the ordered text.
            assertTrue(log.getOrderText().contains("Bread"));
            // Clearing the node leaves the next screen's entry as the only one, so it is read at
            // index 0.
            FirebaseDatabase.getInstance().getReference("AUDIT_LOG").removeValue();
        }
    }
}
