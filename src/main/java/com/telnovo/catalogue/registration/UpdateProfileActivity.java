/*
 * Profile editing screen: reads the signed-in user's details from the "MyPrefs" shared
 * preferences, shows them in a form, and writes confirmed changes to the Firebase Realtime
 * Database under USER_MASTER, keyed by the user's email. onCreate loads the stored values into
 * fields, then initForm fills the views, splits the dialling code off the stored mobile number and
 * downloads any stored profile image from Firebase Storage. The country picker and the image
 * picker report back through onActivityResult, which replaces the country, currency and imageUri
 * fields. The update button checks the input and opens a confirm dialog; confirming calls
 * saveProfile, which writes the database, uploads a newly picked image first if there is one, then
 * rewrites "MyPrefs" and closes the screen. The toolbar logout signs out of Firebase and Google
 * and clears "MyPrefs".
 */
package com.telnovo.catalogue.registration;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;
import com.google.firebase.storage.StorageTask;
import com.google.firebase.storage.FileDownloadTask;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.telnovo.catalogue.R;
import com.telnovo.catalogue.app.BaseActivity;
import com.telnovo.catalogue.app.MyApplication;
import com.telnovo.catalogue.company.WebViewActivity;
import com.telnovo.catalogue.country.CountyModel;
import com.telnovo.catalogue.country.DisplayCountryListlActivity;
import com.telnovo.catalogue.home1.CatalogueHomeActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UpdateProfileActivity extends BaseActivity implements GoogleApiClient.OnConnectionFailedListener {
    /**
     * Log tag built from the class's simple name; loadProfileImage logs the picked image's
     * location under it.
     */
    private static final String TAG = UpdateProfileActivity.class.getSimpleName();
    /**
     * Stored pin code read from "MyPrefs" in onCreate and shown in pinInput by initForm. The
     * update click reads the field's text into a local of the same name, so the value saved is
     * always what is on screen, never this field.
     */
    String pinCode;
    /**
     * Stored mobile number as kept in "MyPrefs", where saveProfile writes dialling code plus
     * digits. initForm overwrites it with the digits alone when the stored code is a prefix, e.g.
     * "+919876543210" becomes "9876543210".
     */
    String mobileNumber;
    /**
     * Read from "MyPrefs" in onCreate and replaced by the country picker's result.
     */
    String country = null;
    /**
     * Currency symbol from "MyPrefs", replaced by the country picker's "currency" extra.
     * saveProfile writes it to the database only when it is non-null, but always puts it back into
     * "MyPrefs".
     */
    String currency = null;
    /**
     * Stored display name, copied into nameInput by initForm.
     */
    String userName;
    /**
     * Stored email. initForm shows it in the disabled email field, and saveProfile derives the
     * database key from it, so a save with no stored email throws NullPointerException at the
     * replace call there.
     */
    String userEmail;
    /**
     * Toolbar text view whose click runs the sign-out sequence set up in onCreate.
     */
    TextView logoutView;
    @BindView(R.id.img_profile)
    ImageView imgProfile;
    /**
     * Form fields found by initForm; their trimmed text at click time is what the update button
     * passes on, not the stored fields above.
     */
    private EditText nameInput;
    private EditText phoneInput;
    private EditText pinInput;
    /**
     * Shows the selected dialling code such as "+91". It is the only source of the code on save:
     * the update click reads its text, and both initForm and the country picker result set it.
     */
    private TextView diallingCodeView;
    /**
     * Flag view. onCreate sets its background to flag_in, then initForm replaces it from the
     * stored code, and the picker result replaces it from the "flag" extra.
     */
    private ImageView countryImage;
    private EditText emailInput;
    /**
     * Disabled while a save is pending; the confirm dialog's cancel paths and saveProfile's upload
     * failure listener enable it again.
     */
    private Button updateButton;
    /**
     * Dialling code read from "MyPrefs" under "countryCode"; initForm uses it as the key into its
     * code map. The update click declares a local of the same name taken from diallingCodeView,
     * and that local is what reaches saveProfile.
     */
    String countryCode;
    /**
     * Made visible by the update click and hidden again when the confirm dialog is cancelled or
     * the upload fails.
     */
    private ProgressBar progressBar;
    /**
     * Firebase auth instance. Logout signs it out, and saveProfile names the uploaded image after
     * the current user's uid, so a save with a new image needs a signed-in user, or getUid is
     * called on null.
     */
    private FirebaseAuth auth;
    /**
     * Created in onCreate through MyApplication; only the logout handler uses it, for the Google
     * sign-out call.
     */
    private GoogleApiClient googleApiClient;
    /**
     * Root reference of the default Firebase Storage bucket, set in onCreate and again at the
     * start of saveProfile; the uploaded image's path is built under it.
     */
    private StorageReference storageRef;
    /**
     * Points at the USER_MASTER node once saveProfile runs. The upload completion callback reuses
     * it together with userKey, and saveProfile assigns both before the upload starts, so they are
     * set when the callback fires.
     */
    private DatabaseReference userRef;
    String userKey;

    /**
     * Uri of the cropped image returned by the picker, null until a pick arrives. Non-null sends
     * saveProfile down its upload path; initForm only downloads the stored image while it is still
     * null.
     */
    Uri imageUri;
    /**
     * Storage URL of the current profile image from "MyPrefs". initForm resolves it with
     * getReferenceFromUrl to download the picture; when no new image is picked, saveProfile writes
     * it back to "MyPrefs" unchanged.
     */
    String profileImageUrl = null;

    /**
     * Gallery pick with a locked 1:1 crop. Unlike launchCameraPicker, it sets no maximum width or height,
     * so gallery images are not capped at 1000 pixels.
     */
    private void launchGalleryPicker() {
        // The option value 1 here and 0 in launchCameraPicker is what tells the two launches
        // apart; apart from that, only the size cap added by the camera launch differs.
        Intent intent = new Intent(this, ImagePickerActivity.class);
        intent.putExtra("image_picker_option", 1);

        // setting aspect ratio
        intent.putExtra("lock_aspect_ratio", true);
        intent.putExtra("aspect_ratio_x", 1);
        intent.putExtra("aspect_ratio_Y", 1);

        // Request code 100 is the one onActivityResult treats as an image result, shared with
        // launchCameraPicker.
        startActivityForResult(intent, 100);
    }

    /**
     * Shows a dialog explaining that the required permissions were denied.
     */
    private void showPermissionDeniedDialog() {
        // Title and message come from string resources. No buttons are set, so the user leaves the
        // dialog with back or a tap outside it, and nothing else happens afterwards.
        AlertDialog.Builder builder = new AlertDialog.Builder(UpdateProfileActivity.this);
        builder.setTitle(getString(R.string.dialog_permission_title));
        builder.setMessage(getString(R.string.dialog_permission_message));
        builder.show();
    }

    private void showImagePickerDialog() {
        // Delegates to ImagePickerActivity's option chooser and routes its two callbacks to the
        // launch methods. It is reached only from onProfileImageClick, after Dexter reports every
        // requested permission as granted.
        ImagePickerActivity.showImagePickerOptions(UpdateProfileActivity.this, new ImagePickerActivity.ImagePickerListener() {
            @Override
            public void onGallerySelected() {
                launchGalleryPicker();
            }

            @Override
            public void onCameraSelected() {
                launchCameraPicker();
            }
        });
    }

    /**
     * Launches the camera picker; the result comes back to onActivityResult.
     */
    private void launchCameraPicker() {
        // The extras match launchGalleryPicker's except for option 0 and the 1000 by 1000 limit
        // added below.
        Intent intent = new Intent(UpdateProfileActivity.this, ImagePickerActivity.class);
        intent.putExtra("image_picker_option", 0);

        // setting aspect ratio
        intent.putExtra("lock_aspect_ratio", true);
        intent.putExtra("aspect_ratio_x", 1);
        intent.putExtra("aspect_ratio_Y", 1);

        // setting maximum bitmap width and height
        intent.putExtra("set_bitmap_max_width_height", true);
        intent.putExtra("max_width", 1000);
        intent.putExtra("max_height", 1000);
        // Same request code 100 as the gallery launch, so onActivityResult treats camera and
        // gallery results alike.
        startActivityForResult(intent, 100);
    }

    /**
     * Two result sources arrive here. Request code 10 is the country list started from the country
     * row in onCreate. Request code 100 is the image picker, used by both launchGalleryPicker and
     * launchCameraPicker. Any other code, or a result other than RESULT_OK, is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Country result: both "flag" and "code" must be present, or the whole result is ignored.
        // "name" and "currency" are then read without a check, so a missing key sets that field to
        // null, which saveProfile then writes.
        if (resultCode == android.app.Activity.RESULT_OK && requestCode == 10) {
            if (data.hasExtra("flag") && data.hasExtra("code")) {
                // The code text set here is what the update click later reads from
                // diallingCodeView, so picking a country changes the dialling code that gets
                // saved.
                diallingCodeView.setText(data.getExtras().getString("code"));
                countryImage.setBackgroundResource(data.getExtras().getInt("flag"));
                // country and currency are replaced here. If the user never picks a country, both
                // keep the values read from "MyPrefs" in onCreate, so saveProfile writes them back
                // unchanged.
                country = data.getExtras().getString("name");
                currency = data.getExtras().getString("currency");
                String abv = data.getExtras().getString("abv");
                String string = diallingCodeView.getText().toString().trim();
            }
        } else if (requestCode == 100 && resultCode == android.app.Activity.RESULT_OK) {
            // The picker returns the image location in the "path" extra. imageUri is assigned
            // before the read below, so even if that read fails, the next save still takes
            // saveProfile's upload path with this uri.
            imageUri = data.getParcelableExtra("path");

            try {
                // getBitmap opens and decodes the whole image. When it throws IOException, the
                // catch only prints the trace and loadProfileImage is skipped, so the previous
                // picture stays on screen.
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);
                // loading profile image from local cache
                loadProfileImage(imageUri.toString());

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters in onCreate: the layout is set before ButterKnife.bind and every
        // findViewById, the preferences are read into fields before initForm, and initForm runs
        // last because it consumes them.
        setContentView(R.layout.update_profile_activity);
        auth = FirebaseAuth.getInstance();
        storageRef = FirebaseStorage.getInstance().getReference();
        // Binds imgProfile and the @OnClick handler; this must follow setContentView, and must
        // come before initForm, which sets imgProfile's image.
        ButterKnife.bind(this);

        ImagePickerActivity.clearCache(this);
        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Making the toolbar the action bar is what lets getSupportActionBar further down return
        // it and hide its default title.
        setSupportActionBar(toolbar);

        TextView title = (TextView) toolbar.findViewById(R.id.toolbar_title);
        title.setText("My Profile");

        logoutView = (TextView) toolbar.findViewById(R.id.toolbar_logout);
        logoutView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Firebase sign-out happens at once; the Google sign-out is asynchronous, and only
                // its callback clears the preferences and leaves the screen.
                auth.signOut();

                // Google sign out, then clear the stored profile and go home
                com.google.android.gms.auth.api.Auth.GoogleSignInApi.signOut(googleApiClient).setResultCallback(new ResultCallback<Status>() {

                    @Override
                    public void onResult(Status status) {
                        SharedPreferences pref = getSharedPreferences("MyPrefs", MODE_PRIVATE);
                        SharedPreferences.Editor edit = pref.edit();
                        // clear removes every key in "MyPrefs", not only the profile keys read
                        // below, and apply writes it to disk in the background.
                        edit.clear();
                        edit.apply();
                        // The callback runs whatever the returned Status says, so even a failed
                        // Google sign-out clears the local data, opens the home screen and
                        // finishes this one.
                        Intent intent = new Intent(UpdateProfileActivity.this, CatalogueHomeActivity.class);
                        startActivity(intent);
                        finish();

                    }

                });

            }
        });

        String catalogueType = getIntent().getStringExtra("catalogueType");
        diallingCodeView = (TextView) findViewById(R.id.dialling_code);
        countryImage = (ImageView) findViewById(R.id.country_img);
        // Default flag until a stored code is known; initForm replaces it only when the stored
        // code is found and prefixes the stored mobile number.
        countryImage.setBackgroundResource(R.mipmap.flag_in);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        // Each key read below may be missing, and the field is then null; initForm and saveProfile
        // handle those nulls field by field.
        SharedPreferences pref = getSharedPreferences("MyPrefs", MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();

        userEmail = pref.getString("email", null);
        pinCode = pref.getString("pinCode", null);
        userName = pref.getString("name", null);
        mobileNumber = pref.getString("mobile", null);
        // The update click also writes this key, as soon as the confirm dialog is shown.
        countryCode = pref.getString("countryCode", null);
        profileImageUrl = pref.getString("userProfileImg", null);
        // The key is spelled "countyName"; saveProfile writes the same spelling, so renaming one
        // side alone loses the stored country.
        country = pref.getString("countyName", null);
        currency = pref.getString("currency", null);

        LinearLayout ll = (LinearLayout) findViewById(R.id.linearLayoutCountry);
        ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent countryActivityIntent = new Intent(UpdateProfileActivity.this,
                        DisplayCountryListlActivity.class);
                // Request code 10 ties this launch to the country branch of onActivityResult.
                startActivityForResult(countryActivityIntent, 10);

            }
        });

        // The client is built by the application class. This activity implements
        // OnConnectionFailedListener, and its onConnectionFailed below only logs.
        googleApiClient = ((MyApplication) getApplication()).createApiClient(this, this);


        // Hides the action bar's own title, so only toolbar_title, set to "My Profile" above, is
        // shown.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // Span for the terms phrase: opens WebViewActivity with the terms page bundled in the
        // app's assets, passed in the "url" extra.
        ClickableSpan clickableSpanTerms = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                Intent intent = new Intent(getApplicationContext(), WebViewActivity.class);
                intent.putExtra("url", "file:///android_asset/Terms_Conditions.html");
                startActivity(intent);

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Calling only super keeps ClickableSpan's default link look, underline and link
                // colour; set paint properties here to restyle the phrase.
                super.updateDrawState(ds);
            }
        };
        // Same as the terms span, but loads the privacy policy page from the assets.
        ClickableSpan clickableSpanPrivacy = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                Intent intent = new Intent(getApplicationContext(), WebViewActivity.class);
                intent.putExtra("url", "file:///android_asset/Privacy_Policy.html");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
            }
        };


        // Runs last, because it reads the fields loaded from preferences above and attaches the
        // two spans.
        initForm(clickableSpanTerms, clickableSpanPrivacy);
    }

    /**
     * The country table: name, ISO abbreviation, dialling code, flag and currency of each country,
     * in display order. DisplayCountryListlActivity lists it, and initForm looks stored codes up in it.
     */
    public static List<CountyModel> countries() {
        // New CountyModel objects are built on every call, so a caller may change the returned
        // list or its entries without affecting other callers.
        List<CountyModel> countyModelList = new ArrayList<CountyModel>();
        // This map stays local to the method; callers get only the list, and initForm builds its
        // own code map from it.
        Map<String, CountyModel> countryCodeMap = new HashMap<>();


        // Each entry follows one pattern: a fresh CountyModel gets name, ISO abbreviation,
        // dialling code, flag mipmap and currency symbol, is appended to the list and keyed by
        // code, and the next model is created. The last entry skips that final step.
        CountyModel llmp = new CountyModel();
        llmp.setName("Afghanistan");
        llmp.setAbb("AF");
        llmp.setCode("+93");
        llmp.setLogo(R.mipmap.flag_af);
        // Symbols outside ASCII are written as Unicode escapes, which Java resolves at compile
        // time, so the stored strings hold the actual characters.
        llmp.setCurrency("\u060B");
        countyModelList.add(llmp);
        countryCodeMap.put("+93", llmp);
        llmp = new CountyModel();

        llmp.setName("Albania");
        llmp.setAbb("AL");
        llmp.setCode("+355");
        llmp.setLogo(R.mipmap.flag_al);
        llmp.setCurrency("L");
        countyModelList.add(llmp);
        countryCodeMap.put("+355", llmp);
        llmp = new CountyModel();

        llmp.setName("Algeria");
        llmp.setAbb("DZ");
        llmp.setCode("+213");
        llmp.setLogo(R.mipmap.flag_dz);
        llmp.setCurrency("\u062f.\u062C");
        countyModelList.add(llmp);
        countryCodeMap.put("+213", llmp);
        llmp = new CountyModel();

        llmp.setName("American Samoa");
        llmp.setAbb("AS");
        llmp.setCode("+1684");
        llmp.setLogo(R.mipmap.flag_as);
        llmp.setCurrency("$");
        countyModelList.add(llmp);
        countryCodeMap.put("+1684", llmp);
        llmp = new CountyModel();

        llmp.setName("Andorra");
        llmp.setAbb("AD");
        llmp.setCode("+376");
        llmp.setLogo(R.mipmap.flag_ad);
        llmp.setCurrency("\u20AC");
        countyModelList.add(llmp);
        countryCodeMap.put("+376", llmp);
        llmp = new CountyModel();

        llmp.setName("Angola");
        llmp.setAbb("AO");
        llmp.setCode("+244");
        llmp.setLogo(R.mipmap.flag_ao);
        llmp.setCurrency("Kz");
        countyModelList.add(llmp);
        countryCodeMap.put("+244", llmp);
        llmp = new CountyModel();

        llmp.setName("Anguilla");
        llmp.setAbb("AI");
        llmp.setCode("+1264");
        llmp.setLogo(R.mipmap.flag_ai);
        llmp.setCurrency("$");
        countyModelList.add(llmp);
        countryCodeMap.put("+1264", llmp);
        llmp = new CountyModel();

        llmp.setName("Antigua and Barbuda");
        llmp.setAbb("AG");
        llmp.setCode("+1268");
        llmp.setLogo(R.mipmap.flag_ag);
        llmp.setCurrency("$");
        countyModelList.add(llmp);
        countryCodeMap.put("+1268", llmp);
        llmp = new CountyModel();

        llmp.setName("Argentina");
        llmp.setAbb("AR");
        llmp.setCode("+54");
        llmp.setLogo(R.mipmap.flag_ar);
        llmp.setCurrency("$");
        countyModelList.add(llmp);
        countryCodeMap.put("+54", llmp);
        llmp = new CountyModel();

        llmp.setName("Armenia");
        llmp.setAbb("AM");
        llmp.setCode("+374");
        llmp.setLogo(R.mipmap.flag_am);
        llmp.setCurrency("\u058F");
        countyModelList.add(llmp);
        countryCodeMap.put("+374", llmp);
        llmp = new CountyModel();

        llmp.setName("Aruba");
        llmp.setAbb("AW");
        llmp.setCode("+297");
        llmp.setLogo(R.mipmap.flag_aw);
        llmp.setCurrency("\u0192");
        countyModelList.add(llmp);
        countryCodeMap.put("+297", llmp);
        llmp = new CountyModel();

        llmp.setName("Australia");
        llmp.setAbb("AU");
        llmp.setCode("+61");
        llmp.setLogo(R.mipmap.flag_au);
        llmp.setCurrency("$");
        countyModelList.add(llmp);
        countryCodeMap.put("+61", llmp);
        llmp = new CountyModel();

        llmp.setName("Austria");
        llmp.setAbb("AT");
        llmp.setCode("+43");
        llmp.setLogo(R.mipmap.flag_at);
        llmp.setCurrency("\u20AC");
        countyModelList.add(llmp);
        countryCodeMap.put("+43", llmp);
        llmp = new CountyModel();

        llmp.setName("Azerbaijan");
        llmp.setAbb("AZ");
        llmp.setCode("+994");
        llmp.setLogo(R.mipmap.flag_az);
        llmp.setCurrency("\u20BC");
        countyModelList.add(llmp);
        countryCodeMap.put("+994", llmp);
        llmp = new CountyModel();

        llmp.setName("Bahamas");
        llmp.setAbb("BS");
        llmp.setCode("+1242");
        llmp.setLogo(R.mipmap.flag_bs);
        llmp.setCurrency("$");
        countyModelList.add(llmp);
        countryCodeMap.put("+1242", llmp);
        llmp = new CountyModel();

        llmp.setName("Bahrain");
        llmp.setAbb("BH");
        llmp.setCode("+973");
        llmp.setLogo(R.mipmap.flag_bh);
        llmp.setCurrency(".\u062F.\u0628");
        countyModelList.add(llmp);
        countryCodeMap.put("+973", llmp);
        llmp = new CountyModel();

        llmp.setName("Bangladesh");
        llmp.setAbb("BD");
        llmp.setCode("+880");
        llmp.setLogo(R.mipmap.flag_bd);
        llmp.setCurrency("\u09F3");
        countyModelList.add(llmp);
        countryCodeMap.put("+880", llmp);
        llmp = new CountyModel();

        llmp.setName("Barbados");
        llmp.setAbb("BB");
        llmp.setCode("+1246");
        llmp.setLogo(R.mipmap.flag_bb);
        llmp.setCurrency("$");
        countyModelList.add(llmp);
        countryCodeMap.put("+1246", llmp);
        llmp = new CountyModel();

        llmp.setName("Belarus");
        llmp.setAbb("BY");
        llmp.setCode("+375");
        llmp.setLogo(R.mipmap.flag_by);
        llmp.setCurrency("Br");
        countyModelList.add(llmp);
        countryCodeMap.put("+375", llmp);
        llmp = new CountyModel();

        llmp.setName("Belgium");
        llmp.setAbb("BE");
        llmp.setCode("+32");
        llmp.setLogo(R.mipmap.flag_be);
        llmp.setCurrency("\u20AC");
        countyModelList.add(llmp);
        countryCodeMap.put("+32", llmp);
        llmp = new CountyModel();

        llmp.setName("Belize");
        llmp.setAbb("BZ");
        llmp.setCode("+501");
        llmp.setLogo(R.mipmap.flag_bz);
        llmp.setCurrency("$");
        countyModelList.add(llmp);
        countryCodeMap.put("+501", llmp);
        llmp = new CountyModel();

        llmp.setName("Benin");
        llmp.setAbb("BJ");
        llmp.setCode("+229");
        llmp.setLogo(R.mipmap.flag_bj);
        llmp.setCurrency("Fr");
        countyModelList.add(llmp);
        countryCodeMap.put("+229", llmp);
        llmp = new CountyModel();

        llmp.setName("Bermuda");
        llmp.setAbb("BM");
        llmp.setCode("+1441");
        llmp.setLogo(R.mipmap.flag_bm);
        llmp.setCurrency("$");
        countyModelList.add(llmp);
        countryCodeMap.put("+1441", llmp);
        llmp = new CountyModel();

        llmp.setName("Bhutan");
        llmp.setAbb("BT");
        llmp.setCode("+975");
        llmp.setLogo(R.mipmap.flag_bt);
        llmp.setCurrency("Nu.");
        countyModelList.add(llmp);
        countryCodeMap.put("+975", llmp);
        llmp = new CountyModel();

        llmp.setName("Bolivia");
        llmp.setAbb("BO");
        llmp.setCode("+591");
        llmp.setLogo(R.mipmap.flag_bo);
        llmp.setCurrency("Bs.");
        countyModelList.add(llmp);
        countryCodeMap.put("+591", llmp);
        llmp = new CountyModel();

        llmp.setName("Bonaire, Sint Eustatius and Saba");
        llmp.setAbb("BQ");
        // "+599" is shared by this entry, Curaçao and Sint Maarten; in any map keyed by code the
        // last one added, Sint Maarten, is the one kept.
        llmp.setCode("+599");
        llmp.setLogo(R.mipmap.flag_bq);
        llmp.setCurrency("$");
        countyModelList.add(llmp);
        countryCodeMap.put("+599", llmp);
        llmp = new CountyModel();

        llmp.setName("Bosnia-Herzegovina");
        llmp.setAbb("BA");
        llmp.setCode("+387");
        llmp.setLogo(R.mipmap.flag_ba);
        llmp.setCurrency("KM");
        countyModelList.add(llmp);
        countryCodeMap.put("+387", llmp);
        llmp = new CountyModel();

        llmp.setName("Botswana");
        llmp.setAbb("BW");
        llmp.setCode("+267");
        llmp.setLogo(R.mipmap.flag_bw);
        llmp.setCurrency("P");
        countyModelList.add(llmp);
        countryCodeMap.put("+267", llmp);
        llmp = new CountyModel();

        llmp.setName("Bouvet Island");
        llmp.setAbb("BV");
        // Bouvet Island shares "+55" with Brazil, the next entry; in a code-keyed map Brazil,
        // added later, replaces it.
        llmp.setCode("+55");
        llmp.setLogo(R.mipmap.flag_bv);
        llmp.setCurrency("R$");
        countyModelList.add(llmp);
        countryCodeMap.put("+55", llmp);
        llmp = new CountyModel();

        llmp.setName("Brazil");
        llmp.setAbb("BR");
        llmp.setCode("+55");
        llmp.setLogo(R.mipmap.flag_br);
        llmp.setCurrency("$");
        countyModelList.add(llmp);
        countryCodeMap.put("+55", llmp);
        llmp = new CountyModel();

        llmp.setName("British Indian Ocean Territory");
        llmp.setAbb("IO");
        llmp.setCode("+246");
        llmp.setLogo(R.mipmap.flag_io);
        llmp.setCurrency("$");
        countyModelList.add(llmp);
        countryCodeMap.put("+246", llmp);
        llmp = new CountyModel();

        llmp.setName("Brunei Darussalam");
        llmp.setAbb("BN");
        llmp.setCode("+673");
        llmp.setLogo(R.mipmap.flag_bn);
        llmp.setCurrency("$");
        countyModelList.add(llmp);
        countryCodeMap.put("+673", llmp);
        llmp = new CountyModel();

        llmp.setName("Bulgaria");
        llmp.setAbb("BG");
        llmp.setCode("+359");
        llmp.setLogo(R.mipmap.flag_bg);
        llmp.setCurrency("\u043B\u0432.");
        countyModelList.add(llmp);
        countryCodeMap.put("+359", llmp);
        llmp = new CountyModel();

        llmp.setName("Burkina Faso");
        llmp.setAbb("BF");
        llmp.setCode("+226");
        llmp.setLogo(R.mipmap.flag_bf);
        llmp.setCurrency("Fr");
        countyModelList.add(llmp);
        countryCodeMap.put("+226", llmp);
        llmp = new CountyModel();

        llmp.setName("Burundi");
        llmp.setAbb("BI");
        llmp.setCode("+257");
        llmp.setLogo(R.mipmap.flag_bi);
        llmp.setCurrency("Fr");
        countyModelList.add(llmp);
        countryCodeMap.put("+257", llmp);
        llmp = new CountyModel();

        llmp.setName("Cambodia");
        llmp.setAbb("KH");
        llmp.setCode("+855");
        llmp.setLogo(R.mipmap.flag_kh);
        llmp.setCurrency("\u17DB");
        countyModelList.add(llmp);
        countryCodeMap.put("+855", llmp);
        llmp = new CountyModel();

        llmp.setName("Cameroon");
        llmp.setAbb("CM");
        llmp.setCode("+237");
        llmp.setLogo(R.mipmap.flag_cm);
        llmp.setCurrency("Fr");
        countyModelList.add(llmp);
        countryCodeMap.put("+237", llmp);
        llmp = new CountyModel();

        llmp.setName("Canada");
        llmp.setAbb("CA");
        // Canada and "United State" both use "+1"; initForm's map keeps the later United State
        // entry, so a stored "+1" code shows flag_us.
        llmp.setCode("+1");
        llmp.setLogo(R.mipmap.flag_ca);
        llmp.setCurrency("$");
        countyModelList.add(llmp);
        countryCodeMap.put("+1", llmp);
        llmp = new CountyModel();

        llmp.setName("Cape Verde");
        llmp.setAbb("CV");
        llmp.setCode("+238");
        llmp.setLogo(R.mipmap.flag_cv);
        llmp.setCurrency("$");
        countyModelList.add(llmp);
        countryCodeMap.put("+238", llmp);
        llmp = new CountyModel();

        llmp.setName("Cayman Islands");
        llmp.setAbb("KY");
        llmp.setCode("+1345");
        llmp.setLogo(R.mipmap.flag_ky);
        llmp.setCurrency("$");
        countyModelList.add(llmp);
        countryCodeMap.put("+1345", llmp);
        llmp = new CountyModel();

        llmp.setName("Central African Republic");
        llmp.setAbb("CF");
        llmp.setCode("+236");
        llmp.setLogo(R.mipmap.flag_cf);
        llmp.setCurrency("Fr");
        countyModelList.add(llmp);
        countryCodeMap.put("+236", llmp);
        llmp = new CountyModel();

        llmp.setName("Chad");
        llmp.setAbb("TD");
        llmp.setCode("+235");
        llmp.setLogo(R.mipmap.flag_td);
        llmp.setCurrency("Fr");
        countyModelList.add(llmp);
        countryCodeMap.put("+235", llmp);
        llmp = new CountyModel();

        llmp.setName("Chile");
        llmp.setAbb("CL");
        llmp.setCode("+56");
        llmp.setLogo(R.mipmap.flag_cl);
        llmp.setCurrency("$");
        countyModelList.add(llmp);
        countryCodeMap.put("+56", llmp);
        llmp = new CountyModel();

        llmp.setName("China");
        llmp.setAbb("CN");
        llmp.setCode("+86");
        llmp.setLogo(R.mipmap.flag_cn);
        llmp.setCurrency("\u00A5");
        countyModelList.add(llmp);
        countryCodeMap.put("+86", llmp);
        llmp = new CountyModel();

        llmp.setName("Christmas Island");
        llmp.setAbb("CX");
        // Australia, Christmas Island and Cocos (Keeling) Islands share "+61"; Cocos is added
        // last, so a code lookup for "+61" yields its flag, not Australia's.
        llmp.setCode("+61");
        llmp.setLogo(R.mipmap.flag_cx);
        llmp.setCurrency("$");
        countyModelList.add(llmp);
        countryCodeMap.put("+61", llmp);
        llmp = new CountyModel();

        llmp.setName("Cocos (Keeling) Islands");
        llmp.setAbb("CC");
        llmp.setCode("+61");
        llmp.setLogo(R.mipmap.flag_cc);
        llmp.setCurrency("$");
        countyModelList.add(llmp);
        countryCodeMap.put("+61", llmp);
        llmp = new CountyModel();

        llmp.setName("Colombia");
        llmp.setAbb("CO");
        llmp.setCode("+57");
        llmp.setLogo(R.mipmap.flag_co);
        llmp.setCurrency("$");
        countyModelList.add(llmp);
        countryCodeMap.put("+57", llmp);
        llmp = new CountyModel();

        llmp.setName("Comoros");
        llmp.setAbb("KM");
        llmp.setCode("+269");
        llmp.setLogo(R.mipmap.flag_km);
        llmp.setCurrency("Fr");
        countyModelList.add(llmp);
        countryCodeMap.put("+269", llmp);
        llmp = new CountyModel();

        llmp.setName("Congo");
        llmp.setAbb("CG");
        llmp.setCode("+242");
        llmp.setLogo(R.mipmap.flag_cg);
        llmp.setCurrency("Fr");
        countyModelList.add(llmp);
        countryCodeMap.put("+242", llmp);
        llmp = new CountyModel();

        llmp.setName("Congo, Dem. Republic");
        llmp.setAbb("CD");
        llmp.setCode("+243");
        llmp.setLogo(R.mipmap.flag_cd);
        llmp.setCurrency("Fr");
        countyModelList.add(llmp);
        countryCodeMap.put("+243", llmp);
        llmp = new CountyModel();

        llmp.setName("Cook Islands");
        llmp.setAbb("CK");
        llmp.setCode("+682");
        llmp.setLogo(R.mipmap.flag_ck);
        llmp.setCurrency("$");
        countyModelList.add(llmp);
        countryCodeMap.put("+682", llmp);
        llmp = new CountyModel();

        llmp.setName("Costa Rica");
        llmp.setAbb("CR");
        llmp.setCode("+506");
        llmp.setLogo(R.mipmap.flag_cr);
        llmp.setCurrency("\u20A1");
        countyModelList.add(llmp);
        countryCodeMap.put("+506", llmp);
        llmp = new CountyModel();

        // The name holds an escaped accented letter; as with the currencies, the escape becomes
        // the real character when compiled.
        llmp.setName("C\u00f4te DIvoire (Ivory Coast)");
        llmp.setAbb("CI");
        llmp.setCode("+225");
        llmp.setLogo(R.mipmap.flag_ci);
        llmp.setCurrency("Fr");
        countyModelList.add(llmp);
        countryCodeMap.put("+225", llmp);
        llmp = new CountyModel();

        llmp.setName("Croatia");
        llmp.setAbb("HR");
        llmp.setCode("+385");
        llmp.setLogo(R.mipmap.flag_hr);
        llmp.setCurrency("kn");
        countyModelList.add(llmp);
        countryCodeMap.put("+385", llmp);
        llmp = new CountyModel();

        llmp.setName("Cuba");
        llmp.setAbb("CU");
        llmp.setCode("+53");
        llmp.setLogo(R.mipmap.flag_cu);
        llmp.setCurrency("$");
        countyModelList.add(llmp);
        countryCodeMap.put("+53", llmp);
        llmp = new CountyModel();

        llmp.setName("Cura\u00e7ao");
        llmp.setAbb("CW");
        llmp.setCode("+599");
        llmp.setLogo(R.mipmap.flag_cw);
        llmp.setCurrency("\u0192");
        countyModelList.add(llmp);
        countryCodeMap.put("+599", llmp);
        llmp = new CountyModel();

        llmp.setName("Cyprus");
        llmp.setAbb("CY");
        llmp.setCode("+357");
        llmp.setLogo(R.mipmap.flag_cy);
        llmp.setCurrency("\u20AC");
        countyModelList.add(llmp);
        countryCodeMap.put("+357", llmp);
        llmp = new CountyModel();

        llmp.setName("Czechia");
        llmp.setAbb("CZ");
        llmp.setCode("+420");
        llmp.setLogo(R.mipmap.flag_cz);
        llmp.setCurrency("K\u010d");
        countyModelList.add(llmp);
        countryCodeMap.put("+420", llmp);
        llmp = new CountyModel();

        llmp.setName("Denmark");
        llmp.setAbb("DK");
        llmp.setCode("+45");
        llmp.setLogo(R.mipmap.flag_dk);
        llmp.setCurrency("kr");
        countyModelList.add(llmp);
        countryCodeMap.put("+45", llmp);
        llmp = new CountyModel();

        llmp.setName("Djibouti");
        llmp.setAbb("DJ");
        llmp.setCode("+253");
        llmp.setLogo(R.mipmap.flag_dj);
        llmp.setCurrency("Fr");
        countyModelList.add(llmp);
        countryCodeMap.put("+253", llmp);
        llmp = new CountyModel();

        llmp.setName("Dominica");
        llmp.setAbb("DM");
        llmp.setCode("+1767");
        llmp.setLogo(R.mipmap.flag_dm);
        llmp.setCurrency("$");
        countyModelList.add(llmp);
        countryCodeMap.put("+1767", llmp);
        llmp = new CountyModel();

        llmp.setName("Dominican Republic");
        llmp.setAbb("DO");
        llmp.setCode("+1849");
        llmp.setLogo(R.mipmap.flag_do);
        llmp.setCurrency("RD$");
        countyModelList.add(llmp);
        countryCodeMap.put("+1849", llmp);
        llmp = new CountyModel();

        llmp.setName("Ecuador");
        llmp.setAbb("EC");
        llmp.setCode("+593");
        llmp.setLogo(R.mipmap.flag_ec);
        llmp.setCurrency("$");
        countyModelList.add(llmp);
        countryCodeMap.put("+593", llmp);
        llmp = new CountyModel();

        llmp.setName("Egypt");
        llmp.setAbb("EG");
        llmp.setCode("+20");
        llmp.setLogo(R.mipmap.flag_eg);
        llmp.setCurrency("\u00A3");
        countyModelList.add(llmp);
        countryCodeMap.put("+20", llmp);
        llmp = new CountyModel();

        llmp.setName("El Salvador");
        llmp.setAbb("SV");
        llmp.setCode("+503");
        llmp.setLogo(R.mipmap.flag_sv);
        llmp.setCurrency("$");
        countyModelList.add(llmp);
        countryCodeMap.put("+503", llmp);
        llmp = new CountyModel();

        llmp.setName("Equatorial Guinea");
        llmp.setAbb("GQ");
        llmp.setCode("+240");
        llmp.setLogo(R.mipmap.flag_gq);
        llmp.setCurrency("Fr");
        countyModelList.add(llmp);
        countryCodeMap.put("+240", llmp);
        llmp = new CountyModel();

        llmp.setName("Eritrea");
        llmp.setAbb("ER");
        llmp.setCode("+291");
        llmp.setLogo(R.mipmap.flag_er);
        llmp.setCurrency("Nfk");
        countyModelList.add(llmp);
        countryCodeMap.put("+291", llmp);
        llmp = new CountyModel();

        llmp.setName("Estonia");
        llmp.setAbb("EE");
        llmp.setCode("+372");
        llmp.setLogo(R.mipmap.flag_ee);
        llmp.setCurrency("\u20AC");
        countyModelList.add(llmp);
        countryCodeMap.put("+372", llmp);
        llmp = new CountyModel();

        llmp.setName("Eswatini");
        llmp.setAbb("SZ");
        llmp.setCode("+268");
        llmp.setLogo(R.mipmap.flag_sz);
        llmp.setCurrency("L");
        countyModelList.add(llmp);
        countryCodeMap.put("+268", llmp);
        llmp = new CountyModel();

        llmp.setName("Ethiopia");
        llmp.setAbb("ET");
        llmp.setCode("+251");
        llmp.setLogo(R.mipmap.flag_et);
        llmp.setCurrency("Br");
        countyModelList.add(llmp);
        countryCodeMap.put("+251", llmp);
        llmp = new CountyModel();

        llmp.setName("Falkland Islands (Malvinas)");
        llmp.setAbb("FK");
        llmp.setCode("+500");
        llmp.setLogo(R.mipmap.flag_fk);
        llmp.setCurrency("\u00A3");
        countyModelList.add(llmp);
        countryCodeMap.put("+500", llmp);
        llmp = new CountyModel();

        llmp.setName("Faroe Islands");
        llmp.setAbb("FO");
        llmp.setCode("+298");
        llmp.setLogo(R.mipmap.flag_fo);
        llmp.setCurrency("kr");
        countyModelList.add(llmp);
        countryCodeMap.put("+298", llmp);
        llmp = new CountyModel();

        llmp.setName("Fiji");
        llmp.setAbb("FJ");
        llmp.setCode("+679");
        llmp.setLogo(R.mipmap.flag_fj);
        llmp.setCurrency("$");
        countyModelList.add(llmp);
        countryCodeMap.put("+679", llmp);
        llmp = new CountyModel();

        llmp.setName("Finland");
        llmp.setAbb("FI");
        llmp.setCode("+358");
        llmp.setLogo(R.mipmap.flag_fi);
        llmp.setCurrency("\u20AC");
        countyModelList.add(llmp);
        countryCodeMap.put("+358", llmp);
        llmp = new CountyModel();

        llmp.setName("France");
        llmp.setAbb("FR");
        llmp.setCode("+33");
        llmp.setLogo(R.mipmap.flag_fr);
        llmp.setCurrency("\u20AC");
        countyModelList.add(llmp);
        countryCodeMap.put("+33", llmp);
        llmp = new CountyModel();

        llmp.setName("French Guiana");
        llmp.setAbb("GF");
        llmp.setCode("+594");
        llmp.setLogo(R.mipmap.flag_gf);
        llmp.setCurrency("\u20AC");
        countyModelList.add(llmp);
        countryCodeMap.put("+594", llmp);
        llmp = new CountyModel();

        llmp.setName("French Polynesia");
        llmp.setAbb("PF");
        llmp.setCode("+689");
        llmp.setLogo(R.mipmap.flag_pf);
        llmp.setCurrency("\u20A3");
        countyModelList.add(llmp);
        countryCodeMap.put("+689", llmp);
        llmp = new CountyModel();

        llmp.setName("Gabon");
        llmp.setAbb("GA");
        llmp.setCode("+241");
        llmp.setLogo(R.mipmap.flag_ga);
        llmp.setCurrency("Fr");
        countyModelList.add(llmp);
        countryCodeMap.put("+241", llmp);
        llmp = new CountyModel();

        llmp.setName("Gambia");
        llmp.setAbb("GM");
        llmp.setCode("+220");
        llmp.setLogo(R.mipmap.flag_gm);
        llmp.setCurrency("D");
        countyModelList.add(llmp);
        countryCodeMap.put("+220", llmp);
        llmp = new CountyModel();

        llmp.setName("Georgia");
        llmp.setAbb("GE");
        // Georgia's "+995" is reused by South Ossetia further down, which is the entry a code
        // lookup returns.
        llmp.setCode("+995");
        llmp.setLogo(R.mipmap.flag_ge);
        llmp.setCurrency("\u20BE");
        countyModelList.add(llmp);
        countryCodeMap.put("+995", llmp);
        llmp = new CountyModel();

        llmp.setName("Germany");
        llmp.setAbb("DE");
        llmp.setCode("+49");
        llmp.setLogo(R.mipmap.flag_de);
        llmp.setCurrency("\u20AC");
        countyModelList.add(llmp);
        countryCodeMap.put("+49", llmp);
        llmp = new CountyModel();

        llmp.setName("Ghana");
        llmp.setAbb("GH");
        llmp.setCode("+233");
        llmp.setLogo(R.mipmap.flag_gh);
        llmp.setCurrency("\u20B5");
        countyModelList.add(llmp);
        countryCodeMap.put("+233", llmp);
        llmp = new CountyModel();

        llmp.setName("Gibraltar");
        llmp.setAbb("GI");
        llmp.setCode("+350");
        llmp.setLogo(R.mipmap.flag_gi);
        llmp.setCurrency("\u00A3");
        countyModelList.add(llmp);
        countryCodeMap.put("+350", llmp);
        llmp = new CountyModel();

        llmp.setName("Greece");
        llmp.setAbb("GR");
        llmp.setCode("+30");
        llmp.setLogo(R.mipmap.flag_gr);
        llmp.setCurrency("\u20AC");
        countyModelList.add(llmp);
        countryCodeMap.put("+30", llmp);
        llmp = new CountyModel();

        llmp.setName("Greenland");
        llmp.setAbb("GL");
        llmp.setCode("+299");
        llmp.setLogo(R.mipmap.flag_gl);
        llmp.setCurrency("kr");
        countyModelList.add(llmp);
        countryCodeMap.put("+299", llmp);
        llmp = new CountyModel();

        llmp.setName("Grenada");
        llmp.setAbb("GD");
        llmp.setCode("+1473");
        llmp.setLogo(R.mipmap.flag_gd);
        llmp.setCurrency("$");
        countyModelList.add(llmp);
        countryCodeMap.put("+1473", llmp);
        llmp = new CountyModel();

        llmp.setName("Guadeloupe (French)");
        llmp.setAbb("GP");
        llmp.setCode("+590");
        llmp.setLogo(R.mipmap.flag_gp);
        llmp.setCurrency("\u20AC");
        countyModelList.add(llmp);
        countryCodeMap.put("+590", llmp);
        llmp = new CountyModel();

        llmp.setName("Guam (USA)");
        llmp.setAbb("GU");
        llmp.setCode("+1671");
        llmp.setLogo(R.mipmap.flag_gu);
        llmp.setCurrency("$");
        countyModelList.add(llmp);
        countryCodeMap.put("+1671", llmp);
        llmp = new CountyModel();

        llmp.setName("Guatemala");
        llmp.setAbb("GT");
        llmp.setCode("+502");
        llmp.setLogo(R.mipmap.flag_gt);
        llmp.setCurrency("Q");
        countyModelList.add(llmp);
        countryCodeMap.put("+502", llmp);
        llmp = new CountyModel();

        llmp.setName("Guernsey");
        llmp.setAbb("GG");
        // Guernsey, Isle of Man, Jersey and United Kingdom all use "+44"; United Kingdom is added
        // last and is the entry a lookup returns.
        llmp.setCode("+44");
        llmp.setLogo(R.mipmap.flag_gg);
        llmp.setCurrency("\u00A3");
        countyModelList.add(llmp);
        countryCodeMap.put("+44", llmp);
        llmp = new CountyModel();

        llmp.setName("Guinea");
        llmp.setAbb("GN");
        llmp.setCode("+224");
        llmp.setLogo(R.mipmap.flag_gn);
        llmp.setCurrency("Fr");
        countyModelList.add(llmp);
        countryCodeMap.put("+224", llmp);
        llmp = new CountyModel();

        llmp.setName("Guinea Bissau");
        llmp.setAbb("GW");
        llmp.setCode("+245");
        llmp.setLogo(R.mipmap.flag_gw);
        llmp.setCurrency("Fr");
        countyModelList.add(llmp);
        countryCodeMap.put("+245", llmp);
        llmp = new CountyModel();

        llmp.setName("Guyana");
        llmp.setAbb("GY");
        llmp.setCode("+592");
        llmp.setLogo(R.mipmap.flag_gy);
        llmp.setCurrency("$");
        countyModelList.add(llmp);
        countryCodeMap.put("+592", llmp);
        llmp = new CountyModel();

        llmp.setName("Haiti");
        llmp.setAbb("HT");
        llmp.setCode("+509");
        llmp.setLogo(R.mipmap.flag_ht);
        llmp.setCurrency("G");
        countyModelList.add(llmp);
        countryCodeMap.put("+509", llmp);
        llmp = new CountyModel();

        llmp.setName("Holy See, Vatican City");
        llmp.setAbb("VA");
        llmp.setCode("+379");
        llmp.setLogo(R.mipmap.flag_va);
        llmp.setCurrency("\u20AC");
        countyModelList.add(llmp);
        countryCodeMap.put("+379", llmp);
        llmp = new CountyModel();

        llmp.setName("Honduras");
        llmp.setAbb("HN");
        llmp.setCode("+504");
        llmp.setLogo(R.mipmap.flag_hn);
        llmp.setCurrency("L");
        countyModelList.add(llmp);
        countryCodeMap.put("+504", llmp);
        llmp = new CountyModel();

        llmp.setName("Hong Kong");
        llmp.setAbb("HK");
        llmp.setCode("+852");
        llmp.setLogo(R.mipmap.flag_hk);
        llmp.setCurrency("$");
        countyModelList.add(llmp);
        countryCodeMap.put("+852", llmp);
        llmp = new CountyModel();

        llmp.setName("Hungary");
        llmp.setAbb("HU");
        llmp.setCode("+36");
        llmp.setLogo(R.mipmap.flag_hu);
        llmp.setCurrency("Ft");
        countyModelList.add(llmp);
        countryCodeMap.put("+36", llmp);
        llmp = new CountyModel();

        llmp.setName("Iceland");
        llmp.setAbb("IS");
        llmp.setCode("+354");
        llmp.setLogo(R.mipmap.flag_is);
        llmp.setCurrency("kr");
        countyModelList.add(llmp);
        countryCodeMap.put("+354", llmp);
        llmp = new CountyModel();

        llmp.setName("India");
        llmp.setAbb("IN");
        llmp.setCode("+91");
        llmp.setLogo(R.mipmap.flag_in);
        llmp.setCurrency("\u20B9");
        countyModelList.add(llmp);
        countryCodeMap.put("+91", llmp);
        llmp = new CountyModel();

        llmp.setName("Indonesia");
        llmp.setAbb("ID");
        llmp.setCode("+62");
        llmp.setLogo(R.mipmap.flag_id);
        llmp.setCurrency("Rp");
        countyModelList.add(llmp);
        countryCodeMap.put("+62", llmp);
        llmp = new CountyModel();

        llmp.setName("Iran");
        llmp.setAbb("IR");
        llmp.setCode("+98");
        llmp.setLogo(R.mipmap.flag_ir);
        llmp.setCurrency("\uFDFC");
        countyModelList.add(llmp);
        countryCodeMap.put("+98", llmp);
        llmp = new CountyModel();

        llmp.setName("Iraq");
        llmp.setAbb("IQ");
        llmp.setCode("+964");
        llmp.setLogo(R.mipmap.flag_iq);
        llmp.setCurrency("\u0639.\u062F");
        countyModelList.add(llmp);
        countryCodeMap.put("+964", llmp);
        llmp = new CountyModel();

        llmp.setName("Ireland");
        llmp.setAbb("IE");
        llmp.setCode("+353");
        llmp.setLogo(R.mipmap.flag_ie);
        llmp.setCurrency("\u20AC");
        countyModelList.add(llmp);
        countryCodeMap.put("+353", llmp);
        llmp = new CountyModel();

        llmp.setName("Isle of Man");
        llmp.setAbb("IM");
        llmp.setCode("+44");
        llmp.setLogo(R.mipmap.flag_im);
        llmp.setCurrency("\u00A3");
        countyModelList.add(llmp);
        countryCodeMap.put("+44", llmp);
        llmp = new CountyModel();

        llmp.setName("Israel");
        llmp.setAbb("IL");
        llmp.setCode("+972");
        llmp.setLogo(R.mipmap.flag_il);
        llmp.setCurrency("\u20AA");
        countyModelList.add(llmp);
        countryCodeMap.put("+972", llmp);
        llmp = new CountyModel();

        llmp.setName("Italy");
        llmp.setAbb("IT");
        llmp.setCode("+39");
        llmp.setLogo(R.mipmap.flag_it);
        llmp.setCurrency("\u20AC");
        countyModelList.add(llmp);
        countryCodeMap.put("+39", llmp);
        llmp = new CountyModel();

        llmp.setName("Jamaica");
        llmp.setAbb("JM");
        llmp.setCode("+1876");
        llmp.setLogo(R.mipmap.flag_jm);
        llmp.setCurrency("$");
        countyModelList.add(llmp);
        countryCodeMap.put("+1876", llmp);
        llmp = new CountyModel();

        llmp.setName("Japan");
        llmp.setAbb("JP");
        llmp.setCode("+81");
        llmp.setLogo(R.mipmap.flag_jp);
        llmp.setCurrency("\u00A5");
        countyModelList.add(llmp);
        countryCodeMap.put("+81", llmp);
        llmp = new CountyModel();

        llmp.setName("Jersey");
        llmp.setAbb("JE");
        llmp.setCode("+44");
        llmp.setLogo(R.mipmap.flag_je);
        llmp.setCurrency("\u00A3");
        countyModelList.add(llmp);
        countryCodeMap.put("+44", llmp);
        llmp = new CountyModel();

        llmp.setName("Jordan");
        llmp.setAbb("JO");
        llmp.setCode("+962");
        llmp.setLogo(R.mipmap.flag_jo);
        llmp.setCurrency("\u062F.\u0627");
        countyModelList.add(llmp);
        countryCodeMap.put("+962", llmp);
        llmp = new CountyModel();

        llmp.setName("Kazakhstan");
        llmp.setAbb("KZ");
        // "+7" appears again for Russia further down; Russia wins code lookups.
        llmp.setCode("+7");
        llmp.setLogo(R.mipmap.flag_kz);
        llmp.setCurrency("\u20B8");
        countyModelList.add(llmp);
        countryCodeMap.put("+7", llmp);
        llmp = new CountyModel();

        llmp.setName("Kenya");
        llmp.setAbb("KE");
        llmp.setCode("+254");
        llmp.setLogo(R.mipmap.flag_ke);
        llmp.setCurrency("Sh");
        countyModelList.add(llmp);
        countryCodeMap.put("+254", llmp);
        llmp = new CountyModel();

        llmp.setName("Kiribati");
        llmp.setAbb("KI");
        llmp.setCode("+686");
        llmp.setLogo(R.mipmap.flag_ki);
        llmp.setCurrency("$");
        countyModelList.add(llmp);
        countryCodeMap.put("+686", llmp);
        llmp = new CountyModel();

        llmp.setName("Korea-North");
        llmp.setAbb("KP");
        llmp.setCode("+850");
        llmp.setLogo(R.mipmap.flag_kp);
        llmp.setCurrency("\u20A9");
        countyModelList.add(llmp);
        countryCodeMap.put("+850", llmp);
        llmp = new CountyModel();

        llmp.setName("Korea-South");
        llmp.setAbb("KR");
        llmp.setCode("+82");
        llmp.setLogo(R.mipmap.flag_kr);
        llmp.setCurrency("\u20A9");
        countyModelList.add(llmp);
        countryCodeMap.put("+82", llmp);
        llmp = new CountyModel();

        llmp.setName("Kosovo");
        llmp.setAbb("XK");
        llmp.setCode("+383");
        llmp.setLogo(R.mipmap.flag_xk);
        llmp.setCurrency("\u20AC");
        countyModelList.add(llmp);
        countryCodeMap.put("+383", llmp);
        llmp = new CountyModel();

        llmp.setName("Kuwait");
        llmp.setAbb("KW");
        llmp.setCode("+965");
        llmp.setLogo(R.mipmap.flag_kw);
        llmp.setCurrency("\u062F.\u0643");
        countyModelList.add(llmp);
        countryCodeMap.put("+965", llmp);
        llmp = new CountyModel();

        llmp.setName("Kyrgyzstan");
        llmp.setAbb("KG");
        llmp.setCode("+996");
        llmp.setLogo(R.mipmap.flag_kg);
        llmp.setCurrency("\u0441");
        countyModelList.add(llmp);
        countryCodeMap.put("+996", llmp);
        llmp = new CountyModel();

        llmp.setName("Laos");
        llmp.setAbb("LA");
        llmp.setCode("+856");
        llmp.setLogo(R.mipmap.flag_la);
        llmp.setCurrency("\u20AD");
        countyModelList.add(llmp);
        countryCodeMap.put("+856", llmp);
        llmp = new CountyModel();

        llmp.setName("Latvia");
        llmp.setAbb("LV");
        llmp.setCode("+371");
        llmp.setLogo(R.mipmap.flag_lv);
        llmp.setCurrency("\u20AC");
        countyModelList.add(llmp);
        countryCodeMap.put("+371", llmp);
        llmp = new CountyModel();

        llmp.setName("Lebanon");
        llmp.setAbb("LB");
        llmp.setCode("+961");
        llmp.setLogo(R.mipmap.flag_lb);
        llmp.setCurrency("\u0644.\u0644");
        countyModelList.add(llmp);
        countryCodeMap.put("+961", llmp);
        llmp = new CountyModel();

        llmp.setName("Lesotho");
        llmp.setAbb("LS");
        llmp.setCode("+266");
        llmp.setLogo(R.mipmap.flag_ls);
        llmp.setCurrency("L");
        countyModelList.add(llmp);
        countryCodeMap.put("+266", llmp);
        llmp = new CountyModel();

        llmp.setName("Liberia");
        llmp.setAbb("LR");
        llmp.setCode("+231");
        llmp.setLogo(R.mipmap.flag_lr);
        llmp.setCurrency("$");
        countyModelList.add(llmp);
        countryCodeMap.put("+231", llmp);
        llmp = new CountyModel();

        llmp.setName("Libya");
        llmp.setAbb("LY");
        llmp.setCode("+218");
        llmp.setLogo(R.mipmap.flag_ly);
        llmp.setCurrency("\u0644.\u062F");
        countyModelList.add(llmp);
        countryCodeMap.put("+218", llmp);
        llmp = new CountyModel();

        llmp.setName("Liechtenstein");
        llmp.setAbb("LI");
        llmp.setCode("+423");
        llmp.setLogo(R.mipmap.flag_li);
        llmp.setCurrency("Fr.");
        countyModelList.add(llmp);
        countryCodeMap.put("+423", llmp);
        llmp = new CountyModel();

        llmp.setName("Lithuania");
        llmp.setAbb("LT");
        llmp.setCode("+370");
        llmp.setLogo(R.mipmap.flag_lt);
        llmp.setCurrency("\u20AC");
        countyModelList.add(llmp);
        countryCodeMap.put("+370", llmp);
        llmp = new CountyModel();

        llmp.setName("Luxembourg");
        llmp.setAbb("LU");
        llmp.setCode("+352");
        llmp.setLogo(R.mipmap.flag_lu);
        llmp.setCurrency("\u20AC");
        countyModelList.add(llmp);
        countryCodeMap.put("+352", llmp);
        llmp = new CountyModel();

        llmp.setName("Macao");
        llmp.setAbb("MO");
        llmp.setCode("+853");
        llmp.setLogo(R.mipmap.flag_mo);
        llmp.setCurrency("$");
        countyModelList.add(llmp);
        countryCodeMap.put("+853", llmp);
        llmp = new CountyModel();

        llmp.setName("Madagascar");
        llmp.setAbb("MG");
        llmp.setCode("+261");
        llmp.setLogo(R.mipmap.flag_mg);
        llmp.setCurrency("Ar");
        countyModelList.add(llmp);
        countryCodeMap.put("+261", llmp);
        llmp = new CountyModel();

        llmp.setName("Malawi");
        llmp.setAbb("MW");
        llmp.setCode("+265");
        llmp.setLogo(R.mipmap.flag_mw);
        llmp.setCurrency("MK");
        countyModelList.add(llmp);
        countryCodeMap.put("+265", llmp);
        llmp = new CountyModel();

        llmp.setName("Malaysia");
        llmp.setAbb("MY");
        llmp.setCode("+60");
        llmp.setLogo(R.mipmap.flag_my);
        llmp.setCurrency("RM");
        countyModelList.add(llmp);
        countryCodeMap.put("+60", llmp);
        llmp = new CountyModel();

        llmp.setName("Maldives");
        llmp.setAbb("MV");
        llmp.setCode("+960");
        llmp.setLogo(R.mipmap.flag_mv);
        llmp.setCurrency(".\u0783");
        countyModelList.add(llmp);
        countryCodeMap.put("+960", llmp);
        llmp = new CountyModel();

        llmp.setName("Mali");
        llmp.setAbb("ML");
        llmp.setCode("+223");
        llmp.setLogo(R.mipmap.flag_ml);
        llmp.setCurrency("Fr");
        countyModelList.add(llmp);
        countryCodeMap.put("+223", llmp);
        llmp = new CountyModel();

        llmp.setName("Malta");
        llmp.setAbb("MT");
        llmp.setCode("+356");
        llmp.setLogo(R.mipmap.flag_mt);
        llmp.setCurrency("\u20AC");
        countyModelList.add(llmp);
        countryCodeMap.put("+356", llmp);
        llmp = new CountyModel();

        llmp.setName("Marshall Islands");
        llmp.setAbb("MH");
        llmp.setCode("+692");
        llmp.setLogo(R.mipmap.flag_mh);
        llmp.setCurrency("$");
        countyModelList.add(llmp);
        countryCodeMap.put("+692", llmp);
        llmp = new CountyModel();

        llmp.setName("Martinique (French)");
        llmp.setAbb("MQ");
        llmp.setCode("+596");
        llmp.setLogo(R.mipmap.flag_mq);
        llmp.setCurrency("\u20AC");
        countyModelList.add(llmp);
        countryCodeMap.put("+596", llmp);
        llmp = new CountyModel();

        llmp.setName("Mauritania");
        llmp.setAbb("MR");
        llmp.setCode("+222");
        llmp.setLogo(R.mipmap.flag_mr);
        llmp.setCurrency("UM");
        countyModelList.add(llmp);
        countryCodeMap.put("+222", llmp);
        llmp = new CountyModel();

        llmp.setName("Mauritius");
        llmp.setAbb("MU");
        llmp.setCode("+230");
        llmp.setLogo(R.mipmap.flag_mu);
        llmp.setCurrency("\u20A8");
        countyModelList.add(llmp);
        countryCodeMap.put("+230", llmp);
        llmp = new CountyModel();

        llmp.setName("Mayotte");
        llmp.setAbb("YT");
        // "+262" is shared with Reunion, which is added later and wins code lookups.
        llmp.setCode("+262");
        llmp.setLogo(R.mipmap.flag_yt);
        llmp.setCurrency("\u20AC");
        countyModelList.add(llmp);
        countryCodeMap.put("+262", llmp);
        llmp = new CountyModel();

        llmp.setName("Mexico");
        llmp.setAbb("MX");
        llmp.setCode("+52");
        llmp.setLogo(R.mipmap.flag_mx);
        llmp.setCurrency("$");
        countyModelList.add(llmp);
        countryCodeMap.put("+52", llmp);
        llmp = new CountyModel();

        llmp.setName("Micronesia");
        llmp.setAbb("FM");
        llmp.setCode("+691");
        llmp.setLogo(R.mipmap.flag_fm);
        llmp.setCurrency("$");
        countyModelList.add(llmp);
        countryCodeMap.put("+691", llmp);
        llmp = new CountyModel();

        llmp.setName("Moldova");
        llmp.setAbb("MD");
        llmp.setCode("+373");
        llmp.setLogo(R.mipmap.flag_md);
        llmp.setCurrency("L");
        countyModelList.add(llmp);
        countryCodeMap.put("+373", llmp);
        llmp = new CountyModel();

        llmp.setName("Monaco");
        llmp.setAbb("MC");
        llmp.setCode("+377");
        llmp.setLogo(R.mipmap.flag_mc);
        llmp.setCurrency("\u20AC");
        countyModelList.add(llmp);
        countryCodeMap.put("+377", llmp);
        llmp = new CountyModel();

        llmp.setName("Mongolia");
        llmp.setAbb("MN");
        llmp.setCode("+976");
        llmp.setLogo(R.mipmap.flag_mn);
        llmp.setCurrency("\u20AE");
        countyModelList.add(llmp);
        countryCodeMap.put("+976", llmp);
        llmp = new CountyModel();

        llmp.setName("Montenegro");
        llmp.setAbb("ME");
        llmp.setCode("+382");
        llmp.setLogo(R.mipmap.flag_me);
        llmp.setCurrency("\u20AC");
        countyModelList.add(llmp);
        countryCodeMap.put("+382", llmp);
        llmp = new CountyModel();

        llmp.setName("Montserrat");
        llmp.setAbb("MS");
        llmp.setCode("+1664");
        llmp.setLogo(R.mipmap.flag_ms);
        llmp.setCurrency("$");
        countyModelList.add(llmp);
        countryCodeMap.put("+1664", llmp);
        llmp = new CountyModel();

        llmp.setName("Morocco");
        llmp.setAbb("MA");
        llmp.setCode("+212");
        llmp.setLogo(R.mipmap.flag_ma);
        llmp.setCurrency("\u062F.\u0645.");
        countyModelList.add(llmp);
        countryCodeMap.put("+212", llmp);
        llmp = new CountyModel();

        llmp.setName("Mozambique");
        llmp.setAbb("MZ");
        llmp.setCode("+258");
        llmp.setLogo(R.mipmap.flag_mz);
        llmp.setCurrency("MT");
        countyModelList.add(llmp);
        countryCodeMap.put("+258", llmp);
        llmp = new CountyModel();

        llmp.setName("Myanmar");
        llmp.setAbb("MM");
        llmp.setCode("+95");
        llmp.setLogo(R.mipmap.flag_mm);
        llmp.setCurrency("Ks");
        countyModelList.add(llmp);
        countryCodeMap.put("+95", llmp);
        llmp = new CountyModel();

        llmp.setName("Namibia");
        llmp.setAbb("NA");
        llmp.setCode("+264");
        llmp.setLogo(R.mipmap.flag_na);
        llmp.setCurrency("$");
        countyModelList.add(llmp);
        countryCodeMap.put("+264", llmp);
        llmp = new CountyModel();

        llmp.setName("Nauru");
        llmp.setAbb("NR");
        llmp.setCode("+674");
        llmp.setLogo(R.mipmap.flag_nr);
        llmp.setCurrency("$");
        countyModelList.add(llmp);
        countryCodeMap.put("+674", llmp);
        llmp = new CountyModel();

        llmp.setName("Nepal");
        llmp.setAbb("NP");
        llmp.setCode("+977");
        llmp.setLogo(R.mipmap.flag_np);
        llmp.setCurrency("\u0930\u0942");
        countyModelList.add(llmp);
        countryCodeMap.put("+977", llmp);
        llmp = new CountyModel();

        llmp.setName("Netherlands");
        llmp.setAbb("NL");
        llmp.setCode("+31");
        llmp.setLogo(R.mipmap.flag_nl);
        llmp.setCurrency("\u20AC");
        countyModelList.add(llmp);
        countryCodeMap.put("+31", llmp);
        llmp = new CountyModel();

        llmp.setName("New Caledonia (French)");
        llmp.setAbb("NC");
        llmp.setCode("+687");
        llmp.setLogo(R.mipmap.flag_nc);
        llmp.setCurrency("\u20A3");
        countyModelList.add(llmp);
        countryCodeMap.put("+687", llmp);
        llmp = new CountyModel();

        llmp.setName("New Zealand");
        llmp.setAbb("NZ");
        llmp.setCode("+64");
        llmp.setLogo(R.mipmap.flag_nz);
        llmp.setCurrency("$");
        countyModelList.add(llmp);
        countryCodeMap.put("+64", llmp);
        llmp = new CountyModel();

        llmp.setName("Nicaragua");
        llmp.setAbb("NI");
        llmp.setCode("+505");
        llmp.setLogo(R.mipmap.flag_ni);
        llmp.setCurrency("C$");
        countyModelList.add(llmp);
        countryCodeMap.put("+505", llmp);
        llmp = new CountyModel();

        llmp.setName("Niger");
        llmp.setAbb("NE");
        llmp.setCode("+227");
        llmp.setLogo(R.mipmap.flag_ne);
        llmp.setCurrency("Fr");
        countyModelList.add(llmp);
        countryCodeMap.put("+227", llmp);
        llmp = new CountyModel();

        llmp.setName("Nigeria");
        llmp.setAbb("NG");
        llmp.setCode("+234");
        llmp.setLogo(R.mipmap.flag_ng);
        llmp.setCurrency("\u20A6");
        countyModelList.add(llmp);
        countryCodeMap.put("+234", llmp);
        llmp = new CountyModel();

        llmp.setName("Niue");
        llmp.setAbb("NU");
        llmp.setCode("+683");
        llmp.setLogo(R.mipmap.flag_nu);
        llmp.setCurrency("$");
        countyModelList.add(llmp);
        countryCodeMap.put("+683", llmp);
        llmp = new CountyModel();

        llmp.setName("Norfolk Island");
        llmp.setAbb("NF");
        llmp.setCode("+672");
        llmp.setLogo(R.mipmap.flag_nf);
        llmp.setCurrency("$");
        countyModelList.add(llmp);
        countryCodeMap.put("+672", llmp);
        llmp = new CountyModel();

        llmp.setName("North Macedonia");
        llmp.setAbb("MK");
        llmp.setCode("+389");
        llmp.setLogo(R.mipmap.flag_mk);
        llmp.setCurrency("\u0434\u0435\u043D");
        countyModelList.add(llmp);
        countryCodeMap.put("+389", llmp);
        llmp = new CountyModel();

        llmp.setName("Northern Cyprus");
        // Shares the abbreviation "CY" and flag_cy with Cyprus, and the code "+90" with Turkey,
        // which comes later and wins code lookups.
        llmp.setAbb("CY");
        llmp.setCode("+90");
        llmp.setLogo(R.mipmap.flag_cy);
        llmp.setCurrency("\u20BA");
        countyModelList.add(llmp);
        countryCodeMap.put("+90", llmp);
        llmp = new CountyModel();

        llmp.setName("Northern Mariana Islands");
        llmp.setAbb("MP");
        llmp.setCode("+1670");
        llmp.setLogo(R.mipmap.flag_mp);
        llmp.setCurrency("$");
        countyModelList.add(llmp);
        countryCodeMap.put("+1670", llmp);
        llmp = new CountyModel();

        llmp.setName("Norway");
        llmp.setAbb("NO");
        // "+47" is shared with Svalbard and Jan Mayen Islands, added later, so a stored "+47"
        // shows flag_sj.
        llmp.setCode("+47");
        llmp.setLogo(R.mipmap.flag_no);
        llmp.setCurrency("kr");
        countyModelList.add(llmp);
        countryCodeMap.put("+47", llmp);
        llmp = new CountyModel();

        llmp.setName("Oman");
        llmp.setAbb("OM");
        llmp.setCode("+968");
        llmp.setLogo(R.mipmap.flag_om);
        llmp.setCurrency("\u0631.\u0639.");
        countyModelList.add(llmp);
        countryCodeMap.put("+968", llmp);
        llmp = new CountyModel();

        llmp.setName("Pakistan");
        llmp.setAbb("PK");
        llmp.setCode("+92");
        llmp.setLogo(R.mipmap.flag_pk);
        llmp.setCurrency("\u20A8");
        countyModelList.add(llmp);
        countryCodeMap.put("+92", llmp);
        llmp = new CountyModel();

        llmp.setName("Palau");
        llmp.setAbb("PW");
        llmp.setCode("+680");
        llmp.setLogo(R.mipmap.flag_pw);
        llmp.setCurrency("$");
        countyModelList.add(llmp);
        countryCodeMap.put("+680", llmp);
        llmp = new CountyModel();

        llmp.setName("Palestine");
        llmp.setAbb("PS");
        llmp.setCode("+970");
        llmp.setLogo(R.mipmap.flag_ps);
        llmp.setCurrency("\u20AA");
        countyModelList.add(llmp);
        countryCodeMap.put("+970", llmp);
        llmp = new CountyModel();

        llmp.setName("Panama");
        llmp.setAbb("PA");
        llmp.setCode("+507");
        llmp.setLogo(R.mipmap.flag_pa);
        llmp.setCurrency("$");
        countyModelList.add(llmp);
        countryCodeMap.put("+507", llmp);
        llmp = new CountyModel();

        llmp.setName("Papua New Guinea");
        llmp.setAbb("PG");
        llmp.setCode("+675");
        llmp.setLogo(R.mipmap.flag_pg);
        llmp.setCurrency("K");
        countyModelList.add(llmp);
        countryCodeMap.put("+675", llmp);
        llmp = new CountyModel();

        llmp.setName("Paraguay");
        llmp.setAbb("PY");
        llmp.setCode("+595");
        llmp.setLogo(R.mipmap.flag_py);
        llmp.setCurrency("\u20B2");
        countyModelList.add(llmp);
        countryCodeMap.put("+595", llmp);
        llmp = new CountyModel();

        llmp.setName("Peru");
        llmp.setAbb("PE");
        llmp.setCode("+51");
        llmp.setLogo(R.mipmap.flag_pe);
        llmp.setCurrency("S/.");
        countyModelList.add(llmp);
        countryCodeMap.put("+51", llmp);
        llmp = new CountyModel();

        llmp.setName("Philippines");
        llmp.setAbb("PH");
        llmp.setCode("+63");
        llmp.setLogo(R.mipmap.flag_ph);
        llmp.setCurrency("\u20B1");
        countyModelList.add(llmp);
        countryCodeMap.put("+63", llmp);
        llmp = new CountyModel();

        llmp.setName("Pitcairn Island");
        llmp.setAbb("PN");
        llmp.setCode("+870");
        llmp.setLogo(R.mipmap.flag_pn);
        llmp.setCurrency("$");
        countyModelList.add(llmp);
        countryCodeMap.put("+870", llmp);
        llmp = new CountyModel();

        llmp.setName("Poland");
        llmp.setAbb("PL");
        llmp.setCode("+48");
        llmp.setLogo(R.mipmap.flag_pl);
        llmp.setCurrency("z\u0142");
        countyModelList.add(llmp);
        countryCodeMap.put("+48", llmp);
        llmp = new CountyModel();

        llmp.setName("Portugal");
        llmp.setAbb("PT");
        llmp.setCode("+351");
        llmp.setLogo(R.mipmap.flag_pt);
        llmp.setCurrency("\u20AC");
        countyModelList.add(llmp);
        countryCodeMap.put("+351", llmp);
        llmp = new CountyModel();

        llmp.setName("Puerto Rico");
        llmp.setAbb("PR");
        llmp.setCode("+1787");
        llmp.setLogo(R.mipmap.flag_pr);
        llmp.setCurrency("$");
        countyModelList.add(llmp);
        countryCodeMap.put("+1787", llmp);
        llmp = new CountyModel();

        llmp.setName("Qatar");
        llmp.setAbb("QA");
        llmp.setCode("+974");
        llmp.setLogo(R.mipmap.flag_qa);
        llmp.setCurrency("\u0631.\u0642");
        countyModelList.add(llmp);
        countryCodeMap.put("+974", llmp);
        llmp = new CountyModel();

        llmp.setName("Reunion (French)");
        llmp.setAbb("RE");
        llmp.setCode("+262");
        llmp.setLogo(R.mipmap.flag_re);
        llmp.setCurrency("\u20AC");
        countyModelList.add(llmp);
        countryCodeMap.put("+262", llmp);
        llmp = new CountyModel();

        llmp.setName("Romania");
        llmp.setAbb("RO");
        llmp.setCode("+40");
        llmp.setLogo(R.mipmap.flag_ro);
        llmp.setCurrency("lei");
        countyModelList.add(llmp);
        countryCodeMap.put("+40", llmp);
        llmp = new CountyModel();

        llmp.setName("Russia");
        llmp.setAbb("RU");
        llmp.setCode("+7");
        llmp.setLogo(R.mipmap.flag_ru);
        llmp.setCurrency("\u20BD");
        countyModelList.add(llmp);
        countryCodeMap.put("+7", llmp);
        llmp = new CountyModel();

        llmp.setName("Rwanda");
        llmp.setAbb("RW");
        llmp.setCode("+250");
        llmp.setLogo(R.mipmap.flag_rw);
        llmp.setCurrency("Fr");
        countyModelList.add(llmp);
        countryCodeMap.put("+250", llmp);
        llmp = new CountyModel();

        llmp.setName("Saint Helena, Ascension, Tristan da Cunha");
        llmp.setAbb("SH");
        llmp.setCode("+290");
        llmp.setLogo(R.mipmap.flag_sh);
        llmp.setCurrency("\u00A3");
        countyModelList.add(llmp);
        countryCodeMap.put("+290", llmp);
        llmp = new CountyModel();

        llmp.setName("Saint Kitts & Nevis Anguilla");
        llmp.setAbb("KN");
        llmp.setCode("+1869");
        llmp.setLogo(R.mipmap.flag_kn);
        llmp.setCurrency("$");
        countyModelList.add(llmp);
        countryCodeMap.put("+1869", llmp);
        llmp = new CountyModel();

        llmp.setName("Saint Lucia");
        llmp.setAbb("LC");
        llmp.setCode("+1758");
        llmp.setLogo(R.mipmap.flag_lc);
        llmp.setCurrency("$");
        countyModelList.add(llmp);
        countryCodeMap.put("+1758", llmp);
        llmp = new CountyModel();

        llmp.setName("Saint Pierre and Miquelon");
        llmp.setAbb("PM");
        llmp.setCode("+508");
        llmp.setLogo(R.mipmap.flag_pm);
        llmp.setCurrency("\u20AC");
        countyModelList.add(llmp);
        countryCodeMap.put("+508", llmp);
        llmp = new CountyModel();

        llmp.setName("Saint Vincent & Grenadines");
        llmp.setAbb("VC");
        llmp.setCode("+1784");
        llmp.setLogo(R.mipmap.flag_vc);
        llmp.setCurrency("$");
        countyModelList.add(llmp);
        countryCodeMap.put("+1784", llmp);
        llmp = new CountyModel();

        llmp.setName("Samoa");
        llmp.setAbb("WS");
        llmp.setCode("+685");
        llmp.setLogo(R.mipmap.flag_ws);
        llmp.setCurrency("T");
        countyModelList.add(llmp);
        countryCodeMap.put("+685", llmp);
        llmp = new CountyModel();

        llmp.setName("San Marino");
        llmp.setAbb("SM");
        llmp.setCode("+378");
        llmp.setLogo(R.mipmap.flag_sm);
        llmp.setCurrency("\u20AC");
        countyModelList.add(llmp);
        countryCodeMap.put("+378", llmp);
        llmp = new CountyModel();

        llmp.setName("Sao Tome and Principe");
        llmp.setAbb("ST");
        llmp.setCode("+239");
        llmp.setLogo(R.mipmap.flag_st);
        llmp.setCurrency("Db");
        countyModelList.add(llmp);
        countryCodeMap.put("+239", llmp);
        llmp = new CountyModel();

        llmp.setName("Saudi Arabia");
        llmp.setAbb("SA");
        llmp.setCode("+966");
        llmp.setLogo(R.mipmap.flag_sa);
        llmp.setCurrency("\uFDFC");
        countyModelList.add(llmp);
        countryCodeMap.put("+966", llmp);
        llmp = new CountyModel();

        llmp.setName("Senegal");
        llmp.setAbb("SN");
        llmp.setCode("+221");
        llmp.setLogo(R.mipmap.flag_sn);
        llmp.setCurrency("Fr");
        countyModelList.add(llmp);
        countryCodeMap.put("+221", llmp);
        llmp = new CountyModel();

        llmp.setName("Serbia");
        llmp.setAbb("RS");
        llmp.setCode("+381");
        llmp.setLogo(R.mipmap.flag_rs);
        llmp.setCurrency("\u0434\u0438\u043D.");
        countyModelList.add(llmp);
        countryCodeMap.put("+381", llmp);
        llmp = new CountyModel();

        llmp.setName("Seychelles");
        llmp.setAbb("SC");
        llmp.setCode("+248");
        llmp.setLogo(R.mipmap.flag_sc);
        llmp.setCurrency("\u20A8");
        countyModelList.add(llmp);
        countryCodeMap.put("+248", llmp);
        llmp = new CountyModel();

        llmp.setName("Sierra Leone");
        llmp.setAbb("SL");
        llmp.setCode("+232");
        llmp.setLogo(R.mipmap.flag_sl);
        llmp.setCurrency("Le");
        countyModelList.add(llmp);
        countryCodeMap.put("+232", llmp);
        llmp = new CountyModel();

        llmp.setName("Singapore");
        llmp.setAbb("SG");
        llmp.setCode("+65");
        llmp.setLogo(R.mipmap.flag_sg);
        llmp.setCurrency("$");
        countyModelList.add(llmp);
        countryCodeMap.put("+65", llmp);
        llmp = new CountyModel();

        llmp.setName("Sint Maarten");
        llmp.setAbb("SX");
        llmp.setCode("+599");
        llmp.setLogo(R.mipmap.flag_sx);
        llmp.setCurrency("\u0192");
        countyModelList.add(llmp);
        countryCodeMap.put("+599", llmp);
        llmp = new CountyModel();

        llmp.setName("Slovakia");
        llmp.setAbb("SK");
        llmp.setCode("+421");
        llmp.setLogo(R.mipmap.flag_sk);
        llmp.setCurrency("\u20AC");
        countyModelList.add(llmp);
        countryCodeMap.put("+421", llmp);
        llmp = new CountyModel();

        llmp.setName("Slovenia");
        llmp.setAbb("SI");
        llmp.setCode("+386");
        llmp.setLogo(R.mipmap.flag_si);
        llmp.setCurrency("\u20AC");
        countyModelList.add(llmp);
        countryCodeMap.put("+386", llmp);
        llmp = new CountyModel();

        llmp.setName("Solomon Islands");
        llmp.setAbb("SB");
        llmp.setCode("+677");
        llmp.setLogo(R.mipmap.flag_sb);
        llmp.setCurrency("$");
        countyModelList.add(llmp);
        countryCodeMap.put("+677", llmp);
        llmp = new CountyModel();

        llmp.setName("Somalia");
        llmp.setAbb("SO");
        llmp.setCode("+252");
        llmp.setLogo(R.mipmap.flag_so);
        llmp.setCurrency("Sh");
        countyModelList.add(llmp);
        countryCodeMap.put("+252", llmp);
        llmp = new CountyModel();

        llmp.setName("South Africa");
        llmp.setAbb("ZA");
        llmp.setCode("+27");
        llmp.setLogo(R.mipmap.flag_za);
        llmp.setCurrency("R");
        countyModelList.add(llmp);
        countryCodeMap.put("+27", llmp);
        llmp = new CountyModel();

        llmp.setName("South Ossetia");
        llmp.setAbb("OS");
        llmp.setCode("+995");
        llmp.setLogo(R.mipmap.flag_os);
        llmp.setCurrency("\u20BD");
        countyModelList.add(llmp);
        countryCodeMap.put("+995", llmp);
        llmp = new CountyModel();

        llmp.setName("South Sudan");
        llmp.setAbb("SS");
        llmp.setCode("+211");
        llmp.setLogo(R.mipmap.flag_ss);
        llmp.setCurrency("\u20AC");
        countyModelList.add(llmp);
        countryCodeMap.put("+211", llmp);
        llmp = new CountyModel();

        llmp.setName("Spain");
        llmp.setAbb("ES");
        llmp.setCode("+34");
        llmp.setLogo(R.mipmap.flag_es);
        llmp.setCurrency("\u20AC");
        countyModelList.add(llmp);
        countryCodeMap.put("+34", llmp);
        llmp = new CountyModel();

        llmp.setName("Sri Lanka");
        llmp.setAbb("LK");
        llmp.setCode("+94");
        llmp.setLogo(R.mipmap.flag_lk);
        llmp.setCurrency("\u0BB0\u0BC2");
        countyModelList.add(llmp);
        countryCodeMap.put("+94", llmp);
        llmp = new CountyModel();

        llmp.setName("Sudan");
        llmp.setAbb("SD");
        llmp.setCode("+249");
        llmp.setLogo(R.mipmap.flag_sd);
        llmp.setCurrency("\u062C.\u0633.");
        countyModelList.add(llmp);
        countryCodeMap.put("+249", llmp);
        llmp = new CountyModel();

        llmp.setName("Suriname");
        llmp.setAbb("SR");
        llmp.setCode("+597");
        llmp.setLogo(R.mipmap.flag_sr);
        llmp.setCurrency("$");
        countyModelList.add(llmp);
        countryCodeMap.put("+597", llmp);
        llmp = new CountyModel();

        llmp.setName("Svalbard and Jan Mayen Islands");
        llmp.setAbb("SJ");
        llmp.setCode("+47");
        llmp.setLogo(R.mipmap.flag_sj);
        llmp.setCurrency("kr");
        countyModelList.add(llmp);
        countryCodeMap.put("+47", llmp);
        llmp = new CountyModel();

        llmp.setName("Sweden");
        llmp.setAbb("SE");
        llmp.setCode("+46");
        llmp.setLogo(R.mipmap.flag_se);
        llmp.setCurrency("kr");
        countyModelList.add(llmp);
        countryCodeMap.put("+46", llmp);
        llmp = new CountyModel();

        llmp.setName("Switzerland");
        llmp.setAbb("CH");
        llmp.setCode("+41");
        llmp.setLogo(R.mipmap.flag_ch);
        llmp.setCurrency("Fr.");
        countyModelList.add(llmp);
        countryCodeMap.put("+41", llmp);
        llmp = new CountyModel();

        llmp.setName("Syria");
        llmp.setAbb("SY");
        llmp.setCode("+963");
        llmp.setLogo(R.mipmap.flag_sy);
        llmp.setCurrency("\u00A3");
        countyModelList.add(llmp);
        countryCodeMap.put("+963", llmp);
        llmp = new CountyModel();

        llmp.setName("Taiwan");
        llmp.setAbb("TW");
        llmp.setCode("+886");
        llmp.setLogo(R.mipmap.flag_tw);
        llmp.setCurrency("$");
        countyModelList.add(llmp);
        countryCodeMap.put("+886", llmp);
        llmp = new CountyModel();

        llmp.setName("Tajikistan");
        llmp.setAbb("TJ");
        llmp.setCode("+992");
        llmp.setLogo(R.mipmap.flag_tj);
        llmp.setCurrency("\u0405\u041C");
        countyModelList.add(llmp);
        countryCodeMap.put("+992", llmp);
        llmp = new CountyModel();

        llmp.setName("Tanzania");
        llmp.setAbb("TZ");
        llmp.setCode("+255");
        llmp.setLogo(R.mipmap.flag_tz);
        llmp.setCurrency("Sh");
        countyModelList.add(llmp);
        countryCodeMap.put("+255", llmp);
        llmp = new CountyModel();

        llmp.setName("Thailand");
        llmp.setAbb("TH");
        llmp.setCode("+66");
        llmp.setLogo(R.mipmap.flag_th);
        llmp.setCurrency("\u0E3F");
        countyModelList.add(llmp);
        countryCodeMap.put("+66", llmp);
        llmp = new CountyModel();

        llmp.setName("Timor-Leste");
        llmp.setAbb("TL");
        llmp.setCode("+670");
        llmp.setLogo(R.mipmap.flag_tl);
        llmp.setCurrency("$");
        countyModelList.add(llmp);
        countryCodeMap.put("+670", llmp);
        llmp = new CountyModel();

        llmp.setName("Togo");
        llmp.setAbb("TG");
        llmp.setCode("+228");
        llmp.setLogo(R.mipmap.flag_tg);
        llmp.setCurrency("Fr");
        countyModelList.add(llmp);
        countryCodeMap.put("+228", llmp);
        llmp = new CountyModel();

        llmp.setName("Tokelau");
        llmp.setAbb("TK");
        llmp.setCode("+690");
        llmp.setLogo(R.mipmap.flag_tk);
        llmp.setCurrency("$");
        countyModelList.add(llmp);
        countryCodeMap.put("+690", llmp);
        llmp = new CountyModel();

        llmp.setName("Tonga");
        llmp.setAbb("TO");
        llmp.setCode("+676");
        llmp.setLogo(R.mipmap.flag_to);
        llmp.setCurrency("T$");
        countyModelList.add(llmp);
        countryCodeMap.put("+676", llmp);
        llmp = new CountyModel();

        llmp.setName("Trinidad and Tobago");
        llmp.setAbb("TT");
        llmp.setCode("+1868");
        llmp.setLogo(R.mipmap.flag_tt);
        llmp.setCurrency("$");
        countyModelList.add(llmp);
        countryCodeMap.put("+1868", llmp);
        llmp = new CountyModel();

        llmp.setName("Tunisia");
        llmp.setAbb("TN");
        llmp.setCode("+216");
        llmp.setLogo(R.mipmap.flag_tn);
        llmp.setCurrency("\u062F.\u062A");
        countyModelList.add(llmp);
        countryCodeMap.put("+216", llmp);
        llmp = new CountyModel();

        llmp.setName("Turkey");
        llmp.setAbb("TR");
        llmp.setCode("+90");
        llmp.setLogo(R.mipmap.flag_tr);
        llmp.setCurrency("\u20BA");
        countyModelList.add(llmp);
        countryCodeMap.put("+90", llmp);
        llmp = new CountyModel();

        llmp.setName("Turkmenistan");
        llmp.setAbb("TM");
        llmp.setCode("+993");
        llmp.setLogo(R.mipmap.flag_tm);
        llmp.setCurrency("m");
        countyModelList.add(llmp);
        countryCodeMap.put("+993", llmp);
        llmp = new CountyModel();

        llmp.setName("Turks and Caicos Islands");
        llmp.setAbb("TC");
        llmp.setCode("+1649");
        llmp.setLogo(R.mipmap.flag_tc);
        llmp.setCurrency("$");
        countyModelList.add(llmp);
        countryCodeMap.put("+1649", llmp);
        llmp = new CountyModel();

        llmp.setName("Tuvalu");
        llmp.setAbb("TV");
        llmp.setCode("+688");
        llmp.setLogo(R.mipmap.flag_tv);
        llmp.setCurrency("$");
        countyModelList.add(llmp);
        countryCodeMap.put("+688", llmp);
        llmp = new CountyModel();

        llmp.setName("Uganda");
        llmp.setAbb("UG");
        llmp.setCode("+256");
        llmp.setLogo(R.mipmap.flag_ug);
        llmp.setCurrency("Sh");
        countyModelList.add(llmp);
        countryCodeMap.put("+256", llmp);
        llmp = new CountyModel();

        llmp.setName("Ukraine");
        llmp.setAbb("UA");
        llmp.setCode("+380");
        llmp.setLogo(R.mipmap.flag_ua);
        llmp.setCurrency("\u20B4");
        countyModelList.add(llmp);
        countryCodeMap.put("+380", llmp);
        llmp = new CountyModel();

        llmp.setName("United Arab Emirates");
        llmp.setAbb("AE");
        llmp.setCode("+971");
        llmp.setLogo(R.mipmap.flag_ae);
        llmp.setCurrency("\u062F.\u0625");
        countyModelList.add(llmp);
        countryCodeMap.put("+971", llmp);
        llmp = new CountyModel();

        llmp.setName("United Kingdom");
        llmp.setAbb("GB");
        llmp.setCode("+44");
        llmp.setLogo(R.mipmap.flag_gb);
        llmp.setCurrency("\u00A3");
        countyModelList.add(llmp);
        countryCodeMap.put("+44", llmp);
        llmp = new CountyModel();

        llmp.setName("United State");
        llmp.setAbb("US");
        // Last "+1" entry: initForm maps "+1" to this model, so a stored "+1" followed by ten
        // digits is shown as "+1" and the ten digits, with flag_us.
        llmp.setCode("+1");
        llmp.setLogo(R.mipmap.flag_us);
        llmp.setCurrency("$");
        countyModelList.add(llmp);
        countryCodeMap.put("+1", llmp);
        llmp = new CountyModel();

        llmp.setName("Uruguay");
        llmp.setAbb("UY");
        llmp.setCode("+598");
        llmp.setLogo(R.mipmap.flag_uy);
        llmp.setCurrency("$");
        countyModelList.add(llmp);
        countryCodeMap.put("+598", llmp);
        llmp = new CountyModel();

        llmp.setName("Uzbekistan");
        llmp.setAbb("UZ");
        llmp.setCode("+998");
        llmp.setLogo(R.mipmap.flag_uz);
        llmp.setCurrency("\u0441\u045E\u043C");
        countyModelList.add(llmp);
        countryCodeMap.put("+998", llmp);
        llmp = new CountyModel();

        llmp.setName("Vanuatu");
        llmp.setAbb("VU");
        llmp.setCode("+678");
        llmp.setLogo(R.mipmap.flag_vu);
        llmp.setCurrency("Vt");
        countyModelList.add(llmp);
        countryCodeMap.put("+678", llmp);
        llmp = new CountyModel();

        llmp.setName("Venezuela");
        llmp.setAbb("VE");
        llmp.setCode("+58");
        llmp.setLogo(R.mipmap.flag_ve);
        llmp.setCurrency("Bs.");
        countyModelList.add(llmp);
        countryCodeMap.put("+58", llmp);
        llmp = new CountyModel();

        llmp.setName("Vietnam");
        llmp.setAbb("VN");
        llmp.setCode("+84");
        llmp.setLogo(R.mipmap.flag_vn);
        llmp.setCurrency("\u20AB");
        countyModelList.add(llmp);
        countryCodeMap.put("+84", llmp);
        llmp = new CountyModel();

        llmp.setName("Virgin Islands (British)");
        llmp.setAbb("VG");
        llmp.setCode("+1284");
        llmp.setLogo(R.mipmap.flag_vg);
        llmp.setCurrency("$");
        countyModelList.add(llmp);
        countryCodeMap.put("+1284", llmp);
        llmp = new CountyModel();

        llmp.setName("Virgin Islands (USA)");
        llmp.setAbb("VI");
        llmp.setCode("+1340");
        llmp.setLogo(R.mipmap.flag_vi);
        llmp.setCurrency("$");
        countyModelList.add(llmp);
        countryCodeMap.put("+1340", llmp);
        llmp = new CountyModel();

        llmp.setName("Wallis and Futuna Islands");
        llmp.setAbb("WF");
        llmp.setCode("+681");
        llmp.setLogo(R.mipmap.flag_wf);
        llmp.setCurrency("\u20A3");
        countyModelList.add(llmp);
        countryCodeMap.put("+681", llmp);
        llmp = new CountyModel();

        llmp.setName("Yemen");
        llmp.setAbb("YE");
        llmp.setCode("+967");
        llmp.setLogo(R.mipmap.flag_ye);
        llmp.setCurrency("\uFDFC");
        countyModelList.add(llmp);
        countryCodeMap.put("+967", llmp);
        llmp = new CountyModel();

        llmp.setName("Zambia");
        llmp.setAbb("ZM");
        llmp.setCode("+260");
        llmp.setLogo(R.mipmap.flag_zm);
        llmp.setCurrency("ZK");
        countyModelList.add(llmp);
        countryCodeMap.put("+260", llmp);
        llmp = new CountyModel();

        llmp.setName("Zimbabwe");
        llmp.setAbb("ZW");
        llmp.setCode("+263");
        llmp.setLogo(R.mipmap.flag_zw);
        llmp.setCurrency("$");
        countyModelList.add(llmp);
        countryCodeMap.put("+263", llmp);
        // Only the list is returned; callers that key it by code must accept that the last entry
        // listed for a shared code wins.
        return countyModelList;
    }

    /**
     * Fills the form from the fields onCreate loaded, attaches the two spans to the terms text,
     * loads the stored profile image and wires the update button.
     */
    private void initForm(ClickableSpan clickableSpanTerms, ClickableSpan clickableSpanPrivacy) {
        // put overwrites on a repeated code, so the last country listed for a code wins: "+44"
        // maps to United Kingdom, "+1" to United State.
        Map<String, CountyModel> countryCodeMap = new HashMap<>();
        for (CountyModel entry : countries()) {
            countryCodeMap.put(entry.getCode(), entry);
        }


        // The span offsets below are fixed character positions in this exact text; changing its
        // wording means recomputing them.
        String ss = "By clicking Register, you agree to our terms and services and that you have read privacy policy";
        SpannableString spannableString = new SpannableString(ss);

        // Make "terms and services" and "privacy policy" clickable
        spannableString.setSpan(clickableSpanTerms, 39, 57, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 80 to 95 runs from the space before "privacy" (index 80) to the end of this 95-character
        // text, covering "privacy policy".
        spannableString.setSpan(clickableSpanPrivacy, 80, 95, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        TextView tv = (TextView) findViewById(R.id.term);
        tv.setText(spannableString);
        // LinkMovementMethod is what passes taps on the spans to their onClick; without it the
        // text is shown but does not react.
        tv.setMovementMethod(LinkMovementMethod.getInstance());

        nameInput = (EditText) findViewById(R.id.name);
        phoneInput = (EditText) findViewById(R.id.phone_number);
        pinInput = (EditText) findViewById(R.id.pinCode);
        emailInput = (EditText) findViewById(R.id.email);
        Button anotherAccuntBtn = (Button) findViewById(R.id.btn_another_account);
        updateButton = (Button) findViewById(R.id.update_button);
        nameInput.setText(userName);
        // The email field is filled from the stored email and disabled, so it cannot be edited here.
        // saveProfile keys the record from the stored email as well, not from this field.
        emailInput.setText(userEmail);
        // The field is disabled, so the user can't change the email here, and saveProfile keys the
        // record by the stored email rather than this field's text.
        emailInput.setEnabled(false);
        pinInput.setText(pinCode);
        // Null when no code is stored or the stored code is not in the table; the block below then
        // leaves the flag, the dialling code text and mobileNumber as they are.
        CountyModel countyModel = countryCodeMap.get(countryCode);
        diallingCodeView = (TextView) findViewById(R.id.dialling_code);
        countryImage = (ImageView) findViewById(R.id.country_img);
        // The strip happens only when the stored number starts with the looked-up code. Example:
        // countryCode "+91", mobileNumber "+919876543210": India matches, the code is 3 long, and
        // substring(3) leaves "9876543210".
        if (countyModel != null && mobileNumber != null && mobileNumber.startsWith(countyModel.getCode())) {
            diallingCodeView.setText(countyModel.getCode());
            // Strip the dialling code from the stored mobile number
            int count = countyModel.getCode().length();
            mobileNumber = mobileNumber.substring(count, mobileNumber.length());
            countryImage.setBackgroundResource(countyModel.getLogo());
        }

        // Shows the stripped digits, or the raw stored value when no strip applied; a null value
        // shows as empty text.
        phoneInput.setText(mobileNumber);

        // On first creation imageUri is still null, so a stored URL is enough to start the
        // download; a picked image, once present, is not replaced by the stored one.
        if (profileImageUrl != null && imageUri == null) {

            // getReferenceFromUrl expects a Firebase Storage URL, such as the download URL
            // saveProfile stores; another kind of URL makes it throw IllegalArgumentException,
            // which the IOException catch below does not cover.
            StorageReference httpsReference = FirebaseStorage.getInstance().getReferenceFromUrl(profileImageUrl);

            try {
                // createTempFile puts a file named with prefix "images" and suffix "jpg" in the
                // default temporary directory; the suffix is used exactly as given.
                File localFile = File.createTempFile("images", "jpg");
                // The download is asynchronous: initForm returns at once, and the success listener
                // sets the bitmap later on the main thread.
                StorageTask downloadTask = httpsReference.getFile(localFile);
                downloadTask.addOnSuccessListener(new OnSuccessListener<FileDownloadTask.TaskSnapshot>() {
                    @Override
                    public void onSuccess(FileDownloadTask.TaskSnapshot taskSnapshot) {
                        // Local temp file has been created
                        Bitmap imageBitmap = BitmapFactory.decodeFile(localFile.getAbsolutePath());
                        imgProfile.setImageBitmap(imageBitmap);
                    }
                });
                downloadTask.addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception exception) {
                        // Download errors are ignored
                    }
                });
            } catch (IOException e) {
                // createTempFile can throw IOException; then no download starts and imgProfile
                // keeps the image from the layout.
                e.printStackTrace();
            }

        } else {
            // No stored URL: show the bundled placeholder picture.
            imgProfile.setImageResource(R.mipmap.user_profile);
            imgProfile.setVisibility(View.VISIBLE);
        }

        updateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every value is read from the views at click time; the pinCode and countryCode
                // locals shadow the fields of those names, so the stored values are never what
                // gets saved.
                String nmae = nameInput.getText().toString().trim();
                String phone = phoneInput.getText().toString().trim();
                String pinCode = pinInput.getText().toString().trim();
                String email = emailInput.getText().toString().trim();
                String countryCode = diallingCodeView.getText().toString().trim();
                // Checks stop at the first empty field, in the order name, mobile, pin, each
                // showing a toast and an inline error; thanks to the trim, a field holding only
                // spaces counts as empty.
                if (TextUtils.isEmpty(nmae)) {
                    Toast.makeText(getApplicationContext(), "Enter Name!", Toast.LENGTH_SHORT).show();
                    nameInput.setError("Enter Name!");
                    nameInput.requestFocus(nmae.length());
                    return;
                }

                if (TextUtils.isEmpty(phone)) {
                    Toast.makeText(getApplicationContext(), "Enter Mobile no.!", Toast.LENGTH_SHORT).show();
                    phoneInput.setError("Enter Mobile no.!");
                    phoneInput.requestFocus(nmae.length());
                    return;
                }

                if (TextUtils.isEmpty(pinCode)) {
                    pinInput.setError("Enter Pin code no..!");
                    pinInput.requestFocus(pinCode.length());
                    Toast.makeText(getApplicationContext(), "Enter Pin code no..!", Toast.LENGTH_SHORT).show();
                    return;
                }

                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // Hides the soft keyboard, using the update button's window token, before the
                // spinner and dialog appear.
                imm.hideSoftInputFromWindow(updateButton.getWindowToken(), 0);
                // The spinner and disabled button stay in this state until the confirm dialog is
                // cancelled, or saveProfile finishes the activity or fails its upload.
                progressBar.setVisibility(View.VISIBLE);
                updateButton.setEnabled(false);
                // showConfirmDialog only shows the dialog and returns; the save itself waits for
                // its confirm button.
                showConfirmDialog(nmae, phone, pinCode, countryCode);

                // This commit runs right after the dialog is shown, not after confirmation, so the
                // dialling code in "MyPrefs" changes even when the user cancels. commit writes
                // synchronously on the main thread.
                SharedPreferences pref = getSharedPreferences("MyPrefs", MODE_PRIVATE);
                SharedPreferences.Editor edit = pref.edit();
                edit.putString("countryCode", countryCode);
                edit.commit();


            }
        });

    }

    /**
     * Bound by ButterKnife to both the profile image and the plus icon, so a tap on either starts
     * the same permission check.
     */
    @OnClick({R.id.img_profile, R.id.img_plus})
    void onProfileImageClick() {
        // Request storage permissions
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On Android 6 and later, missing storage permissions are requested directly; these
            // requests start before Dexter's check below, without waiting for the user's answers.
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                // Permission request code 100 equals the picker's request code, but permission
                // answers arrive through a separate callback, so the two don't collide.
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
            }
        }

        // Dexter checks CAMERA and WRITE_EXTERNAL_STORAGE together; the picker options appear only
        // when both are granted.
        Dexter.withActivity(UpdateProfileActivity.this)
                .withPermissions(Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        // check if all permissions are granted
                        if (report.areAllPermissionsGranted()) {
                            showImagePickerDialog();
                        }

                        // check for permanent denial of any permission
                        if (report.isAnyPermissionPermanentlyDenied()) {
                            showPermissionDeniedDialog();
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions,
                                                                   PermissionToken token) {
                        // Continuing without showing a rationale lets the system prompt appear
                        // again straight away.
                        token.continuePermissionRequest();
                    }
                }).check();
    }

    @Override
    protected void onResume() {

        super.onResume();

    }

    /**
     * Shows the message in the custom_toast layout. saveProfile calls it just before finish, and
     * as a Toast it stays on screen after the activity has closed.
     */
    private void showCustomToast(String message) {
        //Custom Toast Layout
        LayoutInflater inflater = getLayoutInflater();
        int layoutId = R.layout.custom_toast;
        View layout = inflater.inflate(layoutId, (ViewGroup) findViewById(R.id.custom_toast_layout));


        TextView Text = (TextView) layout.findViewById(R.id.txtvw);
        Text.setText(message);


        Toast toast = new Toast(getApplicationContext());
        // TOP with FILL_HORIZONTAL stretches the toast across the screen, and the y offset of 100
        // moves it down from the top edge.
        toast.setGravity(Gravity.TOP | Gravity.FILL_HORIZONTAL, 0, 100);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(layout);
        toast.show();


    }

    /**
     * Shows a picked image at once from its local uri string through Glide, before any upload
     * happens.
     */
    private void loadProfileImage(String url) {
        Log.d(TAG, "Image cache path: " + url);

        com.bumptech.glide.Glide.with(this).load(url).into(imgProfile);
        // A transparent colour filter leaves the image's colours unchanged and replaces any filter
        // the view had before.
        imgProfile.setColorFilter(ContextCompat.getColor(this, android.R.color.transparent));
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        // Connection failures are only logged, under the tag "uu"; no retry or message to the user
        // follows.
        Log.d("uu", "onConnectionFailed:" + connectionResult);

    }

    public String getFileExtension(Uri uri) {
        ContentResolver cR = getContentResolver();
        MimeTypeMap mime = MimeTypeMap.getSingleton();
        // Maps the uri's content type to an extension, e.g. "image/jpeg" gives "jpg"; the result
        // becomes part of the uploaded file name in saveProfile.
        return mime.getExtensionFromMimeType(cR.getType(uri));
    }

    /**
     * Each field is written by its own setValue call under USER_MASTER/userKey, so only these
     * children change and any others in the record stay. Afterwards the method either uploads the
     * picked image first or updates "MyPrefs" at once, then closes the screen.
     */
    private void saveProfile(String name, String phone, String pinCode, String countryCode) {
        FirebaseDatabase database = FirebaseDatabase.getInstance();
        storageRef = FirebaseStorage.getInstance().getReference();
        userRef = database.getReference("USER_MASTER");
        userKey = userEmail;
        // replace throws NullPointerException when userEmail is null, that is, when no email was
        // stored in "MyPrefs".
        userKey = userKey.replace(".", "");
        DatabaseReference nameRef = userRef.child(userKey).child("name");
        nameRef.setValue(name);
        DatabaseReference mobileRef = userRef.child(userKey).child("mobile");
        // mobile is saved as dialling code plus digits, e.g. "+91" and "9876543210" give
        // "+919876543210", which is the form initForm splits again on the next visit.
        mobileRef.setValue((countryCode + phone));
        DatabaseReference countryCodeRef = userRef.child(userKey).child("countryCode");
        countryCodeRef.setValue(countryCode);
        DatabaseReference pinCodeRef = userRef.child(userKey).child("pinCode");
        pinCodeRef.setValue(pinCode);
        // Currency is written only when known (picked, or read from "MyPrefs"). Otherwise the value
        // already in the database is left untouched.
        if (currency != null) {
            DatabaseReference currencyRef = userRef.child(userKey).child("currency");
            currencyRef.setValue(currency);
        }
        DatabaseReference countryRef = userRef.child(userKey).child("country");
        // country is written even when null, and in Realtime Database setValue(null) removes the
        // child.
        countryRef.setValue(country);

        // Two save paths: with a picked image the preferences wait for the upload and its download
        // URL; without one they are written at once.
        if (imageUri != null) {

            // The ProgressDialog is shown on top of the already visible progressBar while the
            // upload runs.
            final ProgressDialog dialog = new ProgressDialog(this);
            dialog.setTitle("Uploading");
            dialog.show();

            // The object path is USER_MASTER/uid.extension, e.g. USER_MASTER/abc.jpg for a JPEG
            // from user abc, so a new upload of the same type replaces that user's previous file.
            final StorageReference fileRef = storageRef.child("USER_MASTER/"
                    + auth.getCurrentUser().getUid()
                    + "." + getFileExtension(imageUri));
            Log.i("storageReference", storageRef.toString());
            // continueWithTask chains the download URL request onto the upload; rethrowing the
            // upload's exception makes the chained task fail with it, so both kinds of failure
            // reach the same failure listener.
            fileRef.putFile(imageUri).continueWithTask(new Continuation<UploadTask.TaskSnapshot, Task<Uri>>() {
                @Override
                public Task<Uri> then(@NonNull Task<UploadTask.TaskSnapshot> task) throws Exception {
                    if (!task.isSuccessful()) {
                        throw task.getException();
                    }

                    // Continue with the task to get the download URL
                    return fileRef.getDownloadUrl();
                }
            }).addOnCompleteListener(new OnCompleteListener<Uri>() {
                @Override
                public void onComplete(@NonNull Task<Uri> task) {
                    // Both listeners are on the chained task: on failure this check is false and
                    // nothing happens here, while the failure listener below does the cleanup.
                    if (task.isSuccessful()) {
                        Uri downladUri = task.getResult();
                        System.out.println("Upload " + downladUri);

                        if (downladUri != null) {
                            String url = downladUri.toString();
                            dialog.dismiss();
                            DatabaseReference profileUrl = userRef.child(userKey).child("userProfileImg");
                            // The database gets the download URL, the same string that is later
                            // read into profileImageUrl and resolved by getReferenceFromUrl in
                            // initForm.
                            profileUrl.setValue(url);


                            SharedPreferences pref = getSharedPreferences("MyPrefs", MODE_PRIVATE);
                            SharedPreferences.Editor edit = pref.edit();

                            // pinCode, name and countryCode here are this method's parameters,
                            // taken from the form, not the fields of the same names.
                            edit.putString("pinCode", pinCode);
                            // A null code falls back to "+91", India's code in countries();
                            // otherwise the code is also saved under "phoneNo" and "dialingCode".
                            if (countryCode == null) {
                                edit.putString("mobile", "+91" + phone);
                                edit.putString("countryCode", "+91");

                            } else {
                                edit.putString("mobile", countryCode + phone);
                                edit.putString("countryCode", countryCode);
                                edit.putString("phoneNo", countryCode + phone);
                                edit.putString("dialingCode", countryCode);
                            }
                            edit.putString("name", name);
                            edit.putString("currency", currency);
                            edit.putString("countyName", country);
                            edit.putString("userProfileImg", url);
                            // commit writes synchronously before finish, so the next screen to
                            // read "MyPrefs" sees the new values.
                            edit.commit();

                            showCustomToast("Profile Details Successfully Updated!");
                            // finish runs from the upload callback; the database writes started at
                            // the top of this method are not awaited.
                            finish();

                        }
                    }
                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                    // After a failure, the button disabled by the update click is enabled again and
                    // the activity stays open.
                    dialog.dismiss();
                    progressBar.setVisibility(View.GONE);
                    updateButton.setEnabled(true);
                    // The exception's message is shown as a long toast; the error from either the
                    // upload or the download URL request arrives here.
                    Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();

                }
            });


        } else {
            // No new image: the preferences are written straight away, and the stored image URL is
            // kept.
            SharedPreferences pref = getSharedPreferences("MyPrefs", MODE_PRIVATE);
            SharedPreferences.Editor edit = pref.edit();

            edit.putString("pinCode", pinCode);
            if (countryCode == null) {
                edit.putString("mobile", "+91" + phone);
                edit.putString("countryCode", "+91");

            } else {
                edit.putString("mobile", countryCode + phone);
                edit.putString("countryCode", countryCode);
                edit.putString("phoneNo", countryCode + phone);
                edit.putString("dialingCode", countryCode);
            }

            edit.putString("name", name);
            edit.putString("currency", currency);
            edit.putString("countyName", country);
            // profileImageUrl is the value read in onCreate, possibly null, so the image entry in
            // "MyPrefs" keeps its earlier value.
            edit.putString("userProfileImg", profileImageUrl);
            edit.commit();

            showCustomToast("Profile Details Successfully Updated!");

            // Finishes without waiting for the database writes issued above.
            finish();
        }

    }

    /**
     * Builds a dialog with a custom layout whose confirm button calls saveProfile with the values
     * captured at click time; cancel, back or a tap outside it restores the progress bar and
     * update button instead.
     */
    private void showConfirmDialog(final String name, final String phone, final String pinCode, final String countryCode) {
        ViewGroup root = (ViewGroup) findViewById(android.R.id.content);
        LayoutInflater layoutInflaterAndroid = LayoutInflater.from(UpdateProfileActivity.this);
        // inflate alert dialog xml
        View dailogueConfirm = layoutInflaterAndroid.inflate(R.layout.dialog_profile_confirm, root, false);
        AlertDialog.Builder alertDialogBuilderUserInput = new AlertDialog.Builder(UpdateProfileActivity.this);
        alertDialogBuilderUserInput.setView(dailogueConfirm);
        final AlertDialog dialog = alertDialogBuilderUserInput.create();

        final Button confirmBtn = (Button) dailogueConfirm.findViewById(R.id.btn_confirm);
        final Button cancelBtn = (Button) dailogueConfirm.findViewById(R.id.btn_cancel);

        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveProfile(name, phone, pinCode, countryCode);
                // hide keeps the dialog object alive without dismissing it; saveProfile has
                // already started by then, and on success the activity finishes.
                dialog.hide();

            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                progressBar.setVisibility(View.GONE);
                updateButton.setEnabled(true);
                // cancel also fires the OnCancelListener below, so the same reset runs twice on
                // this path; repeating it leaves the same state.
                dialog.cancel();

            }
        });
        // Handles back and outside taps, which cancel the dialog without a button click, so every
        // cancel path restores the button and the spinner.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                progressBar.setVisibility(View.GONE);
                updateButton.setEnabled(true);
            }
        });
        dialog.show();

    }
}
