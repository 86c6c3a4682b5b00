/*
 * Inflates the onboarding_availability layout under a RelativeLayout root and holds its two
 * required children, an image and a text view. inflate builds the tree and passes it to bind; bind
 * finds both ids in turn and either returns the holder or throws, naming the first absent id.
 */
package com.tornera.tornera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornera.tornera.R;

public final class OnboardingAvailabilityBinding implements ViewBinding {
  /**
   * bind casts the passed view to RelativeLayout, so a root of any other type throws a
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView onboardingAvailabilityImageView;

  @NonNull
  public final TextView onboardingAvailabilityTextView;

  private OnboardingAvailabilityBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView onboardingAvailabilityImageView,
      @NonNull TextView onboardingAvailabilityTextView) {
    this.rootView = rootView;
    this.onboardingAvailabilityImageView = onboardingAvailabilityImageView;
    this.onboardingAvailabilityTextView = onboardingAvailabilityTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingAvailabilityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingAvailabilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, lends layout params only; attaching with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.onboarding_availability, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingAvailabilityBinding bind(@NonNull View rootView) {
    int id;
    // A null from either lookup leaves the block through the break, with id still set to the id
    // that failed.
    missingId: {
      id = R.id.onboardingAvailabilityImageView;
      ImageView onboardingAvailabilityImageView = ViewBindings.findChildViewById(rootView, id);
      if (onboardingAvailabilityImageView == null) {
        break missingId;
      }

      id = R.id.onboardingAvailabilityTextView;
      TextView onboardingAvailabilityTextView = ViewBindings.findChildViewById(rootView, id);
      if (onboardingAvailabilityTextView == null) {
        break missingId;
      }

      return new OnboardingAvailabilityBinding((RelativeLayout) rootView,
          onboardingAvailabilityImageView, onboardingAvailabilityTextView);
    }
    // With the text view absent, id is R.id.onboardingAvailabilityTextView and the message ends
    // with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
