/*
 * Binds the six child views of the item_shifts_onboarding layout, which has a ConstraintLayout
 * root, into final fields so callers reach them without repeated lookups. Either inflate overload
 * parses the layout and passes the root to bind. bind resolves every child id in a fixed order and
 * builds the instance only when all are present; otherwise it throws, naming the first id it did
 * not find. The binding holds no mutable state, and getRoot returns the same view that bind
 * received.
 */
package com.tornera.tornera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornera.tornera.R;

public final class ItemShiftsOnboardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView availableLabelTextView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView jobStatusTextView;

  @NonNull
  public final TextView newFeatureTextView;

  @NonNull
  public final TextView newLabelTextView;

  @NonNull
  public final TextView shiftsTextView;

  /**
   * Private, so bind is the only way to get an instance; every field has therefore been found and
   * is non-null.
   */
  private ItemShiftsOnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView availableLabelTextView, @NonNull ImageView imageView,
      @NonNull TextView jobStatusTextView, @NonNull TextView newFeatureTextView,
      @NonNull TextView newLabelTextView, @NonNull TextView shiftsTextView) {
    this.rootView = rootView;
    this.availableLabelTextView = availableLabelTextView;
    this.imageView = imageView;
    this.jobStatusTextView = jobStatusTextView;
    this.newFeatureTextView = newFeatureTextView;
    this.newLabelTextView = newLabelTextView;
    this.shiftsTextView = shiftsTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShiftsOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater takes no layout parameters from a container, and the view
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShiftsOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the explicit addView below does the attaching;
    // the parent is still passed so its layout parameters apply. When attachToParent is true,
    // parent must not be null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_shifts_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShiftsOnboardingBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // Any break jumps past this block with id still holding the id that failed. For example, if
    // imageView and shiftsTextView are both absent, the lookup stops at imageView and only that
    // name is reported.
    missingId: {
      id = R.id.availableLabelTextView;
      TextView availableLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (availableLabelTextView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.jobStatusTextView;
      TextView jobStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (jobStatusTextView == null) {
        break missingId;
      }

      id = R.id.newFeatureTextView;
      TextView newFeatureTextView = ViewBindings.findChildViewById(rootView, id);
      if (newFeatureTextView == null) {
        break missingId;
      }

      id = R.id.newLabelTextView;
      TextView newLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (newLabelTextView == null) {
        break missingId;
      }

      id = R.id.shiftsTextView;
      TextView shiftsTextView = ViewBindings.findChildViewById(rootView, id);
      if (shiftsTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a ConstraintLayout.
      return new ItemShiftsOnboardingBinding((ConstraintLayout) rootView, availableLabelTextView,
          imageView, jobStatusTextView, newFeatureTextView, newLabelTextView, shiftsTextView);
    }
    // getResourceName turns the int id into its full package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
