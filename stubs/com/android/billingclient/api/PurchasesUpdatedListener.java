package com.android.billingclient.api;

import java.util.List;

/**
 * Stand-in for Play Billing 1.x PurchasesUpdatedListener, which no registry serves. Written for
 * this project.
 */
public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(int responseCode, List<Purchase> purchases);
}
