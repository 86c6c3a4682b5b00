/*
 * Binds the item_image_with_delete layout, giving typed access to its main image view and its
 * delete image view under a ConstraintLayout root. Each inflate overload creates the layout and
 * hands the root to bind, which is also usable on its own with a root that already exists. bind
 * searches for deleteImageView first and primaryImageView second; whichever is found null first
 * ends the search, and its id is turned into a resource name for the exception message.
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

public final class ItemImageWithDeleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView deleteImageView;

  @NonNull
  public final ImageView primaryImageView;

  private ItemImageWithDeleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView deleteImageView, @NonNull ImageView primaryImageView) {
    this.rootView = rootView;
    this.deleteImageView = deleteImageView;
    this.primaryImageView = primaryImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageWithDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageWithDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_image_with_delete, parent, false);
    // addView runs after inflation finishes, so the view is bound the same way whether or not it
    // was attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageWithDeleteBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.deleteImageView;
      ImageView deleteImageView = ViewBindings.findChildViewById(rootView, id);
      if (deleteImageView == null) {
        break missingId;
      }

      id = R.id.primaryImageView;
      ImageView primaryImageView = ViewBindings.findChildViewById(rootView, id);
      if (primaryImageView == null) {
        break missingId;
      }

      // Both children were checked non-null above, matching the @NonNull contracts on the fields.
      return new ItemImageWithDeleteBinding((ConstraintLayout) rootView, deleteImageView,
          primaryImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
