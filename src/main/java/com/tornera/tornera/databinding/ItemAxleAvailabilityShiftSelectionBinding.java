/*
 * Binds the item_axle_availability_shift_selection layout: a LinearLayout root, date and day
 * TextViews, a PercentRelativeLayout, and rootLayout, which aliases the root. bind requires every
 * child to be present and throws on the first absent one. On success, all public fields are
 * non-null.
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

public final class ItemAxleAvailabilityShiftSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final TextView dayTextView;

  /**
   * Holds the root view itself, so it is the same object getRoot() returns.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final PercentRelativeLayout shiftView;

  private ItemAxleAvailabilityShiftSelectionBinding(@NonNull LinearLayout rootView,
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
  public static ItemAxleAvailabilityShiftSelectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, because addView is called on it after
   * inflation.
   */
  @NonNull
  public static ItemAxleAvailabilityShiftSelectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_axle_availability_shift_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAxleAvailabilityShiftSelectionBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run date, then day, then shift view. The first null one breaks out with id still
    // pointing at it, and later ids are never checked.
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

      // Casting here, between lookups, means a wrong root type surfaces as ClassCastException
      // before shiftView is searched.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.shiftView;
      PercentRelativeLayout shiftView = ViewBindings.findChildViewById(rootView, id);
      if (shiftView == null) {
        break missingId;
      }

      return new ItemAxleAvailabilityShiftSelectionBinding((LinearLayout) rootView, dateTextView,
          dayTextView, rootLayout, shiftView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
