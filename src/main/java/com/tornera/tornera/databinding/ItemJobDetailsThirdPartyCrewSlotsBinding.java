/*
 * Binds the views of the item_job_details_third_party_crew_slots layout to typed fields on a
 * LinearLayout root: a block describing an assigned lead, two action buttons and a list. inflate
 * creates the tree and bind fills all eleven child fields or throws. bind checks the ids in the
 * order the fields are declared, and the first failure ends the lookups. rvSlots is only located
 * here; nothing in this class configures it.
 */
package com.tornera.tornera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornera.tornera.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemJobDetailsThirdPartyCrewSlotsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView assignedLeadAvatarImageView;

  @NonNull
  public final ConstraintLayout assignedLeadContainer;

  @NonNull
  public final ConstraintLayout assignedLeadNameContainer;

  @NonNull
  public final TextView assignedLeadNameInitialsTextView;

  @NonNull
  public final TextView assignedLeadNameTextView;

  @NonNull
  public final TextView assignedLeadPhoneTextView;

  @NonNull
  public final TextView assignedLeadTitleTextView;

  @NonNull
  public final TextView bellhopTeamTextView;

  @NonNull
  public final Button btnReassignCrew;

  @NonNull
  public final Button btnUnassignCrew;

  /**
   * Only a reference to the list is held; setting its adapter or other configuration is left to
   * the caller.
   */
  @NonNull
  public final RecyclerView rvSlots;

  private ItemJobDetailsThirdPartyCrewSlotsBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView assignedLeadAvatarImageView,
      @NonNull ConstraintLayout assignedLeadContainer,
      @NonNull ConstraintLayout assignedLeadNameContainer,
      @NonNull TextView assignedLeadNameInitialsTextView,
      @NonNull TextView assignedLeadNameTextView, @NonNull TextView assignedLeadPhoneTextView,
      @NonNull TextView assignedLeadTitleTextView, @NonNull TextView bellhopTeamTextView,
      @NonNull Button btnReassignCrew, @NonNull Button btnUnassignCrew,
      @NonNull RecyclerView rvSlots) {
    this.rootView = rootView;
    this.assignedLeadAvatarImageView = assignedLeadAvatarImageView;
    this.assignedLeadContainer = assignedLeadContainer;
    this.assignedLeadNameContainer = assignedLeadNameContainer;
    this.assignedLeadNameInitialsTextView = assignedLeadNameInitialsTextView;
    this.assignedLeadNameTextView = assignedLeadNameTextView;
    this.assignedLeadPhoneTextView = assignedLeadPhoneTextView;
    this.assignedLeadTitleTextView = assignedLeadTitleTextView;
    this.bellhopTeamTextView = bellhopTeamTextView;
    this.btnReassignCrew = btnReassignCrew;
    this.btnUnassignCrew = btnUnassignCrew;
    this.rvSlots = rvSlots;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJobDetailsThirdPartyCrewSlotsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created detached, and its layout parameters are not built for
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJobDetailsThirdPartyCrewSlotsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters; attaching happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_job_details_third_party_crew_slots, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJobDetailsThirdPartyCrewSlotsBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id of the view that was not found.
    int id;
    // The labeled block lets a failed lookup break out with id still naming the view that was not
    // found.
    missingId: {
      // Example: if both btnReassignCrew and rvSlots are missing, the btnReassignCrew lookup runs
      // first and breaks with id set to it, so rvSlots is never searched.
      id = R.id.assignedLeadAvatarImageView;
      ShapeableImageView assignedLeadAvatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (assignedLeadAvatarImageView == null) {
        break missingId;
      }

      id = R.id.assignedLeadContainer;
      ConstraintLayout assignedLeadContainer = ViewBindings.findChildViewById(rootView, id);
      if (assignedLeadContainer == null) {
        break missingId;
      }

      id = R.id.assignedLeadNameContainer;
      ConstraintLayout assignedLeadNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (assignedLeadNameContainer == null) {
        break missingId;
      }

      id = R.id.assignedLeadNameInitialsTextView;
      TextView assignedLeadNameInitialsTextView = ViewBindings.findChildViewById(rootView, id);
      if (assignedLeadNameInitialsTextView == null) {
        break missingId;
      }

      id = R.id.assignedLeadNameTextView;
      TextView assignedLeadNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (assignedLeadNameTextView == null) {
        break missingId;
      }

      id = R.id.assignedLeadPhoneTextView;
      TextView assignedLeadPhoneTextView = ViewBindings.findChildViewById(rootView, id);
      if (assignedLeadPhoneTextView == null) {
        break missingId;
      }

      id = R.id.assignedLeadTitleTextView;
      TextView assignedLeadTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (assignedLeadTitleTextView == null) {
        break missingId;
      }

      id = R.id.bellhopTeamTextView;
      TextView bellhopTeamTextView = ViewBindings.findChildViewById(rootView, id);
      if (bellhopTeamTextView == null) {
        break missingId;
      }

      id = R.id.btnReassignCrew;
      Button btnReassignCrew = ViewBindings.findChildViewById(rootView, id);
      if (btnReassignCrew == null) {
        break missingId;
      }

      id = R.id.btnUnassignCrew;
      Button btnUnassignCrew = ViewBindings.findChildViewById(rootView, id);
      if (btnUnassignCrew == null) {
        break missingId;
      }

      id = R.id.rvSlots;
      // The RecyclerView is found like any other descendant; a view whose class is not
      // RecyclerView under this id throws ClassCastException on assignment.
      RecyclerView rvSlots = ViewBindings.findChildViewById(rootView, id);
      if (rvSlots == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the cast requires the root itself to be a
      // LinearLayout.
      return new ItemJobDetailsThirdPartyCrewSlotsBinding((LinearLayout) rootView,
          assignedLeadAvatarImageView, assignedLeadContainer, assignedLeadNameContainer,
          assignedLeadNameInitialsTextView, assignedLeadNameTextView, assignedLeadPhoneTextView,
          assignedLeadTitleTextView, bellhopTeamTextView, btnReassignCrew, btnUnassignCrew,
          rvSlots);
    }
    // getResourceName turns the int id back into its name, so the message names the missing view
    // instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
