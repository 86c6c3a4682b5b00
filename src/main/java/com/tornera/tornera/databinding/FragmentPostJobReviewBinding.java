/*
 * Turns the fragment_post_job_review layout into one object whose final fields give typed access
 * to its back, close and next buttons, two text views, recycler view and ConstraintLayout root.
 * Both inflate overloads end in bind, which finds each child by id in a fixed order and calls the
 * private constructor only once all are present, so a returned binding never holds a null view.
 * Apart from these view references the object keeps no state.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornera.tornera.R;

public final class FragmentPostJobReviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button backButton;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final TextView formPageTitleTextView;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final RecyclerView postJobReviewRecyclerView;

  /**
   * Refers to the same object as getRoot(), because bind fills it by casting the root view rather
   * than by searching for an id.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView titleTextView;

  private FragmentPostJobReviewBinding(@NonNull ConstraintLayout rootView, @NonNull Button backButton,
      @NonNull Button closeButton, @NonNull TextView formPageTitleTextView,
      @NonNull Button nextButton, @NonNull RecyclerView postJobReviewRecyclerView,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.closeButton = closeButton;
    this.formPageTitleTextView = formPageTitleTextView;
    this.nextButton = nextButton;
    this.postJobReviewRecyclerView = postJobReviewRecyclerView;
    this.rootLayout = rootLayout;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPostJobReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout attributes on the root are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPostJobReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false builds the root's layout params from that parent but
    // leaves attaching to the addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_post_job_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPostJobReviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so a break leaves it on the first absent view; if backButton
    // is found but closeButton is not, the exception reports closeButton and the later ids are
    // never searched.
    missingId: {
      id = R.id.backButton;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.closeButton;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.formPageTitleTextView;
      TextView formPageTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (formPageTitleTextView == null) {
        break missingId;
      }

      id = R.id.nextButton;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.postJobReviewRecyclerView;
      RecyclerView postJobReviewRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (postJobReviewRecyclerView == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root is taken by this cast instead,
      // which throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new FragmentPostJobReviewBinding((ConstraintLayout) rootView, backButton, closeButton,
          formPageTitleTextView, nextButton, postJobReviewRecyclerView, rootLayout, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
