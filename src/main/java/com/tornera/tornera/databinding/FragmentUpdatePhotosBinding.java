/*
 * Holds direct references to the views of the update-photos layout, so callers can reach them
 * without repeated lookups. Either inflate overload builds the view tree from
 * R.layout.fragment_update_photos and passes its root to bind. bind looks up each required child
 * by id and stops at the first one that is absent. Only when all are found does it call the
 * private constructor. Because the constructor is reached only through bind, every public field of
 * an instance refers to a view that existed at bind time. The root must be a CoordinatorLayout,
 * since bind casts it.
 */
package com.tornera.tornera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornera.tornera.R;
import com.tornera.tornera.scenes.onboarding.profile.StepSuccessView;
import com.tornera.tornera.views.CircularSelect;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Every field is final and set once, so binding a different root means calling bind again on that
 * root.
 */
public final class FragmentUpdatePhotosBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView addPreviewImageView;

  @NonNull
  public final TextView addPreviewTextView;

  @NonNull
  public final Button continueBtn;

  /**
   * Same object as rootView. findChildViewById never matches the root itself, so bind gets this
   * field by casting rootView instead of looking it up.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final TextView descTextView;

  @NonNull
  public final TextInputEditText displayNameEditText;

  @NonNull
  public final TextInputLayout displayNameInputLayout;

  @NonNull
  public final NestedScrollView formViewGroup;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final StepSuccessView stepSuccessView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final CircularSelect tshirtCircularSelect;

  @NonNull
  public final TextView tshirtTitle;

  private FragmentUpdatePhotosBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView addPreviewImageView, @NonNull TextView addPreviewTextView,
      @NonNull Button continueBtn, @NonNull CoordinatorLayout coordinator,
      @NonNull TextView descTextView, @NonNull TextInputEditText displayNameEditText,
      @NonNull TextInputLayout displayNameInputLayout, @NonNull NestedScrollView formViewGroup,
      @NonNull ProgressBar progressBar, @NonNull StepSuccessView stepSuccessView,
      @NonNull TextView titleTextView, @NonNull CircularSelect tshirtCircularSelect,
      @NonNull TextView tshirtTitle) {
    this.rootView = rootView;
    this.addPreviewImageView = addPreviewImageView;
    this.addPreviewTextView = addPreviewTextView;
    this.continueBtn = continueBtn;
    this.coordinator = coordinator;
    this.descTextView = descTextView;
    this.displayNameEditText = displayNameEditText;
    this.displayNameInputLayout = displayNameInputLayout;
    this.formViewGroup = formViewGroup;
    this.progressBar = progressBar;
    this.stepSuccessView = stepSuccessView;
    this.titleTextView = titleTextView;
    this.tshirtCircularSelect = tshirtCircularSelect;
    this.tshirtTitle = tshirtTitle;
  }

  /**
   * Returns the same root view that bind received, already typed as CoordinatorLayout.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_* attributes have no parent to generate layout params from,
   * so the caller supplies them when adding the root.
   */
  @NonNull
  public static FragmentUpdatePhotosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpdatePhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached. A non-null parent only supplies layout params for the root, and
    // attaching is done by hand below so the return value stays the inflated root rather than the
    // parent.
    View root = inflater.inflate(R.layout.fragment_update_photos, parent, false);
    // attachToParent may be true only with a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the required ids in a fixed order, and the first absent one ends the walk. For example,
   * with both addPreviewImageView and tshirtTitle missing, the message names addPreviewImageView,
   * since it is checked first.
   */
  @NonNull
  public static FragmentUpdatePhotosBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labelled block skips the return and lands on the error path, with id
    // still holding the id whose lookup failed.
    missingId: {
      id = R.id.addPreviewImageView;
      // findChildViewById searches the root's descendants, not the root, and returns null when the
      // root is not a ViewGroup; in that case this first id is the one reported.
      ImageView addPreviewImageView = ViewBindings.findChildViewById(rootView, id);
      if (addPreviewImageView == null) {
        break missingId;
      }

      id = R.id.addPreviewTextView;
      TextView addPreviewTextView = ViewBindings.findChildViewById(rootView, id);
      if (addPreviewTextView == null) {
        break missingId;
      }

      id = R.id.continueBtn;
      Button continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A root of another type throws ClassCastException
      // here, after the three lookups above have succeeded.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.descTextView;
      TextView descTextView = ViewBindings.findChildViewById(rootView, id);
      if (descTextView == null) {
        break missingId;
      }

      id = R.id.displayNameEditText;
      TextInputEditText displayNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (displayNameEditText == null) {
        break missingId;
      }

      id = R.id.displayNameInputLayout;
      TextInputLayout displayNameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (displayNameInputLayout == null) {
        break missingId;
      }

      id = R.id.formViewGroup;
      NestedScrollView formViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (formViewGroup == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.stepSuccessView;
      StepSuccessView stepSuccessView = ViewBindings.findChildViewById(rootView, id);
      if (stepSuccessView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.tshirtCircularSelect;
      CircularSelect tshirtCircularSelect = ViewBindings.findChildViewById(rootView, id);
      if (tshirtCircularSelect == null) {
        break missingId;
      }

      id = R.id.tshirtTitle;
      TextView tshirtTitle = ViewBindings.findChildViewById(rootView, id);
      if (tshirtTitle == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view, which is what makes the @NonNull
      // annotations on the fields hold.
      return new FragmentUpdatePhotosBinding((CoordinatorLayout) rootView, addPreviewImageView,
          addPreviewTextView, continueBtn, coordinator, descTextView, displayNameEditText,
          displayNameInputLayout, formViewGroup, progressBar, stepSuccessView, titleTextView,
          tshirtCircularSelect, tshirtTitle);
    }
    // getResourceName gives the full package:type/entry name of the failing id, so the message
    // identifies the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
