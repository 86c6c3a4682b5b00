/*
 * Binds the onboarding_job_board layout to an object with direct references to its root
 * RelativeLayout, one ImageView and one TextView. Either inflate overload creates the view tree
 * from the layout and passes it to bind, and bind can also be called on its own with a tree that
 * already exists. bind resolves each child by id in a fixed order and throws an exception naming
 * the first id it cannot find, so a returned binding never has a null field.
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

public final class OnboardingJobBoardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView onboardingJobBoardImageView;

  @NonNull
  public final TextView onboardingJobBoardTextView;

  private OnboardingJobBoardBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView onboardingJobBoardImageView,
      @NonNull TextView onboardingJobBoardTextView) {
    this.rootView = rootView;
    this.onboardingJobBoardImageView = onboardingJobBoardImageView;
    this.onboardingJobBoardTextView = onboardingJobBoardTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingJobBoardBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching; the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingJobBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root's layout params come from that
    // parent; the addView below is what attaches it, and it requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.onboarding_job_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingJobBoardBinding bind(@NonNull View rootView) {
    // The labeled block lets any failed lookup skip the constructor call and fall through to the
    // throw, with id still set to the lookup that failed.
    int id;
    missingId: {
      id = R.id.onboardingJobBoardImageView;
      ImageView onboardingJobBoardImageView = ViewBindings.findChildViewById(rootView, id);
      if (onboardingJobBoardImageView == null) {
        break missingId;
      }

      id = R.id.onboardingJobBoardTextView;
      TextView onboardingJobBoardTextView = ViewBindings.findChildViewById(rootView, id);
      // If this lookup returns null, id already equals R.id.onboardingJobBoardTextView, so the
      // error names the text view even though the image view was found.
      if (onboardingJobBoardTextView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type makes it throw
      // ClassCastException.
      return new OnboardingJobBoardBinding((RelativeLayout) rootView, onboardingJobBoardImageView,
          onboardingJobBoardTextView);
    }
    // The NullPointerException carries the resource name, not the numeric id, so the missing view
    // can be located in the layout by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
