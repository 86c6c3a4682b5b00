/*
 * Binds item_payout_header, a layout whose root is itself the monthLabel TextView, so getRoot and
 * monthLabel return the same object and no child lookup is needed.
 */
package com.tornera.tornera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tornera.tornera.R;

public final class ItemPayoutHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView monthLabel;

  private ItemPayoutHeaderBinding(@NonNull TextView rootView, @NonNull TextView monthLabel) {
    this.rootView = rootView;
    this.monthLabel = monthLabel;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayoutHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPayoutHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached for the parent's layout params, then attached only when attachToParent is
    // true; the parent must be non-null in that case.
    View root = inflater.inflate(R.layout.item_payout_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPayoutHeaderBinding bind(@NonNull View rootView) {
    // The only failure checked here is a null root; a root that is not a TextView throws
    // ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView monthLabel = (TextView) rootView;

    return new ItemPayoutHeaderBinding((TextView) rootView, monthLabel);
  }
}
