// Stand-in for Google Play Billing (a billing service the registry does not serve): only the
// members that BillingModel calls. It owns no purchase (unpaid) unless a test adds one.
package com.android.billingclient.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class BillingClient {
    public static final class BillingResponseCode {
        public static final int OK = 0;
    }

    public static final class ProductType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";
    }

    private static final Map<String, List<Purchase>> OWNED = new ConcurrentHashMap<>();

    /** For tests only: the account now owns this purchase. */
    public static void addPurchaseForTest(String productType, Purchase purchase) {
        OWNED.computeIfAbsent(productType, type -> new ArrayList<>()).add(purchase);
    }

    /** For tests only: the account owns nothing again. */
    public static void clearPurchasesForTest() {
        OWNED.clear();
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static final class Builder {
        public Builder setListener(PurchasesUpdatedListener listener) {
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient();
        }
    }

    public void startConnection(BillingClientStateListener listener) {
        listener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK));
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        listener.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.OK),
                new ArrayList<>(OWNED.getOrDefault(params.productType, new ArrayList<>())));
    }
}
