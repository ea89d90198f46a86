package com.telnovo.catalogue.app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import android.content.*;
import android.os.*;
import android.widget.*;
import com.google.firebase.auth.*;
import com.telnovo.catalogue.R;
import com.telnovo.catalogue.catalogue.AddCatalogueActivity;
import com.telnovo.catalogue.home1.CatalogueHomeActivity;
import com.telnovo.catalogue.seller.Service;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class ConfirmTest {

    private static Confirm start(String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Confirm.class)
                .putExtra("Message", "Your Service has been successfully created.").putExtra("type", type);
        Confirm activity = Robolectric.buildActivity(Confirm.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void showsTheMessageAndRoutesByType() {
        Confirm home = start(null);
        assertEquals("Your Service has been successfully created.", ((TextView) home.findViewById(R.id.confirm)).getText().toString());
        home.findViewById(R.id.login).performClick();
        assertEquals(CatalogueHomeActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // "CA": an owner whose service is not a catalogue yet goes on to add a product to it
        com.telnovo.catalogue.catalogue.CreateServiceActivityTest.signIn("ravi@example.com");
        Service service = new Service();
        service.setServiceID("svc9");
        service.setServiceOwnedBy("ravi@example.com");
        service.setServiceOccupationCode("FS");
        new FirebaseRepository().saveService(service);
        shadowOf(Looper.getMainLooper()).idle();
        Confirm ca = start("CA");
        ca.findViewById(R.id.login).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(ca).getNextStartedActivity();
        assertEquals(AddCatalogueActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("svc9", ((Service) next.getParcelableExtra("service")).getServiceID());
    }
}
