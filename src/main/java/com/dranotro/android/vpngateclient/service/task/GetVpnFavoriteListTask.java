/*
 * Makes one blocking favorites request on whatever thread runs it, using a fresh API client and
 * OkHttpClient each time, and sends the client_id resource, member GUID and device ID. Results
 * cross to the UI thread through the activity: onTaskSuccess with the list, or onTaskError with
 * the exception. onComplete follows either one, because all the posts join the same UI queue in
 * order.
 */
package com.dranotro.android.vpngateclient.service.task;

import android.app.Activity;

import com.dranotro.android.vpngateclient.R;

import java.util.List;
import java.util.UUID;

import okhttp3.OkHttpClient;

import org.openapitools.client.apis.VpnGateV2Api;
import org.openapitools.client.models.GetVpnGateListResponse;

/**
 * Fetches the member's favorite servers on the calling thread and reports to the listener on the
 * UI thread.
 */
public class GetVpnFavoriteListTask implements Runnable {
    private final Activity mActivity;
    private final String mApiBasePath;
    private final UUID mMemberGuid;
    private final String mDeviceId;
    private final IOnTaskCompleted<List<GetVpnGateListResponse>> mListener;

    public GetVpnFavoriteListTask(Activity activity, String apiBasePath, UUID memberGuid, String deviceId, IOnTaskCompleted<List<GetVpnGateListResponse>> listener) {
        this.mActivity = activity;
        this.mApiBasePath = apiBasePath;
        this.mMemberGuid = memberGuid;
        this.mDeviceId = deviceId;
        this.mListener = listener;
    }

    @Override
    public void run() {
        try {
            VpnGateV2Api apiService = new VpnGateV2Api(mApiBasePath, new OkHttpClient());
            List<GetVpnGateListResponse> result = apiService.getVpnFavoriteList(
                    this.mActivity.getString(R.string.client_id),
                    this.mMemberGuid,
                    this.mDeviceId);
            this.mActivity.runOnUiThread(() -> mListener.onTaskSuccess(result));
        } catch (Exception e) {
            e.printStackTrace();
            this.mActivity.runOnUiThread(() -> mListener.onTaskError(e));
        } finally {
            // This is in finally, so onComplete is posted even when a thrown Error skips the
            // catch.
            this.mActivity.runOnUiThread(mListener::onComplete);
        }
    }
}
