/*
 * Binds the unboxed-TVs question layout and exposes its two buttons, its back button and its
 * progress views as typed final fields. Both inflate overloads finish in bind. bind looks up each
 * required child in a fixed order and either builds the binding or throws with the name of the
 * first missing ID, so a returned object never holds a null field.
 */
package com.tornera.tornera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornera.tornera.R;

public final class ItemWalkthroughUnboxedTvsQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  /**
   * Not a child lookup: bind stores the root ConstraintLayout here, so this field and getRoot
   * return the same view.
   */
  @NonNull
  public final ConstraintLayout bottomSheetContinueButton;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final LinearLayout walkthroughProgressViewLinearLayout;

  @NonNull
  public final ConstraintLayout walkthroughProgressViewNavigation;

  private ItemWalkthroughUnboxedTvsQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull ConstraintLayout bottomSheetContinueButton,
      @NonNull Button primaryButton, @NonNull Button secondaryButton,
      @NonNull LinearLayout walkthroughProgressViewLinearLayout,
      @NonNull ConstraintLayout walkthroughProgressViewNavigation) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.bottomSheetContinueButton = bottomSheetContinueButton;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.walkthroughProgressViewLinearLayout = walkthroughProgressViewLinearLayout;
    this.walkthroughProgressViewNavigation = walkthroughProgressViewNavigation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating without a container; the returned root is detached and carries no
   * layout parameters derived from a parent.
   */
  @NonNull
  public static ItemWalkthroughUnboxedTvsQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWalkthroughUnboxedTvsQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment stays false in this call so that bind receives the inflated root and not parent;
    // the optional addView below does the attaching.
    View root = inflater.inflate(R.layout.item_walkthrough_unboxed_tvs_question, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWalkthroughUnboxedTvsQuestionBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    // id is reassigned before each lookup, so after a break it names exactly the view that was not
    // found, and the lookups after a failed one are skipped.
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // The cast happens after backButton is found but before the remaining lookups, so a root of
      // another type throws a ClassCastException at this point.
      ConstraintLayout bottomSheetContinueButton = (ConstraintLayout) rootView;

      id = R.id.primaryButton;
      Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.secondaryButton;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.walkthroughProgressViewLinearLayout;
      LinearLayout walkthroughProgressViewLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (walkthroughProgressViewLinearLayout == null) {
        break missingId;
      }

      id = R.id.walkthroughProgressViewNavigation;
      ConstraintLayout walkthroughProgressViewNavigation = ViewBindings.findChildViewById(rootView, id);
      if (walkthroughProgressViewNavigation == null) {
        break missingId;
      }

      return new ItemWalkthroughUnboxedTvsQuestionBinding((ConstraintLayout) rootView, backButton,
          bottomSheetContinueButton, primaryButton, secondaryButton,
          walkthroughProgressViewLinearLayout, walkthroughProgressViewNavigation);
    }
    // For example, if secondaryButton is absent, id holds R.id.secondaryButton and the resource
    // name ends in :id/secondaryButton, which is appended to the message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
