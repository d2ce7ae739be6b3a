/*
 * Connects a BillingClient when start is called and, once setup returns OK, queries owned
 * subscriptions and one-time products. Both the query replies and live purchase updates take the
 * same path through onPurchasesUpdated. Each purchase in an OK reply gets its own HandlerThread
 * running ProcessPurchaseTask, with this model as the listener. Subscribers of memberGuid receive
 * each new value, and getValue() returns the latest one.
 */
package com.dranotro.android.vpngateclient.viewmodel;

import android.os.Handler;
import android.os.HandlerThread;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryPurchasesParams;
import com.dranotro.android.vpngateclient.MainActivity;
import com.dranotro.android.vpngateclient.model.TaskThread;
import com.dranotro.android.vpngateclient.service.task.IOnTaskCompleted;
import com.dranotro.android.vpngateclient.service.task.ProcessPurchaseTask;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.List;
import java.util.UUID;

import java9.util.Optional;

import org.openapitools.client.models.ProcessPurchaseResponse;

/**
 * Sends each owned purchase to the gateway. memberGuid is empty until the gateway answers one with
 * a member GUID; an error leaves it as it was.
 */
public class BillingModel implements PurchasesUpdatedListener, PurchasesResponseListener,
        IOnTaskCompleted<ProcessPurchaseResponse> {
    /**
     * createDefault means getValue() is never null, so callers can write orElse(null) without a
     * check.
     */
    public final BehaviorSubject<Optional<UUID>> memberGuid =
            BehaviorSubject.createDefault(Optional.empty());

    /**
     * Set only by start; every ProcessPurchaseTask receives whichever activity called start last.
     */
    private MainActivity mActivity;

    public void start(MainActivity activity) {
        mActivity = activity;
        BillingClient billingClient = BillingClient.newBuilder(activity)
                .setListener(this)
                .enablePendingPurchases()
                .build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // Any result other than OK stops here, and nothing is queried until start runs
                // again.
                if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK)
                    return;

                // Subscriptions and one-time passes both make a member.
                for (String productType : new String[]{BillingClient.ProductType.SUBS, BillingClient.ProductType.INAPP}) {
                    // Two separate async queries; each reply arrives in onQueryPurchasesResponse
                    // on its own, in no fixed order.
                    billingClient.queryPurchasesAsync(
                            QueryPurchasesParams.newBuilder().setProductType(productType).build(),
                            BillingModel.this);
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                // nothing to send until it connects again
            }
        });
    }

    @Override
    public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases) {
        onPurchasesUpdated(billingResult, purchases);
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // A failed result or a null list sends nothing, and an empty list starts no thread.
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK || purchases == null)
            return;

        for (Purchase purchase : purchases)
            processPurchase(purchase);
    }

    private void processPurchase(Purchase purchase) {
        // One thread per purchase: three owned purchases make three threads and three requests
        // that may finish in any order, and the last successful reply decides memberGuid.
        TaskThread processPurchaseTask = new TaskThread();
        processPurchaseTask.handlerThread = new HandlerThread("ProcessPurchaseTask");
        processPurchaseTask.handlerThread.start();
        processPurchaseTask.looper = processPurchaseTask.handlerThread.getLooper();
        processPurchaseTask.runnable = new ProcessPurchaseTask(
                mActivity,
                "https://gateway.example/",
                purchase,
                memberGuid.getValue().orElse(null),
                this);
        new Handler(processPurchaseTask.looper).post(processPurchaseTask.runnable);
    }

    @Override
    public void onTaskSuccess(ProcessPurchaseResponse result) {
        // With ofNullable, a reply without memberGuid sets the subject back to empty instead of
        // keeping the old GUID.
        memberGuid.onNext(Optional.ofNullable(result.getMemberGuid()));
    }

    @Override
    public void onTaskError(Exception e) {
        // memberGuid stays as it was
    }

    @Override
    public void onComplete() {
        // do nothing
    }
}
