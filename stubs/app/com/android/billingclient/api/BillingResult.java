// Stand-in for Google Play Billing (a billing service the registry does not serve): only the
// members that BillingModel calls. It owns no purchase (unpaid) unless a test adds one.
package com.android.billingclient.api;

public final class BillingResult {
    private final int mResponseCode;

    BillingResult(int responseCode) {
        mResponseCode = responseCode;
    }

    public int getResponseCode() {
        return mResponseCode;
    }
}
