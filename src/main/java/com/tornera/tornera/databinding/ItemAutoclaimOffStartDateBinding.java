/*
 * Wraps the item_autoclaim_off_start_date layout, whose LinearLayout root has no bound child
 * views, so the binding exposes only that root.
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

public final class ItemAutoclaimOffStartDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemAutoclaimOffStartDateBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAutoclaimOffStartDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAutoclaimOffStartDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created unattached; with attachToParent true it is added to parent afterwards,
    // and parent then must not be null.
    View root = inflater.inflate(R.layout.item_autoclaim_off_start_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAutoclaimOffStartDateBinding bind(@NonNull View rootView) {
    // Only the root is checked, since there are no child lookups. A null root is rejected by name,
    // and a root that is not a LinearLayout fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemAutoclaimOffStartDateBinding((LinearLayout) rootView);
  }
}
