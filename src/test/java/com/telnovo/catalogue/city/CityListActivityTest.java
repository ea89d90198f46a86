package com.telnovo.catalogue.city;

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
            FirebaseDatabase.getInstance().getReference("city").child(name).setValue(city);
        }
        Activity list = Robolectric.buildActivity(CityListActivity.class).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = list.findViewById(R.id.note_recycler_view);
        assertEquals(2, rows.getAdapter().getItemCount());
        View row = rows.getChildAt(1);
        assertEquals("Pune", ((TextView) row.findViewById(R.id.text_view_city_name)).getText().toString());
        long now = SystemClock.uptimeMillis();
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        rows.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        rows.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        assertTrue(list.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        assertEquals("Pune", shadowOf(list).getResultIntent().getStringExtra("city"));
    }
}
