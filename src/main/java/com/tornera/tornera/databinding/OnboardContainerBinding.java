/*
 * Inflates the onboard_container layout under a FrameLayout root and binds two required children:
 * an inner FrameLayout and a StepSuccessView. inflate builds the tree and passes its root to bind,
 * and bind resolves both ids in order, returning the holder or throwing with the first absent id.
 */
package com.tornera.tornera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornera.tornera.R;
import com.tornera.tornera.scenes.onboarding.profile.StepSuccessView;

public final class OnboardContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout onboardContainer;

  /**
   * The found view is assigned to a StepSuccessView variable, so a view with this id but of
   * another type fails with a ClassCastException.
   */
  @NonNull
  public final StepSuccessView stepSuccessView;

  private OnboardContainerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout onboardContainer, @NonNull StepSuccessView stepSuccessView) {
    this.rootView = rootView;
    this.onboardContainer = onboardContainer;
    this.stepSuccessView = stepSuccessView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and attachToParent true needs it to be non-null.
    View root = inflater.inflate(R.layout.onboard_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardContainerBinding bind(@NonNull View rootView) {
    int id;
    // onboardContainer is checked first, so if both children are absent only its id is reported.
    missingId: {
      id = R.id.onboardContainer;
      FrameLayout onboardContainer = ViewBindings.findChildViewById(rootView, id);
      if (onboardContainer == null) {
        break missingId;
      }

      id = R.id.stepSuccessView;
      StepSuccessView stepSuccessView = ViewBindings.findChildViewById(rootView, id);
      if (stepSuccessView == null) {
        break missingId;
      }

      // The cast needs the root itself to be a FrameLayout.
      return new OnboardContainerBinding((FrameLayout) rootView, onboardContainer, stepSuccessView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
