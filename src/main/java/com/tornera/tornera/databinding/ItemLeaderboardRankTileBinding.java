/*
 * Wraps one place tile from the item_leaderboard_rank_tile layout, holding name, place, rating,
 * pro count and move count views plus a rank icon under a ConstraintLayout root. The two row
 * bindings call bind on each of their three place tiles, so the same lookups run once per tile,
 * and each instance refers only to views inside its own tile. Standalone use goes through inflate,
 * which builds the layout and then calls bind. Any of the eight IDs that is not found raises a
 * NullPointerException with its name.
 */
package com.tornera.tornera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornera.tornera.R;

/**
 * The root type is ConstraintLayout, and bind casts to it after all eight lookups.
 */
public final class ItemLeaderboardRankTileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView movesTextView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView numberOfMovesTextView;

  @NonNull
  public final TextView placeTextView;

  @NonNull
  public final TextView proCountTextView;

  /**
   * The only image field; any ImageView subclass under this ID satisfies the lookup.
   */
  @NonNull
  public final ImageView rankIcon;

  @NonNull
  public final TextView ratingTextView;

  /**
   * A container held as a LinearLayout and required like the text views, so bind throws if it is
   * absent.
   */
  @NonNull
  public final LinearLayout totalMovesLinearLayout;

  /**
   * Only bind calls this, after all eight views are found, so every field is non-null.
   */
  private ItemLeaderboardRankTileBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView movesTextView, @NonNull TextView nameTextView,
      @NonNull TextView numberOfMovesTextView, @NonNull TextView placeTextView,
      @NonNull TextView proCountTextView, @NonNull ImageView rankIcon,
      @NonNull TextView ratingTextView, @NonNull LinearLayout totalMovesLinearLayout) {
    this.rootView = rootView;
    this.movesTextView = movesTextView;
    this.nameTextView = nameTextView;
    this.numberOfMovesTextView = numberOfMovesTextView;
    this.placeTextView = placeTextView;
    this.proCountTextView = proCountTextView;
    this.rankIcon = rankIcon;
    this.ratingTextView = ratingTextView;
    this.totalMovesLinearLayout = totalMovesLinearLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLeaderboardRankTileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the row bindings instead bind tiles already inside
    // their own layout.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeaderboardRankTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params while inflating.
    View root = inflater.inflate(R.layout.item_leaderboard_rank_tile, parent, false);
    if (attachToParent) {
      // The root joins parent before bind, so a failed bind leaves the root attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLeaderboardRankTileBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its ID to report it.
    int id;
    // Searching from this tile's root keeps each of the three place tiles in a row from finding
    // another tile's views.
    missingId: {
      id = R.id.movesTextView;
      TextView movesTextView = ViewBindings.findChildViewById(rootView, id);
      if (movesTextView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.numberOfMovesTextView;
      TextView numberOfMovesTextView = ViewBindings.findChildViewById(rootView, id);
      if (numberOfMovesTextView == null) {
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

      id = R.id.rankIcon;
      ImageView rankIcon = ViewBindings.findChildViewById(rootView, id);
      if (rankIcon == null) {
        break missingId;
      }

      id = R.id.ratingTextView;
      TextView ratingTextView = ViewBindings.findChildViewById(rootView, id);
      if (ratingTextView == null) {
        break missingId;
      }

      id = R.id.totalMovesLinearLayout;
      LinearLayout totalMovesLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalMovesLinearLayout == null) {
        break missingId;
      }

      // Argument order must match the constructor, since six of the parameters are TextViews that
      // would not be caught if swapped.
      return new ItemLeaderboardRankTileBinding((ConstraintLayout) rootView, movesTextView,
          nameTextView, numberOfMovesTextView, placeTextView, proCountTextView, rankIcon,
          ratingTextView, totalMovesLinearLayout);
    }
    // Reports the readable resource name of the first ID in lookup order that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
