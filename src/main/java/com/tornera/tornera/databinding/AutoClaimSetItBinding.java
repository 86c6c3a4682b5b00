/*
 * Binds the auto_claim_set_it layout, whose NestedScrollView root holds two buttons found by id.
 * Both inflate overloads end in bind, which returns a binding only when both buttons exist and
 * otherwise throws a NullPointerException naming the first id not found.
 */
package com.tornera.tornera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornera.tornera.R;

public final class AutoClaimSetItBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button noAutoClaimButton;

  @NonNull
  public final Button setAutoClaimButton;

  private AutoClaimSetItBinding(@NonNull NestedScrollView rootView,
      @NonNull Button noAutoClaimButton, @NonNull Button setAutoClaimButton) {
    this.rootView = rootView;
    this.noAutoClaimButton = noAutoClaimButton;
    this.setAutoClaimButton = setAutoClaimButton;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AutoClaimSetItBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AutoClaimSetItBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only supplies layout params; addView below attaches the
    // view and requires a non-null parent.
    View root = inflater.inflate(R.layout.auto_claim_set_it, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutoClaimSetItBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    // Lookups run noAutoClaimButton and then setAutoClaimButton, and the block is left at the
    // first failure, so the message names noAutoClaimButton even when both buttons are missing.
    missingId: {
      id = R.id.noAutoClaimButton;
      Button noAutoClaimButton = ViewBindings.findChildViewById(rootView, id);
      if (noAutoClaimButton == null) {
        break missingId;
      }

      id = R.id.setAutoClaimButton;
      Button setAutoClaimButton = ViewBindings.findChildViewById(rootView, id);
      if (setAutoClaimButton == null) {
        break missingId;
      }

      // The cast requires a NestedScrollView root; another root type fails here with a
      // ClassCastException.
      return new AutoClaimSetItBinding((NestedScrollView) rootView, noAutoClaimButton,
          setAutoClaimButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
