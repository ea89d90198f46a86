/*
 * Follows the create-catalogue path from a signed-in home screen into the type list. The list
 * starts with ten types, a text search narrows it to one, tapping that row starts
 * CreateServiceActivity with the type's short code, and the close button finishes the screen.
 */
package com.telnovo.catalogue.home1;

import static com.telnovo.catalogue.Screens.idle;
import static com.telnovo.catalogue.Screens.signIn;
import static com.telnovo.catalogue.Screens.start;
import static com.telnovo.catalogue.Screens.tap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telnovo.catalogue.R;
import com.telnovo.catalogue.catalogue.CreateServiceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DisplayCatalogueTypeListlActivityTest {

    @Test
    public void searchedTypeOpensCatalogueCreationWithItsCode() throws Exception {
        // Signing in first makes the create button open the type list instead of the login screen.
        signIn("owner@mail.example");
        CatalogueHomeActivity home = Robolectric.buildActivity(CatalogueHomeActivity.class).setup().get();
        home.findViewById(R.id.fab_create_catalogue).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        DisplayCatalogueTypeListlActivity activity = start(DisplayCatalogueTypeListlActivity.class, intent);
        RecyclerView list = activity.findViewById(R.id.note_recycler_view);
        assertEquals(10, list.getAdapter().getItemCount());

        ((EditText) activity.findViewById(R.id.search_country)).setText("fashion");
        // The filter result arrives asynchronously, so the loop polls up to 100 times, 20 ms
        // apart, until exactly one row remains.
        for (int i = 0; i < 100 && list.getAdapter().getItemCount() != 1; i++) {
            Thread.sleep(20);
            idle();
        }
        assertEquals(1, list.getAdapter().getItemCount());
        // Idling 100 ms lets the RecyclerView lay out the filtered row before getChildAt(0) reads
        // it.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        View row = list.getChildAt(0);
        assertEquals("Trendy and Fashion Catalogue", ((TextView) row.findViewById(R.id.country_name)).getText().toString());

        tap(list, row);
        Intent create = shadowOf(activity).getNextStartedActivity();
        assertEquals(CreateServiceActivity.class.getName(), create.getComponent().getClassName());
        // The shown label "Trendy and Fashion Catalogue" is passed on as the short code "Trendy".
        assertEquals("Trendy", create.getStringExtra("catalogueType"));

        activity.findViewById(R.id.close).performClick();
        assertTrue(activity.isFinishing());
    }
}
