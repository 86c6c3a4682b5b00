/*
 * Binds R.layout.fragment_notes_landing, whose CoordinatorLayout root holds two sub-layouts. Each
 * sub-layout is exposed as its own binding object, BottomSheetAddNotesBinding and
 * ItemNotesStartingBinding, rather than as a raw view. bind finds each sub-layout's root by id and
 * passes it to that type's bind, so callers reach inner views through these nested bindings.
 */
package com.tornera.tornera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornera.tornera.R;

public final class FragmentNotesLandingBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Holds what BottomSheetAddNotesBinding.bind returned for the view under R.id.notesBottomSheet,
   * not that view itself.
   */
  @NonNull
  public final BottomSheetAddNotesBinding notesBottomSheet;

  @NonNull
  public final ItemNotesStartingBinding notesParentConstraintView;

  private FragmentNotesLandingBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BottomSheetAddNotesBinding notesBottomSheet,
      @NonNull ItemNotesStartingBinding notesParentConstraintView) {
    this.rootView = rootView;
    this.notesBottomSheet = notesBottomSheet;
    this.notesParentConstraintView = notesParentConstraintView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotesLandingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotesLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_notes_landing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotesLandingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.notesBottomSheet;
      // Typed as plain View and not checked here; the view is only passed on to
      // BottomSheetAddNotesBinding.bind.
      View notesBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (notesBottomSheet == null) {
        break missingId;
      }
      // This nested bind runs before notesParentConstraintView is looked up, so it has already run
      // even if that second lookup then fails.
      BottomSheetAddNotesBinding binding_notesBottomSheet = BottomSheetAddNotesBinding.bind(notesBottomSheet);

      id = R.id.notesParentConstraintView;
      View notesParentConstraintView = ViewBindings.findChildViewById(rootView, id);
      if (notesParentConstraintView == null) {
        break missingId;
      }
      // Same pattern as above: the found view is wrapped by ItemNotesStartingBinding.bind, and
      // only the wrapper is stored.
      ItemNotesStartingBinding binding_notesParentConstraintView = ItemNotesStartingBinding.bind(notesParentConstraintView);

      // The root must be a CoordinatorLayout, or this cast throws ClassCastException after both
      // nested binds have run.
      return new FragmentNotesLandingBinding((CoordinatorLayout) rootView, binding_notesBottomSheet,
          binding_notesParentConstraintView);
    }
    // A missing include id reaches this path with id naming it, for example notesBottomSheet if
    // neither sub-layout is present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
