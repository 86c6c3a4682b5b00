/*
 * Wraps the item_context_image_small_with_big_top_alternative layout, the third context-image
 * variant with identical fields: the ConstraintLayout root, the same object again as
 * backgroundConstraintView, and the ImageView with ID largeIconImageView. inflate builds the tree
 * and calls bind, which casts the root and checks the single image. The shared field names let
 * code read the image and background the same way whichever of the three layouts was inflated.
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

public final class ItemContextImageSmallWithBigTopAlternativeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout backgroundConstraintView;

  @NonNull
  public final ImageView largeIconImageView;

  private ItemContextImageSmallWithBigTopAlternativeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout backgroundConstraintView,
      @NonNull ImageView largeIconImageView) {
    this.rootView = rootView;
    // Set from the same object as rootView, so this field and rootView always point to one view.
    this.backgroundConstraintView = backgroundConstraintView;
    this.largeIconImageView = largeIconImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContextImageSmallWithBigTopAlternativeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContextImageSmallWithBigTopAlternativeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind gets this layout's root; the parent, if any, supplies
    // layout parameters only.
    View root = inflater.inflate(R.layout.item_context_image_small_with_big_top_alternative,
                                 parent, false);
    // Attaching by hand requires a non-null parent, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContextImageSmallWithBigTopAlternativeBinding bind(@NonNull View rootView) {
    // The root layout itself serves as the background view.
    ConstraintLayout backgroundConstraintView = (ConstraintLayout) rootView;

    int id;
    missingId: {
      // The image must be a descendant of the root; the root itself is not matched by this search.
      id = R.id.largeIconImageView;
      ImageView largeIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (largeIconImageView == null) {
        break missingId;
      }

      // Reached only when the image was found; the root is cast a second time, to the same type as
      // above.
      return new ItemContextImageSmallWithBigTopAlternativeBinding((ConstraintLayout) rootView,
          backgroundConstraintView, largeIconImageView);
    }
    // id can only be the image's ID here, so the message always names largeIconImageView when this
    // throws.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
