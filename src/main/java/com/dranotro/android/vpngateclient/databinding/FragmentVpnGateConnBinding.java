/*
 * Exposes the views of the fragment_vpn_gate_conn layout as 16 typed fields plus the root: three
 * RelativeLayouts, eleven TextViews, two Buttons and one LinearLayout. Both inflate methods build
 * the tree and end in bind, which also accepts a root inflated elsewhere. bind looks up each child
 * by id in declaration order and throws a NullPointerException naming the first missing one. Only
 * a complete set reaches the private constructor, so every public field of a returned instance is
 * non-null.
 */
package com.dranotro.android.vpngateclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranotro.android.vpngateclient.R;

public final class FragmentVpnGateConnBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; it is typed as ConstraintLayout because bind casts
   * the passed root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * One of three RelativeLayout fields, each with its own id; bind checks two of them first and
   * the third last.
   */
  @NonNull
  public final RelativeLayout adViewContainer;

  @NonNull
  public final RelativeLayout bottomAdMobContainer;

  /**
   * Eleven fields use plain TextView, so any TextView subclass with the matching id satisfies the
   * lookup in bind.
   */
  @NonNull
  public final TextView byteCountText;

  /**
   * checkIpButton and disconnectButton are the only Button fields; both are resolved by id like
   * the rest and carry no listeners from this class.
   */
  @NonNull
  public final Button checkIpButton;

  @NonNull
  public final TextView country;

  @NonNull
  public final Button disconnectButton;

  @NonNull
  public final TextView hostName;

  @NonNull
  public final TextView ipAddress;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView logType;

  @NonNull
  public final TextView numVpnSessions;

  @NonNull
  public final TextView operator;

  @NonNull
  public final TextView ping;

  @NonNull
  public final TextView speed;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final RelativeLayout topAdMobContainer;

  /**
   * Many adjacent parameters share a type, such as runs of TextViews, so a swap here or at the
   * call in bind compiles but binds the wrong views; keep both in field order.
   */
  private FragmentVpnGateConnBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout adViewContainer, @NonNull RelativeLayout bottomAdMobContainer,
      @NonNull TextView byteCountText, @NonNull Button checkIpButton, @NonNull TextView country,
      @NonNull Button disconnectButton, @NonNull TextView hostName, @NonNull TextView ipAddress,
      @NonNull LinearLayout linearLayout, @NonNull TextView logType,
      @NonNull TextView numVpnSessions, @NonNull TextView operator, @NonNull TextView ping,
      @NonNull TextView speed, @NonNull TextView statusText,
      @NonNull RelativeLayout topAdMobContainer) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.bottomAdMobContainer = bottomAdMobContainer;
    this.byteCountText = byteCountText;
    this.checkIpButton = checkIpButton;
    this.country = country;
    this.disconnectButton = disconnectButton;
    this.hostName = hostName;
    this.ipAddress = ipAddress;
    this.linearLayout = linearLayout;
    this.logType = logType;
    this.numVpnSessions = numVpnSessions;
    this.operator = operator;
    this.ping = ping;
    this.speed = speed;
    this.statusText = statusText;
    this.topAdMobContainer = topAdMobContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVpnGateConnBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attaching; the root has no container layout params until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVpnGateConnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false in this call and is handled by the addView below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_vpn_gate_conn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVpnGateConnBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Storing the id before each lookup keeps the failing id in the shared variable when a break
      // leaves the block.
      id = R.id.adViewContainer;
      // The lookup is generic, so a view with this id of a non-RelativeLayout type throws a
      // ClassCastException at this assignment rather than being reported as missing.
      RelativeLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.bottomAdMobContainer;
      RelativeLayout bottomAdMobContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomAdMobContainer == null) {
        break missingId;
      }

      id = R.id.byteCountText;
      TextView byteCountText = ViewBindings.findChildViewById(rootView, id);
      if (byteCountText == null) {
        break missingId;
      }

      id = R.id.checkIpButton;
      Button checkIpButton = ViewBindings.findChildViewById(rootView, id);
      if (checkIpButton == null) {
        break missingId;
      }

      id = R.id.country;
      TextView country = ViewBindings.findChildViewById(rootView, id);
      if (country == null) {
        break missingId;
      }

      id = R.id.disconnectButton;
      Button disconnectButton = ViewBindings.findChildViewById(rootView, id);
      if (disconnectButton == null) {
        break missingId;
      }

      id = R.id.hostName;
      TextView hostName = ViewBindings.findChildViewById(rootView, id);
      if (hostName == null) {
        break missingId;
      }

      id = R.id.ipAddress;
      TextView ipAddress = ViewBindings.findChildViewById(rootView, id);
      if (ipAddress == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.logType;
      TextView logType = ViewBindings.findChildViewById(rootView, id);
      if (logType == null) {
        break missingId;
      }

      id = R.id.numVpnSessions;
      TextView numVpnSessions = ViewBindings.findChildViewById(rootView, id);
      if (numVpnSessions == null) {
        break missingId;
      }

      id = R.id.operator;
      // The lookup order follows the field list, so with both operator and ping absent only
      // operator is named, and ping is never looked up.
      TextView operator = ViewBindings.findChildViewById(rootView, id);
      if (operator == null) {
        break missingId;
      }

      id = R.id.ping;
      TextView ping = ViewBindings.findChildViewById(rootView, id);
      if (ping == null) {
        break missingId;
      }

      id = R.id.speed;
      TextView speed = ViewBindings.findChildViewById(rootView, id);
      if (speed == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.topAdMobContainer;
      RelativeLayout topAdMobContainer = ViewBindings.findChildViewById(rootView, id);
      if (topAdMobContainer == null) {
        break missingId;
      }

      // The root cast throws a ClassCastException if the layout's root is not a ConstraintLayout,
      // even after all sixteen children were found.
      return new FragmentVpnGateConnBinding((ConstraintLayout) rootView, adViewContainer,
          bottomAdMobContainer, byteCountText, checkIpButton, country, disconnectButton, hostName,
          ipAddress, linearLayout, logType, numVpnSessions, operator, ping, speed, statusText,
          topAdMobContainer);
    }
    // Example: if statusText is the first absent view, id holds R.id.statusText, and
    // getResourceName supplies its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
