/*
 * Checks that the review list shows each city stored under the city node, here one city written as
 * c1 before the screen starts, and that tapping its row leaves the screen open.
 */
package com.telnovo.catalogue.review;

import static com.telnovo.catalogue.Screens.start;
import static com.telnovo.catalogue.Screens.tap;

import static org.junit.Assert.*;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.firebase.database.FirebaseDatabase;
import com.telnovo.catalogue.R;
import com.telnovo.catalogue.city.City;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class ReviewListActivityTest {

    @Test
    public void listsTheCitiesAndARowTapKeepsTheScreen() {
        City city = new City();
        city.setName("Pune");
        // The city is written before the activity starts, so the first row is expected to hold it
        // as soon as the screen is up.
        FirebaseDatabase.getInstance().getReference("city").child("c1").setValue(city);
        ReviewListActivity activity = start(ReviewListActivity.class);
        RecyclerView list = activity.findViewById(R.id.note_recycler_view);
        assertEquals("Pune", ((TextView) list.getChildAt(0).findViewById(R.id.text_view_city_name)).getText().toString());
        tap(list, 0);
        assertFalse(activity.isFinishing());
    }
}
