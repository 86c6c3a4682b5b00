/*
 * Holds typed references to the views of the item_leaderboard_market_vs_market layout, so callers
 * reach them without their own lookups. Both inflate overloads create the layout and hand its root
 * to bind. bind resolves each required child by ID in a fixed order, and it wraps the four
 * included tiles in their own bindings before calling the private constructor. The first ID not
 * found stops the search and is reported by resource name in a NullPointerException, so every
 * built instance has all of its fields set.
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
 * The root is a ConstraintLayout, and bind casts the given view to that type only after every
 * child lookup has passed.
 */
public final class ItemLeaderboardMarketVsMarketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Stored as the tile's binding rather than as a bare view, so callers reach the tile's name,
   * photo, place and rating views through its fields.
   */
  @NonNull
  public final ItemLeaderboardMyMarketTileBinding avatarCardView;

  /**
   * The first, second and third place tiles share one binding type, and bind wraps each included
   * view on its own.
   */
  @NonNull
  public final ItemLeaderboardRankTileBinding firstPlaceRankTile;

  @NonNull
  public final TextView rankTileHeaderTextView;

  @NonNull
  public final TextView rankTileSubheadingTextView;

  @NonNull
  public final LinearLayout rankTilesLinearLayout;

  @NonNull
  public final TextView ratingTextView;

  @NonNull
  public final ItemLeaderboardRankTileBinding secondPlaceRankTile;

  @NonNull
  public final ItemLeaderboardRankTileBinding thirdPlaceRankTile;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so none of the arguments is
   * null.
   */
  private ItemLeaderboardMarketVsMarketBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemLeaderboardMyMarketTileBinding avatarCardView,
      @NonNull ItemLeaderboardRankTileBinding firstPlaceRankTile,
      @NonNull TextView rankTileHeaderTextView, @NonNull TextView rankTileSubheadingTextView,
      @NonNull LinearLayout rankTilesLinearLayout, @NonNull TextView ratingTextView,
      @NonNull ItemLeaderboardRankTileBinding secondPlaceRankTile,
      @NonNull ItemLeaderboardRankTileBinding thirdPlaceRankTile) {
    this.rootView = rootView;
    this.avatarCardView = avatarCardView;
    this.firstPlaceRankTile = firstPlaceRankTile;
    this.rankTileHeaderTextView = rankTileHeaderTextView;
    this.rankTileSubheadingTextView = rankTileSubheadingTextView;
    this.rankTilesLinearLayout = rankTilesLinearLayout;
    this.ratingTextView = ratingTextView;
    this.secondPlaceRankTile = secondPlaceRankTile;
    this.thirdPlaceRankTile = thirdPlaceRankTile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLeaderboardMarketVsMarketBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeaderboardMarketVsMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent, while the adding is left to the explicit step below.
    View root = inflater.inflate(R.layout.item_leaderboard_market_vs_market, parent, false);
    if (attachToParent) {
      // The root is added before bind runs, so if a required view is missing the root stays
      // attached to parent even though the call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLeaderboardMarketVsMarketBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its ID to report it.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path with id still
    // holding the ID that was not found. The block ends in a return, so control reaches the code
    // after it only through a break.
    missingId: {
      id = R.id.avatarCardView;
      View avatarCardView = ViewBindings.findChildViewById(rootView, id);
      if (avatarCardView == null) {
        break missingId;
      }
      // Binding the tile checks the tile's own children right away, so a view missing inside the
      // tile throws from the tile's class with the tile's missing ID, not avatarCardView.
      ItemLeaderboardMyMarketTileBinding binding_avatarCardView = ItemLeaderboardMyMarketTileBinding.bind(avatarCardView);

      id = R.id.firstPlaceRankTile;
      View firstPlaceRankTile = ViewBindings.findChildViewById(rootView, id);
      if (firstPlaceRankTile == null) {
        break missingId;
      }
      ItemLeaderboardRankTileBinding binding_firstPlaceRankTile = ItemLeaderboardRankTileBinding.bind(firstPlaceRankTile);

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

      // R.id.ratingTextView is also required inside each nested tile's binding, and this search
      // runs over the whole row, so which matching view is returned depends on the order of
      // children in the layout.
      id = R.id.ratingTextView;
      TextView ratingTextView = ViewBindings.findChildViewById(rootView, id);
      if (ratingTextView == null) {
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

      // The cast is the last step, so a root of the wrong type only surfaces as a
      // ClassCastException once all eight IDs have resolved.
      return new ItemLeaderboardMarketVsMarketBinding((ConstraintLayout) rootView,
          binding_avatarCardView, binding_firstPlaceRankTile, rankTileHeaderTextView,
          rankTileSubheadingTextView, rankTilesLinearLayout, ratingTextView,
          binding_secondPlaceRankTile, binding_thirdPlaceRankTile);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message. Only
    // the first missing ID in lookup order is reported, even if later ones are absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
