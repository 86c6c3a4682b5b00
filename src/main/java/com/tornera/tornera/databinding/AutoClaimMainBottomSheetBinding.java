/*
 * Binds the auto_claim_main_bottom_sheet layout, exposing a message text view, a close image and a
 * turn-off button under a ConstraintLayout root. Inflation always funnels into bind, which looks
 * the three children up by id in declaration order. It either returns a binding with every field
 * non-null or throws a NullPointerException naming the first missing id.
 */
package com.tornera.tornera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornera.tornera.R;

public final class AutoClaimMainBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView autoClaimTextViewMessageBody;

  @NonNull
  public final ImageView closeImageView;

  @NonNull
  public final Button turnOffAutoClaimButton;

  private AutoClaimMainBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView autoClaimTextViewMessageBody, @NonNull ImageView closeImageView,
      @NonNull Button turnOffAutoClaimButton) {
    this.rootView = rootView;
    this.autoClaimTextViewMessageBody = autoClaimTextViewMessageBody;
    this.closeImageView = closeImageView;
    this.turnOffAutoClaimButton = turnOffAutoClaimButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AutoClaimMainBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AutoClaimMainBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, so the parent only shapes layout params,
    // and addView below needs it non-null when attaching.
    View root = inflater.inflate(R.layout.auto_claim_main_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutoClaimMainBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    // A break here jumps to the resource-name lookup after the block. For example, a layout with
    // the message view but no closeImageView throws naming closeImageView, without ever searching
    // for turnOffAutoClaimButton.
    missingId: {
      id = R.id.autoClaimTextViewMessageBody;
      TextView autoClaimTextViewMessageBody = ViewBindings.findChildViewById(rootView, id);
      if (autoClaimTextViewMessageBody == null) {
        break missingId;
      }

      id = R.id.closeImageView;
      ImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.turnOffAutoClaimButton;
      Button turnOffAutoClaimButton = ViewBindings.findChildViewById(rootView, id);
      if (turnOffAutoClaimButton == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type raises a ClassCastException here
      // even when all three children were found.
      return new AutoClaimMainBottomSheetBinding((ConstraintLayout) rootView,
          autoClaimTextViewMessageBody, closeImageView, turnOffAutoClaimButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
