/*
 * Shared setup for Robolectric tests that run the app against a LocalGateway serving files from
 * src/test/resources/gateway. A subclass sets controller and calls startGateway. tearDown destroys
 * or stops whichever of them is set, then clears the test purchases from BillingClient so the next
 * test owns none. idleUntil lets background threads work while it drains the main looper, because
 * their results reach the screen only through posts.
 */
package com.dranotro.android.vpngateclient;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.billingclient.api.BillingClient;

import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubs.gateway.LocalGateway;

/** Runs the gateway stand-in on the test data, and ends what a test started. */
@RunWith(RobolectricTestRunner.class)
public abstract class GatewayTestCase {
    protected MainApp app;
    protected LocalGateway gateway;
    protected ActivityController<?> controller;

    @Before
    public void setUpApp() {
        app = (MainApp) RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        if (controller != null) controller.destroy();
        if (gateway != null) gateway.stop();
        BillingClient.clearPurchasesForTest();
    }

    protected static Path data(String name) {
        return Paths.get("src/test/resources/gateway", name);
    }

    protected LocalGateway startGateway(Path appConfig, Path vpnGateCsv) throws Exception {
        // favorites.json and vpngate.html are the same for every test; only the config and CSV
        // files vary.
        gateway = new LocalGateway(appConfig, data("favorites.json"), vpnGateCsv, data("vpngate.html"));
        gateway.start();
        return gateway;
    }

    /** Runs the UI thread's posts until the condition holds, for at most 20 seconds. */
    protected static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // 20_000_000_000 ns is 20 s, and nanoTime is not moved by wall-clock changes.
        long deadline = System.nanoTime() + 20_000_000_000L;
        while (!condition.getAsBoolean()) {
            if (System.nanoTime() > deadline) throw new AssertionError("condition not met in time");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
