/*
 * Holds a LinearLayout root and three TextViews from the item_bill_of_lading_order_info layout, so
 * callers can set their text without looking the views up again. Either inflate overload builds
 * the view tree and hands it to bind, which finds each child by id and builds the holder. bind can
 * also be called directly on a view that already exists. A lookup that comes back null stops
 * construction with a NullPointerException naming the resource, so a returned holder has all three
 * views set.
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

public final class ItemBillOfLadingOrderInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView customerTextView;

  @NonNull
  public final TextView moveDateTextView;

  @NonNull
  public final TextView referenceNumberTextView;

  private ItemBillOfLadingOrderInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView customerTextView, @NonNull TextView moveDateTextView,
      @NonNull TextView referenceNumberTextView) {
    this.rootView = rootView;
    this.customerTextView = customerTextView;
    this.moveDateTextView = moveDateTextView;
    this.referenceNumberTextView = referenceNumberTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBillOfLadingOrderInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBillOfLadingOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout parameters for the root, but attaching
    // is left to the next step. When attachToParent is true the parent must be non-null, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.item_bill_of_lading_order_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBillOfLadingOrderInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.customerTextView;
      TextView customerTextView = ViewBindings.findChildViewById(rootView, id);
      if (customerTextView == null) {
        break missingId;
      }

      id = R.id.moveDateTextView;
      TextView moveDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (moveDateTextView == null) {
        break missingId;
      }

      id = R.id.referenceNumberTextView;
      TextView referenceNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (referenceNumberTextView == null) {
        break missingId;
      }

      return new ItemBillOfLadingOrderInfoBinding((LinearLayout) rootView, customerTextView,
          moveDateTextView, referenceNumberTextView);
    }
    // getResourceName gives the full package:type/name form of the id, so the message says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
