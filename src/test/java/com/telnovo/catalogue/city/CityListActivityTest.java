/*
 * Seeds two cities under the "city" node of the Firebase database, then opens the city list. It
 * checks that the list shows both cities, and that tapping one closes the screen with that city's
 * name as its result.
 */
package com.telnovo.catalogue.city;

import static com.telnovo.catalogue.Screens.start;
import static com.telnovo.catalogue.Screens.tap;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.os.*;
import android.view.*;
import android.widget.*;
import androidx.recyclerview.widget.*;
import com.google.firebase.database.*;
import com.telnovo.catalogue.*;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class CityListActivityTest {

    @Test
    public void listsCitiesAndATapReturnsTheTappedCity() {
        for (String name : new String[]{"Kolkata", "Pune"}) {
            City city = new City();
            city.setName(name);
            city.setDescription(name + " city");
            // Each city is stored under a child keyed by its own name, so the two names give two
            // separate records.
            FirebaseDatabase.getInstance().getReference("city").child(name).setValue(city);
        }
        Activity list = start(CityListActivity.class);
        RecyclerView rows = list.findViewById(R.id.note_recycler_view);
        assertEquals(2, rows.getAdapter().getItemCount());
        // Row 1 must show Pune, which comes after Kolkata both in seeding order and in name order.
        View row = rows.getChildAt(1);
        assertEquals("Pune", ((TextView) row.findViewById(R.id.text_view_city_name)).getText().toString());
        tap(rows, row);
        // The tap must close the list and return RESULT_OK with the chosen name in the "city"
        // extra, where a caller that started the list for a result reads it.
        assertTrue(list.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        assertEquals("Pune", shadowOf(list).getResultIntent().getStringExtra("city"));
    }
}
