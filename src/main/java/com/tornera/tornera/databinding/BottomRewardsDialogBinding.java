/*
 * Wraps the bottom_rewards_dialog layout, rooted at a ConstraintLayout, in seven final, non-null
 * view fields. The one-argument inflate delegates to the three-argument form, which inflates,
 * optionally attaches, and calls bind. bind checks bottomSheetLinearLayout, cancelButton,
 * descriptionBottomLinearLayout, descriptionTextView, expirationTextView, titleTextView and
 * topNavigationConstraintLayout in that order, and either builds the instance or throws a
 * NullPointerException for the first id it cannot find.
 */
package com.tornera.tornera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornera.tornera.R;

public final class BottomRewardsDialogBinding implements ViewBinding {
  /**
   * Private, and returned by getRoot typed as ConstraintLayout; it is the same object that bind
   * received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomSheetLinearLayout;

  @NonNull
  public final ImageView cancelButton;

  /**
   * Bound as a LinearLayout, so the layout element with this id must be a LinearLayout or a
   * subclass of it, or bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout descriptionBottomLinearLayout;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final TextView expirationTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final ConstraintLayout topNavigationConstraintLayout;

  /**
   * Reachable only from bind, which guarantees that every argument is non-null before the call.
   */
  private BottomRewardsDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomSheetLinearLayout, @NonNull ImageView cancelButton,
      @NonNull LinearLayout descriptionBottomLinearLayout, @NonNull TextView descriptionTextView,
      @NonNull TextView expirationTextView, @NonNull TextView titleTextView,
      @NonNull ConstraintLayout topNavigationConstraintLayout) {
    this.rootView = rootView;
    this.bottomSheetLinearLayout = bottomSheetLinearLayout;
    this.cancelButton = cancelButton;
    this.descriptionBottomLinearLayout = descriptionBottomLinearLayout;
    this.descriptionTextView = descriptionTextView;
    this.expirationTextView = expirationTextView;
    this.titleTextView = titleTextView;
    this.topNavigationConstraintLayout = topNavigationConstraintLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomRewardsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the caller receives a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomRewardsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the return value as the layout root, which bind needs.
    View root = inflater.inflate(R.layout.bottom_rewards_dialog, parent, false);
    // Attachment happens only on request, and needs a non-null parent, since addView is called on
    // it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView has to be a ConstraintLayout containing all seven ids in its subtree; a missing id
   * causes a NullPointerException, and a root of another type causes a ClassCastException.
   */
  @NonNull
  public static BottomRewardsDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // If only titleTextView were missing, the first five lookups would pass and the block would
      // be left with id set to R.id.titleTextView.
      id = R.id.bottomSheetLinearLayout;
      LinearLayout bottomSheetLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetLinearLayout == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      ImageView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.descriptionBottomLinearLayout;
      LinearLayout descriptionBottomLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (descriptionBottomLinearLayout == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.expirationTextView;
      TextView expirationTextView = ViewBindings.findChildViewById(rootView, id);
      if (expirationTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.topNavigationConstraintLayout;
      ConstraintLayout topNavigationConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (topNavigationConstraintLayout == null) {
        break missingId;
      }

      // Runs only after all seven lookups have returned non-null views.
      return new BottomRewardsDialogBinding((ConstraintLayout) rootView, bottomSheetLinearLayout,
          cancelButton, descriptionBottomLinearLayout, descriptionTextView, expirationTextView,
          titleTextView, topNavigationConstraintLayout);
    }
    // Resolves the failing id to its resource name so the message identifies the view by name
    // instead of by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
