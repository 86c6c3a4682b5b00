/*
 * Holds typed references to the five views of the item_lead_confirm_time_pro layout: a check box,
 * a profile picture, and name, role and time-worked text views. inflate builds the layout and
 * passes its root to bind, and callers that already have the view can call bind directly. bind
 * checks each required child in a fixed order and fails on the first one absent. A returned
 * instance therefore always has all five views plus the root, held in final fields that are never
 * reassigned.
 */
package com.tornera.tornera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornera.tornera.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemLeadConfirmTimeProBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox itemLeadConfirmTimeCheckBox;

  @NonNull
  public final TextView itemLeadConfirmTimeNameTextView;

  @NonNull
  public final ShapeableImageView itemLeadConfirmTimeProfilePicImageView;

  @NonNull
  public final TextView itemLeadConfirmTimeRoleTextView;

  @NonNull
  public final TextView itemLeadConfirmTimeTimeWorkedTextView;

  private ItemLeadConfirmTimeProBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox itemLeadConfirmTimeCheckBox,
      @NonNull TextView itemLeadConfirmTimeNameTextView,
      @NonNull ShapeableImageView itemLeadConfirmTimeProfilePicImageView,
      @NonNull TextView itemLeadConfirmTimeRoleTextView,
      @NonNull TextView itemLeadConfirmTimeTimeWorkedTextView) {
    this.rootView = rootView;
    this.itemLeadConfirmTimeCheckBox = itemLeadConfirmTimeCheckBox;
    this.itemLeadConfirmTimeNameTextView = itemLeadConfirmTimeNameTextView;
    this.itemLeadConfirmTimeProfilePicImageView = itemLeadConfirmTimeProfilePicImageView;
    this.itemLeadConfirmTimeRoleTextView = itemLeadConfirmTimeRoleTextView;
    this.itemLeadConfirmTimeTimeWorkedTextView = itemLeadConfirmTimeTimeWorkedTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLeadConfirmTimeProBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeadConfirmTimeProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand because inflating with attach true would return the parent, not
    // the root that bind expects. The parent is still passed so the root gets layout parameters
    // from it. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_lead_confirm_time_pro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLeadConfirmTimeProBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first absent view, and id is overwritten just before each lookup. So if
    // both the check box and the name text view are missing, only the check box id appears in the
    // exception.
    missingId: {
      id = R.id.itemLeadConfirmTimeCheckBox;
      CheckBox itemLeadConfirmTimeCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (itemLeadConfirmTimeCheckBox == null) {
        break missingId;
      }

      id = R.id.itemLeadConfirmTimeNameTextView;
      TextView itemLeadConfirmTimeNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemLeadConfirmTimeNameTextView == null) {
        break missingId;
      }

      id = R.id.itemLeadConfirmTimeProfilePicImageView;
      ShapeableImageView itemLeadConfirmTimeProfilePicImageView = ViewBindings.findChildViewById(rootView, id);
      if (itemLeadConfirmTimeProfilePicImageView == null) {
        break missingId;
      }

      id = R.id.itemLeadConfirmTimeRoleTextView;
      TextView itemLeadConfirmTimeRoleTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemLeadConfirmTimeRoleTextView == null) {
        break missingId;
      }

      id = R.id.itemLeadConfirmTimeTimeWorkedTextView;
      TextView itemLeadConfirmTimeTimeWorkedTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemLeadConfirmTimeTimeWorkedTextView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here. A layout whose root is another type fails
      // with ClassCastException after all five children were found, rather than with the
      // missing-view message.
      return new ItemLeadConfirmTimeProBinding((ConstraintLayout) rootView,
          itemLeadConfirmTimeCheckBox, itemLeadConfirmTimeNameTextView,
          itemLeadConfirmTimeProfilePicImageView, itemLeadConfirmTimeRoleTextView,
          itemLeadConfirmTimeTimeWorkedTextView);
    }
    // The numeric id is resolved to its resource name so the message says which view is missing
    // instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
