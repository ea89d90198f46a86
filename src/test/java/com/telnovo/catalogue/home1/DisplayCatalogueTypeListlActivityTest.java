package com.telnovo.catalogue.home1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.telnovo.catalogue.R;
import com.telnovo.catalogue.catalogue.CreateServiceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DisplayCatalogueTypeListlActivityTest {

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void tap(RecyclerView list, View row) {
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    @Test
    public void searchedTypeOpensCatalogueCreationWithItsCode() throws Exception {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("owner@mail.example", "secret12");
        idle();
        CatalogueHomeActivity home = Robolectric.buildActivity(CatalogueHomeActivity.class).setup().get();
        home.findViewById(R.id.fab_create_catalogue).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        DisplayCatalogueTypeListlActivity activity =
                Robolectric.buildActivity(DisplayCatalogueTypeListlActivity.class, intent).setup().visible().get();
        idle();
        RecyclerView list = activity.findViewById(R.id.note_recycler_view);
        assertEquals(10, list.getAdapter().getItemCount());

        ((EditText) activity.findViewById(R.id.search_country)).setText("fashion");
        for (int i = 0; i < 100 && list.getAdapter().getItemCount() != 1; i++) {
            Thread.sleep(20);
            idle();
        }
        assertEquals(1, list.getAdapter().getItemCount());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        View row = list.getChildAt(0);
        assertEquals("Trendy and Fashion Catalogue", ((TextView) row.findViewById(R.id.country_name)).getText().toString());

        tap(list, row);
        Intent create = shadowOf(activity).getNextStartedActivity();
        assertEquals(CreateServiceActivity.class.getName(), create.getComponent().getClassName());
        assertEquals("Trendy", create.getStringExtra("catalogueType"));

        activity.findViewById(R.id.close).performClick();
        assertTrue(activity.isFinishing());
    }
}
