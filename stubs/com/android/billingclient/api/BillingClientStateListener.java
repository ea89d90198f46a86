package com.android.billingclient.api;

/**
 * Stand-in for Play Billing 1.x BillingClientStateListener, which no registry serves. Written for
 * this project.
 */
public interface BillingClientStateListener {
    void onBillingSetupFinished(int responseCode);

    void onBillingServiceDisconnected();
}
