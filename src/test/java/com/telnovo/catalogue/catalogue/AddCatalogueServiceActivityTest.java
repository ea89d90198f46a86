package com.telnovo.catalogue.catalogue;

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

    private static void set(AddCatalogueServiceActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void registersTheServiceUnderANewKeyWithAWebsiteRequest() throws Exception {
        CreateServiceActivityTest.signIn("ravi@example.com");
        AddCatalogueServiceActivity activity = Robolectric.buildActivity(AddCatalogueServiceActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.buttonChoose).performClick();
        CreateServiceActivityTest.pickPhoto(activity);
        set(activity, R.id.ownerName, "Ravi");
        set(activity, R.id.name, "Ravi Tailors");
        set(activity, R.id.service_desc, "Stitching");
        set(activity, R.id.mobile, "98765");
        activity.findViewById(R.id.sign_up_button).performClick();
        assertEquals("Enter 10 Digit mobile no.", ShadowToast.getTextOfLatestToast());
        set(activity, R.id.mobile, "9876543210");
        set(activity, R.id.address, "2 Market St");
        set(activity, R.id.slogan, "Men and women");
        ((RadioGroup) activity.findViewById(R.id.radioGroup)).getChildAt(0).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        activity.findViewById(R.id.sign_up_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(Looper.getMainLooper()).idle();
        List<DataSnapshot> services = CreateServiceActivityTest.read("SERVICE");
        assertEquals(1, services.size());
        Service saved = services.get(0).getValue(Service.class);
        assertEquals(services.get(0).getKey(), saved.getServiceID());
        assertEquals("Ravi Tailors", saved.getServiceName());
        assertEquals("Men and women", saved.getServiceFor());
        assertEquals("ravi@example.com", saved.getServiceOwnedBy());
        assertTrue(saved.getImageId().startsWith("file:"));
        assertEquals(1, CreateServiceActivityTest.read("WEBSITE_REQUEST").size());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Confirm.class.getName(), next.getComponent().getClassName());
        assertEquals("9876543210", next.getStringExtra("mobileNo"));
    }
}
