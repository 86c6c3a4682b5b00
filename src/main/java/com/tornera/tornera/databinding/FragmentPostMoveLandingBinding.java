/*
 * Gives typed access to the fragment_post_move_landing layout: a CoordinatorLayout root, a
 * ConstraintLayout, image and text views, a LinearLayout, and two nested bindings for included
 * sub-layouts. inflate creates the tree and passes it to bind, which resolves seven ids in
 * declaration order; the two included ones are found as plain views and then handed to
 * BottomSheetJobDetailsBinding.bind and ItemSuccessLayoutBinding.bind. The constructor runs only
 * after every lookup succeeds, so each field is non-null.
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

public final class FragmentPostMoveLandingBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout backgroundConstraintView;

  @NonNull
  public final ImageView largeIconImageView;

  @NonNull
  public final TextView postMoveActiveStringTextView;

  @NonNull
  public final LinearLayout postMoveActiveTimeLinearLayout;

  @NonNull
  public final TextView postMoveActiveTimeTextView;

  /**
   * Holds the binding built from the view with id postMoveLandingBottomSheet, not the view itself.
   */
  @NonNull
  public final BottomSheetJobDetailsBinding postMoveLandingBottomSheet;

  /**
   * Likewise wraps the view found under id successLinearLayout rather than holding that view
   * directly.
   */
  @NonNull
  public final ItemSuccessLayoutBinding successLinearLayout;

  private FragmentPostMoveLandingBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout backgroundConstraintView, @NonNull ImageView largeIconImageView,
      @NonNull TextView postMoveActiveStringTextView,
      @NonNull LinearLayout postMoveActiveTimeLinearLayout,
      @NonNull TextView postMoveActiveTimeTextView,
      @NonNull BottomSheetJobDetailsBinding postMoveLandingBottomSheet,
      @NonNull ItemSuccessLayoutBinding successLinearLayout) {
    this.rootView = rootView;
    this.backgroundConstraintView = backgroundConstraintView;
    this.largeIconImageView = largeIconImageView;
    this.postMoveActiveStringTextView = postMoveActiveStringTextView;
    this.postMoveActiveTimeLinearLayout = postMoveActiveTimeLinearLayout;
    this.postMoveActiveTimeTextView = postMoveActiveTimeTextView;
    this.postMoveLandingBottomSheet = postMoveLandingBottomSheet;
    this.successLinearLayout = successLinearLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPostMoveLandingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPostMoveLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only to derive layout params; attaching happens in the addView below and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_post_move_landing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPostMoveLandingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups follow field order and id is updated before each one, so the exception names the
    // first absent id; if postMoveActiveTimeLinearLayout is missing, the later ids are never
    // searched.
    missingId: {
      id = R.id.backgroundConstraintView;
      ConstraintLayout backgroundConstraintView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundConstraintView == null) {
        break missingId;
      }

      id = R.id.largeIconImageView;
      ImageView largeIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (largeIconImageView == null) {
        break missingId;
      }

      id = R.id.postMoveActiveStringTextView;
      TextView postMoveActiveStringTextView = ViewBindings.findChildViewById(rootView, id);
      if (postMoveActiveStringTextView == null) {
        break missingId;
      }

      id = R.id.postMoveActiveTimeLinearLayout;
      LinearLayout postMoveActiveTimeLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (postMoveActiveTimeLinearLayout == null) {
        break missingId;
      }

      id = R.id.postMoveActiveTimeTextView;
      TextView postMoveActiveTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (postMoveActiveTimeTextView == null) {
        break missingId;
      }

      id = R.id.postMoveLandingBottomSheet;
      // Typed as plain View since it is only passed on to the nested binding's bind, whose result
      // fills the field.
      View postMoveLandingBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (postMoveLandingBottomSheet == null) {
        break missingId;
      }
      BottomSheetJobDetailsBinding binding_postMoveLandingBottomSheet = BottomSheetJobDetailsBinding.bind(postMoveLandingBottomSheet);

      id = R.id.successLinearLayout;
      View successLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (successLinearLayout == null) {
        break missingId;
      }
      // The nested bind runs only after the null check above, so it never receives a null view.
      ItemSuccessLayoutBinding binding_successLinearLayout = ItemSuccessLayoutBinding.bind(successLinearLayout);

      // The root is cast rather than searched, because findChildViewById looks only below it; a
      // root that is not a CoordinatorLayout throws ClassCastException.
      return new FragmentPostMoveLandingBinding((CoordinatorLayout) rootView,
          backgroundConstraintView, largeIconImageView, postMoveActiveStringTextView,
          postMoveActiveTimeLinearLayout, postMoveActiveTimeTextView,
          binding_postMoveLandingBottomSheet, binding_successLinearLayout);
    }
    // Resource names come back as package:id/entry, so the message names the exact missing entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
