/*
 * Robolectric test for the screen that registers a new service. It picks a photo, fills the owner
 * form, and fails a mobile-number length check once. It then verifies the SERVICE row, one
 * WEBSITE_REQUEST row and the Confirm screen. The signed-in email becomes the service's owner.
 */
package com.telnovo.catalogue.catalogue;

import static com.telnovo.catalogue.Screens.idle;
import static com.telnovo.catalogue.Screens.readAll;
import static com.telnovo.catalogue.Screens.signInWithProfile;
import static com.telnovo.catalogue.Screens.start;
import static com.telnovo.catalogue.Screens.type;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import android.content.*;
import android.os.*;
import android.widget.*;
import com.google.firebase.auth.*;
import com.google.firebase.database.*;
import com.telnovo.catalogue.R;
import com.telnovo.catalogue.app.Confirm;
import com.telnovo.catalogue.seller.Service;
import java.util.*;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class AddCatalogueServiceActivityTest {

    @Test
    public void registersTheServiceUnderANewKeyWithAWebsiteRequest() throws Exception {
        signInWithProfile("ravi@example.com");
        AddCatalogueServiceActivity activity = start(AddCatalogueServiceActivity.class);
        // buttonChoose starts the chooser for a result that pickPhoto answers, so this tap must
        // come before it.
        activity.findViewById(R.id.buttonChoose).performClick();
        CreateServiceActivityTest.pickPhoto(activity);
        type(activity, R.id.ownerName, "Ravi");
        type(activity, R.id.name, "Ravi Tailors");
        type(activity, R.id.service_desc, "Stitching");
        type(activity, R.id.mobile, "98765");
        activity.findViewById(R.id.sign_up_button).performClick();
        // "98765" has five digits and is refused with this toast; the ten-digit number typed next
        // passes.
        assertEquals("Enter 10 Digit mobile no.", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.mobile, "9876543210");
        type(activity, R.id.address, "2 Market St");
        type(activity, R.id.slogan, "Men and women");
        ((RadioGroup) activity.findViewById(R.id.radioGroup)).getChildAt(0).performClick();
        // Tapping the first radio option shows a dialog, and the test only checks that it is
        // showing before submitting again.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        activity.findViewById(R.id.sign_up_button).performClick();
        idle();
        idle();
        List<DataSnapshot> services = readAll("SERVICE");
        assertEquals(1, services.size());
        Service saved = services.get(0).getValue(Service.class);
        // The generated key is copied into serviceID, so the id and the storage key match.
        assertEquals(services.get(0).getKey(), saved.getServiceID());
        assertEquals("Ravi Tailors", saved.getServiceName());
        // The text typed in the slogan field is what the screen stores as serviceFor.
        assertEquals("Men and women", saved.getServiceFor());
        assertEquals("ravi@example.com", saved.getServiceOwnedBy());
        assertTrue(saved.getImageId().startsWith("file:"));
        // Exactly one website request is written alongside the service.
        assertEquals(1, readAll("WEBSITE_REQUEST").size());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Confirm.class.getName(), next.getComponent().getClassName());
        // The Confirm screen receives the ten-digit number typed into the form.
        assertEquals("9876543210", next.getStringExtra("mobileNo"));
    }
}
