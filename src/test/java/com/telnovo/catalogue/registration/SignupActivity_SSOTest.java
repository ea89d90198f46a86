/*
 * Covers sign-up for a Google account that has no user record yet. The home screen's user picture
 * opens the single sign-on login screen, a Google result is fed back by hand, and the login screen
 * must then open the SSO form prefilled with that account's name and email. The success test adds
 * a country, a gallery photo, phone and pin, then checks the user record, the PIN_CODE_MASTER and
 * Users entries, the prefs, that password sign-in fails, and that confirm leads home. The refusal
 * test checks the validation toasts and the another-account button, and pickPhoto is reused by the
 * profile test.
 */
package com.telnovo.catalogue.registration;

import static com.telnovo.catalogue.Screens.idle;
import static com.telnovo.catalogue.Screens.next;
import static com.telnovo.catalogue.Screens.prefs;
import static com.telnovo.catalogue.Screens.read;
import static com.telnovo.catalogue.Screens.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.auth.api.signin.GoogleSignInApi;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.karumi.dexter.DexterActivity;
import com.telnovo.catalogue.R;
import com.telnovo.catalogue.Screens;
import com.telnovo.catalogue.home1.CatalogueHomeActivity;
import com.telnovo.catalogue.login.LoginActivity_Single_Sign_in;
import com.telnovo.catalogue.login.LoginUserModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

@RunWith(RobolectricTestRunner.class)
public class SignupActivity_SSOTest {

    /** Answers the Google account screen that the login screen opened with this account. */
    public static void answerGoogle(Activity login, String email, String name) {
        // The login screen must have started a Google sign-in intent for a result, which is
        // answered with RESULT_OK and the account's email and display name as extras.
        ShadowActivity.IntentForResult google = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(GoogleSignInApi.ACTION_SIGN_IN, google.intent.getAction());
        shadowOf(login).receiveResult(google.intent, Activity.RESULT_OK, new Intent()
                .putExtra(GoogleSignInApi.EXTRA_EMAIL, email).putExtra(GoogleSignInApi.EXTRA_DISPLAY_NAME, name));
        // The second idle runs any work the first pass queued, before the caller looks for the
        // next screen.
        idle();
        idle();
    }

    /** Taps the profile picture, grants the permissions, picks camera (0) or gallery (1) and a picture. */
    static void pickPhoto(Activity screen, int option) throws Exception {
        Screens.freshFileProvider();
        // The camera and storage permissions are granted up front, so the Dexter permission screen
        // finds them granted and the camera-or-gallery choice dialog follows the tap.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        screen.findViewById(R.id.img_profile).performClick();
        start(DexterActivity.class, shadowOf(screen).getNextStartedActivity());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, option, option);
        idle();
        // The screen must start ImagePickerActivity for a result with request code 100 and pass
        // the chosen option as image_picker_option, and the picker is then started with that same
        // intent.
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(100, request.requestCode);
        assertEquals(option, request.intent.getIntExtra("image_picker_option", -1));
        ImagePickerActivity picker = start(ImagePickerActivity.class, request.intent);
        // The picker in turn starts the camera or gallery for a result, and that intent is checked
        // for the matching action below.
        Intent source = shadowOf(picker).getNextStartedActivityForResult().intent;
        File file = new File(screen.getCacheDir(), "face.png");
        // For the camera, the picture is written to the EXTRA_OUTPUT uri the picker supplied. For
        // the gallery, it is written to face.png in the cache directory and returned as a file
        // uri.
        Uri picture = option == 0 ? (Uri) source.getParcelableExtra(MediaStore.EXTRA_OUTPUT) : Uri.fromFile(file);
        try (OutputStream out = option == 0 ? screen.getContentResolver().openOutputStream(picture) : new FileOutputStream(file)) {
            // A 1600 x 1200 PNG is written so that the picker's processing can be measured from
            // its output size.
            Bitmap.createBitmap(1600, 1200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        assertEquals(option == 0 ? MediaStore.ACTION_IMAGE_CAPTURE : Intent.ACTION_PICK, source.getAction());
        // Returning RESULT_OK with the picture's uri must make the picker finish, with the
        // processed picture's uri in the path extra of its result.
        shadowOf(picker).receiveResult(source, Activity.RESULT_OK, new Intent().setData(picture));
        assertTrue(picker.isFinishing());
        Intent result = shadowOf(picker).getResultIntent();
        Bitmap picked;
        try (InputStream in = screen.getContentResolver().openInputStream((Uri) result.getParcelableExtra("path"))) {
            picked = BitmapFactory.decodeStream(in);
        }
        // The processed picture must be square: from the 1600 x 1200 source, the camera path
        // yields 1000 x 1000 and the gallery path 1200 x 1200.
        assertEquals(option == 0 ? 1000 : 1200, picked.getWidth());
        assertEquals(picked.getWidth(), picked.getHeight());
        // The picker's result is forwarded to the screen under request code 100, which is how the
        // screen receives the new picture.
        shadowOf(screen).receiveResult(request.intent, shadowOf(picker).getResultCode(), result);
        idle();
    }

    /** A new Google account, from the home screen's user picture, reaches the sign-up form. */
    private SignupActivity_SSO open() {
        // With no user signed in, the user picture on home must lead to the single sign-on screen,
        // and an account with no record then leads on to the SSO form.
        CatalogueHomeActivity home = start(CatalogueHomeActivity.class, new Intent());
        home.findViewById(R.id.txt_user).performClick();
        LoginActivity_Single_Sign_in login = start(LoginActivity_Single_Sign_in.class, next(home, LoginActivity_Single_Sign_in.class));
        answerGoogle(login, "lee.park@example.com", "Lee Park");
        return start(SignupActivity_SSO.class, next(login, SignupActivity_SSO.class));
    }

    private static void fill(Activity form, String name, String phone, String pin) {
        ((EditText) form.findViewById(R.id.name)).setText(name);
        ((EditText) form.findViewById(R.id.phone_number)).setText(phone);
        ((EditText) form.findViewById(R.id.pinCode)).setText(pin);
    }

    @Test
    public void newGoogleAccountSignsUpWithPhotoAndConfirms() throws Exception {
        SignupActivity_SSO form = open();
        assertEquals("Lee Park", ((EditText) form.findViewById(R.id.name)).getText().toString());
        assertEquals("lee.park@example.com", ((EditText) form.findViewById(R.id.email)).getText().toString());
        MobileSignupActivityTest.assertTermLinks(form);
        MobileSignupActivityTest.pickCountry(form, "Kenya");
        pickPhoto(form, 1);
        fill(form, "Lee Park", "712345678", "00100");
        // Three idle passes let the work queued by the sign-up button, and any work that work
        // queues, finish before the assertions.
        form.findViewById(R.id.sign_up_button).performClick();
        idle();
        idle();
        idle();

        LoginUserModel saved = MobileSignupActivityTest.readUser("lee.park@example.com");
        // Kenya's +254 joined to 712345678 gives +254712345678.
        assertEquals("+254712345678", saved.getMobile());
        assertEquals("Kenya", saved.getCountry());
        assertNotNull(saved.getUserProfileImg());
        // The stored profile image is a uri whose file is not empty, so the picked photo was kept.
        assertTrue(new File(Uri.parse(saved.getUserProfileImg()).getPath()).length() > 0);
        // The pin code entry records the creating email, and the same image uri is stored under
        // Users/<uid>/imageURL for the signed-in account.
        assertEquals("lee.park@example.com", read("PIN_CODE_MASTER/00100/createdBy").getValue());
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        assertEquals(saved.getUserProfileImg(), read("Users/" + uid + "/imageURL").getValue());
        assertEquals("lee.park@example.com", prefs().getString("email", null));
        assertEquals("+254712345678", prefs().getString("mobile", null));
        assertEquals(saved.getUserProfileImg(), prefs().getString("userProfileImg", null));
        // The account opens only through Google, not with a password anyone could know.
        FirebaseAuth.getInstance().signOut();
        // 123456 is the password the profile test uses when it creates a phone account, and here
        // it must not open this account.
        Task<AuthResult> byPassword = FirebaseAuth.getInstance().signInWithEmailAndPassword("lee.park@example.com", "123456");
        idle();
        assertFalse(byPassword.isSuccessful());

        // After an SSO sign-up, the confirm screen's login button leads to the home screen.
        Confirm confirm = start(Confirm.class, next(form, Confirm.class));
        confirm.findViewById(R.id.login).performClick();
        next(confirm, CatalogueHomeActivity.class);
    }

    @Test
    public void emptyFieldsAreRefusedAndAnotherAccountGoesBackToGoogleSignIn() {
        SignupActivity_SSO form = open();
        // Rows are name, phone, pin and the expected toast, and each row fills one more field in
        // the order the form checks them.
        String[][] steps = {{"", "", "", "Enter Name!"}, {"Lee", "", "", "Enter Mobile no.!"},
                {"Lee", "712345678", "", "Enter Pin code no..!"}};
        for (String[] step : steps) {
            fill(form, step[0], step[1], step[2]);
            form.findViewById(R.id.sign_up_button).performClick();
            idle();
            assertEquals(step[3], ShadowToast.getTextOfLatestToast());
        }
        // None of the refused attempts wrote any user record.
        assertNull(read("USER_MASTER").getValue());

        // Choosing another account must return to the single sign-on screen and finish the form.
        form.findViewById(R.id.btn_another_account).performClick();
        idle();
        next(form, LoginActivity_Single_Sign_in.class);
        assertTrue(form.isFinishing());
    }
}
