/*
 * Gives direct access to the seven named views inside the item_leaderboard_my_market_tile layout,
 * whose root is a CardView. inflate builds the layout and passes its root to bind. bind looks up
 * each ID in turn, stops at the first one that is absent and throws a NullPointerException naming
 * it, and otherwise hands all the views to the private constructor. The market row binding calls
 * bind directly on its included tile view, so this class also serves as a nested part of that row.
 */
package com.tornera.tornera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornera.tornera.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * The root type is CardView, and bind casts its argument to that type only after all seven lookups
 * pass.
 */
public final class ItemLeaderboardMyMarketTileBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView initialsTextView;

  @NonNull
  public final TextView nameTextView;

  /**
   * Declared as ShapeableImageView, so the view under this ID must be that class or a subclass, or
   * the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final ShapeableImageView photoImageView;

  @NonNull
  public final TextView placeTextView;

  @NonNull
  public final TextView proCountTextView;

  @NonNull
  public final ConstraintLayout profilePicLayout;

  @NonNull
  public final TextView ratingTextView;

  private ItemLeaderboardMyMarketTileBinding(@NonNull CardView rootView,
      @NonNull TextView initialsTextView, @NonNull TextView nameTextView,
      @NonNull ShapeableImageView photoImageView, @NonNull TextView placeTextView,
      @NonNull TextView proCountTextView, @NonNull ConstraintLayout profilePicLayout,
      @NonNull TextView ratingTextView) {
    this.rootView = rootView;
    this.initialsTextView = initialsTextView;
    this.nameTextView = nameTextView;
    this.photoImageView = photoImageView;
    this.placeTextView = placeTextView;
    this.proCountTextView = proCountTextView;
    this.profilePicLayout = profilePicLayout;
    this.ratingTextView = ratingTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLeaderboardMyMarketTileBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeaderboardMyMarketTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params here; any adding happens in the next step.
    View root = inflater.inflate(R.layout.item_leaderboard_my_market_tile, parent, false);
    if (attachToParent) {
      // Adding precedes bind, so a missing view throws after the root is already in parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLeaderboardMyMarketTileBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its ID to report it.
    int id;
    // Each null lookup breaks out with id set to the missing ID, and the return at the end of the
    // block is the only way to leave it normally.
    missingId: {
      id = R.id.initialsTextView;
      TextView initialsTextView = ViewBindings.findChildViewById(rootView, id);
      if (initialsTextView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.photoImageView;
      ShapeableImageView photoImageView = ViewBindings.findChildViewById(rootView, id);
      if (photoImageView == null) {
        break missingId;
      }

      id = R.id.placeTextView;
      TextView placeTextView = ViewBindings.findChildViewById(rootView, id);
      if (placeTextView == null) {
        break missingId;
      }

      id = R.id.proCountTextView;
      TextView proCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (proCountTextView == null) {
        break missingId;
      }

      id = R.id.profilePicLayout;
      ConstraintLayout profilePicLayout = ViewBindings.findChildViewById(rootView, id);
      if (profilePicLayout == null) {
        break missingId;
      }

      // This search is limited to this tile's root, so even though the row bindings use the same
      // ID, it finds the tile's own rating view.
      id = R.id.ratingTextView;
      TextView ratingTextView = ViewBindings.findChildViewById(rootView, id);
      if (ratingTextView == null) {
        break missingId;
      }

      // Field order in the constructor call must match the parameter order, because most of the
      // parameters share the TextView type and would not be caught if swapped.
      return new ItemLeaderboardMyMarketTileBinding((CardView) rootView, initialsTextView, nameTextView,
          photoImageView, placeTextView, proCountTextView, profilePicLayout, ratingTextView);
    }
    // The thrown message holds the full resource name of the first ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
