/*
 * Binds one start-times availability bottom-sheet item layout to six typed child views and its
 * ConstraintLayout root. inflate creates the tree from
 * R.layout.start_times_availability_bottom_sheet_item, optionally attaches it to a parent, and
 * passes it to bind. bind requires every child and casts the root. The binding holds no other
 * state, and each call to inflate or bind builds a new holder over the given tree.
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

public final class StartTimesAvailabilityBottomSheetItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView availableLabelTextView;

  @NonNull
  public final ImageView guideImageView;

  @NonNull
  public final TextView hotDayLabelTextView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView newLabelTextView;

  @NonNull
  public final TextView scheduleLabelTextView;

  private StartTimesAvailabilityBottomSheetItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView availableLabelTextView, @NonNull ImageView guideImageView,
      @NonNull TextView hotDayLabelTextView, @NonNull ImageView imageView,
      @NonNull TextView newLabelTextView, @NonNull TextView scheduleLabelTextView) {
    this.rootView = rootView;
    this.availableLabelTextView = availableLabelTextView;
    this.guideImageView = guideImageView;
    this.hotDayLabelTextView = hotDayLabelTextView;
    this.imageView = imageView;
    this.newLabelTextView = newLabelTextView;
    this.scheduleLabelTextView = scheduleLabelTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StartTimesAvailabilityBottomSheetItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root gets no layout
    // parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StartTimesAvailabilityBottomSheetItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, LayoutInflater returns the item's own root, which bind must cast to
    // ConstraintLayout, while parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.start_times_availability_bottom_sheet_item, parent, false);
    // Requires a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StartTimesAvailabilityBottomSheetItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookups run in field order and stop at the first null. The labeled break skips the
    // constructor and falls through to the exception.
    missingId: {
      id = R.id.availableLabelTextView;
      TextView availableLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (availableLabelTextView == null) {
        break missingId;
      }

      id = R.id.guideImageView;
      ImageView guideImageView = ViewBindings.findChildViewById(rootView, id);
      if (guideImageView == null) {
        break missingId;
      }

      id = R.id.hotDayLabelTextView;
      TextView hotDayLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (hotDayLabelTextView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.newLabelTextView;
      TextView newLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (newLabelTextView == null) {
        break missingId;
      }

      id = R.id.scheduleLabelTextView;
      TextView scheduleLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (scheduleLabelTextView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. Any other root type throws
      // ClassCastException here, even though all six lookups succeeded.
      return new StartTimesAvailabilityBottomSheetItemBinding((ConstraintLayout) rootView,
          availableLabelTextView, guideImageView, hotDayLabelTextView, imageView, newLabelTextView,
          scheduleLabelTextView);
    }
    // Example: if only hotDayLabelTextView is absent, the first two lookups pass and id is left at
    // R.id.hotDayLabelTextView. The message then ends with that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
