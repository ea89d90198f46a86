/*
 * Follows a signed-in user from the More screen's menu to the seller welcome screen and its two
 * buttons. The welcome screen is built from the intent that MoreActivity started, so it sees
 * exactly what the menu handler passed. It must greet the user by email. The "my services" button
 * must open BusinessHomeActivity, and the "create service" button must open
 * DisplayCatalogueTypeListlActivity.
 */
package com.telnovo.catalogue.welcome;

import static com.telnovo.catalogue.Screens.prefs;
import static com.telnovo.catalogue.Screens.signIn;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.os.*;
import android.widget.*;
import com.google.firebase.auth.*;
import com.telnovo.catalogue.*;
import com.telnovo.catalogue.business.*;
import com.telnovo.catalogue.home1.*;
import com.telnovo.catalogue.more.*;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.fakes.*;

@RunWith(RobolectricTestRunner.class)
public class SellerWelcomeActivityTest {

    @Test
    public void sellerAccountGreetsTheUserAndLeadsToServices() {
        signIn("asha@example.com");
        // commit() writes the preference before MoreActivity is built, so the screens that follow
        // can read it.
        prefs().edit()
                .putString("society", "Green Park").commit();
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
        // RoboMenuItem(4) carries item id 4, so this exercises whichever branch of MoreActivity's
        // menu handler matches id 4.
        more.onOptionsItemSelected(new RoboMenuItem(4));
        Activity seller = Robolectric.buildActivity(SellerWelcomeActivity.class, shadowOf(more).getNextStartedActivity()).setup().get();
        assertEquals("Welcome asha@example.com", ((TextView) seller.findViewById(R.id.text_seller_welcome)).getText().toString());
        seller.findViewById(R.id.btn_my_services).performClick();
        assertEquals(BusinessHomeActivity.class.getName(), shadowOf(seller).getNextStartedActivity().getComponent().getClassName());
        // Each click's started intent is read right after it, so the two assertions check one
        // button each.
        seller.findViewById(R.id.btn_create_service).performClick();
        assertEquals(DisplayCatalogueTypeListlActivity.class.getName(), shadowOf(seller).getNextStartedActivity().getComponent().getClassName());
    }
}
