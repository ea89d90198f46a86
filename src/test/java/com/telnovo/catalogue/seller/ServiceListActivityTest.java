package com.telnovo.catalogue.seller;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.os.*;
import android.view.*;
import androidx.recyclerview.widget.*;
import com.telnovo.catalogue.*;
import com.telnovo.catalogue.dashboard.*;
import com.telnovo.catalogue.lookup.*;
import com.telnovo.catalogue.menu.*;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class ServiceListActivityTest {

    @Test
    public void viewServicesListsEveryServiceAndOpensTheTappedDashboard() {
        for (String id : new String[]{"S1", "S2"}) {
            Service service = new Service();
            service.setServiceID(id);
            service.setServiceName("Shop " + id);
            new MenuDatabaseWriter().saveService(service);
        }
        LookupModel lookup = new LookupModel();
        lookup.setName("View Services");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ServiceListActivity.class).putExtra("lookupModel", lookup);
        Activity list = Robolectric.buildActivity(ServiceListActivity.class, intent).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("View Services", ((ServiceListActivity) list).getSupportActionBar().getTitle().toString());
        RecyclerView rows = list.findViewById(R.id.note_recycler_view);
        assertEquals(2, rows.getAdapter().getItemCount());
        View row = rows.getChildAt(1);
        long now = SystemClock.uptimeMillis();
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        rows.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        rows.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("S2", ((Service) next.getParcelableExtra("service")).getServiceID());
    }
}
