/*
 * Tests the phone-OTP login screen against an in-memory Firebase, with its prefs and next-activity
 * routing. lastOtp reads the code that phone sign-in logged under the "PhoneAuthProvider" tag, so
 * tests can type the real code or a certainly wrong one. seedUser writes a USER_MASTER record that
 * the number lookup must find. openFromCreateService reaches the screen the way
 * CreateServiceActivity's dialog does. The tests cover a full sign-in followed by a profile edit,
 * the refusal paths, and the bottom bar's links to the terms and privacy pages.
 */
package com.telnovo.catalogue.login;

import static com.telnovo.catalogue.Screens.idle;
import static com.telnovo.catalogue.Screens.next;
import static com.telnovo.catalogue.Screens.prefs;
import static com.telnovo.catalogue.Screens.read;
import static com.telnovo.catalogue.Screens.start;
import static com.telnovo.catalogue.Screens.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.database.FirebaseDatabase;
import com.telnovo.catalogue.R;
import com.telnovo.catalogue.catalogue.CreateServiceActivity;
import com.telnovo.catalogue.company.WebViewActivity;
import com.telnovo.catalogue.home1.CatalogueHomeActivity;
import com.telnovo.catalogue.registration.UpdateProfileActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OTPLoginActivityTest {

    /** The code the phone sign-in stand-in logged last, and how many it logged. */
    public static String[] lastOtp() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("PhoneAuthProvider");
        // With nothing logged the result is {null, "0"}, so a count check still works before any
        // code was sent.
        if (logs.isEmpty()) {
            return new String[]{null, "0"};
        }
        String msg = logs.get(logs.size() - 1).msg;
        // The code is the last six characters of the latest message: a message ending "...482913"
        // yields "482913". The second element is the number of messages logged, which shows
        // whether another verification was sent.
        return new String[]{msg.substring(msg.length() - 6), String.valueOf(logs.size())};
    }

    /** A user as the Google sign-up and the profile screen store it: dialling code in front. */
    public static void seedUser(String email, String mobile) {
        LoginUserModel user = new LoginUserModel();
        user.setName("Ravi");
        user.setEmail(email);
        user.setMobile(mobile);
        user.setPinCode("560001");
        user.setAdminRole("N");
        user.setCountry("India");
        user.setCountryCode("+91");
        user.setCurrency("₹");
        FirebaseDatabase.getInstance().getReference("USER_MASTER").child(email.replace(".", "")).setValue(user);
        // Lets the queued write complete before any screen looks the user up.
        idle();
    }

    /** The login screen as CreateServiceActivity's login dialog opens it (OTP button). */
    private OTPLoginActivity openFromCreateService() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreateServiceActivity.class)
                .putExtra("catalogueType", "Meal");
        CreateServiceActivity caller = start(CreateServiceActivity.class, intent);
        ShadowDialog.getLatestDialog().findViewById(R.id.otp).performClick();
        // next returns the intent the dialog's OTP button started, so "catalogueType" reaches the
        // login screen and is forwarded after sign-in.
        return start(OTPLoginActivity.class, next(caller, OTPLoginActivity.class));
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idles after every click so Firebase callbacks and posted tasks have run before the test
        // asserts anything.
        idle();
    }

    @Test
    public void signsInByPhoneOtpAndGoesOnToCreateService() {
        seedUser("ravi@example.com", "+919876543210");
        OTPLoginActivity login = openFromCreateService();
        ((EditText) login.findViewById(R.id.mobile)).setText("9876543210");
        // The number is typed without the dialling code, while the seeded record holds
        // "+919876543210"; the request must still find the user and send one code.
        click(login, R.id.btn_otp);
        String[] otp = lastOtp();
        assertEquals("1", otp[1]);
        ((EditText) login.findViewById(R.id.fieldVerificationCode)).setText(otp[0]);
        click(login, R.id.buttonVerifyPhone);
        // An extra idle runs any work that the verify callbacks posted in turn.
        idle();

        assertEquals("ravi@example.com", prefs().getString("email", null));
        assertEquals("+919876543210", prefs().getString("mobile", null));
        // Both "mobile" and "phoneNo" hold the stored form, dialling code included, not the typed
        // digits.
        assertEquals("+919876543210", prefs().getString("phoneNo", null));
        assertEquals("Ravi", prefs().getString("name", null));
        assertEquals("560001", prefs().getString("pinCode", null));
        assertEquals("Meal", next(login, CreateServiceActivity.class).getStringExtra("catalogueType"));
        // The sign-in rewrites the user (player id); the one-shot lookup must not verify again.
        assertEquals("1", lastOtp()[1]);
        assertTrue(login.isFinishing());

        // The phone account has no email: the profile shows and saves under the stored one.
        CatalogueHomeActivity home = start(CatalogueHomeActivity.class, new Intent());
        home.findViewById(R.id.txt_user).performClick();
        UpdateProfileActivity profile = start(UpdateProfileActivity.class, next(home, UpdateProfileActivity.class));
        assertEquals("ravi@example.com", text(profile, R.id.email));
        ((EditText) profile.findViewById(R.id.name)).setText("Ravi Kumar");
        profile.findViewById(R.id.update_button).performClick();
        // The update goes through a confirmation dialog and nothing is written until its confirm
        // button is clicked.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        idle();
        // The path uses the dot-stripped key that seedUser wrote under.
        assertEquals("Ravi Kumar", read("USER_MASTER/ravi@examplecom/name").getValue());
    }

    @Test
    public void refusesUnknownNumberEarlyVerifyAndWrongCodeAndGoesHomeWithoutAction() {
        seedUser("ravi@example.com", "+919876543210");
        // Opened with no extras, so a successful sign-in goes to CatalogueHomeActivity instead of
        // CreateServiceActivity.
        OTPLoginActivity login = start(OTPLoginActivity.class, new Intent());
        click(login, R.id.btn_otp);
        // An empty number is rejected before any lookup is made.
        assertEquals("Enter Mobile no.!", ShadowToast.getTextOfLatestToast());
        ((EditText) login.findViewById(R.id.mobile)).setText("9000000000");
        click(login, R.id.btn_otp);
        assertEquals("User not found !", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, login.findViewById(R.id.txt_error).getVisibility());
        // An unknown number shows the error view and sends no code: the log count is still "0".
        assertEquals("0", lastOtp()[1]);
        EditText code = login.findViewById(R.id.fieldVerificationCode);
        code.setText("123456");
        click(login, R.id.buttonVerifyPhone);
        // Verifying before any code was requested is refused, even though the field holds six
        // digits.
        assertEquals("Please get otp first!", ShadowToast.getTextOfLatestToast());

        ((EditText) login.findViewById(R.id.mobile)).setText("9876543210");
        click(login, R.id.btn_otp);
        // Picks a code that is certain to differ from the sent one: "111111" if the real code is
        // "000000", otherwise "000000".
        code.setText(lastOtp()[0].equals("000000") ? "111111" : "000000");
        click(login, R.id.buttonVerifyPhone);
        assertEquals("Invalid code.", code.getError());
        assertNull(prefs().getString("email", null));
        // A wrong code saves nothing to prefs and starts no screen.
        assertNull(shadowOf(login).getNextStartedActivity());
        // The code sent earlier still works after a wrong attempt.
        code.setText(lastOtp()[0]);
        click(login, R.id.buttonVerifyPhone);
        next(login, CatalogueHomeActivity.class);
    }

    @Test
    public void bottomNavigationOpensPrivacyAndTermsPages() throws Exception {
        OTPLoginActivity login = start(OTPLoginActivity.class, new Intent());
        BottomNavigationView navigation = login.findViewById(R.id.navigation);
        // The sales item opens the terms page in WebViewActivity.
        navigation.setSelectedItemId(R.id.sales);
        WebViewActivity page = start(WebViewActivity.class, next(login, WebViewActivity.class));
        assertEquals("file:///android_asset/Terms_Conditions.html",
                shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
        // open throws if an asset is missing, so these two calls check that both pages ship with
        // the app.
        page.getAssets().open("Terms_Conditions.html").close();
        page.getAssets().open("Privacy_Policy.html").close();
        navigation.setSelectedItemId(R.id.status);
        // The privacy route is checked through the intent's "url" extra alone, without starting
        // the page.
        assertEquals("file:///android_asset/Privacy_Policy.html", next(login, WebViewActivity.class).getStringExtra("url"));
    }
}
