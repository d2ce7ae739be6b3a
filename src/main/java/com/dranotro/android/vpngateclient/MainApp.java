/*
 * The fields are final and set at construction, so every screen that casts getApplication() to
 * MainApp sees the same instances for the life of the process.
 */
package com.dranotro.android.vpngateclient;

import android.app.Application;

import com.dranotro.android.vpngateclient.viewmodel.AdsViewModel;
import com.dranotro.android.vpngateclient.viewmodel.BillingModel;
import com.dranotro.android.vpngateclient.viewmodel.VpnGateViewModel;

/**
 * One of each view model for the whole app.
 */
public class MainApp extends Application {
    public final AdsViewModel adsViewModel = new AdsViewModel();
    public final VpnGateViewModel vpnGateViewModel = new VpnGateViewModel();
    public final BillingModel billingModel = new BillingModel();
}
