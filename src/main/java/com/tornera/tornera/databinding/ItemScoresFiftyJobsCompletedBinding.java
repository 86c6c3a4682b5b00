/*
 * Gives typed access to the item_scores_fifty_jobs_completed layout, which is a LinearLayout root
 * with one required TextView. inflate builds the tree and passes its root to bind. bind resolves
 * the text view by id and throws a NullPointerException naming that id when it is missing.
 */
package com.tornera.tornera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornera.tornera.R;

public final class ItemScoresFiftyJobsCompletedBinding implements ViewBinding {
  /**
   * Private LinearLayout root returned by getRoot; bind's cast requires the layout to have that
   * type at its top.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fiftyJobsCompletedTextView;

  private ItemScoresFiftyJobsCompletedBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fiftyJobsCompletedTextView) {
    this.rootView = rootView;
    this.fiftyJobsCompletedTextView = fiftyJobsCompletedTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScoresFiftyJobsCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no parent-based layout parameters and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScoresFiftyJobsCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout parameters; attachment happens below, and only when
    // requested, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_scores_fifty_jobs_completed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScoresFiftyJobsCompletedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The single required lookup; when it fails, id keeps this value for the message after the
      // block.
      id = R.id.fiftyJobsCompletedTextView;
      TextView fiftyJobsCompletedTextView = ViewBindings.findChildViewById(rootView, id);
      if (fiftyJobsCompletedTextView == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the layout's root has another type.
      return new ItemScoresFiftyJobsCompletedBinding((LinearLayout) rootView,
          fiftyJobsCompletedTextView);
    }
    // Builds the exception message from the resource name of the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
