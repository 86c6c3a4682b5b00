/*
 * Inflates or wraps item_walkthrough_pods_load_intro_info and exposes its ConstraintLayout root
 * and two required children. The inflate overloads create the tree and pass it to bind, which
 * casts the root and looks up the children, throwing on the first missing one. The root object is
 * stored both as rootView and as bottomSheetContinueButton.
 */
package com.tornera.tornera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornera.tornera.R;

public final class ItemWalkthroughPodsLoadIntroInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the root itself, filled by a cast in bind, not a child view.
   */
  @NonNull
  public final ConstraintLayout bottomSheetContinueButton;

  @NonNull
  public final LinearLayout infoLinearLayout;

  @NonNull
  public final ImageView unboxedTVImageView;

  /**
   * The constructor is private and stores references only, so bind is the only creator.
   */
  private ItemWalkthroughPodsLoadIntroInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomSheetContinueButton, @NonNull LinearLayout infoLinearLayout,
      @NonNull ImageView unboxedTVImageView) {
    this.rootView = rootView;
    this.bottomSheetContinueButton = bottomSheetContinueButton;
    this.infoLinearLayout = infoLinearLayout;
    this.unboxedTVImageView = unboxedTVImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWalkthroughPodsLoadIntroInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the view detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWalkthroughPodsLoadIntroInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params without the inflater attaching. A true attachToParent
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_walkthrough_pods_load_intro_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWalkthroughPodsLoadIntroInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its ID.
    int id;
    missingId: {
      // The cast runs before the lookups, so a root of the wrong type fails with
      // ClassCastException first.
      ConstraintLayout bottomSheetContinueButton = (ConstraintLayout) rootView;

      // Setting id before each lookup keeps the failing ID for the message. With infoLinearLayout
      // missing, unboxedTVImageView is never looked up.
      id = R.id.infoLinearLayout;
      LinearLayout infoLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLinearLayout == null) {
        break missingId;
      }

      id = R.id.unboxedTVImageView;
      ImageView unboxedTVImageView = ViewBindings.findChildViewById(rootView, id);
      if (unboxedTVImageView == null) {
        break missingId;
      }

      return new ItemWalkthroughPodsLoadIntroInfoBinding((ConstraintLayout) rootView,
          bottomSheetContinueButton, infoLinearLayout, unboxedTVImageView);
    }
    // The failing ID's resource name is put into a thrown NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
