/*
 * Wraps the item_cell_with_pink_checkbox layout with the same three children as the plain checkbox
 * cell: a checkbox, an inner LinearLayout and a text view. The two classes share view IDs, so code
 * written against one can read the same field names from the other. Both inflate overloads end in
 * bind, which validates every child before an instance exists.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornera.tornera.R;

public final class ItemCellWithPinkCheckboxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cellCheckbox;

  @NonNull
  public final LinearLayout cellWithCheckboxLinearLayout;

  @NonNull
  public final TextView cellWithCheckboxTextView;

  private ItemCellWithPinkCheckboxBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cellCheckbox, @NonNull LinearLayout cellWithCheckboxLinearLayout,
      @NonNull TextView cellWithCheckboxTextView) {
    this.rootView = rootView;
    this.cellCheckbox = cellCheckbox;
    this.cellWithCheckboxLinearLayout = cellWithCheckboxLinearLayout;
    this.cellWithCheckboxTextView = cellWithCheckboxTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCellWithPinkCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCellWithPinkCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the parent, when given, only supplies layout parameters for the
    // new root.
    View root = inflater.inflate(R.layout.item_cell_with_pink_checkbox, parent, false);
    // Callers asking to attach must pass a parent, since addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCellWithPinkCheckboxBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out at the first failed lookup skips the remaining ones, so only one missing view
    // is ever reported even when several are absent.
    missingId: {
      id = R.id.cellCheckbox;
      CheckBox cellCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (cellCheckbox == null) {
        break missingId;
      }

      id = R.id.cellWithCheckboxLinearLayout;
      LinearLayout cellWithCheckboxLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (cellWithCheckboxLinearLayout == null) {
        break missingId;
      }

      id = R.id.cellWithCheckboxTextView;
      TextView cellWithCheckboxTextView = ViewBindings.findChildViewById(rootView, id);
      if (cellWithCheckboxTextView == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the root must also be a LinearLayout for the
      // cast to pass.
      return new ItemCellWithPinkCheckboxBinding((LinearLayout) rootView, cellCheckbox,
          cellWithCheckboxLinearLayout, cellWithCheckboxTextView);
    }
    // id still holds the ID whose lookup returned null, and it is resolved to a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
