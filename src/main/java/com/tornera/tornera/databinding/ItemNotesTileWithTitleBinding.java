/*
 * Wraps the item_notes_tile_with_title layout's ConstraintLayout root without resolving any child
 * views, so getRoot is the only view this binding exposes.
 */
package com.tornera.tornera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tornera.tornera.R;

public final class ItemNotesTileWithTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemNotesTileWithTitleBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotesTileWithTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotesTileWithTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of inflate so that it returns the new root and not the parent.
    View root = inflater.inflate(R.layout.item_notes_tile_with_title, parent, false);
    if (attachToParent) {
      // Reached only when attaching is requested; a null parent then throws a NullPointerException
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotesTileWithTitleBinding bind(@NonNull View rootView) {
    // Since there are no children to look up, this explicit check is the only failure that reports
    // a null root, with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout throws ClassCastException here.
    return new ItemNotesTileWithTitleBinding((ConstraintLayout) rootView);
  }
}
