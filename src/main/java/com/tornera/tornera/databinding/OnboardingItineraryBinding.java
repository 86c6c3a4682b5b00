/*
 * Wraps the onboarding_itinerary layout, whose root must be a RelativeLayout, in an object that
 * holds typed references to its image view and text view. Both inflate overloads turn the layout
 * resource into a view tree and pass it to bind. bind looks up each required child by id and
 * builds the instance, and callers then read the public fields or call getRoot. The fields are
 * final and set once, so a binding always reflects the tree it was built from.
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

public final class OnboardingItineraryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView onboardingItineraryImageView;

  @NonNull
  public final TextView onboardingItineraryTextView;

  private OnboardingItineraryBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView onboardingItineraryImageView,
      @NonNull TextView onboardingItineraryTextView) {
    this.rootView = rootView;
    this.onboardingItineraryImageView = onboardingItineraryImageView;
    this.onboardingItineraryTextView = onboardingItineraryTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingItineraryBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and stays detached, so
    // the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingItineraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build the root's layout params from it, but
    // attaching is done here with addView instead of by the inflater; attachToParent true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.onboarding_itinerary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingItineraryBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so after a break it names the first missing view,
    // checked in field order: image view first, then text view.
    int id;
    missingId: {
      id = R.id.onboardingItineraryImageView;
      ImageView onboardingItineraryImageView = ViewBindings.findChildViewById(rootView, id);
      if (onboardingItineraryImageView == null) {
        break missingId;
      }

      id = R.id.onboardingItineraryTextView;
      TextView onboardingItineraryTextView = ViewBindings.findChildViewById(rootView, id);
      // Example: if the image view exists but the text view does not, this break leaves id set to
      // the text view's id, and the message reports that resource name.
      if (onboardingItineraryTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a RelativeLayout.
      return new OnboardingItineraryBinding((RelativeLayout) rootView, onboardingItineraryImageView,
          onboardingItineraryTextView);
    }
    // Reached only through a break; the view is reported by its full resource name instead of the
    // raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
