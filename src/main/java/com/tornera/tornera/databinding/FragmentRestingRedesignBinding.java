/*
 * Holds typed references to the views of the fragment_resting_redesign layout, whose root is a
 * SwipeRefreshLayout. Callers get an instance from inflate, which inflates the layout, can attach
 * it to a parent, and then calls bind, or they call bind directly on a tree inflated elsewhere.
 * bind looks up each required child id in a fixed order and wraps the two included cards in their
 * own binding classes. It then passes everything to the private constructor, so each public field
 * is non-null on any instance it returns. If an id is absent, no instance is made and a
 * NullPointerException naming that id is thrown instead.
 */
package com.tornera.tornera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornera.tornera.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Fixed once built: all fields are final and only the private constructor sets them, and only bind
 * calls it. The object is a snapshot of the lookups made at bind time and does not follow views
 * added or replaced later.
 */
public final class FragmentRestingRedesignBinding implements ViewBinding {
  /**
   * The same SwipeRefreshLayout object as restingRefreshLayout, because bind passes the root view
   * to both constructor parameters.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final TextView activeStringTextView;

  @NonNull
  public final LinearLayout activeTimeLinearLayout;

  @NonNull
  public final ItemRestingAvatarCardBinding avatarMenuCardConstraintLayout;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ConstraintLayout issuesRestingScreenModuleConstraintLayout;

  @NonNull
  public final TextView jobRestingErrorMessageTextView;

  /**
   * Found by id below the root, so it is a different object from rootView and
   * restingRefreshLayout, even though all three share a type.
   */
  @NonNull
  public final SwipeRefreshLayout jobRestingErrorRefreshLayout;

  @NonNull
  public final TextView jobRestingErrorTitleTextView;

  @NonNull
  public final ImageView logoImageView;

  @NonNull
  public final ImageView moreInfoImageView;

  @NonNull
  public final ConstraintLayout notesRestingScreenModuleConstraintLayout;

  @NonNull
  public final ConstraintLayout premoveRestingScreenModuleConstraintLayout;

  @NonNull
  public final LinearLayout restingActionsLinearLayout;

  @NonNull
  public final Button restingBottomButton;

  @NonNull
  public final TextView restingHaveToLeaveEarly;

  @NonNull
  public final LinearLayout restingJobDetailsLinearLayout;

  /**
   * Not looked up by id; it is the root view itself, so this field and getRoot() return the same
   * object.
   */
  @NonNull
  public final SwipeRefreshLayout restingRefreshLayout;

  @NonNull
  public final ConstraintLayout restingRootLayout;

  @NonNull
  public final LinearLayout restingScanQRLinearLayout;

  @NonNull
  public final TextView restingTimeWorkedTextView;

  @NonNull
  public final LinearLayout rowOneRestingActions;

  @NonNull
  public final LinearLayout rowTwoRestingActions;

  /**
   * Like the avatar card, this is a nested binding over an included layout rather than a single
   * view.
   */
  @NonNull
  public final ItemRestingSupportCardBinding supportMenuConstraintLayout;

  @NonNull
  public final ConstraintLayout userImageConstraintLayout;

  @NonNull
  public final ShapeableImageView userImageView;

  @NonNull
  public final TextView userTextView;

  @NonNull
  public final ConstraintLayout walkthroughRestingScreenModuleConstraintLayout;

  /**
   * Stores each argument unchanged and does no checks of its own; it relies on bind having already
   * rejected every missing view.
   */
  private FragmentRestingRedesignBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull TextView activeStringTextView, @NonNull LinearLayout activeTimeLinearLayout,
      @NonNull ItemRestingAvatarCardBinding avatarMenuCardConstraintLayout,
      @NonNull ImageView backButton,
      @NonNull ConstraintLayout issuesRestingScreenModuleConstraintLayout,
      @NonNull TextView jobRestingErrorMessageTextView,
      @NonNull SwipeRefreshLayout jobRestingErrorRefreshLayout,
      @NonNull TextView jobRestingErrorTitleTextView, @NonNull ImageView logoImageView,
      @NonNull ImageView moreInfoImageView,
      @NonNull ConstraintLayout notesRestingScreenModuleConstraintLayout,
      @NonNull ConstraintLayout premoveRestingScreenModuleConstraintLayout,
      @NonNull LinearLayout restingActionsLinearLayout, @NonNull Button restingBottomButton,
      @NonNull TextView restingHaveToLeaveEarly,
      @NonNull LinearLayout restingJobDetailsLinearLayout,
      @NonNull SwipeRefreshLayout restingRefreshLayout,
      @NonNull ConstraintLayout restingRootLayout,
      @NonNull LinearLayout restingScanQRLinearLayout,
      @NonNull TextView restingTimeWorkedTextView, @NonNull LinearLayout rowOneRestingActions,
      @NonNull LinearLayout rowTwoRestingActions,
      @NonNull ItemRestingSupportCardBinding supportMenuConstraintLayout,
      @NonNull ConstraintLayout userImageConstraintLayout,
      @NonNull ShapeableImageView userImageView, @NonNull TextView userTextView,
      @NonNull ConstraintLayout walkthroughRestingScreenModuleConstraintLayout) {
    this.rootView = rootView;
    this.activeStringTextView = activeStringTextView;
    this.activeTimeLinearLayout = activeTimeLinearLayout;
    this.avatarMenuCardConstraintLayout = avatarMenuCardConstraintLayout;
    this.backButton = backButton;
    this.issuesRestingScreenModuleConstraintLayout = issuesRestingScreenModuleConstraintLayout;
    this.jobRestingErrorMessageTextView = jobRestingErrorMessageTextView;
    this.jobRestingErrorRefreshLayout = jobRestingErrorRefreshLayout;
    this.jobRestingErrorTitleTextView = jobRestingErrorTitleTextView;
    this.logoImageView = logoImageView;
    this.moreInfoImageView = moreInfoImageView;
    this.notesRestingScreenModuleConstraintLayout = notesRestingScreenModuleConstraintLayout;
    this.premoveRestingScreenModuleConstraintLayout = premoveRestingScreenModuleConstraintLayout;
    this.restingActionsLinearLayout = restingActionsLinearLayout;
    this.restingBottomButton = restingBottomButton;
    this.restingHaveToLeaveEarly = restingHaveToLeaveEarly;
    this.restingJobDetailsLinearLayout = restingJobDetailsLinearLayout;
    this.restingRefreshLayout = restingRefreshLayout;
    this.restingRootLayout = restingRootLayout;
    this.restingScanQRLinearLayout = restingScanQRLinearLayout;
    this.restingTimeWorkedTextView = restingTimeWorkedTextView;
    this.rowOneRestingActions = rowOneRestingActions;
    this.rowTwoRestingActions = rowTwoRestingActions;
    this.supportMenuConstraintLayout = supportMenuConstraintLayout;
    this.userImageConstraintLayout = userImageConstraintLayout;
    this.userImageView = userImageView;
    this.userTextView = userTextView;
    this.walkthroughRestingScreenModuleConstraintLayout = walkthroughRestingScreenModuleConstraintLayout;
  }

  /**
   * Declared with the narrower SwipeRefreshLayout return type, so callers can use refresh methods
   * on the root without a cast.
   */
  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating without a parent. The returned root is unattached and gets no layout
   * params from a container, so the caller must add it somewhere itself.
   */
  @NonNull
  public static FragmentRestingRedesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRestingRedesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so a non-null parent still supplies
    // layout params that match its type. The view is added in the next step instead, and bind then
    // runs on that same root.
    View root = inflater.inflate(R.layout.fragment_resting_redesign, parent, false);
    // A true flag with a null parent fails here with a NullPointerException, so a parent must be
    // given whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a root inflated elsewhere if it holds every required id. The first missing id, in the
   * order checked below, ends the method with a NullPointerException. A root that is not a
   * SwipeRefreshLayout fails with a ClassCastException once the checks reach the cast.
   */
  @NonNull
  public static FragmentRestingRedesignBinding bind(@NonNull View rootView) {
      // Set before each lookup, so when a lookup fails and control leaves the block, it still
      // holds the id of the view that was not found.
      int id;
      // Each failed lookup breaks out of this labelled block, which skips the return and falls
      // through to the error code after it. The label and the String declared after the block
      // share a name, which Java allows because labels live in a separate namespace.
      missingId:
      {
    id = R.id.activeStringTextView;
    // Searches the root's descendants for the id and returns the match as the declared type, or
    // null if no view has that id.
    TextView activeStringTextView = ViewBindings.findChildViewById(rootView, id);
    if (activeStringTextView == null) {
      break missingId;
    }

    id = R.id.activeTimeLinearLayout;
    LinearLayout activeTimeLinearLayout = ViewBindings.findChildViewById(rootView, id);
    if (activeTimeLinearLayout == null) {
      break missingId;
    }

    id = R.id.avatarMenuCardConstraintLayout;
    // Fetched as a plain View because it is the root of an included layout; the nested bind on the
    // next step maps that layout's own children.
    View avatarMenuCardConstraintLayout = ViewBindings.findChildViewById(rootView, id);
    if (avatarMenuCardConstraintLayout == null) {
      break missingId;
    }
    // Runs only after the null check above, so the nested bind always receives a real view.
    ItemRestingAvatarCardBinding binding_avatarMenuCardConstraintLayout = ItemRestingAvatarCardBinding.bind(avatarMenuCardConstraintLayout);

    id = R.id.backButton;
    ImageView backButton = ViewBindings.findChildViewById(rootView, id);
    if (backButton == null) {
      break missingId;
    }

    id = R.id.issuesRestingScreenModuleConstraintLayout;
    ConstraintLayout issuesRestingScreenModuleConstraintLayout = ViewBindings.findChildViewById(rootView, id);
    if (issuesRestingScreenModuleConstraintLayout == null) {
      break missingId;
    }

    id = R.id.jobRestingErrorMessageTextView;
    TextView jobRestingErrorMessageTextView = ViewBindings.findChildViewById(rootView, id);
    if (jobRestingErrorMessageTextView == null) {
      break missingId;
    }

    id = R.id.jobRestingErrorRefreshLayout;
    SwipeRefreshLayout jobRestingErrorRefreshLayout = ViewBindings.findChildViewById(rootView, id);
    if (jobRestingErrorRefreshLayout == null) {
      break missingId;
    }

    id = R.id.jobRestingErrorTitleTextView;
    TextView jobRestingErrorTitleTextView = ViewBindings.findChildViewById(rootView, id);
    if (jobRestingErrorTitleTextView == null) {
      break missingId;
    }

    id = R.id.logoImageView;
    ImageView logoImageView = ViewBindings.findChildViewById(rootView, id);
    if (logoImageView == null) {
      break missingId;
    }

    id = R.id.moreInfoImageView;
    ImageView moreInfoImageView = ViewBindings.findChildViewById(rootView, id);
    if (moreInfoImageView == null) {
      break missingId;
    }

    id = R.id.notesRestingScreenModuleConstraintLayout;
    ConstraintLayout notesRestingScreenModuleConstraintLayout = ViewBindings.findChildViewById(rootView, id);
    if (notesRestingScreenModuleConstraintLayout == null) {
      break missingId;
    }

    id = R.id.premoveRestingScreenModuleConstraintLayout;
    ConstraintLayout premoveRestingScreenModuleConstraintLayout = ViewBindings.findChildViewById(rootView, id);
    if (premoveRestingScreenModuleConstraintLayout == null) {
      break missingId;
    }

    id = R.id.restingActionsLinearLayout;
    LinearLayout restingActionsLinearLayout = ViewBindings.findChildViewById(rootView, id);
    if (restingActionsLinearLayout == null) {
      break missingId;
    }

    id = R.id.restingBottomButton;
    Button restingBottomButton = ViewBindings.findChildViewById(rootView, id);
    if (restingBottomButton == null) {
      break missingId;
    }

    id = R.id.restingHaveToLeaveEarly;
    TextView restingHaveToLeaveEarly = ViewBindings.findChildViewById(rootView, id);
    if (restingHaveToLeaveEarly == null) {
      break missingId;
    }

    id = R.id.restingJobDetailsLinearLayout;
    LinearLayout restingJobDetailsLinearLayout = ViewBindings.findChildViewById(rootView, id);
    if (restingJobDetailsLinearLayout == null) {
      break missingId;
    }

    // No lookup is needed here: the cast takes the root itself as restingRefreshLayout. It throws
    // a ClassCastException if the layout's root is not a SwipeRefreshLayout.
    SwipeRefreshLayout restingRefreshLayout = (SwipeRefreshLayout) rootView;

    id = R.id.restingRootLayout;
    ConstraintLayout restingRootLayout = ViewBindings.findChildViewById(rootView, id);
    if (restingRootLayout == null) {
      break missingId;
    }

    id = R.id.restingScanQRLinearLayout;
    LinearLayout restingScanQRLinearLayout = ViewBindings.findChildViewById(rootView, id);
    if (restingScanQRLinearLayout == null) {
      break missingId;
    }

    id = R.id.restingTimeWorkedTextView;
    TextView restingTimeWorkedTextView = ViewBindings.findChildViewById(rootView, id);
    if (restingTimeWorkedTextView == null) {
      break missingId;
    }

    id = R.id.rowOneRestingActions;
    LinearLayout rowOneRestingActions = ViewBindings.findChildViewById(rootView, id);
    if (rowOneRestingActions == null) {
      break missingId;
    }

    id = R.id.rowTwoRestingActions;
    LinearLayout rowTwoRestingActions = ViewBindings.findChildViewById(rootView, id);
    if (rowTwoRestingActions == null) {
      break missingId;
    }

    id = R.id.supportMenuConstraintLayout;
    View supportMenuConstraintLayout = ViewBindings.findChildViewById(rootView, id);
    if (supportMenuConstraintLayout == null) {
      break missingId;
    }
    // Same pattern as the avatar card: the included support card gets its own binding, built from
    // the view found just above.
    ItemRestingSupportCardBinding binding_supportMenuConstraintLayout = ItemRestingSupportCardBinding.bind(supportMenuConstraintLayout);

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

    id = R.id.userTextView;
    TextView userTextView = ViewBindings.findChildViewById(rootView, id);
    if (userTextView == null) {
      break missingId;
    }

    id = R.id.walkthroughRestingScreenModuleConstraintLayout;
    ConstraintLayout walkthroughRestingScreenModuleConstraintLayout = ViewBindings.findChildViewById(rootView, id);
    if (walkthroughRestingScreenModuleConstraintLayout == null) {
      break missingId;
    }

    // Reached only when every lookup succeeded. The root is cast again for the rootView parameter
    // and is also passed as restingRefreshLayout, so both fields refer to the same view.
    return new FragmentRestingRedesignBinding((SwipeRefreshLayout) rootView, activeStringTextView,
        activeTimeLinearLayout, binding_avatarMenuCardConstraintLayout, backButton,
        issuesRestingScreenModuleConstraintLayout, jobRestingErrorMessageTextView,
        jobRestingErrorRefreshLayout, jobRestingErrorTitleTextView, logoImageView,
        moreInfoImageView, notesRestingScreenModuleConstraintLayout,
        premoveRestingScreenModuleConstraintLayout, restingActionsLinearLayout, restingBottomButton,
        restingHaveToLeaveEarly, restingJobDetailsLinearLayout, restingRefreshLayout,
        restingRootLayout, restingScanQRLinearLayout, restingTimeWorkedTextView,
        rowOneRestingActions, rowTwoRestingActions, binding_supportMenuConstraintLayout,
        userImageConstraintLayout, userImageView, userTextView,
        walkthroughRestingScreenModuleConstraintLayout);
      }
    // Turns the numeric id left in id into its full resource name so the message says which view
    // is missing. This runs only when a break skipped the return.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps bind's NonNull contract for every value it
    // does return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
