/*
 * Binds the views of the item_stats_card layout to typed fields, so callers can reach its text
 * views and its two linear layouts without repeated lookups. Instances come only from bind, which
 * inflate calls after inflating the layout. bind resolves each required child by id and either
 * returns a binding with every field filled or throws naming the first id it could not find. The
 * root must be a CardView, and statsCardView is that same root object.
 */
package com.tornera.tornera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornera.tornera.R;

public final class ItemStatsCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView moreMovesRequiredTextView;

  @NonNull
  public final LinearLayout statsBottomLinearLayout;

  /**
   * Not found by a child lookup: bind stores the root view here as well, so this field and getRoot
   * return the same CardView.
   */
  @NonNull
  public final CardView statsCardView;

  @NonNull
  public final LinearLayout statsConstraintLayout;

  @NonNull
  public final TextView statsHintText;

  @NonNull
  public final TextView statsPercentageAndRating;

  @NonNull
  public final TextView statsTitle;

  /**
   * Private, so instances come only from bind, which has already checked that each view is
   * non-null; the constructor itself checks nothing.
   */
  private ItemStatsCardBinding(@NonNull CardView rootView,
      @NonNull TextView moreMovesRequiredTextView, @NonNull LinearLayout statsBottomLinearLayout,
      @NonNull CardView statsCardView, @NonNull LinearLayout statsConstraintLayout,
      @NonNull TextView statsHintText, @NonNull TextView statsPercentageAndRating,
      @NonNull TextView statsTitle) {
    this.rootView = rootView;
    this.moreMovesRequiredTextView = moreMovesRequiredTextView;
    this.statsBottomLinearLayout = statsBottomLinearLayout;
    this.statsCardView = statsCardView;
    this.statsConstraintLayout = statsConstraintLayout;
    this.statsHintText = statsHintText;
    this.statsPercentageAndRating = statsPercentageAndRating;
    this.statsTitle = statsTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStatsCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the layout_ attributes on the layout's root element have no
    // container to resolve against, and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStatsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so parent only supplies layout params here. The root is
    // then added by addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_stats_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStatsCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.moreMovesRequiredTextView;
      TextView moreMovesRequiredTextView = ViewBindings.findChildViewById(rootView, id);
      if (moreMovesRequiredTextView == null) {
        break missingId;
      }

      id = R.id.statsBottomLinearLayout;
      LinearLayout statsBottomLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (statsBottomLinearLayout == null) {
        break missingId;
      }

      // A direct cast rather than a lookup: a root of any other view type fails here with
      // ClassCastException, before the remaining ids are checked.
      CardView statsCardView = (CardView) rootView;

      id = R.id.statsConstraintLayout;
      LinearLayout statsConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (statsConstraintLayout == null) {
        break missingId;
      }

      id = R.id.statsHintText;
      TextView statsHintText = ViewBindings.findChildViewById(rootView, id);
      if (statsHintText == null) {
        break missingId;
      }

      id = R.id.statsPercentageAndRating;
      TextView statsPercentageAndRating = ViewBindings.findChildViewById(rootView, id);
      if (statsPercentageAndRating == null) {
        break missingId;
      }

      id = R.id.statsTitle;
      TextView statsTitle = ViewBindings.findChildViewById(rootView, id);
      if (statsTitle == null) {
        break missingId;
      }

      return new ItemStatsCardBinding((CardView) rootView, moreMovesRequiredTextView,
          statsBottomLinearLayout, statsCardView, statsConstraintLayout, statsHintText,
          statsPercentageAndRating, statsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
