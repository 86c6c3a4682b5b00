/*
 * Binds item_payout_details_summary_component, whose root is a RelativeLayout holding amount and
 * title TextViews and an info ImageView. Both inflate overloads end in bind, which looks up the
 * three children beneath the root in the order amount, info, title, and builds the binding only if
 * all are present. Unlike the LinearLayout-rooted bindings, getRoot here returns a RelativeLayout,
 * so a layout whose root changes type breaks the cast in bind.
 */
package com.tornera.tornera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornera.tornera.R;

public final class ItemPayoutDetailsSummaryComponentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView summaryComponentAmountTextView;

  @NonNull
  public final ImageView summaryComponentInfoImageView;

  @NonNull
  public final TextView summaryComponentTitleTextView;

  private ItemPayoutDetailsSummaryComponentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView summaryComponentAmountTextView,
      @NonNull ImageView summaryComponentInfoImageView,
      @NonNull TextView summaryComponentTitleTextView) {
    this.rootView = rootView;
    this.summaryComponentAmountTextView = summaryComponentAmountTextView;
    this.summaryComponentInfoImageView = summaryComponentInfoImageView;
    this.summaryComponentTitleTextView = summaryComponentTitleTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayoutDetailsSummaryComponentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPayoutDetailsSummaryComponentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflation detached while the parent's layout params are applied. The
    // root is added to the parent below only when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_payout_details_summary_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPayoutDetailsSummaryComponentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each failed lookup breaks out with id still set to that view's id; for example, if only the
    // info image is absent, the exception names summaryComponentInfoImageView.
    missingId: {
      id = R.id.summaryComponentAmountTextView;
      TextView summaryComponentAmountTextView = ViewBindings.findChildViewById(rootView, id);
      if (summaryComponentAmountTextView == null) {
        break missingId;
      }

      id = R.id.summaryComponentInfoImageView;
      ImageView summaryComponentInfoImageView = ViewBindings.findChildViewById(rootView, id);
      if (summaryComponentInfoImageView == null) {
        break missingId;
      }

      id = R.id.summaryComponentTitleTextView;
      TextView summaryComponentTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (summaryComponentTitleTextView == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a RelativeLayout.
      return new ItemPayoutDetailsSummaryComponentBinding((RelativeLayout) rootView,
          summaryComponentAmountTextView, summaryComponentInfoImageView,
          summaryComponentTitleTextView);
    }
    // The resource name of the failed id makes the NullPointerException message identify the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
