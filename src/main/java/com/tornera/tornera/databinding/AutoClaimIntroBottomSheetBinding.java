/*
 * Binds the auto_claim_intro_bottom_sheet layout, exposing two text views and an image row inside
 * a NestedScrollView root. Either inflate overload inflates the layout and passes the root to
 * bind, which finds each child by id in a fixed order. The binding is built only if all three
 * children are present. The first id that is not found is turned into its resource name and thrown
 * in a NullPointerException, so later ids are never looked up.
 */
package com.tornera.tornera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornera.tornera.R;

public final class AutoClaimIntroBottomSheetBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView availableLabelTextView;

  @NonNull
  public final LinearLayout imagesLinearLayout;

  @NonNull
  public final TextView newFeatureTextView;

  private AutoClaimIntroBottomSheetBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView availableLabelTextView, @NonNull LinearLayout imagesLinearLayout,
      @NonNull TextView newFeatureTextView) {
    this.rootView = rootView;
    this.availableLabelTextView = availableLabelTextView;
    this.imagesLinearLayout = imagesLinearLayout;
    this.newFeatureTextView = newFeatureTextView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AutoClaimIntroBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AutoClaimIntroBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent feeds layout params only and attaching happens below, so a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.auto_claim_intro_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutoClaimIntroBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    // Breaking out of this labeled block skips the return and lands on the throw, with id still
    // holding the lookup that failed. For example, if availableLabelTextView is found but
    // imagesLinearLayout is not, the message carries the resource name of imagesLinearLayout and
    // newFeatureTextView is never searched.
    missingId: {
      id = R.id.availableLabelTextView;
      TextView availableLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (availableLabelTextView == null) {
        break missingId;
      }

      id = R.id.imagesLinearLayout;
      LinearLayout imagesLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (imagesLinearLayout == null) {
        break missingId;
      }

      id = R.id.newFeatureTextView;
      TextView newFeatureTextView = ViewBindings.findChildViewById(rootView, id);
      if (newFeatureTextView == null) {
        break missingId;
      }

      return new AutoClaimIntroBottomSheetBinding((NestedScrollView) rootView,
          availableLabelTextView, imagesLinearLayout, newFeatureTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
