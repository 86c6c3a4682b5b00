/*
 * Gives typed access to the item_review_field_radio layout: its root ConstraintLayout, title and
 * role TextViews, a ShapeableImageView and a LinearLayout found by the id buttonsLinearLayout. The
 * inflate overloads delegate to bind. bind looks up the four children in name order and either
 * returns a binding with every field set or throws, naming the first view it could not find.
 */
package com.tornera.tornera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornera.tornera.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemReviewFieldRadioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout buttonsLinearLayout;

  @NonNull
  public final ShapeableImageView profilePicImageView;

  @NonNull
  public final TextView roleTextView;

  /**
   * Same object as rootView; bind assigns it by casting the root rather than by searching for it.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView titleTextView;

  private ItemReviewFieldRadioBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout buttonsLinearLayout,
      @NonNull ShapeableImageView profilePicImageView, @NonNull TextView roleTextView,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.buttonsLinearLayout = buttonsLinearLayout;
    this.profilePicImageView = profilePicImageView;
    this.roleTextView = roleTextView;
    this.rootLayout = rootLayout;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReviewFieldRadioBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has default layout params and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReviewFieldRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's root, not the parent, which
    // bind requires. A true attachToParent then adds the root by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_review_field_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReviewFieldRadioBinding bind(@NonNull View rootView) {
    // Records the id being searched before each lookup, so a break carries the missing view's id
    // out of the block.
    int id;
    missingId: {
      id = R.id.buttonsLinearLayout;
      LinearLayout buttonsLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLinearLayout == null) {
        break missingId;
      }
      id = R.id.profilePicImageView;
      ShapeableImageView profilePicImageView = ViewBindings.findChildViewById(rootView, id);
      if (profilePicImageView == null) {
        break missingId;
      }
      id = R.id.roleTextView;
      TextView roleTextView = ViewBindings.findChildViewById(rootView, id);
      if (roleTextView == null) {
        break missingId;
      }
      // Throws ClassCastException if the root is not a ConstraintLayout; this can only happen
      // after the first three lookups have succeeded.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }
      return new ItemReviewFieldRadioBinding((ConstraintLayout) rootView, buttonsLinearLayout,
          profilePicImageView, roleTextView, rootLayout, titleTextView);
    }
    // Names the first missing view in lookup order. For example, if profilePicImageView and
    // titleTextView are both absent, the message names profilePicImageView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
