/*
 * Binds the item_pre_move_submit_photos layout: a LinearLayoutCompat root holding a back button,
 * delete text, a ConstraintLayout navigation bar, a primary button, a progress strip, a truck
 * image and instruction text. inflate creates the view tree and passes its root to bind. bind
 * looks up all seven children under that root and only then calls the private constructor, so a
 * returned binding has every field set. If any id is absent, bind throws a NullPointerException
 * naming that id and no binding is produced.
 */
package com.tornera.tornera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class ItemPreMoveSubmitPhotosBinding implements ViewBinding {
  /**
   * Held as LinearLayoutCompat, matching the cast in bind and the return type of getRoot.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView deleteTextView;

  @NonNull
  public final ConstraintLayout preMoveUploadPhotoFragmentNavigationBar;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final LinearLayout progressViewLinearLayout;

  @NonNull
  public final ImageView truckImageView;

  @NonNull
  public final TextView uploadPhotosInstructionsTextView;

  /**
   * Only bind calls this, after each argument has passed its null check.
   */
  private ItemPreMoveSubmitPhotosBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView backButton, @NonNull TextView deleteTextView,
      @NonNull ConstraintLayout preMoveUploadPhotoFragmentNavigationBar,
      @NonNull Button primaryButton, @NonNull LinearLayout progressViewLinearLayout,
      @NonNull ImageView truckImageView, @NonNull TextView uploadPhotosInstructionsTextView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.deleteTextView = deleteTextView;
    this.preMoveUploadPhotoFragmentNavigationBar = preMoveUploadPhotoFragmentNavigationBar;
    this.primaryButton = primaryButton;
    this.progressViewLinearLayout = progressViewLinearLayout;
    this.truckImageView = truckImageView;
    this.uploadPhotosInstructionsTextView = uploadPhotosInstructionsTextView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPreMoveSubmitPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form; the result is unattached and its root carries no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreMoveSubmitPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the inflater returns the layout's root rather
    // than the parent, and bind searches the right tree.
    View root = inflater.inflate(R.layout.item_pre_move_submit_photos, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here on the addView call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPreMoveSubmitPhotosBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first one missing is reported by its id.
    int id;
    // Lookup order decides which id is reported: if both deleteTextView and primaryButton are
    // missing, deleteTextView is named because its check runs first.
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.deleteTextView;
      TextView deleteTextView = ViewBindings.findChildViewById(rootView, id);
      if (deleteTextView == null) {
        break missingId;
      }

      id = R.id.preMoveUploadPhotoFragmentNavigationBar;
      ConstraintLayout preMoveUploadPhotoFragmentNavigationBar = ViewBindings.findChildViewById(rootView, id);
      if (preMoveUploadPhotoFragmentNavigationBar == null) {
        break missingId;
      }

      id = R.id.primaryButton;
      Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.progressViewLinearLayout;
      LinearLayout progressViewLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressViewLinearLayout == null) {
        break missingId;
      }

      id = R.id.truckImageView;
      ImageView truckImageView = ViewBindings.findChildViewById(rootView, id);
      if (truckImageView == null) {
        break missingId;
      }

      id = R.id.uploadPhotosInstructionsTextView;
      TextView uploadPhotosInstructionsTextView = ViewBindings.findChildViewById(rootView, id);
      if (uploadPhotosInstructionsTextView == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a LinearLayoutCompat.
      return new ItemPreMoveSubmitPhotosBinding((LinearLayoutCompat) rootView, backButton,
          deleteTextView, preMoveUploadPhotoFragmentNavigationBar, primaryButton,
          progressViewLinearLayout, truckImageView, uploadPhotosInstructionsTextView);
    }
    // id holds the last id tried, which is the one that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
