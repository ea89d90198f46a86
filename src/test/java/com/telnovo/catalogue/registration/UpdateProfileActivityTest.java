/*
 * Exercises the profile screen that the home screen's user picture opens once a phone sign-up user
 * exists. signedUpByPhone builds that state directly: an auth account, a user record and the prefs
 * a sign-up writes, optionally with no mobile pref. The tests check that the form is filled from
 * those prefs, and that an edit with a new country and camera photo is saved to both the record
 * and the prefs after the confirm dialog. They also check that validation and cancel save nothing,
 * and that logout clears everything and returns home.
 */
package com.telnovo.catalogue.registration;

import static com.telnovo.catalogue.Screens.idle;
import static com.telnovo.catalogue.Screens.next;
import static com.telnovo.catalogue.Screens.prefs;
import static com.telnovo.catalogue.Screens.start;
import static com.telnovo.catalogue.Screens.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.telnovo.catalogue.R;
import com.telnovo.catalogue.home1.CatalogueHomeActivity;
import com.telnovo.catalogue.login.LoginUserModel;
import com.telnovo.catalogue.login.OTPLoginActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UpdateProfileActivityTest {

    /** A user signed up by phone: the account, its record and the prefs the sign-up writes. */
    private static void signedUpByPhone(boolean withMobile) {
        // The auth account and the seeded record share one email; idle lets the account creation
        // complete before the record is written.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("ravi@example.com", "123456");
        idle();
        OTPLoginActivityTest.seedUser("ravi@example.com", "+919876543210");
        // With withMobile false, the mobile pref is stored as null, which leaves the profile's
        // phone field empty even though phoneNo is set.
        prefs().edit().putString("name", "Ravi").putString("email", "ravi@example.com")
                .putString("mobile", withMobile ? "+919876543210" : null).putString("phoneNo", "+919876543210")
                .putString("countryCode", "+91").putString("dialingCode", "+91").putString("countyName", "India")
                .putString("currency", "₹").putString("pinCode", "560001").commit();
    }

    /** The profile screen as the home screen's user picture opens it. */
    private static UpdateProfileActivity open() {
        CatalogueHomeActivity home = start(CatalogueHomeActivity.class, new Intent());
        home.findViewById(R.id.txt_user).performClick();
        return start(UpdateProfileActivity.class, next(home, UpdateProfileActivity.class));
    }

    @Test
    public void editsTheProfileWithCountryAndPhotoAndSavesIt() throws Exception {
        signedUpByPhone(true);
        UpdateProfileActivity screen = open();
        assertEquals("Ravi", text(screen, R.id.name));
        // The phone field shows the stored mobile with the +91 dialling code removed, so
        // +919876543210 appears as 9876543210.
        assertEquals("9876543210", text(screen, R.id.phone_number));
        assertEquals("+91", text(screen, R.id.dialling_code));
        assertEquals("560001", text(screen, R.id.pinCode));
        assertEquals("ravi@example.com", text(screen, R.id.email));
        MobileSignupActivityTest.assertTermLinks(screen);

        MobileSignupActivityTest.pickCountry(screen, "Nepal");
        // Option 0 takes the photo through the camera path.
        SignupActivity_SSOTest.pickPhoto(screen, 0);
        ((EditText) screen.findViewById(R.id.name)).setText("Ravi Kumar");
        // Update only opens a confirm dialog; nothing is saved until its confirm button is
        // pressed, and the two idles let the save finish.
        screen.findViewById(R.id.update_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        idle();
        idle();

        LoginUserModel saved = MobileSignupActivityTest.readUser("ravi@example.com");
        assertEquals("Ravi Kumar", saved.getName());
        // A new country re-prefixes the same local number, +977 + 9876543210 = +9779876543210, and
        // the country code and currency change with it.
        assertEquals("+9779876543210", saved.getMobile());
        assertEquals("+977", saved.getCountryCode());
        assertEquals("Nepal", saved.getCountry());
        assertEquals("रू", saved.getCurrency());
        assertTrue(saved.getUserProfileImg().startsWith("file:"));
        assertEquals("Ravi Kumar", prefs().getString("name", null));
        assertEquals("+9779876543210", prefs().getString("mobile", null));
        assertEquals("+9779876543210", prefs().getString("phoneNo", null));
        assertEquals("Nepal", prefs().getString("countyName", null));
        assertEquals(saved.getUserProfileImg(), prefs().getString("userProfileImg", null));
        // The success message is a toast with its own view, so its text is read from that view's
        // txtvw field.
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.txtvw);
        assertEquals("Profile Details Successfully Updated!", toast.getText().toString());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void emptyFieldsAreRefusedAndCancelSavesNothing() {
        signedUpByPhone(false);
        UpdateProfileActivity screen = open();
        assertEquals("", text(screen, R.id.phone_number));
        // Rows are name, phone, pin and the expected toast, and each row leaves a different field
        // empty.
        String[][] steps = {{"", "9876543210", "560001", "Enter Name!"}, {"Ravi", "", "560001", "Enter Mobile no.!"},
                {"Ravi", "9876543210", "", "Enter Pin code no..!"}};
        for (String[] step : steps) {
            ((EditText) screen.findViewById(R.id.name)).setText(step[0]);
            ((EditText) screen.findViewById(R.id.phone_number)).setText(step[1]);
            ((EditText) screen.findViewById(R.id.pinCode)).setText(step[2]);
            screen.findViewById(R.id.update_button).performClick();
            assertEquals(step[3], ShadowToast.getTextOfLatestToast());
        }
        ((EditText) screen.findViewById(R.id.name)).setText("Someone Else");
        ((EditText) screen.findViewById(R.id.pinCode)).setText("560001");
        // The phone field still holds 9876543210 from the last row, so all three fields are filled
        // and the button disables itself while the confirm dialog is open.
        screen.findViewById(R.id.update_button).performClick();
        assertTrue(!screen.findViewById(R.id.update_button).isEnabled());
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Cancel must re-enable the button, hide the progress bar and leave both the record and
        // the name pref unchanged.
        confirm.findViewById(R.id.btn_cancel).performClick();
        idle();
        assertTrue(screen.findViewById(R.id.update_button).isEnabled());
        assertEquals(View.GONE, screen.findViewById(R.id.progressBar).getVisibility());
        assertEquals("Ravi", MobileSignupActivityTest.readUser("ravi@example.com").getName());
        assertEquals("Ravi", prefs().getString("name", null));
    }

    @Test
    public void logoutSignsOutClearsPrefsAndGoesHome() {
        signedUpByPhone(true);
        UpdateProfileActivity screen = open();
        // Logout must sign the account out, empty every pref, start home and finish the profile
        // screen.
        screen.findViewById(R.id.toolbar_logout).performClick();
        idle();
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertTrue(prefs().getAll().isEmpty());
        next(screen, CatalogueHomeActivity.class);
        assertTrue(screen.isFinishing());
    }
}
