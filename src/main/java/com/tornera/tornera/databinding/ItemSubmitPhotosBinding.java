/*
 * Holds typed references to the views of the item_submit_photos layout, including four photo tiles
 * that are each wrapped in their own ItemPhotoTileBinding, so callers reach a tile's inner views
 * through its nested binding. inflate builds the layout and hands its root to bind. bind looks up
 * the twelve required child ids in a fixed order and binds each tile as soon as it is found. The
 * call either returns a binding with every field set or throws a NullPointerException naming the
 * first id absent from the layout; the root itself must be a LinearLayout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornera.tornera.R;

public final class ItemSubmitPhotosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addPhotoTile;

  @NonNull
  public final ImageView backButton;

  /**
   * Built by passing the view found under the id photoAddedFour to ItemPhotoTileBinding.bind, so
   * this field holds a nested binding rather than the view itself.
   */
  @NonNull
  public final ItemPhotoTileBinding photoAddedFour;

  @NonNull
  public final ItemPhotoTileBinding photoAddedOne;

  @NonNull
  public final ItemPhotoTileBinding photoAddedThree;

  @NonNull
  public final ItemPhotoTileBinding photoAddedTwo;

  @NonNull
  public final ConstraintLayout preMoveUploadPhotoFragmentNavigationBar;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final LinearLayout progressViewLinearLayoutThreeDots;

  @NonNull
  public final LinearLayout progressViewLinearLayoutTwoDots;

  @NonNull
  public final TextView uploadPhotosInstructionsTextView;

  @NonNull
  public final NestedScrollView uploadedPhotosNestedScrollView;

  /**
   * Private: only bind calls it, after every lookup has succeeded, so each public field is
   * non-null for the life of the binding.
   */
  private ItemSubmitPhotosBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addPhotoTile, @NonNull ImageView backButton,
      @NonNull ItemPhotoTileBinding photoAddedFour, @NonNull ItemPhotoTileBinding photoAddedOne,
      @NonNull ItemPhotoTileBinding photoAddedThree, @NonNull ItemPhotoTileBinding photoAddedTwo,
      @NonNull ConstraintLayout preMoveUploadPhotoFragmentNavigationBar,
      @NonNull Button primaryButton, @NonNull LinearLayout progressViewLinearLayoutThreeDots,
      @NonNull LinearLayout progressViewLinearLayoutTwoDots,
      @NonNull TextView uploadPhotosInstructionsTextView,
      @NonNull NestedScrollView uploadedPhotosNestedScrollView) {
    this.rootView = rootView;
    this.addPhotoTile = addPhotoTile;
    this.backButton = backButton;
    this.photoAddedFour = photoAddedFour;
    this.photoAddedOne = photoAddedOne;
    this.photoAddedThree = photoAddedThree;
    this.photoAddedTwo = photoAddedTwo;
    this.preMoveUploadPhotoFragmentNavigationBar = preMoveUploadPhotoFragmentNavigationBar;
    this.primaryButton = primaryButton;
    this.progressViewLinearLayoutThreeDots = progressViewLinearLayoutThreeDots;
    this.progressViewLinearLayoutTwoDots = progressViewLinearLayoutTwoDots;
    this.uploadPhotosInstructionsTextView = uploadPhotosInstructionsTextView;
    this.uploadedPhotosNestedScrollView = uploadedPhotosNestedScrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubmitPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root is not attached and its root layout
    // params have no container to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubmitPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here and attaching is done by addView below, so parent must
    // be non-null whenever attachToParent is true, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_submit_photos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubmitPhotosBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in a fixed order, and when several ids are missing only the first in that order
    // is reported. For example, if both backButton and primaryButton are absent, the exception
    // names backButton.
    missingId: {
      id = R.id.addPhotoTile;
      LinearLayout addPhotoTile = ViewBindings.findChildViewById(rootView, id);
      if (addPhotoTile == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.photoAddedFour;
      // Looked up as a plain View; typed access to the tile's contents comes from the nested
      // binding built next.
      View photoAddedFour = ViewBindings.findChildViewById(rootView, id);
      if (photoAddedFour == null) {
        break missingId;
      }
      // Bound at once, before the remaining ids are checked. If a later lookup fails, this nested
      // binding is dropped with everything else, and the exception names only the missing id.
      ItemPhotoTileBinding binding_photoAddedFour = ItemPhotoTileBinding.bind(photoAddedFour);

      // The tiles are resolved in the order four, one, three, two, which decides which tile is
      // reported when more than one is missing.
      id = R.id.photoAddedOne;
      View photoAddedOne = ViewBindings.findChildViewById(rootView, id);
      if (photoAddedOne == null) {
        break missingId;
      }
      ItemPhotoTileBinding binding_photoAddedOne = ItemPhotoTileBinding.bind(photoAddedOne);

      id = R.id.photoAddedThree;
      View photoAddedThree = ViewBindings.findChildViewById(rootView, id);
      if (photoAddedThree == null) {
        break missingId;
      }
      ItemPhotoTileBinding binding_photoAddedThree = ItemPhotoTileBinding.bind(photoAddedThree);

      id = R.id.photoAddedTwo;
      View photoAddedTwo = ViewBindings.findChildViewById(rootView, id);
      if (photoAddedTwo == null) {
        break missingId;
      }
      ItemPhotoTileBinding binding_photoAddedTwo = ItemPhotoTileBinding.bind(photoAddedTwo);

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

      id = R.id.progressViewLinearLayoutThreeDots;
      LinearLayout progressViewLinearLayoutThreeDots = ViewBindings.findChildViewById(rootView, id);
      if (progressViewLinearLayoutThreeDots == null) {
        break missingId;
      }

      id = R.id.progressViewLinearLayoutTwoDots;
      LinearLayout progressViewLinearLayoutTwoDots = ViewBindings.findChildViewById(rootView, id);
      if (progressViewLinearLayoutTwoDots == null) {
        break missingId;
      }

      id = R.id.uploadPhotosInstructionsTextView;
      TextView uploadPhotosInstructionsTextView = ViewBindings.findChildViewById(rootView, id);
      if (uploadPhotosInstructionsTextView == null) {
        break missingId;
      }

      id = R.id.uploadedPhotosNestedScrollView;
      NestedScrollView uploadedPhotosNestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (uploadedPhotosNestedScrollView == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new ItemSubmitPhotosBinding((LinearLayout) rootView, addPhotoTile, backButton,
          binding_photoAddedFour, binding_photoAddedOne, binding_photoAddedThree,
          binding_photoAddedTwo, preMoveUploadPhotoFragmentNavigationBar, primaryButton,
          progressViewLinearLayoutThreeDots, progressViewLinearLayoutTwoDots,
          uploadPhotosInstructionsTextView, uploadedPhotosNestedScrollView);
    }
    // Reached only through a break, so id holds the resource id whose lookup returned null;
    // getResourceName turns it into its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
