/*
 * Wraps the item_context_image_large layout, a ConstraintLayout root with a single required
 * ImageView. bind exposes the root twice, as rootView and as backgroundConstraintView, and looks
 * up only the image. inflate builds the tree detached, optionally adds it to a parent, then calls
 * bind.
 */
package com.tornera.tornera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornera.tornera.R;

public final class ItemContextImageLargeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, so changes made through either field affect the same view.
   */
  @NonNull
  public final ConstraintLayout backgroundConstraintView;

  @NonNull
  public final ImageView largeIconImageView;

  private ItemContextImageLargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout backgroundConstraintView,
      @NonNull ImageView largeIconImageView) {
    this.rootView = rootView;
    this.backgroundConstraintView = backgroundConstraintView;
    this.largeIconImageView = largeIconImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContextImageLargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContextImageLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives this layout's root, which it also uses as the
    // background view.
    View root = inflater.inflate(R.layout.item_context_image_large, parent, false);
    // A null parent with attachToParent true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContextImageLargeBinding bind(@NonNull View rootView) {
    // The root layout itself serves as the background view.
    ConstraintLayout backgroundConstraintView = (ConstraintLayout) rootView;

    int id;
    // With only one lookup, reaching the error path always means largeIconImageView was not found
    // below the root.
    missingId: {
      id = R.id.largeIconImageView;
      ImageView largeIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (largeIconImageView == null) {
        break missingId;
      }

      return new ItemContextImageLargeBinding((ConstraintLayout) rootView,
          backgroundConstraintView, largeIconImageView);
    }
    // The message names the image ID, the only ID this method checks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
