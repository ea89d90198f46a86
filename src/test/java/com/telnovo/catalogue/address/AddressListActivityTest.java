/*
 * Exercises the address screens against the Firebase back end: listing only the signed-in user's
 * addresses from the profile, checking and saving a new address, and editing one by tapping its
 * row. Each test signs in through Screens.signIn first, and the saved email is expected to match
 * the signed-in one. Each test reads the "ADDRESS" node back with Screens.readAll to see what was
 * written.
 */
package com.telnovo.catalogue.address;

import static com.telnovo.catalogue.Screens.idle;
import static com.telnovo.catalogue.Screens.readAll;
import static com.telnovo.catalogue.Screens.signIn;
import static com.telnovo.catalogue.Screens.start;
import static com.telnovo.catalogue.Screens.tap;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.os.*;
import android.view.*;
import android.widget.*;
import androidx.recyclerview.widget.*;
import com.google.firebase.auth.*;
import com.google.firebase.database.*;
import com.telnovo.catalogue.*;
import com.telnovo.catalogue.app.*;
import com.telnovo.catalogue.myprofile.*;
import java.util.*;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.fakes.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class AddressListActivityTest {

    /**
     * Used both to sign in and as the owner of the address expected in the list; Ravi's address
     * uses another email.
     */
    private static final String EMAIL = "asha@example.com";

    @Test
    public void savedAddressOfTheSignedInUserIsListedFromTheProfile() throws Exception {
        // Confirms Robolectric built the app's own Application class from the manifest.
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        signIn(EMAIL);
        save("Asha", EMAIL);
        save("Ravi", "ravi@example.com");
        // Built without Screens.start, so the profile is neither made visible nor idled; it must
        // already show the signed-in email.
        DisplayMyProfileActivity profile = Robolectric.buildActivity(DisplayMyProfileActivity.class).setup().get();
        assertEquals(EMAIL, ((TextView) profile.findViewById(R.id.text_profile_email)).getText().toString());
        profile.findViewById(R.id.btn_my_addresses).performClick();
        AddressListActivity list = (AddressListActivity) start(shadowOf(profile).getNextStartedActivity());
        RecyclerView rows = list.findViewById(R.id.note_recycler_view);
        // Two addresses were saved but one is listed: Ravi's address is left out because its email
        // is not the signed-in one.
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("Asha", ((TextView) rows.getChildAt(0).findViewById(R.id.text_view_name)).getText().toString());
    }

    @Test
    public void addFormChecksEachFieldThenSavesAndOpensTheProfileOnAddresses() throws Exception {
        signIn(EMAIL);
        AddressListActivity list = (AddressListActivity) start(new Intent(RuntimeEnvironment.getApplication(), AddressListActivity.class));
        // Feeds the add id straight to the menu handler; the list screen finishes as it opens the
        // form.
        list.onOptionsItemSelected(new RoboMenuItem(R.id.add));
        assertTrue(list.isFinishing());
        Activity add = start(shadowOf(list).getNextStartedActivity());
        // Each step pairs the toast expected on the next Save with the text typed just before it
        // (null for the first step). Step i fills fields[i-1] and expects field i to be flagged,
        // so the form stops at the first empty field in order. Example: step 2 types "9876543210"
        // into mobile and expects "Enter address !" with an error on addressLine1.
        String[][] steps = {{"Enter Name !", null}, {"Enter Mobile No. !", "Asha"}, {"Enter address !", "9876543210"},
                {"Enter location !", "12 Park Street"}};
        int[] fields = {R.id.name, R.id.mobile, R.id.addressLine1, R.id.addressLine2};
        for (int i = 0; i < steps.length; i++) {
            if (steps[i][1] != null) {
                ((EditText) add.findViewById(fields[i - 1])).setText(steps[i][1]);
            }
            add.findViewById(R.id.button).performClick();
            idle();
            assertEquals(steps[i][0], ShadowToast.getTextOfLatestToast());
            assertNotNull(((EditText) add.findViewById(fields[i])).getError());
            // Nothing may reach the database while any field is still empty.
            assertEquals(0, readAll("ADDRESS", AddressModel.class).size());
        }
        ((EditText) add.findViewById(R.id.addressLine2)).setText("Kolkata");
        add.findViewById(R.id.button).performClick();
        List<AddressModel> saved = readAll("ADDRESS", AddressModel.class);
        assertEquals(1, saved.size());
        AddressModel address = saved.get(0);
        assertEquals(EMAIL, address.getUserEmail());
        assertEquals("9876543210", address.getUserContactNo());
        // The form sets status "A" and today's date; comparing with BaseActivity.currentDate()
        // keeps the check tied to the app's own date format.
        assertEquals("A", address.getStatus());
        assertEquals(BaseActivity.currentDate(), address.getCreatedDate());
        assertNotNull(address.getCreatedTime());
        Intent next = shadowOf(add).getNextStartedActivity();
        // The "AD" page extra makes the profile go on to the address list, which is checked by
        // starting the profile and reading its next intent.
        assertEquals("AD", next.getStringExtra("page"));
        Activity profile = start(next);
        assertEquals(AddressListActivity.class.getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tappingARowEditsThatAddress() throws Exception {
        signIn(EMAIL);
        save("Asha", EMAIL);
        AddressListActivity list = (AddressListActivity) start(new Intent(RuntimeEnvironment.getApplication(), AddressListActivity.class));
        RecyclerView rows = list.findViewById(R.id.note_recycler_view);
        // Screens.tap sends down and up touch events to the RecyclerView, since the rows react to
        // a touch listener rather than performClick.
        tap(rows, rows.getChildAt(0));
        Activity edit = start(shadowOf(list).getNextStartedActivity());
        EditText name = edit.findViewById(R.id.name);
        assertEquals("Asha", name.getText().toString());
        // An emptied name must block saving with the same toast the add form shows.
        name.setText("");
        edit.findViewById(R.id.button).performClick();
        assertEquals("Enter Name !", ShadowToast.getTextOfLatestToast());
        name.setText("Asha Sen");
        edit.findViewById(R.id.button).performClick();
        List<AddressModel> saved = readAll("ADDRESS", AddressModel.class);
        // The edit rewrites the stored record: its name is the new one and its email is unchanged.
        assertEquals("Asha Sen", saved.get(0).getUserName());
        assertEquals(EMAIL, saved.get(0).getUserEmail());
        assertEquals(DisplayMyProfileActivity.class.getName(), shadowOf(edit).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Writes through the app's store and idles so the write has landed before any screen reads it;
     * every address gets the same street, city and mobile, and only name and owner vary.
     */
    private static void save(String name, String email) {
        AddressModel address = new AddressModel();
        address.setUserName(name);
        address.setUserEmail(email);
        address.setUserAddress1("12 Park Street");
        address.setUserAddress2("Kolkata");
        address.setUserContactNo("9876543210");
        new AddressFirebaseStore().createAddress(address);
        idle();
    }
}
