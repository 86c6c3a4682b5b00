/*
 * Holds typed references to the views of the item_leaderboard_avatar_tile layout: place,
 * full-name, initials and rating text views, plus a profile picture. The avatar row binds two of
 * these tiles, starting and ending, by passing each tile's root view to bind. Callers may also
 * inflate a tile on its own, which builds the layout and then calls bind. bind either returns an
 * instance with every field set or throws naming the first missing view.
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

public final class ItemLeaderboardAvatarTileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The capitalised name matches the view id R.id.PlaceTextView it is bound from.
   */
  @NonNull
  public final TextView PlaceTextView;

  /**
   * Not a child view: bind assigns the root itself here, so this field and getRoot refer to the
   * same object.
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

  private ItemLeaderboardAvatarTileBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemLeaderboardAvatarTileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeaderboardAvatarTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the root by hand, because attaching during inflation
    // would return the parent, not the root that bind needs. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_leaderboard_avatar_tile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLeaderboardAvatarTileBinding bind(@NonNull View rootView) {
    int id;
    // id is set just before each lookup, so the error path always reports the id of the lookup
    // that failed. Example: if ratingTextView alone is missing, the message ends with that view's
    // resource name.
    missingId: {
      id = R.id.PlaceTextView;
      TextView PlaceTextView = ViewBindings.findChildViewById(rootView, id);
      if (PlaceTextView == null) {
        break missingId;
      }

      // Once PlaceTextView is found, a root that is not a ConstraintLayout throws
      // ClassCastException here, before the remaining children are checked.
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

      return new ItemLeaderboardAvatarTileBinding((ConstraintLayout) rootView, PlaceTextView,
          avatarPlaceConstraintLayout, fullNameTextView, initialsTextView, profilePicImageView,
          ratingTextView);
    }
    // Resolving the id to its resource name makes the message identify the missing view by name
    // rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
