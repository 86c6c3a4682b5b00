/*
 * Binds item_payout_details_expandable_component, a LinearLayout root with an amount TextView and
 * a title TextView, into one object. Both inflate overloads route to bind, which finds the two
 * views beneath the root and either builds the binding or throws, naming the first id it could not
 * find.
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

public final class ItemPayoutDetailsExpandableComponentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView expandableComponentAmount;

  @NonNull
  public final TextView expandableComponentTitle;

  private ItemPayoutDetailsExpandableComponentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView expandableComponentAmount, @NonNull TextView expandableComponentTitle) {
    this.rootView = rootView;
    this.expandableComponentAmount = expandableComponentAmount;
    this.expandableComponentTitle = expandableComponentTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayoutDetailsExpandableComponentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPayoutDetailsExpandableComponentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView separately keeps the parent's layout parameters on
    // the root, while attachment follows the caller's flag.
    View root = inflater.inflate(R.layout.item_payout_details_expandable_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPayoutDetailsExpandableComponentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Amount is checked before title, so a layout missing both reports expandableComponentAmount.
    missingId: {
      id = R.id.expandableComponentAmount;
      TextView expandableComponentAmount = ViewBindings.findChildViewById(rootView, id);
      if (expandableComponentAmount == null) {
        break missingId;
      }

      id = R.id.expandableComponentTitle;
      TextView expandableComponentTitle = ViewBindings.findChildViewById(rootView, id);
      if (expandableComponentTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise the cast throws ClassCastException.
      return new ItemPayoutDetailsExpandableComponentBinding((LinearLayout) rootView,
          expandableComponentAmount, expandableComponentTitle);
    }
    // id still holds the value set just before the failed lookup, which gives the name of the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
