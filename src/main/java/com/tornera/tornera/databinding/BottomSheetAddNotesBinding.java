/*
 * Wraps the views of the add-notes bottom sheet layout in one object, so callers reach them
 * through typed final fields instead of repeated id lookups. Callers either call inflate, which
 * builds R.layout.bottom_sheet_add_notes and hands its root to bind, or call bind on a view tree
 * they already have. bind looks up each required child by id and runs the private constructor only
 * when every one is found. Otherwise it throws, so a binding object never holds a null field.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class BottomSheetAddNotesBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot. It must be a ConstraintLayout, because bind casts the
   * given root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout addNotesMainLinearLayout;

  @NonNull
  public final TextView addPhotoActionTextView;

  @NonNull
  public final TextView addPhotosHintTextView;

  @NonNull
  public final TextView additionalPhotosOverlayTextView;

  @NonNull
  public final LinearLayout additionalPhotosRow;

  @NonNull
  public final TextView backNoteActionTextView;

  /**
   * Not a child lookup: bind fills this with the root view itself, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout bottomSheetAddNotes;

  @NonNull
  public final TextView doneActionTextView;

  @NonNull
  public final ImageView fourthImageView;

  @NonNull
  public final ImageView mainImageView;

  @NonNull
  public final TextInputEditText noteTextInput;

  @NonNull
  public final TextInputLayout noteTextInputLayout;

  @NonNull
  public final ConstraintLayout photosConstraintLayout;

  @NonNull
  public final ImageView secondImageView;

  @NonNull
  public final LinearLayout secondRowPhotos;

  @NonNull
  public final ImageView thirdImageView;

  @NonNull
  public final TextInputEditText titleTextInput;

  @NonNull
  public final TextInputLayout titleTextInputLayout;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument. Each
   * field is assigned once here and never changes.
   */
  private BottomSheetAddNotesBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout addNotesMainLinearLayout, @NonNull TextView addPhotoActionTextView,
      @NonNull TextView addPhotosHintTextView, @NonNull TextView additionalPhotosOverlayTextView,
      @NonNull LinearLayout additionalPhotosRow, @NonNull TextView backNoteActionTextView,
      @NonNull ConstraintLayout bottomSheetAddNotes, @NonNull TextView doneActionTextView,
      @NonNull ImageView fourthImageView, @NonNull ImageView mainImageView,
      @NonNull TextInputEditText noteTextInput, @NonNull TextInputLayout noteTextInputLayout,
      @NonNull ConstraintLayout photosConstraintLayout, @NonNull ImageView secondImageView,
      @NonNull LinearLayout secondRowPhotos, @NonNull ImageView thirdImageView,
      @NonNull TextInputEditText titleTextInput, @NonNull TextInputLayout titleTextInputLayout) {
    this.rootView = rootView;
    this.addNotesMainLinearLayout = addNotesMainLinearLayout;
    this.addPhotoActionTextView = addPhotoActionTextView;
    this.addPhotosHintTextView = addPhotosHintTextView;
    this.additionalPhotosOverlayTextView = additionalPhotosOverlayTextView;
    this.additionalPhotosRow = additionalPhotosRow;
    this.backNoteActionTextView = backNoteActionTextView;
    this.bottomSheetAddNotes = bottomSheetAddNotes;
    this.doneActionTextView = doneActionTextView;
    this.fourthImageView = fourthImageView;
    this.mainImageView = mainImageView;
    this.noteTextInput = noteTextInput;
    this.noteTextInputLayout = noteTextInputLayout;
    this.photosConstraintLayout = photosConstraintLayout;
    this.secondImageView = secondImageView;
    this.secondRowPhotos = secondRowPhotos;
    this.thirdImageView = thirdImageView;
    this.titleTextInput = titleTextInput;
    this.titleTextInputLayout = titleTextInputLayout;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers can use layout-specific
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetAddNotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is then added with
   * parent.addView.
   */
  @NonNull
  public static BottomSheetAddNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Parent is still passed so the root gets layout
    // params from it. Attaching is done by the addView below, so the returned root is always the
    // inflated view and never the parent.
    View root = inflater.inflate(R.layout.bottom_sheet_add_notes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds a binding from an existing view tree. rootView must be a ConstraintLayout holding a
   * descendant with each required id, or the call throws.
   */
  @NonNull
  public static BottomSheetAddNotesBinding bind(@NonNull View rootView) {
    // Set before every lookup, so after a break out of the block it still names the view that was
    // not found.
    int id;
    // A failed lookup breaks out of this labelled block to the throw below, and only a run where
    // all lookups succeed reaches the return. For example, if only titleTextInputLayout is
    // missing, the last check breaks with id equal to R.id.titleTextInputLayout. If several views
    // are missing, only the first one checked is reported.
    missingId: {
      id = R.id.addNotesMainLinearLayout;
      LinearLayout addNotesMainLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (addNotesMainLinearLayout == null) {
        break missingId;
      }

      id = R.id.addPhotoActionTextView;
      TextView addPhotoActionTextView = ViewBindings.findChildViewById(rootView, id);
      if (addPhotoActionTextView == null) {
        break missingId;
      }

      id = R.id.addPhotosHintTextView;
      TextView addPhotosHintTextView = ViewBindings.findChildViewById(rootView, id);
      if (addPhotosHintTextView == null) {
        break missingId;
      }

      id = R.id.additionalPhotosOverlayTextView;
      TextView additionalPhotosOverlayTextView = ViewBindings.findChildViewById(rootView, id);
      if (additionalPhotosOverlayTextView == null) {
        break missingId;
      }

      id = R.id.additionalPhotosRow;
      LinearLayout additionalPhotosRow = ViewBindings.findChildViewById(rootView, id);
      if (additionalPhotosRow == null) {
        break missingId;
      }

      id = R.id.backNoteActionTextView;
      TextView backNoteActionTextView = ViewBindings.findChildViewById(rootView, id);
      if (backNoteActionTextView == null) {
        break missingId;
      }

      // The root's own view is not searched for among its children; rootView itself is reused
      // here. A root of another type makes this cast throw ClassCastException.
      ConstraintLayout bottomSheetAddNotes = (ConstraintLayout) rootView;

      id = R.id.doneActionTextView;
      TextView doneActionTextView = ViewBindings.findChildViewById(rootView, id);
      if (doneActionTextView == null) {
        break missingId;
      }

      id = R.id.fourthImageView;
      ImageView fourthImageView = ViewBindings.findChildViewById(rootView, id);
      if (fourthImageView == null) {
        break missingId;
      }

      id = R.id.mainImageView;
      ImageView mainImageView = ViewBindings.findChildViewById(rootView, id);
      if (mainImageView == null) {
        break missingId;
      }

      id = R.id.noteTextInput;
      TextInputEditText noteTextInput = ViewBindings.findChildViewById(rootView, id);
      if (noteTextInput == null) {
        break missingId;
      }

      id = R.id.noteTextInputLayout;
      TextInputLayout noteTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (noteTextInputLayout == null) {
        break missingId;
      }

      id = R.id.photosConstraintLayout;
      ConstraintLayout photosConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (photosConstraintLayout == null) {
        break missingId;
      }

      id = R.id.secondImageView;
      ImageView secondImageView = ViewBindings.findChildViewById(rootView, id);
      if (secondImageView == null) {
        break missingId;
      }

      id = R.id.secondRowPhotos;
      LinearLayout secondRowPhotos = ViewBindings.findChildViewById(rootView, id);
      if (secondRowPhotos == null) {
        break missingId;
      }

      id = R.id.thirdImageView;
      ImageView thirdImageView = ViewBindings.findChildViewById(rootView, id);
      if (thirdImageView == null) {
        break missingId;
      }

      id = R.id.titleTextInput;
      TextInputEditText titleTextInput = ViewBindings.findChildViewById(rootView, id);
      if (titleTextInput == null) {
        break missingId;
      }

      id = R.id.titleTextInputLayout;
      TextInputLayout titleTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleTextInputLayout == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed. rootView is cast again for the root
      // field, giving the same object as bottomSheetAddNotes.
      return new BottomSheetAddNotesBinding((ConstraintLayout) rootView, addNotesMainLinearLayout,
          addPhotoActionTextView, addPhotosHintTextView, additionalPhotosOverlayTextView,
          additionalPhotosRow, backNoteActionTextView, bottomSheetAddNotes, doneActionTextView,
          fourthImageView, mainImageView, noteTextInput, noteTextInputLayout, photosConstraintLayout,
          secondImageView, secondRowPhotos, thirdImageView, titleTextInput, titleTextInputLayout);
    }
    // Turns the numeric id into its package:id/entry name, so the message reads like Missing
    // required view with ID: <package>:id/titleTextInputLayout.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a layout that lacks a required view, instead of returning a binding with a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
