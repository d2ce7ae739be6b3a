// Stand-in for Google Play Billing (a billing service the registry does not serve): only the
// members that BillingModel calls. It owns no purchase (unpaid) unless a test adds one.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
