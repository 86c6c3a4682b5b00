/*
 * Inflates or wraps item_walkthrough_pods_weight and exposes its ConstraintLayout root and a
 * single required child, tvCountLinearLayout. inflate builds the tree and bind casts the root and
 * looks up that one child. The same root object fills rootView and bottomSheetContinueButton.
 */
package com.tornera.tornera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornera.tornera.R;

public final class ItemWalkthroughPodsWeightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is identical to rootView, because bind takes it by casting the root.
   */
  @NonNull
  public final ConstraintLayout bottomSheetContinueButton;

  @NonNull
  public final LinearLayout tvCountLinearLayout;

  /**
   * The constructor is private and only stores references, so it is reached only through bind.
   */
  private ItemWalkthroughPodsWeightBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomSheetContinueButton,
      @NonNull LinearLayout tvCountLinearLayout) {
    this.rootView = rootView;
    this.bottomSheetContinueButton = bottomSheetContinueButton;
    this.tvCountLinearLayout = tvCountLinearLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWalkthroughPodsWeightBinding inflate(@NonNull LayoutInflater inflater) {
    // The caller must attach the returned root, since no parent is given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWalkthroughPodsWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only, and the addView below requires it to be non-null.
    View root = inflater.inflate(R.layout.item_walkthrough_pods_weight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWalkthroughPodsWeightBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its ID.
    int id;
    missingId: {
      // This throws ClassCastException if the root is not a ConstraintLayout, before the lookup
      // runs.
      ConstraintLayout bottomSheetContinueButton = (ConstraintLayout) rootView;

      // This is the only lookup, so a break here always reports R.id.tvCountLinearLayout.
      id = R.id.tvCountLinearLayout;
      LinearLayout tvCountLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvCountLinearLayout == null) {
        break missingId;
      }

      return new ItemWalkthroughPodsWeightBinding((ConstraintLayout) rootView,
          bottomSheetContinueButton, tvCountLinearLayout);
    }
    // The ID is converted to its resource name and thrown as NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
