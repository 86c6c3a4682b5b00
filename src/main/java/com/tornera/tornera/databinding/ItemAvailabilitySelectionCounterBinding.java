/*
 * Binds the item_availability_selection_counter layout, a LinearLayout root with three required
 * TextViews. inflate creates the row and hands it to bind, which looks the three children up in a
 * fixed order and stops at the first absent one. The constructor is reached only when all three
 * were found, so the public fields are never null.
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

public final class ItemAvailabilitySelectionCounterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView selectedHoursExclamationTextView;

  @NonNull
  public final TextView selectedHoursTextView;

  @NonNull
  public final TextView submissionStatusTextView;

  private ItemAvailabilitySelectionCounterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView selectedHoursExclamationTextView, @NonNull TextView selectedHoursTextView,
      @NonNull TextView submissionStatusTextView) {
    this.rootView = rootView;
    this.selectedHoursExclamationTextView = selectedHoursExclamationTextView;
    this.selectedHoursTextView = selectedHoursTextView;
    this.submissionStatusTextView = submissionStatusTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAvailabilitySelectionCounterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAvailabilitySelectionCounterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_availability_selection_counter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAvailabilitySelectionCounterBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup, so a break leaves id holding the view that was
    // missing. If, say, selectedHoursTextView is absent, the submissionStatusTextView lookup never
    // runs and the message names selectedHoursTextView.
    missingId: {
      id = R.id.selectedHoursExclamationTextView;
      TextView selectedHoursExclamationTextView = ViewBindings.findChildViewById(rootView, id);
      if (selectedHoursExclamationTextView == null) {
        break missingId;
      }

      id = R.id.selectedHoursTextView;
      TextView selectedHoursTextView = ViewBindings.findChildViewById(rootView, id);
      if (selectedHoursTextView == null) {
        break missingId;
      }

      id = R.id.submissionStatusTextView;
      TextView submissionStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (submissionStatusTextView == null) {
        break missingId;
      }

      // The root cast comes only after all lookups succeed, so a missing child is reported before
      // a wrong root type would raise ClassCastException.
      return new ItemAvailabilitySelectionCounterBinding((LinearLayout) rootView,
          selectedHoursExclamationTextView, selectedHoursTextView, submissionStatusTextView);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
