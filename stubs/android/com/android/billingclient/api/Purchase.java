// Stand-in for Google Play Billing 4.0.0: a purchase (only the stand-in client makes one).
package com.android.billingclient.api;

import java.util.List;

public class Purchase {
    private final String sku;
    private final String purchaseToken;
    private final AccountIdentifiers accountIdentifiers;

    Purchase(String sku, String purchaseToken, String obfuscatedAccountId) {
        this.sku = sku;
        this.purchaseToken = purchaseToken;
        this.accountIdentifiers = new AccountIdentifiers(obfuscatedAccountId);
    }

    public String getPurchaseToken() { return purchaseToken; }

    /**
     * Fixed in this stub: always PURCHASED and, below, never acknowledged, whereas Play Billing
     * reads both from the purchase data.
     */
    public int getPurchaseState() { return PurchaseState.PURCHASED; }

    public boolean isAcknowledged() { return false; }

    public AccountIdentifiers getAccountIdentifiers() { return accountIdentifiers; }

    @Override
    public String toString() { return "Purchase: " + sku + " " + purchaseToken; }

    public interface PurchaseState {
        int PURCHASED = 1;
    }

    public static class PurchasesResult {
        private final BillingResult result;
        private final List<Purchase> purchases;

        public PurchasesResult(BillingResult result, List<Purchase> purchases) {
            this.result = result;
            this.purchases = purchases;
        }

        public int getResponseCode() { return result.getResponseCode(); }

        public List<Purchase> getPurchasesList() { return purchases; }
    }
}
