/*
 * Gives typed access to the six child views of item_shifts_tutorial_matching and holds them in
 * final fields alongside the ConstraintLayout root. Its fields, lookup order and failure behaviour
 * match ItemShiftsTutorialFunctioningBinding; only the inflated layout differs. Callers either use
 * inflate, which parses the layout, or call bind directly with an existing view. bind verifies
 * each child and then builds the binding or throws for the first absent id.
 */
package com.tornera.tornera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornera.tornera.R;

public final class ItemShiftsTutorialMatchingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundEllipseImageView;

  /**
   * Declared as View, so any view type carrying this id in the layout is accepted.
   */
  @NonNull
  public final View contentDivider;

  @NonNull
  public final TextView shiftsTutorialBody;

  @NonNull
  public final ImageView shiftsTutorialIconImageView;

  @NonNull
  public final TextView shiftsTutorialSubtitle;

  @NonNull
  public final TextView shiftsTutorialTitle;

  /**
   * Private; bind calls it only once all six lookups have returned non-null, which is why every
   * field can be marked NonNull.
   */
  private ItemShiftsTutorialMatchingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backgroundEllipseImageView, @NonNull View contentDivider,
      @NonNull TextView shiftsTutorialBody, @NonNull ImageView shiftsTutorialIconImageView,
      @NonNull TextView shiftsTutorialSubtitle, @NonNull TextView shiftsTutorialTitle) {
    this.rootView = rootView;
    this.backgroundEllipseImageView = backgroundEllipseImageView;
    this.contentDivider = contentDivider;
    this.shiftsTutorialBody = shiftsTutorialBody;
    this.shiftsTutorialIconImageView = shiftsTutorialIconImageView;
    this.shiftsTutorialSubtitle = shiftsTutorialSubtitle;
    this.shiftsTutorialTitle = shiftsTutorialTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShiftsTutorialMatchingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so no container layout parameters are applied and the caller
    // must add the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShiftsTutorialMatchingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is kept detached and attachment is done by addView, so bind always sees the
    // layout's own root rather than the parent. Passing attachToParent true with a null parent
    // makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.item_shifts_tutorial_matching, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShiftsTutorialMatchingBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // On a break, id still holds the value assigned just before the failed lookup; if only
    // shiftsTutorialSubtitle is missing, the first four checks pass and
    // R.id.shiftsTutorialSubtitle is reported.
    missingId: {
      id = R.id.backgroundEllipseImageView;
      ImageView backgroundEllipseImageView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundEllipseImageView == null) {
        break missingId;
      }

      id = R.id.contentDivider;
      View contentDivider = ViewBindings.findChildViewById(rootView, id);
      if (contentDivider == null) {
        break missingId;
      }

      id = R.id.shiftsTutorialBody;
      TextView shiftsTutorialBody = ViewBindings.findChildViewById(rootView, id);
      if (shiftsTutorialBody == null) {
        break missingId;
      }

      id = R.id.shiftsTutorialIconImageView;
      ImageView shiftsTutorialIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (shiftsTutorialIconImageView == null) {
        break missingId;
      }

      id = R.id.shiftsTutorialSubtitle;
      TextView shiftsTutorialSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (shiftsTutorialSubtitle == null) {
        break missingId;
      }

      id = R.id.shiftsTutorialTitle;
      TextView shiftsTutorialTitle = ViewBindings.findChildViewById(rootView, id);
      if (shiftsTutorialTitle == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if bind receives a view whose root is not a
      // ConstraintLayout.
      return new ItemShiftsTutorialMatchingBinding((ConstraintLayout) rootView,
          backgroundEllipseImageView, contentDivider, shiftsTutorialBody, shiftsTutorialIconImageView,
          shiftsTutorialSubtitle, shiftsTutorialTitle);
    }
    // getResourceName yields a name such as package:id/entry, which makes the exception message
    // identify the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
