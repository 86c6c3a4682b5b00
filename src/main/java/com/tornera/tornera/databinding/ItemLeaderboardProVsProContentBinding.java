/*
 * Exposes the views of the item_leaderboard_pro_vs_pro_content layout under a LinearLayout root:
 * an avatar row, an empty-avatar view, a loading area, header texts and three place tiles. bind
 * resolves nine IDs in order. For the four that come from included layouts, it also binds the
 * found view with that layout's own binding class, so a failure inside any of them surfaces right
 * away. The first ID that cannot be resolved ends the search with a NullPointerException naming
 * it; otherwise the private constructor stores every reference.
 */
package com.tornera.tornera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornera.tornera.R;

/**
 * The root here is a LinearLayout, and bind's final cast expects exactly that type.
 */
public final class ItemLeaderboardProVsProContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a binding, so callers reach the avatar row's children through its fields.
   */
  @NonNull
  public final ItemLeaderboardAvatarRowBinding avatarLinearLayout;

  /**
   * Also a nested binding; its own bind runs while this class binds.
   */
  @NonNull
  public final ItemLeaderboardEmptyAvatarBinding emptyAvatarConstraintLayout;

  @NonNull
  public final ItemLeaderboardRankTileBinding firstPlaceRankTile;

  /**
   * A plain ConstraintLayout with no binding of its own, so bind checks only that it is present,
   * not what it contains.
   */
  @NonNull
  public final ConstraintLayout loadingLayout;

  @NonNull
  public final TextView rankTileHeaderTextView;

  @NonNull
  public final TextView rankTileSubheadingTextView;

  @NonNull
  public final LinearLayout rankTilesLinearLayout;

  @NonNull
  public final ItemLeaderboardRankTileBinding secondPlaceRankTile;

  @NonNull
  public final ItemLeaderboardRankTileBinding thirdPlaceRankTile;

  /**
   * Reached only from bind with every view already resolved and every nested binding already
   * built.
   */
  private ItemLeaderboardProVsProContentBinding(@NonNull LinearLayout rootView,
      @NonNull ItemLeaderboardAvatarRowBinding avatarLinearLayout,
      @NonNull ItemLeaderboardEmptyAvatarBinding emptyAvatarConstraintLayout,
      @NonNull ItemLeaderboardRankTileBinding firstPlaceRankTile,
      @NonNull ConstraintLayout loadingLayout, @NonNull TextView rankTileHeaderTextView,
      @NonNull TextView rankTileSubheadingTextView, @NonNull LinearLayout rankTilesLinearLayout,
      @NonNull ItemLeaderboardRankTileBinding secondPlaceRankTile,
      @NonNull ItemLeaderboardRankTileBinding thirdPlaceRankTile) {
    this.rootView = rootView;
    this.avatarLinearLayout = avatarLinearLayout;
    this.emptyAvatarConstraintLayout = emptyAvatarConstraintLayout;
    this.firstPlaceRankTile = firstPlaceRankTile;
    this.loadingLayout = loadingLayout;
    this.rankTileHeaderTextView = rankTileHeaderTextView;
    this.rankTileSubheadingTextView = rankTileSubheadingTextView;
    this.rankTilesLinearLayout = rankTilesLinearLayout;
    this.secondPlaceRankTile = secondPlaceRankTile;
    this.thirdPlaceRankTile = thirdPlaceRankTile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLeaderboardProVsProContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent or attaching, so the caller adds the root where it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeaderboardProVsProContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the adding is done separately below.
    View root = inflater.inflate(R.layout.item_leaderboard_pro_vs_pro_content, parent, false);
    if (attachToParent) {
      // Added before bind, so the root stays in parent even when bind throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLeaderboardProVsProContentBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its ID to report it.
    int id;
    // Each failed lookup breaks out with id still holding the ID that was not found; success
    // leaves the block through the return.
    missingId: {
      id = R.id.avatarLinearLayout;
      View avatarLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (avatarLinearLayout == null) {
        break missingId;
      }
      // If the avatar row itself lacks a child, the exception comes from that row's binding and
      // names the row's missing ID, not avatarLinearLayout.
      ItemLeaderboardAvatarRowBinding binding_avatarLinearLayout = ItemLeaderboardAvatarRowBinding.bind(avatarLinearLayout);

      id = R.id.emptyAvatarConstraintLayout;
      View emptyAvatarConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyAvatarConstraintLayout == null) {
        break missingId;
      }
      ItemLeaderboardEmptyAvatarBinding binding_emptyAvatarConstraintLayout = ItemLeaderboardEmptyAvatarBinding.bind(emptyAvatarConstraintLayout);

      id = R.id.firstPlaceRankTile;
      View firstPlaceRankTile = ViewBindings.findChildViewById(rootView, id);
      if (firstPlaceRankTile == null) {
        break missingId;
      }
      ItemLeaderboardRankTileBinding binding_firstPlaceRankTile = ItemLeaderboardRankTileBinding.bind(firstPlaceRankTile);

      // A missing loading area is reported just like a missing text view, because every ID here is
      // required.
      id = R.id.loadingLayout;
      ConstraintLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.rankTileHeaderTextView;
      TextView rankTileHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (rankTileHeaderTextView == null) {
        break missingId;
      }

      id = R.id.rankTileSubheadingTextView;
      TextView rankTileSubheadingTextView = ViewBindings.findChildViewById(rootView, id);
      if (rankTileSubheadingTextView == null) {
        break missingId;
      }

      id = R.id.rankTilesLinearLayout;
      LinearLayout rankTilesLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (rankTilesLinearLayout == null) {
        break missingId;
      }

      id = R.id.secondPlaceRankTile;
      View secondPlaceRankTile = ViewBindings.findChildViewById(rootView, id);
      if (secondPlaceRankTile == null) {
        break missingId;
      }
      ItemLeaderboardRankTileBinding binding_secondPlaceRankTile = ItemLeaderboardRankTileBinding.bind(secondPlaceRankTile);

      id = R.id.thirdPlaceRankTile;
      View thirdPlaceRankTile = ViewBindings.findChildViewById(rootView, id);
      if (thirdPlaceRankTile == null) {
        break missingId;
      }
      ItemLeaderboardRankTileBinding binding_thirdPlaceRankTile = ItemLeaderboardRankTileBinding.bind(thirdPlaceRankTile);

      // The cast to LinearLayout runs only after all nine lookups and all four nested binds have
      // succeeded.
      return new ItemLeaderboardProVsProContentBinding((LinearLayout) rootView,
          binding_avatarLinearLayout, binding_emptyAvatarConstraintLayout,
          binding_firstPlaceRankTile, loadingLayout, rankTileHeaderTextView,
          rankTileSubheadingTextView, rankTilesLinearLayout, binding_secondPlaceRankTile,
          binding_thirdPlaceRankTile);
    }
    // Builds the message from the resource name of the first ID in lookup order that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
