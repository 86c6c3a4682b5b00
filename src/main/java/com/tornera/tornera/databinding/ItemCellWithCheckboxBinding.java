/*
 * Wraps the item_cell_with_checkbox layout and exposes its checkbox, its text view and an inner
 * LinearLayout. This is the count variant's shape without the count text view, and here the inner
 * container is typed as a LinearLayout, not a ConstraintLayout. inflate builds the tree and hands
 * it to bind, and bind either returns a fully populated instance or throws naming the first
 * missing child.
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

public final class ItemCellWithCheckboxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cellCheckbox;

  @NonNull
  public final LinearLayout cellWithCheckboxLinearLayout;

  @NonNull
  public final TextView cellWithCheckboxTextView;

  private ItemCellWithCheckboxBinding(@NonNull LinearLayout rootView,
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
  public static ItemCellWithCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCellWithCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding by hand keeps the row's own root as the value passed to bind.
    View root = inflater.inflate(R.layout.item_cell_with_checkbox, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCellWithCheckboxBinding bind(@NonNull View rootView) {
    int id;
    // The three lookups run in field order and stop at the first miss, leaving that miss's ID in
    // id.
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

      // The LinearLayout cast of the root throws ClassCastException if the layout's top view is of
      // another type.
      return new ItemCellWithCheckboxBinding((LinearLayout) rootView, cellCheckbox,
          cellWithCheckboxLinearLayout, cellWithCheckboxTextView);
    }
    // The message ends with the resource name of the missing ID, such as an entry under id/.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
