/*
 * Binds dialog_job_details: a ConstraintLayout root holding two LinearLayouts, an ImageView, a
 * plain View and a nested ConstraintLayout, each reached by its id. Control flows from inflate
 * into bind, which must find all five views before the private constructor runs. A gap ends in a
 * NullPointerException naming the absent id.
 */
package com.tornera.tornera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornera.tornera.R;

public final class DialogJobDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomSheetLinearLayout;

  @NonNull
  public final ImageView cancelButton;

  @NonNull
  public final LinearLayout detailsBottomLinearLayout;

  /**
   * Typed as plain View, so any view class carrying this id is accepted here.
   */
  @NonNull
  public final View draggingView;

  @NonNull
  public final ConstraintLayout topNavigationConstraintLayout;

  private DialogJobDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomSheetLinearLayout, @NonNull ImageView cancelButton,
      @NonNull LinearLayout detailsBottomLinearLayout, @NonNull View draggingView,
      @NonNull ConstraintLayout topNavigationConstraintLayout) {
    this.rootView = rootView;
    this.bottomSheetLinearLayout = bottomSheetLinearLayout;
    this.cancelButton = cancelButton;
    this.detailsBottomLinearLayout = detailsBottomLinearLayout;
    this.draggingView = draggingView;
    this.topNavigationConstraintLayout = topNavigationConstraintLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogJobDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogJobDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_job_details, parent, false);
    // attachToParent true requires a non-null parent; parent is nullable only for the detached
    // case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogJobDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bottomSheetLinearLayout;
      // findChildViewById returns a generic type. A view found under this id but of a different
      // class therefore fails with ClassCastException at this assignment, not through the
      // missing-id path.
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

      id = R.id.draggingView;
      View draggingView = ViewBindings.findChildViewById(rootView, id);
      if (draggingView == null) {
        break missingId;
      }

      // Checked last, so it is reported only when the four earlier lookups all succeeded.
      id = R.id.topNavigationConstraintLayout;
      ConstraintLayout topNavigationConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (topNavigationConstraintLayout == null) {
        break missingId;
      }

      // All five references are non-null here, and each is stored once in a final field.
      return new DialogJobDetailsBinding((ConstraintLayout) rootView, bottomSheetLinearLayout,
          cancelButton, detailsBottomLinearLayout, draggingView, topNavigationConstraintLayout);
    }
    // id holds whichever lookup broke out, and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
