/*
 * Binds the job opportunity details layout and exposes its texts, claim button, divider, progress
 * bar and toolbar as typed final fields under a LinearLayout root. inflate builds the view tree,
 * then bind resolves all ten children by ID in declaration order. bind either returns a complete
 * binding or throws naming the first absent ID. The binding keeps no state beyond these
 * references.
 */
package com.tornera.tornera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornera.tornera.R;

public final class JobOppDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView authorTextView;

  @NonNull
  public final Button claimJobButton;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final TextView descTextView;

  @NonNull
  public final LinearLayout detailsViewGroup;

  /**
   * Typed as plain View, so any view class with this ID in the layout satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Uses the AppCompat Toolbar class by its full name; the element with this ID must be that class
   * or a subclass, or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  private JobOppDetailsBinding(@NonNull LinearLayout rootView, @NonNull TextView authorTextView,
      @NonNull Button claimJobButton, @NonNull TextView dateTextView, @NonNull TextView descTextView,
      @NonNull LinearLayout detailsViewGroup, @NonNull View divider,
      @NonNull ProgressBar progressBar, @NonNull TextView subtitleTextView,
      @NonNull TextView titleTextView,
      @NonNull androidx.appcompat.widget.Toolbar toolbar) {
    this.rootView = rootView;
    this.authorTextView = authorTextView;
    this.claimJobButton = claimJobButton;
    this.dateTextView = dateTextView;
    this.descTextView = descTextView;
    this.detailsViewGroup = detailsViewGroup;
    this.divider = divider;
    this.progressBar = progressBar;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobOppDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobOppDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters in this call; attaching happens in the addView below,
    // so bind always sees the inflated root.
    View root = inflater.inflate(R.layout.job_opp_details, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobOppDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    // The labeled block lets any null lookup jump straight to the error path below, carrying the
    // failed ID in id.
    missingId: {
      id = R.id.authorTextView;
      TextView authorTextView = ViewBindings.findChildViewById(rootView, id);
      if (authorTextView == null) {
        break missingId;
      }

      id = R.id.claimJobButton;
      Button claimJobButton = ViewBindings.findChildViewById(rootView, id);
      if (claimJobButton == null) {
        break missingId;
      }

      id = R.id.dateTextView;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.descTextView;
      TextView descTextView = ViewBindings.findChildViewById(rootView, id);
      if (descTextView == null) {
        break missingId;
      }

      id = R.id.detailsViewGroup;
      LinearLayout detailsViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (detailsViewGroup == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.subtitleTextView;
      TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      androidx.appcompat.widget.Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast only here, after all ten lookups succeed, so a root that is not a
      // LinearLayout is reported as a ClassCastException and not as a missing view.
      return new JobOppDetailsBinding((LinearLayout) rootView, authorTextView, claimJobButton,
          dateTextView, descTextView, detailsViewGroup, divider, progressBar, subtitleTextView,
          titleTextView, toolbar);
    }
    // For example, a layout without the divider leaves id equal to R.id.divider, and the message
    // ends in :id/divider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
