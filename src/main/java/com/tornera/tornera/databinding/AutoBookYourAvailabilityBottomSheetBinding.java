/*
 * Wraps the auto_book_your_availability_bottom_sheet layout, whose root is a NestedScrollView and
 * which exposes no child views, so binding only checks and casts the root.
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

public final class AutoBookYourAvailabilityBottomSheetBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  private AutoBookYourAvailabilityBottomSheetBinding(@NonNull NestedScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AutoBookYourAvailabilityBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AutoBookYourAvailabilityBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only supplies layout params; addView below does the
    // attaching and fails on a null parent.
    View root = inflater.inflate(R.layout.auto_book_your_availability_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutoBookYourAvailabilityBottomSheetBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time, so this check turns a null root into a
    // NullPointerException with the message rootView; a root of another type fails at the cast
    // instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AutoBookYourAvailabilityBottomSheetBinding((NestedScrollView) rootView);
  }
}
