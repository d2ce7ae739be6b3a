// Stand-in for Google Play Billing (a billing service the registry does not serve): only the
// members that BillingModel calls. It owns no purchase (unpaid) unless a test adds one.
package com.android.billingclient.api;

public class Purchase {
    private final String mOriginalJson;

    public Purchase(String originalJson, String signature) {
        mOriginalJson = originalJson;
    }

    public String getOriginalJson() {
        return mOriginalJson;
    }
}
