/*
 * Holds the three buttons of the bottom_sheet layout, whose root is a CoordinatorLayout, behind
 * typed final fields. inflate builds the layout and passes its root to bind. bind finds each
 * button by id and either returns a complete binding or throws, so no field is ever null.
 */
package com.tornera.tornera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornera.tornera.R;

public final class BottomSheetBinding implements ViewBinding {
  /**
   * Must be a CoordinatorLayout, because bind casts the root to that type without a check.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button buttonBottomSheetCall;

  @NonNull
  public final Button buttonBottomSheetEmail;

  @NonNull
  public final Button buttonBottomSheetMessage;

  private BottomSheetBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button buttonBottomSheetCall, @NonNull Button buttonBottomSheetEmail,
      @NonNull Button buttonBottomSheetMessage) {
    this.rootView = rootView;
    this.buttonBottomSheetCall = buttonBottomSheetCall;
    this.buttonBottomSheetEmail = buttonBottomSheetEmail;
    this.buttonBottomSheetMessage = buttonBottomSheetMessage;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then adds the root itself when attachToParent is true, so the
   * return value is always the inflated root. In that case parent must be non-null.
   */
  @NonNull
  public static BottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // The checks run call, email, message in that order. The first missing button breaks out with
    // id holding its resource id, so if email and message are both missing, only email is named.
    missingId: {
      id = R.id.buttonBottomSheetCall;
      Button buttonBottomSheetCall = ViewBindings.findChildViewById(rootView, id);
      if (buttonBottomSheetCall == null) {
        break missingId;
      }

      id = R.id.buttonBottomSheetEmail;
      Button buttonBottomSheetEmail = ViewBindings.findChildViewById(rootView, id);
      if (buttonBottomSheetEmail == null) {
        break missingId;
      }

      id = R.id.buttonBottomSheetMessage;
      Button buttonBottomSheetMessage = ViewBindings.findChildViewById(rootView, id);
      if (buttonBottomSheetMessage == null) {
        break missingId;
      }

      return new BottomSheetBinding((CoordinatorLayout) rootView, buttonBottomSheetCall,
          buttonBottomSheetEmail, buttonBottomSheetMessage);
    }
    // Converts id to its package:id/entry name for the error text, rather than showing the raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
