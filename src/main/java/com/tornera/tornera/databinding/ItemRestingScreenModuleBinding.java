/*
 * Binds the item_resting_screen_module layout, a ConstraintLayout root, to fields for two
 * ImageViews and three TextViews, plus restingModuleConstraintLayout, which is the root itself
 * rather than a child. The inflate overloads inflate the layout and pass the root to bind. bind
 * checks the five children by ID in order and either builds the instance or throws a
 * NullPointerException naming the first missing ID.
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

public final class ItemRestingScreenModuleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bottomIconImageView;

  @NonNull
  public final TextView bottomInfoTextView;

  @NonNull
  public final TextView restingFlowStateTextView;

  /**
   * Refers to the same view as rootView and getRoot().
   */
  @NonNull
  public final ConstraintLayout restingModuleConstraintLayout;

  @NonNull
  public final TextView restingStatusTextView;

  @NonNull
  public final ImageView topIconImageView;

  private ItemRestingScreenModuleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bottomIconImageView, @NonNull TextView bottomInfoTextView,
      @NonNull TextView restingFlowStateTextView,
      @NonNull ConstraintLayout restingModuleConstraintLayout,
      @NonNull TextView restingStatusTextView, @NonNull ImageView topIconImageView) {
    this.rootView = rootView;
    this.bottomIconImageView = bottomIconImageView;
    this.bottomInfoTextView = bottomInfoTextView;
    this.restingFlowStateTextView = restingFlowStateTextView;
    this.restingModuleConstraintLayout = restingModuleConstraintLayout;
    this.restingStatusTextView = restingStatusTextView;
    this.topIconImageView = topIconImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRestingScreenModuleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left unattached and without container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRestingScreenModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root rather than parent because attachToRoot is false. A null parent
    // combined with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.item_resting_screen_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRestingScreenModuleBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // Lookups run top to bottom and the first null exits this labeled block, so later IDs are
    // never checked once one is missing.
    missingId: {
      id = R.id.bottomIconImageView;
      ImageView bottomIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (bottomIconImageView == null) {
        break missingId;
      }

      id = R.id.bottomInfoTextView;
      TextView bottomInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (bottomInfoTextView == null) {
        break missingId;
      }

      id = R.id.restingFlowStateTextView;
      TextView restingFlowStateTextView = ViewBindings.findChildViewById(rootView, id);
      if (restingFlowStateTextView == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so there is no null check, and id still holds
      // R.id.restingFlowStateTextView at this point. A root that is not a ConstraintLayout throws
      // ClassCastException here, before the remaining lookups.
      ConstraintLayout restingModuleConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.restingStatusTextView;
      TextView restingStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (restingStatusTextView == null) {
        break missingId;
      }

      id = R.id.topIconImageView;
      ImageView topIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (topIconImageView == null) {
        break missingId;
      }

      return new ItemRestingScreenModuleBinding((ConstraintLayout) rootView, bottomIconImageView,
          bottomInfoTextView, restingFlowStateTextView, restingModuleConstraintLayout,
          restingStatusTextView, topIconImageView);
    }
    // For example, a layout lacking only topIconImageView passes the four earlier lookups and
    // reports id/topIconImageView in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
