package com.telnovo.catalogue.InApp;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AppCompatActivity;

import com.telnovo.catalogue.R;

public class SettingsActivity extends AppCompatActivity implements SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Makes styling changes
     * @param prefs for shared preferences
     */
    private void applyTheme(SharedPreferences prefs){
        // Apply the app theme
       setTheme(R.style.AppTheme);

         AdRemovalState.setThemeResource(R.style.AppTheme);

    }

    private void initTheme(){
        // Variables used for themes
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
        applyTheme(pref);
        pref.registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        initTheme();
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_settings );

        // Make window background null to reduce overdraw as main window has solid background
        getWindow().setBackgroundDrawable(null);

    }

    @Override
    protected void onDestroy(){

        super.onDestroy();

        PreferenceManager.getDefaultSharedPreferences(this)
                .unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        // Method called if a preference on the settings page is changed
        if (key.equals(getString(R.string.settings_theme_key))) {
            applyTheme(prefs);
            recreate();
        }
    }
}
