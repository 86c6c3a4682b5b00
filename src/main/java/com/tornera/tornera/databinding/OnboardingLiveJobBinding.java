/*
 * Gives typed access to the views of the onboarding_live_job layout: a RelativeLayout root plus an
 * ImageView and a TextView. The inflate methods build the tree from the layout resource,
 * optionally attach it to a parent, and delegate to bind. bind looks up both children under the
 * root, stops at the first one that is absent, and otherwise returns a binding whose fields point
 * at the views it found.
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

public final class OnboardingLiveJobBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView onboardingLiveJobImageView;

  @NonNull
  public final TextView onboardingLiveJobTextView;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private OnboardingLiveJobBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView onboardingLiveJobImageView, @NonNull TextView onboardingLiveJobTextView) {
    this.rootView = rootView;
    this.onboardingLiveJobImageView = onboardingLiveJobImageView;
    this.onboardingLiveJobTextView = onboardingLiveJobTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingLiveJobBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must place getRoot into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingLiveJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater but applied by addView below, because an
    // attaching inflate would return the parent and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.onboarding_live_job, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingLiveJobBinding bind(@NonNull View rootView) {
    // Set before each lookup so the throw after the block reports whichever id was tried last.
    int id;
    missingId: {
      id = R.id.onboardingLiveJobImageView;
      ImageView onboardingLiveJobImageView = ViewBindings.findChildViewById(rootView, id);
      if (onboardingLiveJobImageView == null) {
        break missingId;
      }

      id = R.id.onboardingLiveJobTextView;
      TextView onboardingLiveJobTextView = ViewBindings.findChildViewById(rootView, id);
      // Example: a layout lacking this TextView breaks here, skips the constructor and leads to an
      // exception naming onboardingLiveJobTextView.
      if (onboardingLiveJobTextView == null) {
        break missingId;
      }

      return new OnboardingLiveJobBinding((RelativeLayout) rootView, onboardingLiveJobImageView,
          onboardingLiveJobTextView);
    }
    // Only reached when a lookup broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
