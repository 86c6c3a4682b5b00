/*
 * Binds the item_photo_tile layout, exposing its delete text view and uploaded-photo image view
 * under a LinearLayout root. inflate builds the tree and calls bind. bind looks up both children
 * in turn and either returns the binding or throws with the resource name of the first missing id.
 */
package com.tornera.tornera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornera.tornera.R;

public final class ItemPhotoTileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deletePhotoTextView;

  @NonNull
  public final ImageView uploadedPhotoImageView;

  private ItemPhotoTileBinding(@NonNull LinearLayout rootView,
      @NonNull TextView deletePhotoTextView, @NonNull ImageView uploadedPhotoImageView) {
    this.rootView = rootView;
    this.deletePhotoTextView = deletePhotoTextView;
    this.uploadedPhotoImageView = uploadedPhotoImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoTileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the tile root itself is returned and can be cast in
    // bind; it is added to parent only when asked. In that case parent must be non-null.
    View root = inflater.inflate(R.layout.item_photo_tile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoTileBinding bind(@NonNull View rootView) {
    // Breaks out to the error below as soon as a required view is missing.
    int id;
    // deletePhotoTextView is checked first, so if both children are absent the error names
    // deletePhotoTextView.
    missingId: {
      id = R.id.deletePhotoTextView;
      TextView deletePhotoTextView = ViewBindings.findChildViewById(rootView, id);
      if (deletePhotoTextView == null) {
        break missingId;
      }

      id = R.id.uploadedPhotoImageView;
      ImageView uploadedPhotoImageView = ViewBindings.findChildViewById(rootView, id);
      if (uploadedPhotoImageView == null) {
        break missingId;
      }

      // The root is cast here, after the lookups, so a root that is not a LinearLayout passes both
      // checks and then throws ClassCastException.
      return new ItemPhotoTileBinding((LinearLayout) rootView, deletePhotoTextView,
          uploadedPhotoImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the missing view's full resource name, so the failing id can be read
    // from the stack trace.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
