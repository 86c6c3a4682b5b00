/*
 * Gives typed access to the answer label, question label and plus image button in the
 * item_faq_question_and_answer layout. inflate creates the view tree from that layout and passes
 * its root to bind, and bind can also be called directly on an existing root. Lookups happen in
 * the order answer, plus button, question, each first storing its id so that a failure exits the
 * labelled block and builds the message from that id.
 */
package com.tornera.tornera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornera.tornera.R;

public final class ItemFaqQuestionAndAnswerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView answerLabel;

  @NonNull
  public final ImageButton plusButton;

  @NonNull
  public final TextView questionLabel;

  private ItemFaqQuestionAndAnswerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView answerLabel, @NonNull ImageButton plusButton,
      @NonNull TextView questionLabel) {
    this.rootView = rootView;
    this.answerLabel = answerLabel;
    this.plusButton = plusButton;
    this.questionLabel = questionLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFaqQuestionAndAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFaqQuestionAndAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_faq_question_and_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFaqQuestionAndAnswerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.answerLabel;
      TextView answerLabel = ViewBindings.findChildViewById(rootView, id);
      if (answerLabel == null) {
        break missingId;
      }

      id = R.id.plusButton;
      // findChildViewById is generic, so its result is converted to ImageButton here; a view with
      // this id but of another class would fail on that conversion, not on the null check.
      ImageButton plusButton = ViewBindings.findChildViewById(rootView, id);
      if (plusButton == null) {
        break missingId;
      }

      id = R.id.questionLabel;
      TextView questionLabel = ViewBindings.findChildViewById(rootView, id);
      if (questionLabel == null) {
        break missingId;
      }

      return new ItemFaqQuestionAndAnswerBinding((ConstraintLayout) rootView, answerLabel,
          plusButton, questionLabel);
    }
    // Converting id to its resource name makes the exception say which view the layout lacks, for
    // example questionLabel when only that last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
