/*
 * Binds the fragment_answer layout, giving typed access to its back button image, question text,
 * answer list and submit button. inflate builds the view tree and passes it to bind. bind resolves
 * the four children by id in order and constructs the binding only after all are found. The first
 * absent id stops the search and is reported by resource name in a NullPointerException.
 */
package com.tornera.tornera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornera.tornera.R;

public final class FragmentAnswerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView answerBackButton;

  @NonNull
  public final TextView answerQuestionTextView;

  @NonNull
  public final RecyclerView answerRecyclerView;

  @NonNull
  public final Button answerSubmitButton;

  private FragmentAnswerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView answerBackButton, @NonNull TextView answerQuestionTextView,
      @NonNull RecyclerView answerRecyclerView, @NonNull Button answerSubmitButton) {
    this.rootView = rootView;
    this.answerBackButton = answerBackButton;
    this.answerQuestionTextView = answerQuestionTextView;
    this.answerRecyclerView = answerRecyclerView;
    this.answerSubmitButton = answerSubmitButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root comes back detached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the returned view is the layout's own root; the manual
    // addView below does the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnswerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // If answerRecyclerView is missing, for example, the first two lookups succeed, id holds the
    // recycler id at the break, and the fourth lookup never runs.
    missingId: {
      id = R.id.answerBackButton;
      ImageView answerBackButton = ViewBindings.findChildViewById(rootView, id);
      if (answerBackButton == null) {
        break missingId;
      }

      id = R.id.answerQuestionTextView;
      TextView answerQuestionTextView = ViewBindings.findChildViewById(rootView, id);
      if (answerQuestionTextView == null) {
        break missingId;
      }

      id = R.id.answerRecyclerView;
      RecyclerView answerRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (answerRecyclerView == null) {
        break missingId;
      }

      id = R.id.answerSubmitButton;
      Button answerSubmitButton = ViewBindings.findChildViewById(rootView, id);
      if (answerSubmitButton == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root throws
      // ClassCastException here.
      return new FragmentAnswerBinding((ConstraintLayout) rootView, answerBackButton,
          answerQuestionTextView, answerRecyclerView, answerSubmitButton);
    }
    // Runs only after a break, turning the recorded numeric id into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
