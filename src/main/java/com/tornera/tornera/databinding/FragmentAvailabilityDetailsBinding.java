/*
 * Holds typed references to the views of the fragment_availability_details layout in one object.
 * Either inflate method turns the layout into a view tree and hands its root to bind. bind checks
 * each required child by id in a fixed order and passes them to the private constructor, or throws
 * a NullPointerException naming the first id it cannot find. The root must be a CoordinatorLayout,
 * and getRoot and rootLayout give back that same object.
 */
package com.tornera.tornera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornera.tornera.R;

/**
 * Instances come only from bind, so once one exists, every public field is set and non-null.
 */
public final class FragmentAvailabilityDetailsBinding implements ViewBinding {
  /**
   * Private holder of the root returned by getRoot. rootLayout holds the same object.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout conflictView;

  @NonNull
  public final Button conflictViewButton;

  @NonNull
  public final TextView conflictViewMessageTextView;

  @NonNull
  public final TextView conflictViewTitleTextView;

  @NonNull
  public final Button errorButton;

  @NonNull
  public final FrameLayout errorFrameLayout;

  @NonNull
  public final TextView errorMessageTextView;

  @NonNull
  public final TextView errorTitleTextView;

  @NonNull
  public final Button overlayButton;

  @NonNull
  public final TextView overlayDescriptionTextView;

  @NonNull
  public final TextView overlayTitleTextView;

  @NonNull
  public final LinearLayout overlayView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Filled in bind by casting the root, not by an id lookup.
   */
  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final Spinner spinner;

  /**
   * Private so only bind, after all of its checks, can create an instance. It just stores the
   * references.
   */
  private FragmentAvailabilityDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout conflictView, @NonNull Button conflictViewButton,
      @NonNull TextView conflictViewMessageTextView, @NonNull TextView conflictViewTitleTextView,
      @NonNull Button errorButton, @NonNull FrameLayout errorFrameLayout,
      @NonNull TextView errorMessageTextView, @NonNull TextView errorTitleTextView,
      @NonNull Button overlayButton, @NonNull TextView overlayDescriptionTextView,
      @NonNull TextView overlayTitleTextView, @NonNull LinearLayout overlayView,
      @NonNull RecyclerView recyclerView, @NonNull CoordinatorLayout rootLayout,
      @NonNull Spinner spinner) {
    this.rootView = rootView;
    this.conflictView = conflictView;
    this.conflictViewButton = conflictViewButton;
    this.conflictViewMessageTextView = conflictViewMessageTextView;
    this.conflictViewTitleTextView = conflictViewTitleTextView;
    this.errorButton = errorButton;
    this.errorFrameLayout = errorFrameLayout;
    this.errorMessageTextView = errorMessageTextView;
    this.errorTitleTextView = errorTitleTextView;
    this.overlayButton = overlayButton;
    this.overlayDescriptionTextView = overlayDescriptionTextView;
    this.overlayTitleTextView = overlayTitleTextView;
    this.overlayView = overlayView;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
    this.spinner = spinner;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAvailabilityDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated without a parent and left detached
    // for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAvailabilityDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds to parent separately, so bind always receives the
    // layout's own CoordinatorLayout root rather than parent. parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_availability_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run from conflictView through spinner. If several views are missing, the message names
   * the earliest one, so errorButton would be reported before spinner. A view found under an id
   * but of another class fails with a ClassCastException at its assignment.
   */
  @NonNull
  public static FragmentAvailabilityDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Every successful path returns inside this block, so falling out of it means a lookup failed.
    missingId: {
      id = R.id.conflictView;
      FrameLayout conflictView = ViewBindings.findChildViewById(rootView, id);
      if (conflictView == null) {
        break missingId;
      }

      id = R.id.conflictViewButton;
      Button conflictViewButton = ViewBindings.findChildViewById(rootView, id);
      if (conflictViewButton == null) {
        break missingId;
      }

      id = R.id.conflictViewMessageTextView;
      TextView conflictViewMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (conflictViewMessageTextView == null) {
        break missingId;
      }

      id = R.id.conflictViewTitleTextView;
      TextView conflictViewTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (conflictViewTitleTextView == null) {
        break missingId;
      }

      id = R.id.errorButton;
      Button errorButton = ViewBindings.findChildViewById(rootView, id);
      if (errorButton == null) {
        break missingId;
      }

      id = R.id.errorFrameLayout;
      FrameLayout errorFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorFrameLayout == null) {
        break missingId;
      }

      id = R.id.errorMessageTextView;
      TextView errorMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorMessageTextView == null) {
        break missingId;
      }

      id = R.id.errorTitleTextView;
      TextView errorTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorTitleTextView == null) {
        break missingId;
      }

      id = R.id.overlayButton;
      Button overlayButton = ViewBindings.findChildViewById(rootView, id);
      if (overlayButton == null) {
        break missingId;
      }

      id = R.id.overlayDescriptionTextView;
      TextView overlayDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (overlayDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.overlayTitleTextView;
      TextView overlayTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (overlayTitleTextView == null) {
        break missingId;
      }

      id = R.id.overlayView;
      LinearLayout overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a CoordinatorLayout, and it does
      // so before spinner is looked up.
      CoordinatorLayout rootLayout = (CoordinatorLayout) rootView;

      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      // Reached only when all lookups have succeeded. The root is passed both as rootView and as
      // rootLayout.
      return new FragmentAvailabilityDetailsBinding((CoordinatorLayout) rootView, conflictView,
          conflictViewButton, conflictViewMessageTextView, conflictViewTitleTextView, errorButton,
          errorFrameLayout, errorMessageTextView, errorTitleTextView, overlayButton,
          overlayDescriptionTextView, overlayTitleTextView, overlayView, recyclerView, rootLayout,
          spinner);
    }
    // Reached only through a break, so id still holds the failing lookup. getResourceName turns it
    // into a readable package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
