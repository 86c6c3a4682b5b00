/*
 * Binds the bottom_sheet_two_options layout, whose LinearLayout root holds a nested photo upload
 * actions block and a cancel text. inflate builds the view tree and hands it to bind, which looks
 * up both children and wraps the nested block in its own ItemPhotoUploadActionsBinding.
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

public final class BottomSheetTwoOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ItemPhotoUploadActionsBinding photoUploadActions;

  @NonNull
  public final TextView photoUploadCancel;

  private BottomSheetTwoOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull ItemPhotoUploadActionsBinding photoUploadActions,
      @NonNull TextView photoUploadCancel) {
    this.rootView = rootView;
    this.photoUploadActions = photoUploadActions;
    this.photoUploadCancel = photoUploadCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetTwoOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetTwoOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching only lets it supply layout params.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_two_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetTwoOptionsBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.photoUploadActions;
      View photoUploadActions = ViewBindings.findChildViewById(rootView, id);
      if (photoUploadActions == null) {
        break missingId;
      }
      // The nested bind runs its own checks. A missing view inside the included block throws from
      // there, naming that inner id, before photoUploadCancel is looked up.
      ItemPhotoUploadActionsBinding binding_photoUploadActions = ItemPhotoUploadActionsBinding.bind(photoUploadActions);

      id = R.id.photoUploadCancel;
      TextView photoUploadCancel = ViewBindings.findChildViewById(rootView, id);
      if (photoUploadCancel == null) {
        break missingId;
      }

      // The root cast to LinearLayout waits until here, so a root of another type fails only after
      // both lookups pass.
      return new BottomSheetTwoOptionsBinding((LinearLayout) rootView,
          binding_photoUploadActions, photoUploadCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
