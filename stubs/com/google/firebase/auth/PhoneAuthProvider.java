// Stand-in for Firebase Auth's PhoneAuthProvider: phone verification. Instead of sending an SMS it
// writes the six-digit code to the Android log (tag "PhoneAuthProvider"), then reports onCodeSent.
package com.google.firebase.auth;

import android.app.Activity;
import android.util.Log;

import com.google.firebase.FirebaseException;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class PhoneAuthProvider {

    private static final String TAG = "PhoneAuthProvider";

    private final FirebaseAuth auth;

    private PhoneAuthProvider(FirebaseAuth auth) {
        this.auth = auth;
    }

    public static PhoneAuthProvider getInstance() {
        return new PhoneAuthProvider(FirebaseAuth.getInstance());
    }

    /**
     * Makes a code for the number and reports it later on the main looper; a number that is not 6 to
     * 15 digits (after an optional "+", spaces and dashes) fails. The timeout is not enforced.
     */
    public void verifyPhoneNumber(final String phoneNumber, long timeout, TimeUnit unit, Activity activity,
                                  final OnVerificationStateChangedCallbacks callbacks) {
        auth.post(new Runnable() {
            @Override
            public void run() {
                String number = phoneNumber == null ? "" : phoneNumber.replaceAll("[\\s()-]", "");
                if (!number.matches("\\+?[0-9]{6,15}")) {
                    callbacks.onVerificationFailed(new FirebaseAuthInvalidCredentialsException(
                            "ERROR_INVALID_PHONE_NUMBER", "The format of the phone number provided is incorrect."));
                    return;
                }
                String code = String.format(Locale.US, "%06d", FirebaseAuth.RANDOM.nextInt(1000000));
                String verificationId = FirebaseAuth.newId(32);
                synchronized (auth) {
                    auth.pendingVerifications.put(verificationId, new String[]{number, code});
                }
                Log.i(TAG, "Verification code for " + number + ": " + code);
                callbacks.onCodeSent(verificationId, new ForceResendingToken());
            }
        });
    }

    public static PhoneAuthCredential getCredential(String verificationId, String smsCode) {
        return new PhoneAuthCredential(verificationId, smsCode);
    }

    public abstract static class OnVerificationStateChangedCallbacks {

        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException exception);

        public void onCodeSent(String verificationId, ForceResendingToken token) {
        }
    }

    public static class ForceResendingToken {

        ForceResendingToken() {
        }
    }
}
