package com.dranotro.android.vpngateclient.viewmodel;

import com.dranotro.android.vpngateclient.model.AppConfig;
import com.dranotro.android.vpngateclient.service.task.IOnTaskCompleted;

import java.util.concurrent.CompletableFuture;

/**
 * Holds the app config that GetAppConfigTask delivers. No ad SDK is part of this build, so ads
 * count as initialized once that task completes, whatever its outcome.
 */
public class AdsViewModel implements IOnTaskCompleted<AppConfig> {
    public final CompletableFuture<Void> isAdsInitialized = new CompletableFuture<>();
    public AppConfig appConfig;

    @Override
    public void onTaskSuccess(AppConfig result) {
        appConfig = result;
    }

    @Override
    public void onTaskError(Exception e) {
        // keeps the config it had
    }

    @Override
    public void onComplete() {
        isAdsInitialized.complete(null);
    }
}
