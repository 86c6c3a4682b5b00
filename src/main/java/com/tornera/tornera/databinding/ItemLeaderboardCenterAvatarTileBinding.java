/*
 * Holds typed references to the views of the item_leaderboard_center_avatar_tile layout: place,
 * full-name, initials and rating text views, a profile picture, and the root. The avatar row binds
 * its center tile through this class, while its two side tiles use the plain tile binding. bind is
 * the single place where lookups happen, and inflate always ends by calling it. Every returned
 * instance has all fields non-null; otherwise bind throws.
 */
package com.tornera.tornera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornera.tornera.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemLeaderboardCenterAvatarTileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView PlaceTextView;

  /**
   * Set to the root itself by bind, so it is the same object getRoot returns, not a nested child.
   */
  @NonNull
  public final ConstraintLayout avatarPlaceConstraintLayout;

  @NonNull
  public final TextView fullNameTextView;

  @NonNull
  public final TextView initialsTextView;

  @NonNull
  public final ShapeableImageView profilePicImageView;

  @NonNull
  public final TextView ratingTextView;

  private ItemLeaderboardCenterAvatarTileBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView PlaceTextView, @NonNull ConstraintLayout avatarPlaceConstraintLayout,
      @NonNull TextView fullNameTextView, @NonNull TextView initialsTextView,
      @NonNull ShapeableImageView profilePicImageView, @NonNull TextView ratingTextView) {
    this.rootView = rootView;
    this.PlaceTextView = PlaceTextView;
    this.avatarPlaceConstraintLayout = avatarPlaceConstraintLayout;
    this.fullNameTextView = fullNameTextView;
    this.initialsTextView = initialsTextView;
    this.profilePicImageView = profilePicImageView;
    this.ratingTextView = ratingTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLeaderboardCenterAvatarTileBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeaderboardCenterAvatarTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added by hand so that bind receives the inflated root rather than the parent.
    // The parent still supplies layout parameters, and it must exist when attachToParent is true.
    View root = inflater.inflate(R.layout.item_leaderboard_center_avatar_tile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLeaderboardCenterAvatarTileBinding bind(@NonNull View rootView) {
    int id;
    // Required views are checked one at a time. The first missing one jumps past the constructor
    // call, carrying its id to the exception below.
    missingId: {
      id = R.id.PlaceTextView;
      TextView PlaceTextView = ViewBindings.findChildViewById(rootView, id);
      if (PlaceTextView == null) {
        break missingId;
      }

      // The cast runs after PlaceTextView is found. If the root is some other view type,
      // ClassCastException is thrown here instead of a missing-view error.
      ConstraintLayout avatarPlaceConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.fullNameTextView;
      TextView fullNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (fullNameTextView == null) {
        break missingId;
      }

      id = R.id.initialsTextView;
      TextView initialsTextView = ViewBindings.findChildViewById(rootView, id);
      if (initialsTextView == null) {
        break missingId;
      }

      id = R.id.profilePicImageView;
      ShapeableImageView profilePicImageView = ViewBindings.findChildViewById(rootView, id);
      if (profilePicImageView == null) {
        break missingId;
      }

      id = R.id.ratingTextView;
      TextView ratingTextView = ViewBindings.findChildViewById(rootView, id);
      if (ratingTextView == null) {
        break missingId;
      }

      return new ItemLeaderboardCenterAvatarTileBinding((ConstraintLayout) rootView, PlaceTextView,
          avatarPlaceConstraintLayout, fullNameTextView, initialsTextView, profilePicImageView,
          ratingTextView);
    }
    // getResourceName gives the package:type/entry form of the id, which is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
