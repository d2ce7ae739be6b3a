/*
 * Runs GetAppConfigTask and ProcessPurchaseTask and checks the order and kind of callbacks each
 * task gives. A Recorder sits between a task and the app's own listener, the ads or billing view
 * model. It logs each call, then forwards it, so a test can check both the sequence and the view
 * model's state afterwards. The main looper is idled after run(), so the assertions see what the
 * task posted. The unreachable-gateway tests never call startGateway.
 */
package com.dranotro.android.vpngateclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.android.billingclient.api.Purchase;
import com.dranotro.android.vpngateclient.model.AppConfig;
import com.dranotro.android.vpngateclient.service.task.GetAppConfigTask;
import com.dranotro.android.vpngateclient.service.task.IOnTaskCompleted;
import com.dranotro.android.vpngateclient.service.task.ProcessPurchaseTask;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.openapitools.client.models.ProcessPurchaseResponse;
import org.robolectric.Robolectric;

/** The tasks' fallbacks and error paths; each task runs on the test thread and reports on the UI thread. */
public class TasksTest extends GatewayTestCase {
    /**
     * Gives a test a fresh empty file to serve as the app config; it is removed after the test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Records the callbacks in order, and hands them on. */
    private static class Recorder<T> implements IOnTaskCompleted<T> {
        /**
         * A success result is stored as the object itself, and errors and completion as the
         * strings "error" and "complete". This lets one List.of(...) compare the whole sequence.
         */
        final List<Object> calls = new ArrayList<>();
        /**
         * Every callback is forwarded after it is recorded, so the view model receives the same
         * calls the task made.
         */
        final IOnTaskCompleted<T> next;

        Recorder(IOnTaskCompleted<T> next) {
            this.next = next;
        }

        @Override
        public void onTaskSuccess(T result) {
            calls.add(result);
            next.onTaskSuccess(result);
        }

        @Override
        public void onTaskError(Exception e) {
            calls.add("error");
            next.onTaskError(e);
        }

        @Override
        public void onComplete() {
            calls.add("complete");
            next.onComplete();
        }
    }

    /**
     * isError is a one-element array used as an out-parameter, because the method already returns
     * the recorded calls.
     */
    private List<Object> getAppConfig(AppConfig defaultConfig, boolean[] isError) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Recorder<AppConfig> recorder = new Recorder<>(app.adsViewModel);
        GetAppConfigTask task = new GetAppConfigTask(activity, "https://gateway.example/", null, "device", defaultConfig, recorder);
        task.run();
        // Delivers the callbacks the task posted to the main looper; without this, calls could
        // still be empty when the caller checks it.
        shadowOf(Looper.getMainLooper()).idle();
        isError[0] = task.getIsError();
        return recorder.calls;
    }

    @Test
    public void emptyOrMalformedConfigGivesTheDefault() throws Exception {
        // newFile creates an empty file, so the first request is answered with an empty body.
        Path config = folder.newFile().toPath();
        startGateway(config, data("vpngate.csv"));
        AppConfig defaultConfig = new AppConfig();
        boolean[] isError = new boolean[1];

        assertEquals(List.of(defaultConfig, "complete"), getAppConfig(defaultConfig, isError));
        // assertSame proves the view model was given the very default object passed in, not an
        // equal copy.
        assertSame(defaultConfig, app.adsViewModel.appConfig);

        // Truncated JSON has to fall back to the default exactly as the empty file did.
        Files.writeString(config, "{\"showVpnPro\": tru");
        assertEquals(List.of(defaultConfig, "complete"), getAppConfig(defaultConfig, isError));
        assertSame(defaultConfig, app.adsViewModel.appConfig);
    }

    @Test
    public void unreachableGatewayGivesErrorThenComplete() {
        boolean[] isError = new boolean[1];
        // Failing to reach the gateway gives error then complete, with no success call in between.
        assertEquals(List.of("error", "complete"), getAppConfig(new AppConfig(), isError));
        assertTrue(isError[0]);
        // The ads-initialized future is finished on the error path too.
        assertTrue(app.adsViewModel.isAdsInitialized.isDone());
    }

    @Test
    public void unreachableGatewayLeavesNoMember() {
        // ProcessPurchaseTask takes a MainActivity, so this test builds one through the inherited
        // controller field.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        Recorder<ProcessPurchaseResponse> recorder = new Recorder<>(app.billingModel);
        ProcessPurchaseTask task = new ProcessPurchaseTask((MainActivity) controller.get(), "https://gateway.example/",
                new Purchase("{\"purchaseToken\":\"token-2\"}", "signature"), null, recorder);
        task.run();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("error", "complete"), recorder.calls);
        assertTrue(task.getIsError());
        // After a failed purchase call the member GUID is an empty value, not null.
        assertTrue(app.billingModel.memberGuid.getValue().isEmpty());
    }
}
