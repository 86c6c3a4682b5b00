/*
 * Binds the fragment_issues_landing layout, a CoordinatorLayout holding plain views plus two
 * included layouts exposed as their own binding objects. bind looks up each required view by ID in
 * field order, and for the two included layouts it hands the found view to that layout's own bind
 * method, keeping the returned binding as a field. Any absent view stops the sequence and throws
 * an exception naming its resource; otherwise the constructor receives every reference, so all
 * fields are non-null.
 */
package com.tornera.tornera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornera.tornera.R;

public final class FragmentIssuesLandingBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout backgroundConstraintView;

  @NonNull
  public final ImageView cancelImageView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView largeIconImageView;

  @NonNull
  public final ConstraintLayout liabilityFormContainer;

  /**
   * A nested binding rather than a view: the included layout's children are reached through this
   * object's fields, and its root through its getRoot.
   */
  @NonNull
  public final ItemSuccessLayoutBinding successLinearLayout;

  @NonNull
  public final BottomSheetJobDetailsBinding walkthroughLandingBottomSheet;

  /**
   * Private; only bind creates instances, after every lookup and nested bind has returned.
   */
  private FragmentIssuesLandingBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout backgroundConstraintView, @NonNull ImageView cancelImageView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView largeIconImageView,
      @NonNull ConstraintLayout liabilityFormContainer,
      @NonNull ItemSuccessLayoutBinding successLinearLayout,
      @NonNull BottomSheetJobDetailsBinding walkthroughLandingBottomSheet) {
    this.rootView = rootView;
    this.backgroundConstraintView = backgroundConstraintView;
    this.cancelImageView = cancelImageView;
    this.constraintLayout = constraintLayout;
    this.largeIconImageView = largeIconImageView;
    this.liabilityFormContainer = liabilityFormContainer;
    this.successLinearLayout = successLinearLayout;
    this.walkthroughLandingBottomSheet = walkthroughLandingBottomSheet;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIssuesLandingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIssuesLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root, which bind requires; a true
    // attachToParent needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_issues_landing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIssuesLandingBinding bind(@NonNull View rootView) {
    int id;
    // Each break jumps past the return to the error path, with id still naming the absent view.
    missingId: {
      id = R.id.backgroundConstraintView;
      ConstraintLayout backgroundConstraintView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundConstraintView == null) {
        break missingId;
      }

      id = R.id.cancelImageView;
      ImageView cancelImageView = ViewBindings.findChildViewById(rootView, id);
      if (cancelImageView == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.largeIconImageView;
      ImageView largeIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (largeIconImageView == null) {
        break missingId;
      }

      id = R.id.liabilityFormContainer;
      ConstraintLayout liabilityFormContainer = ViewBindings.findChildViewById(rootView, id);
      if (liabilityFormContainer == null) {
        break missingId;
      }

      id = R.id.successLinearLayout;
      // Looked up as plain View because the view carrying this ID is treated as the root of the
      // included layout and is typed by that layout's binding, not here.
      View successLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (successLinearLayout == null) {
        break missingId;
      }
      // The found view goes to ItemSuccessLayoutBinding.bind, which builds the nested binding from
      // it; this happens before the next lookup, so nested binding runs in the same fixed order as
      // the other lookups.
      ItemSuccessLayoutBinding binding_successLinearLayout = ItemSuccessLayoutBinding.bind(successLinearLayout);

      id = R.id.walkthroughLandingBottomSheet;
      View walkthroughLandingBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (walkthroughLandingBottomSheet == null) {
        break missingId;
      }
      // Same pattern as successLinearLayout: the view with this ID becomes the root passed to
      // BottomSheetJobDetailsBinding.bind.
      BottomSheetJobDetailsBinding binding_walkthroughLandingBottomSheet = BottomSheetJobDetailsBinding.bind(walkthroughLandingBottomSheet);

      // Throws ClassCastException if the layout's root is not a CoordinatorLayout.
      return new FragmentIssuesLandingBinding((CoordinatorLayout) rootView, backgroundConstraintView,
          cancelImageView, constraintLayout, largeIconImageView, liabilityFormContainer,
          binding_successLinearLayout, binding_walkthroughLandingBottomSheet);
    }
    // Converts the numeric ID of the first absent view into its package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
