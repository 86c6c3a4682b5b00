/*
 * Binds the dialog_confirmation layout: a LinearLayout root with title and description TextViews,
 * primary and secondary Buttons and an ImageView. Callers obtain it from inflate, which inflates
 * the layout and passes the root to bind. They can also call bind directly on an already inflated
 * view. Either way, all five children must be present.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornera.tornera.R;

public final class DialogConfirmationBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final ImageView yellowAlertImageView;

  /**
   * The private constructor makes bind the only way to build an instance, and bind passes only
   * non-null views.
   */
  private DialogConfirmationBinding(@NonNull final LinearLayout rootView,
      @NonNull final TextView descriptionTextView, @NonNull final Button primaryButton,
      @NonNull final Button secondaryButton, @NonNull final TextView titleTextView,
      @NonNull final ImageView yellowAlertImageView) {
    this.rootView = rootView;
    this.descriptionTextView = descriptionTextView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.titleTextView = titleTextView;
    this.yellowAlertImageView = yellowAlertImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form for inflating without a container. The returned root's layout_ attributes are
    // ignored because no parent supplies layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so getRoot returns the dialog_confirmation root even when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmationBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its ID for the error message.
    int id;
    // Checks run descriptionTextView, primaryButton, secondaryButton, titleTextView, then
    // yellowAlertImageView. For example, if only yellowAlertImageView is absent, four lookups
    // succeed before the break and the message names yellowAlertImageView.
    missingId: {
      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.primaryButton;
      Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.secondaryButton;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.yellowAlertImageView;
      ImageView yellowAlertImageView = ViewBindings.findChildViewById(rootView, id);
      if (yellowAlertImageView == null) {
        break missingId;
      }

      // All five lookups succeeded. The root cast throws ClassCastException if the layout root is
      // not a LinearLayout.
      return new DialogConfirmationBinding((LinearLayout) rootView, descriptionTextView,
          primaryButton, secondaryButton, titleTextView, yellowAlertImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
