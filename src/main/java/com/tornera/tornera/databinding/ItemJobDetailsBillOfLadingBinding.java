/*
 * Binds the bill of lading layout, whose LinearLayout root doubles as billOfLadingLayout and which
 * has one required TextView child. inflate builds R.layout.item_job_details_bill_of_lading and
 * hands it to bind, which throws a NullPointerException naming the id if that child is missing.
 */
package com.tornera.tornera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornera.tornera.R;

/**
 * {@link ViewBinding} for {@code item_job_details_bill_of_lading.xml}.
 */
@SuppressWarnings("unchecked")
public final class ItemJobDetailsBillOfLadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView and getRoot(); bind assigns it by cast, not by id lookup.
   */
  @NonNull
  public final LinearLayout billOfLadingLayout;

  @NonNull
  public final TextView viewBillOfLadingTextView;

  private ItemJobDetailsBillOfLadingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout billOfLadingLayout, @NonNull TextView viewBillOfLadingTextView) {
    this.rootView = rootView;
    this.billOfLadingLayout = billOfLadingLayout;
    this.viewBillOfLadingTextView = viewBillOfLadingTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJobDetailsBillOfLadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJobDetailsBillOfLadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only supplies layout params; addView then attaches
    // when asked, and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_job_details_bill_of_lading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJobDetailsBillOfLadingBinding bind(@NonNull View rootView) {
    // When the block is left early, id holds the view that could not be found.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a LinearLayout fails at once with
      // ClassCastException.
      LinearLayout billOfLadingLayout = (LinearLayout) rootView;

      id = R.id.viewBillOfLadingTextView;
      TextView viewBillOfLadingTextView = ViewBindings.findChildViewById(rootView, id);
      if (viewBillOfLadingTextView == null) {
        break missingId;
      }

      return new ItemJobDetailsBillOfLadingBinding((LinearLayout) rootView, billOfLadingLayout,
          viewBillOfLadingTextView);
    }
    // viewBillOfLadingTextView is the only lookup, so it is the only name this message can carry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
