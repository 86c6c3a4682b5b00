/*
 * Binds the fragment_create_password layout, whose LinearLayout root holds a button and two text
 * inputs, to final fields so callers need no id lookups. Both inflate methods inflate the layout
 * detached and then call bind. bind checks the three views in order and throws, naming the first
 * absent one.
 */
package com.tornera.tornera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornera.tornera.R;
import com.google.android.material.textfield.TextInputEditText;

public final class FragmentCreatePasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button createPassButton;

  @NonNull
  public final TextInputEditText pass1EditText;

  @NonNull
  public final TextInputEditText pass2EditText;

  /**
   * Private, so an instance exists only after bind has found every view.
   */
  private FragmentCreatePasswordBinding(@NonNull LinearLayout rootView,
      @NonNull Button createPassButton, @NonNull TextInputEditText pass1EditText,
      @NonNull TextInputEditText pass2EditText) {
    this.rootView = rootView;
    this.createPassButton = createPassButton;
    this.pass1EditText = pass1EditText;
    this.pass2EditText = pass2EditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreatePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because the view is added with addView after
   * inflation rather than by the inflater.
   */
  @NonNull
  public static FragmentCreatePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_create_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreatePasswordBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so the throw below can report which id was missing; if both
    // inputs are absent, pass1EditText is named, since it is checked first.
    int id;
    missingId: {
      id = R.id.createPassButton;
      Button createPassButton = ViewBindings.findChildViewById(rootView, id);
      if (createPassButton == null) {
        break missingId;
      }

      id = R.id.pass1EditText;
      TextInputEditText pass1EditText = ViewBindings.findChildViewById(rootView, id);
      if (pass1EditText == null) {
        break missingId;
      }

      id = R.id.pass2EditText;
      TextInputEditText pass2EditText = ViewBindings.findChildViewById(rootView, id);
      if (pass2EditText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails with a ClassCastException here, after all three
      // lookups have succeeded.
      return new FragmentCreatePasswordBinding((LinearLayout) rootView, createPassButton,
          pass1EditText, pass2EditText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
