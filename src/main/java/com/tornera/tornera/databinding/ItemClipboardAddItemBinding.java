/*
 * Wraps the item_clipboard_add_item layout, whose root is a ConstraintLayout holding an EditText
 * and an ImageView. inflate builds the tree and passes it to bind, which requires both children
 * and returns them with the root.
 */
package com.tornera.tornera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornera.tornera.R;

public final class ItemClipboardAddItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText clipboardAddItemEditText;

  @NonNull
  public final ImageView clipboardAddItemImageView;

  private ItemClipboardAddItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText clipboardAddItemEditText, @NonNull ImageView clipboardAddItemImageView) {
    this.rootView = rootView;
    this.clipboardAddItemEditText = clipboardAddItemEditText;
    this.clipboardAddItemImageView = clipboardAddItemImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClipboardAddItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClipboardAddItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is built detached even when a parent is given, so its own view, not the parent,
    // reaches bind.
    View root = inflater.inflate(R.layout.item_clipboard_add_item, parent, false);
    // Requesting attachment without a parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClipboardAddItemBinding bind(@NonNull View rootView) {
    int id;
    // The EditText is checked first, so when both children are absent the error names
    // clipboardAddItemEditText.
    missingId: {
      id = R.id.clipboardAddItemEditText;
      EditText clipboardAddItemEditText = ViewBindings.findChildViewById(rootView, id);
      if (clipboardAddItemEditText == null) {
        break missingId;
      }

      id = R.id.clipboardAddItemImageView;
      ImageView clipboardAddItemImageView = ViewBindings.findChildViewById(rootView, id);
      if (clipboardAddItemImageView == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout; a LinearLayout root here
      // would throw ClassCastException after both lookups succeed.
      return new ItemClipboardAddItemBinding((ConstraintLayout) rootView, clipboardAddItemEditText,
          clipboardAddItemImageView);
    }
    // The ID left in id is turned into its resource name so the message identifies the missing
    // child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
