/*
 * Fetches two VPN Gate pages, the CSV list and the home page, on its own background HandlerThread,
 * and sends each body as text to the gateway API's updateVpnGate call. The CSV is tagged with
 * queue type _0 and the home page with _1. The constructor starts the thread and posts the runner
 * at once. Each pass ends by posting itself again ten minutes later through executeDelay, so the
 * loop runs until onDestroy removes pending posts, quits the thread and nulls the handler. The
 * device's low-memory flag is checked before and after each fetch. When it is set, the pass stops
 * early and is scheduled again.
 */
package com.dranotro.android.vpngateclient.service;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Log;

import com.dranotro.android.vpngateclient.R;

import java.util.Objects;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.openapitools.client.apis.VpnGateV2Api;
import org.openapitools.client.models.VpnGateQueueItemType;

public class UpdateVpnGateService {
    private Context mContext = null;
    private Handler handler = null;
    private Runnable runner = null;
    private HandlerThread handlerThread = null;

    public final String TAG = "UpdateVpnGateService";
    /**
     * 10 * 60 * 1000 = 600000 ms between the end of one pass and the start of the next.
     */
    private static final long DELAY_MILLIS = 10 * 60 * 1000; // 10 minutes

    private final String mVpnGateCsvUrl;
    private final String mVpnGateHomeUrl;
    private final String mApiBasePath = "https://gateway.example/";

    /**
     * Schedules the next pass on the background looper. After onDestroy has nulled the handler
     * this does nothing, which ends the loop.
     */
    public void executeDelay()
    {
        // Read once, since onDestroy may null the field on the UI thread between check and post.
        Handler handler = this.handler;
        if (handler == null)
            return;

        handler.postDelayed(runner, DELAY_MILLIS);
    }

    /**
     * Builds a fresh MemoryInfo on each call, and run reads only its lowMemory flag. Needs
     * mContext, which the constructor sets before the first post.
     */
    private ActivityManager.MemoryInfo getAvailableMemory() {
        ActivityManager activityManager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        return memoryInfo;
    }

    /**
     * Runs one pass: the CSV step, then the home-page step, then a reschedule. Each step is fenced
     * by memory checks and has its own try block, so a failure in one step does not skip the
     * other.
     */
    public class UpdateVpnListRunnable implements Runnable{
        public final String TAG = "UpdateVpnListRunnable";

        /**
         * Returns null when the request could not be made or its status is not a success, so an
         * error page is never forwarded as VPN Gate data.
         */
        private Response getCsvResponseFromVpnGate() {
            OkHttpClient client = new OkHttpClient();

            Response response = null;
            try {
                Request request = new Request.Builder()
                        .url(mVpnGateCsvUrl)
                        .build();
                response = client.newCall(request).execute();

                // On a non-2xx status the response is closed before throwing, so its connection is
                // released. The catch then turns this and any I/O error into null.
                if (!response.isSuccessful()) {
                    response.close();
                    throw new Exception();
                }
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
            return response;
        }

        /**
         * Same as the CSV fetch but for the home-page URL, with the same null-on-failure contract.
         */
        private Response getHomePageResponseFromVpnGate() {
            OkHttpClient client = new OkHttpClient();

            Response response = null;
            try {
                Request request = new Request.Builder()
                        .url(mVpnGateHomeUrl)
                        .build();
                response = client.newCall(request).execute();

                if (!response.isSuccessful()) {
                    response.close();
                    throw new Exception();
                }
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
            return response;
        }

        @Override
        public void run() {
            // Under memory pressure the pass is skipped and retried in ten minutes, so the loop
            // does not end.
            if (getAvailableMemory().lowMemory) {
                executeDelay();
                return;
            }

            try {
                Response csvResponse = getCsvResponseFromVpnGate();

                // Checked again after the download. An unread response is closed before bailing
                // out so its connection is not held.
                if (getAvailableMemory().lowMemory) {
                    if (csvResponse != null)
                        csvResponse.close();
                    executeDelay();
                    return;
                }

                if (csvResponse != null) {
                    // string() reads the whole body into memory and closes the response, so this
                    // path needs no explicit close. A null body makes requireNonNull throw, which
                    // is caught below.
                    String result = Objects.requireNonNull(csvResponse.body()).string();
                    OkHttpClient client = new OkHttpClient();
                    VpnGateV2Api apiService = new VpnGateV2Api(mApiBasePath, client);
                    Object resultObject = apiService.updateVpnGate(
                            mContext.getString(R.string.client_id),
                            VpnGateQueueItemType._0,
                            result);
                    Log.d(TAG, "CSV result = " + resultObject);
                }
            } catch (Exception e) {
                // The CSV step's failure is only logged, so control falls through to the home-page
                // step.
                e.printStackTrace();
            }

            if (getAvailableMemory().lowMemory) {
                executeDelay();
                return;
            }

            try {
                Response homePageResponse = getHomePageResponseFromVpnGate();

                if (getAvailableMemory().lowMemory) {
                    if (homePageResponse != null)
                        homePageResponse.close();
                    executeDelay();
                    return;
                }

                if (homePageResponse != null) {
                    String result = Objects.requireNonNull(homePageResponse.body()).string();
                    OkHttpClient client = new OkHttpClient();
                    VpnGateV2Api apiService = new VpnGateV2Api(mApiBasePath, client);
                    Object resultObject = apiService.updateVpnGate(
                            mContext.getString(R.string.client_id),
                            VpnGateQueueItemType._1,
                            result);
                    Log.d(TAG, "Home page result = " + resultObject);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Reached after success or a handled failure, so the loop continues in both cases.
            executeDelay();
        }
    }

    /**
     * getLooper blocks until the started thread has its looper, so start must come first. The
     * first pass is posted with no delay.
     */
    public UpdateVpnGateService(Context context) {
        mVpnGateCsvUrl = context.getString(R.string.vpn_gate_csv_url);
        mVpnGateHomeUrl = context.getString(R.string.vpn_gate_home_url);

        mContext = context;
        handlerThread = new HandlerThread("UpdateVpnGateListHandlerThread");
        handlerThread.start();
        Looper backgroundLooper = handlerThread.getLooper();
        runner = new UpdateVpnListRunnable();
        handler = new Handler(backgroundLooper);
        handler.post(runner);

        Log.d(TAG, "UpdateVpnGateService constructor");
    }

    /**
     * Returns early once torn down, so a second call is harmless. Pending passes are removed
     * before the looper quits, and the nulled handler makes any later executeDelay return without
     * posting.
     */
    public void onDestroy() {
        if (handlerThread == null)
            return;

        // Stop the background thread
        if (handler == null)
            return;

        if (runner == null)
            return;

        handler.removeCallbacks(runner);
        handlerThread.quit();
        handler = null;
        handlerThread = null;
        runner = null;
    }
}
