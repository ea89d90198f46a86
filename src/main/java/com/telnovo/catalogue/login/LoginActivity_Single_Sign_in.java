package com.telnovo.catalogue.login;

import android.os.Bundle;

/**
 * Google sign-in ("single sign-in"). It is the login screen of OTPLoginActivity with the Google
 * account picker opened at once, so the extras ("action", "catalogueType") and the routing after
 * sign-in are the same. Cancelling the picker leaves the login screen with both ways in.
 */
public class LoginActivity_Single_Sign_in extends OTPLoginActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            startGoogleSignIn();
        }
    }
}
