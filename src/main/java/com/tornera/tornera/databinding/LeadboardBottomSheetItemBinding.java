/*
 * Binds the leadboard_bottom_sheet_item layout, a ConstraintLayout root with two image views and
 * three text views, as typed final fields. Callers use inflate or bind. bind looks up the five
 * children in order and either returns the binding or throws a NullPointerException with the
 * resource name of the first missing ID.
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

public final class LeadboardBottomSheetItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The fields ImageView and imageView are distinct and bound to R.id.ImageView and R.id.imageView
   * respectively; only letter case tells them apart.
   */
  @NonNull
  public final ImageView ImageView;

  @NonNull
  public final TextView hotDayLabelTextView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView newFeatureTextView;

  @NonNull
  public final TextView newLabelTextView;

  private LeadboardBottomSheetItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ImageView, @NonNull TextView hotDayLabelTextView,
      @NonNull ImageView imageView, @NonNull TextView newFeatureTextView,
      @NonNull TextView newLabelTextView) {
    this.rootView = rootView;
    this.ImageView = ImageView;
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
  public static LeadboardBottomSheetItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeadboardBottomSheetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to the addView below so that bind receives the inflated root rather
    // than parent.
    View root = inflater.inflate(R.layout.leadboard_bottom_sheet_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeadboardBottomSheetItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    missingId: {
      // ImageView and imageView are separate IDs of the same view type, so swapping them in the
      // layout would bind each field to the other view without any error.
      id = R.id.ImageView;
      ImageView ImageView = ViewBindings.findChildViewById(rootView, id);
      if (ImageView == null) {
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

      // The cast to ConstraintLayout runs only after all five lookups have succeeded.
      return new LeadboardBottomSheetItemBinding((ConstraintLayout) rootView, ImageView,
          hotDayLabelTextView, imageView, newFeatureTextView, newLabelTextView);
    }
    // For example, a missing hot day label leaves id equal to R.id.hotDayLabelTextView, and the
    // message ends in :id/hotDayLabelTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
