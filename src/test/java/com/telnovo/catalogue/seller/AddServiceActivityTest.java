package com.telnovo.catalogue.seller;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import android.content.*;
import android.os.*;
import android.widget.*;
import com.google.firebase.auth.*;
import com.google.firebase.database.*;
import com.telnovo.catalogue.R;
import com.telnovo.catalogue.app.Confirm;
import com.telnovo.catalogue.catalogue.CreateServiceActivityTest;
import com.telnovo.catalogue.city.City;
import java.util.*;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class AddServiceActivityTest {

    private static void idle() { shadowOf(Looper.getMainLooper()).idle(); }

    private static void set(AddServiceActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void picksCityAndSocietyValidatesAndSavesTheService() {
        com.telnovo.catalogue.catalogue.CreateServiceActivityTest.signIn("ravi@example.com");
        City city = new City();
        city.setName("Pune");
        FirebaseDatabase.getInstance().getReference("city").child("c1").setValue(city);
        for (String[] s : new String[][]{{"s1", "Green Park", "Pune"}, {"s2", "Lake View", "Mumbai"}}) {
            Society society = new Society();
            society.setSocietyId(s[0]);
            society.setSocietyName(s[1]);
            society.setCity(s[2]);
            FirebaseDatabase.getInstance().getReference("society_info").child(s[0]).setValue(society);
        }
        idle();
        AddServiceActivity activity = Robolectric.buildActivity(AddServiceActivity.class).setup().visible().get();
        idle();
        Spinner cities = activity.findViewById(R.id.spinner_city);
        Spinner societies = activity.findViewById(R.id.spinner_society);
        activity.findViewById(R.id.sign_up_button).performClick();
        assertEquals("Please select City!", ShadowToast.getTextOfLatestToast());
        assertEquals("Pune", cities.getAdapter().getItem(1));
        cities.setSelection(1);
        idle();
        assertEquals(2, societies.getAdapter().getCount());
        assertEquals("Green Park", societies.getAdapter().getItem(1));
        societies.setSelection(1);
        idle();
        set(activity, R.id.ownerName, "Ravi");
        set(activity, R.id.name, "Ravi Tailors");
        set(activity, R.id.service_desc, "Stitching");
        set(activity, R.id.mobile, "9876543210");
        set(activity, R.id.address, "2 Market St");
        set(activity, R.id.pinCode, "411001");
        activity.findViewById(R.id.sign_up_button).performClick();
        assertNotNull(ShadowToast.getTextOfLatestToast());
        set(activity, R.id.whatsappNo, "9876543210");
        activity.findViewById(R.id.sign_up_button).performClick();
        idle();
        List<DataSnapshot> services = CreateServiceActivityTest.read("SERVICE");
        assertEquals(1, services.size());
        Service saved = services.get(0).getValue(Service.class);
        assertEquals(services.get(0).getKey(), saved.getServiceID());
        assertEquals("Ravi Tailors", saved.getServiceName());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Confirm.class.getName(), next.getComponent().getClassName());
    }
}
