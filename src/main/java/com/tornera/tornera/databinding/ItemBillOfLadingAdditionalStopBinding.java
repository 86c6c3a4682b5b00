/*
 * Binds the item_bill_of_lading_additional_stop layout, a LinearLayout root with four required
 * TextViews for address, city/state/zip, header and stop number. The inflate overloads create the
 * root and pass it to bind, which looks up the four children in that order. It stops at the first
 * absent one with a NullPointerException naming its resource; otherwise it builds a binding whose
 * fields are all non-null.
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

public final class ItemBillOfLadingAdditionalStopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressTextView;

  @NonNull
  public final TextView cityStateZipTextView;

  @NonNull
  public final TextView headerTextView;

  @NonNull
  public final TextView stopNumberTextView;

  private ItemBillOfLadingAdditionalStopBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addressTextView, @NonNull TextView cityStateZipTextView,
      @NonNull TextView headerTextView, @NonNull TextView stopNumberTextView) {
    this.rootView = rootView;
    this.addressTextView = addressTextView;
    this.cityStateZipTextView = cityStateZipTextView;
    this.headerTextView = headerTextView;
    this.stopNumberTextView = stopNumberTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBillOfLadingAdditionalStopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The one-argument inflate calls this with a null parent and no attach. Passing a parent with
   * attachToParent true adds the root to it after inflation.
   */
  @NonNull
  public static ItemBillOfLadingAdditionalStopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bill_of_lading_additional_stop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBillOfLadingAdditionalStopBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. With headerTextView missing, for example, the chain stops
    // at the third step and stopNumberTextView is never searched.
    missingId: {
      id = R.id.addressTextView;
      TextView addressTextView = ViewBindings.findChildViewById(rootView, id);
      if (addressTextView == null) {
        break missingId;
      }

      id = R.id.cityStateZipTextView;
      TextView cityStateZipTextView = ViewBindings.findChildViewById(rootView, id);
      if (cityStateZipTextView == null) {
        break missingId;
      }

      id = R.id.headerTextView;
      TextView headerTextView = ViewBindings.findChildViewById(rootView, id);
      if (headerTextView == null) {
        break missingId;
      }

      id = R.id.stopNumberTextView;
      TextView stopNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (stopNumberTextView == null) {
        break missingId;
      }

      // The cast to LinearLayout is the last check, so a root of another type fails with
      // ClassCastException only after all four children were found.
      return new ItemBillOfLadingAdditionalStopBinding((LinearLayout) rootView, addressTextView,
          cityStateZipTextView, headerTextView, stopNumberTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
