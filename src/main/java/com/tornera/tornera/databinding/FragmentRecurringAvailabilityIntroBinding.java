/*
 * Binds the recurring availability intro layout: a NestedScrollView root holding a description
 * text, a confirm button, a description group, an image and a progress bar. inflate builds the
 * tree from R.layout.fragment_recurring_availability_intro and passes the root to bind. bind looks
 * up all five children by ID in field order and constructs the binding only when each is found.
 * Otherwise it throws a NullPointerException naming the first missing ID, so the public fields are
 * never null.
 */
package com.tornera.tornera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornera.tornera.R;

public final class FragmentRecurringAvailabilityIntroBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView availIntroDescTextView;

  @NonNull
  public final Button confirmBtn;

  @NonNull
  public final LinearLayout descViewGroup;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private FragmentRecurringAvailabilityIntroBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView availIntroDescTextView, @NonNull Button confirmBtn,
      @NonNull LinearLayout descViewGroup, @NonNull ImageView imageView,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.availIntroDescTextView = availIntroDescTextView;
    this.confirmBtn = confirmBtn;
    this.descViewGroup = descViewGroup;
    this.imageView = imageView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root is neither attached nor given container layout params.
   */
  @NonNull
  public static FragmentRecurringAvailabilityIntroBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecurringAvailabilityIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, when passed, supplies layout params. Attaching is done by hand below and requires
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_recurring_availability_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecurringAvailabilityIntroBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    missingId: {
      // If both description views are missing, the error names availIntroDescTextView, since it is
      // checked before descViewGroup.
      id = R.id.availIntroDescTextView;
      TextView availIntroDescTextView = ViewBindings.findChildViewById(rootView, id);
      if (availIntroDescTextView == null) {
        break missingId;
      }

      id = R.id.confirmBtn;
      Button confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.descViewGroup;
      LinearLayout descViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (descViewGroup == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a NestedScrollView.
      return new FragmentRecurringAvailabilityIntroBinding((NestedScrollView) rootView,
          availIntroDescTextView, confirmBtn, descViewGroup, imageView, progressBar);
    }
    // getResourceName yields package:type/entry, e.g. com.tornera.tornera:id/progressBar, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
