/*
 * Holds typed references to the views of the item_answer layout: a ConstraintLayout root and one
 * required TextView. Both inflate overloads lead into bind, which looks the child up by id and
 * throws a NullPointerException naming its resource when it is absent, so a returned binding never
 * holds a null view.
 */
package com.tornera.tornera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornera.tornera.R;

public final class ItemAnswerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView answerOptionTextView;

  private ItemAnswerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView answerOptionTextView) {
    this.rootView = rootView;
    this.answerOptionTextView = answerOptionTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so the inflater can use it for the root's
    // layout params without adding the root. The add is left to the next step, and when
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnswerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.answerOptionTextView;
      TextView answerOptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (answerOptionTextView == null) {
        break missingId;
      }

      return new ItemAnswerBinding((ConstraintLayout) rootView, answerOptionTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
