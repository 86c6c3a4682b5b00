/*
 * Holds typed, non-null references to the views of the fragment_home layout, so callers read
 * fields instead of searching the view tree each time. An instance comes either from inflate,
 * which inflates R.layout.fragment_home, optionally adds it to a parent and hands the result to
 * bind, or from calling bind directly on a root that is already inflated. bind looks up each
 * required child by ID in a fixed order and builds the object only after every lookup has
 * succeeded; the first absent view aborts with an exception naming its resource. The root is a
 * SwipeRefreshLayout that is also stored as homeRefreshLayout, so those two references are one
 * object.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornera.tornera.R;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot. bind casts the same root into homeRefreshLayout,
   * so this field and that one always refer to the same widget.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * Declared as ConstraintLayout. bind assigns whatever view carries this ID to that type, so
   * changing the element's class in the layout without changing this field makes bind fail with a
   * ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final ConstraintLayout adjustTeamLinearLayout;

  @NonNull
  public final CardView availabilityCardView;

  @NonNull
  public final TextView availabilityCompleteTextView;

  @NonNull
  public final ConstraintLayout availabilityConstraintLayout;

  @NonNull
  public final TextView availabilityDueTextView;

  @NonNull
  public final View driverOffsetView;

  @NonNull
  public final ImageView errorImageView;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final TextView errorMessageTextView;

  /**
   * A second SwipeRefreshLayout, found by ID beneath the root, so it is a different object from
   * homeRefreshLayout and rootView, and a refresh listener must be set on each one separately.
   */
  @NonNull
  public final SwipeRefreshLayout errorRefreshLayout;

  @NonNull
  public final TextView errorTitleTextView;

  @NonNull
  public final View fadeView;

  @NonNull
  public final LinearLayoutCompat homeActionsLinearLayout;

  @NonNull
  public final TextView homeDateTextView;

  @NonNull
  public final LinearLayout homeHeadingLinearLayout;

  @NonNull
  public final ConstraintLayout homeLoadingLayout;

  /**
   * Not found by ID: bind stores the root view here, so setting a listener or refreshing state on
   * this field or on getRoot() affects the same widget.
   */
  @NonNull
  public final SwipeRefreshLayout homeRefreshLayout;

  @NonNull
  public final TextView homeTitleTextView;

  @NonNull
  public final TextView jobBardCountTextView;

  @NonNull
  public final ConstraintLayout jobBoardLConstraintLayout;

  @NonNull
  public final LinearLayoutCompat jobsRowLinearLayout;

  @NonNull
  public final ConstraintLayout myJobsConstraintLayout;

  @NonNull
  public final TextView myJobsCountTextView;

  @NonNull
  public final CardView payoutsCardView;

  @NonNull
  public final ConstraintLayout payoutsConstraintLayout;

  @NonNull
  public final TextView payoutsDetailTextView;

  @NonNull
  public final ImageView payoutsIconImageView;

  @NonNull
  public final TextView payoutsTitleTextView;

  @NonNull
  public final ImageView reviewImageView;

  @NonNull
  public final TextView reviewTextView;

  @NonNull
  public final ImageView rewardImageView;

  @NonNull
  public final TextView rewardsLabelTextView;

  @NonNull
  public final ConstraintLayout statsConstraintLayout;

  @NonNull
  public final ImageView statsImageView;

  @NonNull
  public final CardView statsRewardsCardView;

  @NonNull
  public final ConstraintLayout todayJobsConstraintLayout;

  @NonNull
  public final TextView todayJobsCountTextView;

  @NonNull
  public final TextView unreadJobsTextview;

  /**
   * Private so that instances only come from bind, which has already checked that every argument
   * was found; the constructor only stores references and does no lookups of its own.
   */
  private FragmentHomeBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ConstraintLayout adjustTeamLinearLayout, @NonNull CardView availabilityCardView,
      @NonNull TextView availabilityCompleteTextView,
      @NonNull ConstraintLayout availabilityConstraintLayout, @NonNull TextView availabilityDueTextView,
      @NonNull View driverOffsetView, @NonNull ImageView errorImageView,
      @NonNull LinearLayout errorLayout, @NonNull TextView errorMessageTextView,
      @NonNull SwipeRefreshLayout errorRefreshLayout, @NonNull TextView errorTitleTextView,
      @NonNull View fadeView, @NonNull LinearLayoutCompat homeActionsLinearLayout,
      @NonNull TextView homeDateTextView, @NonNull LinearLayout homeHeadingLinearLayout,
      @NonNull ConstraintLayout homeLoadingLayout, @NonNull SwipeRefreshLayout homeRefreshLayout,
      @NonNull TextView homeTitleTextView, @NonNull TextView jobBardCountTextView,
      @NonNull ConstraintLayout jobBoardLConstraintLayout,
      @NonNull LinearLayoutCompat jobsRowLinearLayout,
      @NonNull ConstraintLayout myJobsConstraintLayout, @NonNull TextView myJobsCountTextView,
      @NonNull CardView payoutsCardView, @NonNull ConstraintLayout payoutsConstraintLayout,
      @NonNull TextView payoutsDetailTextView, @NonNull ImageView payoutsIconImageView,
      @NonNull TextView payoutsTitleTextView, @NonNull ImageView reviewImageView,
      @NonNull TextView reviewTextView, @NonNull ImageView rewardImageView,
      @NonNull TextView rewardsLabelTextView, @NonNull ConstraintLayout statsConstraintLayout,
      @NonNull ImageView statsImageView, @NonNull CardView statsRewardsCardView,
      @NonNull ConstraintLayout todayJobsConstraintLayout, @NonNull TextView todayJobsCountTextView,
      @NonNull TextView unreadJobsTextview) {
    this.rootView = rootView;
    this.adjustTeamLinearLayout = adjustTeamLinearLayout;
    this.availabilityCardView = availabilityCardView;
    this.availabilityCompleteTextView = availabilityCompleteTextView;
    this.availabilityConstraintLayout = availabilityConstraintLayout;
    this.availabilityDueTextView = availabilityDueTextView;
    this.driverOffsetView = driverOffsetView;
    this.errorImageView = errorImageView;
    this.errorLayout = errorLayout;
    this.errorMessageTextView = errorMessageTextView;
    this.errorRefreshLayout = errorRefreshLayout;
    this.errorTitleTextView = errorTitleTextView;
    this.fadeView = fadeView;
    this.homeActionsLinearLayout = homeActionsLinearLayout;
    this.homeDateTextView = homeDateTextView;
    this.homeHeadingLinearLayout = homeHeadingLinearLayout;
    this.homeLoadingLayout = homeLoadingLayout;
    this.homeRefreshLayout = homeRefreshLayout;
    this.homeTitleTextView = homeTitleTextView;
    this.jobBardCountTextView = jobBardCountTextView;
    this.jobBoardLConstraintLayout = jobBoardLConstraintLayout;
    this.jobsRowLinearLayout = jobsRowLinearLayout;
    this.myJobsConstraintLayout = myJobsConstraintLayout;
    this.myJobsCountTextView = myJobsCountTextView;
    this.payoutsCardView = payoutsCardView;
    this.payoutsConstraintLayout = payoutsConstraintLayout;
    this.payoutsDetailTextView = payoutsDetailTextView;
    this.payoutsIconImageView = payoutsIconImageView;
    this.payoutsTitleTextView = payoutsTitleTextView;
    this.reviewImageView = reviewImageView;
    this.reviewTextView = reviewTextView;
    this.rewardImageView = rewardImageView;
    this.rewardsLabelTextView = rewardsLabelTextView;
    this.statsConstraintLayout = statsConstraintLayout;
    this.statsImageView = statsImageView;
    this.statsRewardsCardView = statsRewardsCardView;
    this.todayJobsConstraintLayout = todayJobsConstraintLayout;
    this.todayJobsCountTextView = todayJobsCountTextView;
    this.unreadJobsTextview = unreadJobsTextview;
  }

  /**
   * Narrows the ViewBinding return type from View to SwipeRefreshLayout through a covariant
   * override, so callers get the refresh API without a cast.
   */
  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent: the layout gets no parent-derived LayoutParams and is not attached
   * anywhere, so the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates, optionally attaches, then binds. When attachToParent is true the parent must be
   * non-null, since addView is called on it directly.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching: passing parent still lets the inflater build
    // LayoutParams suited to that parent, and attaching separately below keeps the return value
    // the layout's own root rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds a binding from an already inflated fragment_home root. rootView must be a
   * SwipeRefreshLayout, since it is cast to that type; a root of another class throws
   * ClassCastException, not the missing-view exception.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. It is declared outside the labeled block so that
    // after a break it still names the view that was absent.
    int id;
    // Each break out of this labeled block jumps straight to the error path after it; only passing
    // every check reaches the return inside. Lookups run in field order, so when several views are
    // absent, the first in this sequence is the one reported.
    missingId: {
      id = R.id.adjustTeamLinearLayout;
      // findChildViewById searches the views below rootView for this ID and returns null when none
      // matches; the result is assigned unchecked to the declared type.
      ConstraintLayout adjustTeamLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (adjustTeamLinearLayout == null) {
        break missingId;
      }

      id = R.id.availabilityCardView;
      CardView availabilityCardView = ViewBindings.findChildViewById(rootView, id);
      if (availabilityCardView == null) {
        break missingId;
      }

      id = R.id.availabilityCompleteTextView;
      TextView availabilityCompleteTextView = ViewBindings.findChildViewById(rootView, id);
      if (availabilityCompleteTextView == null) {
        break missingId;
      }

      id = R.id.availabilityConstraintLayout;
      ConstraintLayout availabilityConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (availabilityConstraintLayout == null) {
        break missingId;
      }

      id = R.id.availabilityDueTextView;
      TextView availabilityDueTextView = ViewBindings.findChildViewById(rootView, id);
      if (availabilityDueTextView == null) {
        break missingId;
      }

      // Typed as plain View, so a widget of any class carrying this ID is accepted; only its
      // presence is checked.
      id = R.id.driverOffsetView;
      View driverOffsetView = ViewBindings.findChildViewById(rootView, id);
      if (driverOffsetView == null) {
        break missingId;
      }

      id = R.id.errorImageView;
      ImageView errorImageView = ViewBindings.findChildViewById(rootView, id);
      if (errorImageView == null) {
        break missingId;
      }

      // Worked case: if errorLayout is absent, id is left equal to R.id.errorLayout, the break
      // skips every later lookup, and the exception names errorLayout even if views checked after
      // it are missing too.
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

      id = R.id.errorRefreshLayout;
      SwipeRefreshLayout errorRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorRefreshLayout == null) {
        break missingId;
      }

      id = R.id.errorTitleTextView;
      TextView errorTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorTitleTextView == null) {
        break missingId;
      }

      id = R.id.fadeView;
      View fadeView = ViewBindings.findChildViewById(rootView, id);
      if (fadeView == null) {
        break missingId;
      }

      id = R.id.homeActionsLinearLayout;
      LinearLayoutCompat homeActionsLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeActionsLinearLayout == null) {
        break missingId;
      }

      id = R.id.homeDateTextView;
      TextView homeDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (homeDateTextView == null) {
        break missingId;
      }

      id = R.id.homeHeadingLinearLayout;
      LinearLayout homeHeadingLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeHeadingLinearLayout == null) {
        break missingId;
      }

      id = R.id.homeLoadingLayout;
      ConstraintLayout homeLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeLoadingLayout == null) {
        break missingId;
      }

      // The root itself, so no ID lookup is needed and it cannot be missing. id is not updated
      // here and still holds R.id.homeLoadingLayout, which is harmless because id is only read
      // after a break and none can occur at this line.
      SwipeRefreshLayout homeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.homeTitleTextView;
      TextView homeTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (homeTitleTextView == null) {
        break missingId;
      }

      id = R.id.jobBardCountTextView;
      TextView jobBardCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (jobBardCountTextView == null) {
        break missingId;
      }

      id = R.id.jobBoardLConstraintLayout;
      ConstraintLayout jobBoardLConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (jobBoardLConstraintLayout == null) {
        break missingId;
      }

      // Typed as LinearLayoutCompat, so the layout element with this ID must be that class or a
      // subclass for the assignment to succeed.
      id = R.id.jobsRowLinearLayout;
      LinearLayoutCompat jobsRowLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (jobsRowLinearLayout == null) {
        break missingId;
      }

      id = R.id.myJobsConstraintLayout;
      ConstraintLayout myJobsConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (myJobsConstraintLayout == null) {
        break missingId;
      }

      id = R.id.myJobsCountTextView;
      TextView myJobsCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (myJobsCountTextView == null) {
        break missingId;
      }

      id = R.id.payoutsCardView;
      CardView payoutsCardView = ViewBindings.findChildViewById(rootView, id);
      if (payoutsCardView == null) {
        break missingId;
      }

      id = R.id.payoutsConstraintLayout;
      ConstraintLayout payoutsConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (payoutsConstraintLayout == null) {
        break missingId;
      }

      id = R.id.payoutsDetailTextView;
      TextView payoutsDetailTextView = ViewBindings.findChildViewById(rootView, id);
      if (payoutsDetailTextView == null) {
        break missingId;
      }

      id = R.id.payoutsIconImageView;
      ImageView payoutsIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (payoutsIconImageView == null) {
        break missingId;
      }

      id = R.id.payoutsTitleTextView;
      TextView payoutsTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (payoutsTitleTextView == null) {
        break missingId;
      }

      id = R.id.reviewImageView;
      ImageView reviewImageView = ViewBindings.findChildViewById(rootView, id);
      if (reviewImageView == null) {
        break missingId;
      }

      id = R.id.reviewTextView;
      TextView reviewTextView = ViewBindings.findChildViewById(rootView, id);
      if (reviewTextView == null) {
        break missingId;
      }

      id = R.id.rewardImageView;
      ImageView rewardImageView = ViewBindings.findChildViewById(rootView, id);
      if (rewardImageView == null) {
        break missingId;
      }

      id = R.id.rewardsLabelTextView;
      TextView rewardsLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (rewardsLabelTextView == null) {
        break missingId;
      }

      id = R.id.statsConstraintLayout;
      ConstraintLayout statsConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (statsConstraintLayout == null) {
        break missingId;
      }

      id = R.id.statsImageView;
      ImageView statsImageView = ViewBindings.findChildViewById(rootView, id);
      if (statsImageView == null) {
        break missingId;
      }

      id = R.id.statsRewardsCardView;
      CardView statsRewardsCardView = ViewBindings.findChildViewById(rootView, id);
      if (statsRewardsCardView == null) {
        break missingId;
      }

      id = R.id.todayJobsConstraintLayout;
      ConstraintLayout todayJobsConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (todayJobsConstraintLayout == null) {
        break missingId;
      }

      id = R.id.todayJobsCountTextView;
      TextView todayJobsCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (todayJobsCountTextView == null) {
        break missingId;
      }

      // Last lookup; getting past this check means every required view was present.
      id = R.id.unreadJobsTextview;
      TextView unreadJobsTextview = ViewBindings.findChildViewById(rootView, id);
      if (unreadJobsTextview == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. Many neighbouring
      // parameters share a type, such as the TextView and ConstraintLayout runs, so a swapped pair
      // would still compile yet bind fields to the wrong views.
      return new FragmentHomeBinding((SwipeRefreshLayout) rootView, adjustTeamLinearLayout,
          availabilityCardView, availabilityCompleteTextView, availabilityConstraintLayout,
          availabilityDueTextView, driverOffsetView, errorImageView, errorLayout,
          errorMessageTextView, errorRefreshLayout, errorTitleTextView, fadeView,
          homeActionsLinearLayout, homeDateTextView, homeHeadingLinearLayout, homeLoadingLayout,
          homeRefreshLayout, homeTitleTextView, jobBardCountTextView, jobBoardLConstraintLayout,
          jobsRowLinearLayout, myJobsConstraintLayout, myJobsCountTextView, payoutsCardView,
          payoutsConstraintLayout, payoutsDetailTextView, payoutsIconImageView,
          payoutsTitleTextView, reviewImageView, reviewTextView, rewardImageView,
          rewardsLabelTextView, statsConstraintLayout, statsImageView, statsRewardsCardView,
          todayJobsConstraintLayout, todayJobsCountTextView, unreadJobsTextview);
    }
    // Reached only through a break. getResourceName turns the int ID into its package:type/entry
    // name, so the message identifies the layout ID rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException, with "Missing required view with ID: "
    // followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
