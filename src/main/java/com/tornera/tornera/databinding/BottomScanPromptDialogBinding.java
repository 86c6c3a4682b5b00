/*
 * Binds the bottom_scan_prompt_dialog layout, rooted at a ConstraintLayout, to ten final, non-null
 * view fields. Callers either inflate it here, with or without attaching it to a parent, or pass
 * an existing root to bind. bind looks up the ids from bodyTextView to
 * topNavigationConstraintLayout in order and throws a NullPointerException naming the first
 * missing one, so a returned instance always has every field set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornera.tornera.R;

public final class BottomScanPromptDialogBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so getRoot returns that type and bind casts the root it is given to
   * it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bodyTextView;

  @NonNull
  public final LinearLayout bottomSheetLinearLayout;

  @NonNull
  public final ImageView cancelButton;

  @NonNull
  public final TextView headerTextView;

  @NonNull
  public final TextView infoTextView;

  /**
   * Bound from R.id.prompLinearLayout with this exact spelling, which the field name matches.
   */
  @NonNull
  public final LinearLayout prompLinearLayout;

  @NonNull
  public final ImageView qrImageIcon;

  /**
   * Typed as Button, unlike the clickable cancelButton, which is an ImageView; the layout element
   * with this id must be a Button or a subclass of it, or bind throws ClassCastException.
   */
  @NonNull
  public final Button scanQRCodeActionButton;

  @NonNull
  public final TextView secondaryActionTextView;

  @NonNull
  public final ConstraintLayout topNavigationConstraintLayout;

  /**
   * Only copies the ten references; it performs no checks, because bind calls it only once every
   * lookup has succeeded.
   */
  private BottomScanPromptDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bodyTextView, @NonNull LinearLayout bottomSheetLinearLayout,
      @NonNull ImageView cancelButton, @NonNull TextView headerTextView,
      @NonNull TextView infoTextView, @NonNull LinearLayout prompLinearLayout,
      @NonNull ImageView qrImageIcon, @NonNull Button scanQRCodeActionButton,
      @NonNull TextView secondaryActionTextView,
      @NonNull ConstraintLayout topNavigationConstraintLayout) {
    this.rootView = rootView;
    this.bodyTextView = bodyTextView;
    this.bottomSheetLinearLayout = bottomSheetLinearLayout;
    this.cancelButton = cancelButton;
    this.headerTextView = headerTextView;
    this.infoTextView = infoTextView;
    this.prompLinearLayout = prompLinearLayout;
    this.qrImageIcon = qrImageIcon;
    this.scanQRCodeActionButton = scanQRCodeActionButton;
    this.secondaryActionTextView = secondaryActionTextView;
    this.topNavigationConstraintLayout = topNavigationConstraintLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomScanPromptDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies no parent and false, so the root comes back detached, and layout params that depend
    // on a parent are not built.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomScanPromptDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false even when the caller asks to attach, so that the value passed to bind is the
    // layout root and not parent.
    View root = inflater.inflate(R.layout.bottom_scan_prompt_dialog, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any ConstraintLayout whose subtree holds all ten ids; a missing id stops the lookups
   * at once, so the remaining ones are never attempted.
   */
  @NonNull
  public static BottomScanPromptDialogBinding bind(@NonNull View rootView) {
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

      id = R.id.headerTextView;
      TextView headerTextView = ViewBindings.findChildViewById(rootView, id);
      if (headerTextView == null) {
        break missingId;
      }

      id = R.id.infoTextView;
      TextView infoTextView = ViewBindings.findChildViewById(rootView, id);
      if (infoTextView == null) {
        break missingId;
      }

      id = R.id.prompLinearLayout;
      LinearLayout prompLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (prompLinearLayout == null) {
        break missingId;
      }

      id = R.id.qrImageIcon;
      ImageView qrImageIcon = ViewBindings.findChildViewById(rootView, id);
      if (qrImageIcon == null) {
        break missingId;
      }

      // If only secondaryActionTextView were absent, all lookups up to this one would succeed, the
      // next would fail, and the message would name secondaryActionTextView.
      id = R.id.scanQRCodeActionButton;
      Button scanQRCodeActionButton = ViewBindings.findChildViewById(rootView, id);
      if (scanQRCodeActionButton == null) {
        break missingId;
      }

      id = R.id.secondaryActionTextView;
      TextView secondaryActionTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondaryActionTextView == null) {
        break missingId;
      }

      id = R.id.topNavigationConstraintLayout;
      ConstraintLayout topNavigationConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (topNavigationConstraintLayout == null) {
        break missingId;
      }

      // Reached only with all ten views found; if rootView is not a ConstraintLayout, the cast
      // throws here.
      return new BottomScanPromptDialogBinding((ConstraintLayout) rootView, bodyTextView,
          bottomSheetLinearLayout, cancelButton, headerTextView, infoTextView, prompLinearLayout,
          qrImageIcon, scanQRCodeActionButton, secondaryActionTextView, topNavigationConstraintLayout);
    }
    // Uses the id left from the failed lookup to build the error text, which ends with the
    // resource name of the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
