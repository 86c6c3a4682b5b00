/*
 * Wraps the item_cell_with_checkbox_and_count layout and exposes typed references to its checkbox,
 * its two text views and its inner ConstraintLayout. Callers either use an inflate overload, which
 * builds the view tree and then calls bind, or pass an already built root straight to bind. bind
 * looks up each required child once and throws if one is absent, so every field of a returned
 * instance is non-null.
 */
package com.tornera.tornera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornera.tornera.R;

public final class ItemCellWithCheckboxAndCountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cellCheckbox;

  @NonNull
  public final TextView cellWithCheckboxCountTextView;

  @NonNull
  public final ConstraintLayout cellWithCheckboxLinearLayout;

  @NonNull
  public final TextView cellWithCheckboxTextView;

  private ItemCellWithCheckboxAndCountBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cellCheckbox, @NonNull TextView cellWithCheckboxCountTextView,
      @NonNull ConstraintLayout cellWithCheckboxLinearLayout,
      @NonNull TextView cellWithCheckboxTextView) {
    this.rootView = rootView;
    this.cellCheckbox = cellCheckbox;
    this.cellWithCheckboxCountTextView = cellWithCheckboxCountTextView;
    this.cellWithCheckboxLinearLayout = cellWithCheckboxLinearLayout;
    this.cellWithCheckboxTextView = cellWithCheckboxTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCellWithCheckboxAndCountBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach builds the row detached, with no layout parameters taken from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCellWithCheckboxAndCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attaching is done by hand below, so bind receives the
    // row's own root rather than the parent that LayoutInflater returns when it attaches.
    View root = inflater.inflate(R.layout.item_cell_with_checkbox_and_count, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCellWithCheckboxAndCountBinding bind(@NonNull View rootView) {
    int id;
    // Each check stores its ID in id before searching, so breaking out leaves id naming the first
    // view not found; if the checkbox is found but the count text view is not, id holds
    // R.id.cellWithCheckboxCountTextView.
    missingId: {
      id = R.id.cellCheckbox;
      CheckBox cellCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (cellCheckbox == null) {
        break missingId;
      }

      id = R.id.cellWithCheckboxCountTextView;
      TextView cellWithCheckboxCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (cellWithCheckboxCountTextView == null) {
        break missingId;
      }

      id = R.id.cellWithCheckboxLinearLayout;
      ConstraintLayout cellWithCheckboxLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (cellWithCheckboxLinearLayout == null) {
        break missingId;
      }

      id = R.id.cellWithCheckboxTextView;
      TextView cellWithCheckboxTextView = ViewBindings.findChildViewById(rootView, id);
      if (cellWithCheckboxTextView == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root that is not a LinearLayout
      // fails here with a ClassCastException.
      return new ItemCellWithCheckboxAndCountBinding((LinearLayout) rootView, cellCheckbox,
          cellWithCheckboxCountTextView, cellWithCheckboxLinearLayout, cellWithCheckboxTextView);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
