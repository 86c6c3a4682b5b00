/*
 * Holds typed references to the views of the fragment_contacts_update layout: a CoordinatorLayout
 * root, a NestedScrollView, seven text inputs, a button, a progress bar and a StepSuccessView.
 * Either inflate method ends in bind, which checks each required view in field-name order and
 * throws on the first absent one. As a result, a binding only exists when all of these views are
 * present.
 */
package com.tornera.tornera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornera.tornera.R;
import com.tornera.tornera.scenes.onboarding.profile.StepSuccessView;
import com.google.android.material.textfield.TextInputEditText;

public final class FragmentContactsUpdateBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextInputEditText cityEditText;

  @NonNull
  public final Button confirmBtn;

  /**
   * Set from the root itself rather than from a child lookup, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final TextInputEditText emailEditText;

  @NonNull
  public final NestedScrollView formViewGroup;

  @NonNull
  public final TextInputEditText homeAddressEditText;

  @NonNull
  public final TextInputEditText homeNumEditText;

  @NonNull
  public final TextInputEditText numberEditText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextInputEditText stateEditText;

  /**
   * If the view with this id has another class, the assignment in bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final StepSuccessView stepSuccessView;

  @NonNull
  public final TextInputEditText zipEditText;

  private FragmentContactsUpdateBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextInputEditText cityEditText, @NonNull Button confirmBtn,
      @NonNull CoordinatorLayout coordinator, @NonNull TextInputEditText emailEditText,
      @NonNull NestedScrollView formViewGroup, @NonNull TextInputEditText homeAddressEditText,
      @NonNull TextInputEditText homeNumEditText, @NonNull TextInputEditText numberEditText,
      @NonNull ProgressBar progressBar, @NonNull TextInputEditText stateEditText,
      @NonNull StepSuccessView stepSuccessView, @NonNull TextInputEditText zipEditText) {
    this.rootView = rootView;
    this.cityEditText = cityEditText;
    this.confirmBtn = confirmBtn;
    this.coordinator = coordinator;
    this.emailEditText = emailEditText;
    this.formViewGroup = formViewGroup;
    this.homeAddressEditText = homeAddressEditText;
    this.homeNumEditText = homeNumEditText;
    this.numberEditText = numberEditText;
    this.progressBar = progressBar;
    this.stateEditText = stateEditText;
    this.stepSuccessView = stepSuccessView;
    this.zipEditText = zipEditText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactsUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and attaches the root with addView only when asked, so parent must be
   * non-null when attachToParent is true.
   */
  @NonNull
  public static FragmentContactsUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_contacts_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactsUpdateBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it identifies the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.cityEditText;
      TextInputEditText cityEditText = ViewBindings.findChildViewById(rootView, id);
      if (cityEditText == null) {
        break missingId;
      }

      id = R.id.confirmBtn;
      Button confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      // The root carries this id itself, so it is cast rather than searched for; a root that is
      // not a CoordinatorLayout fails here.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.emailEditText;
      TextInputEditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.formViewGroup;
      NestedScrollView formViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (formViewGroup == null) {
        break missingId;
      }

      id = R.id.homeAddressEditText;
      TextInputEditText homeAddressEditText = ViewBindings.findChildViewById(rootView, id);
      if (homeAddressEditText == null) {
        break missingId;
      }

      id = R.id.homeNumEditText;
      TextInputEditText homeNumEditText = ViewBindings.findChildViewById(rootView, id);
      if (homeNumEditText == null) {
        break missingId;
      }

      id = R.id.numberEditText;
      TextInputEditText numberEditText = ViewBindings.findChildViewById(rootView, id);
      if (numberEditText == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.stateEditText;
      TextInputEditText stateEditText = ViewBindings.findChildViewById(rootView, id);
      if (stateEditText == null) {
        break missingId;
      }

      id = R.id.stepSuccessView;
      StepSuccessView stepSuccessView = ViewBindings.findChildViewById(rootView, id);
      if (stepSuccessView == null) {
        break missingId;
      }

      id = R.id.zipEditText;
      TextInputEditText zipEditText = ViewBindings.findChildViewById(rootView, id);
      if (zipEditText == null) {
        break missingId;
      }

      // The first and fourth arguments are the same root view.
      return new FragmentContactsUpdateBinding((CoordinatorLayout) rootView, cityEditText,
          confirmBtn, coordinator, emailEditText, formViewGroup, homeAddressEditText, homeNumEditText,
          numberEditText, progressBar, stateEditText, stepSuccessView, zipEditText);
    }
    // The numeric id is turned into its resource name before it goes into the exception message;
    // for example, the name ends in id/zipEditText when only the zip field is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
