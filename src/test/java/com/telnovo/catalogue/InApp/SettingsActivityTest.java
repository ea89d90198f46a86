/*
 * Checks that the settings fragment's theme preference shows its title and, after the stored value
 * changes to "light", shows the matching entry label "Light" as its summary.
 */
package com.telnovo.catalogue.InApp;

import static com.telnovo.catalogue.Screens.idle;

import static org.junit.Assert.*;

import android.os.*;
import androidx.preference.*;
import com.telnovo.catalogue.R;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.android.controller.*;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    @Test
    public void themeSettingShowsTheChosenEntryAsItsSummary() {
        ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class).setup();
        SettingsFragment fragment = (SettingsFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.settings_fragment);
        Preference theme = fragment.findPreference(controller.get().getString(R.string.settings_theme_key));
        assertEquals("Theme", theme.getTitle().toString());
        // Writes straight to the default SharedPreferences rather than through the preference UI;
        // commit() is synchronous, so the value is stored before idling.
        PreferenceManager.getDefaultSharedPreferences(controller.get()).edit()
                .putString(controller.get().getString(R.string.settings_theme_key), "light").commit();
        // Lets any summary update queued on the main looper run before the summary is read.
        idle();
        assertEquals("Light", theme.getSummary().toString());
    }
}
