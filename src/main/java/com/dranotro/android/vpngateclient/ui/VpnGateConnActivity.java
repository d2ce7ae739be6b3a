/*
 * Reads the selected server from the app-wide VpnGateViewModel once, in onCreate, and closes at
 * once when nothing is selected. Otherwise it fills the header fields from that server, decodes
 * its base64 config as UTF-8 text, and passes it to OpenVpnEngine.connect with itself as the
 * StateListener, so each reported state replaces the status text. The engine belongs to this
 * activity instance, and the Disconnect button calls disconnect before finishing.
 */
package com.dranotro.android.vpngateclient.ui;

import android.os.Bundle;
import android.util.Base64;

import androidx.fragment.app.FragmentActivity;

import com.dranotro.android.vpngateclient.MainApp;
import com.dranotro.android.vpngateclient.databinding.FragmentVpnGateConnBinding;

import java.nio.charset.StandardCharsets;

import java9.util.Optional;

import org.openapitools.client.models.GetVpnGateListResponse;

import stubs.openvpn.OpenVpnEngine;

/**
 * The connection screen for the selected server. It hands the server's OpenVPN config to the VPN
 * engine and shows the engine's state until Disconnect closes it.
 */
public class VpnGateConnActivity extends FragmentActivity implements OpenVpnEngine.StateListener {
    private FragmentVpnGateConnBinding binding;
    private final OpenVpnEngine mOpenVpnEngine = new OpenVpnEngine();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FragmentVpnGateConnBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Optional<GetVpnGateListResponse> selected =
                ((MainApp) getApplication()).vpnGateViewModel.selectedVpnGateItem.getValue();
        // The selection is read, not subscribed to, so a later pick does not change an open
        // screen. Returning before get() keeps an empty Optional from throwing.
        if (selected.isEmpty()) {
            finish();
            return;
        }

        GetVpnGateListResponse item = selected.get();
        binding.hostName.setText(item.getHostName());
        binding.country.setText(item.getCountryLong());
        binding.ipAddress.setText(item.getIpAddress());
        binding.logType.setText(item.getLogType());
        binding.numVpnSessions.setText("Sessions: " + item.getNumVpnSessions());
        binding.operator.setText(item.getOperator());
        binding.ping.setText("Ping: " + item.getPing() + " ms");
        binding.speed.setText("Speed: " + item.getSpeed() + " bps");

        binding.disconnectButton.setOnClickListener(v -> {
            mOpenVpnEngine.disconnect();
            finish();
        });

        // Base64.DEFAULT tolerates line breaks in the text. Input that is not base64 makes decode
        // throw IllegalArgumentException out of onCreate.
        String config = new String(
                Base64.decode(item.getOpenVpnConfigDataBase64(), Base64.DEFAULT),
                StandardCharsets.UTF_8);
        mOpenVpnEngine.connect(config, this);
    }

    @Override
    public void onStateChanged(String state) {
        // This touches the view directly, so the engine has to report on the UI thread.
        binding.statusText.setText(state);
    }
}
