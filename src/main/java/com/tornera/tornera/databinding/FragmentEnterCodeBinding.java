/*
 * Holds typed references to the views of the code-entry layout. Both inflate overloads build the
 * view tree and pass its root to bind. bind looks up the code field, resend link and submit button
 * by id and keeps them with the root, so callers read fields instead of searching the tree. bind
 * stops at the first id it cannot find and throws, so every instance has all three views.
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
import com.google.android.material.textfield.TextInputEditText;

/**
 * Binds fragment_enter_code, the second page of fragment_signup: the code field, its submit button
 * and the resend link.
 */
public final class FragmentEnterCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText codeEditText;

  @NonNull
  public final TextView resendCodeTextView;

  @NonNull
  public final Button submitCodeButton;

  private FragmentEnterCodeBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText codeEditText, @NonNull TextView resendCodeTextView,
      @NonNull Button submitCodeButton) {
    this.rootView = rootView;
    this.codeEditText = codeEditText;
    this.resendCodeTextView = resendCodeTextView;
    this.submitCodeButton = submitCodeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnterCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left unattached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnterCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the root afterwards; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_enter_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnterCodeBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this block to one shared throw. id still holds the id
    // being tried, so the message names the absent view.
    missingId: {
      id = R.id.codeEditText;
      TextInputEditText codeEditText = ViewBindings.findChildViewById(rootView, id);
      if (codeEditText == null) {
        break missingId;
      }

      id = R.id.resendCodeTextView;
      TextView resendCodeTextView = ViewBindings.findChildViewById(rootView, id);
      if (resendCodeTextView == null) {
        break missingId;
      }

      id = R.id.submitCodeButton;
      Button submitCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (submitCodeButton == null) {
        break missingId;
      }

      return new FragmentEnterCodeBinding((LinearLayout) rootView, codeEditText,
          resendCodeTextView, submitCodeButton);
    }
    // getResourceName gives the full name, such as com.tornera.tornera:id/codeEditText, rather
    // than the bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
