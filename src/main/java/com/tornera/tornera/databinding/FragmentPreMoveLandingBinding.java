/*
 * Binds the fragment_pre_move_landing layout into one object with thirteen typed public fields
 * under a CoordinatorLayout root: image views, text views, LinearLayouts, a ConstraintLayout, and
 * two nested bindings built from included sub-layouts. Callers obtain it through inflate, which
 * builds the tree and passes the root to bind, or through bind directly on an existing tree. bind
 * walks the ids in declaration order, stops at the first one absent, and otherwise calls the
 * private constructor, so no field is ever null.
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

public final class FragmentPreMoveLandingBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot(), which returns it as a CoordinatorLayout rather
   * than a plain View.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout backgroundConstraintView;

  @NonNull
  public final ImageView largeIconImageView;

  @NonNull
  public final ImageView logoImageView;

  @NonNull
  public final TextView preMoveActiveStringTextView;

  @NonNull
  public final LinearLayout preMoveActiveTimeLinearLayout;

  @NonNull
  public final TextView preMoveActiveTimeTextView;

  @NonNull
  public final LinearLayout preMoveDateAndTimeLinearLayout;

  @NonNull
  public final TextView preMoveDateTextView;

  @NonNull
  public final TextView preMoveTimeTextView;

  /**
   * Holds the binding returned by BottomSheetJobDetailsBinding.bind for the view with id
   * premoveLandingBottomSheet, not that view itself.
   */
  @NonNull
  public final BottomSheetJobDetailsBinding premoveLandingBottomSheet;

  @NonNull
  public final ImageView premoveQRScanImageView;

  @NonNull
  public final TextView startingMessageTextView;

  /**
   * Similarly a nested binding over the view with id successLinearLayout, built with
   * ItemSuccessLayoutBinding.bind.
   */
  @NonNull
  public final ItemSuccessLayoutBinding successLinearLayout;

  private FragmentPreMoveLandingBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout backgroundConstraintView, @NonNull ImageView largeIconImageView,
      @NonNull ImageView logoImageView, @NonNull TextView preMoveActiveStringTextView,
      @NonNull LinearLayout preMoveActiveTimeLinearLayout,
      @NonNull TextView preMoveActiveTimeTextView,
      @NonNull LinearLayout preMoveDateAndTimeLinearLayout, @NonNull TextView preMoveDateTextView,
      @NonNull TextView preMoveTimeTextView,
      @NonNull BottomSheetJobDetailsBinding premoveLandingBottomSheet,
      @NonNull ImageView premoveQRScanImageView, @NonNull TextView startingMessageTextView,
      @NonNull ItemSuccessLayoutBinding successLinearLayout) {
    this.rootView = rootView;
    this.backgroundConstraintView = backgroundConstraintView;
    this.largeIconImageView = largeIconImageView;
    this.logoImageView = logoImageView;
    this.preMoveActiveStringTextView = preMoveActiveStringTextView;
    this.preMoveActiveTimeLinearLayout = preMoveActiveTimeLinearLayout;
    this.preMoveActiveTimeTextView = preMoveActiveTimeTextView;
    this.preMoveDateAndTimeLinearLayout = preMoveDateAndTimeLinearLayout;
    this.preMoveDateTextView = preMoveDateTextView;
    this.preMoveTimeTextView = preMoveTimeTextView;
    this.premoveLandingBottomSheet = premoveLandingBottomSheet;
    this.premoveQRScanImageView = premoveQRScanImageView;
    this.startingMessageTextView = startingMessageTextView;
    this.successLinearLayout = successLinearLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreMoveLandingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent, so the root's layout attributes are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreMoveLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the inflater from attaching; the parent only supplies layout
    // params, and the explicit addView below needs parent to be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_pre_move_landing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreMoveLandingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes id before searching, so a break leaves id on the first missing view; for
    // example, with preMoveDateTextView absent the seven views before it are found, the search
    // stops there, and the exception names preMoveDateTextView.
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

      id = R.id.logoImageView;
      ImageView logoImageView = ViewBindings.findChildViewById(rootView, id);
      if (logoImageView == null) {
        break missingId;
      }

      id = R.id.preMoveActiveStringTextView;
      TextView preMoveActiveStringTextView = ViewBindings.findChildViewById(rootView, id);
      if (preMoveActiveStringTextView == null) {
        break missingId;
      }

      id = R.id.preMoveActiveTimeLinearLayout;
      LinearLayout preMoveActiveTimeLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (preMoveActiveTimeLinearLayout == null) {
        break missingId;
      }

      id = R.id.preMoveActiveTimeTextView;
      TextView preMoveActiveTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (preMoveActiveTimeTextView == null) {
        break missingId;
      }

      id = R.id.preMoveDateAndTimeLinearLayout;
      LinearLayout preMoveDateAndTimeLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (preMoveDateAndTimeLinearLayout == null) {
        break missingId;
      }

      id = R.id.preMoveDateTextView;
      TextView preMoveDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (preMoveDateTextView == null) {
        break missingId;
      }

      id = R.id.preMoveTimeTextView;
      TextView preMoveTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (preMoveTimeTextView == null) {
        break missingId;
      }

      id = R.id.premoveLandingBottomSheet;
      // Looked up as plain View since it only feeds the nested binding's bind on the next line
      // after the null check.
      View premoveLandingBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (premoveLandingBottomSheet == null) {
        break missingId;
      }
      // Reached only when the view exists, so the nested bind never sees null; the lookups after
      // it still run only if this call returns.
      BottomSheetJobDetailsBinding binding_premoveLandingBottomSheet = BottomSheetJobDetailsBinding.bind(premoveLandingBottomSheet);

      id = R.id.premoveQRScanImageView;
      ImageView premoveQRScanImageView = ViewBindings.findChildViewById(rootView, id);
      if (premoveQRScanImageView == null) {
        break missingId;
      }

      id = R.id.startingMessageTextView;
      TextView startingMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (startingMessageTextView == null) {
        break missingId;
      }

      id = R.id.successLinearLayout;
      View successLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (successLinearLayout == null) {
        break missingId;
      }
      // Built the same way as the bottom sheet binding; it is the last lookup, so reaching here
      // means every required id was found.
      ItemSuccessLayoutBinding binding_successLinearLayout = ItemSuccessLayoutBinding.bind(successLinearLayout);

      // The root is cast rather than looked up because findChildViewById only searches below it; a
      // root of another type throws ClassCastException.
      return new FragmentPreMoveLandingBinding((CoordinatorLayout) rootView, backgroundConstraintView,
          largeIconImageView, logoImageView, preMoveActiveStringTextView,
          preMoveActiveTimeLinearLayout, preMoveActiveTimeTextView, preMoveDateAndTimeLinearLayout,
          preMoveDateTextView, preMoveTimeTextView, binding_premoveLandingBottomSheet,
          premoveQRScanImageView, startingMessageTextView, binding_successLinearLayout);
    }
    // getResourceName yields package:id/entry, turning the numeric id into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
