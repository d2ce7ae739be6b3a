/*
 * Sends a Play Billing purchase's original JSON, with the device model, to the purchase API. The
 * request is identified by the client id, MainActivity's device id and the member GUID. The
 * server's response, or the exception, goes to the listener on the UI thread, followed by
 * onComplete.
 */
package com.dranotro.android.vpngateclient.service.task;

import com.android.billingclient.api.Purchase;
import com.dranotro.android.vpngateclient.MainActivity;
import com.dranotro.android.vpngateclient.R;

import java.util.UUID;

import okhttp3.OkHttpClient;

import org.openapitools.client.apis.VpnAndroidPurchaseApi;
import org.openapitools.client.models.ProcessPurchaseRequest;
import org.openapitools.client.models.ProcessPurchaseResponse;

public class ProcessPurchaseTask implements Runnable {
    private final MainActivity mActivity;
    private final String mApiBasePath;
    private final Purchase mPurchase;
    private final UUID mMemberGuid;
    private final IOnTaskCompleted<ProcessPurchaseResponse> mListener;

    /**
     * Reset at the start of each run and set only when the call threw.
     */
    private boolean mIsError = false;

    public boolean getIsError()
    {
        return this.mIsError;
    }

    public ProcessPurchaseTask(MainActivity activity, String apiBasePath, Purchase purchase, UUID memberGuid, IOnTaskCompleted<ProcessPurchaseResponse> listener) {
        this.mActivity = activity;
        this.mApiBasePath = apiBasePath;
        this.mPurchase = purchase;
        this.mMemberGuid = memberGuid;
        this.mListener = listener;
    }

    @Override
    public void run() {
        // Assigned once inside the try, so it is effectively final and the success lambda can
        // capture it.
        ProcessPurchaseResponse result;
        this.mIsError = false;

        try {
            VpnAndroidPurchaseApi apiService = new VpnAndroidPurchaseApi(mApiBasePath, new OkHttpClient());

            result = apiService.processPurchase(
                    this.mActivity.getString(R.string.client_id),
                    this.mActivity.getmDeviceId(),
                    this.mMemberGuid,
                    new ProcessPurchaseRequest(
                            android.os.Build.MODEL,
                            this.mPurchase.getOriginalJson()));
            // Posted only when processPurchase returned without throwing.
            this.mActivity.runOnUiThread(() -> this.mListener.onTaskSuccess(result));
        } catch (Exception e) {
            e.printStackTrace();
            this.mIsError = true;
            this.mActivity.runOnUiThread(() -> this.mListener.onTaskError(e));
        } finally {
            // finally queues onComplete after the success or error post, so the listener sees it
            // last.
            this.mActivity.runOnUiThread(this.mListener::onComplete);
        }
    }
}
