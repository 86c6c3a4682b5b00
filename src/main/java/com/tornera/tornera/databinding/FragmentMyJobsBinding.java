/*
 * Binds the layout R.layout.fragment_my_jobs into final fields: its LinearLayout root, one
 * TabLayout, and two parallel sets of fourteen views prefixed past and upcoming. Callers either
 * use inflate, which inflates the layout and passes its root to bind, or call bind on a view they
 * already hold. bind looks up all twenty-nine child ids in a fixed order and builds the object
 * only when every one is found, so each public field is non-null for the binding's lifetime. The
 * first id not found ends bind with a NullPointerException that carries that id's resource name.
 */
package com.tornera.tornera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornera.tornera.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds no state beyond the thirty view references set once in the private constructor, and
 * instances come only from bind.
 */
public final class FragmentMyJobsBinding implements ViewBinding {
  /**
   * The root that bind received, stored after the cast to LinearLayout; it stays private and is
   * read through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields from here to pastView form the past set. upcomingEmptyJobsImageView through
   * upcomingView repeat the same view types in the same order, except that the past list is named
   * pastListView and the upcoming one upcomingJobsListView. Fields sort alphabetically by id, and
   * bind looks the views up in that same order.
   */
  @NonNull
  public final ImageView pastEmptyJobsImageView;

  @NonNull
  public final ConstraintLayout pastEmptyJobsLayout;

  @NonNull
  public final TextView pastEmptyJobsMessageTextView;

  @NonNull
  public final TextView pastEmptyJobsTitleTextView;

  /**
   * One of three SwipeRefreshLayout fields on the past side, with pastErrorRefreshLayout and
   * pastRefreshLayout; each is a separate view found under its own id, and the upcoming side has
   * the matching three.
   */
  @NonNull
  public final SwipeRefreshLayout pastEmptyRefreshLayout;

  @NonNull
  public final SwipeRefreshLayout pastErrorRefreshLayout;

  @NonNull
  public final LinearLayout pastJobsErrorLayout;

  @NonNull
  public final TextView pastJobsErrorMessageTextView;

  @NonNull
  public final TextView pastJobsErrorTitleTextView;

  @NonNull
  public final ListView pastListView;

  @NonNull
  public final FrameLayout pastLoadingLayout;

  @NonNull
  public final TextView pastLoadingTitleTextView;

  @NonNull
  public final SwipeRefreshLayout pastRefreshLayout;

  @NonNull
  public final FrameLayout pastView;

  /**
   * The only field outside the two sets; because lookups run in alphabetical id order, it is
   * checked after every past id and before any upcoming id.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ImageView upcomingEmptyJobsImageView;

  @NonNull
  public final ConstraintLayout upcomingEmptyJobsLayout;

  @NonNull
  public final TextView upcomingEmptyJobsMessageTextView;

  @NonNull
  public final TextView upcomingEmptyJobsTitleTextView;

  @NonNull
  public final SwipeRefreshLayout upcomingEmptyRefreshLayout;

  @NonNull
  public final SwipeRefreshLayout upcomingErrorRefreshLayout;

  @NonNull
  public final LinearLayout upcomingJobsErrorLayout;

  @NonNull
  public final TextView upcomingJobsErrorMessageTextView;

  @NonNull
  public final TextView upcomingJobsErrorTitleTextView;

  @NonNull
  public final ListView upcomingJobsListView;

  @NonNull
  public final FrameLayout upcomingLoadingLayout;

  @NonNull
  public final TextView upcomingLoadingTitleTextView;

  @NonNull
  public final SwipeRefreshLayout upcomingRefreshLayout;

  @NonNull
  public final FrameLayout upcomingView;

  /**
   * Private, so bind is the only caller. Arguments are matched by position and many share a type,
   * such as the TextViews, so a swapped pair would still compile. When adding a view, extend the
   * fields, this signature, the assignments and the call in bind together.
   */
  private FragmentMyJobsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView pastEmptyJobsImageView, @NonNull ConstraintLayout pastEmptyJobsLayout,
      @NonNull TextView pastEmptyJobsMessageTextView, @NonNull TextView pastEmptyJobsTitleTextView,
      @NonNull SwipeRefreshLayout pastEmptyRefreshLayout,
      @NonNull SwipeRefreshLayout pastErrorRefreshLayout,
      @NonNull LinearLayout pastJobsErrorLayout, @NonNull TextView pastJobsErrorMessageTextView,
      @NonNull TextView pastJobsErrorTitleTextView, @NonNull ListView pastListView,
      @NonNull FrameLayout pastLoadingLayout, @NonNull TextView pastLoadingTitleTextView,
      @NonNull SwipeRefreshLayout pastRefreshLayout, @NonNull FrameLayout pastView,
      @NonNull TabLayout tabLayout, @NonNull ImageView upcomingEmptyJobsImageView,
      @NonNull ConstraintLayout upcomingEmptyJobsLayout,
      @NonNull TextView upcomingEmptyJobsMessageTextView,
      @NonNull TextView upcomingEmptyJobsTitleTextView,
      @NonNull SwipeRefreshLayout upcomingEmptyRefreshLayout,
      @NonNull SwipeRefreshLayout upcomingErrorRefreshLayout,
      @NonNull LinearLayout upcomingJobsErrorLayout,
      @NonNull TextView upcomingJobsErrorMessageTextView,
      @NonNull TextView upcomingJobsErrorTitleTextView, @NonNull ListView upcomingJobsListView,
      @NonNull FrameLayout upcomingLoadingLayout, @NonNull TextView upcomingLoadingTitleTextView,
      @NonNull SwipeRefreshLayout upcomingRefreshLayout, @NonNull FrameLayout upcomingView) {
    this.rootView = rootView;
    this.pastEmptyJobsImageView = pastEmptyJobsImageView;
    this.pastEmptyJobsLayout = pastEmptyJobsLayout;
    this.pastEmptyJobsMessageTextView = pastEmptyJobsMessageTextView;
    this.pastEmptyJobsTitleTextView = pastEmptyJobsTitleTextView;
    this.pastEmptyRefreshLayout = pastEmptyRefreshLayout;
    this.pastErrorRefreshLayout = pastErrorRefreshLayout;
    this.pastJobsErrorLayout = pastJobsErrorLayout;
    this.pastJobsErrorMessageTextView = pastJobsErrorMessageTextView;
    this.pastJobsErrorTitleTextView = pastJobsErrorTitleTextView;
    this.pastListView = pastListView;
    this.pastLoadingLayout = pastLoadingLayout;
    this.pastLoadingTitleTextView = pastLoadingTitleTextView;
    this.pastRefreshLayout = pastRefreshLayout;
    this.pastView = pastView;
    this.tabLayout = tabLayout;
    this.upcomingEmptyJobsImageView = upcomingEmptyJobsImageView;
    this.upcomingEmptyJobsLayout = upcomingEmptyJobsLayout;
    this.upcomingEmptyJobsMessageTextView = upcomingEmptyJobsMessageTextView;
    this.upcomingEmptyJobsTitleTextView = upcomingEmptyJobsTitleTextView;
    this.upcomingEmptyRefreshLayout = upcomingEmptyRefreshLayout;
    this.upcomingErrorRefreshLayout = upcomingErrorRefreshLayout;
    this.upcomingJobsErrorLayout = upcomingJobsErrorLayout;
    this.upcomingJobsErrorMessageTextView = upcomingJobsErrorMessageTextView;
    this.upcomingJobsErrorTitleTextView = upcomingJobsErrorTitleTextView;
    this.upcomingJobsListView = upcomingJobsListView;
    this.upcomingLoadingLayout = upcomingLoadingLayout;
    this.upcomingLoadingTitleTextView = upcomingLoadingTitleTextView;
    this.upcomingRefreshLayout = upcomingRefreshLayout;
    this.upcomingView = upcomingView;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers get the root without a cast;
   * it is the same object bind received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached; the caller must add getRoot() to a hierarchy.
   */
  @NonNull
  public static FragmentMyJobsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it.
   */
  @NonNull
  public static FragmentMyJobsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so LayoutInflater can build the root's layout params. With
    // attachToRoot false, the call returns the inflated root itself rather than the parent, and
    // that root is what bind needs.
    View root = inflater.inflate(R.layout.fragment_my_jobs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if an id is missing, the view has already been added to
    // parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Accepts any view whose hierarchy carries all twenty-nine ids. rootView itself must be a
   * LinearLayout, or the final cast throws ClassCastException.
   */
  @NonNull
  public static FragmentMyJobsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // id always holds the id of the lookup in progress, so after a break it names exactly the view
    // that was missing. Lookups run alphabetically: if pastListView and upcomingView are both
    // absent, the break happens at pastListView and only that id is reported.
    missingId: {
      id = R.id.pastEmptyJobsImageView;
      // findChildViewById searches beneath rootView and returns a result typed by the assignment.
      // A view with this id but a different class therefore throws ClassCastException here instead
      // of taking the missing-id path.
      ImageView pastEmptyJobsImageView = ViewBindings.findChildViewById(rootView, id);
      if (pastEmptyJobsImageView == null) {
        break missingId;
      }

      id = R.id.pastEmptyJobsLayout;
      ConstraintLayout pastEmptyJobsLayout = ViewBindings.findChildViewById(rootView, id);
      if (pastEmptyJobsLayout == null) {
        break missingId;
      }

      id = R.id.pastEmptyJobsMessageTextView;
      TextView pastEmptyJobsMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (pastEmptyJobsMessageTextView == null) {
        break missingId;
      }

      id = R.id.pastEmptyJobsTitleTextView;
      TextView pastEmptyJobsTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (pastEmptyJobsTitleTextView == null) {
        break missingId;
      }

      id = R.id.pastEmptyRefreshLayout;
      SwipeRefreshLayout pastEmptyRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (pastEmptyRefreshLayout == null) {
        break missingId;
      }

      id = R.id.pastErrorRefreshLayout;
      SwipeRefreshLayout pastErrorRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (pastErrorRefreshLayout == null) {
        break missingId;
      }

      id = R.id.pastJobsErrorLayout;
      LinearLayout pastJobsErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (pastJobsErrorLayout == null) {
        break missingId;
      }

      id = R.id.pastJobsErrorMessageTextView;
      TextView pastJobsErrorMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (pastJobsErrorMessageTextView == null) {
        break missingId;
      }

      id = R.id.pastJobsErrorTitleTextView;
      TextView pastJobsErrorTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (pastJobsErrorTitleTextView == null) {
        break missingId;
      }

      id = R.id.pastListView;
      ListView pastListView = ViewBindings.findChildViewById(rootView, id);
      if (pastListView == null) {
        break missingId;
      }

      id = R.id.pastLoadingLayout;
      FrameLayout pastLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (pastLoadingLayout == null) {
        break missingId;
      }

      id = R.id.pastLoadingTitleTextView;
      TextView pastLoadingTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (pastLoadingTitleTextView == null) {
        break missingId;
      }

      id = R.id.pastRefreshLayout;
      SwipeRefreshLayout pastRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (pastRefreshLayout == null) {
        break missingId;
      }

      id = R.id.pastView;
      FrameLayout pastView = ViewBindings.findChildViewById(rootView, id);
      if (pastView == null) {
        break missingId;
      }

      // Comes between the past and upcoming lookups; a layout missing both tabLayout and an
      // upcoming id reports tabLayout.
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.upcomingEmptyJobsImageView;
      ImageView upcomingEmptyJobsImageView = ViewBindings.findChildViewById(rootView, id);
      if (upcomingEmptyJobsImageView == null) {
        break missingId;
      }

      id = R.id.upcomingEmptyJobsLayout;
      ConstraintLayout upcomingEmptyJobsLayout = ViewBindings.findChildViewById(rootView, id);
      if (upcomingEmptyJobsLayout == null) {
        break missingId;
      }

      id = R.id.upcomingEmptyJobsMessageTextView;
      TextView upcomingEmptyJobsMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (upcomingEmptyJobsMessageTextView == null) {
        break missingId;
      }

      id = R.id.upcomingEmptyJobsTitleTextView;
      TextView upcomingEmptyJobsTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (upcomingEmptyJobsTitleTextView == null) {
        break missingId;
      }

      id = R.id.upcomingEmptyRefreshLayout;
      SwipeRefreshLayout upcomingEmptyRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (upcomingEmptyRefreshLayout == null) {
        break missingId;
      }

      id = R.id.upcomingErrorRefreshLayout;
      SwipeRefreshLayout upcomingErrorRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (upcomingErrorRefreshLayout == null) {
        break missingId;
      }

      id = R.id.upcomingJobsErrorLayout;
      LinearLayout upcomingJobsErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (upcomingJobsErrorLayout == null) {
        break missingId;
      }

      id = R.id.upcomingJobsErrorMessageTextView;
      TextView upcomingJobsErrorMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (upcomingJobsErrorMessageTextView == null) {
        break missingId;
      }

      id = R.id.upcomingJobsErrorTitleTextView;
      TextView upcomingJobsErrorTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (upcomingJobsErrorTitleTextView == null) {
        break missingId;
      }

      id = R.id.upcomingJobsListView;
      ListView upcomingJobsListView = ViewBindings.findChildViewById(rootView, id);
      if (upcomingJobsListView == null) {
        break missingId;
      }

      id = R.id.upcomingLoadingLayout;
      FrameLayout upcomingLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (upcomingLoadingLayout == null) {
        break missingId;
      }

      id = R.id.upcomingLoadingTitleTextView;
      TextView upcomingLoadingTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (upcomingLoadingTitleTextView == null) {
        break missingId;
      }

      id = R.id.upcomingRefreshLayout;
      SwipeRefreshLayout upcomingRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (upcomingRefreshLayout == null) {
        break missingId;
      }

      id = R.id.upcomingView;
      FrameLayout upcomingView = ViewBindings.findChildViewById(rootView, id);
      if (upcomingView == null) {
        break missingId;
      }

      // Reached only after all twenty-nine lookups succeed. The cast is the last check, so a root
      // of another type fails only after every child has been found.
      return new FragmentMyJobsBinding((LinearLayout) rootView, pastEmptyJobsImageView,
          pastEmptyJobsLayout, pastEmptyJobsMessageTextView, pastEmptyJobsTitleTextView,
          pastEmptyRefreshLayout, pastErrorRefreshLayout, pastJobsErrorLayout,
          pastJobsErrorMessageTextView, pastJobsErrorTitleTextView, pastListView,
          pastLoadingLayout, pastLoadingTitleTextView, pastRefreshLayout, pastView, tabLayout,
          upcomingEmptyJobsImageView, upcomingEmptyJobsLayout, upcomingEmptyJobsMessageTextView,
          upcomingEmptyJobsTitleTextView, upcomingEmptyRefreshLayout, upcomingErrorRefreshLayout,
          upcomingJobsErrorLayout, upcomingJobsErrorMessageTextView,
          upcomingJobsErrorTitleTextView, upcomingJobsListView, upcomingLoadingLayout,
          upcomingLoadingTitleTextView, upcomingRefreshLayout, upcomingView);
    }
    // Turns the numeric id left by the failed lookup into its resource name, so the message names
    // the view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
