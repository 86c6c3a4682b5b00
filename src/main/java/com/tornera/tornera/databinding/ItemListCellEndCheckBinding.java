/*
 * Binds the two views of the item_list_cell_end_check layout, an image and a text view, under a
 * ConstraintLayout root. inflate creates the layout and calls bind. bind looks up the image first,
 * then the text, and throws a NullPointerException naming whichever one is absent first.
 */
package com.tornera.tornera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornera.tornera.R;

/**
 * With only two required views, bind's checks fail on at most one of them, the image ID taking
 * precedence.
 */
public final class ItemListCellEndCheckBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView checkImageView;

  @NonNull
  public final TextView checkItemTextview;

  private ItemListCellEndCheckBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView checkImageView, @NonNull TextView checkItemTextview) {
    this.rootView = rootView;
    this.checkImageView = checkImageView;
    this.checkItemTextview = checkItemTextview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListCellEndCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut without a parent, so the caller must add the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListCellEndCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false still gives the root layout params from parent.
    View root = inflater.inflate(R.layout.item_list_cell_end_check, parent, false);
    if (attachToParent) {
      // Added before bind, so the root remains in parent if bind throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListCellEndCheckBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its ID to report it.
    int id;
    // A break leaves id set to the missing ID for the error path; the return is the only normal
    // exit from the block.
    missingId: {
      id = R.id.checkImageView;
      ImageView checkImageView = ViewBindings.findChildViewById(rootView, id);
      if (checkImageView == null) {
        break missingId;
      }

      id = R.id.checkItemTextview;
      TextView checkItemTextview = ViewBindings.findChildViewById(rootView, id);
      if (checkItemTextview == null) {
        break missingId;
      }

      // Casts the root only after both lookups succeed.
      return new ItemListCellEndCheckBinding((ConstraintLayout) rootView, checkImageView,
          checkItemTextview);
    }
    // The message carries the full resource name of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
