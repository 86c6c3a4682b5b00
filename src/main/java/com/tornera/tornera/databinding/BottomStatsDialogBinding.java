/*
 * Binds the bottom_stats_dialog layout: a ConstraintLayout root with a top navigation bar, a
 * cancel image, two linear containers and five text views. Both inflate overloads end in bind.
 * bind resolves all nine children one after another and builds the binding only when every lookup
 * succeeded. A single missing child aborts the whole bind with an exception naming it, so callers
 * never receive a partly filled binding.
 */
package com.tornera.tornera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornera.tornera.R;

public final class BottomStatsDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomSheetLinearLayout;

  @NonNull
  public final ImageView cancelButton;

  @NonNull
  public final LinearLayout detailsBottomLinearLayout;

  @NonNull
  public final TextView statsBasedOnTextView;

  @NonNull
  public final TextView statsInfoMainTitleTextView;

  @NonNull
  public final TextView statsTitleTextView;

  @NonNull
  public final TextView statsWarningInfoTextView;

  /**
   * A child found by id under the root, not the root itself. getRoot returns a different
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout topNavigationConstraintLayout;

  @NonNull
  public final TextView updatedInfoTextView;

  /**
   * Private and reached only from bind, which passes the cast root plus nine checked views.
   */
  private BottomStatsDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomSheetLinearLayout, @NonNull ImageView cancelButton,
      @NonNull LinearLayout detailsBottomLinearLayout, @NonNull TextView statsBasedOnTextView,
      @NonNull TextView statsInfoMainTitleTextView, @NonNull TextView statsTitleTextView,
      @NonNull TextView statsWarningInfoTextView,
      @NonNull ConstraintLayout topNavigationConstraintLayout,
      @NonNull TextView updatedInfoTextView) {
    this.rootView = rootView;
    this.bottomSheetLinearLayout = bottomSheetLinearLayout;
    this.cancelButton = cancelButton;
    this.detailsBottomLinearLayout = detailsBottomLinearLayout;
    this.statsBasedOnTextView = statsBasedOnTextView;
    this.statsInfoMainTitleTextView = statsInfoMainTitleTextView;
    this.statsTitleTextView = statsTitleTextView;
    this.statsWarningInfoTextView = statsWarningInfoTextView;
    this.topNavigationConstraintLayout = topNavigationConstraintLayout;
    this.updatedInfoTextView = updatedInfoTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomStatsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view detached and without layout params from a parent. Use the three-argument
    // form when a container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomStatsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only shapes layout params here. Attaching happens in the addView
    // below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_stats_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomStatsDialogBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each step stores the id before searching, then breaks out on null. Success returns from
    // inside the labelled block, so control reaches the throw after it only through such a break.
    missingId: {
      id = R.id.bottomSheetLinearLayout;
      LinearLayout bottomSheetLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetLinearLayout == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      ImageView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.detailsBottomLinearLayout;
      LinearLayout detailsBottomLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsBottomLinearLayout == null) {
        break missingId;
      }

      id = R.id.statsBasedOnTextView;
      TextView statsBasedOnTextView = ViewBindings.findChildViewById(rootView, id);
      if (statsBasedOnTextView == null) {
        break missingId;
      }

      id = R.id.statsInfoMainTitleTextView;
      TextView statsInfoMainTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (statsInfoMainTitleTextView == null) {
        break missingId;
      }

      id = R.id.statsTitleTextView;
      TextView statsTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (statsTitleTextView == null) {
        break missingId;
      }

      id = R.id.statsWarningInfoTextView;
      TextView statsWarningInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (statsWarningInfoTextView == null) {
        break missingId;
      }

      id = R.id.topNavigationConstraintLayout;
      ConstraintLayout topNavigationConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (topNavigationConstraintLayout == null) {
        break missingId;
      }

      id = R.id.updatedInfoTextView;
      TextView updatedInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (updatedInfoTextView == null) {
        break missingId;
      }

      return new BottomStatsDialogBinding((ConstraintLayout) rootView, bottomSheetLinearLayout,
          cancelButton, detailsBottomLinearLayout, statsBasedOnTextView, statsInfoMainTitleTextView,
          statsTitleTextView, statsWarningInfoTextView, topNavigationConstraintLayout,
          updatedInfoTextView);
    }
    // getResourceName turns the id into its package:type/entry string. If statsTitleTextView is
    // the first view missing, the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
