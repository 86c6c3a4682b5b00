/*
 * Binds item_photo_upload_actions: a LinearLayout root holding camera and photo-library containers
 * plus two instruction text views. Either inflate overload creates the tree and hands it to bind.
 * bind looks up all four children by id in a fixed order and fails on the first absent one with a
 * NullPointerException carrying its resource name. Every field it exposes is a child found by id;
 * the root is reached only through getRoot.
 */
package com.tornera.tornera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornera.tornera.R;

public final class ItemPhotoUploadActionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cameraLinearLayout;

  @NonNull
  public final LinearLayout photoLibraryLinearLayout;

  @NonNull
  public final TextView uploadPhotosInstructionsTextView;

  @NonNull
  public final TextView uploadPhotosSecondaryInstructionsTextView;

  private ItemPhotoUploadActionsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cameraLinearLayout, @NonNull LinearLayout photoLibraryLinearLayout,
      @NonNull TextView uploadPhotosInstructionsTextView,
      @NonNull TextView uploadPhotosSecondaryInstructionsTextView) {
    this.rootView = rootView;
    this.cameraLinearLayout = cameraLinearLayout;
    this.photoLibraryLinearLayout = photoLibraryLinearLayout;
    this.uploadPhotosInstructionsTextView = uploadPhotosInstructionsTextView;
    this.uploadPhotosSecondaryInstructionsTextView = uploadPhotosSecondaryInstructionsTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoUploadActionsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoUploadActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root, which bind needs to
    // cast to LinearLayout. Attaching, when asked, is done by addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_photo_upload_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoUploadActionsBinding bind(@NonNull View rootView) {
    // Breaks out to the error below as soon as a required view is missing.
    int id;
    // The order of lookups decides which id a failure reports: cameraLinearLayout, then
    // photoLibraryLinearLayout, then the two instruction text views.
    missingId: {
      id = R.id.cameraLinearLayout;
      LinearLayout cameraLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (cameraLinearLayout == null) {
        break missingId;
      }

      id = R.id.photoLibraryLinearLayout;
      LinearLayout photoLibraryLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (photoLibraryLinearLayout == null) {
        break missingId;
      }

      id = R.id.uploadPhotosInstructionsTextView;
      TextView uploadPhotosInstructionsTextView = ViewBindings.findChildViewById(rootView, id);
      if (uploadPhotosInstructionsTextView == null) {
        break missingId;
      }

      id = R.id.uploadPhotosSecondaryInstructionsTextView;
      TextView uploadPhotosSecondaryInstructionsTextView = ViewBindings.findChildViewById(rootView, id);
      if (uploadPhotosSecondaryInstructionsTextView == null) {
        break missingId;
      }

      // All four children are non-null here, so the only way left for this call to fail is the
      // cast of the root to LinearLayout.
      return new ItemPhotoUploadActionsBinding((LinearLayout) rootView, cameraLinearLayout,
          photoLibraryLinearLayout, uploadPhotosInstructionsTextView,
          uploadPhotosSecondaryInstructionsTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only when item_photo_upload_actions lacks one of these ids among the views under its
    // root.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
