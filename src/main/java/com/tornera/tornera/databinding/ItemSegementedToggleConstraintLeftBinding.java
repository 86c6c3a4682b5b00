/*
 * Gives typed access to the item_segemented_toggle_constraint_left layout, which is a two-label
 * control with a divider line and a slider image. The inflate overloads create the tree and pass
 * its root to bind. bind resolves the divider, both labels and the slider by id. The
 * notesSegmentedToggle field is filled with the root itself rather than by a lookup, so the root
 * and that field are the same object. bind throws a NullPointerException naming the first required
 * id it cannot find.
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

public final class ItemSegementedToggleConstraintLeftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class under the dividerLine id satisfies bind.
   */
  @NonNull
  public final View dividerLine;

  /**
   * Refers to the same object as rootView; bind casts the root instead of searching for it, so it
   * can never be the missing view.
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
   * Private, so instances come only from bind; rootView and notesSegmentedToggle receive the same
   * reference.
   */
  private ItemSegementedToggleConstraintLeftBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemSegementedToggleConstraintLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root unattached and without parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSegementedToggleConstraintLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the layout parameters; attaching is done below when asked, and a
    // true flag then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_segemented_toggle_constraint_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSegementedToggleConstraintLeftBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.dividerLine;
      // Searches the root's descendants for the id and yields null when none matches, which leaves
      // the block with this id.
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      // No id check here: the root view is taken as the toggle container, and a root that is not a
      // ConstraintLayout throws ClassCastException.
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

      // Reached only after the divider, both labels and the slider have been found; the root is
      // passed twice, once as rootView and once as notesSegmentedToggle.
      return new ItemSegementedToggleConstraintLeftBinding((ConstraintLayout) rootView, dividerLine,
          notesSegmentedToggle, primaryTextView, secondaryTextView, sliderBox);
    }
    // Names the id from the failed lookup in the exception message by way of its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
