/*
 * Binds dialog_photo_viewer, a LinearLayout root with a cancel TextView and eight photo slots,
 * each wrapped in a nested ItemImageWithDeleteBinding. bind locates each slot's root view by id
 * and at once binds it through ItemImageWithDeleteBinding.bind, so a slot's inner views are
 * resolved before the next slot is looked up. The outer binding is built only after the cancel
 * view and all eight slots are found. The first missing id ends in a NullPointerException naming
 * it. Callers reach a slot's inner views through the matching field.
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

public final class DialogPhotoViewerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelTextView;

  /**
   * Slot fields hold nested bindings rather than views. They are declared in alphabetical name
   * order, not numeric slot order.
   */
  @NonNull
  public final ItemImageWithDeleteBinding photoLayoutEight;

  @NonNull
  public final ItemImageWithDeleteBinding photoLayoutFive;

  @NonNull
  public final ItemImageWithDeleteBinding photoLayoutFour;

  @NonNull
  public final ItemImageWithDeleteBinding photoLayoutOne;

  @NonNull
  public final ItemImageWithDeleteBinding photoLayoutSeven;

  @NonNull
  public final ItemImageWithDeleteBinding photoLayoutSix;

  @NonNull
  public final ItemImageWithDeleteBinding photoLayoutThree;

  @NonNull
  public final ItemImageWithDeleteBinding photoLayoutTwo;

  private DialogPhotoViewerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelTextView, @NonNull ItemImageWithDeleteBinding photoLayoutEight,
      @NonNull ItemImageWithDeleteBinding photoLayoutFive,
      @NonNull ItemImageWithDeleteBinding photoLayoutFour,
      @NonNull ItemImageWithDeleteBinding photoLayoutOne,
      @NonNull ItemImageWithDeleteBinding photoLayoutSeven,
      @NonNull ItemImageWithDeleteBinding photoLayoutSix,
      @NonNull ItemImageWithDeleteBinding photoLayoutThree,
      @NonNull ItemImageWithDeleteBinding photoLayoutTwo) {
    this.rootView = rootView;
    this.cancelTextView = cancelTextView;
    this.photoLayoutEight = photoLayoutEight;
    this.photoLayoutFive = photoLayoutFive;
    this.photoLayoutFour = photoLayoutFour;
    this.photoLayoutOne = photoLayoutOne;
    this.photoLayoutSeven = photoLayoutSeven;
    this.photoLayoutSix = photoLayoutSix;
    this.photoLayoutThree = photoLayoutThree;
    this.photoLayoutTwo = photoLayoutTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPhotoViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPhotoViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_photo_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPhotoViewerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in alphabetical order of names, not slot number. Example: with photoLayoutFour
    // and photoLayoutOne both missing, Eight and Five succeed, Four is checked next, and Four is
    // the id reported.
    missingId: {
      id = R.id.cancelTextView;
      TextView cancelTextView = ViewBindings.findChildViewById(rootView, id);
      if (cancelTextView == null) {
        break missingId;
      }

      id = R.id.photoLayoutEight;
      // Found as a plain View because only its id is checked here; the views inside it are
      // resolved by the nested bind that follows.
      View photoLayoutEight = ViewBindings.findChildViewById(rootView, id);
      if (photoLayoutEight == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates out of this method directly and skips the
      // missing-id message below. That message covers only the ids looked up in this method.
      ItemImageWithDeleteBinding viewBindingphotoLayoutEight = ItemImageWithDeleteBinding.bind(photoLayoutEight);

      id = R.id.photoLayoutFive;
      View photoLayoutFive = ViewBindings.findChildViewById(rootView, id);
      if (photoLayoutFive == null) {
        break missingId;
      }
      ItemImageWithDeleteBinding viewBindingphotoLayoutFive = ItemImageWithDeleteBinding.bind(photoLayoutFive);

      id = R.id.photoLayoutFour;
      View photoLayoutFour = ViewBindings.findChildViewById(rootView, id);
      if (photoLayoutFour == null) {
        break missingId;
      }
      ItemImageWithDeleteBinding viewBindingphotoLayoutFour = ItemImageWithDeleteBinding.bind(photoLayoutFour);

      id = R.id.photoLayoutOne;
      View photoLayoutOne = ViewBindings.findChildViewById(rootView, id);
      if (photoLayoutOne == null) {
        break missingId;
      }
      ItemImageWithDeleteBinding viewBindingphotoLayoutOne = ItemImageWithDeleteBinding.bind(photoLayoutOne);

      id = R.id.photoLayoutSeven;
      View photoLayoutSeven = ViewBindings.findChildViewById(rootView, id);
      if (photoLayoutSeven == null) {
        break missingId;
      }
      ItemImageWithDeleteBinding viewBindingphotoLayoutSeven = ItemImageWithDeleteBinding.bind(photoLayoutSeven);

      id = R.id.photoLayoutSix;
      View photoLayoutSix = ViewBindings.findChildViewById(rootView, id);
      if (photoLayoutSix == null) {
        break missingId;
      }
      ItemImageWithDeleteBinding viewBindingphotoLayoutSix = ItemImageWithDeleteBinding.bind(photoLayoutSix);

      id = R.id.photoLayoutThree;
      View photoLayoutThree = ViewBindings.findChildViewById(rootView, id);
      if (photoLayoutThree == null) {
        break missingId;
      }
      ItemImageWithDeleteBinding viewBindingphotoLayoutThree = ItemImageWithDeleteBinding.bind(photoLayoutThree);

      id = R.id.photoLayoutTwo;
      View photoLayoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (photoLayoutTwo == null) {
        break missingId;
      }
      ItemImageWithDeleteBinding viewBindingphotoLayoutTwo = ItemImageWithDeleteBinding.bind(photoLayoutTwo);

      // The argument order must match the constructor's parameter list exactly. All eight slots
      // share one type, so a swapped pair would still compile and put the wrong slot in a field.
      return new DialogPhotoViewerBinding((LinearLayout) rootView, cancelTextView,
          viewBindingphotoLayoutEight, viewBindingphotoLayoutFive, viewBindingphotoLayoutFour,
          viewBindingphotoLayoutOne, viewBindingphotoLayoutSeven, viewBindingphotoLayoutSix,
          viewBindingphotoLayoutThree, viewBindingphotoLayoutTwo);
    }
    // id still holds the slot or cancel id whose lookup broke out, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
