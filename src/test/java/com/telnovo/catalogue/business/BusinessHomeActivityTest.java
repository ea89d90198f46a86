/*
 * Checks that the seller home screen lists only the signed-in owner's services, shares its
 * service, opens the dashboard for a tapped row, and offers to create a service when there is
 * none. @Before signs in with profile prefs, whose currency "INR-₹" feeds the subtitle. The helper
 * writes services through FirebaseRepository before the screen starts.
 */
package com.telnovo.catalogue.business;

import static com.telnovo.catalogue.Screens.idle;
import static com.telnovo.catalogue.Screens.signInWithProfile;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import android.app.Dialog;
import android.content.*;
import android.os.*;
import android.view.MotionEvent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.google.firebase.auth.*;
import com.telnovo.catalogue.R;
import com.telnovo.catalogue.Screens;
import com.telnovo.catalogue.app.FirebaseRepository;
import com.telnovo.catalogue.dashboard.DashboardActivity;
import com.telnovo.catalogue.home1.DisplayCatalogueTypeListlActivity;
import com.telnovo.catalogue.seller.Service;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class BusinessHomeActivityTest {

    /**
     * Runs before each test, so every test starts signed in as asha with the profile prefs stored.
     */
    @Before
    public void signIn() {
        signInWithProfile("asha@example.com");
    }

    /**
     * Saves an active ("A") service created and owned by the given email; it does not idle, so
     * callers must idle before a screen reads it.
     */
    private static void service(String id, String name, String owner) {
        Service service = new Service();
        service.setServiceID(id);
        service.setServiceName(name);
        service.setStatus("A");
        service.setCreatedBy(owner);
        service.setServiceOwnedBy(owner);
        new FirebaseRepository().saveService(service);
    }

    /** As the home screen's dashboard button starts it. */
    private static BusinessHomeActivity start() {
        // Passes the "email" extra the same way the home screen does.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BusinessHomeActivity.class).putExtra("email", "asha@example.com");
        return Screens.start(BusinessHomeActivity.class, intent);
    }

    @Test
    public void listsMyServicesSharesAndOpensTheDashboard() {
        service("svc1", "Tiffin Box", "asha@example.com");
        service("svc2", "Other Shop", "ravi@example.com");
        idle();
        BusinessHomeActivity activity = start();
        // The subtitle uses the symbol after the dash in the stored currency "INR-₹".
        assertEquals("Your Currency is ₹", activity.getSupportActionBar().getSubtitle());
        RecyclerView list = activity.findViewById(R.id.note_recycler_view);
        // Two services were saved but one is listed, because ravi's service has another owner.
        assertEquals(1, list.getAdapter().getItemCount());
        activity.findViewById(R.id.share_service).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        Intent sent = share.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text ends with serviceName=svc1, which is the service's ID.
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).endsWith("serviceName=svc1"));
        // Measures and lays out the list by hand at 480x1600 so the first row covers the top-left
        // corner; without layout the rows have no bounds and the touch hits nothing.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        long now = SystemClock.uptimeMillis();
        // A down and an up at (20, 20), 50 ms apart, land inside the first row and count as a tap
        // for the list's item touch listener.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 20, 20, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 20, 20, 0));
        Intent dashboard = shadowOf(activity).getNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), dashboard.getComponent().getClassName());
        assertEquals("svc1", ((Service) dashboard.getParcelableExtra("service")).getServiceID());
    }

    /**
     * No service is saved, so the create dialog shows as soon as the screen starts.
     */
    @Test
    public void withoutServicesOffersToCreateOne() {
        BusinessHomeActivity activity = start();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btn_create).performClick();
        assertEquals(DisplayCatalogueTypeListlActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Create opens the service-type list and finishes the home screen.
        assertTrue(activity.isFinishing());
    }
}
