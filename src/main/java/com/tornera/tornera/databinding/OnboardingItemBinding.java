/*
 * Inflates the onboarding_item layout under a NestedScrollView root and keeps typed references to
 * five required children: two text views and three images. inflate builds the tree and passes its
 * root to bind, and bind can also be used on an existing tree. Lookups run in alphabetical id
 * order; the first absent id stops the build and is named in the exception.
 */
package com.tornera.tornera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornera.tornera.R;

public final class OnboardingItemBinding implements ViewBinding {
  /**
   * A NestedScrollView holds one direct child, so at most one of the five views sits directly
   * under it and the rest are found inside that child's subtree.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView descTextView;

  @NonNull
  public final ImageView heroImageView;

  @NonNull
  public final ImageView nextImageView;

  @NonNull
  public final ImageView prevImageView;

  @NonNull
  public final TextView titleTextView;

  private OnboardingItemBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView descTextView, @NonNull ImageView heroImageView,
      @NonNull ImageView nextImageView, @NonNull ImageView prevImageView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.descTextView = descTextView;
    this.heroImageView = heroImageView;
    this.nextImageView = nextImageView;
    this.prevImageView = prevImageView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so a parent only supplies layout params; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.onboarding_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup skip straight to the throw, keeping the failing id
    // in id.
    missingId: {
      id = R.id.descTextView;
      TextView descTextView = ViewBindings.findChildViewById(rootView, id);
      if (descTextView == null) {
        break missingId;
      }

      id = R.id.heroImageView;
      ImageView heroImageView = ViewBindings.findChildViewById(rootView, id);
      if (heroImageView == null) {
        break missingId;
      }

      id = R.id.nextImageView;
      ImageView nextImageView = ViewBindings.findChildViewById(rootView, id);
      if (nextImageView == null) {
        break missingId;
      }

      id = R.id.prevImageView;
      ImageView prevImageView = ViewBindings.findChildViewById(rootView, id);
      if (prevImageView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // descTextView and titleTextView share a type, as do the three ImageViews, so a reordering
      // here would compile yet bind the wrong views.
      return new OnboardingItemBinding((NestedScrollView) rootView, descTextView, heroImageView,
          nextImageView, prevImageView, titleTextView);
    }
    // If only prevImageView is absent, the three lookups before it succeed and the message ends
    // with the full name of R.id.prevImageView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
