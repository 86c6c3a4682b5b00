/*
 * Gives typed access to the item_review_field_text layout: its root ConstraintLayout and one
 * EditText found by the id commentsEditText. Both inflate overloads lead to bind. bind requires
 * that EditText to be present and throws, naming it, when it is not.
 */
package com.tornera.tornera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornera.tornera.R;

public final class ItemReviewFieldTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText commentsEditText;

  /**
   * Same object as rootView, assigned in bind by casting the root.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  private ItemReviewFieldTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText commentsEditText, @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.commentsEditText = commentsEditText;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReviewFieldTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReviewFieldTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the layout root and not the parent. A true
    // attachToParent then attaches the root by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_review_field_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReviewFieldTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.commentsEditText;
      EditText commentsEditText = ViewBindings.findChildViewById(rootView, id);
      if (commentsEditText == null) {
        break missingId;
      }
      // Throws ClassCastException if the root is not a ConstraintLayout; this is reached only
      // after the EditText has been found.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new ItemReviewFieldTextBinding((ConstraintLayout) rootView, commentsEditText,
          rootLayout);
    }
    // Only the commentsEditText lookup can break out, so this message always names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
