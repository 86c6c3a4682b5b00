/*
 * Binds the item_notes_tile layout, whose LinearLayout root contains a title, notes text, a main
 * image, three further images split across nested rows, and an overlay text view. inflate builds
 * the tree, attaches it only on request, and passes the root to bind. bind resolves ten required
 * children in a fixed order and throws, naming the first one absent. The private constructor
 * stores them in final fields, so a binding can exist only when every view was found.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornera.tornera.R;

public final class ItemNotesTileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView additionalPhotosOverlayTextView;

  @NonNull
  public final LinearLayout additionalPhotosRow;

  @NonNull
  public final ImageView fourthImageView;

  @NonNull
  public final ImageView mainImageView;

  @NonNull
  public final TextView notesTextView;

  @NonNull
  public final ConstraintLayout photoConstraintLayout;

  @NonNull
  public final ImageView secondImageView;

  @NonNull
  public final LinearLayout secondRowPhotos;

  @NonNull
  public final ImageView thirdImageView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Private: it is reached only through bind, after all ten views have been found.
   */
  private ItemNotesTileBinding(@NonNull LinearLayout rootView,
      @NonNull TextView additionalPhotosOverlayTextView,
      @NonNull LinearLayout additionalPhotosRow, @NonNull ImageView fourthImageView,
      @NonNull ImageView mainImageView, @NonNull TextView notesTextView,
      @NonNull ConstraintLayout photoConstraintLayout, @NonNull ImageView secondImageView,
      @NonNull LinearLayout secondRowPhotos, @NonNull ImageView thirdImageView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.additionalPhotosOverlayTextView = additionalPhotosOverlayTextView;
    this.additionalPhotosRow = additionalPhotosRow;
    this.fourthImageView = fourthImageView;
    this.mainImageView = mainImageView;
    this.notesTextView = notesTextView;
    this.photoConstraintLayout = photoConstraintLayout;
    this.secondImageView = secondImageView;
    this.secondRowPhotos = secondRowPhotos;
    this.thirdImageView = thirdImageView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotesTileBinding inflate(@NonNull LayoutInflater inflater) {
    // Calling this with no parent gives the root no container layout params and leaves it
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotesTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned view is the new root and not the parent; the
    // parent, when given, only shapes layout params.
    View root = inflater.inflate(R.layout.item_notes_tile, parent, false);
    // Attaching requires a non-null parent; if parent is null, addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotesTileBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    // Storing each id before its search means a break leaves id naming the missing view. Lookups
    // stop at the first one absent: if mainImageView is missing, id stays R.id.mainImageView and
    // notesTextView onward are never checked.
    missingId: {
      id = R.id.additionalPhotosOverlayTextView;
      TextView additionalPhotosOverlayTextView = ViewBindings.findChildViewById(rootView, id);
      if (additionalPhotosOverlayTextView == null) {
        break missingId;
      }

      id = R.id.additionalPhotosRow;
      LinearLayout additionalPhotosRow = ViewBindings.findChildViewById(rootView, id);
      if (additionalPhotosRow == null) {
        break missingId;
      }

      id = R.id.fourthImageView;
      ImageView fourthImageView = ViewBindings.findChildViewById(rootView, id);
      if (fourthImageView == null) {
        break missingId;
      }

      id = R.id.mainImageView;
      ImageView mainImageView = ViewBindings.findChildViewById(rootView, id);
      if (mainImageView == null) {
        break missingId;
      }

      id = R.id.notesTextView;
      TextView notesTextView = ViewBindings.findChildViewById(rootView, id);
      if (notesTextView == null) {
        break missingId;
      }

      id = R.id.photoConstraintLayout;
      ConstraintLayout photoConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (photoConstraintLayout == null) {
        break missingId;
      }

      id = R.id.secondImageView;
      ImageView secondImageView = ViewBindings.findChildViewById(rootView, id);
      if (secondImageView == null) {
        break missingId;
      }

      id = R.id.secondRowPhotos;
      LinearLayout secondRowPhotos = ViewBindings.findChildViewById(rootView, id);
      if (secondRowPhotos == null) {
        break missingId;
      }

      id = R.id.thirdImageView;
      ImageView thirdImageView = ViewBindings.findChildViewById(rootView, id);
      if (thirdImageView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other view class throws ClassCastException even
      // though every child was found.
      return new ItemNotesTileBinding((LinearLayout) rootView, additionalPhotosOverlayTextView,
          additionalPhotosRow, fourthImageView, mainImageView, notesTextView, photoConstraintLayout,
          secondImageView, secondRowPhotos, thirdImageView, titleTextView);
    }
    // The numeric id is turned into its resource name so the NullPointerException message shows
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
