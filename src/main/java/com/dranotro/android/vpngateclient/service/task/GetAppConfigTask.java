/*
 * Fetches the app configuration from the gateway API on the calling thread and reports the outcome
 * to a listener on the UI thread. An empty body or malformed JSON falls back to the default
 * config. Only exceptions from building the client or making the call lead to onTaskError. The
 * listener gets success or error, then onComplete. All three are posted through runOnUiThread, so
 * they arrive in that order.
 */
package com.dranotro.android.vpngateclient.service.task;

import android.app.Activity;

import com.dranotro.android.vpngateclient.R;
import com.dranotro.android.vpngateclient.model.AppConfig;
import com.google.gson.Gson;

import java.util.UUID;

import okhttp3.OkHttpClient;

import org.openapitools.client.apis.VpnGateV2Api;

public class GetAppConfigTask implements Runnable {
    private final Activity mActivity;
    private final String mApiBasePath;
    private final UUID mMemberGuid;
    private final String mDeviceId;
    private final IOnTaskCompleted<AppConfig> mListener;
    private final AppConfig mDefaultAppConfig;

    /**
     * Reset at the start of each run and set only when the call threw.
     */
    private boolean mIsError = false;

    public boolean getIsError()
    {
        return this.mIsError;
    }

    public GetAppConfigTask(Activity activity, String apiBasePath, UUID memberGuid, String deviceId, AppConfig defaultAppConfig, IOnTaskCompleted<AppConfig> listener) {
        this.mActivity = activity;
        this.mApiBasePath = apiBasePath;
        this.mDeviceId = deviceId;
        this.mMemberGuid = memberGuid;
        this.mDefaultAppConfig = defaultAppConfig;
        this.mListener = listener;
    }

    @Override
    public void run() {
        AppConfig result = null;
        this.mIsError = false;

        try {
            // Starting from the default means a null or empty response still reports a usable
            // config.
            result = this.mDefaultAppConfig;
            OkHttpClient client = new OkHttpClient();
            VpnGateV2Api apiService = new VpnGateV2Api(mApiBasePath, client);
            String response = apiService.getAppConfig(
                        this.mActivity.getString(R.string.client_id),
                        String.valueOf(286),
                        "286",
                        this.mMemberGuid,
                        this.mDeviceId);
            if (response != null && !response.isEmpty())
                result = getAppConfigFromResponse(response);
            // An effectively final copy is needed for the lambda to capture it.
            AppConfig finalResult = result;
            this.mActivity.runOnUiThread(() -> mListener.onTaskSuccess(finalResult));
        } catch (Exception e) {
            e.printStackTrace();
            mIsError = true;
            this.mActivity.runOnUiThread(() -> mListener.onTaskError(e));
        } finally {
            // finally queues onComplete after whichever callback was posted. Both go to the same
            // UI-thread queue, so onComplete runs last.
            this.mActivity.runOnUiThread(mListener::onComplete);
        }
    }


    /**
     * Returns the default for an empty string, or when Gson throws on malformed JSON. In that case
     * the exception is only logged.
     */
    private AppConfig getAppConfigFromResponse(String response)
    {
        AppConfig result = this.mDefaultAppConfig;
        try {
            if (response.equals(""))
                return result;

            Gson gson = new Gson();
            result = gson.fromJson(response, AppConfig.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }
}
