/*
 * Binds the item_me_card layout, a ConstraintLayout root holding three sections (full, left and
 * right) with their text, badge and image views, to typed references. Either inflate overload
 * builds the tree and delegates to bind. bind resolves all eight children by id and passes them to
 * the private constructor. No field refers to the root itself, so every field comes from an id
 * lookup. The object holds only these final references, and bind either returns a fully populated
 * binding or throws before any binding exists.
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

public final class ItemMeCardBinding implements ViewBinding {
  /**
   * Root returned by getRoot; it is the ConstraintLayout that bind casts from the supplied view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Container for the full-width variant; its badge and image children are separate fields and are
   * found by their own ids, not through this view.
   */
  @NonNull
  public final ConstraintLayout itemMeCardLayoutFull;

  @NonNull
  public final TextView itemMeCardLayoutFullBadgeTextView;

  @NonNull
  public final ImageView itemMeCardLayoutFullImageView;

  /**
   * Left and right sections each pair a container with a text view; only the right section also
   * has a badge.
   */
  @NonNull
  public final ConstraintLayout itemMeCardLayoutLeft;

  @NonNull
  public final TextView itemMeCardLayoutLeftTextView;

  @NonNull
  public final ConstraintLayout itemMeCardLayoutRight;

  @NonNull
  public final TextView itemMeCardLayoutRightBadgeTextView;

  @NonNull
  public final TextView itemMeCardLayoutRightTextView;

  private ItemMeCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemMeCardLayoutFull,
      @NonNull TextView itemMeCardLayoutFullBadgeTextView,
      @NonNull ImageView itemMeCardLayoutFullImageView,
      @NonNull ConstraintLayout itemMeCardLayoutLeft,
      @NonNull TextView itemMeCardLayoutLeftTextView,
      @NonNull ConstraintLayout itemMeCardLayoutRight,
      @NonNull TextView itemMeCardLayoutRightBadgeTextView,
      @NonNull TextView itemMeCardLayoutRightTextView) {
    this.rootView = rootView;
    this.itemMeCardLayoutFull = itemMeCardLayoutFull;
    this.itemMeCardLayoutFullBadgeTextView = itemMeCardLayoutFullBadgeTextView;
    this.itemMeCardLayoutFullImageView = itemMeCardLayoutFullImageView;
    this.itemMeCardLayoutLeft = itemMeCardLayoutLeft;
    this.itemMeCardLayoutLeftTextView = itemMeCardLayoutLeftTextView;
    this.itemMeCardLayoutRight = itemMeCardLayoutRight;
    this.itemMeCardLayoutRightBadgeTextView = itemMeCardLayoutRightBadgeTextView;
    this.itemMeCardLayoutRightTextView = itemMeCardLayoutRightTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMeCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root's layout_ attributes are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; attaching happens below, and it needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_me_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMeCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups follow field-name order, so the Full views are checked before Left and Right; if
      // itemMeCardLayoutLeft and itemMeCardLayoutRightTextView are both absent, the error names
      // itemMeCardLayoutLeft.
      id = R.id.itemMeCardLayoutFull;
      ConstraintLayout itemMeCardLayoutFull = ViewBindings.findChildViewById(rootView, id);
      if (itemMeCardLayoutFull == null) {
        break missingId;
      }

      id = R.id.itemMeCardLayoutFullBadgeTextView;
      TextView itemMeCardLayoutFullBadgeTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemMeCardLayoutFullBadgeTextView == null) {
        break missingId;
      }

      id = R.id.itemMeCardLayoutFullImageView;
      ImageView itemMeCardLayoutFullImageView = ViewBindings.findChildViewById(rootView, id);
      if (itemMeCardLayoutFullImageView == null) {
        break missingId;
      }

      id = R.id.itemMeCardLayoutLeft;
      ConstraintLayout itemMeCardLayoutLeft = ViewBindings.findChildViewById(rootView, id);
      if (itemMeCardLayoutLeft == null) {
        break missingId;
      }

      id = R.id.itemMeCardLayoutLeftTextView;
      TextView itemMeCardLayoutLeftTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemMeCardLayoutLeftTextView == null) {
        break missingId;
      }

      id = R.id.itemMeCardLayoutRight;
      ConstraintLayout itemMeCardLayoutRight = ViewBindings.findChildViewById(rootView, id);
      if (itemMeCardLayoutRight == null) {
        break missingId;
      }

      id = R.id.itemMeCardLayoutRightBadgeTextView;
      TextView itemMeCardLayoutRightBadgeTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemMeCardLayoutRightBadgeTextView == null) {
        break missingId;
      }

      id = R.id.itemMeCardLayoutRightTextView;
      TextView itemMeCardLayoutRightTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemMeCardLayoutRightTextView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here even when every child was found.
      return new ItemMeCardBinding((ConstraintLayout) rootView, itemMeCardLayoutFull,
          itemMeCardLayoutFullBadgeTextView, itemMeCardLayoutFullImageView, itemMeCardLayoutLeft,
          itemMeCardLayoutLeftTextView, itemMeCardLayoutRight, itemMeCardLayoutRightBadgeTextView,
          itemMeCardLayoutRightTextView);
    }
    // id still holds the value that caused the break, so the exception names exactly the view that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
