/*
 * Binds the view_acceptance_check layout, a LinearLayout holding a checkbox and a text view, to
 * typed fields. inflate creates the layout and hands its root to bind. bind can also be called on
 * an existing root; it resolves both children or throws, so the fields are non-null once built.
 */
package com.tornera.tornera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornera.tornera.R;

public final class ViewAcceptanceCheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView txtAcceptanceLanguage;

  private ViewAcceptanceCheckBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkbox,
      @NonNull TextView txtAcceptanceLanguage) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.txtAcceptanceLanguage = txtAcceptanceLanguage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAcceptanceCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAcceptanceCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets the inflater give the root layout params for that
    // parent. attachToParent true then adds the root by hand and requires parent to be non-null.
    View root = inflater.inflate(R.layout.view_acceptance_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAcceptanceCheckBinding bind(@NonNull View rootView) {
    // Tracks the id of the view being looked up so a missing one can be reported by name.
    int id;
    // A break here skips construction with id still set to the view that failed. If the checkbox
    // is found but txt_acceptance_language is not, the message names R.id.txt_acceptance_language.
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.txt_acceptance_language;
      TextView txtAcceptanceLanguage = ViewBindings.findChildViewById(rootView, id);
      if (txtAcceptanceLanguage == null) {
        break missingId;
      }

      return new ViewAcceptanceCheckBinding((LinearLayout) rootView, checkbox,
          txtAcceptanceLanguage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
