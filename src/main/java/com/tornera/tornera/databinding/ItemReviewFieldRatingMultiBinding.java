/*
 * Gives typed access to the item_review_field_rating_multi layout: its root ConstraintLayout, a
 * title TextView and a LinearLayout found by the id buttonRowsLinearLayout. Both inflate overloads
 * pass the new root to bind. bind finds the two children by id and builds the binding only when
 * both are present; otherwise it throws, naming the first id it could not find.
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

public final class ItemReviewFieldRatingMultiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout buttonRowsLinearLayout;

  /**
   * Same object as rootView; bind casts the root rather than looking up a child.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView titleTextView;

  private ItemReviewFieldRatingMultiBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout buttonRowsLinearLayout, @NonNull ConstraintLayout rootLayout,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.buttonRowsLinearLayout = buttonRowsLinearLayout;
    this.rootLayout = rootLayout;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReviewFieldRatingMultiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReviewFieldRatingMultiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind receives the layout root itself. A parent, if given, only
    // provides layout params, and a true attachToParent needs it to be non-null.
    View root = inflater.inflate(R.layout.item_review_field_rating_multi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReviewFieldRatingMultiBinding bind(@NonNull View rootView) {
    // Set before each lookup, so a null result leaves the missing view's id here when the break
    // leaves the block.
    int id;
    missingId: {
      id = R.id.buttonRowsLinearLayout;
      LinearLayout buttonRowsLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonRowsLinearLayout == null) {
        break missingId;
      }
      // A root that is not a ConstraintLayout throws ClassCastException here, after
      // buttonRowsLinearLayout has been found.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }
      return new ItemReviewFieldRatingMultiBinding((ConstraintLayout) rootView,
          buttonRowsLinearLayout, rootLayout, titleTextView);
    }
    // For example, if buttonRowsLinearLayout is found but titleTextView is not, id holds the
    // title's id and the message names titleTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
