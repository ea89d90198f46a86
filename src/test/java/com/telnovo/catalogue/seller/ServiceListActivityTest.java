/*
 * Checks that the service list shows every stored service and opens the dashboard for the row that
 * is tapped. Two services are saved before the screen starts. The LookupModel passed as the
 * "lookupModel" extra supplies the action bar title. Tapping the second row must start
 * DashboardActivity with that row's Service as the "service" extra.
 */
package com.telnovo.catalogue.seller;

import static com.telnovo.catalogue.Screens.start;
import static com.telnovo.catalogue.Screens.tap;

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
        // The lookup's name is the only source of the title asserted below, so the extra must be
        // set before the activity is started.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ServiceListActivity.class).putExtra("lookupModel", lookup);
        Activity list = start(ServiceListActivity.class, intent);
        assertEquals("View Services", ((ServiceListActivity) list).getSupportActionBar().getTitle().toString());
        RecyclerView rows = list.findViewById(R.id.note_recycler_view);
        assertEquals(2, rows.getAdapter().getItemCount());
        // getChildAt(1) is the second row on screen. The S2 expectation below holds only while
        // rows appear in the order the services were saved.
        View row = rows.getChildAt(1);
        tap(rows, row);
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("S2", ((Service) next.getParcelableExtra("service")).getServiceID());
    }
}
