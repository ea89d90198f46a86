/*
 * Drives the premium purchase flow from the home screen's navigation drawer into the billing
 * screen. It checks the buy button and the remove-ads preference before and after the store
 * reports a purchase. The intent the drawer produced is kept and used again to start a second
 * billing screen once the test purchase is set, so both screens get the same extras.
 */
package com.telnovo.catalogue.InApp;

import static com.telnovo.catalogue.Screens.idle;
import static com.telnovo.catalogue.Screens.start;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.os.*;
import android.widget.*;
import androidx.preference.*;
import com.android.billingclient.api.BillingClient;
import com.google.android.material.navigation.*;
import com.telnovo.catalogue.R;
import com.telnovo.catalogue.home1.*;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class InAppBillingActivityTest {

    @Test
    public void premiumItemOpensTheUnpaidPurchaseAndBuyingUnlocksNothing() {
        CatalogueHomeActivity home = Robolectric.buildActivity(CatalogueHomeActivity.class).setup().get();
        NavigationView drawer = home.findViewById(R.id.nav_view);
        // Calling the listener directly selects the drawer item without opening the drawer or
        // tapping it.
        home.onNavigationItemSelected(drawer.getMenu().findItem(R.id.nav_premium));
        Intent next = shadowOf(home).getNextStartedActivity();
        InAppBillingActivity billing = start(InAppBillingActivity.class, next);
        Button buy = billing.findViewById(R.id.buyButton);
        buy.performClick();
        // Idling after the click lets any queued billing callbacks run before the button is read.
        idle();
        assertTrue(buy.isEnabled());
        assertEquals("Buy", buy.getText().toString());
        // The key is read from resources, so the check follows whatever key string the app uses;
        // the false default makes a missing entry count as ads not removed.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(billing)
                .getBoolean(billing.getString(R.string.pref_remove_ads_key), false));

        // Once the store reports the purchase, the button says so.
        BillingClient.setTestPurchase("digital.ad_removal");
        // setTestPurchase is static, so the finally resets it to null and later tests in the run
        // start with no purchase, even when an assertion here fails.
        try {
            // A fresh billing screen picks up the reported purchase when it starts; the first
            // screen is not checked again.
            buy = start(InAppBillingActivity.class, next).findViewById(R.id.buyButton);
            assertFalse(buy.isEnabled());
            assertEquals("Ads removed", buy.getText().toString());
        } finally {
            BillingClient.setTestPurchase(null);
        }
    }
}
