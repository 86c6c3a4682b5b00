/*
 * Binds the item_recyclerview_with_empty_view layout, a LinearLayout root, to a RecyclerView, a
 * nested LinearLayout and two TextViews. The inflate overloads inflate the layout and hand the
 * root to bind. bind looks up the four children by ID in order and returns an instance only when
 * all of them exist, otherwise throwing with the first missing ID.
 */
package com.tornera.tornera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornera.tornera.R;

public final class ItemRecyclerviewWithEmptyViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addNotePromptTextView;

  @NonNull
  public final TextView addNoteTextView;

  @NonNull
  public final LinearLayout emptyViewAddNoteLinearLayout;

  @NonNull
  public final RecyclerView notesRecyclerView;

  private ItemRecyclerviewWithEmptyViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addNotePromptTextView, @NonNull TextView addNoteTextView,
      @NonNull LinearLayout emptyViewAddNoteLinearLayout,
      @NonNull RecyclerView notesRecyclerView) {
    this.rootView = rootView;
    this.addNotePromptTextView = addNotePromptTextView;
    this.addNoteTextView = addNoteTextView;
    this.emptyViewAddNoteLinearLayout = emptyViewAddNoteLinearLayout;
    this.notesRecyclerView = notesRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerviewWithEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no container LayoutParams and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerviewWithEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the inflated root rather than parent. A null
    // parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.item_recyclerview_with_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerviewWithEmptyViewBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // A null lookup breaks from here to the error path, leaving id at the ID just tried.
    missingId: {
      id = R.id.addNotePromptTextView;
      TextView addNotePromptTextView = ViewBindings.findChildViewById(rootView, id);
      if (addNotePromptTextView == null) {
        break missingId;
      }

      id = R.id.addNoteTextView;
      TextView addNoteTextView = ViewBindings.findChildViewById(rootView, id);
      if (addNoteTextView == null) {
        break missingId;
      }

      id = R.id.emptyViewAddNoteLinearLayout;
      LinearLayout emptyViewAddNoteLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewAddNoteLinearLayout == null) {
        break missingId;
      }

      id = R.id.notesRecyclerView;
      RecyclerView notesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (notesRecyclerView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemRecyclerviewWithEmptyViewBinding((LinearLayout) rootView, addNotePromptTextView,
          addNoteTextView, emptyViewAddNoteLinearLayout, notesRecyclerView);
    }
    // If notesRecyclerView alone is missing, the three earlier lookups pass and the message ends
    // with id/notesRecyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
