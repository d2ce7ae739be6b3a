package com.dranotro.android.vpngateclient.ui.vpngate;

import org.openapitools.client.models.GetVpnGateListResponse;

/**
 * What a VPN Gate list tells its screen: an item was picked, or the list changed.
 */
public interface VpnGateListCallback {
    void onItemCallback(GetVpnGateListResponse item);

    void onItemChanged();
}
