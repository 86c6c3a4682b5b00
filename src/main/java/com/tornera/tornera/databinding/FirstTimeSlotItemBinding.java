/*
 * Binds the first_time_slot_item layout, exposing its root ConstraintLayout as firstViewGroup
 * alongside four child views. inflate builds the tree and passes it to bind. bind checks each
 * child by id and builds the instance only when all four are found; otherwise it throws with the
 * resource name of the first missing id.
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

public final class FirstTimeSlotItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout firstViewGroup;

  @NonNull
  public final LinearLayout firstViewGroupLinearLayout;

  @NonNull
  public final TextView labelTextView;

  @NonNull
  public final ImageView slotJobImageView;

  @NonNull
  public final TextView slotTextView;

  private FirstTimeSlotItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout firstViewGroup,
      @NonNull LinearLayout firstViewGroupLinearLayout, @NonNull TextView labelTextView,
      @NonNull ImageView slotJobImageView, @NonNull TextView slotTextView) {
    this.rootView = rootView;
    this.firstViewGroup = firstViewGroup;
    this.firstViewGroupLinearLayout = firstViewGroupLinearLayout;
    this.labelTextView = labelTextView;
    this.slotJobImageView = slotJobImageView;
    this.slotTextView = slotTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FirstTimeSlotItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FirstTimeSlotItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below so that bind gets the layout's root and not the
    // parent; a true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.first_time_slot_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FirstTimeSlotItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // The root is cast rather than looked up, so no id is recorded for it, and a root that is
      // not a ConstraintLayout throws ClassCastException here instead of the missing-view error.
      ConstraintLayout firstViewGroup = (ConstraintLayout) rootView;

      // The four child lookups run in order, and the first null breaks out with its id; a layout
      // lacking slotJobImageView, for example, passes the first two checks and reports
      // slotJobImageView.
      id = R.id.firstViewGroupLinearLayout;
      LinearLayout firstViewGroupLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstViewGroupLinearLayout == null) {
        break missingId;
      }

      id = R.id.labelTextView;
      TextView labelTextView = ViewBindings.findChildViewById(rootView, id);
      if (labelTextView == null) {
        break missingId;
      }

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

      return new FirstTimeSlotItemBinding((ConstraintLayout) rootView, firstViewGroup,
          firstViewGroupLinearLayout, labelTextView, slotJobImageView, slotTextView);
    }
    // Only reachable by break, so id has been set by whichever of the four lookups failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
