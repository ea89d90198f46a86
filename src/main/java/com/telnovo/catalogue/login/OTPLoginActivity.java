/*
 * Runs a login screen with two paths that share the `user` field and the `signIn` completion
 * handler. On the phone path, Get OTP checks the mobile field and starts a 120 second button
 * timer. It then looks the full number up in USER_MASTER and, only if a record exists, starts
 * Firebase phone verification, whose callbacks store the verification id that the Verify button
 * needs. On the Google path, the sign-in result looks up USER_MASTER by email: a known account
 * signs in through the same `signIn`, and a new one goes to SSO sign-up. A successful sign-in
 * copies the record into the "MyPrefs" preferences and opens the next screen chosen by the
 * `action` extra.
 */
package com.telnovo.catalogue.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.FirebaseException;
import com.google.firebase.FirebaseTooManyRequestsException;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.onesignal.OneSignal;
import com.telnovo.catalogue.R;
import com.telnovo.catalogue.app.BaseActivity;
import com.telnovo.catalogue.app.FirebaseRepository;
import com.telnovo.catalogue.app.MyApplication;
import com.telnovo.catalogue.catalogue.CreateServiceActivity;
import com.telnovo.catalogue.company.WebViewActivity;
import com.telnovo.catalogue.country.DisplayCountryListlActivity;
import com.telnovo.catalogue.home1.CatalogueHomeActivity;
import com.telnovo.catalogue.registration.MobileSignupActivity;
import com.telnovo.catalogue.registration.SignupActivity_SSO;

import java.util.concurrent.TimeUnit;

/**
 * Implements the connection-failure listener so the activity itself can be passed as that listener
 * to `createApiClient(this, this)`.
 */
public class OTPLoginActivity extends BaseActivity implements GoogleApiClient
        .OnConnectionFailedListener {
    /**
     * Record found by the latest phone or Google lookup; `signIn` reads it on success, so a lookup
     * must finish before any credential completes.
     */
    LoginUserModel user;
    TextView errorText;

    /**
     * Taken from the launching intent; only "createService" (any case) routes a successful login
     * to CreateServiceActivity, and anything else, including null, goes to CatalogueHomeActivity.
     */
    String action;
    String catalogueType;
    private TextView dialingCodeText;
    private ImageView countryImage;

    private static final String TAG = OTPLoginActivity.class.getSimpleName();

    private Button verifyButton;
    private GoogleApiClient googleApiClient;


    private EditText mobileField;
    private EditText codeField;
    private FirebaseAuth auth;
    /**
     * Stays null until `onCodeSent` fires, and `verifyCode` refuses to build a credential while it
     * is null.
     */
    private String verificationId;
    private PhoneAuthProvider.OnVerificationStateChangedCallbacks verificationCallbacks;
    private PhoneAuthProvider.ForceResendingToken resendToken;
    /**
     * True from `startPhoneVerification` until the completed or failed callback; it is saved and
     * restored across activity recreation under "key_verify_in_progress".
     */
    private boolean verifyInProgress = false;
    CountDownTimer resendTimer;
    Button otpButton;
    /**
     * Shown on the OTP button before it is incremented, so the first tick reads "0 Sec.", the next
     * "1 Sec.", and so on.
     */
    int elapsedSeconds = 0;
    /**
     * Stays false until `lookupGoogleUser` finds no record; `handleGoogleSignIn` uses it to choose
     * between a database lookup and opening sign-up.
     */
    boolean googleLookupDone = false;

    /**
     * Request code 7 is what `onActivityResult` matches to pass the returned intent to
     * `handleGoogleSignIn`; without network only a toast is shown.
     */
    void startGoogleSignIn() {
        if (isNetworkConnected()) {
            Intent signInIntent = com.google.android.gms.auth.api.Auth.GoogleSignInApi.getSignInIntent(googleApiClient);
            startActivityForResult(signInIntent, 7);
        } else {
            Toast.makeText(getApplicationContext(), "no network connectivity!", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Returns true on both paths and the click listener ignores the result. The full number is the
     * dialing-code text followed by the trimmed mobile, e.g. "+1" and "5550100" give "+15550100".
     */
    private boolean requestOtp() {
        // Validate form
        String mobile = mobileField.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            Toast.makeText(this.getApplicationContext(), "Enter Mobile no.!", Toast.LENGTH_SHORT).show();
            mobileField.setError("Enter Mobile no.!");
            mobileField.requestFocus(mobile.length());
            return true;
        }

        // Disabling the button before the lookup stops repeated taps from starting parallel
        // lookups and timers; `onFinish` or the not-found branch enables it again.
        otpButton.setEnabled(false);
        otpButton.setTextColor(this.getResources().getColor(R.color.colorPrimaryLight));
        // 120000 ms with a 1000 ms interval gives about 120 ticks before `onFinish` restores the
        // button.
        resendTimer = new CountDownTimer(120000, 1000) {
            public void onTick(long millisUntilFinished) {
                otpButton.setText(String.valueOf(elapsedSeconds) + " Sec.");
                elapsedSeconds++;
            }

            public void onFinish() {
                otpButton.setEnabled(true);
                otpButton.setText("Get OTP");
                otpButton.setTextColor(getResources().getColor(R.color.black));
            }
        }.start();
        lookupUser(dialingCodeText.getText().toString() + mobile);
        return true;
    }

    /**
     * The second parameter carries the result code. Country picks (10) apply only on RESULT_OK
     * with both "flag" and "code" extras, while Google results (7) are passed on whatever the
     * result code, and `handleGoogleSignIn` ignores unsuccessful ones.
     */
    @Override
    protected void onActivityResult(int requestCode, int requestCodeOuter, Intent data) {
        super.onActivityResult(requestCode, requestCodeOuter, data);
        if (requestCode == 10 && requestCodeOuter == Activity.RESULT_OK) {
            if (data.hasExtra("flag") && data.hasExtra("code")) {
                // The new dialing code becomes the prefix that `requestOtp` and `lookupUser` put
                // in front of the mobile number.
                dialingCodeText.setText(data.getExtras().getString("code"));
                countryImage.setBackgroundResource(data.getExtras().getInt("flag"));
                String coutry = data.getExtras().getString("name");
                String currency = data.getExtras().getString("currency");
            }
        } else if (requestCode == 7) {
            // Result returned from launching the Intent from GoogleSignInApi.
            GoogleSignInResult result = com.google.android.gms.auth.api.Auth.GoogleSignInApi
                    .getSignInResultFromIntent(data);
            handleGoogleSignIn(result);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before `setContentView` adds content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_otp_login);
        auth = FirebaseAuth.getInstance();
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        TextView mTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);
        mTitle.setText("User Login");
        // These extras may be absent; a null `action` leads to the home screen after login.
        action = getIntent().getStringExtra("action");
        catalogueType = getIntent().getStringExtra("catalogueType");
        String mobileNo = getIntent().getStringExtra("mobileNo");
        dialingCodeText = (TextView) findViewById(R.id.dialling_code);
        countryImage = (ImageView) findViewById(R.id.country_img);
        // Default flag shown until a country is picked from the list.
        countryImage.setBackgroundResource(R.mipmap.flag_in);
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.linearLayoutCountry);
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(OTPLoginActivity.this, DisplayCountryListlActivity.class);
                // Request code 10 is the one `onActivityResult` matches to read the chosen flag
                // and dialing code.
                startActivityForResult(intent, 10);
            }
        });
        ((MyApplication) getApplication()).createSignInOptions();
        googleApiClient = ((MyApplication) getApplication()).createApiClient(this, this);
        BottomNavigationView navigation = findViewById(R.id.navigation);
        navigation.setItemIconTintList(null);
        // Both known items open WebViewActivity on a bundled asset page; any other item still
        // returns true, so the selection is accepted.
        navigation.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.status:
                        Intent statusIntent = new Intent(getApplicationContext(), WebViewActivity.class);
                        statusIntent.putExtra("url", "file:///android_asset/Privacy_Policy.html");
                        startActivity(statusIntent);
                        return true;
                    case R.id.sales:
                        Intent salesIntent = new Intent(getApplicationContext(), WebViewActivity.class);
                        salesIntent.putExtra("url", "file:///android_asset/Terms_Conditions.html");
                        startActivity(salesIntent);
                        return true;
                }
                return true;
            }
        });
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mobileField = (EditText) findViewById(R.id.mobile);
        errorText = findViewById(R.id.txt_error);
        mobileField.setText(mobileNo);
        Button googleBtn = findViewById(R.id.btn_google);
        Button mobielBtn = findViewById(R.id.btn_mobile);
        googleBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startGoogleSignIn();
            }
        });
        // Always sends "createService" as the action to sign-up, whatever action this screen
        // received.
        mobielBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent signupIntent = new Intent(OTPLoginActivity.this, MobileSignupActivity.class);
                signupIntent.putExtra("action", "createService");
                signupIntent.putExtra("catalogueType", catalogueType);
                startActivity(signupIntent);
            }
        });

        codeField = (EditText) findViewById(R.id.fieldVerificationCode);
        verifyButton = (Button) findViewById(R.id.buttonVerifyPhone);
        otpButton = (Button) findViewById(R.id.btn_otp);
        otpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                requestOtp();
            }
        });

        // An empty code only marks the field; otherwise the code is checked against the id stored
        // by `onCodeSent`.
        verifyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String code = codeField.getText().toString();
                if (TextUtils.isEmpty(code)) {
                    codeField.setError("Cannot be empty.");
                    return;
                }

                verifyCode(verificationId, code);
            }
        });
        Button signUpButton = (Button) findViewById(R.id.sign_up_button);

        // Built in `onCreate` so the callbacks exist before any `startPhoneVerification` call can
        // use them.
        verificationCallbacks = new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {

            @Override
            public void onVerificationCompleted(PhoneAuthCredential phoneAuthCredential) {
                Log.d(TAG, "onVerificationCompleted:" + phoneAuthCredential);

                verifyInProgress = false;

                signInWithCredential(phoneAuthCredential);
            }

            @Override
            public void onVerificationFailed(FirebaseException e) {
                Log.w(TAG, "onVerificationFailed", e);

                verifyInProgress = false;

                // Invalid credentials at this stage means a badly formed phone number; failures
                // other than these two types are only logged.
                if (e instanceof FirebaseAuthInvalidCredentialsException) {
                    mobileField.setError("Invalid phone number.");
                } else if (e instanceof FirebaseTooManyRequestsException) {
                    Toast.makeText(getApplicationContext(), "Quota exceeded", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onCodeSent(String verificationId_, PhoneAuthProvider.ForceResendingToken token) {
                Log.d(TAG, "onCodeSent:" + verificationId_);
                // Storing the id here is what lets the Verify button build a credential later.
                verificationId = verificationId_;
                resendToken = token;
            }
        };

    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restores the flag written by `onSaveInstanceState`.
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

    private void startPhoneVerification(String phoneNumber) {
        // The 120 second timeout matches the button timer, and passing the activity ties the
        // callbacks to its lifecycle.
        PhoneAuthProvider.getInstance().verifyPhoneNumber(phoneNumber, 120, TimeUnit.SECONDS, this, verificationCallbacks);
        verifyInProgress = true;
    }

    /**
     * Runs a single-value query for USER_MASTER children whose "mobile" child equals the full
     * number, and returns true at once, before any result arrives. If several children match, the
     * last one wins.
     */
    public boolean lookupUser(String mobileNo) {
        FirebaseDatabase database = FirebaseDatabase.getInstance();
        database.getReference().child("USER_MASTER").orderByChild("mobile").equalTo(mobileNo).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                user = null;
                for (DataSnapshot child : dataSnapshot.getChildren()) {
                    user = child.getValue(LoginUserModel.class);
                }
                if (user != null) {

                    // The number is rebuilt from the current field texts rather than reusing
                    // `mobileNo`.
                    startPhoneVerification(dialingCodeText.getText().toString() + mobileField.getText().toString());
                } else {
                    // With no matching record, the timer is cancelled and the button restored at
                    // once, so the user can correct the number.
                    errorText.setVisibility(View.VISIBLE);
                    resendTimer.cancel();
                    otpButton.setEnabled(true);
                    otpButton.setText("Get OTP");
                    otpButton.setTextColor(getResources().getColor(R.color.black));
                    Toast.makeText(getApplicationContext(), "User not found !", Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });

        return true;
    }

    /**
     * A wrong code is not caught here; it surfaces in `signIn` as an invalid-credentials failure.
     */
    private void verifyCode(String verificationId, String code) {
        if (verificationId == null) {
            Toast.makeText(getApplicationContext(), "Please get otp first!", Toast.LENGTH_SHORT).show();
            return;
        }
        PhoneAuthCredential credential = PhoneAuthProvider.getCredential(verificationId, code);

        signInWithCredential(credential);
    }

    private void signInWithCredential(PhoneAuthCredential credential) {
        signIn(auth.signInWithCredential(credential));
    }

    /**
     * Shared by the phone and Google paths. Because the listener is bound to this activity,
     * Firebase drops it when the activity stops.
     */
    private void signIn(Task<AuthResult> signInTask) {
        signInTask.addOnCompleteListener(this, new OnCompleteListener<AuthResult>() {
            @Override
            public void onComplete(Task<AuthResult> task) {
                if (task.isSuccessful()) {
                    Log.d(TAG, "signInWithCredential:success");

                    SharedPreferences sharedPref = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPref.edit();

                    // The mobile number is stored under both "mobile" and "phoneNo", and the
                    // country code under both "countryCode" and "dialingCode".
                    editor.putString("admin", user.getAdminRole());
                    editor.putString("city", user.getCity());
                    editor.putString("mobile", user.getMobile());
                    editor.putString("name", user.getName());
                    editor.putString("email", user.getEmail());
                    editor.putString("phoneNo", user.getMobile());
                    editor.putString("language", user.getLanguage());
                    editor.putString("pinCode", user.getPinCode());
                    editor.putString("countryCode", user.getCountryCode());
                    editor.putString("dialingCode", user.getCountryCode());
                    editor.putString("countyName", user.getCountry());
                    editor.putString("currency", user.getCurrency());
                    editor.putString("userProfileImg", user.getUserProfileImg());

                    // If the record has no player id, the current OneSignal device user id is
                    // taken and written back through `saveUser`, so later logins read it from the
                    // record.
                    String pid = user.getPlayerId();
                    if (user.getPlayerId() == null) {
                        pid = OneSignal.getDeviceState().getUserId();
                        user.setPlayerId(pid);
                        FirebaseRepository firebaseRepository = new FirebaseRepository();
                        firebaseRepository.saveUser(user);
                    }
                    editor.putString("playerId", pid);
                    // `commit` writes synchronously, so the preferences are on disk before the
                    // next activity starts reading them.
                    editor.commit();
                    Intent catalogueListIntent = null;
                    if ("createService".equalsIgnoreCase(action)) {
                        catalogueListIntent = new Intent(OTPLoginActivity.this, CreateServiceActivity.class);
                        catalogueListIntent.putExtra("catalogueType", catalogueType);
                        startActivity(catalogueListIntent);
                    } else {
                        catalogueListIntent = new Intent(OTPLoginActivity.this, CatalogueHomeActivity.class);
                        catalogueListIntent.putExtra("catalogueType", catalogueType);
                        startActivity(catalogueListIntent);
                    }
                    // Finishing removes the login screen from the back stack, so Back does not
                    // return to it.
                    finish();

                } else {
                    Log.w(TAG, "signInWithCredential:failure", task.getException());

                    // Only a wrong code gets a visible error; other failures are just logged.
                    if (task.getException() instanceof FirebaseAuthInvalidCredentialsException) {
                        codeField.setError("Invalid code.");
                    }
                }
            }
        });
    }


    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        Log.d("uu", "onConnectionFailed:" + connectionResult);
    }

    /**
     * A returning Google account (its USER_MASTER record exists) signs in with its Google id token
     * and is routed like a phone login. A new one goes on to the sign-up form.
     */
    private void lookupGoogleUser(final GoogleSignInResult result, final String emailId) {
        FirebaseDatabase.getInstance().getReference("USER_MASTER").child(emailId.replace(".", "")).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                user = dataSnapshot.getValue(LoginUserModel.class);
                if (user != null) {
                    // Builds a Firebase credential from the Google id token with a null access
                    // token.
                    signIn(auth.signInWithCredential(GoogleAuthProvider.getCredential(result.getSignInAccount().getIdToken(), null)));
                } else {
                    // Setting the flag before calling back makes the second pass skip the lookup
                    // and go to sign-up instead of looping.
                    googleLookupDone = true;
                    handleGoogleSignIn(result);
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
    }

    /**
     * For a new account this runs twice: once from `onActivityResult` and once from
     * `lookupGoogleUser`. The sign-up screen receives the name, email, id token and catalogue
     * type.
     */
    private void handleGoogleSignIn(GoogleSignInResult result) {
        if (result.isSuccess()) {
            final GoogleSignInAccount acct = result.getSignInAccount();
            String personName = acct.getDisplayName();
            String emailId = acct.getEmail();
            if (!googleLookupDone) { lookupGoogleUser(result, emailId); return; }
            Intent SSOSignInIntent = new Intent(OTPLoginActivity.this, SignupActivity_SSO.class);
            SSOSignInIntent.putExtra("name", personName);
            SSOSignInIntent.putExtra("email", emailId);
            SSOSignInIntent.putExtra("idToken", acct.getIdToken());
            SSOSignInIntent.putExtra("catalogueType", catalogueType);
            startActivity(SSOSignInIntent);
            finish();
        }
    }


}
