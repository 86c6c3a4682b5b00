/*
 * Gives typed access to item_payout_details_job_earning, a LinearLayout row with an amount
 * TextView and a description TextView. Callers either inflate the layout or bind an existing view.
 * Either way, bind looks up jobAmount and jobDescription beneath the root and builds the binding
 * only when both exist.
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

public final class ItemPayoutDetailsJobEarningBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView jobAmount;

  @NonNull
  public final TextView jobDescription;

  private ItemPayoutDetailsJobEarningBinding(@NonNull LinearLayout rootView,
      @NonNull TextView jobAmount, @NonNull TextView jobDescription) {
    this.rootView = rootView;
    this.jobAmount = jobAmount;
    this.jobDescription = jobDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayoutDetailsJobEarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPayoutDetailsJobEarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the parent's layout params are applied, then attaches by hand if
    // requested. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_payout_details_job_earning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPayoutDetailsJobEarningBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If jobAmount is missing, jobDescription is never looked up and the error names jobAmount.
    missingId: {
      id = R.id.jobAmount;
      TextView jobAmount = ViewBindings.findChildViewById(rootView, id);
      if (jobAmount == null) {
        break missingId;
      }

      id = R.id.jobDescription;
      TextView jobDescription = ViewBindings.findChildViewById(rootView, id);
      if (jobDescription == null) {
        break missingId;
      }

      return new ItemPayoutDetailsJobEarningBinding((LinearLayout) rootView, jobAmount,
          jobDescription);
    }
    // Converts the failing numeric id to its resource name for a readable exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
