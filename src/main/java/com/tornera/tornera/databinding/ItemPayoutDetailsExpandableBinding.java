/*
 * Wraps the item_payout_details_expandable layout in a binding that exposes its header, title and
 * amount TextViews, its arrow ImageView and two LinearLayouts. Inflation always ends in bind,
 * which resolves each child by id in a fixed order and stops at the first absent one, reporting it
 * by resource name. The root LinearLayout is stored twice, as the private rootView returned by
 * getRoot and as the public expandableLinearLayout, so both fields name the same object.
 */
package com.tornera.tornera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornera.tornera.R;

public final class ItemPayoutDetailsExpandableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout componentLinearLayout;

  @NonNull
  public final TextView expandableAmountTextView;

  @NonNull
  public final ImageView expandableArrowImageView;

  @NonNull
  public final TextView expandableHeaderTextView;

  /**
   * Same instance as rootView; bind never looks it up, it casts the root.
   */
  @NonNull
  public final LinearLayout expandableLinearLayout;

  @NonNull
  public final TextView expandableTitleTextView;

  private ItemPayoutDetailsExpandableBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout componentLinearLayout, @NonNull TextView expandableAmountTextView,
      @NonNull ImageView expandableArrowImageView, @NonNull TextView expandableHeaderTextView,
      @NonNull LinearLayout expandableLinearLayout, @NonNull TextView expandableTitleTextView) {
    this.rootView = rootView;
    this.componentLinearLayout = componentLinearLayout;
    this.expandableAmountTextView = expandableAmountTextView;
    this.expandableArrowImageView = expandableArrowImageView;
    this.expandableHeaderTextView = expandableHeaderTextView;
    this.expandableLinearLayout = expandableLinearLayout;
    this.expandableTitleTextView = expandableTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayoutDetailsExpandableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPayoutDetailsExpandableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the parent's layout params still apply, then attaches
    // manually only when attachToParent is true. The parent must then be non-null, or addView
    // throws.
    View root = inflater.inflate(R.layout.item_payout_details_expandable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPayoutDetailsExpandableBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in this order, so if several ids are absent the exception names the earliest
    // one; componentLinearLayout is reported before expandableAmountTextView.
    missingId: {
      id = R.id.componentLinearLayout;
      LinearLayout componentLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (componentLinearLayout == null) {
        break missingId;
      }

      id = R.id.expandableAmountTextView;
      TextView expandableAmountTextView = ViewBindings.findChildViewById(rootView, id);
      if (expandableAmountTextView == null) {
        break missingId;
      }

      id = R.id.expandableArrowImageView;
      ImageView expandableArrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (expandableArrowImageView == null) {
        break missingId;
      }

      id = R.id.expandableHeaderTextView;
      TextView expandableHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (expandableHeaderTextView == null) {
        break missingId;
      }

      // The root is taken directly rather than searched for, because
      // ViewBindings.findChildViewById only searches the root's children and their descendants,
      // not the root itself.
      LinearLayout expandableLinearLayout = (LinearLayout) rootView;

      id = R.id.expandableTitleTextView;
      TextView expandableTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (expandableTitleTextView == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout throws ClassCastException if the inflated layout's root
      // is any other view type.
      return new ItemPayoutDetailsExpandableBinding((LinearLayout) rootView,
          componentLinearLayout, expandableAmountTextView, expandableArrowImageView,
          expandableHeaderTextView, expandableLinearLayout, expandableTitleTextView);
    }
    // getResourceName turns the failing numeric id into its package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
