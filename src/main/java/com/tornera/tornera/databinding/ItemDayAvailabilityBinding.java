/*
 * Wraps the root LinearLayout of the item_day_availability layout; no child views are looked up,
 * so the binding gives access to the root alone. Both inflate overloads create the view and pass
 * it to bind, which rejects a null root by name and casts any other root to LinearLayout.
 */
package com.tornera.tornera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tornera.tornera.R;

public final class ItemDayAvailabilityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemDayAvailabilityBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDayAvailabilityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDayAvailabilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used here only for layout params; whether the view is attached is
    // decided by the flag below.
    View root = inflater.inflate(R.layout.item_day_availability, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDayAvailabilityBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemDayAvailabilityBinding((LinearLayout) rootView);
  }
}
