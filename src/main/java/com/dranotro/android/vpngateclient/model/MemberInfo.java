package com.dranotro.android.vpngateclient.model;

import java.io.Serializable;

/**
 * The member's details inside the app config. Serializable, so an AppConfig that holds one can be
 * serialized.
 */
public class MemberInfo implements Serializable {
}
