/*
 * Wraps the weighted horizontal view layout, which has no child views bound, so the binding only
 * holds the inflated root as a plain View of whatever type the layout declares.
 */
package com.tornera.tornera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tornera.tornera.R;

public final class ItemWeightedHorizontalViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ItemWeightedHorizontalViewBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWeightedHorizontalViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWeightedHorizontalViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters here; attaching is left to the explicit
    // addView so that bind gets the root.
    View root = inflater.inflate(R.layout.item_weighted_horizontal_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeightedHorizontalViewBinding bind(@NonNull View rootView) {
    // The root is the only thing stored, so a null root is rejected here with the message
    // "rootView" instead of failing later on first use.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemWeightedHorizontalViewBinding(rootView);
  }
}
