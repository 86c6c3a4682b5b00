/*
 * Gives typed access to item_payout_row, a LinearLayout root with amount, date, jobs and status
 * badge TextViews. Either inflate overload hands the view to bind, which finds the four children
 * beneath the root in a fixed order and throws a NullPointerException naming the first id it
 * cannot find.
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

public final class ItemPayoutRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amountLabel;

  @NonNull
  public final TextView dateLabel;

  @NonNull
  public final TextView jobsLabel;

  @NonNull
  public final TextView statusBadge;

  private ItemPayoutRowBinding(@NonNull LinearLayout rootView, @NonNull TextView amountLabel,
      @NonNull TextView dateLabel, @NonNull TextView jobsLabel, @NonNull TextView statusBadge) {
    this.rootView = rootView;
    this.amountLabel = amountLabel;
    this.dateLabel = dateLabel;
    this.jobsLabel = jobsLabel;
    this.statusBadge = statusBadge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayoutRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPayoutRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so the parent can supply layout parameters, then added to
    // the parent only when attachToParent is true. Passing true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.item_payout_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPayoutRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The order is amount, date, jobs, status; if dateLabel and statusBadge are both absent, the
    // error names dateLabel and statusBadge is never searched.
    missingId: {
      id = R.id.amountLabel;
      TextView amountLabel = ViewBindings.findChildViewById(rootView, id);
      if (amountLabel == null) {
        break missingId;
      }

      id = R.id.dateLabel;
      TextView dateLabel = ViewBindings.findChildViewById(rootView, id);
      if (dateLabel == null) {
        break missingId;
      }

      id = R.id.jobsLabel;
      TextView jobsLabel = ViewBindings.findChildViewById(rootView, id);
      if (jobsLabel == null) {
        break missingId;
      }

      id = R.id.statusBadge;
      TextView statusBadge = ViewBindings.findChildViewById(rootView, id);
      if (statusBadge == null) {
        break missingId;
      }

      // A ClassCastException results if the root is not a LinearLayout.
      return new ItemPayoutRowBinding((LinearLayout) rootView, amountLabel, dateLabel, jobsLabel,
          statusBadge);
    }
    // id is left at the failing lookup's value, so getResourceName yields that view's name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
