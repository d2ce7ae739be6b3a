/*
 * Exposes the views of the fragment_privacy_policy layout as typed fields: two Buttons, a
 * LinearLayout and a WebView. Both inflate methods end in bind, which also accepts a root inflated
 * elsewhere. bind looks up the four children in the order accept, decisionLayout, decline,
 * webView. It throws a NullPointerException naming the first one it cannot find, so an instance
 * exists only when all four are present.
 */
package com.dranotro.android.vpngateclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranotro.android.vpngateclient.R;

public final class FragmentPrivacyPolicyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button accept;

  @NonNull
  public final LinearLayout decisionLayout;

  @NonNull
  public final Button decline;

  @NonNull
  public final WebView webView;

  /**
   * Parameters accept and decline share the Button type, so swapping them at the call in bind
   * would still compile but bind each field to the other view.
   */
  private FragmentPrivacyPolicyBinding(@NonNull ConstraintLayout rootView, @NonNull Button accept,
      @NonNull LinearLayout decisionLayout, @NonNull Button decline, @NonNull WebView webView) {
    this.rootView = rootView;
    this.accept = accept;
    this.decisionLayout = decisionLayout;
    this.decline = decline;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left to the addView below, so passing attachToParent true with a null
    // parent fails there.
    View root = inflater.inflate(R.layout.fragment_privacy_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrivacyPolicyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.accept;
      // The lookup is generic, so a view with this id that is not a Button fails at this
      // assignment with a ClassCastException instead of reaching the missing-id branch.
      Button accept = ViewBindings.findChildViewById(rootView, id);
      if (accept == null) {
        break missingId;
      }

      id = R.id.decisionLayout;
      LinearLayout decisionLayout = ViewBindings.findChildViewById(rootView, id);
      if (decisionLayout == null) {
        break missingId;
      }

      id = R.id.decline;
      Button decline = ViewBindings.findChildViewById(rootView, id);
      if (decline == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast succeeds only when the layout's root is a ConstraintLayout; any other root type
      // throws here after all four lookups have passed.
      return new FragmentPrivacyPolicyBinding((ConstraintLayout) rootView, accept, decisionLayout,
          decline, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
