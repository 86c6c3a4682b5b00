/*
 * Binds the item_summary_item layout, a LinearLayout root with a label text view and an amount
 * text view, to typed fields. inflate inflates the layout and calls bind. bind looks up
 * summaryAmount and then summaryLabel, and either returns a binding with both set or throws naming
 * the first one missing.
 */
package com.tornera.tornera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornera.tornera.R;

public final class ItemSummaryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView summaryAmount;

  @NonNull
  public final TextView summaryLabel;

  private ItemSummaryItemBinding(@NonNull LinearLayout rootView, @NonNull TextView summaryAmount,
      @NonNull TextView summaryLabel) {
    this.rootView = rootView;
    this.summaryAmount = summaryAmount;
    this.summaryLabel = summaryLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSummaryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSummaryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. Attaching is a separate addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_summary_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSummaryItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.summaryAmount;
      TextView summaryAmount = ViewBindings.findChildViewById(rootView, id);
      if (summaryAmount == null) {
        break missingId;
      }

      // Checked after summaryAmount, so if both are missing the message names summaryAmount.
      id = R.id.summaryLabel;
      TextView summaryLabel = ViewBindings.findChildViewById(rootView, id);
      if (summaryLabel == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a LinearLayout fails with
      // ClassCastException, but only after both text views were found.
      return new ItemSummaryItemBinding((LinearLayout) rootView, summaryAmount, summaryLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
