/*
 * Finishes account registration for a user who arrives with a Google ID token, a name and an email
 * in the launching intent. The screen collects a phone number, a pin code, a country and an
 * optional square profile picture. The country list and the image picker are separate activities
 * whose results come back through onActivityResult under request codes 10 and 100. The sign-up
 * button validates the fields, signs in to Firebase with the token, builds a LoginUserModel and
 * passes it to registerUser. registerUser signs in again, then stores the user, pin code, display
 * name and preferences and opens the confirmation screen. The picture upload and the user writes
 * finish asynchronously, after those preferences are already written.
 */
package com.telnovo.catalogue.registration;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.auth.UserProfileChangeRequest;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.onesignal.OneSignal;
import com.telnovo.catalogue.R;
import com.telnovo.catalogue.app.BaseActivity;
import com.telnovo.catalogue.app.MyApplication;
import com.telnovo.catalogue.company.WebViewActivity;
import com.telnovo.catalogue.country.DisplayCountryListlActivity;
import com.telnovo.catalogue.login.LoginActivity_Single_Sign_in;
import com.telnovo.catalogue.login.LoginUserModel;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

public class SignupActivity_SSO extends BaseActivity implements GoogleApiClient.OnConnectionFailedListener {

    private static final String TAG = SignupActivity_SSO.class.getSimpleName();
    ImageView imgProfile;
    /**
     * Stays null unless the image picker returns a picture, and uploadProfileAndSave uses that
     * null to decide whether to upload anything.
     */
    Uri selectedImageUri;
    /**
     * countryName and currencyCode stay null until a country is picked, and sign-up then falls
     * back to India and the rupee sign; catalogueType is only passed on to the confirmation
     * screen.
     */
    String catalogueType, countryName = null, currencyCode = null;
    private EditText nameEditText, phoneEditText, pinCodeEditText, emailEditText;
    private TextView dialingCodeText;
    private ImageView countryFlagImage;
    private Button signUpButton;
    private FirebaseAuth firebaseAuth;
    private GoogleApiClient googleApiClient;
    private StorageReference storageReference;

    /**
     * Starts the picker in camera mode (option 0) with the crop locked to a 1:1 ratio.
     */
    private void openCamera() {
        Intent intent = new Intent(this, ImagePickerActivity.class);
        intent.putExtra("image_picker_option", 0);

        // setting aspect ratio
        intent.putExtra("lock_aspect_ratio", true);
        intent.putExtra("aspect_ratio_x", 1);
        intent.putExtra("aspect_ratio_Y", 1);

        // setting maximum bitmap width and height
        intent.putExtra("set_bitmap_max_width_height", true);
        // Only the camera path caps the bitmap at 1000 by 1000 pixels; the gallery path sends no
        // size limit.
        intent.putExtra("max_width", 1000);
        intent.putExtra("max_height", 1000);
        // Shares request code 100 with openGallery, so onActivityResult handles both sources the
        // same way.
        startActivityForResult(intent, 100);
    }

    /**
     * Starts the picker in gallery mode (option 1) with the same 1:1 crop as the camera path but
     * no size cap.
     */
    private void openGallery() {
        Intent intent = new Intent(this, ImagePickerActivity.class);
        intent.putExtra("image_picker_option", 1);
        // setting aspect ratio
        intent.putExtra("lock_aspect_ratio", true);
        intent.putExtra("aspect_ratio_x", 1);
        intent.putExtra("aspect_ratio_Y", 1);
        startActivityForResult(intent, 100);
    }

    /**
     * Lets the user choose between camera and gallery
     */
    private void showImagePicker() {
        // Each callback just forwards to the matching launcher, so the chosen source decides which
        // extras the picker gets.
        ImagePickerActivity.showImagePickerOptions(this, new ImagePickerActivity.ImagePickerListener() {
            @Override
            public void onCameraSelected() {
                openCamera();
            }

            @Override
            public void onGallerySelected() {
                openGallery();
            }
        });
    }

    /**
     * Shown when Dexter reports a permanently denied permission; it has no buttons, so it only
     * informs the user.
     */
    private void showPermissionDeniedDialog() {
        new AlertDialog.Builder(this).setTitle(getString(R.string.dialog_permission_title)).setMessage(getString(R.string.dialog_permission_message)).show();
    }

    /**
     * Routes results by request code: 10 is the country list and 100 is the image picker. Any
     * result other than RESULT_OK is ignored, so cancelling either screen leaves the current
     * values unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 10) {
            // The country is applied only when both the flag and the code extras are present; the
            // name and currency are then read from the same bundle.
            if (data.hasExtra("flag") && data.hasExtra("code")) {
                dialingCodeText.setText(data.getExtras().getString("code"));
                countryFlagImage.setBackgroundResource(data.getExtras().getInt("flag"));
                countryName = data.getExtras().getString("name");
                currencyCode = data.getExtras().getString("currency");
            }
        } else if (requestCode == 100 && resultCode == RESULT_OK) {
            // The picker returns the cropped image as a Uri in the "path" extra.
            selectedImageUri = data.getParcelableExtra("path");
            try {
                // The decoded bitmap is discarded; the call only serves as a read check, because
                // an IOException skips loadProfileImage, although selectedImageUri has already
                // been kept.
                MediaStore.Images.Media.getBitmap(getContentResolver(), selectedImageUri);
                loadProfileImage(selectedImageUri.toString());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds the screen, wires the country picker, the legal links and both buttons, and pre-fills
     * the name and email from the intent. All later handlers rely on the fields set here.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_signup_all);
        firebaseAuth = FirebaseAuth.getInstance();
        storageReference = FirebaseStorage.getInstance().getReference();
        // Runs the binding that fills imgProfile and hooks both profile-image views to
        // onProfileImageClick. It must come after setContentView so the views exist.
        ButterKnife.bind(this);
        // Clears the picker's cached images so a picture from an earlier session is not reused.
        ImagePickerActivity.clearCache(this);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        TextView tv = (TextView) toolbar.findViewById(R.id.toolbar_title);
        tv.setText("User Registration");
        catalogueType = getIntent().getStringExtra("catalogueType");
        dialingCodeText = (TextView) findViewById(R.id.dialling_code);
        countryFlagImage = (ImageView) findViewById(R.id.country_img);
        // The Indian flag is shown until a country is picked, which matches the India and rupee
        // defaults used at sign-up.
        countryFlagImage.setBackgroundResource(R.mipmap.flag_in);
        final ProgressBar progressBar = (ProgressBar) findViewById(R.id.progressBar);
        LinearLayout LL = (LinearLayout) findViewById(R.id.linearLayoutCountry);

        LL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(SignupActivity_SSO.this, DisplayCountryListlActivity.class);
                // Request code 10 is what onActivityResult checks to apply the chosen country.
                startActivityForResult(i, 10);
            }
        });

        // This client is used only by the other-account button, to sign out of Google sign-in;
        // connection failures reach onConnectionFailed.
        googleApiClient = ((MyApplication) this.getApplication()).createApiClient(this, this);
        getSupportActionBar().setDisplayShowTitleEnabled(false);


        // Opens the bundled terms page in WebViewActivity; the privacy span below does the same
        // with the privacy page.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent i = new Intent(getApplicationContext(), WebViewActivity.class);
                i.putExtra("url", "file:///android_asset/Terms_Conditions.html");
                startActivity(i);
            }


            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
            }
        };
        ClickableSpan clickableSpanPrivacyPolicy = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent i = new Intent(getApplicationContext(), WebViewActivity.class);
                i.putExtra("url", "file:///android_asset/Privacy_Policy.html");
                startActivity(i);
            }


            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
            }
        };

        SpannableString str = new SpannableString(
                "By clicking Register, you agree to our terms and services "
                        + "and that you have read privacy policy");
        // The offsets are character indices into the sentence above: 39 to 57 covers exactly
        // "terms and services". They must be recounted if the text changes.
        str.setSpan(clickableSpan, 39, 57,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The sentence is 95 characters long, so 80 to 95 runs from the space before "privacy
        // policy" to the end.
        str.setSpan(clickableSpanPrivacyPolicy, 80, 95,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView termsConditionTV = (TextView) findViewById(R.id.term);
        termsConditionTV.setText(str);
        // Without LinkMovementMethod the TextView would draw the spans but never deliver their
        // clicks.
        termsConditionTV.setMovementMethod(LinkMovementMethod.getInstance());


        nameEditText = (EditText) findViewById(R.id.name);
        phoneEditText = (EditText) findViewById(R.id.phone_number);
        pinCodeEditText = (EditText) findViewById(R.id.pinCode);
        emailEditText = (EditText) findViewById(R.id.email);

        Button anotherAccountButton = (Button) findViewById(R.id.btn_another_account);
        signUpButton = (Button) findViewById(R.id.sign_up_button);
        nameEditText.setText(getIntent().getStringExtra("name"));
        emailEditText.setText(getIntent().getStringExtra("email"));
        // The email comes from the Google account in the intent and is locked, because it becomes
        // the USER_MASTER key and the stored email.
        emailEditText.setEnabled(false);

        anotherAccountButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Signs out of Firebase and then of Google sign-in, and goes back to the login
                // screen only once the Google sign-out reports a result, so the user can pick a
                // different account there.
                firebaseAuth.signOut();
                com.google.android.gms.auth.api.Auth.GoogleSignInApi.signOut(googleApiClient).setResultCallback(new ResultCallback<Status>() {
                    @Override
                    public void onResult(Status status) {
                        Intent i = new Intent(SignupActivity_SSO.this, LoginActivity_Single_Sign_in.class);
                        startActivity(i);
                        finish();
                    }
                });
            }
        });


        signUpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All inputs are trimmed, so a field holding only spaces fails the empty checks
                // below.
                final String name = nameEditText.getText().toString().trim();
                final String phoneNo = phoneEditText.getText().toString().trim();
                final String pinCodeNo = pinCodeEditText.getText().toString().trim();
                final String existingEmail = emailEditText.getText().toString().trim();

                // The checks run in the order name, phone, pin code, and each returns on the first
                // empty field. The phone number and pin code are only checked for emptiness, not
                // for format.
                if (TextUtils.isEmpty(name)) {
                    Toast.makeText(getApplicationContext(), "Enter Name!", Toast.LENGTH_SHORT).show();
                    nameEditText.setError("Enter Name!");
                    nameEditText.requestFocus(name.length());
                    return;
                }
                if (TextUtils.isEmpty(phoneNo)) {
                    Toast.makeText(getApplicationContext(), "Enter Mobile no.!", Toast.LENGTH_SHORT).show();
                    phoneEditText.setError("Enter Mobile no.!");
                    phoneEditText.requestFocus(name.length());
                    return;
                }
                if (TextUtils.isEmpty(pinCodeNo)) {
                    pinCodeEditText.setError("Enter Pin code no..!");
                    pinCodeEditText.requestFocus(pinCodeNo.length());
                    Toast.makeText(getApplicationContext(), "Enter Pin code no..!", Toast.LENGTH_SHORT).show();
                    return;
                }

                //hide Key Bord
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(signUpButton.getWindowToken(), 0);
                progressBar.setVisibility(View.VISIBLE);
                // Disabling the button stops a second tap from starting another sign-in; it is
                // enabled again only on failure.
                signUpButton.setEnabled(false);
                // Signs in with the Google ID token from the launching intent. The callback is
                // tied to this activity, so it is dropped if the activity stops first.
                firebaseAuth.signInWithCredential(GoogleAuthProvider.getCredential(getIntent().getStringExtra("idToken"), null)).addOnCompleteListener(SignupActivity_SSO.this, new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(Task<AuthResult> task) {
                        // On failure the exception text is shown and the form is unlocked so the
                        // user can retry.
                        if (!task.isSuccessful()) {
                            // there was an error
                            // Display Error message
                            Toast.makeText(SignupActivity_SSO.this, "Authentication failed." +
                                    task.getException(), Toast.LENGTH_SHORT).show();
                            progressBar.setVisibility(View.GONE);
                            signUpButton.setEnabled(true);
                        } else {
                            final LoginUserModel user = new LoginUserModel();
                            user.setName(name);
                            user.setEmail(existingEmail);
                            // The mobile number is the dialing-code text followed by the typed
                            // number, for example "+91" and "9876543210" give "+919876543210".
                            user.setMobile(dialingCodeText.getText().toString() + phoneNo);
                            user.setPinCode(pinCodeNo);
                            user.setAdminRole("N");
                            user.setStatus("Y");


                            // With no country chosen, the record says India, which matches the
                            // default flag.
                            if (countryName == null) {
                                user.setCountry("India");
                            } else {
                                user.setCountry(countryName);
                            }
                            user.setCountryCode(dialingCodeText.getText().toString());
                            // Country code and dialing code both take the same dialing-code text.
                            user.setDialingCode(dialingCodeText.getText().toString());
                            // currencyCode is null until a country is picked, so the rupee sign is
                            // the default.
                            if (currencyCode == null) {
                                user.setCurrency("₹");
                            } else {
                                user.setCurrency(currencyCode);
                            }

                            user.setCreatedDate(BaseActivity.currentDate());

                            user.setLanguage("en");
                            // getCurrentUser is non-null here because this branch runs only after
                            // a successful sign-in.
                            user.setUid(firebaseAuth.getCurrentUser().getUid());
                            // ANDROID_ID identifies the device for this app's signing key and
                            // user.
                            user.setDeviceID(android.provider.Settings.Secure.getString(getApplicationContext().getContentResolver(),
                                    Settings.Secure.ANDROID_ID));
                            // Stores the OneSignal push user id so notifications can target this
                            // device.
                            user.setPlayerId(OneSignal.getDeviceState().getUserId());


                            registerUser(user);


                        }
                    }
                });
            }
        });


    }

    /**
     * Handling profile image upload action
     * Called when profile image/upload button is clicked
     */
    void onProfileImageClick() {

        //Show Camera and Storage Permission Dialog

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            // On Android 6 and later, write and then read storage access are requested one at a
            // time before Dexter runs. The Dexter check below does not wait for these dialogs.
            if (checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
            }
        }

        //Check Permission for local file storage
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(android.Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
            }
        }

        // Dexter checks camera and write-storage together. The picker opens only if both are
        // granted, and a permanent denial shows the settings dialog instead.
        Dexter.withActivity(this)
                .withPermissions(
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        // check if all permissions are granted
                        if (report.areAllPermissionsGranted()) {
                            showImagePicker();
                        }

                        // check for permanent denial of any permission
                        if (report.isAnyPermissionPermanentlyDenied()) {
                            // show permission alert dialog
                            showPermissionDeniedDialog();
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // Continues straight to the system prompt without showing any rationale.
                        token.continuePermissionRequest();
                    }
                }).check();

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Sets the Firebase display name to the registered name; only success is logged, and a failure
     * is silently ignored.
     */
    private void updateUserProfile(String name) {
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        UserProfileChangeRequest.Builder profileBuilder = new UserProfileChangeRequest.Builder();
        profileBuilder.setDisplayName(name);
        user.updateProfile(profileBuilder.build())
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {


                        if (task.isSuccessful()) {
                            Log.d(TAG, "User profile updated.");
                        }
                    }
                });
    }

    /**
     * Glide loads the picture into imgProfile, which is bound from the layout by the binding
     * class.
     */
    private void loadProfileImage(String str) {
        Log.d(TAG, "Image cache path: " + str);
        com.bumptech.glide.Glide.with(this).load(str).into(imgProfile);

        // Replaces any colour filter with a transparent one so the loaded photo is not tinted.
        imgProfile.setColorFilter(ContextCompat.getColor(this, android.R.color.transparent));
    }

    /**
     * Signs in again with the same ID token and, on success, starts every write for the new
     * account. Nothing runs if this second sign-in fails.
     */
    private void registerUser(final LoginUserModel user) {
        firebaseAuth.signInWithCredential(GoogleAuthProvider.getCredential(getIntent().getStringExtra("idToken"), null)).addOnCompleteListener(SignupActivity_SSO.this, new OnCompleteListener<AuthResult>() {
            @Override
            public void onComplete(Task<AuthResult> task) {
                // uploadProfileAndSave returns before its writes finish, so the steps after it run
                // at the same time as the upload and the USER_MASTER write.
                if (task.isSuccessful()) {
                    //upload profile if exists
                    uploadProfileAndSave(user);
                    //Save to pinCode
                    DatabaseReference databaseReferencePinCode = FirebaseDatabase.getInstance().getReference("PIN_CODE_MASTER");
                    // A push key is generated only to fill the pinCodeId field. The record itself
                    // is stored under the pin code, so a later registration with the same pin code
                    // overwrites it.
                    String pinCodeId = databaseReferencePinCode.push().getKey();
                    PinCodeModel pinCodeModel = new PinCodeModel();
                    pinCodeModel.setPinCodeId(pinCodeId);
                    pinCodeModel.setPinCode(user.getPinCode());
                    pinCodeModel.setCreatedDate(BaseActivity.currentDate());
                    pinCodeModel.setCreatedBy(firebaseAuth.getCurrentUser().getEmail());
                    databaseReferencePinCode.child(user.getPinCode()).setValue(pinCodeModel);

                    // Runs after sign-in, so the current user in updateUserProfile is present.
                    updateUserProfile(user.getName());
                    //write in pref
                    SharedPreferences sharedPref = getSharedPreferences("MyPrefs", MODE_PRIVATE);
                    // Caches the profile under "MyPrefs" for other screens. Society, city and
                    // office location are stored as the model holds them, since this screen never
                    // sets them.
                    final SharedPreferences.Editor editor = sharedPref.edit();
                    editor.putString("admin", user.getAdminRole());
                    editor.putString("society", user.getSociety());
                    editor.putString("city", user.getCity());
                    editor.putString("pinCode", user.getPinCode());
                    editor.putString("officeLocation", user.getOfficeLocation());
                    editor.putString("mobile", user.getMobile());
                    editor.putString("phoneNo", user.getMobile());
                    editor.putString("name", user.getName());
                    editor.putString("email", user.getEmail());
                    editor.putString("language", user.getLanguage());
                    editor.putString("currency", user.getCurrency());
                    editor.putString("playerId", user.getPlayerId());
                    // This runs before any upload finishes, so it stores the model's image value
                    // at this moment; the upload callback later rewrites this key with the
                    // download URL.
                    editor.putString("userProfileImg", user.getUserProfileImg());
                    editor.putString("countryCode", user.getCountryCode());
                    // dialingCode is saved from the country code, which holds the same
                    // dialing-code text.
                    editor.putString("dialingCode", user.getCountryCode());
                    editor.putString("countyName", user.getCountry());
                    // commit writes synchronously, so the values are on disk before the
                    // confirmation screen starts.
                    editor.commit();
                    // The confirmation screen opens without waiting for the database writes or the
                    // image upload.
                    Intent i = new Intent(SignupActivity_SSO.this, Confirm.class);
                    i.putExtra("catalogueType", catalogueType);
                    i.putExtra("Message", "Thanks for Registration");
                    startActivity(i);
                }
            }
        });
    }

    /**
     * Writes the user to USER_MASTER and the chat profile to Users. When a picture was picked, it
     * is uploaded first so its download URL can go into both records.
     */
    private void uploadProfileAndSave(final LoginUserModel user) {
        final DatabaseReference databaseReferenceUsers = FirebaseDatabase.getInstance().getReference("USER_MASTER");
        // With no picture, both records are written at once with "default" as the image URL.
        if (selectedImageUri != null) {
            final ProgressDialog progressDialog = new ProgressDialog(this);
            progressDialog.setTitle("Uploading");
            progressDialog.show();

            // store image in FireStorage
            final StorageReference ref = storageReference.child("USER_MASTER/" + firebaseAuth.getCurrentUser().getUid() + "." + getFileExtension(selectedImageUri));
            // The file is stored as USER_MASTER/<uid>.<ext>, so each user keeps one picture per
            // extension and a re-upload replaces it.
            ref.putFile(selectedImageUri)
                    .continueWithTask(new Continuation<UploadTask.TaskSnapshot, Task<Uri>>() {
                        @Override
                        public Task<Uri> then(Task<UploadTask.TaskSnapshot> task) throws Exception {
                            // Rethrowing the failure makes the chained task fail, so the complete
                            // listener takes its else branch and the failure listener also fires.
                            if (!task.isSuccessful()) {
                                throw task.getException();
                            }
                            // Continue with the task to get the download URL
                            return ref.getDownloadUrl();
                        }
                    })
                    .addOnCompleteListener(new OnCompleteListener<Uri>() {
                        @Override
                        public void onComplete(Task<Uri> task) {
                            // The dialog is dismissed only on success or in the failure listener,
                            // so every outcome closes it.
                            if (task.isSuccessful()) {
                                progressDialog.dismiss();
                                Uri downloadUri = task.getResult();
                                System.out.println("Upload " + downloadUri);
                                if (downloadUri != null) {
                                    String imageURL = downloadUri.toString();
                                    user.setUserProfileImg(imageURL);
                                    databaseReferenceUsers.child(user.getEmail().replace(".", "")).setValue(user);
                                    saveUserToDatabase(user.getName(), user.getEmail(), imageURL);
                                    // Rewrites the cached image key that registerUser stored
                                    // before the upload finished.
                                    getSharedPreferences("MyPrefs", MODE_PRIVATE).edit().putString("userProfileImg", imageURL).commit();
                                }
                            } else {
                                // If the upload or the URL lookup fails, the user is still saved,
                                // with "default" as the image.
                                saveUserToDatabase(user.getName(), user.getEmail(), "default");
                                databaseReferenceUsers.child(user.getEmail().replace(".", "")).setValue(user);
                            }
                        }
                    })
                    .addOnFailureListener(new OnFailureListener() {
                        // Only shows the error; the else branch of the complete listener has
                        // already saved the user without a picture.
                        @Override
                        public void onFailure(Exception exception) {
                            progressDialog.dismiss();
                            Toast.makeText(getApplicationContext(), exception.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    });
        } else {
            saveUserToDatabase(user.getName(), user.getEmail(), "default");
            databaseReferenceUsers.child(user.getEmail().replace(".", "")).setValue(user);
        }
    }


    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        // Failures of the Google API client are only logged.
        Log.d("uu", "onConnectionFailed:" + connectionResult);
    }

    /**
     * Maps the content type of the Uri to a file extension, for example "image/jpeg" gives "jpg".
     */
    public String getFileExtension(Uri uri) {
        ContentResolver contentResolver = getContentResolver();
        MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
        return mimeTypeMap.getExtensionFromMimeType(contentResolver.getType(uri));
    }

    /**
     * Creates the chat profile at Users/<uid> with the status offline, an empty bio and the role
     * "U".
     */
    private void saveUserToDatabase(String name, String email, String imageURL) {
        String userid = firebaseAuth.getCurrentUser().getUid();

        DatabaseReference userRef = FirebaseDatabase.getInstance()
                .getReference("Users")
                .child(userid);

        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("id", userid);
        hashMap.put("username", name);
        hashMap.put("imageURL", imageURL);
        hashMap.put("status", "offline");
        hashMap.put("bio", "");
        // The search field is the lowercased name, for example "Asha Rao" becomes "asha rao", so
        // name lookups can ignore case.
        hashMap.put("search", name.toLowerCase());
        hashMap.put("role", "U");

        // The "chat" flag is set to "Y" only after this write succeeds; on failure it is left as
        // it was.
        userRef.setValue(hashMap).addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> task) {
                if (task.isSuccessful()) {
                    SharedPreferences sharedPref = getSharedPreferences("MyPrefs", SignupActivity_SSO.this.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPref.edit();
                    editor.putString("chat", "Y");
                    editor.commit();
                }
            }
        });


    }
}
