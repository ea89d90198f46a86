/*
 * Robolectric test for editing a service. It first stores a service, then opens the edit screen
 * with that same object and checks the name validation. It then saves a new name and photo and
 * checks the single stored row and the confirmation message.
 */
package com.telnovo.catalogue.catalogue;

import static com.telnovo.catalogue.Screens.idle;
import static com.telnovo.catalogue.Screens.readAll;
import static com.telnovo.catalogue.Screens.signInWithProfile;
import static com.telnovo.catalogue.Screens.start;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import android.content.*;
import android.os.*;
import android.widget.*;
import com.google.firebase.auth.*;
import com.google.firebase.database.*;
import com.telnovo.catalogue.R;
import com.telnovo.catalogue.app.FirebaseRepository;
import com.telnovo.catalogue.seller.Service;
import java.util.*;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class EditCatalogueServiceActivityTest {

    @Test
    public void editsTheServiceWithANewPhotoAndConfirms() throws Exception {
        signInWithProfile("asha@example.com");
        Service service = new Service();
        service.setServiceID("svc1");
        service.setServiceName("Tiffin Box");
        service.setOwnerName("Asha");
        service.setServiceDesc("Home meals");
        service.setAddress("1 Main Road");
        service.setServiceCategory("Meal");
        service.setCreatedBy("asha@example.com");
        // Stored first, so the edit has an existing svc1 row to replace.
        new FirebaseRepository().saveService(service);
        idle();
        // as the dashboard's service header starts it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditCatalogueServiceActivity.class).putExtra("service", service);
        EditCatalogueServiceActivity activity = start(EditCatalogueServiceActivity.class, intent);
        EditText name = activity.findViewById(R.id.name);
        assertEquals("Tiffin Box", name.getText().toString());
        // Emptying the prefilled name makes save raise the name toast.
        name.setText("");
        activity.findViewById(R.id.fab).performClick();
        assertEquals("Enter Service Name!", ShadowToast.getTextOfLatestToast());
        name.setText("Tiffin Express");
        // The gallery option starts the chooser that pickPhoto answers.
        activity.findViewById(R.id.image_gallery).performClick();
        CreateServiceActivityTest.pickPhoto(activity);
        activity.findViewById(R.id.fab).performClick();
        idle();
        idle();
        List<DataSnapshot> services = readAll("SERVICE");
        // Still one row, so the edit overwrote svc1 rather than adding a service.
        assertEquals(1, services.size());
        Service saved = services.get(0).getValue(Service.class);
        assertEquals("Tiffin Express", saved.getServiceName());
        // The new photo's path is built from category and id: Meal and svc1 give
        // service_photos/Meal/svc1/.
        assertTrue(saved.getImageId().contains("service_photos/Meal/svc1/"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CatalogueConfirm.class.getName(), next.getComponent().getClassName());
        assertEquals("Your Service has been successfully modified.", next.getStringExtra("Message"));
    }
}
