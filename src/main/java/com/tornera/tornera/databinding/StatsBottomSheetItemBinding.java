/*
 * Binds the stats bottom-sheet item layout to five typed child views and its ConstraintLayout
 * root. inflate builds the tree from R.layout.stats_bottom_sheet_item, optionally adds it to a
 * parent, and defers to bind. bind either returns a holder with every field non-null or throws a
 * NullPointerException naming the first missing id.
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

public final class StatsBottomSheetItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Separate from the imageView field below. The two are looked up by different ids,
   * R.id.ImageView and R.id.imageView, which differ only in letter case.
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

  private StatsBottomSheetItemBinding(@NonNull ConstraintLayout rootView,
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
  public static StatsBottomSheetItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatsBottomSheetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the item root itself, not parent. Attachment,
    // if requested, happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.stats_bottom_sheet_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatsBottomSheetItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The return is reached only if all five lookups succeed. Any null leaves id on that view's id
    // and exits the block.
    missingId: {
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

      // The root cast assumes a ConstraintLayout root. Otherwise ClassCastException is thrown
      // instead of the missing-view exception.
      return new StatsBottomSheetItemBinding((ConstraintLayout) rootView, ImageView,
          hotDayLabelTextView, imageView, newFeatureTextView, newLabelTextView);
    }
    // Example: if R.id.ImageView is found but hotDayLabelTextView is not, id equals
    // R.id.hotDayLabelTextView and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
