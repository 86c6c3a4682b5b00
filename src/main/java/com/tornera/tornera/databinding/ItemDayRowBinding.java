/*
 * Gives typed access to the four text views of the item_day_row layout: weekday, all-day, morning
 * and afternoon. The inflate overloads produce the root view and hand it to bind; the one-argument
 * form passes no parent and never attaches. bind checks the children one at a time, updating the
 * shared id before each lookup, so when it breaks out the id names exactly the first view that was
 * absent. Only when all four are found is the private constructor called, with the root cast to
 * ConstraintLayout.
 */
package com.tornera.tornera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornera.tornera.R;

public final class ItemDayRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView allDayTextView;

  @NonNull
  public final TextView amTextView;

  @NonNull
  public final TextView pmTextView;

  @NonNull
  public final TextView weekdayTextView;

  private ItemDayRowBinding(@NonNull ConstraintLayout rootView, @NonNull TextView allDayTextView,
      @NonNull TextView amTextView, @NonNull TextView pmTextView,
      @NonNull TextView weekdayTextView) {
    this.rootView = rootView;
    this.allDayTextView = allDayTextView;
    this.amTextView = amTextView;
    this.pmTextView = pmTextView;
    this.weekdayTextView = weekdayTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDayRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDayRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_day_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDayRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run allDay, am, pm, weekday; if both allDayTextView and pmTextView are missing, the
    // error names allDayTextView because the first failure stops the block.
    missingId: {
      id = R.id.allDayTextView;
      TextView allDayTextView = ViewBindings.findChildViewById(rootView, id);
      if (allDayTextView == null) {
        break missingId;
      }

      id = R.id.amTextView;
      TextView amTextView = ViewBindings.findChildViewById(rootView, id);
      if (amTextView == null) {
        break missingId;
      }

      id = R.id.pmTextView;
      TextView pmTextView = ViewBindings.findChildViewById(rootView, id);
      if (pmTextView == null) {
        break missingId;
      }

      id = R.id.weekdayTextView;
      TextView weekdayTextView = ViewBindings.findChildViewById(rootView, id);
      if (weekdayTextView == null) {
        break missingId;
      }

      return new ItemDayRowBinding((ConstraintLayout) rootView, allDayTextView, amTextView,
          pmTextView, weekdayTextView);
    }
    // getResourceName turns the numeric id into its full resource name so the message names the
    // view rather than printing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
