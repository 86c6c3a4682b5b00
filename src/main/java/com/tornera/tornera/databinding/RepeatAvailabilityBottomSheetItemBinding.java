/*
 * Wraps the repeat_availability_bottom_sheet_item layout, rooted at a ConstraintLayout, with
 * fields for two image views and three text views. The inflate overloads build the tree and pass
 * it to bind, which resolves all five children by id and throws naming the first one it cannot
 * find. The fields ImageView and imageView are separate views whose ids differ only by letter
 * case. A returned binding therefore holds five non-null views plus the root.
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

public final class RepeatAvailabilityBottomSheetItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound to R.id.ImageView, which differs from the imageView field's id only by letter case, so
   * the two names must not be swapped or merged.
   */
  @NonNull
  public final ImageView ImageView;

  @NonNull
  public final TextView availableLabelTextView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView newFeatureTextView;

  @NonNull
  public final TextView newLabelTextView;

  /**
   * Constructor parameters follow the field order, with ImageView before imageView; bind passes
   * them in that same order.
   */
  private RepeatAvailabilityBottomSheetItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ImageView, @NonNull TextView availableLabelTextView,
      @NonNull ImageView imageView, @NonNull TextView newFeatureTextView,
      @NonNull TextView newLabelTextView) {
    this.rootView = rootView;
    this.ImageView = ImageView;
    this.availableLabelTextView = availableLabelTextView;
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
  public static RepeatAvailabilityBottomSheetItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RepeatAvailabilityBottomSheetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; addView attaches the root afterwards so that
    // bind always gets the layout root, and a true flag with a null parent throws there.
    View root = inflater.inflate(R.layout.repeat_availability_bottom_sheet_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RepeatAvailabilityBottomSheetItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checks run in field order, so a missing R.id.ImageView is reported before any of the other
      // four.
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

      // A different id from R.id.ImageView above; a layout that has only one of the two makes bind
      // throw at the check for the other.
      id = R.id.imageView;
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
        // Example: with the first four views present and newLabelTextView absent, the block breaks
        // here and the message names newLabelTextView.
        break missingId;
      }

      // Throws ClassCastException if the tree's root is not a ConstraintLayout.
      return new RepeatAvailabilityBottomSheetItemBinding((ConstraintLayout) rootView, ImageView,
          availableLabelTextView, imageView, newFeatureTextView, newLabelTextView);
    }
    // Reached only by a break, with id holding the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
