/*
 * Gives typed access to the views of the fragment_job_board layout. Callers either inflate the
 * layout with one of the inflate overloads or pass an already inflated tree to bind. Both paths
 * end in bind, which looks up each required child by ID and stops at the first one that is absent,
 * throwing a NullPointerException that names it. When every view is found, bind passes them to the
 * private constructor. The binding holds only final references, so it describes the one tree it
 * was built from and a new inflation needs a new binding.
 */
package com.tornera.tornera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornera.tornera.R;

/**
 * Instances come only from bind, because the constructor is private, so every public field is
 * non-null in any binding a caller receives.
 */
public final class FragmentJobBoardBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot. bind casts it to FrameLayout, so a layout with any
   * other root type fails with a ClassCastException instead of the missing-view exception.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView deactivatedAccountContactTextView;

  @NonNull
  public final TextView deactivatedAccountDescriptionTextView;

  @NonNull
  public final LinearLayout emptyJobsLayout;

  @NonNull
  public final LinearLayout jobBoardDeactivatedRefreshLayout;

  @NonNull
  public final ImageView jobBoardErrorImageView;

  @NonNull
  public final LinearLayout jobBoardErrorLayout;

  @NonNull
  public final TextView jobBoardErrorMessageTextView;

  @NonNull
  public final TextView jobBoardErrorTitleTextView;

  /**
   * bind assigns the looked-up view straight into a RecyclerView variable, so the element with
   * this ID must be a RecyclerView, or the assignment throws a ClassCastException.
   */
  @NonNull
  public final RecyclerView jobBoardListView;

  @NonNull
  public final FrameLayout jobBoardLoadingLayout;

  @NonNull
  public final SwipeRefreshLayout jobBoardRefreshLayout;

  /**
   * bind fills this from the root itself rather than by an ID lookup, so it and getRoot() return
   * the same view.
   */
  @NonNull
  public final FrameLayout jobBoardRootLayout;

  @NonNull
  public final TextView jobRequirementsCompletedTextView;

  @NonNull
  public final LinearLayout jobRequirementsLayout;

  @NonNull
  public final ListView jobRequirementsListView;

  @NonNull
  public final TextView jobRequirementsMessageTextView;

  @NonNull
  public final ProgressBar jobRequirementsProgressBar;

  @NonNull
  public final TextView noJobsAvailableTextView;

  @NonNull
  public final TextView proTipHeaderTextView;

  @NonNull
  public final TextView proTipMessageTextView;

  /**
   * Only stores references and checks nothing itself; it relies on bind having found every view.
   * Many parameters share a type, such as the nine TextViews, so swapping two in the call would
   * still compile but bind the wrong widgets.
   */
  private FragmentJobBoardBinding(@NonNull FrameLayout rootView,
      @NonNull TextView deactivatedAccountContactTextView,
      @NonNull TextView deactivatedAccountDescriptionTextView,
      @NonNull LinearLayout emptyJobsLayout, @NonNull LinearLayout jobBoardDeactivatedRefreshLayout,
      @NonNull ImageView jobBoardErrorImageView, @NonNull LinearLayout jobBoardErrorLayout,
      @NonNull TextView jobBoardErrorMessageTextView, @NonNull TextView jobBoardErrorTitleTextView,
      @NonNull RecyclerView jobBoardListView, @NonNull FrameLayout jobBoardLoadingLayout,
      @NonNull SwipeRefreshLayout jobBoardRefreshLayout, @NonNull FrameLayout jobBoardRootLayout,
      @NonNull TextView jobRequirementsCompletedTextView, @NonNull LinearLayout jobRequirementsLayout,
      @NonNull ListView jobRequirementsListView, @NonNull TextView jobRequirementsMessageTextView,
      @NonNull ProgressBar jobRequirementsProgressBar, @NonNull TextView noJobsAvailableTextView,
      @NonNull TextView proTipHeaderTextView, @NonNull TextView proTipMessageTextView) {
    this.rootView = rootView;
    this.deactivatedAccountContactTextView = deactivatedAccountContactTextView;
    this.deactivatedAccountDescriptionTextView = deactivatedAccountDescriptionTextView;
    this.emptyJobsLayout = emptyJobsLayout;
    this.jobBoardDeactivatedRefreshLayout = jobBoardDeactivatedRefreshLayout;
    this.jobBoardErrorImageView = jobBoardErrorImageView;
    this.jobBoardErrorLayout = jobBoardErrorLayout;
    this.jobBoardErrorMessageTextView = jobBoardErrorMessageTextView;
    this.jobBoardErrorTitleTextView = jobBoardErrorTitleTextView;
    this.jobBoardListView = jobBoardListView;
    this.jobBoardLoadingLayout = jobBoardLoadingLayout;
    this.jobBoardRefreshLayout = jobBoardRefreshLayout;
    this.jobBoardRootLayout = jobBoardRootLayout;
    this.jobRequirementsCompletedTextView = jobRequirementsCompletedTextView;
    this.jobRequirementsLayout = jobRequirementsLayout;
    this.jobRequirementsListView = jobRequirementsListView;
    this.jobRequirementsMessageTextView = jobRequirementsMessageTextView;
    this.jobRequirementsProgressBar = jobRequirementsProgressBar;
    this.noJobsAvailableTextView = noJobsAvailableTextView;
    this.proTipHeaderTextView = proTipHeaderTextView;
    this.proTipMessageTextView = proTipMessageTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container
   * until it is added somewhere.
   */
  @NonNull
  public static FragmentJobBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, and the parent only supplies layout params; the
   * root is then added by hand when requested. With attachToParent true the parent must be
   * non-null, because addView is called on it directly. The root is added before bind runs, so a
   * missing view throws after the root is already in the parent.
   */
  @NonNull
  public static FragmentJobBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_job_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks views in a fixed order and reports only the first missing one. id always holds the ID
   * just looked up, so after a break it names the view that failed. Each new lookup must assign id
   * before its null check, because Java requires id to be definitely assigned where it is read
   * after the block.
   */
  @NonNull
  public static FragmentJobBoardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break is the only way out of this block to the throw below, since the block otherwise ends
    // in a return.
    missingId: {
      // Lookups run in the order listed. If both this view and emptyJobsLayout were absent, the
      // first break would skip the rest, so the exception would name only this one.
      id = R.id.deactivatedAccountContactTextView;
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // and returns null when nothing matches. That null sends the code to the failure path.
      TextView deactivatedAccountContactTextView = ViewBindings.findChildViewById(rootView, id);
      if (deactivatedAccountContactTextView == null) {
        break missingId;
      }

      id = R.id.deactivatedAccountDescriptionTextView;
      TextView deactivatedAccountDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (deactivatedAccountDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.emptyJobsLayout;
      LinearLayout emptyJobsLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyJobsLayout == null) {
        break missingId;
      }

      id = R.id.jobBoardDeactivatedRefreshLayout;
      LinearLayout jobBoardDeactivatedRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (jobBoardDeactivatedRefreshLayout == null) {
        break missingId;
      }

      id = R.id.jobBoardErrorImageView;
      ImageView jobBoardErrorImageView = ViewBindings.findChildViewById(rootView, id);
      if (jobBoardErrorImageView == null) {
        break missingId;
      }

      id = R.id.jobBoardErrorLayout;
      LinearLayout jobBoardErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (jobBoardErrorLayout == null) {
        break missingId;
      }

      id = R.id.jobBoardErrorMessageTextView;
      TextView jobBoardErrorMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (jobBoardErrorMessageTextView == null) {
        break missingId;
      }

      id = R.id.jobBoardErrorTitleTextView;
      TextView jobBoardErrorTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (jobBoardErrorTitleTextView == null) {
        break missingId;
      }

      id = R.id.jobBoardListView;
      RecyclerView jobBoardListView = ViewBindings.findChildViewById(rootView, id);
      if (jobBoardListView == null) {
        break missingId;
      }

      id = R.id.jobBoardLoadingLayout;
      FrameLayout jobBoardLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (jobBoardLoadingLayout == null) {
        break missingId;
      }

      id = R.id.jobBoardRefreshLayout;
      SwipeRefreshLayout jobBoardRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (jobBoardRefreshLayout == null) {
        break missingId;
      }

      // There is no lookup and no change to id here, so id still holds jobBoardRefreshLayout's ID.
      // The unchecked cast throws a ClassCastException, not a NullPointerException, if the root is
      // not a FrameLayout.
      FrameLayout jobBoardRootLayout = (FrameLayout) rootView;

      id = R.id.jobRequirementsCompletedTextView;
      TextView jobRequirementsCompletedTextView = ViewBindings.findChildViewById(rootView, id);
      if (jobRequirementsCompletedTextView == null) {
        break missingId;
      }

      id = R.id.jobRequirementsLayout;
      LinearLayout jobRequirementsLayout = ViewBindings.findChildViewById(rootView, id);
      if (jobRequirementsLayout == null) {
        break missingId;
      }

      id = R.id.jobRequirementsListView;
      ListView jobRequirementsListView = ViewBindings.findChildViewById(rootView, id);
      if (jobRequirementsListView == null) {
        break missingId;
      }

      id = R.id.jobRequirementsMessageTextView;
      TextView jobRequirementsMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (jobRequirementsMessageTextView == null) {
        break missingId;
      }

      id = R.id.jobRequirementsProgressBar;
      ProgressBar jobRequirementsProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (jobRequirementsProgressBar == null) {
        break missingId;
      }

      id = R.id.noJobsAvailableTextView;
      TextView noJobsAvailableTextView = ViewBindings.findChildViewById(rootView, id);
      if (noJobsAvailableTextView == null) {
        break missingId;
      }

      id = R.id.proTipHeaderTextView;
      TextView proTipHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (proTipHeaderTextView == null) {
        break missingId;
      }

      id = R.id.proTipMessageTextView;
      TextView proTipMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (proTipMessageTextView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. rootView is cast again, so this argument and
      // jobBoardRootLayout are the same object.
      return new FragmentJobBoardBinding((FrameLayout) rootView, deactivatedAccountContactTextView,
          deactivatedAccountDescriptionTextView, emptyJobsLayout,
          jobBoardDeactivatedRefreshLayout, jobBoardErrorImageView, jobBoardErrorLayout,
          jobBoardErrorMessageTextView, jobBoardErrorTitleTextView, jobBoardListView,
          jobBoardLoadingLayout, jobBoardRefreshLayout, jobBoardRootLayout,
          jobRequirementsCompletedTextView, jobRequirementsLayout, jobRequirementsListView,
          jobRequirementsMessageTextView, jobRequirementsProgressBar, noJobsAvailableTextView,
          proTipHeaderTextView, proTipMessageTextView);
    }
    // getResourceName expands the numeric ID into its package:type/entry name for the message. The
    // String reuses the label's name, which Java allows because labels have their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers get either a fully populated binding or
    // none.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
