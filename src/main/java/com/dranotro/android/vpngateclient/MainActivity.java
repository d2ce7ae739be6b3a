/*
 * Sets up the launch screen. On a fresh start FavoriteFragment fills the content area; every
 * onCreate then builds UpdateVpnGateService, starts BillingModel's connection, and posts a
 * GetAppConfigTask to a HandlerThread of its own. The config task gets the member GUID that
 * BillingModel holds at that moment, or null while it is empty, along with the device ID and the
 * app-wide AdsViewModel. The update service lives as long as this activity, because onDestroy ends
 * it before the activity itself.
 */
package com.dranotro.android.vpngateclient;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.provider.Settings;

import androidx.fragment.app.FragmentActivity;

import com.dranotro.android.vpngateclient.model.AppConfig;
import com.dranotro.android.vpngateclient.model.TaskThread;
import com.dranotro.android.vpngateclient.service.UpdateVpnGateService;
import com.dranotro.android.vpngateclient.service.task.GetAppConfigTask;
import com.dranotro.android.vpngateclient.ui.favorite.FavoriteFragment;

/**
 * The launcher. Shows the favorites screen, starts the VPN Gate list upload and the billing check,
 * and fetches the app config once.
 */
public class MainActivity extends FragmentActivity {
    private UpdateVpnGateService mUpdateVpnGateService;

    @SuppressLint("HardwareIds")
    public String getmDeviceId() {
        return Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MainApp mainApp = (MainApp) getApplication();

        // A null bundle means a first creation. After a recreation the fragment manager restores
        // FavoriteFragment itself, and replacing it again would discard the restored one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new FavoriteFragment())
                    .commit();
        }

        mUpdateVpnGateService = new UpdateVpnGateService(this);
        mainApp.billingModel.start(this);

        TaskThread getAppConfigTask = new TaskThread();
        // start must come before getLooper, which returns null for a thread that is not running.
        getAppConfigTask.handlerThread = new HandlerThread("GetAppConfigTask");
        getAppConfigTask.handlerThread.start();
        getAppConfigTask.looper = getAppConfigTask.handlerThread.getLooper();
        getAppConfigTask.runnable = new GetAppConfigTask(
                this,
                "https://gateway.example/",
                mainApp.billingModel.memberGuid.getValue().orElse(null),
                getmDeviceId(),
                new AppConfig(),
                mainApp.adsViewModel);
        new Handler(getAppConfigTask.looper).post(getAppConfigTask.runnable);
    }

    @Override
    protected void onDestroy() {
        mUpdateVpnGateService.onDestroy();
        super.onDestroy();
    }
}
