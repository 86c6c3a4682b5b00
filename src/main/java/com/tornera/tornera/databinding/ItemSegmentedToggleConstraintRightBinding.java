/*
 * Gives typed access to the item_segmented_toggle_constraint_right layout, which has the same view
 * set as the left toggle binding: a divider, primary and secondary labels, and a slider image
 * inside a ConstraintLayout root. Both inflate overloads create the tree and hand it to bind. bind
 * looks up four children by id. It fills notesSegmentedToggle with the root itself, so that field
 * and rootView always refer to one object. A missing child ends bind with a NullPointerException
 * naming the first id not found.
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

public final class ItemSegmentedToggleConstraintRightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, so the divider's concrete class in the layout does not matter to bind.
   */
  @NonNull
  public final View dividerLine;

  /**
   * The same object as rootView, taken from the root by a cast rather than found by id.
   */
  @NonNull
  public final ConstraintLayout notesSegmentedToggle;

  @NonNull
  public final TextView primaryTextView;

  @NonNull
  public final TextView secondaryTextView;

  @NonNull
  public final ImageView sliderBox;

  /**
   * Private, so each instance comes from bind with both the root and the toggle field set to the
   * same reference.
   */
  private ItemSegmentedToggleConstraintRightBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dividerLine, @NonNull ConstraintLayout notesSegmentedToggle,
      @NonNull TextView primaryTextView, @NonNull TextView secondaryTextView,
      @NonNull ImageView sliderBox) {
    this.rootView = rootView;
    this.dividerLine = dividerLine;
    this.notesSegmentedToggle = notesSegmentedToggle;
    this.primaryTextView = primaryTextView;
    this.secondaryTextView = secondaryTextView;
    this.sliderBox = sliderBox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSegmentedToggleConstraintRightBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is left detached and gets no parent-based layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSegmentedToggleConstraintRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout parameters only; the explicit addView below attaches the root and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_segmented_toggle_constraint_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSegmentedToggleConstraintRightBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.dividerLine;
      // Each lookup sets id first, so after a failure id names the view that was not found.
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      // The toggle container is the root itself, so it has no null check; a root of another type
      // throws ClassCastException instead.
      ConstraintLayout notesSegmentedToggle = (ConstraintLayout) rootView;

      id = R.id.primaryTextView;
      TextView primaryTextView = ViewBindings.findChildViewById(rootView, id);
      if (primaryTextView == null) {
        break missingId;
      }

      id = R.id.secondaryTextView;
      TextView secondaryTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondaryTextView == null) {
        break missingId;
      }

      id = R.id.sliderBox;
      ImageView sliderBox = ViewBindings.findChildViewById(rootView, id);
      if (sliderBox == null) {
        break missingId;
      }

      // Only reached with all four looked-up views present; rootView and notesSegmentedToggle are
      // passed as one object.
      return new ItemSegmentedToggleConstraintRightBinding((ConstraintLayout) rootView, dividerLine,
          notesSegmentedToggle, primaryTextView, secondaryTextView, sliderBox);
    }
    // Resolves the failed id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
