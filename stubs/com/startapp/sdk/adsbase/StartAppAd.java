package com.startapp.sdk.adsbase;

/**
 * Stand-in for the StartApp ad SDK's StartAppAd, which no registry serves. Written for this
 * project; its calls show nothing.
 */
public class StartAppAd {

    public static void disableSplash() {
    }

    public static void disableAutoInterstitial() {
    }
}
