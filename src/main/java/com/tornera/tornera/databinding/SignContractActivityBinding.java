/*
 * Binds the sign-contract screen's layout to typed fields. inflate builds the view tree from
 * R.layout.sign_contract_activity, optionally adds it to a parent, and hands it to bind. bind
 * finds each required child by id and builds the holder. Every field is final and set once in the
 * private constructor, so a binding keeps pointing into the tree it was created from. Callers read
 * the top view through getRoot and the children through the public fields.
 */
package com.tornera.tornera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornera.tornera.R;

public final class SignContractActivityBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot. It is the same object as coordinator, because bind
   * passes the root view for both.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CheckBox agreementCheckbox;

  @NonNull
  public final TextView agreementTextView;

  @NonNull
  public final LinearLayout agreementViewGroup;

  @NonNull
  public final WebView agreementWebview;

  @NonNull
  public final Button confirmBtn;

  /**
   * Not found by a child lookup. bind casts the root view itself, so this is the same
   * CoordinatorLayout that getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final NestedScrollView formViewGroup;

  @NonNull
  public final ProgressBar progressBar;

  private SignContractActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CheckBox agreementCheckbox, @NonNull TextView agreementTextView,
      @NonNull LinearLayout agreementViewGroup, @NonNull WebView agreementWebview,
      @NonNull Button confirmBtn, @NonNull CoordinatorLayout coordinator,
      @NonNull NestedScrollView formViewGroup, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.agreementCheckbox = agreementCheckbox;
    this.agreementTextView = agreementTextView;
    this.agreementViewGroup = agreementViewGroup;
    this.agreementWebview = agreementWebview;
    this.confirmBtn = confirmBtn;
    this.coordinator = coordinator;
    this.formViewGroup = formViewGroup;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignContractActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout parameters from a parent and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignContractActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so LayoutInflater uses it only to build the
    // root's layout parameters and returns the layout's own root rather than the parent. Attaching
    // is done separately below, so bind always receives that root.
    View root = inflater.inflate(R.layout.sign_contract_activity, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignContractActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out to the code after this block. Reaching the return means all
    // seven child lookups succeeded.
    missingId: {
      id = R.id.agreementCheckbox;
      CheckBox agreementCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (agreementCheckbox == null) {
        break missingId;
      }

      id = R.id.agreementTextView;
      TextView agreementTextView = ViewBindings.findChildViewById(rootView, id);
      if (agreementTextView == null) {
        break missingId;
      }

      id = R.id.agreementViewGroup;
      LinearLayout agreementViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (agreementViewGroup == null) {
        break missingId;
      }

      id = R.id.agreementWebview;
      WebView agreementWebview = ViewBindings.findChildViewById(rootView, id);
      if (agreementWebview == null) {
        break missingId;
      }

      id = R.id.confirmBtn;
      Button confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      // The coordinator is the root itself. The cast throws ClassCastException if the layout's
      // root is not a CoordinatorLayout, and this happens before the last two lookups run.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.formViewGroup;
      NestedScrollView formViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (formViewGroup == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new SignContractActivityBinding((CoordinatorLayout) rootView, agreementCheckbox,
          agreementTextView, agreementViewGroup, agreementWebview, confirmBtn, coordinator,
          formViewGroup, progressBar);
    }
    // id holds the first id, in lookup order, that was not found. For example, if both confirmBtn
    // and progressBar are absent, the message names confirmBtn in the package:id/confirmBtn
    // resource-name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
