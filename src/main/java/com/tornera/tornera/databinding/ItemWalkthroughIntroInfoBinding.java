/*
 * Inflates or wraps the item_walkthrough_intro_info layout and exposes its root and three required
 * child views as typed final fields. Both inflate overloads end in bind, which looks up the
 * children by ID, so each instance holds non-null views. The root is cast to ConstraintLayout and
 * serves as both rootView and bottomSheetContinueButton.
 */
package com.tornera.tornera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornera.tornera.R;

public final class ItemWalkthroughIntroInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, because bind fills it by casting the root rather than by
   * an ID lookup.
   */
  @NonNull
  public final ConstraintLayout bottomSheetContinueButton;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final LinearLayout tvCountLinearLayout;

  @NonNull
  public final ImageView unboxedTVImageView;

  /**
   * The constructor only stores references. It is private, so instances come only from bind, after
   * every lookup has succeeded.
   */
  private ItemWalkthroughIntroInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomSheetContinueButton, @NonNull Button primaryButton,
      @NonNull LinearLayout tvCountLinearLayout, @NonNull ImageView unboxedTVImageView) {
    this.rootView = rootView;
    this.bottomSheetContinueButton = bottomSheetContinueButton;
    this.primaryButton = primaryButton;
    this.tvCountLinearLayout = tvCountLinearLayout;
    this.unboxedTVImageView = unboxedTVImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWalkthroughIntroInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the view is created without parent layout params and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWalkthroughIntroInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater with attachToRoot false, so it can supply layout params
    // while any adding happens just below. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_walkthrough_intro_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWalkthroughIntroInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its ID.
    int id;
    missingId: {
      // This cast runs before any lookup and throws ClassCastException if the root is not a
      // ConstraintLayout.
      ConstraintLayout bottomSheetContinueButton = (ConstraintLayout) rootView;

      // id is set before each lookup so that after a break it still names the view that failed.
      // For example, if primaryButton is found but tvCountLinearLayout is not, the message names
      // tvCountLinearLayout.
      id = R.id.primaryButton;
      Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.tvCountLinearLayout;
      LinearLayout tvCountLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvCountLinearLayout == null) {
        break missingId;
      }

      id = R.id.unboxedTVImageView;
      ImageView unboxedTVImageView = ViewBindings.findChildViewById(rootView, id);
      if (unboxedTVImageView == null) {
        break missingId;
      }

      return new ItemWalkthroughIntroInfoBinding((ConstraintLayout) rootView, bottomSheetContinueButton,
          primaryButton, tvCountLinearLayout, unboxedTVImageView);
    }
    // The numeric ID is turned into its resource name for the message, and the method throws
    // instead of returning a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
