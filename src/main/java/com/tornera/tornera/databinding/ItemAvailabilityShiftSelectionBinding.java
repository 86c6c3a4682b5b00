/*
 * Binds the item_availability_shift_selection layout: a LinearLayout root, TextViews for date and
 * day, and a PercentRelativeLayout, all required. rootLayout is the root view itself rather than a
 * child, so it and getRoot() return the same object. bind checks the children in order and throws,
 * naming the first absent id.
 */
package com.tornera.tornera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornera.tornera.R;

public final class ItemAvailabilityShiftSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final TextView dayTextView;

  /**
   * Refers to the same LinearLayout instance as rootView; no separate lookup backs it.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final PercentRelativeLayout shiftView;

  private ItemAvailabilityShiftSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dateTextView, @NonNull TextView dayTextView,
      @NonNull LinearLayout rootLayout, @NonNull PercentRelativeLayout shiftView) {
    this.rootView = rootView;
    this.dateTextView = dateTextView;
    this.dayTextView = dayTextView;
    this.rootLayout = rootLayout;
    this.shiftView = shiftView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAvailabilityShiftSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAvailabilityShiftSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since the root is added with addView after
    // inflation.
    View root = inflater.inflate(R.layout.item_availability_shift_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAvailabilityShiftSelectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dateTextView;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.dayTextView;
      TextView dayTextView = ViewBindings.findChildViewById(rootView, id);
      if (dayTextView == null) {
        break missingId;
      }

      // This cast runs before the shiftView lookup, so a root that is not a LinearLayout throws
      // ClassCastException even if shiftView would also be missing. No null check is needed here
      // because the root is the argument itself.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.shiftView;
      PercentRelativeLayout shiftView = ViewBindings.findChildViewById(rootView, id);
      if (shiftView == null) {
        break missingId;
      }

      // The root and rootLayout arguments are the same view.
      return new ItemAvailabilityShiftSelectionBinding((LinearLayout) rootView, dateTextView,
          dayTextView, rootLayout, shiftView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
