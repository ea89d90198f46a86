/*
 * Follows the home screen's edit-location link into LocationSetupActivity: an empty save is
 * refused with a toast, and a filled one stores the pin code in MyPrefs and returns an intent that
 * starts a home screen showing the saved address.
 */
package com.telnovo.catalogue.home1;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.widget.*;
import com.telnovo.catalogue.*;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class LocationSetupActivityTest {

    @Test
    public void editLocationSavesTheAddressThatHomeThenShows() {
        CatalogueHomeActivity home = Robolectric.buildActivity(CatalogueHomeActivity.class).setup().get();
        home.findViewById(R.id.edit_location).performClick();
        Activity setup = Robolectric.buildActivity(LocationSetupActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // The title shown here depends on the action extra sent by the edit link.
        assertEquals("Change your location", ((TextView) setup.findViewById(R.id.txt_location_title)).getText().toString());
        setup.findViewById(R.id.btn_save_location).performClick();
        assertEquals("Please enter your address", ShadowToast.getTextOfLatestToast());
        // An empty address only shows a toast; no screen is started.
        assertNull(shadowOf(setup).getNextStartedActivity());
        ((EditText) setup.findViewById(R.id.edit_current_address)).setText("12 Park Street, Kolkata");
        ((EditText) setup.findViewById(R.id.edit_location_pin_code)).setText("700016");
        setup.findViewById(R.id.btn_save_location).performClick();
        SharedPreferences prefs = setup.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        assertEquals("700016", prefs.getString("pinCode", null));
        Intent back = shadowOf(setup).getNextStartedActivity();
        // The intent returned by saving starts a fresh home screen, whose toolbar must show the
        // address just entered.
        Activity again = Robolectric.buildActivity(CatalogueHomeActivity.class, back).setup().get();
        assertEquals("12 Park Street, Kolkata", ((TextView) again.findViewById(R.id.toolbar_address)).getText().toString());
    }
}
