/*
 * Binds the item_pre_move_upload_photos layout, whose LinearLayoutCompat root holds a back button,
 * camera and photo-library rows, a ConstraintLayout navigation bar, a progress strip and two
 * instruction texts. inflate creates the view tree and passes its root to bind. bind checks the
 * seven ids in declaration order, leaving id on the first that is absent. It either returns a
 * binding with every field non-null or throws a NullPointerException naming that id. The
 * constructor is private, so no instance exists without a completed bind.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornera.tornera.R;

public final class ItemPreMoveUploadPhotosBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to this type.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout cameraLinearLayout;

  @NonNull
  public final LinearLayout photoLibraryLinearLayout;

  /**
   * Shares its id name with the navigation bar in the submit-photos layout; because each lookup is
   * scoped to its own root, the two stay separate.
   */
  @NonNull
  public final ConstraintLayout preMoveUploadPhotoFragmentNavigationBar;

  @NonNull
  public final LinearLayout truckProgressViewLinearLayout;

  @NonNull
  public final TextView uploadPhotosInstructionsTextView;

  @NonNull
  public final TextView uploadPhotosSecondaryInstructionsTextView;

  private ItemPreMoveUploadPhotosBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView backButton, @NonNull LinearLayout cameraLinearLayout,
      @NonNull LinearLayout photoLibraryLinearLayout,
      @NonNull ConstraintLayout preMoveUploadPhotoFragmentNavigationBar,
      @NonNull LinearLayout truckProgressViewLinearLayout,
      @NonNull TextView uploadPhotosInstructionsTextView,
      @NonNull TextView uploadPhotosSecondaryInstructionsTextView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.cameraLinearLayout = cameraLinearLayout;
    this.photoLibraryLinearLayout = photoLibraryLinearLayout;
    this.preMoveUploadPhotoFragmentNavigationBar = preMoveUploadPhotoFragmentNavigationBar;
    this.truckProgressViewLinearLayout = truckProgressViewLinearLayout;
    this.uploadPhotosInstructionsTextView = uploadPhotosInstructionsTextView;
    this.uploadPhotosSecondaryInstructionsTextView = uploadPhotosSecondaryInstructionsTextView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPreMoveUploadPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreMoveUploadPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return this layout's root; the attach step follows, so bind
    // always scans the item and not the parent.
    View root = inflater.inflate(R.layout.item_pre_move_upload_photos, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null for this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPreMoveUploadPhotosBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first one missing is reported by its id.
    int id;
    // For example, if backButton and cameraLinearLayout exist but photoLibraryLinearLayout does
    // not, the third check breaks out with id set to photoLibraryLinearLayout's id and the
    // remaining four views are never looked up.
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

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

      id = R.id.preMoveUploadPhotoFragmentNavigationBar;
      ConstraintLayout preMoveUploadPhotoFragmentNavigationBar = ViewBindings.findChildViewById(rootView, id);
      if (preMoveUploadPhotoFragmentNavigationBar == null) {
        break missingId;
      }

      id = R.id.truckProgressViewLinearLayout;
      LinearLayout truckProgressViewLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (truckProgressViewLinearLayout == null) {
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

      // A root that is not a LinearLayoutCompat throws ClassCastException here, after all lookups
      // have passed.
      return new ItemPreMoveUploadPhotosBinding((LinearLayoutCompat) rootView, backButton,
          cameraLinearLayout, photoLibraryLinearLayout, preMoveUploadPhotoFragmentNavigationBar,
          truckProgressViewLinearLayout, uploadPhotosInstructionsTextView,
          uploadPhotosSecondaryInstructionsTextView);
    }
    // getResourceName maps the leftover id to its full name, so the message identifies the missing
    // view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
