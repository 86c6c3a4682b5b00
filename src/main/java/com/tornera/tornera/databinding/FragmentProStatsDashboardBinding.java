/*
 * Holds typed references to the views of the pro stats dashboard layout, so callers reach them as
 * fields instead of repeated ID lookups. The static inflate methods build the view tree from
 * R.layout.fragment_pro_stats_dashboard and pass its root to bind. bind finds each required child
 * by ID, wraps the four stats cards in nested ItemStatsCardBinding objects and hands everything to
 * the private constructor. The root must be a SwipeRefreshLayout. bind throws with the resource
 * name of the first absent ID, so an instance exists only when every view was found, and all
 * fields are final and set once.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornera.tornera.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class FragmentProStatsDashboardBinding implements ViewBinding {
  /**
   * The inflated layout's top view. bind passes the same cast root for proStatsRefreshLayout, so
   * both fields refer to one object.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * Holds the ItemStatsCardBinding built from the card view with ID damagesStatsCard, not the view
   * itself. lateStatsCard, paddingStatsCard and removalStatsCard follow the same pattern.
   */
  @NonNull
  public final ItemStatsCardBinding damagesStatsCard;

  @NonNull
  public final ImageView errorImageView;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final TextView errorMessageTextView;

  /**
   * A second SwipeRefreshLayout, found by ID inside the tree. It is a different object from the
   * root one held in proStatsRefreshLayout.
   */
  @NonNull
  public final SwipeRefreshLayout errorRefreshlayout;

  @NonNull
  public final TextView errorTitleTextView;

  @NonNull
  public final LinearLayout homeActionsLinearLayout;

  @NonNull
  public final ItemStatsCardBinding lateStatsCard;

  @NonNull
  public final TextView leaderboardAccoladeTextView;

  @NonNull
  public final ConstraintLayout leaderboardConstraintLayout;

  @NonNull
  public final View leaderboardDividerView;

  @NonNull
  public final ImageView leaderboardImageView;

  @NonNull
  public final TextView myStatsHeaderTextView;

  @NonNull
  public final ItemStatsCardBinding paddingStatsCard;

  @NonNull
  public final ConstraintLayout proStatsContentConstraintLayout;

  @NonNull
  public final ConstraintLayout proStatsLoadingLayout;

  /**
   * Not looked up by ID. bind fills it with the root view cast to SwipeRefreshLayout, so it is
   * identical to what getRoot returns.
   */
  @NonNull
  public final SwipeRefreshLayout proStatsRefreshLayout;

  @NonNull
  public final TextView profileTextView;

  @NonNull
  public final LinearLayoutCompat ratingAndRewardsLinearLayout;

  @NonNull
  public final ItemStatsCardBinding removalStatsCard;

  @NonNull
  public final TextView starRatingAccoladeTextView;

  @NonNull
  public final ConstraintLayout starRatingConstraintLayout;

  @NonNull
  public final ImageView starRatingImageView;

  @NonNull
  public final LinearLayout starRatingLinearLayout;

  @NonNull
  public final TextView starRatingQuantityTextView;

  @NonNull
  public final LinearLayout userDetailsLinearLayout;

  @NonNull
  public final ConstraintLayout userImageConstraintLayout;

  @NonNull
  public final ShapeableImageView userImageView;

  @NonNull
  public final TextView userNameTextView;

  @NonNull
  public final TextView userRankTextView;

  @NonNull
  public final TextView userTextView;

  /**
   * Private, so the only way to get an instance is through bind, which guarantees every argument
   * is a found, non-null view. Many parameters share a type, so a swapped argument in the call
   * from bind would still compile; keep the order matched exactly.
   */
  private FragmentProStatsDashboardBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ItemStatsCardBinding damagesStatsCard, @NonNull ImageView errorImageView,
      @NonNull LinearLayout errorLayout, @NonNull TextView errorMessageTextView,
      @NonNull SwipeRefreshLayout errorRefreshlayout, @NonNull TextView errorTitleTextView,
      @NonNull LinearLayout homeActionsLinearLayout, @NonNull ItemStatsCardBinding lateStatsCard,
      @NonNull TextView leaderboardAccoladeTextView,
      @NonNull ConstraintLayout leaderboardConstraintLayout, @NonNull View leaderboardDividerView,
      @NonNull ImageView leaderboardImageView, @NonNull TextView myStatsHeaderTextView,
      @NonNull ItemStatsCardBinding paddingStatsCard,
      @NonNull ConstraintLayout proStatsContentConstraintLayout,
      @NonNull ConstraintLayout proStatsLoadingLayout,
      @NonNull SwipeRefreshLayout proStatsRefreshLayout, @NonNull TextView profileTextView,
      @NonNull LinearLayoutCompat ratingAndRewardsLinearLayout,
      @NonNull ItemStatsCardBinding removalStatsCard,
      @NonNull TextView starRatingAccoladeTextView,
      @NonNull ConstraintLayout starRatingConstraintLayout, @NonNull ImageView starRatingImageView,
      @NonNull LinearLayout starRatingLinearLayout,
      @NonNull TextView starRatingQuantityTextView,
      @NonNull LinearLayout userDetailsLinearLayout,
      @NonNull ConstraintLayout userImageConstraintLayout,
      @NonNull ShapeableImageView userImageView, @NonNull TextView userNameTextView,
      @NonNull TextView userRankTextView, @NonNull TextView userTextView) {
    this.rootView = rootView;
    this.damagesStatsCard = damagesStatsCard;
    this.errorImageView = errorImageView;
    this.errorLayout = errorLayout;
    this.errorMessageTextView = errorMessageTextView;
    this.errorRefreshlayout = errorRefreshlayout;
    this.errorTitleTextView = errorTitleTextView;
    this.homeActionsLinearLayout = homeActionsLinearLayout;
    this.lateStatsCard = lateStatsCard;
    this.leaderboardAccoladeTextView = leaderboardAccoladeTextView;
    this.leaderboardConstraintLayout = leaderboardConstraintLayout;
    this.leaderboardDividerView = leaderboardDividerView;
    this.leaderboardImageView = leaderboardImageView;
    this.myStatsHeaderTextView = myStatsHeaderTextView;
    this.paddingStatsCard = paddingStatsCard;
    this.proStatsContentConstraintLayout = proStatsContentConstraintLayout;
    this.proStatsLoadingLayout = proStatsLoadingLayout;
    this.proStatsRefreshLayout = proStatsRefreshLayout;
    this.profileTextView = profileTextView;
    this.ratingAndRewardsLinearLayout = ratingAndRewardsLinearLayout;
    this.removalStatsCard = removalStatsCard;
    this.starRatingAccoladeTextView = starRatingAccoladeTextView;
    this.starRatingConstraintLayout = starRatingConstraintLayout;
    this.starRatingImageView = starRatingImageView;
    this.starRatingLinearLayout = starRatingLinearLayout;
    this.starRatingQuantityTextView = starRatingQuantityTextView;
    this.userDetailsLinearLayout = userDetailsLinearLayout;
    this.userImageConstraintLayout = userImageConstraintLayout;
    this.userImageView = userImageView;
    this.userNameTextView = userNameTextView;
    this.userRankTextView = userRankTextView;
    this.userTextView = userTextView;
  }

  /**
   * Narrows ViewBinding's View return type to SwipeRefreshLayout, so callers can use refresh
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root is neither attached anywhere nor given layout params from a
   * container.
   */
  @NonNull
  public static FragmentProStatsDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because the root is
   * then added to it with addView.
   */
  @NonNull
  public static FragmentProStatsDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater still builds layout params from a supplied parent but
    // returns the layout's own root rather than the parent. bind needs that root for its casts.
    // Attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_pro_stats_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The binding is built after attaching, so a missing-view exception from bind surfaces with
    // the root already added to parent.
    return bind(root);
  }

  /**
   * Finds each required child of rootView in field order and builds the binding. rootView must be
   * a SwipeRefreshLayout, or the casts throw ClassCastException. If any ID is not found, it throws
   * a NullPointerException naming the first such ID instead.
   */
  @NonNull
  public static FragmentProStatsDashboardBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    // id is reassigned before each lookup, so after a break it holds exactly the ID that failed. A
    // successful run never falls out of the block, because it returns from inside.
    missingId: {
      // Lookups run in the same order as the fields. Example: if both errorLayout and userTextView
      // are absent, the error names errorLayout, since it is checked first.
      id = R.id.damagesStatsCard;
      View damagesStatsCard = ViewBindings.findChildViewById(rootView, id);
      if (damagesStatsCard == null) {
        break missingId;
      }
      // Each card is bound right after its null check, so the nested binding only ever receives a
      // view that was found.
      ItemStatsCardBinding binding_damagesStatsCard = ItemStatsCardBinding.bind(damagesStatsCard);

      // Plain views are kept exactly as found; only the four card IDs go through a nested bind.
      id = R.id.errorImageView;
      ImageView errorImageView = ViewBindings.findChildViewById(rootView, id);
      if (errorImageView == null) {
        break missingId;
      }

      id = R.id.errorLayout;
      LinearLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.errorMessageTextView;
      TextView errorMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorMessageTextView == null) {
        break missingId;
      }

      id = R.id.errorRefreshlayout;
      SwipeRefreshLayout errorRefreshlayout = ViewBindings.findChildViewById(rootView, id);
      if (errorRefreshlayout == null) {
        break missingId;
      }

      id = R.id.errorTitleTextView;
      TextView errorTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorTitleTextView == null) {
        break missingId;
      }

      id = R.id.homeActionsLinearLayout;
      LinearLayout homeActionsLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeActionsLinearLayout == null) {
        break missingId;
      }

      id = R.id.lateStatsCard;
      View lateStatsCard = ViewBindings.findChildViewById(rootView, id);
      if (lateStatsCard == null) {
        break missingId;
      }
      ItemStatsCardBinding binding_lateStatsCard = ItemStatsCardBinding.bind(lateStatsCard);

      id = R.id.leaderboardAccoladeTextView;
      TextView leaderboardAccoladeTextView = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardAccoladeTextView == null) {
        break missingId;
      }

      id = R.id.leaderboardConstraintLayout;
      ConstraintLayout leaderboardConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardConstraintLayout == null) {
        break missingId;
      }

      id = R.id.leaderboardDividerView;
      View leaderboardDividerView = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardDividerView == null) {
        break missingId;
      }

      id = R.id.leaderboardImageView;
      ImageView leaderboardImageView = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardImageView == null) {
        break missingId;
      }

      id = R.id.myStatsHeaderTextView;
      TextView myStatsHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (myStatsHeaderTextView == null) {
        break missingId;
      }

      id = R.id.paddingStatsCard;
      View paddingStatsCard = ViewBindings.findChildViewById(rootView, id);
      if (paddingStatsCard == null) {
        break missingId;
      }
      ItemStatsCardBinding binding_paddingStatsCard = ItemStatsCardBinding.bind(paddingStatsCard);

      id = R.id.proStatsContentConstraintLayout;
      ConstraintLayout proStatsContentConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (proStatsContentConstraintLayout == null) {
        break missingId;
      }

      id = R.id.proStatsLoadingLayout;
      ConstraintLayout proStatsLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (proStatsLoadingLayout == null) {
        break missingId;
      }

      // The refresh layout is the root itself, so no ID lookup or null check is made for it. This
      // cast is where a root of another type fails, before any of the later lookups run.
      SwipeRefreshLayout proStatsRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.profileTextView;
      TextView profileTextView = ViewBindings.findChildViewById(rootView, id);
      if (profileTextView == null) {
        break missingId;
      }

      id = R.id.ratingAndRewardsLinearLayout;
      // The lookup's generic result takes the declared variable type. If the layout used an
      // unrelated class for this ID, the assignment would throw ClassCastException rather than
      // yield null.
      LinearLayoutCompat ratingAndRewardsLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (ratingAndRewardsLinearLayout == null) {
        break missingId;
      }

      id = R.id.removalStatsCard;
      View removalStatsCard = ViewBindings.findChildViewById(rootView, id);
      if (removalStatsCard == null) {
        break missingId;
      }
      ItemStatsCardBinding binding_removalStatsCard = ItemStatsCardBinding.bind(removalStatsCard);

      id = R.id.starRatingAccoladeTextView;
      TextView starRatingAccoladeTextView = ViewBindings.findChildViewById(rootView, id);
      if (starRatingAccoladeTextView == null) {
        break missingId;
      }

      id = R.id.starRatingConstraintLayout;
      ConstraintLayout starRatingConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (starRatingConstraintLayout == null) {
        break missingId;
      }

      id = R.id.starRatingImageView;
      ImageView starRatingImageView = ViewBindings.findChildViewById(rootView, id);
      if (starRatingImageView == null) {
        break missingId;
      }

      id = R.id.starRatingLinearLayout;
      LinearLayout starRatingLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (starRatingLinearLayout == null) {
        break missingId;
      }

      id = R.id.starRatingQuantityTextView;
      TextView starRatingQuantityTextView = ViewBindings.findChildViewById(rootView, id);
      if (starRatingQuantityTextView == null) {
        break missingId;
      }

      id = R.id.userDetailsLinearLayout;
      LinearLayout userDetailsLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (userDetailsLinearLayout == null) {
        break missingId;
      }

      id = R.id.userImageConstraintLayout;
      ConstraintLayout userImageConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (userImageConstraintLayout == null) {
        break missingId;
      }

      id = R.id.userImageView;
      ShapeableImageView userImageView = ViewBindings.findChildViewById(rootView, id);
      if (userImageView == null) {
        break missingId;
      }

      id = R.id.userNameTextView;
      TextView userNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (userNameTextView == null) {
        break missingId;
      }

      id = R.id.userRankTextView;
      TextView userRankTextView = ViewBindings.findChildViewById(rootView, id);
      if (userRankTextView == null) {
        break missingId;
      }

      id = R.id.userTextView;
      TextView userTextView = ViewBindings.findChildViewById(rootView, id);
      if (userTextView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast again for the rootView field,
      // and proStatsRefreshLayout receives that same object.
      return new FragmentProStatsDashboardBinding((SwipeRefreshLayout) rootView,
          binding_damagesStatsCard, errorImageView, errorLayout, errorMessageTextView,
          errorRefreshlayout, errorTitleTextView, homeActionsLinearLayout, binding_lateStatsCard,
          leaderboardAccoladeTextView, leaderboardConstraintLayout, leaderboardDividerView,
          leaderboardImageView, myStatsHeaderTextView, binding_paddingStatsCard,
          proStatsContentConstraintLayout, proStatsLoadingLayout, proStatsRefreshLayout,
          profileTextView, ratingAndRewardsLinearLayout, binding_removalStatsCard,
          starRatingAccoladeTextView, starRatingConstraintLayout, starRatingImageView,
          starRatingLinearLayout, starRatingQuantityTextView, userDetailsLinearLayout,
          userImageConstraintLayout, userImageView, userNameTextView, userRankTextView,
          userTextView);
    }
    // Turns the numeric ID into its full resource name in the form package:type/entry, e.g.
    // com.tornera.tornera:id/errorLayout, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a binding with null fields, so callers can rely on every
    // @NonNull field being set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
