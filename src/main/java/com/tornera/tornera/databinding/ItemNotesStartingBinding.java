/*
 * Binds the item_notes_starting layout: it inflates that layout, optionally attaches the root to a
 * parent, and resolves every required child into final fields through bind. bind walks the ids in
 * a fixed order and throws on the first view absent, naming it by resource name. The root doubles
 * as notesParentConstraintView, and the included segmented toggle is exposed as a nested binding
 * rather than a plain view. Because the constructor is private, every instance comes from a bind
 * that succeeded completely.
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

public final class ItemNotesStartingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addNoteActionTextView;

  @NonNull
  public final ConstraintLayout backgroundConstraintView;

  @NonNull
  public final ImageView backgroundShadowImageView;

  @NonNull
  public final LinearLayout bottomSheetContainer;

  @NonNull
  public final ImageView cancelImageView;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView jobNotesTextView;

  @NonNull
  public final TextView moveNotesTextView;

  @NonNull
  public final ConstraintLayout notesBottomConstraintLayout;

  @NonNull
  public final LinearLayout notesBottomLinearLayout;

  @NonNull
  public final ConstraintLayout notesParentConstraintView;

  /**
   * Exposed as a binding for the included sub-layout, so its inner views are reached through this
   * field.
   */
  @NonNull
  public final ItemSegementedToggleConstraintLeftBinding notesSegmentedToggle;

  @NonNull
  public final TextView notesTitleTextView;

  @NonNull
  public final ConstraintLayout segmentedToggleParentLayout;

  /**
   * Only bind calls this, and only after every lookup has returned a view.
   */
  private ItemNotesStartingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addNoteActionTextView, @NonNull ConstraintLayout backgroundConstraintView,
      @NonNull ImageView backgroundShadowImageView, @NonNull LinearLayout bottomSheetContainer,
      @NonNull ImageView cancelImageView, @NonNull View dividerLine, @NonNull ImageView iconView,
      @NonNull TextView jobNotesTextView, @NonNull TextView moveNotesTextView,
      @NonNull ConstraintLayout notesBottomConstraintLayout,
      @NonNull LinearLayout notesBottomLinearLayout,
      @NonNull ConstraintLayout notesParentConstraintView,
      @NonNull ItemSegementedToggleConstraintLeftBinding notesSegmentedToggle,
      @NonNull TextView notesTitleTextView, @NonNull ConstraintLayout segmentedToggleParentLayout) {
    this.rootView = rootView;
    this.addNoteActionTextView = addNoteActionTextView;
    this.backgroundConstraintView = backgroundConstraintView;
    this.backgroundShadowImageView = backgroundShadowImageView;
    this.bottomSheetContainer = bottomSheetContainer;
    this.cancelImageView = cancelImageView;
    this.dividerLine = dividerLine;
    this.iconView = iconView;
    this.jobNotesTextView = jobNotesTextView;
    this.moveNotesTextView = moveNotesTextView;
    this.notesBottomConstraintLayout = notesBottomConstraintLayout;
    this.notesBottomLinearLayout = notesBottomLinearLayout;
    this.notesParentConstraintView = notesParentConstraintView;
    this.notesSegmentedToggle = notesSegmentedToggle;
    this.notesTitleTextView = notesTitleTextView;
    this.segmentedToggleParentLayout = segmentedToggleParentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotesStartingBinding inflate(@NonNull LayoutInflater inflater) {
    // Calling this with no parent leaves the root unattached and without a container's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotesStartingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the new root rather than the parent; the
    // parent still supplies layout params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.item_notes_starting, parent, false);
    // A request to attach with a null parent ends in a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotesStartingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    // The id is recorded before each search, so a break leaves id equal to the view that was
    // missing, and only the first gap in this order is reported. If, say, the first eight views
    // exist but moveNotesTextView does not, id ends at R.id.moveNotesTextView and the remaining
    // lookups are skipped.
    missingId: {
      id = R.id.addNoteActionTextView;
      // findChildViewById looks only below the root, never at the root itself, and returns null
      // for a missing id.
      TextView addNoteActionTextView = ViewBindings.findChildViewById(rootView, id);
      if (addNoteActionTextView == null) {
        break missingId;
      }

      id = R.id.backgroundConstraintView;
      ConstraintLayout backgroundConstraintView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundConstraintView == null) {
        break missingId;
      }

      id = R.id.backgroundShadowImageView;
      ImageView backgroundShadowImageView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundShadowImageView == null) {
        break missingId;
      }

      id = R.id.bottomSheetContainer;
      LinearLayout bottomSheetContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetContainer == null) {
        break missingId;
      }

      id = R.id.cancelImageView;
      ImageView cancelImageView = ViewBindings.findChildViewById(rootView, id);
      if (cancelImageView == null) {
        break missingId;
      }

      id = R.id.dividerLine;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.iconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.jobNotesTextView;
      TextView jobNotesTextView = ViewBindings.findChildViewById(rootView, id);
      if (jobNotesTextView == null) {
        break missingId;
      }

      id = R.id.moveNotesTextView;
      TextView moveNotesTextView = ViewBindings.findChildViewById(rootView, id);
      if (moveNotesTextView == null) {
        break missingId;
      }

      id = R.id.notesBottomConstraintLayout;
      ConstraintLayout notesBottomConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (notesBottomConstraintLayout == null) {
        break missingId;
      }

      id = R.id.notesBottomLinearLayout;
      LinearLayout notesBottomLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (notesBottomLinearLayout == null) {
        break missingId;
      }

      // The root is cast rather than looked up because it is this view; a root of any other class
      // fails here with ClassCastException.
      ConstraintLayout notesParentConstraintView = (ConstraintLayout) rootView;

      id = R.id.notesSegmentedToggle;
      View notesSegmentedToggle = ViewBindings.findChildViewById(rootView, id);
      if (notesSegmentedToggle == null) {
        break missingId;
      }
      // Builds the nested binding from the found sub-view; any exception it raises propagates out
      // of this bind.
      ItemSegementedToggleConstraintLeftBinding binding_notesSegmentedToggle = ItemSegementedToggleConstraintLeftBinding.bind(notesSegmentedToggle);

      id = R.id.notesTitleTextView;
      TextView notesTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (notesTitleTextView == null) {
        break missingId;
      }

      id = R.id.segmentedToggleParentLayout;
      ConstraintLayout segmentedToggleParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (segmentedToggleParentLayout == null) {
        break missingId;
      }

      // Runs only when nothing is missing; rootView and notesParentConstraintView end up as the
      // same object.
      return new ItemNotesStartingBinding((ConstraintLayout) rootView, addNoteActionTextView,
          backgroundConstraintView, backgroundShadowImageView, bottomSheetContainer, cancelImageView,
          dividerLine, iconView, jobNotesTextView, moveNotesTextView, notesBottomConstraintLayout,
          notesBottomLinearLayout, notesParentConstraintView, binding_notesSegmentedToggle,
          notesTitleTextView, segmentedToggleParentLayout);
    }
    // Reports the missing view by resource name rather than by number, and raises it as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
