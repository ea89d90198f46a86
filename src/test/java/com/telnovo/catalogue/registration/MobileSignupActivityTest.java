/*
 * Drives the phone sign-up form under Robolectric, opening it from the OTP login screen's mobile
 * button with a createService action and a Meal catalogue type. The success test picks a country
 * and fills the form. It then enters the code that lastOtp()[0] returns, and checks the stored
 * user record, the prefs, and that the confirm screen forwards the catalogue type. The refusal
 * test walks the validation toasts in order and checks that a taken number or email sends nothing
 * and writes nothing. pickCountry, assertTermLinks and readUser are reused by the SSO and profile
 * tests.
 */
package com.telnovo.catalogue.registration;

import static com.telnovo.catalogue.Screens.idle;
import static com.telnovo.catalogue.Screens.next;
import static com.telnovo.catalogue.Screens.prefs;
import static com.telnovo.catalogue.Screens.read;
import static com.telnovo.catalogue.Screens.start;
import static com.telnovo.catalogue.Screens.tap;

import static com.telnovo.catalogue.login.OTPLoginActivityTest.lastOtp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telnovo.catalogue.R;
import com.telnovo.catalogue.company.WebViewActivity;
import com.telnovo.catalogue.catalogue.CreateServiceActivity;
import com.telnovo.catalogue.country.DisplayCountryListlActivity;
import com.telnovo.catalogue.login.LoginUserModel;
import com.telnovo.catalogue.login.OTPLoginActivity;
import com.telnovo.catalogue.login.OTPLoginActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MobileSignupActivityTest {

    /** Opens the caller's country picker, searches it and taps the first row it shows. */
    static void pickCountry(Activity caller, String search) throws InterruptedException {
        caller.findViewById(R.id.linearLayoutCountry).performClick();
        // The country row must start the picker for a result with request code 10, and the picker
        // is then started by hand with that same intent.
        ShadowActivity.IntentForResult request = shadowOf(caller).getNextStartedActivityForResult();
        assertEquals(10, request.requestCode);
        DisplayCountryListlActivity picker = start(DisplayCountryListlActivity.class, request.intent);
        RecyclerView list = picker.findViewById(R.id.note_recycler_view);
        // The unfiltered row count is taken before typing, so the loop below can tell when the
        // search filter has been applied.
        int all = list.getAdapter().getItemCount();
        ((EditText) picker.findViewById(R.id.search_country)).setText(search);
        // Waits at most 100 rounds of 10 ms, about one second, for the count to change; if it
        // never changes, the loop simply ends and the first unfiltered row is tapped.
        for (int i = 0; i < 100 && list.getAdapter().getItemCount() == all; i++) {
            Thread.sleep(10);
            idle();
        }
        idle();
        View row = list.getChildAt(0);
        tap(list, row);
        assertTrue(picker.isFinishing());
        // Tapping a row must finish the picker, and its result code and intent are handed back to
        // the caller by hand through receiveResult.
        shadowOf(caller).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idle();
    }

    /** Taps the two links in the screen's terms text; each opens its asset page. */
    static void assertTermLinks(Activity activity) {
        TextView term = activity.findViewById(R.id.term);
        ClickableSpan[] links = ((Spanned) term.getText()).getSpans(0, term.getText().length(), ClickableSpan.class);
        String[] pages = {"Terms_Conditions.html", "Privacy_Policy.html"};
        for (int i = 0; i < 2; i++) {
            links[i].onClick(term);
            assertEquals("file:///android_asset/" + pages[i], next(activity, WebViewActivity.class).getStringExtra("url"));
        }
    }

    static LoginUserModel readUser(String email) {
        return read("USER_MASTER/" + email.replace(".", "")).getValue(LoginUserModel.class);
    }

    /** The sign-up form as the login screen's "mobile" button opens it. */
    private MobileSignupActivity open() {
        // The action and catalogue type given here are what the confirm step is later checked to
        // pass on.
        OTPLoginActivity login = start(OTPLoginActivity.class,
                new Intent().putExtra("action", "createService").putExtra("catalogueType", "Meal"));
        login.findViewById(R.id.btn_mobile).performClick();
        return start(MobileSignupActivity.class, next(login, MobileSignupActivity.class));
    }

    private static void fill(Activity form, String name, String email, String pin, String mobile) {
        ((EditText) form.findViewById(R.id.name)).setText(name);
        ((EditText) form.findViewById(R.id.email)).setText(email);
        ((EditText) form.findViewById(R.id.pinCode)).setText(pin);
        ((EditText) form.findViewById(R.id.mobile)).setText(mobile);
    }

    @Test
    public void signsUpByPhoneAndConfirmGoesOnToCreateService() throws Exception {
        MobileSignupActivity form = open();
        assertTermLinks(form);
        pickCountry(form, "Nepal");
        // Picking Nepal must set the form's dialling code to +977.
        assertEquals("+977", ((TextView) form.findViewById(R.id.dialling_code)).getText().toString());
        fill(form, "Maya", "maya@example.com", "44600", "9812345678");
        Spinner currency = form.findViewById(R.id.spinner_currency);
        // Selects the entry whose text is Nepal-Rs; the saved record later holds only Rs, the part
        // after the dash.
        for (int i = 0; i < currency.getCount(); i++) {
            if ("Nepal-Rs".equals(currency.getItemAtPosition(i))) {
                currency.setSelection(i);
            }
        }
        // Requesting the OTP must leave a code that lastOtp()[0] returns; typing it into the
        // verification field and verifying completes the sign-up.
        form.findViewById(R.id.btn_otp).performClick();
        idle();
        ((EditText) form.findViewById(R.id.fieldVerificationCode)).setText(lastOtp()[0]);
        form.findViewById(R.id.buttonVerifyPhone).performClick();
        idle();

        LoginUserModel saved = readUser("maya@example.com");
        assertEquals("Maya", saved.getName());
        // The stored mobile is the dialling code joined to the typed number, +977 + 9812345678 =
        // +9779812345678, and the same value goes to the mobile and phoneNo prefs.
        assertEquals("+9779812345678", saved.getMobile());
        assertEquals("44600", saved.getPinCode());
        assertEquals("Nepal", saved.getCountry());
        assertEquals("Rs", saved.getCurrency());
        // A phone sign-up is stored with admin role N.
        assertEquals("N", saved.getAdminRole());
        assertEquals("maya@example.com", prefs().getString("email", null));
        assertEquals("+9779812345678", prefs().getString("mobile", null));
        assertEquals("+9779812345678", prefs().getString("phoneNo", null));
        assertEquals("+977", prefs().getString("dialingCode", null));
        assertEquals("Nepal", prefs().getString("countyName", null));

        // The form must have started the confirm screen, and its login button must start
        // CreateServiceActivity carrying the Meal type given in open().
        Confirm confirm = start(Confirm.class, next(form, Confirm.class));
        confirm.findViewById(R.id.login).performClick();
        assertEquals("Meal", next(confirm, CreateServiceActivity.class).getStringExtra("catalogueType"));
    }

    @Test
    public void emptyFieldsAndARegisteredNumberSendNoOtp() {
        // Stores a user with this email and number before the form opens, so that both of them
        // count as taken.
        OTPLoginActivityTest.seedUser("ravi@example.com", "+919876543210");
        MobileSignupActivity form = open();
        // Each row is name, email, pin, mobile and the expected toast, and each row fills one more
        // field, so the toasts show the order of the checks, with the currency spinner last.
        String[][] steps = {
                {"", "", "", "", "Enter Name!"},
                {"Ravi", "", "", "", "Enter email address!"},
                {"Ravi", "r@example.com", "", "", "Enter Pin code no..!"},
                {"Ravi", "r@example.com", "560001", "", "Enter Mobile number!"},
                {"Ravi", "r@example.com", "560001", "9876543210", "Select Your Currency!"}};
        for (String[] step : steps) {
            fill(form, step[0], step[1], step[2], step[3]);
            form.findViewById(R.id.btn_otp).performClick();
            idle();
            assertEquals(step[4], ShadowToast.getTextOfLatestToast());
        }
        ((Spinner) form.findViewById(R.id.spinner_currency)).setSelection(1);
        form.findViewById(R.id.btn_otp).performClick();
        idle();
        // With a currency chosen, every field passes, but the mobile field holds the seeded user's
        // number without its +91. The form must show its error text and keep the OTP button
        // enabled, and the second entry of lastOtp staying "0" is taken as no OTP sent.
        assertEquals(View.VISIBLE, form.findViewById(R.id.txt_error).getVisibility());
        assertTrue(form.findViewById(R.id.btn_otp).isEnabled());
        assertEquals("0", lastOtp()[1]);
        // A new number with an email that is already registered would overwrite that user.
        fill(form, "Ravi", "ravi@example.com", "560001", "9812345678");
        form.findViewById(R.id.btn_otp).performClick();
        idle();
        assertEquals("Email already registered!", ShadowToast.getTextOfLatestToast());
        assertEquals("0", lastOtp()[1]);
        // The existing record keeps its original mobile, so the refused attempt wrote nothing.
        assertEquals("+919876543210", readUser("ravi@example.com").getMobile());
    }
}
