/*
 * Holds typed references to the views of the item_day_all layout so callers can reach the morning
 * and afternoon text views without repeated lookups. Callers either inflate the layout through one
 * of the inflate methods, which both end in bind, or pass an already inflated root to bind
 * directly. bind looks up each required child in a fixed order and throws as soon as one is
 * absent, so a constructed binding holds non-null views. The root itself is cast to
 * ConstraintLayout and exposed twice, as getRoot and as itemDayAll.
 */
package com.tornera.tornera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornera.tornera.R;

public final class ItemDayAllBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amTextView;

  @NonNull
  public final ConstraintLayout itemDayAll;

  @NonNull
  public final TextView pmTextView;

  private ItemDayAllBinding(@NonNull ConstraintLayout rootView, @NonNull TextView amTextView,
      @NonNull ConstraintLayout itemDayAll, @NonNull TextView pmTextView) {
    this.rootView = rootView;
    this.amTextView = amTextView;
    this.itemDayAll = itemDayAll;
    this.pmTextView = pmTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDayAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDayAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets a given parent supply layout params, while the add,
    // if wanted, happens separately just below.
    View root = inflater.inflate(R.layout.item_day_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDayAllBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.amTextView;
      TextView amTextView = ViewBindings.findChildViewById(rootView, id);
      if (amTextView == null) {
        break missingId;
      }

      // No lookup is needed for itemDayAll because it is the root itself, so a root of another
      // type fails on this cast with ClassCastException rather than reaching the missing-view
      // branch.
      ConstraintLayout itemDayAll = (ConstraintLayout) rootView;

      id = R.id.pmTextView;
      TextView pmTextView = ViewBindings.findChildViewById(rootView, id);
      if (pmTextView == null) {
        break missingId;
      }

      return new ItemDayAllBinding((ConstraintLayout) rootView, amTextView, itemDayAll,
          pmTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
