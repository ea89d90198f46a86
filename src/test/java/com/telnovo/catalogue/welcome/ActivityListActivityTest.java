/*
 * Checks that the activity log screen shows only one service's entries, newest first. Three audit
 * entries are written, two for S1 and one for S2, and the screen is opened for S1. Two rows are
 * expected, so the S2 entry is left out. Row 0 must be the last S1 entry (type W, shown as
 * "WhatsApp") and row 1 the first ("2 x Laddu"). The empty-list label must be hidden.
 */
package com.telnovo.catalogue.welcome;

import static com.telnovo.catalogue.Screens.idle;

import static org.junit.Assert.*;

import android.app.*;
import android.content.*;
import android.os.*;
import android.view.*;
import android.widget.*;
import androidx.recyclerview.widget.*;
import com.telnovo.catalogue.*;
import com.telnovo.catalogue.auditlog.*;
import com.telnovo.catalogue.seller.Service;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class ActivityListActivityTest {

    @Test
    public void listsTheServiceActivityNewestFirst() {
        log("S1", "O", "2 x Laddu");
        log("S2", "C", "other shop");
        log("S1", "W", "Hello");
        Service service = new Service();
        service.setServiceID("S1");
        Activity list = Robolectric.buildActivity(ActivityListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivityListActivity.class).putExtra("service", service)).setup().visible().get();
        idle();
        RecyclerView rows = list.findViewById(R.id.activity_recycler_view);
        assertEquals(2, rows.getAdapter().getItemCount());
        // "W" was logged after "O" for S1, so finding it at row 0 is what proves the newest-first
        // order.
        assertEquals("WhatsApp", ((TextView) rows.getChildAt(0).findViewById(R.id.text_activity_type)).getText().toString());
        assertEquals("2 x Laddu", ((TextView) rows.getChildAt(1).findViewById(R.id.text_activity_text)).getText().toString());
        assertEquals(View.GONE, list.findViewById(R.id.text_no_activity).getVisibility());
    }

    /**
     * Each entry is saved and then idle() is called before the next one is written. This keeps the
     * writes in the call order that the newest-first assertions depend on.
     */
    private static void log(String serviceId, String type, String text) {
        AuditLog log = new AuditLog();
        log.setServiceId(serviceId);
        log.setType(type);
        log.setOrderText(text);
        new AuditLogWriter().saveAuditLog(log);
        idle();
    }
}
