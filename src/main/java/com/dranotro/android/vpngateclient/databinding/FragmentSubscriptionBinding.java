/*
 * Exposes the views of the fragment_subscription layout as 29 typed fields plus the root, so a
 * caller can reach them without its own id lookups. The views are Buttons, LinearLayouts,
 * FlexboxLayouts, CardViews, ProgressBars and TextViews. Both inflate methods build the tree and
 * end in bind, which also accepts a root inflated elsewhere. bind looks up every field by id in
 * the same order the fields are declared and stops at the first one absent. It then throws a
 * NullPointerException carrying that id's resource name. The private constructor is reached only
 * when all 29 lookups succeed, so every public field is non-null once an instance exists.
 */
package com.dranotro.android.vpngateclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranotro.android.vpngateclient.R;
import com.google.android.flexbox.FlexboxLayout;

public final class FragmentSubscriptionBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and returned by getRoot; it is typed as ConstraintLayout
   * because bind casts the root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The fields are ordered by id text, not by month count, so buy12Month comes before buy1Month
   * here, in the constructor and in bind.
   */
  @NonNull
  public final Button buy12Month;

  @NonNull
  public final Button buy1Month;

  @NonNull
  public final Button buy3Month;

  @NonNull
  public final Button buy6Month;

  @NonNull
  public final LinearLayout buyOneTimeLayout;

  @NonNull
  public final Button buyPremium;

  @NonNull
  public final Button buyStandard;

  /**
   * FlexboxLayout comes from the flexbox library rather than the platform, so this class needs
   * that dependency on the build path, and the layout must use a compatible class for the lookup
   * in bind to succeed.
   */
  @NonNull
  public final FlexboxLayout buySubsLayout;

  /**
   * CardView is the androidx card container; three fields use this type, and
   * layoutPurchaseOneTimeAction below is a fourth despite its name prefix.
   */
  @NonNull
  public final CardView cardViewOneTimeInfo;

  @NonNull
  public final CardView cardViewSubsInfo;

  @NonNull
  public final CardView cardViewSubscription;

  @NonNull
  public final Button downgradePremium;

  @NonNull
  public final Button downgradeStandard;

  /**
   * layoutChoiceOr and layoutChoiceOr2 share a type but use separate ids, so each must appear in
   * the layout on its own.
   */
  @NonNull
  public final FlexboxLayout layoutChoiceOr;

  @NonNull
  public final FlexboxLayout layoutChoiceOr2;

  @NonNull
  public final LinearLayout layoutPurchaseAction;

  /**
   * Declared as CardView, not LinearLayout like the other layoutPurchase fields, so the matching
   * view in the layout must be a CardView or a subclass.
   */
  @NonNull
  public final CardView layoutPurchaseOneTimeAction;

  @NonNull
  public final LinearLayout layoutPurchaseProgress;

  @NonNull
  public final TextView oneTimeActionMessage;

  @NonNull
  public final TextView oneTimeMessageText;

  /**
   * Two ProgressBar fields, each bound through its own id; bind checks progressBarInfo before
   * progressBarSubscription.
   */
  @NonNull
  public final ProgressBar progressBarInfo;

  @NonNull
  public final ProgressBar progressBarSubscription;

  @NonNull
  public final FlexboxLayout subsMessageLayout;

  /**
   * The TextView fields from here to textViewThankInfo are checked in this declaration order, so a
   * missing subsMessageText is reported before any missing textView one.
   */
  @NonNull
  public final TextView subsMessageText;

  @NonNull
  public final TextView textViewError;

  @NonNull
  public final TextView textViewInfo;

  @NonNull
  public final TextView textViewProductInfo;

  @NonNull
  public final TextView textViewThankInfo;

  @NonNull
  public final Button upgradePremium;

  /**
   * Of the 30 parameters, many are adjacent and share a type, such as nine Buttons and eight
   * TextViews. A reordering here or at the call in bind still compiles but assigns views to the
   * wrong fields, so both lists must stay position-for-position aligned with the field list.
   */
  private FragmentSubscriptionBinding(@NonNull ConstraintLayout rootView, @NonNull Button buy12Month,
      @NonNull Button buy1Month, @NonNull Button buy3Month, @NonNull Button buy6Month,
      @NonNull LinearLayout buyOneTimeLayout, @NonNull Button buyPremium,
      @NonNull Button buyStandard, @NonNull FlexboxLayout buySubsLayout,
      @NonNull CardView cardViewOneTimeInfo, @NonNull CardView cardViewSubsInfo,
      @NonNull CardView cardViewSubscription, @NonNull Button downgradePremium,
      @NonNull Button downgradeStandard, @NonNull FlexboxLayout layoutChoiceOr,
      @NonNull FlexboxLayout layoutChoiceOr2, @NonNull LinearLayout layoutPurchaseAction,
      @NonNull CardView layoutPurchaseOneTimeAction, @NonNull LinearLayout layoutPurchaseProgress,
      @NonNull TextView oneTimeActionMessage, @NonNull TextView oneTimeMessageText,
      @NonNull ProgressBar progressBarInfo, @NonNull ProgressBar progressBarSubscription,
      @NonNull FlexboxLayout subsMessageLayout, @NonNull TextView subsMessageText,
      @NonNull TextView textViewError, @NonNull TextView textViewInfo,
      @NonNull TextView textViewProductInfo, @NonNull TextView textViewThankInfo,
      @NonNull Button upgradePremium) {
    this.rootView = rootView;
    this.buy12Month = buy12Month;
    this.buy1Month = buy1Month;
    this.buy3Month = buy3Month;
    this.buy6Month = buy6Month;
    this.buyOneTimeLayout = buyOneTimeLayout;
    this.buyPremium = buyPremium;
    this.buyStandard = buyStandard;
    this.buySubsLayout = buySubsLayout;
    this.cardViewOneTimeInfo = cardViewOneTimeInfo;
    this.cardViewSubsInfo = cardViewSubsInfo;
    this.cardViewSubscription = cardViewSubscription;
    this.downgradePremium = downgradePremium;
    this.downgradeStandard = downgradeStandard;
    this.layoutChoiceOr = layoutChoiceOr;
    this.layoutChoiceOr2 = layoutChoiceOr2;
    this.layoutPurchaseAction = layoutPurchaseAction;
    this.layoutPurchaseOneTimeAction = layoutPurchaseOneTimeAction;
    this.layoutPurchaseProgress = layoutPurchaseProgress;
    this.oneTimeActionMessage = oneTimeActionMessage;
    this.oneTimeMessageText = oneTimeMessageText;
    this.progressBarInfo = progressBarInfo;
    this.progressBarSubscription = progressBarSubscription;
    this.subsMessageLayout = subsMessageLayout;
    this.subsMessageText = subsMessageText;
    this.textViewError = textViewError;
    this.textViewInfo = textViewInfo;
    this.textViewProductInfo = textViewProductInfo;
    this.textViewThankInfo = textViewThankInfo;
    this.upgradePremium = upgradePremium;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attaching, so the root gets no container layout params until
    // the caller adds it to a view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false in this call and is done by the addView below instead, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubscriptionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Each step first stores the id in the shared variable and only then looks it up. That order
      // leaves the failing id in place for the message after the labeled block when a break
      // happens.
      id = R.id.buy12Month;
      // The lookup is generic, so a view with this id that is not a Button fails at the assignment
      // with a ClassCastException instead of taking the missing-id branch.
      Button buy12Month = ViewBindings.findChildViewById(rootView, id);
      if (buy12Month == null) {
        break missingId;
      }

      id = R.id.buy1Month;
      Button buy1Month = ViewBindings.findChildViewById(rootView, id);
      if (buy1Month == null) {
        break missingId;
      }

      id = R.id.buy3Month;
      Button buy3Month = ViewBindings.findChildViewById(rootView, id);
      if (buy3Month == null) {
        break missingId;
      }

      id = R.id.buy6Month;
      Button buy6Month = ViewBindings.findChildViewById(rootView, id);
      if (buy6Month == null) {
        break missingId;
      }

      id = R.id.buyOneTimeLayout;
      LinearLayout buyOneTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (buyOneTimeLayout == null) {
        break missingId;
      }

      id = R.id.buyPremium;
      Button buyPremium = ViewBindings.findChildViewById(rootView, id);
      if (buyPremium == null) {
        break missingId;
      }

      id = R.id.buyStandard;
      Button buyStandard = ViewBindings.findChildViewById(rootView, id);
      if (buyStandard == null) {
        break missingId;
      }

      id = R.id.buySubsLayout;
      // Eighth of 29 lookups. If the earlier seven succeed and this one returns null, the
      // remaining 21 checks never run and this id alone is reported.
      FlexboxLayout buySubsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buySubsLayout == null) {
        break missingId;
      }

      id = R.id.cardViewOneTimeInfo;
      CardView cardViewOneTimeInfo = ViewBindings.findChildViewById(rootView, id);
      if (cardViewOneTimeInfo == null) {
        break missingId;
      }

      id = R.id.cardViewSubsInfo;
      CardView cardViewSubsInfo = ViewBindings.findChildViewById(rootView, id);
      if (cardViewSubsInfo == null) {
        break missingId;
      }

      id = R.id.cardViewSubscription;
      CardView cardViewSubscription = ViewBindings.findChildViewById(rootView, id);
      if (cardViewSubscription == null) {
        break missingId;
      }

      id = R.id.downgradePremium;
      Button downgradePremium = ViewBindings.findChildViewById(rootView, id);
      if (downgradePremium == null) {
        break missingId;
      }

      id = R.id.downgradeStandard;
      Button downgradeStandard = ViewBindings.findChildViewById(rootView, id);
      if (downgradeStandard == null) {
        break missingId;
      }

      id = R.id.layoutChoiceOr;
      FlexboxLayout layoutChoiceOr = ViewBindings.findChildViewById(rootView, id);
      if (layoutChoiceOr == null) {
        break missingId;
      }

      id = R.id.layoutChoiceOr2;
      FlexboxLayout layoutChoiceOr2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutChoiceOr2 == null) {
        break missingId;
      }

      id = R.id.layoutPurchaseAction;
      LinearLayout layoutPurchaseAction = ViewBindings.findChildViewById(rootView, id);
      if (layoutPurchaseAction == null) {
        break missingId;
      }

      id = R.id.layoutPurchaseOneTimeAction;
      // The target type is CardView here, matching the field's declaration rather than its name,
      // so a LinearLayout with this id would fail the cast instead of being treated as missing.
      CardView layoutPurchaseOneTimeAction = ViewBindings.findChildViewById(rootView, id);
      if (layoutPurchaseOneTimeAction == null) {
        break missingId;
      }

      id = R.id.layoutPurchaseProgress;
      LinearLayout layoutPurchaseProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutPurchaseProgress == null) {
        break missingId;
      }

      id = R.id.oneTimeActionMessage;
      TextView oneTimeActionMessage = ViewBindings.findChildViewById(rootView, id);
      if (oneTimeActionMessage == null) {
        break missingId;
      }

      id = R.id.oneTimeMessageText;
      TextView oneTimeMessageText = ViewBindings.findChildViewById(rootView, id);
      if (oneTimeMessageText == null) {
        break missingId;
      }

      id = R.id.progressBarInfo;
      ProgressBar progressBarInfo = ViewBindings.findChildViewById(rootView, id);
      if (progressBarInfo == null) {
        break missingId;
      }

      id = R.id.progressBarSubscription;
      ProgressBar progressBarSubscription = ViewBindings.findChildViewById(rootView, id);
      if (progressBarSubscription == null) {
        break missingId;
      }

      id = R.id.subsMessageLayout;
      FlexboxLayout subsMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (subsMessageLayout == null) {
        break missingId;
      }

      id = R.id.subsMessageText;
      TextView subsMessageText = ViewBindings.findChildViewById(rootView, id);
      if (subsMessageText == null) {
        break missingId;
      }

      id = R.id.textViewError;
      TextView textViewError = ViewBindings.findChildViewById(rootView, id);
      if (textViewError == null) {
        break missingId;
      }

      id = R.id.textViewInfo;
      TextView textViewInfo = ViewBindings.findChildViewById(rootView, id);
      if (textViewInfo == null) {
        break missingId;
      }

      id = R.id.textViewProductInfo;
      TextView textViewProductInfo = ViewBindings.findChildViewById(rootView, id);
      if (textViewProductInfo == null) {
        break missingId;
      }

      id = R.id.textViewThankInfo;
      TextView textViewThankInfo = ViewBindings.findChildViewById(rootView, id);
      if (textViewThankInfo == null) {
        break missingId;
      }

      id = R.id.upgradePremium;
      // Last lookup; getting past this null check means every field has a value and the
      // constructor can run.
      Button upgradePremium = ViewBindings.findChildViewById(rootView, id);
      if (upgradePremium == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order one for one. The root cast
      // throws a ClassCastException if the layout's root is not a ConstraintLayout, even though
      // all 29 children were found.
      return new FragmentSubscriptionBinding((ConstraintLayout) rootView, buy12Month, buy1Month,
          buy3Month, buy6Month, buyOneTimeLayout, buyPremium, buyStandard, buySubsLayout,
          cardViewOneTimeInfo, cardViewSubsInfo, cardViewSubscription, downgradePremium,
          downgradeStandard, layoutChoiceOr, layoutChoiceOr2, layoutPurchaseAction,
          layoutPurchaseOneTimeAction, layoutPurchaseProgress, oneTimeActionMessage,
          oneTimeMessageText, progressBarInfo, progressBarSubscription, subsMessageLayout,
          subsMessageText, textViewError, textViewInfo, textViewProductInfo, textViewThankInfo,
          upgradePremium);
    }
    // Example: if buySubsLayout is missing, id still holds R.id.buySubsLayout, and getResourceName
    // gives its full package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
