/*
 * Binds the fragment_reset_password layout to typed fields. These are Material text inputs for
 * email, auth code, and new and confirmed password, plus buttons, message and title text, and the
 * success and error frames. The inflate overloads create the view tree and pass its root to bind.
 * bind looks up each child by id, stops at the first one missing, and otherwise builds the binding
 * through the private constructor. The root must be a LinearLayout and is stored twice, as
 * rootView for getRoot() and as resetPasswordRootLayout.
 */
package com.tornera.tornera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornera.tornera.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentResetPasswordBinding implements ViewBinding {
  /**
   * Same object as resetPasswordRootLayout; bind derives both from the one rootView it receives.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText authCodeTextInputEditText;

  @NonNull
  public final Button backButton;

  @NonNull
  public final TextInputEditText confirmPasswordTextInputEditText;

  @NonNull
  public final TextInputLayout confirmPasswordTextInputLayout;

  @NonNull
  public final LinearLayout emailLinearLayout;

  @NonNull
  public final TextInputEditText emailTextInputEditText;

  @NonNull
  public final Button forgotPasswordErrorButton;

  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final TextInputEditText newPasswordTextInputEditText;

  @NonNull
  public final Button passwordResetSuccessButton;

  @NonNull
  public final Button resendCodeButton;

  /**
   * Held only as a container; bind checks that it exists, not what it contains.
   */
  @NonNull
  public final FrameLayout resetPasswordErrorView;

  /**
   * Filled from the root itself rather than by id lookup, so it cannot trigger the missing-view
   * error.
   */
  @NonNull
  public final LinearLayout resetPasswordRootLayout;

  @NonNull
  public final FrameLayout resetPasswordSuccessView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final Button updatePasswordButton;

  /**
   * Private so only bind, after every lookup succeeded, can create an instance.
   */
  private FragmentResetPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText authCodeTextInputEditText, @NonNull Button backButton,
      @NonNull TextInputEditText confirmPasswordTextInputEditText,
      @NonNull TextInputLayout confirmPasswordTextInputLayout,
      @NonNull LinearLayout emailLinearLayout, @NonNull TextInputEditText emailTextInputEditText,
      @NonNull Button forgotPasswordErrorButton, @NonNull TextView messageTextView,
      @NonNull TextInputEditText newPasswordTextInputEditText,
      @NonNull Button passwordResetSuccessButton, @NonNull Button resendCodeButton,
      @NonNull FrameLayout resetPasswordErrorView, @NonNull LinearLayout resetPasswordRootLayout,
      @NonNull FrameLayout resetPasswordSuccessView, @NonNull TextView titleTextView,
      @NonNull Button updatePasswordButton) {
    this.rootView = rootView;
    this.authCodeTextInputEditText = authCodeTextInputEditText;
    this.backButton = backButton;
    this.confirmPasswordTextInputEditText = confirmPasswordTextInputEditText;
    this.confirmPasswordTextInputLayout = confirmPasswordTextInputLayout;
    this.emailLinearLayout = emailLinearLayout;
    this.emailTextInputEditText = emailTextInputEditText;
    this.forgotPasswordErrorButton = forgotPasswordErrorButton;
    this.messageTextView = messageTextView;
    this.newPasswordTextInputEditText = newPasswordTextInputEditText;
    this.passwordResetSuccessButton = passwordResetSuccessButton;
    this.resendCodeButton = resendCodeButton;
    this.resetPasswordErrorView = resetPasswordErrorView;
    this.resetPasswordRootLayout = resetPasswordRootLayout;
    this.resetPasswordSuccessView = resetPasswordSuccessView;
    this.titleTextView = titleTextView;
    this.updatePasswordButton = updatePasswordButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is left detached and without parent-derived layout
   * params.
   */
  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise parent.addView throws
   * NullPointerException.
   */
  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as the inflated view, not the parent the inflater would return when
    // attaching, so bind receives the layout root.
    View root = inflater.inflate(R.layout.fragment_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the lookups in fixed order and reports only the first missing one.
   */
  @NonNull
  public static FragmentResetPasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // On a failed lookup, control leaves this block with id holding the failing id. If only
    // titleTextView is absent, thirteen lookups succeed and id = R.id.titleTextView reaches the
    // throw.
    missingId: {
      id = R.id.authCodeTextInputEditText;
      // findChildViewById returns a generic type, so a view of another class under this id fails
      // with ClassCastException at this assignment rather than at the null check.
      TextInputEditText authCodeTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (authCodeTextInputEditText == null) {
        break missingId;
      }

      id = R.id.backButton;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.confirmPasswordTextInputEditText;
      TextInputEditText confirmPasswordTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordTextInputEditText == null) {
        break missingId;
      }

      id = R.id.confirmPasswordTextInputLayout;
      TextInputLayout confirmPasswordTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordTextInputLayout == null) {
        break missingId;
      }

      id = R.id.emailLinearLayout;
      LinearLayout emailLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLinearLayout == null) {
        break missingId;
      }

      id = R.id.emailTextInputEditText;
      TextInputEditText emailTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailTextInputEditText == null) {
        break missingId;
      }

      id = R.id.forgotPasswordErrorButton;
      Button forgotPasswordErrorButton = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordErrorButton == null) {
        break missingId;
      }

      id = R.id.messageTextView;
      TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.newPasswordTextInputEditText;
      TextInputEditText newPasswordTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordTextInputEditText == null) {
        break missingId;
      }

      id = R.id.passwordResetSuccessButton;
      Button passwordResetSuccessButton = ViewBindings.findChildViewById(rootView, id);
      if (passwordResetSuccessButton == null) {
        break missingId;
      }

      id = R.id.resendCodeButton;
      Button resendCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (resendCodeButton == null) {
        break missingId;
      }

      id = R.id.resetPasswordErrorView;
      FrameLayout resetPasswordErrorView = ViewBindings.findChildViewById(rootView, id);
      if (resetPasswordErrorView == null) {
        break missingId;
      }

      // Taken from rootView directly because findChildViewById searches only below the root. The
      // cast runs between lookups, so a root that is not a LinearLayout throws ClassCastException
      // here, before the last three views are checked.
      LinearLayout resetPasswordRootLayout = (LinearLayout) rootView;

      id = R.id.resetPasswordSuccessView;
      FrameLayout resetPasswordSuccessView = ViewBindings.findChildViewById(rootView, id);
      if (resetPasswordSuccessView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.updatePasswordButton;
      Button updatePasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (updatePasswordButton == null) {
        break missingId;
      }

      // rootView is cast again for the rootView field; both casts yield the same object.
      return new FragmentResetPasswordBinding((LinearLayout) rootView, authCodeTextInputEditText,
          backButton, confirmPasswordTextInputEditText, confirmPasswordTextInputLayout,
          emailLinearLayout, emailTextInputEditText, forgotPasswordErrorButton, messageTextView,
          newPasswordTextInputEditText, passwordResetSuccessButton, resendCodeButton,
          resetPasswordErrorView, resetPasswordRootLayout, resetPasswordSuccessView, titleTextView,
          updatePasswordButton);
    }
    // getResourceName gives the id's package:type/entry name and throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    // The layout and this binding must list the same required ids, or every bind of this layout
    // fails here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
