/*
 * Binds a time-slot item layout to its ConstraintLayout root and two required children, an image
 * view and a text view. inflate builds the tree from R.layout.time_slot_item and optionally
 * attaches it to a parent. bind checks the children and builds the holder.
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

public final class TimeSlotItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object that getRoot returns. bind takes it from the root itself instead of
   * looking it up by id.
   */
  @NonNull
  public final ConstraintLayout firstViewGroup;

  @NonNull
  public final ImageView slotJobImageView;

  @NonNull
  public final TextView slotTextView;

  private TimeSlotItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout firstViewGroup, @NonNull ImageView slotJobImageView,
      @NonNull TextView slotTextView) {
    this.rootView = rootView;
    this.firstViewGroup = firstViewGroup;
    this.slotJobImageView = slotJobImageView;
    this.slotTextView = slotTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeSlotItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeSlotItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the item's own root, which bind
    // casts. parent only supplies layout parameters and must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.time_slot_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeSlotItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException even when both children exist. No break comes before the first id
      // assignment, which keeps id assigned wherever the block is left.
      ConstraintLayout firstViewGroup = (ConstraintLayout) rootView;

      id = R.id.slotJobImageView;
      ImageView slotJobImageView = ViewBindings.findChildViewById(rootView, id);
      if (slotJobImageView == null) {
        break missingId;
      }

      id = R.id.slotTextView;
      TextView slotTextView = ViewBindings.findChildViewById(rootView, id);
      if (slotTextView == null) {
        break missingId;
      }

      return new TimeSlotItemBinding((ConstraintLayout) rootView, firstViewGroup, slotJobImageView,
          slotTextView);
    }
    // Example: if slotJobImageView is found but slotTextView is not, id is R.id.slotTextView and
    // the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
