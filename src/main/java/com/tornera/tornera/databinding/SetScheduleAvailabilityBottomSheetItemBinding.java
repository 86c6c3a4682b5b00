/*
 * Wraps the set_schedule_availability_bottom_sheet_item layout, rooted at a ConstraintLayout, with
 * fields for two image views and four text views. The inflate overloads build the tree from the
 * layout and hand it to bind, and bind can also take an existing tree. bind resolves all six
 * children by id in field order and throws naming the first missing one, so a returned binding
 * holds six non-null views. The fields ImageView and imageView are different views whose ids
 * differ only by letter case.
 */
package com.tornera.tornera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornera.tornera.R;

public final class SetScheduleAvailabilityBottomSheetItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound to R.id.ImageView; the imageView field below uses R.id.imageView, an id differing only
   * in case, so each field keeps its own view.
   */
  @NonNull
  public final ImageView ImageView;

  @NonNull
  public final TextView availableLabelTextView;

  /**
   * Compared with the other fields, this one adds a sixth required view; a layout without it makes
   * bind throw.
   */
  @NonNull
  public final TextView hotDayLabelTextView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView newFeatureTextView;

  @NonNull
  public final TextView newLabelTextView;

  /**
   * Parameters follow the field order, and bind passes the six views in that order after checking
   * each for null.
   */
  private SetScheduleAvailabilityBottomSheetItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ImageView, @NonNull TextView availableLabelTextView,
      @NonNull TextView hotDayLabelTextView, @NonNull ImageView imageView,
      @NonNull TextView newFeatureTextView, @NonNull TextView newLabelTextView) {
    this.rootView = rootView;
    this.ImageView = ImageView;
    this.availableLabelTextView = availableLabelTextView;
    this.hotDayLabelTextView = hotDayLabelTextView;
    this.imageView = imageView;
    this.newFeatureTextView = newFeatureTextView;
    this.newLabelTextView = newLabelTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SetScheduleAvailabilityBottomSheetItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetScheduleAvailabilityBottomSheetItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView below instead of by the inflater, so bind gets the
    // layout root rather than the parent; attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.set_schedule_availability_bottom_sheet_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetScheduleAvailabilityBottomSheetItemBinding bind(@NonNull View rootView) {
    int id;
    // Each check sets id first, so the throw after the block names whichever lookup failed.
    missingId: {
      id = R.id.ImageView;
      ImageView ImageView = ViewBindings.findChildViewById(rootView, id);
      if (ImageView == null) {
        break missingId;
      }

      id = R.id.availableLabelTextView;
      TextView availableLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (availableLabelTextView == null) {
        break missingId;
      }

      id = R.id.hotDayLabelTextView;
      // Example: if R.id.ImageView and availableLabelTextView are found but hotDayLabelTextView is
      // not, the block breaks here and the remaining three lookups are skipped.
      TextView hotDayLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (hotDayLabelTextView == null) {
        break missingId;
      }

      id = R.id.imageView;
      // Looked up separately from R.id.ImageView above; a layout with only one of the two ids
      // makes bind throw at the check for the other.
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.newFeatureTextView;
      TextView newFeatureTextView = ViewBindings.findChildViewById(rootView, id);
      if (newFeatureTextView == null) {
        break missingId;
      }

      id = R.id.newLabelTextView;
      TextView newLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (newLabelTextView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the tree is not a ConstraintLayout.
      return new SetScheduleAvailabilityBottomSheetItemBinding((ConstraintLayout) rootView,
          ImageView, availableLabelTextView, hotDayLabelTextView, imageView, newFeatureTextView,
          newLabelTextView);
    }
    // Reached only after a break; the message gives the full resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
