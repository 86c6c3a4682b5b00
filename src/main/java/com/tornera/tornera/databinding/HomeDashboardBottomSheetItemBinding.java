/*
 * Wraps the home dashboard bottom-sheet item layout, rooted in a ConstraintLayout, in five typed
 * view fields. inflate builds it from R.layout.home_dashboard_bottom_sheet_item and calls bind.
 * bind resolves each id under the root and throws a NullPointerException naming the first id not
 * found; otherwise it constructs the instance.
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

public final class HomeDashboardBottomSheetItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * ImageView and imageView differ only in letter case and are bound from two different ids,
   * R.id.ImageView and R.id.imageView. Swapping them would bind each field to the other view.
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

  private HomeDashboardBottomSheetItemBinding(@NonNull ConstraintLayout rootView,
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
  public static HomeDashboardBottomSheetItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDashboardBottomSheetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and lets a non-null parent supply only layout params, so the return
    // value is the inflated root.
    View root = inflater.inflate(R.layout.home_dashboard_bottom_sheet_item, parent, false);
    // attachToParent may be true only with a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first id in this order whose lookup returns null is reported. findChildViewById searches
   * only below the root, so a root that is not a ViewGroup fails on R.id.ImageView.
   */
  @NonNull
  public static HomeDashboardBottomSheetItemBinding bind(@NonNull View rootView) {
    int id;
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

      // A separate resource from R.id.ImageView above, because id names are case-sensitive.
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

      // The root is cast only after all five lookups succeed; a root of another type throws
      // ClassCastException here.
      return new HomeDashboardBottomSheetItemBinding((ConstraintLayout) rootView, ImageView,
          hotDayLabelTextView, imageView, newFeatureTextView, newLabelTextView);
    }
    // id still holds the id that was not found, and getResourceName turns it into its
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
