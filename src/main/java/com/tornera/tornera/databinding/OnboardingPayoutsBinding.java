/*
 * Holds references to the views of the onboarding_payouts layout so callers can reach them without
 * looking them up. Inflation produces a RelativeLayout tree, and bind confirms that both the image
 * view and the text view exist before it constructs the binding. If either is absent, bind throws
 * with that view's resource name, so a caller that gets a binding can use both fields directly.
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

public final class OnboardingPayoutsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView onboardingPayoutsImageView;

  @NonNull
  public final TextView onboardingPayoutsTextView;

  /**
   * Only bind calls this, after both lookups have returned non-null views.
   */
  private OnboardingPayoutsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView onboardingPayoutsImageView, @NonNull TextView onboardingPayoutsTextView) {
    this.rootView = rootView;
    this.onboardingPayoutsImageView = onboardingPayoutsImageView;
    this.onboardingPayoutsTextView = onboardingPayoutsTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingPayoutsBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated root unattached; add getRoot to a container to show it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingPayoutsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent lets the root take layout params from it, while attaching waits for
    // addView so that bind receives the layout root itself; attachToParent true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.onboarding_payouts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingPayoutsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.onboardingPayoutsImageView;
      ImageView onboardingPayoutsImageView = ViewBindings.findChildViewById(rootView, id);
      // The image view is checked first; a null here means the text view is never looked up and
      // the error names the image view.
      if (onboardingPayoutsImageView == null) {
        break missingId;
      }

      id = R.id.onboardingPayoutsTextView;
      TextView onboardingPayoutsTextView = ViewBindings.findChildViewById(rootView, id);
      if (onboardingPayoutsTextView == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout.
      return new OnboardingPayoutsBinding((RelativeLayout) rootView, onboardingPayoutsImageView,
          onboardingPayoutsTextView);
    }
    // id still holds the lookup that failed, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
