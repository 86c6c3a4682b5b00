/*
 * Holds typed references to the views of the item_job_details_pro_card layout, so callers can
 * reach them without doing their own lookups. Either inflate overload builds the view tree and
 * passes its root to bind. bind finds each required child by id in a fixed order and hands them to
 * the private constructor. A binding is produced only when every field is non-null; the first
 * child that cannot be found stops the lookups and raises a NullPointerException naming that id.
 */
package com.tornera.tornera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornera.tornera.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Every field is final and set once by the constructor, so a binding stays tied to the one view
 * tree given to bind; a newly inflated tree needs a new binding.
 */
public final class ItemJobDetailsProCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrorImageView;

  @NonNull
  public final Button claimAssignButton;

  @NonNull
  public final LinearLayout itemJobDetailsProExpandedLayout;

  @NonNull
  public final TextView payRoleTextView;

  @NonNull
  public final TextView proInitialsTextView;

  @NonNull
  public final ConstraintLayout proMainLayout;

  @NonNull
  public final TextView proPayBreakdownLabelsTextView;

  @NonNull
  public final TextView proPayBreakdownValuesTextView;

  @NonNull
  public final ShapeableImageView proProfilePicImageView;

  @NonNull
  public final ConstraintLayout proProfilePicLayout;

  @NonNull
  public final TextView proRoleNameTextView;

  @NonNull
  public final LinearLayout secondaryLinearLayout;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private ItemJobDetailsProCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrorImageView, @NonNull Button claimAssignButton,
      @NonNull LinearLayout itemJobDetailsProExpandedLayout, @NonNull TextView payRoleTextView,
      @NonNull TextView proInitialsTextView, @NonNull ConstraintLayout proMainLayout,
      @NonNull TextView proPayBreakdownLabelsTextView,
      @NonNull TextView proPayBreakdownValuesTextView,
      @NonNull ShapeableImageView proProfilePicImageView,
      @NonNull ConstraintLayout proProfilePicLayout, @NonNull TextView proRoleNameTextView,
      @NonNull LinearLayout secondaryLinearLayout) {
    this.rootView = rootView;
    this.arrorImageView = arrorImageView;
    this.claimAssignButton = claimAssignButton;
    this.itemJobDetailsProExpandedLayout = itemJobDetailsProExpandedLayout;
    this.payRoleTextView = payRoleTextView;
    this.proInitialsTextView = proInitialsTextView;
    this.proMainLayout = proMainLayout;
    this.proPayBreakdownLabelsTextView = proPayBreakdownLabelsTextView;
    this.proPayBreakdownValuesTextView = proPayBreakdownValuesTextView;
    this.proProfilePicImageView = proProfilePicImageView;
    this.proProfilePicLayout = proProfilePicLayout;
    this.proRoleNameTextView = proRoleNameTextView;
    this.secondaryLinearLayout = secondaryLinearLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJobDetailsProCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created detached, and its layout parameters are not built for
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJobDetailsProCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so the root's layout parameters can be built for it;
    // attaching is always done separately below.
    View root = inflater.inflate(R.layout.item_job_details_pro_card, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJobDetailsProCardBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id of the view that was not found.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below with id still
    // set, instead of nesting each later lookup inside the previous check.
    missingId: {
      // Lookups run in this order, so when several views are missing only the first of them in
      // this sequence is reported.
      id = R.id.arrorImageView;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when no view has this id.
      ImageView arrorImageView = ViewBindings.findChildViewById(rootView, id);
      if (arrorImageView == null) {
        break missingId;
      }

      id = R.id.claimAssignButton;
      // The found view is cast to the declared type on assignment, so a view with this id but
      // another class throws ClassCastException instead of taking the missing-id path.
      Button claimAssignButton = ViewBindings.findChildViewById(rootView, id);
      if (claimAssignButton == null) {
        break missingId;
      }

      id = R.id.itemJobDetailsProExpandedLayout;
      LinearLayout itemJobDetailsProExpandedLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemJobDetailsProExpandedLayout == null) {
        break missingId;
      }

      id = R.id.payRoleTextView;
      TextView payRoleTextView = ViewBindings.findChildViewById(rootView, id);
      if (payRoleTextView == null) {
        break missingId;
      }

      id = R.id.proInitialsTextView;
      TextView proInitialsTextView = ViewBindings.findChildViewById(rootView, id);
      if (proInitialsTextView == null) {
        break missingId;
      }

      id = R.id.proMainLayout;
      ConstraintLayout proMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (proMainLayout == null) {
        break missingId;
      }

      id = R.id.proPayBreakdownLabelsTextView;
      TextView proPayBreakdownLabelsTextView = ViewBindings.findChildViewById(rootView, id);
      if (proPayBreakdownLabelsTextView == null) {
        break missingId;
      }

      id = R.id.proPayBreakdownValuesTextView;
      TextView proPayBreakdownValuesTextView = ViewBindings.findChildViewById(rootView, id);
      if (proPayBreakdownValuesTextView == null) {
        break missingId;
      }

      id = R.id.proProfilePicImageView;
      ShapeableImageView proProfilePicImageView = ViewBindings.findChildViewById(rootView, id);
      if (proProfilePicImageView == null) {
        break missingId;
      }

      id = R.id.proProfilePicLayout;
      ConstraintLayout proProfilePicLayout = ViewBindings.findChildViewById(rootView, id);
      if (proProfilePicLayout == null) {
        break missingId;
      }

      id = R.id.proRoleNameTextView;
      TextView proRoleNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (proRoleNameTextView == null) {
        break missingId;
      }

      id = R.id.secondaryLinearLayout;
      LinearLayout secondaryLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondaryLinearLayout == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast requires the root itself to be a
      // ConstraintLayout, otherwise ClassCastException is thrown here.
      return new ItemJobDetailsProCardBinding((ConstraintLayout) rootView, arrorImageView,
          claimAssignButton, itemJobDetailsProExpandedLayout, payRoleTextView, proInitialsTextView,
          proMainLayout, proPayBreakdownLabelsTextView, proPayBreakdownValuesTextView,
          proProfilePicImageView, proProfilePicLayout, proRoleNameTextView, secondaryLinearLayout);
    }
    // Example: if claimAssignButton is absent, id still holds R.id.claimAssignButton at the break,
    // so the message ends with that id's resource name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
