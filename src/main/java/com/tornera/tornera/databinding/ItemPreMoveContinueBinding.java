/*
 * Binds item_pre_move_continue, a ConstraintLayout root also exposed as bottomSheetContinueButton,
 * which holds a message text view and a primary Button. inflate builds the tree, optionally
 * attaches it, and calls bind. bind resolves the two children and returns the binding or throws
 * naming the missing id.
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

public final class ItemPreMoveContinueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind assigns it from the root cast, not from a lookup.
   */
  @NonNull
  public final ConstraintLayout bottomSheetContinueButton;

  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final Button primaryButton;

  private ItemPreMoveContinueBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemPreMoveContinueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreMoveContinueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root because attachToRoot is false; parent only shapes its layout params
    // unless attachToParent asks for addView, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_pre_move_continue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPreMoveContinueBinding bind(@NonNull View rootView) {
    // Breaks out to the error below as soon as a required view is missing.
    int id;
    // The first statement assigns no id, yet id is set before every break, since each break
    // follows a lookup that assigns it first.
    missingId: {
      // Throws ClassCastException if the root is not a ConstraintLayout, before either child is
      // looked up.
      ConstraintLayout bottomSheetContinueButton = (ConstraintLayout) rootView;

      id = R.id.messageTextView;
      TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.primaryButton;
      // Checked after messageTextView, so if both are missing the error names messageTextView.
      Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      return new ItemPreMoveContinueBinding((ConstraintLayout) rootView, bottomSheetContinueButton,
          messageTextView, primaryButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message gives the full resource name, for example ending in id/primaryButton when only
    // that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
