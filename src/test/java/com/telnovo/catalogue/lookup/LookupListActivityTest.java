/*
 * Checks LookupListActivity's logout. The test creates and signs in a Firebase user and puts an
 * email and a mobile into prefs. It then opens the screen, which shows the stored mobile. Tapping
 * logout must sign out, empty prefs, open CatalogueHomeActivity and finish the screen.
 */
package com.telnovo.catalogue.lookup;

import static com.telnovo.catalogue.Screens.idle;
import static com.telnovo.catalogue.Screens.next;
import static com.telnovo.catalogue.Screens.prefs;
import static com.telnovo.catalogue.Screens.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.telnovo.catalogue.R;
import com.telnovo.catalogue.home1.CatalogueHomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LookupListActivityTest {

    @Test
    public void logoutSignsOutClearsPrefsAndGoesHome() {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("ravi@example.com", "123456");
        // Lets the account creation, which also signs the user in, complete before the screen
        // starts.
        idle();
        prefs().edit().putString("email", "ravi@example.com").putString("mobile", "+919876543210").commit();
        LookupListActivity screen = start(LookupListActivity.class, new Intent());
        assertEquals("+919876543210", ((TextView) screen.findViewById(R.id.text_view_mobile_no)).getText().toString());
        screen.findViewById(R.id.btn_logout).performClick();
        idle();
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        // Every key is cleared, not only the two written above.
        assertTrue(prefs().getAll().isEmpty());
        next(screen, CatalogueHomeActivity.class);
        assertTrue(screen.isFinishing());
    }
}
