package com.telnovo.catalogue.review;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import android.os.Looper;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.firebase.database.FirebaseDatabase;
import com.telnovo.catalogue.R;
import com.telnovo.catalogue.city.City;
import com.telnovo.catalogue.menu.MenuListActivityTest;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class ReviewListActivityTest {

    @Test
    public void listsTheCitiesAndARowTapKeepsTheScreen() {
        City city = new City();
        city.setName("Pune");
        FirebaseDatabase.getInstance().getReference("city").child("c1").setValue(city);
        ReviewListActivity activity = Robolectric.buildActivity(ReviewListActivity.class).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.note_recycler_view);
        assertEquals("Pune", ((TextView) list.getChildAt(0).findViewById(R.id.text_view_city_name)).getText().toString());
        MenuListActivityTest.tap(list, 0);
        assertFalse(activity.isFinishing());
    }
}
