/*
 * Binds the item_pro_list_item layout, whose root is a ConstraintLayout, to eight public view
 * fields: text views, a ShapeableImageView, a CheckBox, a Switch, a nested ConstraintLayout and a
 * plain divider View. Either inflate overload produces the view tree and passes it to bind, which
 * finds every child by ID and constructs the binding only if all eight are present. A missing
 * child aborts with a NullPointerException naming its ID, so no partially bound instance is ever
 * returned.
 */
package com.tornera.tornera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornera.tornera.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemProListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final CheckBox itemProCheckBox;

  /**
   * Unlike the root, this container is found by ID below the root, so it is a separate view from
   * getRoot().
   */
  @NonNull
  public final ConstraintLayout itemProCheckSwitchConstraintLayout;

  @NonNull
  public final TextView itemProNameTextView;

  @NonNull
  public final ShapeableImageView itemProProfilePicImageView;

  @NonNull
  public final TextView itemProRoleTextView;

  @NonNull
  public final Switch itemProSwitch;

  @NonNull
  public final TextView itemProTimeWorkedTextView;

  private ItemProListItemBinding(@NonNull ConstraintLayout rootView, @NonNull View dividerView,
      @NonNull CheckBox itemProCheckBox,
      @NonNull ConstraintLayout itemProCheckSwitchConstraintLayout,
      @NonNull TextView itemProNameTextView,
      @NonNull ShapeableImageView itemProProfilePicImageView,
      @NonNull TextView itemProRoleTextView, @NonNull Switch itemProSwitch,
      @NonNull TextView itemProTimeWorkedTextView) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.itemProCheckBox = itemProCheckBox;
    this.itemProCheckSwitchConstraintLayout = itemProCheckSwitchConstraintLayout;
    this.itemProNameTextView = itemProNameTextView;
    this.itemProProfilePicImageView = itemProProfilePicImageView;
    this.itemProRoleTextView = itemProRoleTextView;
    this.itemProSwitch = itemProSwitch;
    this.itemProTimeWorkedTextView = itemProTimeWorkedTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the item comes back detached and without
    // container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build LayoutParams suited to it. The false flag keeps the
    // return value as the item root instead of the parent, and any attaching is done with addView
    // just below.
    View root = inflater.inflate(R.layout.item_pro_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProListItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    missingId: {
      id = R.id.dividerView;
      // The divider is typed as plain View, so any view class with this ID passes. The other
      // lookups also cast by assignment and throw ClassCastException on a class mismatch.
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.itemProCheckBox;
      CheckBox itemProCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (itemProCheckBox == null) {
        break missingId;
      }

      id = R.id.itemProCheckSwitchConstraintLayout;
      ConstraintLayout itemProCheckSwitchConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemProCheckSwitchConstraintLayout == null) {
        break missingId;
      }

      id = R.id.itemProNameTextView;
      TextView itemProNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemProNameTextView == null) {
        break missingId;
      }

      id = R.id.itemProProfilePicImageView;
      ShapeableImageView itemProProfilePicImageView = ViewBindings.findChildViewById(rootView, id);
      if (itemProProfilePicImageView == null) {
        break missingId;
      }

      id = R.id.itemProRoleTextView;
      TextView itemProRoleTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemProRoleTextView == null) {
        break missingId;
      }

      id = R.id.itemProSwitch;
      Switch itemProSwitch = ViewBindings.findChildViewById(rootView, id);
      if (itemProSwitch == null) {
        break missingId;
      }

      id = R.id.itemProTimeWorkedTextView;
      TextView itemProTimeWorkedTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemProTimeWorkedTextView == null) {
        break missingId;
      }

      // All eight lookups succeeded. The cast fails with ClassCastException if the bound root is
      // not a ConstraintLayout.
      return new ItemProListItemBinding((ConstraintLayout) rootView, dividerView, itemProCheckBox,
          itemProCheckSwitchConstraintLayout, itemProNameTextView, itemProProfilePicImageView,
          itemProRoleTextView, itemProSwitch, itemProTimeWorkedTextView);
    }
    // For example, a layout missing only itemProSwitch passes the first six lookups and leaves id
    // at R.id.itemProSwitch, so the message names that entry in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
