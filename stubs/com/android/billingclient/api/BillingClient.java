package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for Google Play Billing 1.x (com.android.billingclient.api.BillingClient), which no
 * registry serves. Written for this project; it holds only the members the app calls, with the
 * 1.x int response codes. It answers "unpaid": setup finishes with OK (0), no purchase is ever
 * returned, and a billing flow ends with BILLING_UNAVAILABLE (3) and no purchase. Only a test's
 * own call to setTestPurchase (nothing in the app calls it) makes a purchase exist.
 */
public class BillingClient {

    static final int OK = 0;
    static final int BILLING_UNAVAILABLE = 3;

    private static final List<String> testSkus = new ArrayList<>();

    private final PurchasesUpdatedListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    /** For tests only: makes the given SKU owned (null clears all). */
    public static void setTestPurchase(String sku) {
        synchronized (testSkus) {
            if (sku == null) {
                testSkus.clear();
            } else if (!testSkus.contains(sku)) {
                testSkus.add(sku);
            }
        }
    }

    public void startConnection(final BillingClientStateListener stateListener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                stateListener.onBillingSetupFinished(OK);
            }
        });
    }

    public int launchBillingFlow(Activity activity, BillingFlowParams params) {
        final List<Purchase> owned = ownedPurchases(params.getSku());
        final int code = owned.isEmpty() ? BILLING_UNAVAILABLE : OK;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onPurchasesUpdated(code, owned.isEmpty() ? null : owned);
                }
            }
        });
        return code;
    }

    public Purchase.PurchasesResult queryPurchases(String skuType) {
        return new Purchase.PurchasesResult(ownedPurchases(null));
    }

    private static List<Purchase> ownedPurchases(String sku) {
        List<Purchase> purchases = new ArrayList<>();
        synchronized (testSkus) {
            for (String owned : testSkus) {
                if (sku == null || sku.equals(owned)) {
                    purchases.add(new Purchase(owned));
                }
            }
        }
        return Collections.unmodifiableList(purchases);
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        private Builder() {
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
