/*
 * Binds the auto_claim_toggle_dialog layout, exposing title and body text views, a close image, a
 * new-feature label and an inner NestedScrollView, all under a ConstraintLayout root. Inflation
 * goes through bind, which checks the five ids one after another and constructs the binding only
 * after every lookup succeeds. The first missing id stops the search and is reported by resource
 * name in a NullPointerException, so a broken layout never yields a binding with null fields.
 */
package com.tornera.tornera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornera.tornera.R;

public final class AutoClaimToggleDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView autoClaimBodyTextView;

  @NonNull
  public final TextView autoClaimTitleTextView;

  @NonNull
  public final ImageView closeImageView;

  @NonNull
  public final TextView newFeatureTextView;

  /**
   * Unlike the NestedScrollView roots of the bottom-sheet bindings, this scroll view is a child
   * found by id, so getRoot returns the ConstraintLayout rather than it.
   */
  @NonNull
  public final NestedScrollView scrollView;

  private AutoClaimToggleDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView autoClaimBodyTextView, @NonNull TextView autoClaimTitleTextView,
      @NonNull ImageView closeImageView, @NonNull TextView newFeatureTextView,
      @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.autoClaimBodyTextView = autoClaimBodyTextView;
    this.autoClaimTitleTextView = autoClaimTitleTextView;
    this.closeImageView = closeImageView;
    this.newFeatureTextView = newFeatureTextView;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AutoClaimToggleDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AutoClaimToggleDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; when attachToParent is true it must be non-null,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.auto_claim_toggle_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutoClaimToggleDialogBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    // Five lookups run in a fixed order. For example, with the body, title and close views present
    // but newFeatureTextView absent, the break leaves id set to newFeatureTextView, the throw
    // names it, and scrollView is never searched.
    missingId: {
      id = R.id.autoClaimBodyTextView;
      TextView autoClaimBodyTextView = ViewBindings.findChildViewById(rootView, id);
      if (autoClaimBodyTextView == null) {
        break missingId;
      }

      id = R.id.autoClaimTitleTextView;
      TextView autoClaimTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (autoClaimTitleTextView == null) {
        break missingId;
      }

      id = R.id.closeImageView;
      ImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.newFeatureTextView;
      TextView newFeatureTextView = ViewBindings.findChildViewById(rootView, id);
      if (newFeatureTextView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      return new AutoClaimToggleDialogBinding((ConstraintLayout) rootView, autoClaimBodyTextView,
          autoClaimTitleTextView, closeImageView, newFeatureTextView, scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
