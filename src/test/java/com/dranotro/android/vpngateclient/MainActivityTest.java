/*
 * End-to-end tests that start MainActivity with Robolectric against GatewayTestCase's local
 * gateway and the test billing client, then wait with idleUntil for work done on background
 * threads. Without a purchase the favorites screen shows MEMBERS_ONLY. startAsMember adds a
 * subscription purchase first, so BillingModel gets a member GUID and the favorites load. Each
 * test checks one path: first start, member start, a failed and retried load, returning from the
 * back stack, delete, picking a server, the wait on isAdsInitialized, and disconnect.
 */
package com.dranotro.android.vpngateclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Build;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.dranotro.android.vpngateclient.ui.VpnGateConnActivity;
import com.dranotro.android.vpngateclient.ui.favorite.FavoriteFragment;

import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Base64;
import java.util.UUID;

import java9.util.Optional;

import org.junit.Test;
import org.openapitools.client.infrastructure.Serializer;
import org.openapitools.client.models.GetVpnGateListResponse;
import org.openapitools.client.models.ProcessPurchaseRequest;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

/** The app as a user opens it: MainActivity with the gateway stand-in and the billing stand-in. */
public class MainActivityTest extends GatewayTestCase {
    private static final String MEMBERS_ONLY =
            "Only subscriber and one-time pass has access to this screen.\nPlease see subscription screen.";

    /**
     * The gateway keys stored purchases by purchaseToken, so the member test reads this body back
     * under token-1.
     */
    private static final String PURCHASE_JSON = "{\"productId\":\"premium\",\"purchaseToken\":\"token-1\"}";

    private MainActivity start() {
        // setup() runs create through resume and visible, so onCreate has posted the config task
        // and begun billing before this returns.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        return (MainActivity) controller.get();
    }

    private TextView text(MainActivity activity, int id) {
        return activity.findViewById(id);
    }

    private RecyclerView list(MainActivity activity) {
        return activity.findViewById(R.id.recyclerView);
    }

    private String hostNames(MainActivity activity) {
        StringBuilder names = new StringBuilder();
        RecyclerView list = list(activity);
        // Lets the RecyclerView lay out its rows before they are read. Only attached children are
        // counted, so rows off screen would be left out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        for (int i = 0; i < list.getChildCount(); i++)
            names.append(((TextView) list.getChildAt(i).findViewById(R.id.hostName)).getText()).append(' ');
        return names.toString().trim();
    }

    /** What a person would see: the screen's text printed, the screen drawn to a PNG. */
    private static void show(MainActivity activity, CharSequence shown, String png) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Sized from the decor view as laid out; both callers run in NATIVE graphics mode.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + shown + "\nDrawn to " + png);
    }

    /** The way the app gets a member: the account owns a purchase. */
    private MainActivity startAsMember() throws Exception {
        startGateway(data("app-config.json"), data("vpngate.csv"));
        // Added before start, so the purchase query that start triggers already finds it.
        BillingClient.addPurchaseForTest(BillingClient.ProductType.SUBS,
                new Purchase(PURCHASE_JSON, "signature"));
        MainActivity activity = start();
        // Waits until the favorites screen has set an adapter and the config task has completed,
        // so later steps see both.
        idleUntil(() -> list(activity).getAdapter() != null && app.adsViewModel.isAdsInitialized.isDone());
        return activity;
    }

    /** The README's start command: the app as a user opens it, no purchase owned. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void startShowsFavoritesScreenFetchesConfigAndUploadsVpnGatePages() throws Exception {
        startGateway(data("app-config.json"), data("vpngate.csv"));
        MainActivity activity = start();
        // Upload 0 is the CSV and upload 1 the HTML page, matching the two VpnGateQueueItemType
        // values.
        idleUntil(() -> app.adsViewModel.isAdsInitialized.isDone()
                && gateway.upload(0) != null && gateway.upload(1) != null);

        assertEquals(MEMBERS_ONLY, text(activity, R.id.errorText).getText().toString());
        // Only the path and the first query parameter are fixed; any further parameters follow the
        // &.
        assertTrue(gateway.requests.stream().anyMatch(r -> r.startsWith(
                "GET gateway.example/api/v2/VpnGate/AppConfig?clientId=vpngateclient-android&")));
        // These two values come from app-config.json, so they show that the reply reached
        // AdsViewModel.
        assertEquals("https://gateway.example/notice", app.adsViewModel.appConfig.notificationUrl);
        assertTrue(app.adsViewModel.appConfig.showVpnFavorite);
        assertEquals(Files.readString(data("vpngate.csv")), gateway.upload(0));
        assertEquals(Files.readString(data("vpngate.html")), gateway.upload(1));
        // no purchase is owned: nothing reaches the purchase API, and there is no member
        assertTrue(gateway.purchases.isEmpty());
        // memberGuid keeps its empty default because no purchase reached processPurchase.
        assertTrue(app.billingModel.memberGuid.getValue().isEmpty());

        show(activity, text(activity, R.id.errorText).getText(), "target/start.png");
    }

    /** The README's start command for a member: the test's own call gives the account a purchase. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void ownedPurchaseMakesAMemberWhoSeesTheFavorites() throws Exception {
        MainActivity activity = startAsMember();

        // The gateway is expected to answer with the name-based UUID of the purchase token, so the
        // GUID is the same on every run.
        assertEquals(UUID.nameUUIDFromBytes("token-1".getBytes(StandardCharsets.UTF_8)),
                app.billingModel.memberGuid.getValue().get());
        // Parses the stored body and compares by data-class equality: model must be Build.MODEL
        // and originalJson the purchase JSON unchanged.
        assertEquals(new ProcessPurchaseRequest(Build.MODEL, PURCHASE_JSON), Serializer.getMoshi()
                .adapter(ProcessPurchaseRequest.class).fromJson(gateway.purchases.get("token-1")));
        assertEquals(View.GONE, text(activity, R.id.errorText).getVisibility());
        assertEquals("vpn1 vpn2", hostNames(activity));
        show(activity, hostNames(activity), "target/start-member.png");
    }

    @Test
    public void failedLoadShowsErrorAndRefreshLoadsAgain() throws Exception {
        MainActivity activity = startAsMember();
        FavoriteFragment fragment = (FavoriteFragment) activity.getSupportFragmentManager().getFragments().get(0);
        TextView errorText = text(activity, R.id.errorText);

        // Stopping the gateway makes the refresh's request fail and the error show. Starting it
        // again and refreshing must hide the error and show both rows.
        gateway.stop();
        fragment.onRefresh();
        idleUntil(() -> errorText.getVisibility() == View.VISIBLE);
        assertEquals("Error while retrieving VPN favorite list. Swipe down to try again.", errorText.getText().toString());

        gateway.start();
        fragment.onRefresh();
        idleUntil(() -> errorText.getVisibility() == View.GONE);
        assertEquals("vpn1 vpn2", hostNames(activity));
    }

    @Test
    public void returningFromTheBackStackLoadsTheFavoritesAgainAndNoLoadThreadStaysRunning() throws Exception {
        MainActivity activity = startAsMember();
        FragmentManager fragments = activity.getSupportFragmentManager();
        // Replacing the favorites fragment and popping it back recreates its view, which must
        // start a fresh load. The last wait requires every thread named GetVpnFavoriteListTask to
        // have ended.
        fragments.beginTransaction().replace(android.R.id.content, new Fragment()).addToBackStack(null).commit();
        fragments.executePendingTransactions();
        fragments.popBackStackImmediate();

        idleUntil(() -> list(activity).getAdapter() != null);
        assertEquals("vpn1 vpn2", hostNames(activity));
        idleUntil(() -> Thread.getAllStackTraces().keySet().stream()
                .noneMatch(thread -> thread.getName().equals("GetVpnFavoriteListTask")));
    }

    @Test
    public void deleteRemovesTheFavoriteAtTheGatewayAndReloads() throws Exception {
        MainActivity activity = startAsMember();
        // Lays the rows out so that getChildAt(0) exists.
        hostNames(activity);

        // Row 0 is vpn1, id 11 in favorites.json, so the delete must reach .../Favorite/11 and the
        // reload must leave one row, vpn2.
        list(activity).getChildAt(0).findViewById(R.id.deleteButton).performClick();
        idleUntil(() -> list(activity).getAdapter().getItemCount() == 1);
        assertTrue(gateway.requests.stream().anyMatch(r -> r.startsWith("DELETE gateway.example/api/v2/VpnGate/Favorite/11?")));
        assertEquals("vpn2", hostNames(activity));
    }

    @Test
    public void pickingAFavoriteOpensTheConnectionScreenConnected() throws Exception {
        MainActivity activity = startAsMember();
        hostNames(activity);

        // The tap reaches FavoriteFragment.onItemCallback. isAdsInitialized is already done here,
        // so the start is not held back.
        list(activity).getChildAt(0).performClick();
        NotificationManager notifications = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(3, notifications.getNotificationChannels().size());
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(VpnGateConnActivity.class.getName(), started.getComponent().getClassName());

        // Robolectric records the intent instead of launching it, so the test builds the
        // connection screen from that intent itself.
        VpnGateConnActivity conn = Robolectric.buildActivity(VpnGateConnActivity.class, started).setup().get();
        assertEquals("vpn1", ((TextView) conn.findViewById(R.id.hostName)).getText().toString());
        // The host and port come from the base64 config in favorites.json, so this checks decoding
        // and connecting together.
        assertEquals("CONNECTED to vpn1.example:1194", ((TextView) conn.findViewById(R.id.statusText)).getText().toString());
    }

    @Test
    public void connectionScreenWaitsForAdsInitialization() throws Exception {
        // A bare host instead of MainActivity, so no config task has run and isAdsInitialized is
        // still pending.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FavoriteFragment fragment = new FavoriteFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        fragment.onItemCallback(Serializer.getMoshi().adapter(GetVpnGateListResponse.class)
                .fromJson("{\"hostName\":\"vpn3\",\"protocol\":2}"));
        // Nothing starts while the future is pending.
        assertNull(shadowOf(host).getNextStartedActivity());
        // channels are made for protocols 1 and 3 only
        NotificationManager notifications = (NotificationManager) host.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(0, notifications.getNotificationChannels().size());

        // Completes the future as the config task would. The assertion follows without idling the
        // looper, so the held start has to run during this call.
        app.adsViewModel.onComplete();
        assertEquals(VpnGateConnActivity.class.getName(),
                shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void disconnectReportsDisconnectedAndCloses() throws Exception {
        // A one-line config encoded here, so the item needs no fixture.
        String config = Base64.getEncoder().encodeToString("remote vpn3.example 443\n".getBytes(StandardCharsets.UTF_8));
        // VpnGateConnActivity reads the selection from the view model, so it can be built without
        // an intent.
        app.vpnGateViewModel.selectedVpnGateItem.onNext(Optional.of(Serializer.getMoshi()
                .adapter(GetVpnGateListResponse.class).fromJson("{\"openVpnConfigDataBase64\":\"" + config + "\"}")));
        VpnGateConnActivity conn = Robolectric.buildActivity(VpnGateConnActivity.class).setup().get();

        conn.findViewById(R.id.disconnectButton).performClick();
        assertEquals("DISCONNECTED", ((TextView) conn.findViewById(R.id.statusText)).getText().toString());
        // isFinishing turns true at finish(), before the activity is destroyed.
        assertTrue(conn.isFinishing());
    }
}
