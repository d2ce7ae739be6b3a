/*
 * Tests the service that fetches the two VPN Gate pages and posts them to the gateway. The CSV
 * goes up as type 0 and the home page as type 1, an error page is not forwarded, and low memory
 * skips a run. Creating the service is enough to start its requests. Each test waits on the
 * uploads and requests the gateway records, then calls onDestroy to stop the service.
 */
package com.dranotro.android.vpngateclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;

import com.dranotro.android.vpngateclient.service.UpdateVpnGateService;

import java.nio.file.Files;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowSystemClock;

public class UpdateVpnGateServiceTest extends GatewayTestCase {
    private long vpnGateRequests() {
        // Counts only requests to the VPN Gate host, in the gateway's "METHOD host/path" form, so
        // posts to the gateway are left out.
        return gateway.requests.stream().filter(r -> r.startsWith("GET www.vpngate.net/")).count();
    }

    @Test
    public void forwardsTheCsvAsType0AndTheHomePageAsType1() throws Exception {
        startGateway(data("app-config.json"), data("vpngate.csv"));
        UpdateVpnGateService service = new UpdateVpnGateService(app);
        // The test waits for the type 1 upload only, and the assertions below expect the type 0
        // upload to be there by that time.
        idleUntil(() -> gateway.upload(1) != null);
        service.onDestroy();

        assertEquals(Files.readString(data("vpngate.csv")), gateway.upload(0));
        assertEquals(Files.readString(data("vpngate.html")), gateway.upload(1));
        // Exactly one type 0 POST is expected, carrying this clientId, so the CSV is not sent
        // twice in one run.
        assertEquals(1, gateway.requests.stream().filter(r -> r.equals(
                "POST gateway.example/api/v2/VpnGate/Update?clientId=vpngateclient-android&type=0")).count());
    }

    @Test
    public void anErrorPageIsNotForwarded() throws Exception {
        // missing.csv does not exist, so the gateway answers the CSV request with a 404.
        startGateway(data("app-config.json"), data("missing.csv"));
        UpdateVpnGateService service = new UpdateVpnGateService(app);
        idleUntil(() -> gateway.upload(1) != null);
        service.onDestroy();

        // Both pages were still fetched, but only the home page was uploaded; the failed CSV left
        // type 0 empty.
        assertEquals(2, vpnGateRequests());
        assertNull(gateway.upload(0));
    }

    @Test
    public void lowMemorySkipsTheRunUntilTheNextAndDestroyStopsIt() throws Exception {
        startGateway(data("app-config.json"), data("vpngate.csv"));
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        memoryInfo.lowMemory = true;
        ActivityManager activityManager = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(activityManager).setMemoryInfo(memoryInfo);

        UpdateVpnGateService service = new UpdateVpnGateService(app);
        // The real sleep gives the service time to act; zero requests shows that the low-memory
        // run was skipped.
        Thread.sleep(500);
        assertEquals(0, vpnGateRequests());

        memoryInfo.lowMemory = false;
        shadowOf(activityManager).setMemoryInfo(memoryInfo);
        // Moving Robolectric's clock 10 minutes ahead brings the next run, which now sees normal
        // memory and fetches both pages.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(10));
        idleUntil(() -> gateway.upload(1) != null);
        assertEquals(2, vpnGateRequests());

        service.onDestroy();
        // After onDestroy, another 10 minutes and a sleep bring no new requests, so the count
        // stays at 2.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(10));
        Thread.sleep(500);
        assertEquals(2, vpnGateRequests());
    }
}
