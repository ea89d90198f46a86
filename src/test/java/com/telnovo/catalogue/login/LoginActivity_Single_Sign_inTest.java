/*
 * Checks that a returning Google account, signing in from CreateServiceActivity's login dialog,
 * ends up signed in and carried back to CreateServiceActivity. The test seeds the account's
 * USER_MASTER record. It then clicks the dialog's Google button and starts the single sign-on
 * screen with the intent that click launched. Finally it answers the Google prompt through
 * SignupActivity_SSOTest's helper and checks the Firebase user, the stored prefs and the forwarded
 * extra.
 */
package com.telnovo.catalogue.login;

import static com.telnovo.catalogue.Screens.next;
import static com.telnovo.catalogue.Screens.prefs;
import static com.telnovo.catalogue.Screens.start;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.firebase.auth.FirebaseAuth;
import com.telnovo.catalogue.R;
import com.telnovo.catalogue.catalogue.CreateServiceActivity;
import com.telnovo.catalogue.registration.SignupActivity_SSOTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LoginActivity_Single_Sign_inTest {

    @Test
    public void returningGoogleAccountSignsInAndGoesOnToCreateService() {
        // An account the Google sign-up made earlier: its USER_MASTER record.
        OTPLoginActivityTest.seedUser("lee.park@example.com", "+919812345678");

        start(CreateServiceActivity.class, new Intent(RuntimeEnvironment.getApplication(), CreateServiceActivity.class)
                .putExtra("catalogueType", "Meal"));
        ShadowDialog.getLatestDialog().findViewById(R.id.google).performClick();
        // The login screen is started with this captured intent, not a fresh one, so any extras
        // the dialog put on it reach the screen.
        Intent loginIntent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity_Single_Sign_in.class.getName(), loginIntent.getComponent().getClassName());
        LoginActivity_Single_Sign_in login = start(LoginActivity_Single_Sign_in.class, loginIntent);
        SignupActivity_SSOTest.answerGoogle(login, "lee.park@example.com", "Lee Park");

        assertEquals("lee.park@example.com", FirebaseAuth.getInstance().getCurrentUser().getEmail());
        assertEquals("lee.park@example.com", prefs().getString("email", null));
        // The Google answer gives only email and name, so the mobile here can come only from the
        // seeded record.
        assertEquals("+919812345678", prefs().getString("mobile", null));
        // The "Meal" extra given at the start must survive the trip through the login screen.
        assertEquals("Meal", next(login, CreateServiceActivity.class).getStringExtra("catalogueType"));
    }
}
