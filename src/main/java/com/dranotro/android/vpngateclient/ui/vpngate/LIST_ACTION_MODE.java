package com.dranotro.android.vpngateclient.ui.vpngate;

/**
 * What the action button of each list item does.
 */
public enum LIST_ACTION_MODE {
    DELETE_FROM_FAVORITE
}
