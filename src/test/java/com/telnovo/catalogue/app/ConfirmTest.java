/*
 * Checks that the Confirm screen shows its "Message" extra and that its button routes by the
 * "type" extra. No type leads to the catalogue home, "CA" leads to adding a product to the
 * signed-in owner's service, and "Home" leads to the main screen. The "CA" case saves a service
 * for the owner first and idles, so the database holds it when Confirm looks it up.
 */
package com.telnovo.catalogue.app;

import static com.telnovo.catalogue.Screens.idle;
import static com.telnovo.catalogue.Screens.signInWithProfile;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import android.content.*;
import android.os.*;
import android.widget.*;
import com.google.firebase.auth.*;
import com.telnovo.catalogue.R;
import com.telnovo.catalogue.Screens;
import com.telnovo.catalogue.catalogue.AddCatalogueActivity;
import com.telnovo.catalogue.home.MainActivity;
import com.telnovo.catalogue.home1.CatalogueHomeActivity;
import com.telnovo.catalogue.seller.Service;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class ConfirmTest {

    /**
     * Every screen gets the same message and only the type varies; null stores a null type extra.
     */
    private static Confirm start(String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Confirm.class)
                .putExtra("Message", "Your Service has been successfully created.").putExtra("type", type);
        return Screens.start(Confirm.class, intent);
    }

    @Test
    public void showsTheMessageAndRoutesByType() {
        Confirm home = start(null);
        assertEquals("Your Service has been successfully created.", ((TextView) home.findViewById(R.id.confirm)).getText().toString());
        home.findViewById(R.id.login).performClick();
        assertEquals(CatalogueHomeActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // "CA": an owner whose service is not a catalogue yet goes on to add a product to it
        signInWithProfile("ravi@example.com");
        Service service = new Service();
        service.setServiceID("svc9");
        service.setServiceOwnedBy("ravi@example.com");
        // The service is saved with no catalogue yet; the occupation code "FS" is stored as it
        // stands.
        service.setServiceOccupationCode("FS");
        new FirebaseRepository().saveService(service);
        idle();
        Confirm ca = start("CA");
        ca.findViewById(R.id.login).performClick();
        idle();
        Intent next = shadowOf(ca).getNextStartedActivity();
        assertEquals(AddCatalogueActivity.class.getName(), next.getComponent().getClassName());
        // The Service travels as a Parcelable extra, so AddCatalogueActivity receives the saved ID
        // svc9.
        assertEquals("svc9", ((Service) next.getParcelableExtra("service")).getServiceID());
        // A later change to the owner's services opens nothing more.
        service.setServiceName("Tiffin Box");
        new FirebaseRepository().saveService(service);
        idle();
        // A later write to the owner's service must not start another screen; null means no
        // further activity was started.
        assertNull(shadowOf(ca).getNextStartedActivity());
        // "Home" goes to the main screen.
        Confirm main = start("Home");
        main.findViewById(R.id.login).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
