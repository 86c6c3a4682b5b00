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

/**
 * Holds the message, status and title TextViews of item_axle_availability_selection_header; every
 * one is required.
 */
public final class ItemAxleAvailabilitySelectionHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView selectionHeaderMessageTextView;

  @NonNull
  public final TextView selectionHeaderStatusTextView;

  @NonNull
  public final TextView selectionHeaderTitleTextView;

  private ItemAxleAvailabilitySelectionHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView selectionHeaderMessageTextView,
      @NonNull TextView selectionHeaderStatusTextView,
      @NonNull TextView selectionHeaderTitleTextView) {
    this.rootView = rootView;
    this.selectionHeaderMessageTextView = selectionHeaderMessageTextView;
    this.selectionHeaderStatusTextView = selectionHeaderStatusTextView;
    this.selectionHeaderTitleTextView = selectionHeaderTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAxleAvailabilitySelectionHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAxleAvailabilitySelectionHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching means bind sees the layout root and not the parent.
    View root = inflater.inflate(R.layout.item_axle_availability_selection_header, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAxleAvailabilitySelectionHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in constructor-argument order. Each one assigns id before it can break, so
    // the error names the view that was not found.
    missingId: {
      id = R.id.selectionHeaderMessageTextView;
      TextView selectionHeaderMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (selectionHeaderMessageTextView == null) {
        break missingId;
      }

      id = R.id.selectionHeaderStatusTextView;
      TextView selectionHeaderStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (selectionHeaderStatusTextView == null) {
        break missingId;
      }

      id = R.id.selectionHeaderTitleTextView;
      TextView selectionHeaderTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (selectionHeaderTitleTextView == null) {
        break missingId;
      }

      // ClassCastException is thrown if the layout's root is not a LinearLayout.
      return new ItemAxleAvailabilitySelectionHeaderBinding((LinearLayout) rootView,
          selectionHeaderMessageTextView, selectionHeaderStatusTextView,
          selectionHeaderTitleTextView);
    }
    // This line is reached only through a break, which means at least one required view was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
