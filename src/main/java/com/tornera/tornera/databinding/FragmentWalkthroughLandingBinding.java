/*
 * Binds the walkthrough landing layout, whose root is a CoordinatorLayout, to typed fields.
 * inflate creates the tree from R.layout.fragment_walkthrough_landing and hands the root to bind.
 * bind looks up each required child in order and stops at the first missing one with a
 * NullPointerException naming its id; otherwise it builds the instance. One child is an included
 * layout: it is found as a plain View and wrapped in its own BottomSheetJobDetailsBinding, so its
 * inner views are reached through that nested object.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornera.tornera.R;

/**
 * All fields are final and assigned once, so the object reflects only the tree it was bound to.
 */
public final class FragmentWalkthroughLandingBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout backgroundConstraintView;

  @NonNull
  public final ImageView largeIconImageView;

  @NonNull
  public final TextView walkthroughActiveStringTextView;

  @NonNull
  public final LinearLayout walkthroughActiveTimeLinearLayout;

  @NonNull
  public final TextView walkthroughActiveTimeTextView;

  /**
   * A nested binding rather than a view. Its root is the child view that carries the
   * walkthroughLandingBottomSheet id.
   */
  @NonNull
  public final BottomSheetJobDetailsBinding walkthroughLandingBottomSheet;

  @NonNull
  public final ImageView walkthroughQRScanImageView;

  private FragmentWalkthroughLandingBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout backgroundConstraintView, @NonNull ImageView largeIconImageView,
      @NonNull TextView walkthroughActiveStringTextView,
      @NonNull LinearLayout walkthroughActiveTimeLinearLayout,
      @NonNull TextView walkthroughActiveTimeTextView,
      @NonNull BottomSheetJobDetailsBinding walkthroughLandingBottomSheet,
      @NonNull ImageView walkthroughQRScanImageView) {
    this.rootView = rootView;
    this.backgroundConstraintView = backgroundConstraintView;
    this.largeIconImageView = largeIconImageView;
    this.walkthroughActiveStringTextView = walkthroughActiveStringTextView;
    this.walkthroughActiveTimeLinearLayout = walkthroughActiveTimeLinearLayout;
    this.walkthroughActiveTimeTextView = walkthroughActiveTimeTextView;
    this.walkthroughLandingBottomSheet = walkthroughLandingBottomSheet;
    this.walkthroughQRScanImageView = walkthroughQRScanImageView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWalkthroughLandingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWalkthroughLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching afterwards keeps the return value the
    // inflated root instead of the parent.
    View root = inflater.inflate(R.layout.fragment_walkthrough_landing, parent, false);
    // Passing true requires a non-null parent, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * No field here is the root itself, so every field comes from a child lookup. The root is still
   * cast to CoordinatorLayout at the end, and any other type throws ClassCastException there.
   */
  @NonNull
  public static FragmentWalkthroughLandingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.backgroundConstraintView;
      // findChildViewById looks only below the root and returns null for a root that is not a
      // ViewGroup, which makes this first id the one reported.
      ConstraintLayout backgroundConstraintView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundConstraintView == null) {
        break missingId;
      }

      id = R.id.largeIconImageView;
      ImageView largeIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (largeIconImageView == null) {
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

      id = R.id.walkthroughLandingBottomSheet;
      // Held as a plain View; the typed wrapper is built from it in the next step.
      View walkthroughLandingBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (walkthroughLandingBottomSheet == null) {
        break missingId;
      }
      // Built before the QR scan lookup, so anything thrown while binding the included layout
      // surfaces before a missing walkthroughQRScanImageView is checked.
      BottomSheetJobDetailsBinding binding_walkthroughLandingBottomSheet = BottomSheetJobDetailsBinding.bind(walkthroughLandingBottomSheet);

      id = R.id.walkthroughQRScanImageView;
      ImageView walkthroughQRScanImageView = ViewBindings.findChildViewById(rootView, id);
      if (walkthroughQRScanImageView == null) {
        break missingId;
      }

      // The constructor stores the nested binding object, not the bottom sheet View found above.
      return new FragmentWalkthroughLandingBinding((CoordinatorLayout) rootView,
          backgroundConstraintView, largeIconImageView, walkthroughActiveStringTextView,
          walkthroughActiveTimeLinearLayout, walkthroughActiveTimeTextView,
          binding_walkthroughLandingBottomSheet, walkthroughQRScanImageView);
    }
    // id still holds the last id assigned before the break, which is the one whose lookup returned
    // null; getResourceName turns it into a readable package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
