/*
 * Maps the walkthrough success layout, rooted in a ConstraintLayout, onto six typed fields.
 * inflate creates the tree from R.layout.fragment_walkthrough_success and calls bind. bind checks
 * each required id under the root in turn and either throws a NullPointerException naming the
 * first missing one or builds the instance through the private constructor. None of the fields is
 * the root itself, which is reachable only through getRoot.
 */
package com.tornera.tornera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornera.tornera.R;

/**
 * Fields are final and non-null once bind returns, so callers need no null checks on them.
 */
public final class FragmentWalkthroughSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final NestedScrollView insuranceDetailsContainer;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView walkthroughActiveStringTextView;

  @NonNull
  public final LinearLayout walkthroughActiveTimeLinearLayout;

  @NonNull
  public final TextView walkthroughActiveTimeTextView;

  private FragmentWalkthroughSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView13, @NonNull NestedScrollView insuranceDetailsContainer,
      @NonNull TextView textView10, @NonNull TextView walkthroughActiveStringTextView,
      @NonNull LinearLayout walkthroughActiveTimeLinearLayout,
      @NonNull TextView walkthroughActiveTimeTextView) {
    this.rootView = rootView;
    this.imageView13 = imageView13;
    this.insuranceDetailsContainer = insuranceDetailsContainer;
    this.textView10 = textView10;
    this.walkthroughActiveStringTextView = walkthroughActiveStringTextView;
    this.walkthroughActiveTimeLinearLayout = walkthroughActiveTimeLinearLayout;
    this.walkthroughActiveTimeTextView = walkthroughActiveTimeTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWalkthroughSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWalkthroughSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params. Attaching by hand afterwards keeps the
    // returned view the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_walkthrough_success, parent, false);
    // True here requires a non-null parent, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids are checked in a fixed order. A layout lacking both imageView13 and textView10 reports
   * imageView13, the earlier one.
   */
  @NonNull
  public static FragmentWalkthroughSuccessBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labelled block skips the return and leaves id set to the id that was not
    // found.
    missingId: {
      id = R.id.imageView13;
      // findChildViewById returns null when the root is not a ViewGroup, so such a root is
      // reported as missing this first id.
      ImageView imageView13 = ViewBindings.findChildViewById(rootView, id);
      if (imageView13 == null) {
        break missingId;
      }

      id = R.id.insuranceDetailsContainer;
      NestedScrollView insuranceDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (insuranceDetailsContainer == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.walkthroughActiveStringTextView;
      TextView walkthroughActiveStringTextView = ViewBindings.findChildViewById(rootView, id);
      if (walkthroughActiveStringTextView == null) {
        break missingId;
      }

      id = R.id.walkthroughActiveTimeLinearLayout;
      LinearLayout walkthroughActiveTimeLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (walkthroughActiveTimeLinearLayout == null) {
        break missingId;
      }

      id = R.id.walkthroughActiveTimeTextView;
      TextView walkthroughActiveTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (walkthroughActiveTimeTextView == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new FragmentWalkthroughSuccessBinding((ConstraintLayout) rootView, imageView13,
          insuranceDetailsContainer, textView10, walkthroughActiveStringTextView,
          walkthroughActiveTimeLinearLayout, walkthroughActiveTimeTextView);
    }
    // getResourceName expands the failing id into its full package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
