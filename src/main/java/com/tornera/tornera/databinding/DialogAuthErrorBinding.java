/*
 * Binds the dialog_auth_error layout, a LinearLayout root with one dismiss Button and two
 * TextViews. inflate builds the view tree and passes its root to bind. bind checks the button
 * first, then the message text, then the title, and constructs the binding only when all three are
 * found.
 */
package com.tornera.tornera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornera.tornera.R;

public final class DialogAuthErrorBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonAuthErrorDismiss;

  @NonNull
  public final TextView textViewAuthErrorMessage;

  @NonNull
  public final TextView textViewAuthErrorTitle;

  private DialogAuthErrorBinding(@NonNull final LinearLayout rootView,
      @NonNull final Button buttonAuthErrorDismiss,
      @NonNull final TextView textViewAuthErrorMessage,
      @NonNull final TextView textViewAuthErrorTitle) {
    this.rootView = rootView;
    this.buttonAuthErrorDismiss = buttonAuthErrorDismiss;
    this.textViewAuthErrorMessage = textViewAuthErrorMessage;
    this.textViewAuthErrorTitle = textViewAuthErrorTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAuthErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with a null parent and no attaching, so the returned root is
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAuthErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_auth_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAuthErrorBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its ID for the error message.
    int id;
    // The lookup order sets which ID is reported. If both TextViews are absent, the message names
    // textViewAuthErrorMessage because it is checked before textViewAuthErrorTitle.
    missingId: {
      id = R.id.buttonAuthErrorDismiss;
      Button buttonAuthErrorDismiss = ViewBindings.findChildViewById(rootView, id);
      if (buttonAuthErrorDismiss == null) {
        break missingId;
      }

      id = R.id.textViewAuthErrorMessage;
      TextView textViewAuthErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewAuthErrorMessage == null) {
        break missingId;
      }

      id = R.id.textViewAuthErrorTitle;
      TextView textViewAuthErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewAuthErrorTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the inflated root is a LinearLayout.
      return new DialogAuthErrorBinding((LinearLayout) rootView, buttonAuthErrorDismiss,
          textViewAuthErrorMessage, textViewAuthErrorTitle);
    }
    // The resource name from getResourceName is appended to the fixed prefix to build the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
