/*
 * Wraps the dynamic_pay_details_bottom_sheet_item layout so callers reach its seven child views
 * through typed fields instead of repeated lookups. Both inflate overloads build the view tree and
 * hand it to bind. bind finds each child by id and calls the private constructor only after every
 * lookup succeeds, so each public field of a built instance is non-null. A layout that lacks any
 * listed id fails inside bind with the resource name of the first absent one, not later when a
 * field is used.
 */
package com.tornera.tornera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornera.tornera.R;

public final class DynamicPayDetailsBottomSheetItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView availableLabelTextView;

  @NonNull
  public final TextView dynamicPayDescTextView;

  @NonNull
  public final TextView dynamicPayLabelTextView;

  @NonNull
  public final LinearLayout dynamicPricingViewGroup;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView newLabelTextView;

  @NonNull
  public final LinearLayout timeViewGroup;

  private DynamicPayDetailsBottomSheetItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView availableLabelTextView, @NonNull TextView dynamicPayDescTextView,
      @NonNull TextView dynamicPayLabelTextView, @NonNull LinearLayout dynamicPricingViewGroup,
      @NonNull ImageView imageView, @NonNull TextView newLabelTextView,
      @NonNull LinearLayout timeViewGroup) {
    this.rootView = rootView;
    this.availableLabelTextView = availableLabelTextView;
    this.dynamicPayDescTextView = dynamicPayDescTextView;
    this.dynamicPayLabelTextView = dynamicPayLabelTextView;
    this.dynamicPricingViewGroup = dynamicPricingViewGroup;
    this.imageView = imageView;
    this.newLabelTextView = newLabelTextView;
    this.timeViewGroup = timeViewGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicPayDetailsBottomSheetItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the returned root is detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicPayDetailsBottomSheetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because attaching makes inflate return the parent
    // instead of the layout's root; attaching is done by hand below so bind receives the root.
    // When attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.dynamic_pay_details_bottom_sheet_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicPayDetailsBottomSheetItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Lookups run in field order, and a null result jumps past the return to the error code below
    // with id still holding the failed id. For example, if imageView is absent, the first four
    // lookups succeed and the message names the imageView id.
    missingId: {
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

      id = R.id.dynamicPricingViewGroup;
      LinearLayout dynamicPricingViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (dynamicPricingViewGroup == null) {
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

      id = R.id.timeViewGroup;
      LinearLayout timeViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (timeViewGroup == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new DynamicPayDetailsBottomSheetItemBinding((ConstraintLayout) rootView,
          availableLabelTextView, dynamicPayDescTextView, dynamicPayLabelTextView,
          dynamicPricingViewGroup, imageView, newLabelTextView, timeViewGroup);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
