/*
 * Wraps the fragment_landing layout so callers get its NestedScrollView root and eight child views
 * as typed, non-null fields. Either inflate overload passes the new root to bind, and a caller can
 * also call bind directly on an existing root. bind checks every id before building the object and
 * throws, naming the first missing id, if any lookup fails.
 */
package com.tornera.tornera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornera.tornera.R;

public final class FragmentLandingBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Typed as LinearLayout despite its name, so bind requires a LinearLayout under this id and
   * callers get only LinearLayout methods on it.
   */
  @NonNull
  public final LinearLayout alreadyProTextView;

  @NonNull
  public final TextView buildTextView;

  @NonNull
  public final Button imNewHereButton;

  @NonNull
  public final ImageView logoImageView;

  @NonNull
  public final ImageView proImageView;

  @NonNull
  public final Button signInButton;

  @NonNull
  public final TextView startAppTextView;

  @NonNull
  public final TextView versionTextView;

  private FragmentLandingBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout alreadyProTextView, @NonNull TextView buildTextView,
      @NonNull Button imNewHereButton, @NonNull ImageView logoImageView,
      @NonNull ImageView proImageView, @NonNull Button signInButton,
      @NonNull TextView startAppTextView, @NonNull TextView versionTextView) {
    this.rootView = rootView;
    this.alreadyProTextView = alreadyProTextView;
    this.buildTextView = buildTextView;
    this.imNewHereButton = imNewHereButton;
    this.logoImageView = logoImageView;
    this.proImageView = proImageView;
    this.signInButton = signInButton;
    this.startAppTextView = startAppTextView;
    this.versionTextView = versionTextView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLandingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attaching stays false, so the call returns the new
    // root that bind needs rather than the parent.
    View root = inflater.inflate(R.layout.fragment_landing, parent, false);
    // When attachToParent is true, parent must be non-null. Attachment happens before bind, so a
    // failing bind leaves the root in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLandingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A null lookup breaks here with id holding that view's id. Example: if only signInButton is
    // absent, five lookups pass and the message names R.id.signInButton.
    missingId: {
      id = R.id.alreadyProTextView;
      // The generic result is cast to the variable's type, so a view with this id but another
      // class throws ClassCastException here rather than breaking out.
      LinearLayout alreadyProTextView = ViewBindings.findChildViewById(rootView, id);
      if (alreadyProTextView == null) {
        break missingId;
      }

      id = R.id.buildTextView;
      TextView buildTextView = ViewBindings.findChildViewById(rootView, id);
      if (buildTextView == null) {
        break missingId;
      }

      id = R.id.imNewHereButton;
      Button imNewHereButton = ViewBindings.findChildViewById(rootView, id);
      if (imNewHereButton == null) {
        break missingId;
      }

      id = R.id.logoImageView;
      ImageView logoImageView = ViewBindings.findChildViewById(rootView, id);
      if (logoImageView == null) {
        break missingId;
      }

      id = R.id.proImageView;
      ImageView proImageView = ViewBindings.findChildViewById(rootView, id);
      if (proImageView == null) {
        break missingId;
      }

      id = R.id.signInButton;
      Button signInButton = ViewBindings.findChildViewById(rootView, id);
      if (signInButton == null) {
        break missingId;
      }

      id = R.id.startAppTextView;
      TextView startAppTextView = ViewBindings.findChildViewById(rootView, id);
      if (startAppTextView == null) {
        break missingId;
      }

      id = R.id.versionTextView;
      TextView versionTextView = ViewBindings.findChildViewById(rootView, id);
      if (versionTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the given root is not a NestedScrollView.
      return new FragmentLandingBinding((NestedScrollView) rootView, alreadyProTextView,
          buildTextView, imNewHereButton, logoImageView, proImageView, signInButton,
          startAppTextView, versionTextView);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message; this
    // line runs only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
