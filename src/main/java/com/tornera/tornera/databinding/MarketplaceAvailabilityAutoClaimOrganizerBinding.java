/*
 * Inflates or wraps the marketplace availability pause sheet layout and exposes its child views as
 * final typed fields, so callers reach the close icon, pause switch, date buttons and save button
 * without their own lookups. Both inflate overloads end in bind, which resolves every child once,
 * in a fixed order, and builds the single instance through the private constructor. The root view
 * also serves as bottomSheetTwoButton, so getRoot and that field return the same ConstraintLayout.
 * Fields are final, so a newly inflated layout needs a new binding.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornera.tornera.R;

public final class MarketplaceAvailabilityAutoClaimOrganizerBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy, kept private and handed out through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomSheetContainer;

  /**
   * Not found by a child lookup: bind stores the root view here, so this field and getRoot() refer
   * to the same object.
   */
  @NonNull
  public final ConstraintLayout bottomSheetTwoButton;

  @NonNull
  public final ImageView closeImageView;

  @NonNull
  public final Button endPauseDateButton;

  @NonNull
  public final SwitchCompat pauseAvailabilitySwitch;

  @NonNull
  public final TextView pauseTitleTextView;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final Button startPauseDateButton;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private MarketplaceAvailabilityAutoClaimOrganizerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomSheetContainer, @NonNull ConstraintLayout bottomSheetTwoButton,
      @NonNull ImageView closeImageView, @NonNull Button endPauseDateButton,
      @NonNull SwitchCompat pauseAvailabilitySwitch, @NonNull TextView pauseTitleTextView,
      @NonNull Button saveButton, @NonNull Button startPauseDateButton) {
    this.rootView = rootView;
    this.bottomSheetContainer = bottomSheetContainer;
    this.bottomSheetTwoButton = bottomSheetTwoButton;
    this.closeImageView = closeImageView;
    this.endPauseDateButton = endPauseDateButton;
    this.pauseAvailabilitySwitch = pauseAvailabilitySwitch;
    this.pauseTitleTextView = pauseTitleTextView;
    this.saveButton = saveButton;
    this.startPauseDateButton = startPauseDateButton;
  }

  /**
   * Returns the root as its concrete ConstraintLayout type, narrower than the View declared by
   * ViewBinding.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketplaceAvailabilityAutoClaimOrganizerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Builds a detached hierarchy with no parent to supply layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketplaceAvailabilityAutoClaimOrganizerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the inflater can still take layout parameters from parent,
    // and then adds the root itself only when asked.
    View root = inflater.inflate(R.layout.marketplace_availability_auto_claim_organizer, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketplaceAvailabilityAutoClaimOrganizerBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.bottomSheetContainer;
      LinearLayout bottomSheetContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetContainer == null) {
        break missingId;
      }

      // No lookup or null check here: the root itself is this view, and the cast throws
      // ClassCastException if the inflated root is not a ConstraintLayout.
      ConstraintLayout bottomSheetTwoButton = (ConstraintLayout) rootView;

      id = R.id.closeImageView;
      ImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.endPauseDateButton;
      Button endPauseDateButton = ViewBindings.findChildViewById(rootView, id);
      if (endPauseDateButton == null) {
        break missingId;
      }

      id = R.id.pauseAvailabilitySwitch;
      SwitchCompat pauseAvailabilitySwitch = ViewBindings.findChildViewById(rootView, id);
      if (pauseAvailabilitySwitch == null) {
        break missingId;
      }

      id = R.id.pauseTitleTextView;
      TextView pauseTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (pauseTitleTextView == null) {
        break missingId;
      }

      id = R.id.saveButton;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.startPauseDateButton;
      Button startPauseDateButton = ViewBindings.findChildViewById(rootView, id);
      if (startPauseDateButton == null) {
        break missingId;
      }

      // Reached only after all seven child lookups found a view.
      return new MarketplaceAvailabilityAutoClaimOrganizerBinding((ConstraintLayout) rootView,
          bottomSheetContainer, bottomSheetTwoButton, closeImageView, endPauseDateButton,
          pauseAvailabilitySwitch, pauseTitleTextView, saveButton, startPauseDateButton);
    }
    // id still holds the constant of the failed lookup; for example, if only saveButton is absent,
    // the five earlier checks pass, id is R.id.saveButton, the name ends in id/saveButton, and
    // startPauseDateButton is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
