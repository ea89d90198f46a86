/*
 * Shows the settings preference screen and keeps each list preference's summary equal to the label
 * of its saved value. onCreatePreferences fills the summaries once from the stored strings. A
 * shared-preference listener, registered in onCreate and removed in onDestroy, then refreshes one
 * summary per change.
 */
package com.telnovo.catalogue.InApp;

import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.preference.CheckBoxPreference;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceGroup;

import com.telnovo.catalogue.R;

public class SettingsFragment extends PreferenceFragmentCompat
        implements SharedPreferences.OnSharedPreferenceChangeListener {

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregister shared preference listener
        getPreferenceScreen().getSharedPreferences()
                .unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onCreatePreferences(Bundle bundle, String s) {
        // Sets elements to settings preference layout
        addPreferencesFromResource( R.xml.pref_settings );
        SharedPreferences p = getPreferenceScreen().getSharedPreferences();
        PreferenceGroup pg = getPreferenceScreen();
        int count = pg.getPreferenceCount();
        // Only direct children of the screen are visited, so preferences nested inside categories
        // get no initial summary.
        for (int i = 0; i < count; i++) {
            Preference pref = pg.getPreference(i);
            if (!(pref instanceof CheckBoxPreference)) {
                String value = p.getString(pref.getKey(), "");
                setListPreferenceValue(pref, value);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // PreferenceFragmentCompat.onCreate calls onCreatePreferences, so the preference screen
        // already exists when the listener is registered below.
        super.onCreate( savedInstanceState );
        // Register shared preference listener
        getPreferenceScreen().getSharedPreferences()
                .registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        // Method called if a preference on the settings page is changed

        Preference pref = findPreference(key);
        // findPreference returns null for keys that are not on this screen, so changes to those
        // keys are skipped.
        if (pref != null && !(pref instanceof CheckBoxPreference)) {
            String value = prefs.getString(pref.getKey(), "");
            setListPreferenceValue(pref, value);
        }
    }

    /**
     * Updates listPreference with an appropriate summary
     * @param pref the preference to be formatted
     * @param value the value from SharedPreferences
     */
    private void setListPreferenceValue(Preference pref, String value) {
        // A value that is not among the entry values gives index -1 and leaves the summary
        // unchanged. Example: entry values light and dark with labels Light and Dark; the value
        // dark gives index 1 and the summary Dark.
        if (pref instanceof ListPreference) {
            ListPreference listPref = (ListPreference) pref;
            int index = listPref.findIndexOfValue(value);
            if (index >= 0) {
                listPref.setSummary(listPref.getEntries()[index]);
            }
        }
    }

}
