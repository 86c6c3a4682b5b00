/*
 * Wraps the item_calendar_month layout, whose LinearLayout root holds one TextView, monthTextView.
 * inflate creates the tree and calls bind, which finds the text view by id or throws.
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

public final class ItemCalendarMonthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView monthTextView;

  private ItemCalendarMonthBinding(@NonNull LinearLayout rootView,
      @NonNull TextView monthTextView) {
    this.rootView = rootView;
    this.monthTextView = monthTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalendarMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalendarMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_calendar_month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalendarMonthBinding bind(@NonNull View rootView) {
    // With a single view to find, bind checks it directly instead of using a labelled block to
    // carry the failing id.
    TextView monthTextView = ViewBindings.findChildViewById(rootView, R.id.monthTextView);
    if (monthTextView == null) {
      // The resource name, not the raw integer, goes into the NullPointerException so the missing
      // view can be identified.
      String missingId = rootView.getResources().getResourceName(R.id.monthTextView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a LinearLayout, or the cast throws ClassCastException.
    return new ItemCalendarMonthBinding((LinearLayout) rootView, monthTextView);
  }
}
