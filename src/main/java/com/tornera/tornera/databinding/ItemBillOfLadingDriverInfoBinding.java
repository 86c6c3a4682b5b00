/*
 * Binds the item_bill_of_lading_driver_info layout: a LinearLayout root with required TextViews
 * for the driver, end time and start time. bind looks these up in that order and throws on the
 * first one missing, so the three public fields are only ever set together.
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

public final class ItemBillOfLadingDriverInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView driverTextView;

  @NonNull
  public final TextView endTimeTextView;

  @NonNull
  public final TextView startTimeTextView;

  private ItemBillOfLadingDriverInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView driverTextView, @NonNull TextView endTimeTextView,
      @NonNull TextView startTimeTextView) {
    this.rootView = rootView;
    this.driverTextView = driverTextView;
    this.endTimeTextView = endTimeTextView;
    this.startTimeTextView = startTimeTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBillOfLadingDriverInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBillOfLadingDriverInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView gives the same binding whether or not
    // the caller attaches. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_bill_of_lading_driver_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBillOfLadingDriverInfoBinding bind(@NonNull View rootView) {
    int id;
    // The lookups share id so the throw below can name whichever view was not found. A missing
    // endTimeTextView, say, leaves id at that view and skips the startTimeTextView search.
    missingId: {
      id = R.id.driverTextView;
      TextView driverTextView = ViewBindings.findChildViewById(rootView, id);
      if (driverTextView == null) {
        break missingId;
      }

      id = R.id.endTimeTextView;
      TextView endTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (endTimeTextView == null) {
        break missingId;
      }

      id = R.id.startTimeTextView;
      TextView startTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (startTimeTextView == null) {
        break missingId;
      }

      return new ItemBillOfLadingDriverInfoBinding((LinearLayout) rootView, driverTextView,
          endTimeTextView, startTimeTextView);
    }
    // Reached only by a break from the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
