/*
 * Holds typed references to the views of the item_leaderboard_empty_avatar layout: initials,
 * more-data and subheading text views, a profile picture, and the root layout. inflate builds the
 * layout and delegates to bind. bind can also wrap a view that is already inflated. bind finds
 * four children by id and fails on the first one absent, so a returned instance always has every
 * field filled.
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

public final class ItemLeaderboardEmptyAvatarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by id: bind stores the cast root here, so it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout emptyAvatarConstraintLayout;

  @NonNull
  public final TextView initialsTextView;

  @NonNull
  public final TextView moreDataTextView;

  @NonNull
  public final ShapeableImageView profilePicImageView;

  @NonNull
  public final TextView subheadingTextView;

  private ItemLeaderboardEmptyAvatarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout emptyAvatarConstraintLayout, @NonNull TextView initialsTextView,
      @NonNull TextView moreDataTextView, @NonNull ShapeableImageView profilePicImageView,
      @NonNull TextView subheadingTextView) {
    this.rootView = rootView;
    this.emptyAvatarConstraintLayout = emptyAvatarConstraintLayout;
    this.initialsTextView = initialsTextView;
    this.moreDataTextView = moreDataTextView;
    this.profilePicImageView = profilePicImageView;
    this.subheadingTextView = subheadingTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLeaderboardEmptyAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent. The returned root is not attached anywhere until the caller adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeaderboardEmptyAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens after inflation so that bind gets the layout root, which inflating with
    // attach true would not return. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_leaderboard_empty_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLeaderboardEmptyAvatarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before id is ever assigned. The error path below is reached only by a
      // break that follows an assignment.
      ConstraintLayout emptyAvatarConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.initialsTextView;
      TextView initialsTextView = ViewBindings.findChildViewById(rootView, id);
      if (initialsTextView == null) {
        break missingId;
      }

      id = R.id.moreDataTextView;
      TextView moreDataTextView = ViewBindings.findChildViewById(rootView, id);
      if (moreDataTextView == null) {
        break missingId;
      }

      id = R.id.profilePicImageView;
      ShapeableImageView profilePicImageView = ViewBindings.findChildViewById(rootView, id);
      if (profilePicImageView == null) {
        break missingId;
      }

      id = R.id.subheadingTextView;
      TextView subheadingTextView = ViewBindings.findChildViewById(rootView, id);
      if (subheadingTextView == null) {
        break missingId;
      }

      return new ItemLeaderboardEmptyAvatarBinding((ConstraintLayout) rootView,
          emptyAvatarConstraintLayout, initialsTextView, moreDataTextView, profilePicImageView,
          subheadingTextView);
    }
    // id here is always the one from the lookup that broke out of the block, so the message names
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
