/*
 * Inflates or wraps item_walkthrough_start and exposes its ConstraintLayout root and two required
 * children, messageTextView and primaryButton. The inflate overloads create the tree and hand it
 * to bind, which casts the root, looks up both children and throws naming the first one missing.
 * rootView and bottomSheetContinueButton are the same object.
 */
package com.tornera.tornera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornera.tornera.R;

public final class ItemWalkthroughStartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the root object itself, obtained by a cast in bind.
   */
  @NonNull
  public final ConstraintLayout bottomSheetContinueButton;

  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final Button primaryButton;

  /**
   * The constructor is private and only stores references, so bind creates every instance.
   */
  private ItemWalkthroughStartBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomSheetContinueButton, @NonNull TextView messageTextView,
      @NonNull Button primaryButton) {
    this.rootView = rootView;
    this.bottomSheetContinueButton = bottomSheetContinueButton;
    this.messageTextView = messageTextView;
    this.primaryButton = primaryButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWalkthroughStartBinding inflate(@NonNull LayoutInflater inflater) {
    // The view is created detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWalkthroughStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, and attaching happens below only when asked, which then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_walkthrough_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWalkthroughStartBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its ID.
    int id;
    missingId: {
      // The cast precedes the lookups, so a wrong root type fails with ClassCastException before
      // any child is checked.
      ConstraintLayout bottomSheetContinueButton = (ConstraintLayout) rootView;

      // messageTextView is checked first. If it is missing, primaryButton is never looked up and
      // id names messageTextView.
      id = R.id.messageTextView;
      TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.primaryButton;
      Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      return new ItemWalkthroughStartBinding((ConstraintLayout) rootView,
          bottomSheetContinueButton, messageTextView, primaryButton);
    }
    // On a break, id's resource name goes into a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
