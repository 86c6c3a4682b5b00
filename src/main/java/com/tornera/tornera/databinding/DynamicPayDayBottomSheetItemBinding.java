/*
 * Binds dynamic_pay_day_bottom_sheet_item, a ConstraintLayout root with two ImageViews and four
 * TextViews, into final fields. inflate hands the built tree to bind. bind resolves six ids in
 * order and constructs the binding only when all are present. The first id that finds nothing ends
 * the call with a NullPointerException carrying that id's resource name.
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

public final class DynamicPayDayBottomSheetItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * ImageView and imageView are two separate fields backed by two ids that differ only in letter
   * case, so each must be wired to its own id.
   */
  @NonNull
  public final ImageView ImageView;

  @NonNull
  public final TextView availableLabelTextView;

  @NonNull
  public final TextView dynamicPayDescTextView;

  @NonNull
  public final TextView dynamicPayLabelTextView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView newLabelTextView;

  private DynamicPayDayBottomSheetItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ImageView, @NonNull TextView availableLabelTextView,
      @NonNull TextView dynamicPayDescTextView, @NonNull TextView dynamicPayLabelTextView,
      @NonNull ImageView imageView, @NonNull TextView newLabelTextView) {
    this.rootView = rootView;
    this.ImageView = ImageView;
    this.availableLabelTextView = availableLabelTextView;
    this.dynamicPayDescTextView = dynamicPayDescTextView;
    this.dynamicPayLabelTextView = dynamicPayLabelTextView;
    this.imageView = imageView;
    this.newLabelTextView = newLabelTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicPayDayBottomSheetItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicPayDayBottomSheetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout params. The add below happens only when requested, and
    // then parent must be non-null.
    View root = inflater.inflate(R.layout.dynamic_pay_day_bottom_sheet_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicPayDayBottomSheetItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The six checks run in field order, with ImageView before imageView. Example: if only
    // imageView is absent, the first four lookups succeed and the message names the lower-case id.
    missingId: {
      id = R.id.ImageView;
      // This local named ImageView coexists with the ImageView type. Type positions, such as the
      // declaration at the imageView lookup, still resolve to the class.
      ImageView ImageView = ViewBindings.findChildViewById(rootView, id);
      if (ImageView == null) {
        break missingId;
      }

      id = R.id.availableLabelTextView;
      TextView availableLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (availableLabelTextView == null) {
        break missingId;
      }

      id = R.id.dynamicPayDescTextView;
      TextView dynamicPayDescTextView = ViewBindings.findChildViewById(rootView, id);
      if (dynamicPayDescTextView == null) {
        break missingId;
      }

      id = R.id.dynamicPayLabelTextView;
      TextView dynamicPayLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (dynamicPayLabelTextView == null) {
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

      // The arguments pass ImageView before imageView, matching the constructor. Swapping them
      // compiles but binds each field to the other view.
      return new DynamicPayDayBottomSheetItemBinding((ConstraintLayout) rootView, ImageView,
          availableLabelTextView, dynamicPayDescTextView, dynamicPayLabelTextView, imageView,
          newLabelTextView);
    }
    // id still holds the failed lookup's id when control arrives here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
