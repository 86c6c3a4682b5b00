/*
 * Binds the fragment_login layout, whose root is a FrameLayout, to typed fields for its buttons,
 * input fields, error area and logo. inflate creates the tree without attaching it, attaches it
 * only on request, then calls bind. bind resolves the ten required children in a fixed order and
 * hands them to the private constructor. The first missing child stops the process with a
 * NullPointerException that carries its resource name.
 */
package com.tornera.tornera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornera.tornera.R;
import com.google.android.material.textfield.TextInputEditText;

public final class FragmentLoginBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as FrameLayout, so callers need no cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button backButton;

  @NonNull
  public final LinearLayout emailLinearLayout;

  /**
   * The view at this id must be a TextInputEditText or a subclass, or the assignment from the
   * generic lookup throws ClassCastException.
   */
  @NonNull
  public final TextInputEditText emailTextInputEditText;

  @NonNull
  public final LinearLayout errorLinearLayout;

  @NonNull
  public final TextView errorTextView;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final ImageView logoImageView;

  @NonNull
  public final LinearLayout passwordLinearLayout;

  @NonNull
  public final TextInputEditText passwordTextInputEditText;

  @NonNull
  public final Button resetPasswordButton;

  /**
   * Private. bind has null-checked every argument before this runs.
   */
  private FragmentLoginBinding(@NonNull FrameLayout rootView, @NonNull Button backButton,
      @NonNull LinearLayout emailLinearLayout, @NonNull TextInputEditText emailTextInputEditText,
      @NonNull LinearLayout errorLinearLayout, @NonNull TextView errorTextView,
      @NonNull Button loginButton, @NonNull ImageView logoImageView,
      @NonNull LinearLayout passwordLinearLayout,
      @NonNull TextInputEditText passwordTextInputEditText,
      @NonNull Button resetPasswordButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.emailLinearLayout = emailLinearLayout;
    this.emailTextInputEditText = emailTextInputEditText;
    this.errorLinearLayout = errorLinearLayout;
    this.errorTextView = errorTextView;
    this.loginButton = loginButton;
    this.logoImageView = logoImageView;
    this.passwordLinearLayout = passwordLinearLayout;
    this.passwordTextInputEditText = passwordTextInputEditText;
    this.resetPasswordButton = resetPasswordButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so layout params from a container are not applied until the root is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept detached so the returned root is this layout's. Passing parent still lets it produce
    // suitable layout params.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      // A true flag with a null parent fails on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every lookup stores its id first, so a break here leaves id pointing at the view that was
    // not found.
    missingId: {
      id = R.id.backButton;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.emailLinearLayout;
      LinearLayout emailLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLinearLayout == null) {
        break missingId;
      }

      id = R.id.emailTextInputEditText;
      // Looks only among the root's descendants. The search order fixes which missing id gets
      // reported when several are absent.
      TextInputEditText emailTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailTextInputEditText == null) {
        break missingId;
      }

      id = R.id.errorLinearLayout;
      LinearLayout errorLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLinearLayout == null) {
        break missingId;
      }

      id = R.id.errorTextView;
      TextView errorTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorTextView == null) {
        break missingId;
      }

      id = R.id.loginButton;
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.logoImageView;
      ImageView logoImageView = ViewBindings.findChildViewById(rootView, id);
      if (logoImageView == null) {
        break missingId;
      }

      id = R.id.passwordLinearLayout;
      LinearLayout passwordLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLinearLayout == null) {
        break missingId;
      }

      id = R.id.passwordTextInputEditText;
      TextInputEditText passwordTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordTextInputEditText == null) {
        break missingId;
      }

      id = R.id.resetPasswordButton;
      Button resetPasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (resetPasswordButton == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new FragmentLoginBinding((FrameLayout) rootView, backButton, emailLinearLayout,
          emailTextInputEditText, errorLinearLayout, errorTextView, loginButton, logoImageView,
          passwordLinearLayout, passwordTextInputEditText, resetPasswordButton);
    }
    // Example: if errorTextView is absent, id holds its value and the message ends with a resource
    // name in package:id/errorTextView form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
