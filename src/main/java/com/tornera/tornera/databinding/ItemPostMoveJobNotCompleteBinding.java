/*
 * Binds item_post_move_job_not_complete: a ConstraintLayout root, exposed again as
 * bottomSheetContinueButton, with a back image, a primary Button and a prompt container. inflate
 * creates the tree and optionally attaches it, then bind resolves the three children by id. bind
 * returns the binding or throws with the resource name of the first missing child.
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

public final class ItemPostMoveJobNotCompleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  /**
   * Identical to rootView; filled by casting the root, so no id lookup can fail for it.
   */
  @NonNull
  public final ConstraintLayout bottomSheetContinueButton;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final LinearLayout textPromptLinearLayout;

  private ItemPostMoveJobNotCompleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull ConstraintLayout bottomSheetContinueButton,
      @NonNull Button primaryButton, @NonNull LinearLayout textPromptLinearLayout) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.bottomSheetContinueButton = bottomSheetContinueButton;
    this.primaryButton = primaryButton;
    this.textPromptLinearLayout = textPromptLinearLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostMoveJobNotCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostMoveJobNotCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns this layout's root for bind to cast. When
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_post_move_job_not_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostMoveJobNotCompleteBinding bind(@NonNull View rootView) {
    // Breaks out to the error below as soon as a required view is missing.
    int id;
    // Lookups run backButton, primaryButton, then textPromptLinearLayout, so with several missing
    // the earliest in this order is reported.
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // No id is assigned here, which is fine because no break follows until the next lookup sets
      // id. A non-ConstraintLayout root throws ClassCastException.
      ConstraintLayout bottomSheetContinueButton = (ConstraintLayout) rootView;

      id = R.id.primaryButton;
      Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.textPromptLinearLayout;
      LinearLayout textPromptLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (textPromptLinearLayout == null) {
        break missingId;
      }

      // Reached only when all three lookups found their views.
      return new ItemPostMoveJobNotCompleteBinding((ConstraintLayout) rootView, backButton,
          bottomSheetContinueButton, primaryButton, textPromptLinearLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException whose message is the missing view's full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
