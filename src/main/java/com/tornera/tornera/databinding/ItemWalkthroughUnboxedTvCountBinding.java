/*
 * Wraps the views of the unboxed-TV count walkthrough layout so callers reach each child through a
 * typed final field instead of repeated ID lookups. Callers use one of the inflate methods, or
 * bind on a view that is already inflated, and both inflate overloads end in bind. bind resolves
 * every required child, and a failed lookup stops construction with an exception naming the
 * missing ID. Once built, the object only holds references, so all fields point into the single
 * view tree returned by getRoot.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornera.tornera.R;

/**
 * The constructor is private, so instances can only come from bind, and every field of a returned
 * binding has passed bind's null checks.
 */
public final class ItemWalkthroughUnboxedTvCountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  /**
   * Holds the same object as rootView: bind casts the root itself into this field instead of
   * searching for a child, so changes to this view change the root.
   */
  @NonNull
  public final ConstraintLayout bottomSheetContinueButton;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final ImageView tvCountAddImageview;

  @NonNull
  public final LinearLayout tvCountLinearLayout;

  @NonNull
  public final ImageView tvCountSubtractImageView;

  @NonNull
  public final TextView tvCountTextView;

  @NonNull
  public final ImageView unboxedTVImageView;

  @NonNull
  public final LinearLayout walkthroughProgressViewLinearLayout;

  @NonNull
  public final ConstraintLayout walkthroughProgressViewNavigation;

  private ItemWalkthroughUnboxedTvCountBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull ConstraintLayout bottomSheetContinueButton,
      @NonNull Button primaryButton, @NonNull ImageView tvCountAddImageview,
      @NonNull LinearLayout tvCountLinearLayout, @NonNull ImageView tvCountSubtractImageView,
      @NonNull TextView tvCountTextView, @NonNull ImageView unboxedTVImageView,
      @NonNull LinearLayout walkthroughProgressViewLinearLayout,
      @NonNull ConstraintLayout walkthroughProgressViewNavigation) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.bottomSheetContinueButton = bottomSheetContinueButton;
    this.primaryButton = primaryButton;
    this.tvCountAddImageview = tvCountAddImageview;
    this.tvCountLinearLayout = tvCountLinearLayout;
    this.tvCountSubtractImageView = tvCountSubtractImageView;
    this.tvCountTextView = tvCountTextView;
    this.unboxedTVImageView = unboxedTVImageView;
    this.walkthroughProgressViewLinearLayout = walkthroughProgressViewLinearLayout;
    this.walkthroughProgressViewNavigation = walkthroughProgressViewNavigation;
  }

  /**
   * Returns the root cast in bind, which is the same instance as bottomSheetContinueButton.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout parameters from a
   * container and the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static ItemWalkthroughUnboxedTvCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or parent.addView throws a
   * NullPointerException.
   */
  @NonNull
  public static ItemWalkthroughUnboxedTvCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout parameters are built for that container, while
    // attachment stays false here and is done below, so that bind always receives the layout's own
    // root and not the parent.
    View root = inflater.inflate(R.layout.item_walkthrough_unboxed_tv_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWalkthroughUnboxedTvCountBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID that
    // failed; only a complete set of views reaches the return inside it.
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // No lookup happens here, and the cast runs before the later checks, so a root that is not a
      // ConstraintLayout throws a ClassCastException before primaryButton and the rest are looked
      // up.
      ConstraintLayout bottomSheetContinueButton = (ConstraintLayout) rootView;

      id = R.id.primaryButton;
      Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.tvCountAddImageview;
      ImageView tvCountAddImageview = ViewBindings.findChildViewById(rootView, id);
      if (tvCountAddImageview == null) {
        break missingId;
      }

      id = R.id.tvCountLinearLayout;
      LinearLayout tvCountLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvCountLinearLayout == null) {
        break missingId;
      }

      id = R.id.tvCountSubtractImageView;
      ImageView tvCountSubtractImageView = ViewBindings.findChildViewById(rootView, id);
      if (tvCountSubtractImageView == null) {
        break missingId;
      }

      id = R.id.tvCountTextView;
      TextView tvCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (tvCountTextView == null) {
        break missingId;
      }

      id = R.id.unboxedTVImageView;
      ImageView unboxedTVImageView = ViewBindings.findChildViewById(rootView, id);
      if (unboxedTVImageView == null) {
        break missingId;
      }

      id = R.id.walkthroughProgressViewLinearLayout;
      LinearLayout walkthroughProgressViewLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (walkthroughProgressViewLinearLayout == null) {
        break missingId;
      }

      id = R.id.walkthroughProgressViewNavigation;
      ConstraintLayout walkthroughProgressViewNavigation = ViewBindings.findChildViewById(rootView, id);
      if (walkthroughProgressViewNavigation == null) {
        break missingId;
      }

      // The root is cast again for rootView, so rootView and bottomSheetContinueButton end up as
      // the same object.
      return new ItemWalkthroughUnboxedTvCountBinding((ConstraintLayout) rootView, backButton,
          bottomSheetContinueButton, primaryButton, tvCountAddImageview, tvCountLinearLayout,
          tvCountSubtractImageView, tvCountTextView, unboxedTVImageView,
          walkthroughProgressViewLinearLayout, walkthroughProgressViewNavigation);
    }
    // getResourceName turns the numeric ID into its full name in package:type/entry form, so a
    // missing primary button yields a name ending in :id/primaryButton.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that name; a NullPointerException is thrown even
    // though no null was dereferenced.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
