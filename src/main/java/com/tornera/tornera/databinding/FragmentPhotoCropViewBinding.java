/*
 * Gives typed access to the photo crop layout: a ConstraintLayout root containing a CropImageView,
 * cancel and done image buttons, and a LinearLayout. inflate produces the view tree and passes its
 * root to bind. bind looks up four children by id and uses the root itself as
 * fragmentPhotoCropView, so that field and getRoot return the same object. If any looked-up child
 * is absent, bind throws with that child's resource name.
 */
package com.tornera.tornera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornera.tornera.R;
import com.isseiaoki.simplecropview.CropImageView;

public final class FragmentPhotoCropViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton cancelImageButton;

  @NonNull
  public final CropImageView cropImageView;

  @NonNull
  public final ImageButton doneImageButton;

  /**
   * Refers to the same object as rootView. bind fills it by cast, not by lookup.
   */
  @NonNull
  public final ConstraintLayout fragmentPhotoCropView;

  /**
   * Found under the id root_layout, whose name differs from this field's name.
   */
  @NonNull
  public final LinearLayout rootLayout;

  private FragmentPhotoCropViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton cancelImageButton, @NonNull CropImageView cropImageView,
      @NonNull ImageButton doneImageButton, @NonNull ConstraintLayout fragmentPhotoCropView,
      @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.cancelImageButton = cancelImageButton;
    this.cropImageView = cropImageView;
    this.doneImageButton = doneImageButton;
    this.fragmentPhotoCropView = fragmentPhotoCropView;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhotoCropViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhotoCropViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the ConstraintLayout root, not parent, is what bind
    // receives.
    View root = inflater.inflate(R.layout.fragment_photo_crop_view, parent, false);
    // A true flag requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhotoCropViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Reassigning id before each search lets the throw report the view that failed. The checks run
    // in the order cancel, crop, done, root_layout.
    missingId: {
      id = R.id.cancelImageButton;
      ImageButton cancelImageButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelImageButton == null) {
        break missingId;
      }

      id = R.id.cropImageView;
      // CropImageView comes from the simplecropview library, and it is looked up the same way as
      // the platform widgets.
      CropImageView cropImageView = ViewBindings.findChildViewById(rootView, id);
      if (cropImageView == null) {
        break missingId;
      }

      id = R.id.doneImageButton;
      ImageButton doneImageButton = ViewBindings.findChildViewById(rootView, id);
      if (doneImageButton == null) {
        break missingId;
      }

      // The root is taken by cast without touching id, because findChildViewById does not match
      // rootView itself. The cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout fragmentPhotoCropView = (ConstraintLayout) rootView;

      // This lookup runs after the cast. If it fails, id is R.id.root_layout when the break
      // happens.
      id = R.id.root_layout;
      LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      // rootView and fragmentPhotoCropView are passed as the same object.
      return new FragmentPhotoCropViewBinding((ConstraintLayout) rootView, cancelImageButton,
          cropImageView, doneImageButton, fragmentPhotoCropView, rootLayout);
    }
    // Reached only through a break, with id naming the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
