/*
 * Gives typed access to the bottom_qr_code_dialog layout, whose root is a ConstraintLayout,
 * through six final, non-null view fields. Both inflate overloads end in bind, which looks up
 * bodyTextView through topNavigationConstraintLayout in that order and throws a
 * NullPointerException naming the first id it cannot find, so no instance exists with a view
 * missing.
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

public final class BottomQrCodeDialogBinding implements ViewBinding {
  /**
   * A ConstraintLayout here, so getRoot returns that type and bind requires the root it is given
   * to be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bodyTextView;

  @NonNull
  public final LinearLayout bottomSheetLinearLayout;

  /**
   * Looked up as an ImageView, so a layout that gives this id a widget outside the ImageView
   * hierarchy makes bind throw ClassCastException.
   */
  @NonNull
  public final ImageView cancelButton;

  @NonNull
  public final TextView infoTextView;

  @NonNull
  public final ImageView qrCodeImageView;

  @NonNull
  public final ConstraintLayout topNavigationConstraintLayout;

  private BottomQrCodeDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bodyTextView, @NonNull LinearLayout bottomSheetLinearLayout,
      @NonNull ImageView cancelButton, @NonNull TextView infoTextView,
      @NonNull ImageView qrCodeImageView,
      @NonNull ConstraintLayout topNavigationConstraintLayout) {
    this.rootView = rootView;
    this.bodyTextView = bodyTextView;
    this.bottomSheetLinearLayout = bottomSheetLinearLayout;
    this.cancelButton = cancelButton;
    this.infoTextView = infoTextView;
    this.qrCodeImageView = qrCodeImageView;
    this.topNavigationConstraintLayout = topNavigationConstraintLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomQrCodeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent and false flag leave the returned root unattached and without layout params
    // taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomQrCodeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that inflate returns the layout root for bind; when attachToParent is
    // true the root is added by hand, and parent must then be non-null.
    View root = inflater.inflate(R.layout.bottom_qr_code_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any ConstraintLayout whose subtree holds all six ids, not only one produced by inflate
   * here.
   */
  @NonNull
  public static BottomQrCodeDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bodyTextView;
      TextView bodyTextView = ViewBindings.findChildViewById(rootView, id);
      if (bodyTextView == null) {
        break missingId;
      }

      id = R.id.bottomSheetLinearLayout;
      LinearLayout bottomSheetLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetLinearLayout == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      ImageView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.infoTextView;
      TextView infoTextView = ViewBindings.findChildViewById(rootView, id);
      if (infoTextView == null) {
        break missingId;
      }

      id = R.id.qrCodeImageView;
      ImageView qrCodeImageView = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeImageView == null) {
        break missingId;
      }

      id = R.id.topNavigationConstraintLayout;
      ConstraintLayout topNavigationConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (topNavigationConstraintLayout == null) {
        break missingId;
      }

      // Every lookup succeeded; the cast throws ClassCastException if rootView is not a
      // ConstraintLayout.
      return new BottomQrCodeDialogBinding((ConstraintLayout) rootView, bodyTextView,
          bottomSheetLinearLayout, cancelButton, infoTextView, qrCodeImageView,
          topNavigationConstraintLayout);
    }
    // id is left at the failed lookup's value, so the message carries that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
