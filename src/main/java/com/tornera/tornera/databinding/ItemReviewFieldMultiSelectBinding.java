/*
 * Gives typed access to the item_review_field_multi_select layout: its root ConstraintLayout, a
 * title TextView and a LinearLayout found by the id checkBoxesLinearLayout. Both inflate overloads
 * pass their result to bind. bind finds the two children by id and builds the binding only when
 * both exist; otherwise it throws, naming the missing one.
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

public final class ItemReviewFieldMultiSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout checkBoxesLinearLayout;

  /**
   * Refers to the same object as rootView; bind gets it by casting the root, not through a child
   * lookup.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView titleTextView;

  private ItemReviewFieldMultiSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout checkBoxesLinearLayout, @NonNull ConstraintLayout rootLayout,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.checkBoxesLinearLayout = checkBoxesLinearLayout;
    this.rootLayout = rootLayout;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReviewFieldMultiSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReviewFieldMultiSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so bind receives the layout root itself. A parent, if
    // given, only supplies layout params, and attachToParent set to true requires that parent to
    // be non-null.
    View root = inflater.inflate(R.layout.item_review_field_multi_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReviewFieldMultiSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.checkBoxesLinearLayout;
      LinearLayout checkBoxesLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxesLinearLayout == null) {
        break missingId;
      }
      // A root that is not a ConstraintLayout throws ClassCastException here, after
      // checkBoxesLinearLayout has already been found.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }
      return new ItemReviewFieldMultiSelectBinding((ConstraintLayout) rootView,
          checkBoxesLinearLayout, rootLayout, titleTextView);
    }
    // id still holds the lookup that returned null. For example, if only the title view is absent,
    // the message ends with its titleTextView resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
