/*
 * Exposes the views of item_payout_details_summary: a LinearLayout root with jobs and time
 * TextViews and a RecyclerView. Inflation runs through bind, which resolves jobsText,
 * summaryRecycler and timeText in that order and either returns the binding or throws, naming the
 * first missing id. Nothing here sets an adapter or layout manager on the RecyclerView.
 */
package com.tornera.tornera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornera.tornera.R;

public final class ItemPayoutDetailsSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView jobsText;

  @NonNull
  public final RecyclerView summaryRecycler;

  @NonNull
  public final TextView timeText;

  private ItemPayoutDetailsSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView jobsText, @NonNull RecyclerView summaryRecycler,
      @NonNull TextView timeText) {
    this.rootView = rootView;
    this.jobsText = jobsText;
    this.summaryRecycler = summaryRecycler;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayoutDetailsSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPayoutDetailsSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached to keep the parent's layout params, then attaches only on request. A null
    // parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.item_payout_details_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPayoutDetailsSummaryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.jobsText;
      TextView jobsText = ViewBindings.findChildViewById(rootView, id);
      if (jobsText == null) {
        break missingId;
      }

      // The lookup is typed by assignment, so a view with this id that is not a RecyclerView
      // causes a ClassCastException rather than a null.
      id = R.id.summaryRecycler;
      RecyclerView summaryRecycler = ViewBindings.findChildViewById(rootView, id);
      if (summaryRecycler == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      return new ItemPayoutDetailsSummaryBinding((LinearLayout) rootView, jobsText,
          summaryRecycler, timeText);
    }
    // id holds the last attempted lookup; for example, it is R.id.timeText if the first two views
    // were found but timeText was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
