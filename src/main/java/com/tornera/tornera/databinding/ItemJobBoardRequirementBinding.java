/*
 * Binds one item_job_board_requirement entry: a CardView, a check image view and a text view, all
 * found under a ConstraintLayout root. Callers use inflate to create it from the layout or bind
 * for an existing root; both paths end in the same ordered lookups. bind stores each id before its
 * search and leaves the labelled block at the first null result, so the exception can name that
 * view. Only when all three children are found does the private constructor run, and it keeps each
 * reference in a final field for the life of the binding.
 */
package com.tornera.tornera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornera.tornera.R;

public final class ItemJobBoardRequirementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView jobRequirementCardView;

  @NonNull
  public final ImageView jobRequirementCheckImageView;

  @NonNull
  public final TextView jobRequirementTextView;

  private ItemJobBoardRequirementBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView jobRequirementCardView, @NonNull ImageView jobRequirementCheckImageView,
      @NonNull TextView jobRequirementTextView) {
    this.rootView = rootView;
    this.jobRequirementCardView = jobRequirementCardView;
    this.jobRequirementCheckImageView = jobRequirementCheckImageView;
    this.jobRequirementTextView = jobRequirementTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJobBoardRequirementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJobBoardRequirementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_job_board_requirement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJobBoardRequirementBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Order is card, check image, text; with only the text view absent, the first two searches
    // pass and the message names jobRequirementTextView.
    missingId: {
      id = R.id.jobRequirementCardView;
      CardView jobRequirementCardView = ViewBindings.findChildViewById(rootView, id);
      if (jobRequirementCardView == null) {
        break missingId;
      }

      id = R.id.jobRequirementCheckImageView;
      ImageView jobRequirementCheckImageView = ViewBindings.findChildViewById(rootView, id);
      if (jobRequirementCheckImageView == null) {
        break missingId;
      }

      id = R.id.jobRequirementTextView;
      TextView jobRequirementTextView = ViewBindings.findChildViewById(rootView, id);
      if (jobRequirementTextView == null) {
        break missingId;
      }

      return new ItemJobBoardRequirementBinding((ConstraintLayout) rootView, jobRequirementCardView,
          jobRequirementCheckImageView, jobRequirementTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
