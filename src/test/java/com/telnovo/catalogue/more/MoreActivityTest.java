/*
 * Tests MoreActivity's society setup and its options menu routing. With no society in prefs, the
 * first start opens a dialog with a spinner. Confirming a choice saves its name and id, and later
 * starts show that name and a BakeryFragment. With a society saved, options item 3 sends a guest
 * to a screen with action "CA" and finishes, and sends a signed-in user to
 * DisplayMyProfileActivity. Item 8 opens the terms page.
 */
package com.telnovo.catalogue.more;

import static com.telnovo.catalogue.Screens.idle;
import static com.telnovo.catalogue.Screens.prefs;
import static com.telnovo.catalogue.Screens.signIn;
import static com.telnovo.catalogue.Screens.start;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.os.*;
import android.widget.*;
import com.google.firebase.auth.*;
import com.google.firebase.database.*;
import com.telnovo.catalogue.*;
import com.telnovo.catalogue.food.*;
import com.telnovo.catalogue.myprofile.*;
import com.telnovo.catalogue.seller.*;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.android.controller.*;
import org.robolectric.fakes.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class MoreActivityTest {

    @Test
    public void firstRunAsksForTheSocietyThenShowsItsBakeryList() {
        Society society = new Society();
        society.setSocietyId("SOC1");
        society.setSocietyName("Green Park");
        FirebaseDatabase.getInstance().getReference("society_info").child("SOC1").setValue(society);
        ActivityController<MoreActivity> controller = Robolectric.buildActivity(MoreActivity.class).setup();
        idle();
        Spinner spinner = ShadowDialog.getLatestDialog().findViewById(R.id.spinner);
        // Position 1 is the entry that saves Green Park, the only seeded society.
        spinner.setSelection(1);
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonOk).performClick();
        idle();
        SharedPreferences prefs = prefs();
        assertEquals("Green Park", prefs.getString("society", null));
        assertEquals("SOC1", prefs.getString("societyId", null));
        // A new start with the saved society opens no dialog and shows the bakery list straight
        // away.
        MoreActivity again = start(MoreActivity.class);
        assertEquals("Green Park", ((TextView) again.findViewById(R.id.toolbar_right_subtitle)).getText().toString());
        assertTrue(again.getSupportFragmentManager().findFragmentById(R.id.frame_container) instanceof BakeryFragment);
    }

    @Test
    public void profileAndTermsItemsRouteBySignIn() {
        prefs().edit()
                .putString("society", "Green Park").putString("societyId", "SOC1").commit();
        MoreActivity guest = Robolectric.buildActivity(MoreActivity.class).setup().get();
        guest.onOptionsItemSelected(new RoboMenuItem(3));
        assertEquals("CA", shadowOf(guest).getNextStartedActivity().getStringExtra("action"));
        // The guest's screen finishes after routing away.
        assertTrue(guest.isFinishing());
        signIn("asha@example.com");
        MoreActivity member = Robolectric.buildActivity(MoreActivity.class).setup().get();
        member.onOptionsItemSelected(new RoboMenuItem(3));
        assertEquals(DisplayMyProfileActivity.class.getName(), shadowOf(member).getNextStartedActivity().getComponent().getClassName());
        member.onOptionsItemSelected(new RoboMenuItem(8));
        Intent terms = shadowOf(member).getNextStartedActivity();
        assertEquals("file:///android_asset/Terms_Conditions.html", terms.getStringExtra("url"));
    }
}
