/*
 * Application-wide startup that enables offline persistence for the Realtime Database. It starts
 * the ad SDK with splash, automatic interstitial and return ads turned off, and initializes push
 * notifications. It also builds Google sign-in options and a sign-in API client bound to a given
 * activity.
 */
package com.telnovo.catalogue.app;

import android.app.Application;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.firebase.FirebaseApp;
import com.google.firebase.database.FirebaseDatabase;
import com.onesignal.OneSignal;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;

public class MyApplication extends Application {

    public AppCompatActivity activity;
    private GoogleApiClient googleApiClient;
    private GoogleSignInOptions googleSignInOptions;

    public GoogleSignInOptions createSignInOptions(){
        FirebaseApp.initializeApp(this);
        GoogleSignInOptions.Builder builder =
                new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN);
        // The ID token is requested for this web client ID; with requestEmail the sign-in result
        // also carries the account email.
        builder.requestIdToken("YOUR_WEB_CLIENT_ID");
        builder.requestEmail();
        googleSignInOptions = builder.build();
        return googleSignInOptions;
    }

    @Override
    public void onCreate() {
        // Runs before any activity, so the persistence setting below takes effect before the
        // database is first used, which that call requires.
        super.onCreate();
        //Database settings
        FirebaseDatabase.getInstance().setPersistenceEnabled(true);

        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", false);

        StartAppAd.disableSplash();
        StartAppAd.disableAutoInterstitial();
        StartAppSDK.enableReturnAds(false);



        // The first level is for logcat and the second for on-screen alerts, so logging is verbose
        // and no alerts are shown.
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE);
        // OneSignal Initialization
        OneSignal
                .initWithContext(this);

        OneSignal.setAppId("YOUR_ONESIGNAL_APP_ID");
    }



    public GoogleApiClient createApiClient(final AppCompatActivity activity, GoogleApiClient.OnConnectionFailedListener connectionCallbacks){

        // The activity is kept in a public field, and enableAutoManage ties the client's
        // connection to that activity's lifecycle, reporting failures to the given listener.
        this.activity = activity;

        GoogleApiClient.Builder builder = new GoogleApiClient.Builder(this);
        builder.enableAutoManage(this.activity, connectionCallbacks);
        // Each call builds fresh sign-in options, which also runs Firebase initialization again.
        builder.addApi(Auth.GOOGLE_SIGN_IN_API, createSignInOptions());
        googleApiClient = builder.build();
        return googleApiClient;
    }

}
