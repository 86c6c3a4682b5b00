/*
 * Gives typed access to the permission_explain_dialog layout: a LinearLayout root that holds two
 * buttons and two text views. The inflate overloads create the tree and pass it to bind. bind
 * resolves the four children by id and constructs the binding only when all of them are found. The
 * public final fields expose those views, and getRoot returns the root.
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

public final class PermissionExplainDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final TextView descTextView;

  @NonNull
  public final Button proceedBtn;

  @NonNull
  public final TextView titleTextView;

  /**
   * All four views are required; bind passes them only after checking each for null.
   */
  private PermissionExplainDialogBinding(@NonNull LinearLayout rootView, @NonNull Button cancelBtn,
      @NonNull TextView descTextView, @NonNull Button proceedBtn, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.descTextView = descTextView;
    this.proceedBtn = proceedBtn;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionExplainDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root keeps no parent-derived layout params until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionExplainDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView below instead of by the inflater, so bind always
    // receives the dialog's own root view.
    View root = inflater.inflate(R.layout.permission_explain_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionExplainDialogBinding bind(@NonNull View rootView) {
    // The four lookups run in the order cancelBtn, descTextView, proceedBtn, titleTextView, so
    // when several are missing only the first of these is reported.
    int id;
    missingId: {
      id = R.id.cancelBtn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.descTextView;
      TextView descTextView = ViewBindings.findChildViewById(rootView, id);
      // Example: with both buttons present but descTextView missing, the block breaks here,
      // proceedBtn and titleTextView are never looked up, and the message names descTextView.
      if (descTextView == null) {
        break missingId;
      }

      id = R.id.proceedBtn;
      Button proceedBtn = ViewBindings.findChildViewById(rootView, id);
      if (proceedBtn == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the tree is not a LinearLayout.
      return new PermissionExplainDialogBinding((LinearLayout) rootView, cancelBtn, descTextView,
          proceedBtn, titleTextView);
    }
    // Reached only after a break; id then holds the first missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
