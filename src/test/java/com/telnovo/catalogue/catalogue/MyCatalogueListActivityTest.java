/*
 * Robolectric test for the owner's product list. With nobody signed in, a first start sends the
 * user to Google sign-in and finishes. After signing in and seeding a service with two products, a
 * screen that was only created ignores the add button. A fully started screen lists both products,
 * hides the empty state, and passes the service to the add screen.
 */
package com.telnovo.catalogue.catalogue;

import static com.telnovo.catalogue.Screens.idle;
import static com.telnovo.catalogue.Screens.signInWithProfile;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import android.content.*;
import android.os.*;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.google.firebase.auth.*;
import com.telnovo.catalogue.R;
import com.telnovo.catalogue.Screens;
import com.telnovo.catalogue.login.LoginActivity_Single_Sign_in;
import com.telnovo.catalogue.seller.Service;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class MyCatalogueListActivityTest {

    /**
     * The Service extra carries only its id, svc1; no other field is set here.
     */
    private static MyCatalogueListActivity start() {
        Service service = new Service();
        service.setServiceID("svc1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyCatalogueListActivity.class).putExtra("service", service);
        return Screens.start(MyCatalogueListActivity.class, intent);
    }

    @Test
    public void listsTheOwnersProductsAndAddsOrSignsIn() {
        MyCatalogueListActivity activity = start();
        // No user is signed in yet, so the screen starts sign-in and finishes itself.
        assertEquals(LoginActivity_Single_Sign_in.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        signInWithProfile("asha@example.com");
        ViewCatalogueListActivityTest.seedService("svc1", "CA");
        ViewCatalogueListActivityTest.seedProduct("p1", "svc1", "Veg Thali", 200, 150);
        ViewCatalogueListActivityTest.seedProduct("p2", "svc1", "Dal", 80, 80);
        idle();
        // A tap before the service has loaded opens nothing.
        activity = Robolectric.buildActivity(MyCatalogueListActivity.class, activity.getIntent()).create().get();
        // The screen was built with create() only, not setup(), so it never reached start or
        // resume before this tap.
        activity.findViewById(R.id.fab).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        activity = start();
        RecyclerView list = activity.findViewById(R.id.note_recycler_view);
        // Both seeded products for svc1 are listed.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(View.GONE, activity.findViewById(R.id.linearLayout_no_product).getVisibility());
        activity.findViewById(R.id.fab).performClick();
        Intent add = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddCatalogueActivity.class.getName(), add.getComponent().getClassName());
        // The add screen receives the same service, identified as svc1.
        assertEquals("svc1", ((Service) add.getParcelableExtra("service")).getServiceID());
    }
}
