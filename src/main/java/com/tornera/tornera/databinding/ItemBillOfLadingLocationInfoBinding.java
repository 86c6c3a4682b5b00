/*
 * Binds the item_bill_of_lading_location_info layout, a LinearLayout root with six required
 * TextViews for two address lines, city, a location header, state and zip. Both inflate overloads
 * produce the root view and hand it to bind. bind searches for the six children in a fixed order
 * and throws a NullPointerException naming the first absent one, so a returned binding has every
 * field non-null.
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

public final class ItemBillOfLadingLocationInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressOneTextView;

  @NonNull
  public final TextView addressTwoTextView;

  @NonNull
  public final TextView cityTextView;

  @NonNull
  public final TextView locationHeaderTextView;

  @NonNull
  public final TextView stateTextView;

  @NonNull
  public final TextView zipTextView;

  private ItemBillOfLadingLocationInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addressOneTextView, @NonNull TextView addressTwoTextView,
      @NonNull TextView cityTextView, @NonNull TextView locationHeaderTextView,
      @NonNull TextView stateTextView, @NonNull TextView zipTextView) {
    this.rootView = rootView;
    this.addressOneTextView = addressOneTextView;
    this.addressTwoTextView = addressTwoTextView;
    this.cityTextView = cityTextView;
    this.locationHeaderTextView = locationHeaderTextView;
    this.stateTextView = stateTextView;
    this.zipTextView = zipTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBillOfLadingLocationInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed for layout params but not attached by the inflater. addView follows only when
   * attachToParent is true, and then parent must not be null.
   */
  @NonNull
  public static ItemBillOfLadingLocationInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bill_of_lading_location_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBillOfLadingLocationInfoBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups run in order: addressOne, addressTwo, city, locationHeader, state, zip. Each
    // sets id first, so if stateTextView is the first one missing, id holds its resource id at the
    // break and zipTextView is never searched.
    missingId: {
      id = R.id.addressOneTextView;
      TextView addressOneTextView = ViewBindings.findChildViewById(rootView, id);
      if (addressOneTextView == null) {
        break missingId;
      }

      id = R.id.addressTwoTextView;
      TextView addressTwoTextView = ViewBindings.findChildViewById(rootView, id);
      if (addressTwoTextView == null) {
        break missingId;
      }

      id = R.id.cityTextView;
      TextView cityTextView = ViewBindings.findChildViewById(rootView, id);
      if (cityTextView == null) {
        break missingId;
      }

      id = R.id.locationHeaderTextView;
      TextView locationHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (locationHeaderTextView == null) {
        break missingId;
      }

      id = R.id.stateTextView;
      TextView stateTextView = ViewBindings.findChildViewById(rootView, id);
      if (stateTextView == null) {
        break missingId;
      }

      id = R.id.zipTextView;
      TextView zipTextView = ViewBindings.findChildViewById(rootView, id);
      if (zipTextView == null) {
        break missingId;
      }

      // The root is cast only here, after all six children are found, so a missing child is
      // reported before a wrong root type would throw ClassCastException.
      return new ItemBillOfLadingLocationInfoBinding((LinearLayout) rootView, addressOneTextView,
          addressTwoTextView, cityTextView, locationHeaderTextView, stateTextView, zipTextView);
    }
    // Reached only through a break; getResourceName converts the id into its readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
