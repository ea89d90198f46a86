/*
 * Registers a new user by mobile number. The form collects name, email, pin code, mobile, country
 * and currency. Get OTP validates these fields, starts a two-minute countdown, and checks the
 * USER_MASTER database node first for the mobile number and then for the email key. Only when
 * neither is found does it ask Firebase phone auth to send a code, and onCodeSent stores the
 * verificationId that the Verify button later turns into a credential. Either that typed code or
 * automatic verification reaches signInWithCredential, which updates the auth profile, writes the
 * details to shared preferences and USER_MASTER, and opens the confirmation screen.
 */
package com.telnovo.catalogue.registration;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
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
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseException;
import com.google.firebase.FirebaseTooManyRequestsException;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;
import com.google.firebase.auth.UserProfileChangeRequest;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.onesignal.OneSignal;
import com.telnovo.catalogue.R;
import com.telnovo.catalogue.app.BaseActivity;
import com.telnovo.catalogue.company.WebViewActivity;
import com.telnovo.catalogue.country.DisplayCountryListlActivity;
import com.telnovo.catalogue.login.LoginUserModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The activity is never passed as a listener to any view here. The country row, the OTP button and
 * the verify button each get their own anonymous listener, and the currency spinner gets none.
 */
public class MobileSignupActivity extends BaseActivity implements AdapterView.OnItemSelectedListener, OnClickListener {

    private final static String TAG = MobileSignupActivity.class.getSimpleName();

    /**
     * Shows the dialling code. Its text is prefixed to the mobile number for the lookup, for
     * verification and for the saved record, and it is replaced when the country picker returns.
     */
    private TextView diallingCodeText;
    private ImageView countryImage;
    private EditText pinCodeField, codeField, mobileInput, verificationCodeField, nameField, emailField;
    private Button buttonVerifyPhone;
    Button otpButton;
    /**
     * A new timer is created for each accepted Get OTP request. It is cancelled when a lookup
     * finds the mobile or email already registered.
     */
    CountDownTimer otpTimer;
    /**
     * Shown on the OTP button as seconds. It rises by one each tick and no code here resets it, so
     * a second request carries on counting from the value the first one reached.
     */
    public int tickCount = 0;
    private FirebaseAuth auth;
    /**
     * Stays null until onCodeSent delivers an id. verifyCode checks for null before it builds a
     * credential.
     */
    private String verificationId;
    /**
     * True from the moment verification starts until a completed or failed callback arrives. It is
     * the only verification state saved and restored across recreation of the activity.
     */
    private boolean verifyInProgress = false;
    /**
     * Resend token delivered together with the verification id in onCodeSent.
     */
    private PhoneAuthProvider.ForceResendingToken forceResendingToken;
    private PhoneAuthProvider.OnVerificationStateChangedCallbacks verificationCallbacks;
    /**
     * Holds the last USER_MASTER record whose mobile matched. Null means the number is free, and
     * it is reset to null before each query result is read.
     */
    LoginUserModel existingUser;
    /**
     * Made visible when the mobile lookup finds a registered user.
     */
    TextView errorText;
    /**
     * Both this and action come from the launching intent and are forwarded unchanged to the
     * confirmation screen by saveUser.
     */
    String catalogueType;
    String action;
    /**
     * Not looked up in onCreate. Its only assignment here is in the view-binding class, and
     * loadProfileImage draws into it.
     */
    ImageView imgProfile;
    /**
     * Set from the "path" extra of request code 100.
     */
    Uri imageUri;
    /**
     * The default matches the flag_in image set in onCreate. The country picker result replaces
     * both.
     */
    String countryName = "India";

    /**
     * Wires the form in this order: toolbar, country picker, legal links, currency spinner, input
     * fields and buttons, then the phone-auth callbacks. The callbacks must exist before
     * requestOtp can reach startPhoneVerification.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content, so this call
        // cannot move below the next line.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_signup_mobile);
        auth = FirebaseAuth.getInstance();
         Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        TextView toolbarTitleTextview = toolbar.findViewById(R.id.toolbar_title);
        toolbarTitleTextview.setText("User Registration");
        action = getIntent().getStringExtra("action");
        catalogueType=getIntent().getStringExtra("catalogueType");
        diallingCodeText = (TextView) findViewById(R.id.dialling_code);
        countryImage = (ImageView) findViewById(R.id.country_img);
        // Default flag until onActivityResult receives a country.
        countryImage.setBackgroundResource(R.mipmap.flag_in);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.linearLayoutCountry);
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MobileSignupActivity.this, DisplayCountryListlActivity.class);
                // onActivityResult matches request code 10 to read the chosen country's code, flag
                // and name.
                startActivityForResult(intent, 10);
            }
        });

        // Opens the bundled terms page in the web view screen. updateDrawState only calls the
        // default, so the span keeps standard link styling.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(getApplicationContext(), WebViewActivity.class);
                intent.putExtra("url", "file:///android_asset/Terms_Conditions.html");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
            }
        };
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(getApplicationContext(), WebViewActivity.class);
                intent.putExtra("url", "file:///android_asset/Privacy_Policy.html");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
            }
        };
        // currencyList is initialised where it is declared, so it is already an empty list when
        // entries are appended here.
        currencySpinner = (Spinner) findViewById(R.id.spinner_currency);
        // This placeholder must stay at index 0, because requestOtp treats position 0 as no
        // currency chosen.
        currencyList.add("Select Your Currency");
        // Entries follow the pattern "Country-symbol". The replaceAll(".*-", "") in
        // signInWithCredential keeps only the text after the last hyphen, so "India-₹" is stored
        // as "₹".
        currencyList.add("Albania-L");
        currencyList.add("Argentina-$");
        currencyList.add("Armenia-Դ");
        currencyList.add("Australia-$");
        currencyList.add("Azerbaijan-ман");
        currencyList.add("Belarus-Br");
        currencyList.add("Bolivia-Bs.");
        currencyList.add("Botswana-P");
        currencyList.add("Bulgaria-Лв.");
        currencyList.add("Brazil-R$");
        currencyList.add("Cambodia-៛");
        currencyList.add("Canada-$");
        currencyList.add("China-¥");
        currencyList.add("Colombia-$");
        currencyList.add("Costa Rica-₡");
        currencyList.add("Croatia-kn");
        currencyList.add("Cuba-$");
        currencyList.add("Czech-Kč");
        currencyList.add("Denmark-kr");
        currencyList.add("Dominican-$");
        currencyList.add("Egypt-£");
        currencyList.add("El Salvador-$");
        currencyList.add("Euro Member-€");
        currencyList.add("Fiji-$");
        currencyList.add("Ghana-¢");
        currencyList.add("Guatemala-Q");
        currencyList.add("Guinea-₣");
        currencyList.add("Guyana-$");
        currencyList.add("Hong Kong-$");
        currencyList.add("Honduras-L");
        currencyList.add("Hungary-Ft");
        currencyList.add("Indonesia-Rp");
        currencyList.add("India-₹");
        currencyList.add("Iceland-kr");
        currencyList.add("Iran-﷼");
        currencyList.add("Israel-₪");
        currencyList.add("Japan-¥");
        currencyList.add("Kazakhstan-лв");
        currencyList.add("Kenya-ksh");
        currencyList.add("Kuwait-د.ك");
        currencyList.add("Malawi-MK");
        currencyList.add("Malaysia-RM");
        currencyList.add("Mexico-$");
        currencyList.add("Morocco-DH");
        currencyList.add("Namibia-$");
        currencyList.add("Nepal-Rs");
        currencyList.add("New Zealand-$");
        currencyList.add("Norway-kr");
        currencyList.add("Oman-ر.ع.");
        currencyList.add("Pakistan-Rs");
        currencyList.add("Peru-S/.");
        currencyList.add("Philippines-₱");
        currencyList.add("Poland-zł");
        currencyList.add("Qatar-QR");
        currencyList.add("Romania-L");
        currencyList.add("Russia-p.");
        currencyList.add("Serbia- p.");
        currencyList.add("Seychelles-₨");
        currencyList.add("Singapore-$");
        currencyList.add("Solomon Islands-$");
        currencyList.add("Somalia-S");
        currencyList.add("South Africa-R");
        currencyList.add("Sri Lanka-Rs");
        currencyList.add("Sweden-kr");
        currencyList.add("Switzerland-CHF");
        currencyList.add("Syria-£");
        currencyList.add("Taiwan-NT$");
        currencyList.add("Thailand-฿");
        currencyList.add("Trinidad and Tobago-TT$");
        currencyList.add("Turkey-₺");
        currencyList.add(" Ukraine-₴");
        currencyList.add("United Kingdom-£");
        currencyList.add("United States-$");
        currencyList.add("Uruguay-$");
        currencyList.add("Uzbekistan-UZS");
        currencyList.add("Venezuela-Bs F");
        currencyList.add("Vietnam-₫");
        currencyList.add("Yemen-﷼");
        currencyList.add("Zimbabwe-$");
        ArrayAdapter<String> currencyAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item_black, currencyList);
        currencyAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        currencySpinner.setAdapter(currencyAdapter);
        SpannableString ss = new SpannableString("By clicking Register, you agree to our terms and services and that you have read privacy policy");
        // The offsets are fixed character positions in the sentence above, so editing its text
        // means recomputing them. Positions 39 to 57 cover "terms and services", and 80 to 95 run
        // from the space before "privacy" to the end of the string.
        ss.setSpan(clickableSpan, 39, 57, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(clickableSpan1, 80, 95, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView textView = (TextView) findViewById(R.id.term);
        textView.setText(ss);
        // Without LinkMovementMethod the ClickableSpans would not receive taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        nameField = (EditText) findViewById(R.id.name);
        emailField = (EditText) findViewById(R.id.email);
        errorText = (TextView) findViewById(R.id.txt_error);
        pinCodeField = (EditText) findViewById(R.id.pinCode);
        codeField = (EditText) findViewById(R.id.code);
        mobileInput = (EditText) findViewById(R.id.mobile);
        verificationCodeField = (EditText) findViewById(R.id.fieldVerificationCode);
        buttonVerifyPhone = (Button) findViewById(R.id.buttonVerifyPhone);
        otpButton = (Button) findViewById(R.id.btn_otp);
        otpButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                requestOtp();
            }
        });
        buttonVerifyPhone.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only an empty code is rejected here. A missing verificationId is caught in
                // verifyCode.
                String code = verificationCodeField.getText().toString();
                if (TextUtils.isEmpty(code)) {
                    verificationCodeField.setError("Cannot be empty.");
                    verificationCodeField.requestFocus(code.length());
                    return;
                }
                verifyCode(verificationId, code);
            }
        });
        ImageView personPhoto = (ImageView) findViewById(R.id.person_photo);
        Button signUpButton=(Button) findViewById(R.id.sign_up_button);

        // Assigned at the end of onCreate, before any button can be tapped, so
        // startPhoneVerification never receives a null callback object.
        verificationCallbacks =
                new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
                    @Override
                    public void onVerificationCompleted(PhoneAuthCredential credential) {
                        Log.d(TAG, "onVerificationCompleted:" + credential);
                        verifyInProgress = false;
                        // When Firebase verifies without typed input, the credential takes the
                        // same sign-in path as a typed code.
                        signInWithCredential(credential);
                    }

                    @Override
                    public void onVerificationFailed(FirebaseException e) {
                        Log.w(TAG, "onVerificationFailed", e);

                        verifyInProgress = false;

                        // Only these two exception types give the user feedback. Any other failure
                        // is just logged.
                        if (e instanceof FirebaseAuthInvalidCredentialsException) {
                            mobileInput.setError("Invalid phone number.");
                        } else if (e instanceof FirebaseTooManyRequestsException) {
                            Toast.makeText(getApplicationContext(), "Quota exceeded", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onCodeSent(String verificationId, PhoneAuthProvider.ForceResendingToken token) {
                        Log.d(TAG, "onCodeSent:" + verificationId);

                        // The qualified this is required because the parameter shadows the field
                        // of the same name.
                        MobileSignupActivity.this.verificationId = verificationId;
                        forceResendingToken = token;
                    }
                };
    }
    List<String> currencyList = new ArrayList<>();
    Spinner currencySpinner;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Request code 10 is the country picker. Nothing is applied unless both the flag and code
        // extras are present.
        if ((resultCode == RESULT_OK)&&(requestCode==10)) {
            if ((intent.hasExtra("flag"))&&(intent.hasExtra("code"))) {
                diallingCodeText.setText(intent.getExtras().getString("code"));
                countryImage.setBackgroundResource(intent.getExtras().getInt("flag"));
                countryName = intent.getExtras().getString("name");
                String currency = intent.getExtras().getString("currency");
            }
        } else if (requestCode == 100) {

            // Get the url from data
            if (resultCode == RESULT_OK) {
                imageUri = intent.getParcelableExtra("path");

                // Update the preview image in the layout
                try {
                    // The decoded bitmap is not used further. If the Uri cannot be read, getBitmap
                    // throws IOException and the preview is left unchanged.
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), imageUri);
                    loadProfileImage(imageUri.toString());
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        switch (adapterView.getItemAtPosition(i).toString()) {
            case "Select one Breakfast":
                break;
            case "Samsung":
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Pairs with the key written in onSaveInstanceState. verificationId and the resend token
        // are held only in fields and are not restored.
        verifyInProgress = savedInstanceState.getBoolean("key_verify_in_progress");

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("key_verify_in_progress", verifyInProgress);
    }

    /**
     * Glide loads the path asynchronously into imgProfile. The transparent colour filter then
     * replaces any existing tint, so the photo shows untinted.
     */
    private void loadProfileImage(String path) {
        Log.d(TAG, "Image cache path: " + path);

        Glide.with(this).load(path).into(imgProfile);
        imgProfile.setColorFilter(ContextCompat.getColor(this, android.R.color.transparent));
    }

    /**
     * The 120-second Firebase timeout matches the 120000 ms button countdown. Results arrive
     * through verificationCallbacks. For example, a dialling code of "+91" and a mobile of
     * "1234567890" are passed as "+911234567890".
     */
    private void startPhoneVerification(String phon) {
        PhoneAuthProvider.getInstance().verifyPhoneNumber(
                phon,
                120,
                TimeUnit.SECONDS,
                this,
                verificationCallbacks);
        verifyInProgress = true;
    }

    /**
     * Every path returns true, including a failed check, and the click listener ignores the
     * result.
     */
    private boolean requestOtp() {
        String phone = mobileInput.getText().toString();
        String Name = nameField.getText().toString().trim();
        String Mobile = mobileInput.getText().toString().trim();
        String Email = emailField.getText().toString().trim();
        String pinCode = pinCodeField.getText().toString().trim();
        // Fields are checked in this order: name, email, pin code, mobile, then currency. The
        // first failure sets an error, shows a toast and returns before the timer starts.
        if (TextUtils.isEmpty(Name)) {
            Toast.makeText(getApplicationContext(), "Enter Name!", Toast.LENGTH_SHORT).show();
            nameField.setError("Enter Name!");
            nameField.requestFocus(Name.length());
            return true;
        } else if (TextUtils.isEmpty(Email)) {
            emailField.setError("Enter email address!");
            emailField.requestFocus(Name.length());
            Toast.makeText(getApplicationContext(), "Enter email address!", Toast.LENGTH_SHORT).show();
            return true;
        } else if (TextUtils.isEmpty(pinCode)) {
            pinCodeField.setError("Enter Pin code no..!");
            pinCodeField.requestFocus(pinCode.length());
            Toast.makeText(getApplicationContext(), "Enter Pin code no..!", Toast.LENGTH_SHORT).show();
            return true;
        } else if (TextUtils.isEmpty(Mobile)) {
            Toast.makeText(getApplicationContext(), "Enter Mobile number!", Toast.LENGTH_SHORT).show();
            mobileInput.setError("Enter Mobile number!");
            mobileInput.requestFocus(Name.length());
            return true;
        } else if (TextUtils.isEmpty(phone)) {
            mobileInput.setError("Invalid phone number.");
            return true;
        } else if (currencySpinner.getSelectedItemPosition() == 0) {
            Toast.makeText(getApplicationContext(), "Select Your Currency!", Toast.LENGTH_SHORT).show();
            return true;
        }
        // The button stays disabled until the timer finishes or a lookup rejects the number or
        // email.
        otpButton.setEnabled(false);
        // Ticks every 1000 ms for 120000 ms. onFinish re-enables the button as "Get OTP Again".
        otpTimer = new CountDownTimer(120000, 1000) {

            @Override
            public void onFinish() {
                otpButton.setEnabled(true);
                otpButton.setText("Get OTP Again");
            }

            @Override
            public void onTick(long millisUntilFinished) {
                otpButton.setText(String.valueOf(tickCount) + " Sec.");
                tickCount++;
            }
        }.start();
        // The lookup uses the same dialling code plus mobile string that is later saved as the
        // user's mobile.
        checkMobileAvailability(diallingCodeText.getText().toString() + mobileInput.getText().toString());
        return true;
    }

    // Starts phone verification only when no registered user has this mobile number or email.
    public boolean checkMobileAvailability(String mobileNo) {

        final FirebaseDatabase firebaseDatabase = FirebaseDatabase.getInstance();
        // Records sit under USER_MASTER keyed by email with the dots removed, and each holds a
        // "mobile" child that is queried here.
        DatabaseReference databaseReference = firebaseDatabase.getReference().child("USER_MASTER");
        databaseReference.orderByChild("mobile").equalTo((mobileNo)).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                existingUser = null;
                // If several records share the number, the last one read wins. Any match at all is
                // enough to block the signup.
                for (DataSnapshot postSnapshot : snapshot.getChildren()) {
                    existingUser = postSnapshot.getValue(LoginUserModel.class);
                }

                if (existingUser == null) {
                    firebaseDatabase.getReference().child("USER_MASTER").child(emailField.getText().toString().replace(".", "")).addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot emailSnapshot) {
                            // Verification starts only when neither the mobile query nor the email
                            // key found a record.
                            if (!emailSnapshot.exists()) {
                                startPhoneVerification(diallingCodeText.getText().toString() + mobileInput.getText().toString());
                                return;
                            }
                            emailField.setError("Email already registered!");
                            Toast.makeText(getApplicationContext(), "Email already registered!", Toast.LENGTH_SHORT).show();
                            // Cancelling the timer and restoring "Get OTP" lets the user correct
                            // the email and request again at once.
                            otpTimer.cancel();
                            otpButton.setEnabled(true);
                            otpButton.setText("Get OTP");
                        }

                        @Override
                        public void onCancelled(DatabaseError emailError) {
                        }
                    });
                } else {
                    // A registered mobile shows the error view and resets the button the same way
                    // a registered email does.
                    errorText.setVisibility(View.VISIBLE);
                    otpTimer.cancel();
                    otpButton.setEnabled(true);
                    otpButton.setText("Get OTP");
                    otpButton.setTextColor(getResources().getColor(R.color.black));
                }

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
        // Returns before either query completes, and always returns true. The outcome is only
        // visible through the callbacks.
        return true;
    }

    private void saveUser(LoginUserModel modelUser1) {
        // setValue runs asynchronously with no completion listener. The next screen opens without
        // waiting for the write.
        FirebaseDatabase.getInstance().getReference("USER_MASTER").child(modelUser1.getEmail().replace(".", "")).setValue(modelUser1);
        Intent intent = new Intent(this, Confirm.class);
        intent.putExtra("Message","Congratulation! Now you are ready to create your shop");
        intent.putExtra("action", action);
        intent.putExtra("catalogueType", catalogueType);
        startActivity(intent);
        // Finishing the activity removes the signup form from the back stack.
        finish();
    }

    private void verifyCode(String verificationId, String code) {
        // A null id means onCodeSent has not yet fired for this activity instance.
        if (verificationId == null) {

            Toast.makeText(getApplicationContext(), "Please get otp first!", Toast.LENGTH_SHORT).show();
            return;
        }
        PhoneAuthCredential credential = PhoneAuthProvider.getCredential(verificationId, code);
        signInWithCredential(credential);
    }

    private void signInWithCredential(PhoneAuthCredential credential) {
        // Both paths lead here: automatic verification through onVerificationCompleted, and a
        // typed code through verifyCode. The completion listener is scoped to this activity.
        auth
                .signInWithCredential(credential)
                .addOnCompleteListener(this, new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(Task<AuthResult> task) {
                        if (task.isSuccessful()) {
                            Log.d(TAG, "signInWithCredential:success");

                            // On success the form's current field values are read again. Edits
                            // made after Get OTP are therefore what get saved, not the values that
                            // were checked.
                            FirebaseUser firebaseUser = task.getResult().getUser();
                            UserProfileChangeRequest.Builder profile = new UserProfileChangeRequest.Builder();
                            profile.setDisplayName(nameField.getText().toString());
                            UserProfileChangeRequest userProfileChangeRequest = profile.build();
                            // updateEmail and updateProfile are started without waiting for their
                            // results.
                            firebaseUser.updateEmail(emailField.getText().toString());
                            firebaseUser.updateProfile(userProfileChangeRequest);
                            LoginUserModel modelUser = new LoginUserModel();
                            modelUser.setName(nameField.getText().toString());
                            modelUser.setEmail(emailField.getText().toString());
                            modelUser.setMobile(diallingCodeText.getText().toString()+mobileInput.getText().toString());
                            modelUser.setPinCode(pinCodeField.getText().toString());
                            modelUser.setAdminRole("N");
                            modelUser.setStatus("Y");
                            modelUser.setCreatedDate(BaseActivity.currentDate());
                            modelUser.setAddressLine1("");
                            modelUser.setAddressLine2("");
                            modelUser.setCity("");
                            modelUser.setState("");
                            modelUser.setCountry(countryName);
                            // Country code and dialing code are both set to the same dialling-code
                            // text.
                            modelUser.setCountryCode(diallingCodeText.getText().toString());
                            modelUser.setDialingCode(diallingCodeText.getText().toString());
                            modelUser.setLanguage("en");
                            // The greedy pattern strips everything up to and including the last
                            // hyphen, so "Serbia- p." becomes " p." and then "p." after trim.
                            modelUser.setCurrency(currencySpinner.getSelectedItem().toString().replaceAll(".*-", "").trim());
                            modelUser.setDeviceID(Settings.Secure.getString(getApplicationContext().getContentResolver(),  Settings.Secure.ANDROID_ID));
                            // The OneSignal user id is stored both in the record and in
                            // preferences as playerId.
                            String idd= OneSignal.getDeviceState().getUserId();
                            modelUser.setPlayerId(idd);

                            SharedPreferences sharedPreferences = getSharedPreferences("MyPrefs", MODE_PRIVATE);
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putString("name", nameField.getText().toString());
                            editor.putString("email", emailField.getText().toString());
                            editor.putString("phoneNo", diallingCodeText.getText().toString()+mobileInput.getText().toString());
                            editor.putString("mobile", diallingCodeText.getText().toString()+mobileInput.getText().toString());
                            editor.putString("countryCode", diallingCodeText.getText().toString());
                            editor.putString("dialingCode", diallingCodeText.getText().toString());
                            editor.putString("countyName", countryName);
                            editor.putString("currency", currencySpinner.getSelectedItem().toString().replaceAll(".*-", "").trim());
                            editor.putString("pinCode", pinCodeField.getText().toString());
                            editor.putString("loginType", "M");
                            editor.putString("playerId", idd);
                            // commit writes synchronously, so the preferences are on disk before
                            // saveUser opens the next screen.
                            editor.commit();

                            saveUser(modelUser);
                        } else {
                            Log.w(TAG, "signInWithCredential:failure", task.getException());
                            // Only an invalid-code failure marks the code field. Other sign-in
                            // failures are just logged.
                            if (task.getException() instanceof FirebaseAuthInvalidCredentialsException) {
                                verificationCodeField.setError("Invalid code.");
                            }

                        }
                    }
                });
    }

    /**
     * Empty: no view registers the activity itself as its click listener.
     */
    @Override
    public void onClick(View v) {
    }
}
