/*
 * Gives typed access to the views of the fragment_lets_get_moving layout. Callers either inflate
 * the layout, which creates it detached and then binds it, or pass an existing root to bind. bind
 * checks the five required children in declaration order and stops at the first one that is
 * missing, throwing a NullPointerException that names it. The root must be a ConstraintLayout for
 * the final cast to succeed.
 */
package com.tornera.tornera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornera.tornera.R;

public final class FragmentLetsGetMovingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView letsGetMovingImageView;

  @NonNull
  public final TextView letsGetMovingMessageTextView;

  @NonNull
  public final ProgressBar letsGetMovingProgressBar;

  @NonNull
  public final TextView letsGetMovingTitleTextView;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Private, so the only way to obtain an instance is through bind, which supplies non-null views.
   */
  private FragmentLetsGetMovingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView letsGetMovingImageView,
      @NonNull TextView letsGetMovingMessageTextView,
      @NonNull ProgressBar letsGetMovingProgressBar,
      @NonNull TextView letsGetMovingTitleTextView, @NonNull LinearLayout linearLayout) {
    this.rootView = rootView;
    this.letsGetMovingImageView = letsGetMovingImageView;
    this.letsGetMovingMessageTextView = letsGetMovingMessageTextView;
    this.letsGetMovingProgressBar = letsGetMovingProgressBar;
    this.letsGetMovingTitleTextView = letsGetMovingTitleTextView;
    this.linearLayout = linearLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLetsGetMovingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLetsGetMovingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation ensures root is this layout's top view. An attaching inflate would return
    // the parent instead.
    View root = inflater.inflate(R.layout.fragment_lets_get_moving, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLetsGetMovingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block lets every failed lookup jump to one shared error path with id still
    // naming the culprit.
    missingId: {
      id = R.id.letsGetMovingImageView;
      // Searches children of rootView only. The root's own id never matches here.
      ImageView letsGetMovingImageView = ViewBindings.findChildViewById(rootView, id);
      if (letsGetMovingImageView == null) {
        break missingId;
      }

      id = R.id.letsGetMovingMessageTextView;
      TextView letsGetMovingMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (letsGetMovingMessageTextView == null) {
        break missingId;
      }

      id = R.id.letsGetMovingProgressBar;
      ProgressBar letsGetMovingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (letsGetMovingProgressBar == null) {
        break missingId;
      }

      id = R.id.letsGetMovingTitleTextView;
      TextView letsGetMovingTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (letsGetMovingTitleTextView == null) {
        break missingId;
      }

      // The id linearLayout must be unique among the root's descendants, because the lookup
      // returns whichever match it reaches first.
      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // A non-ConstraintLayout root throws ClassCastException here, after all five lookups have
      // passed.
      return new FragmentLetsGetMovingBinding((ConstraintLayout) rootView, letsGetMovingImageView,
          letsGetMovingMessageTextView, letsGetMovingProgressBar, letsGetMovingTitleTextView,
          linearLayout);
    }
    // Example: if letsGetMovingProgressBar is absent, lookups stop there and the message names
    // that id, even when later views are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
