/*
 * Drives the add-service screen end to end under Robolectric. It signs in a user with a profile,
 * seeds one city and two societies in the database, then walks the form from an empty submit,
 * through the city and society choice, to a saved service. The society list depends on the chosen
 * city, so the test selects the city first and only then inspects the society spinner. Two submits
 * come before the last one, and the final count of one SERVICE record shows that neither of them
 * wrote anything. The test ends by checking the saved record and the Confirm screen that follows
 * it.
 */
package com.telnovo.catalogue.seller;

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
import com.telnovo.catalogue.city.City;
import java.util.*;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class AddServiceActivityTest {

    @Test
    public void picksCityAndSocietyValidatesAndSavesTheService() {
        signInWithProfile("ravi@example.com");
        City city = new City();
        city.setName("Pune");
        FirebaseDatabase.getInstance().getReference("city").child("c1").setValue(city);
        // Each row is {id, name, city}. Only Green Park is in Pune, so Lake View is there to prove
        // that the society list is filtered by the chosen city.
        for (String[] s : new String[][]{{"s1", "Green Park", "Pune"}, {"s2", "Lake View", "Mumbai"}}) {
            Society society = new Society();
            society.setSocietyId(s[0]);
            society.setSocietyName(s[1]);
            society.setCity(s[2]);
            FirebaseDatabase.getInstance().getReference("society_info").child(s[0]).setValue(society);
        }
        idle();
        AddServiceActivity activity = start(AddServiceActivity.class);
        Spinner cities = activity.findViewById(R.id.spinner_city);
        Spinner societies = activity.findViewById(R.id.spinner_society);
        activity.findViewById(R.id.sign_up_button).performClick();
        assertEquals("Please select City!", ShadowToast.getTextOfLatestToast());
        // Pune is expected at position 1, not 0, so the city spinner must keep a leading entry
        // ahead of the cities it loads.
        assertEquals("Pune", cities.getAdapter().getItem(1));
        cities.setSelection(1);
        idle();
        // A count of 2 is the leading entry plus Green Park alone, which shows that the Mumbai
        // society was left out once Pune was selected.
        assertEquals(2, societies.getAdapter().getCount());
        assertEquals("Green Park", societies.getAdapter().getItem(1));
        societies.setSelection(1);
        idle();
        type(activity, R.id.ownerName, "Ravi");
        type(activity, R.id.name, "Ravi Tailors");
        type(activity, R.id.service_desc, "Stitching");
        type(activity, R.id.mobile, "9876543210");
        type(activity, R.id.address, "2 Market St");
        type(activity, R.id.pinCode, "411001");
        activity.findViewById(R.id.sign_up_button).performClick();
        // This submit has no WhatsApp number. Only the final count of one SERVICE record below
        // shows that it saved nothing; a second record would make that count 2.
        assertNotNull(ShadowToast.getTextOfLatestToast());
        type(activity, R.id.whatsappNo, "9876543210");
        activity.findViewById(R.id.sign_up_button).performClick();
        idle();
        List<DataSnapshot> services = readAll("SERVICE");
        assertEquals(1, services.size());
        Service saved = services.get(0).getValue(Service.class);
        // The service ID must match the database key it was stored under, so the record is written
        // with its own key inside it.
        assertEquals(services.get(0).getKey(), saved.getServiceID());
        assertEquals("Ravi Tailors", saved.getServiceName());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Confirm.class.getName(), next.getComponent().getClassName());
    }
}
