/*
 * Binds the four required views of the item_leaderboard_pro_vs_pro_child_fragment layout under a
 * ConstraintLayout root. inflate creates the layout and calls bind. bind checks the IDs in
 * declaration order and either builds the instance or throws a NullPointerException carrying the
 * resource name of the first ID that is missing.
 */
package com.tornera.tornera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornera.tornera.R;

/**
 * Holds no nested bindings; all four fields are plain views found directly under the root.
 */
public final class ItemLeaderboardProVsProChildFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout proVsProChildFragmentLinearLayout;

  @NonNull
  public final TextView ratingTextView;

  @NonNull
  public final TextView totalTextView;

  /**
   * Held as a LinearLayout, so a view of another class under this ID makes the assignment in bind
   * throw a ClassCastException.
   */
  @NonNull
  public final LinearLayout viewToggle;

  private ItemLeaderboardProVsProChildFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout proVsProChildFragmentLinearLayout, @NonNull TextView ratingTextView,
      @NonNull TextView totalTextView, @NonNull LinearLayout viewToggle) {
    this.rootView = rootView;
    this.proVsProChildFragmentLinearLayout = proVsProChildFragmentLinearLayout;
    this.ratingTextView = ratingTextView;
    this.totalTextView = totalTextView;
    this.viewToggle = viewToggle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLeaderboardProVsProChildFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeaderboardProVsProChildFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attachToRoot false lets the root take its layout params from parent
    // without being added yet.
    View root = inflater.inflate(R.layout.item_leaderboard_pro_vs_pro_child_fragment, parent, false);
    if (attachToParent) {
      // The root joins parent before bind checks it, so a failed bind leaves the root attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLeaderboardProVsProChildFragmentBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its ID to report it.
    int id;
    // A break from any lookup leaves id naming the missing view for the error path below the
    // block.
    missingId: {
      id = R.id.proVsProChildFragmentLinearLayout;
      LinearLayout proVsProChildFragmentLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (proVsProChildFragmentLinearLayout == null) {
        break missingId;
      }

      id = R.id.ratingTextView;
      TextView ratingTextView = ViewBindings.findChildViewById(rootView, id);
      if (ratingTextView == null) {
        break missingId;
      }

      id = R.id.totalTextView;
      TextView totalTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalTextView == null) {
        break missingId;
      }

      id = R.id.viewToggle;
      LinearLayout viewToggle = ViewBindings.findChildViewById(rootView, id);
      if (viewToggle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all four IDs are found.
      return new ItemLeaderboardProVsProChildFragmentBinding((ConstraintLayout) rootView,
          proVsProChildFragmentLinearLayout, ratingTextView, totalTextView, viewToggle);
    }
    // Turns the missing numeric ID into its readable resource name before throwing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
