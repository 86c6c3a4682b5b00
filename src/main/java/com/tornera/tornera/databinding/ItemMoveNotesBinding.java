/*
 * Binds the item_move_notes layout, a NestedScrollView root holding four title and notes text
 * pairs (customer, hq, inventory, property), to typed references. inflate builds the tree and
 * hands the root to bind. bind resolves all eight text views by id, then casts the root and calls
 * the private constructor. The binding stores only these final references and sets no text.
 */
package com.tornera.tornera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornera.tornera.R;

public final class ItemMoveNotesBinding implements ViewBinding {
  /**
   * Scrollable root returned by getRoot; bind casts the supplied view to NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView customerNotes;

  @NonNull
  public final TextView customerTitle;

  @NonNull
  public final TextView hqNotes;

  @NonNull
  public final TextView hqTitle;

  @NonNull
  public final TextView inventoryNotes;

  /**
   * The lowercase t matches the layout id, which bind looks up as R.id.inventorytitle; renaming
   * either side alone breaks the lookup.
   */
  @NonNull
  public final TextView inventorytitle;

  @NonNull
  public final TextView propertyNotes;

  @NonNull
  public final TextView propertyTitle;

  private ItemMoveNotesBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView customerNotes, @NonNull TextView customerTitle,
      @NonNull TextView hqNotes, @NonNull TextView hqTitle, @NonNull TextView inventoryNotes,
      @NonNull TextView inventorytitle, @NonNull TextView propertyNotes,
      @NonNull TextView propertyTitle) {
    this.rootView = rootView;
    this.customerNotes = customerNotes;
    this.customerTitle = customerTitle;
    this.hqNotes = hqNotes;
    this.hqTitle = hqTitle;
    this.inventoryNotes = inventoryNotes;
    this.inventorytitle = inventorytitle;
    this.propertyNotes = propertyNotes;
    this.propertyTitle = propertyTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoveNotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoveNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching; when attachToParent is true, parent must be
    // non-null for the addView call.
    View root = inflater.inflate(R.layout.item_move_notes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoveNotesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each pair is checked notes first, then title, because lookups follow field-name order: if
      // customerTitle and hqNotes are both missing, the error names customerTitle.
      id = R.id.customerNotes;
      TextView customerNotes = ViewBindings.findChildViewById(rootView, id);
      if (customerNotes == null) {
        break missingId;
      }

      id = R.id.customerTitle;
      TextView customerTitle = ViewBindings.findChildViewById(rootView, id);
      if (customerTitle == null) {
        break missingId;
      }

      id = R.id.hqNotes;
      TextView hqNotes = ViewBindings.findChildViewById(rootView, id);
      if (hqNotes == null) {
        break missingId;
      }

      id = R.id.hqTitle;
      TextView hqTitle = ViewBindings.findChildViewById(rootView, id);
      if (hqTitle == null) {
        break missingId;
      }

      id = R.id.inventoryNotes;
      TextView inventoryNotes = ViewBindings.findChildViewById(rootView, id);
      if (inventoryNotes == null) {
        break missingId;
      }

      id = R.id.inventorytitle;
      TextView inventorytitle = ViewBindings.findChildViewById(rootView, id);
      if (inventorytitle == null) {
        break missingId;
      }

      id = R.id.propertyNotes;
      TextView propertyNotes = ViewBindings.findChildViewById(rootView, id);
      if (propertyNotes == null) {
        break missingId;
      }

      id = R.id.propertyTitle;
      TextView propertyTitle = ViewBindings.findChildViewById(rootView, id);
      if (propertyTitle == null) {
        break missingId;
      }

      // The NestedScrollView cast is reached only after all eight lookups succeed, so a wrong root
      // type throws ClassCastException, not the missing-view error.
      return new ItemMoveNotesBinding((NestedScrollView) rootView, customerNotes, customerTitle,
          hqNotes, hqTitle, inventoryNotes, inventorytitle, propertyNotes, propertyTitle);
    }
    // id still holds the lookup that failed, so the message gives that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
