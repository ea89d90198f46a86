package com.android.billingclient.api;

import java.util.List;

/**
 * Stand-in for Play Billing 1.x Purchase, which no registry serves. Written for this project; the
 * stand-in BillingClient makes one only for a SKU a test has set (BillingClient.setTestPurchase).
 */
public class Purchase {

    private final String sku;

    Purchase(String sku) {
        this.sku = sku;
    }

    public String getSku() {
        return sku;
    }

    public static class PurchasesResult {
        private final List<Purchase> purchasesList;

        PurchasesResult(List<Purchase> purchasesList) {
            this.purchasesList = purchasesList;
        }

        public List<Purchase> getPurchasesList() {
            return purchasesList;
        }
    }
}
