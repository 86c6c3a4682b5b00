/*
 * Binds the fragment_job_details layout and exposes its buttons, error, claim-result, refresh and
 * list views as final fields. Both inflate overloads inflate the layout unattached and delegate to
 * bind. bind resolves sixteen views by ID in a fixed order and takes the FrameLayout root as
 * jobDetailsFrameLayout. It throws a NullPointerException naming the first absent ID; otherwise
 * the private constructor stores all the views.
 */
package com.tornera.tornera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornera.tornera.R;

/**
 * Instances exist only through bind, so every public field is non-null whenever a binding is
 * returned.
 */
public final class FragmentJobDetailsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button backToJobBoardButton;

  @NonNull
  public final Button buttonClaimFailure;

  @NonNull
  public final Button buttonClaimSuccess;

  @NonNull
  public final Button jobDetailsBottomButton;

  @NonNull
  public final FrameLayout jobDetailsClaimFailureLayout;

  @NonNull
  public final FrameLayout jobDetailsClaimSuccessLayout;

  @NonNull
  public final TextView jobDetailsErrorMessageTextView;

  @NonNull
  public final TextView jobDetailsErrorTitleTextView;

  @NonNull
  public final LinearLayout jobDetailsErrorView;

  /**
   * The same view as rootView, filled from the root rather than by lookup.
   */
  @NonNull
  public final FrameLayout jobDetailsFrameLayout;

  /**
   * Typed as SwipeRefreshLayout, so the element with this ID must be one. Any other type makes
   * bind fail with a ClassCastException at the assignment instead of the missing-view message.
   */
  @NonNull
  public final SwipeRefreshLayout jobDetailsNoLongerAvailableView;

  @NonNull
  public final RecyclerView jobDetailsRecyclerView;

  @NonNull
  public final SwipeRefreshLayout jobDetailsSwipeRefreshLayout;

  @NonNull
  public final TextView textViewClaimFailureMessage;

  @NonNull
  public final TextView textViewClaimFailureTitle;

  @NonNull
  public final TextView textViewClaimSuccessMessage;

  @NonNull
  public final TextView textViewClaimSuccessTitle;

  /**
   * Stores references by position. With four Buttons and six TextViews among the parameters,
   * reordering them would still compile, so the order must stay aligned with the call in bind.
   */
  private FragmentJobDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull Button backToJobBoardButton, @NonNull Button buttonClaimFailure,
      @NonNull Button buttonClaimSuccess, @NonNull Button jobDetailsBottomButton,
      @NonNull FrameLayout jobDetailsClaimFailureLayout,
      @NonNull FrameLayout jobDetailsClaimSuccessLayout,
      @NonNull TextView jobDetailsErrorMessageTextView,
      @NonNull TextView jobDetailsErrorTitleTextView, @NonNull LinearLayout jobDetailsErrorView,
      @NonNull FrameLayout jobDetailsFrameLayout,
      @NonNull SwipeRefreshLayout jobDetailsNoLongerAvailableView,
      @NonNull RecyclerView jobDetailsRecyclerView,
      @NonNull SwipeRefreshLayout jobDetailsSwipeRefreshLayout,
      @NonNull TextView textViewClaimFailureMessage, @NonNull TextView textViewClaimFailureTitle,
      @NonNull TextView textViewClaimSuccessMessage, @NonNull TextView textViewClaimSuccessTitle) {
    this.rootView = rootView;
    this.backToJobBoardButton = backToJobBoardButton;
    this.buttonClaimFailure = buttonClaimFailure;
    this.buttonClaimSuccess = buttonClaimSuccess;
    this.jobDetailsBottomButton = jobDetailsBottomButton;
    this.jobDetailsClaimFailureLayout = jobDetailsClaimFailureLayout;
    this.jobDetailsClaimSuccessLayout = jobDetailsClaimSuccessLayout;
    this.jobDetailsErrorMessageTextView = jobDetailsErrorMessageTextView;
    this.jobDetailsErrorTitleTextView = jobDetailsErrorTitleTextView;
    this.jobDetailsErrorView = jobDetailsErrorView;
    this.jobDetailsFrameLayout = jobDetailsFrameLayout;
    this.jobDetailsNoLongerAvailableView = jobDetailsNoLongerAvailableView;
    this.jobDetailsRecyclerView = jobDetailsRecyclerView;
    this.jobDetailsSwipeRefreshLayout = jobDetailsSwipeRefreshLayout;
    this.textViewClaimFailureMessage = textViewClaimFailureMessage;
    this.textViewClaimFailureTitle = textViewClaimFailureTitle;
    this.textViewClaimSuccessMessage = textViewClaimSuccessMessage;
    this.textViewClaimSuccessTitle = textViewClaimSuccessTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container.
   */
  @NonNull
  public static FragmentJobDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is never told to attach, so the parent only supplies layout params. The root is
   * added through addView when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static FragmentJobDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_job_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding only if all sixteen lookups succeed. id is updated before each lookup, so
   * the message after the block names whichever view caused the first break.
   */
  @NonNull
  public static FragmentJobDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // If both buttonClaimSuccess and textViewClaimSuccessTitle were absent, id would hold
      // buttonClaimSuccess's ID when the block breaks. Only that name would be reported.
      id = R.id.backToJobBoardButton;
      Button backToJobBoardButton = ViewBindings.findChildViewById(rootView, id);
      if (backToJobBoardButton == null) {
        break missingId;
      }

      id = R.id.buttonClaimFailure;
      Button buttonClaimFailure = ViewBindings.findChildViewById(rootView, id);
      if (buttonClaimFailure == null) {
        break missingId;
      }

      id = R.id.buttonClaimSuccess;
      Button buttonClaimSuccess = ViewBindings.findChildViewById(rootView, id);
      if (buttonClaimSuccess == null) {
        break missingId;
      }

      id = R.id.jobDetailsBottomButton;
      Button jobDetailsBottomButton = ViewBindings.findChildViewById(rootView, id);
      if (jobDetailsBottomButton == null) {
        break missingId;
      }

      id = R.id.jobDetailsClaimFailureLayout;
      FrameLayout jobDetailsClaimFailureLayout = ViewBindings.findChildViewById(rootView, id);
      if (jobDetailsClaimFailureLayout == null) {
        break missingId;
      }

      id = R.id.jobDetailsClaimSuccessLayout;
      FrameLayout jobDetailsClaimSuccessLayout = ViewBindings.findChildViewById(rootView, id);
      if (jobDetailsClaimSuccessLayout == null) {
        break missingId;
      }

      id = R.id.jobDetailsErrorMessageTextView;
      TextView jobDetailsErrorMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (jobDetailsErrorMessageTextView == null) {
        break missingId;
      }

      id = R.id.jobDetailsErrorTitleTextView;
      TextView jobDetailsErrorTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (jobDetailsErrorTitleTextView == null) {
        break missingId;
      }

      id = R.id.jobDetailsErrorView;
      LinearLayout jobDetailsErrorView = ViewBindings.findChildViewById(rootView, id);
      if (jobDetailsErrorView == null) {
        break missingId;
      }

      // id is not assigned here because the root is cast directly rather than looked up. A root
      // that is not a FrameLayout throws a ClassCastException, not the missing-view exception.
      FrameLayout jobDetailsFrameLayout = (FrameLayout) rootView;

      id = R.id.jobDetailsNoLongerAvailableView;
      SwipeRefreshLayout jobDetailsNoLongerAvailableView = ViewBindings.findChildViewById(rootView, id);
      if (jobDetailsNoLongerAvailableView == null) {
        break missingId;
      }

      id = R.id.jobDetailsRecyclerView;
      RecyclerView jobDetailsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (jobDetailsRecyclerView == null) {
        break missingId;
      }

      id = R.id.jobDetailsSwipeRefreshLayout;
      SwipeRefreshLayout jobDetailsSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (jobDetailsSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.textViewClaimFailureMessage;
      TextView textViewClaimFailureMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewClaimFailureMessage == null) {
        break missingId;
      }

      id = R.id.textViewClaimFailureTitle;
      TextView textViewClaimFailureTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewClaimFailureTitle == null) {
        break missingId;
      }

      id = R.id.textViewClaimSuccessMessage;
      TextView textViewClaimSuccessMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewClaimSuccessMessage == null) {
        break missingId;
      }

      id = R.id.textViewClaimSuccessTitle;
      TextView textViewClaimSuccessTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewClaimSuccessTitle == null) {
        break missingId;
      }

      // The root is passed twice, once as the root field and once as jobDetailsFrameLayout.
      return new FragmentJobDetailsBinding((FrameLayout) rootView, backToJobBoardButton,
          buttonClaimFailure, buttonClaimSuccess, jobDetailsBottomButton,
          jobDetailsClaimFailureLayout, jobDetailsClaimSuccessLayout, jobDetailsErrorMessageTextView,
          jobDetailsErrorTitleTextView, jobDetailsErrorView, jobDetailsFrameLayout,
          jobDetailsNoLongerAvailableView, jobDetailsRecyclerView, jobDetailsSwipeRefreshLayout,
          textViewClaimFailureMessage, textViewClaimFailureTitle, textViewClaimSuccessMessage,
          textViewClaimSuccessTitle);
    }
    // Reached only through a break. getResourceName expands id into its package, type and entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a partly filled binding is never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
