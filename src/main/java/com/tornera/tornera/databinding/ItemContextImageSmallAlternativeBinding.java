/*
 * Wraps the item_context_image_small_alternative layout with the same fields as the large variant:
 * the ConstraintLayout root, exposed also as backgroundConstraintView, and one ImageView under the
 * same largeIconImageView ID. Because the IDs and field names match, callers can treat either
 * binding's fields alike. inflate creates the tree and bind validates the single required child.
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

public final class ItemContextImageSmallAlternativeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout backgroundConstraintView;

  @NonNull
  public final ImageView largeIconImageView;

  private ItemContextImageSmallAlternativeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout backgroundConstraintView,
      @NonNull ImageView largeIconImageView) {
    this.rootView = rootView;
    // Stores the root again under this name; this field and rootView always refer to the same
    // ConstraintLayout.
    this.backgroundConstraintView = backgroundConstraintView;
    this.largeIconImageView = largeIconImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContextImageSmallAlternativeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContextImageSmallAlternativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is never attached here, so the root, not the parent, is what bind inspects.
    View root = inflater.inflate(R.layout.item_context_image_small_alternative, parent, false);
    // addView on a null parent throws, so attaching needs a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContextImageSmallAlternativeBinding bind(@NonNull View rootView) {
    // The root layout itself serves as the background view.
    ConstraintLayout backgroundConstraintView = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.largeIconImageView;
      // findChildViewById searches below the root, so an image ID placed on the root view itself
      // would not be found.
      ImageView largeIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (largeIconImageView == null) {
        break missingId;
      }

      return new ItemContextImageSmallAlternativeBinding((ConstraintLayout) rootView,
          backgroundConstraintView, largeIconImageView);
    }
    // Only largeIconImageView can be missing at this point, and its resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
