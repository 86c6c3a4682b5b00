/*
 * Wraps the auto_claim_first_dibs_bottom_sheet layout as a binding that holds only its
 * NestedScrollView root; both inflate overloads delegate to bind, which checks and casts that
 * root.
 */
package com.tornera.tornera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.tornera.tornera.R;

public final class AutoClaimFirstDibsBottomSheetBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  private AutoClaimFirstDibsBottomSheetBinding(@NonNull NestedScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AutoClaimFirstDibsBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AutoClaimFirstDibsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; with attachToParent true it must be non-null,
    // since addView is called on it directly.
    View root = inflater.inflate(R.layout.auto_claim_first_dibs_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutoClaimFirstDibsBottomSheetBinding bind(@NonNull View rootView) {
    // Null is rejected explicitly because the annotation does not stop it at run time; the cast
    // below then requires a NestedScrollView root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AutoClaimFirstDibsBottomSheetBinding((NestedScrollView) rootView);
  }
}
