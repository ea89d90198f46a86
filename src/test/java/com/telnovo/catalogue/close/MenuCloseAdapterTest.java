/*
 * Checks the open/close switch in each MenuCloseAdapter row. The switch must start from the menu's
 * status and must write the new status back to the SERVICE_MENU_CLOSE node when toggled. The
 * adapter sits in a bare RecyclerView inside an empty activity. Idling the looper lays the rows
 * out and lets the database writes finish, and the stored records are then read back by position.
 */
package com.telnovo.catalogue.close;

import static com.telnovo.catalogue.Screens.idle;
import static com.telnovo.catalogue.Screens.readAll;

import static org.junit.Assert.*;
import android.app.Activity;
import android.widget.CompoundButton;
import androidx.recyclerview.widget.*;
import com.telnovo.catalogue.R;
import com.telnovo.catalogue.menu.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import java.util.Arrays;

/** Nothing in the app shows these rows yet (see the README); the switch rule is checked in a bare list. */
@RunWith(RobolectricTestRunner.class)
public class MenuCloseAdapterTest {

    /**
     * Builds a menu whose name comes from its id; the assertions treat status "O" as a checked
     * (open) switch and "C" as an unchecked (closed) one.
     */
    private static MenuCloseModel menu(String id, String status) {
        MenuCloseModel model = new MenuCloseModel();
        model.setId(id); model.setName("Menu " + id); model.setStatus(status);
        return model;
    }

    @Test
    public void theSwitchOpensAndClosesAMenu() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().visible().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new MenuCloseAdapter(Arrays.asList(menu("m1", "O"), menu("m2", "C")), activity));
        activity.setContentView(list);
        // Idling lets the RecyclerView create and lay out its rows, so getChildAt finds them.
        idle();
        CompoundButton open = list.getChildAt(0).findViewById(R.id.simpleSwitch1);
        CompoundButton closed = list.getChildAt(1).findViewById(R.id.simpleSwitch1);
        assertTrue(open.isChecked());
        // Both switches are flipped: m1 goes from open to closed and m2 from closed to open; the
        // idle that follows lets both database writes complete before they are read.
        open.setChecked(false);
        closed.setChecked(true);
        idle();
        // Record 0 is expected to be m1 and record 1 to be m2, so each must now hold the opposite
        // of its seeded status.
        assertEquals("C", readAll("SERVICE_MENU_CLOSE").get(0).getValue(MenuCloseModel.class).getStatus());
        assertEquals("O", readAll("SERVICE_MENU_CLOSE").get(1).getValue(MenuCloseModel.class).getStatus());
    }
}
