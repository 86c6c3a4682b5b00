/*
 * Binds item_post_move_job_complete, a ConstraintLayout whose root is also exposed as
 * bottomSheetContinueButton. Alongside it are a back image, a not-complete message, a primary
 * Button and a prompt container. inflate builds the tree and calls bind, which looks up the four
 * children by id, takes the root as it is, and returns the binding or throws naming the first
 * missing id.
 */
package com.tornera.tornera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornera.tornera.R;

public final class ItemPostMoveJobCompleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  /**
   * Same object as rootView: bind casts the root instead of looking this up, so this field refers
   * to the whole layout.
   */
  @NonNull
  public final ConstraintLayout bottomSheetContinueButton;

  @NonNull
  public final TextView moveNotCompleteTextView;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final LinearLayout textPromptLinearLayout;

  private ItemPostMoveJobCompleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull ConstraintLayout bottomSheetContinueButton,
      @NonNull TextView moveNotCompleteTextView, @NonNull Button primaryButton,
      @NonNull LinearLayout textPromptLinearLayout) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.bottomSheetContinueButton = bottomSheetContinueButton;
    this.moveNotCompleteTextView = moveNotCompleteTextView;
    this.primaryButton = primaryButton;
    this.textPromptLinearLayout = textPromptLinearLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostMoveJobCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostMoveJobCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so inflate returns this layout's root, which bind casts to
    // ConstraintLayout. If attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_post_move_job_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostMoveJobCompleteBinding bind(@NonNull View rootView) {
    // Breaks out to the error below as soon as a required view is missing.
    int id;
    // Checks run backButton, moveNotCompleteTextView, primaryButton, then textPromptLinearLayout.
    // If backButton and primaryButton are both missing, only backButton is named.
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // No lookup and no change to id here: a root of the wrong type throws ClassCastException at
      // this cast, not the missing-view error.
      ConstraintLayout bottomSheetContinueButton = (ConstraintLayout) rootView;

      id = R.id.moveNotCompleteTextView;
      TextView moveNotCompleteTextView = ViewBindings.findChildViewById(rootView, id);
      if (moveNotCompleteTextView == null) {
        break missingId;
      }

      id = R.id.primaryButton;
      // The found view's type is taken from the variable, so a view with this id that is not a
      // Button throws ClassCastException instead of reaching the missing-id path.
      Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.textPromptLinearLayout;
      LinearLayout textPromptLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (textPromptLinearLayout == null) {
        break missingId;
      }

      return new ItemPostMoveJobCompleteBinding((ConstraintLayout) rootView, backButton,
          bottomSheetContinueButton, moveNotCompleteTextView, primaryButton, textPromptLinearLayout);
    }
    // id still holds the id of the failed lookup, because each check assigns id just before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
