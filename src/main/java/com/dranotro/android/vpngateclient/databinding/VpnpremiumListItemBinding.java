/*
 * Wraps one inflated vpnpremium_list_item layout in typed fields so callers need no id lookups: a
 * ConstraintLayout root holding five TextViews and a LinearLayout. inflate builds the views from
 * the layout resource and hands the root to bind. bind looks up each child by id in order and
 * constructs the binding only when all six are found; otherwise it throws, naming the first
 * missing id.
 */
package com.dranotro.android.vpngateclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranotro.android.vpngateclient.R;

public final class VpnpremiumListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView country;

  @NonNull
  public final TextView hostName;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView logType;

  @NonNull
  public final TextView protocol;

  @NonNull
  public final TextView serverLoad;

  private VpnpremiumListItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView country,
      @NonNull TextView hostName, @NonNull LinearLayout linearLayout, @NonNull TextView logType,
      @NonNull TextView protocol, @NonNull TextView serverLoad) {
    this.rootView = rootView;
    this.country = country;
    this.hostName = hostName;
    this.linearLayout = linearLayout;
    this.logType = logType;
    this.protocol = protocol;
    this.serverLoad = serverLoad;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VpnpremiumListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VpnpremiumListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded here, so the parent only supplies layout params. Attaching
    // happens through addView below, which needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.vpnpremium_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VpnpremiumListItemBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds that view's id for the error message.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below, skipping
    // construction; id then holds the id that was just tried.
    missingId: {
      id = R.id.country;
      TextView country = ViewBindings.findChildViewById(rootView, id);
      if (country == null) {
        break missingId;
      }

      id = R.id.hostName;
      TextView hostName = ViewBindings.findChildViewById(rootView, id);
      if (hostName == null) {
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

      id = R.id.protocol;
      TextView protocol = ViewBindings.findChildViewById(rootView, id);
      if (protocol == null) {
        break missingId;
      }

      id = R.id.serverLoad;
      TextView serverLoad = ViewBindings.findChildViewById(rootView, id);
      if (serverLoad == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the bound view is not a
      // ConstraintLayout.
      return new VpnpremiumListItemBinding((ConstraintLayout) rootView, country, hostName,
          linearLayout, logType, protocol, serverLoad);
    }
    // getResourceName gives the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
