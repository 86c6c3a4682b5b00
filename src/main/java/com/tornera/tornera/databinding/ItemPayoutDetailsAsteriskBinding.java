/*
 * Binds the item_payout_details_asterisk layout, a LinearLayout root holding one TextView, to
 * typed fields. Either inflate overload funnels into bind, which looks up the text view once and
 * keeps it with the root, so callers get the view without repeated id lookups.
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

public final class ItemPayoutDetailsAsteriskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView asteriskTextView;

  private ItemPayoutDetailsAsteriskBinding(@NonNull LinearLayout rootView,
      @NonNull TextView asteriskTextView) {
    this.rootView = rootView;
    this.asteriskTextView = asteriskTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayoutDetailsAsteriskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPayoutDetailsAsteriskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent still supplies layout parameters, then adds the
    // view by hand only when asked. A true attachToParent with a null parent therefore fails at
    // addView.
    View root = inflater.inflate(R.layout.item_payout_details_asterisk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPayoutDetailsAsteriskBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Setting id before each lookup is what lets the code after the block name the missing view.
      id = R.id.asteriskTextView;
      TextView asteriskTextView = ViewBindings.findChildViewById(rootView, id);
      if (asteriskTextView == null) {
        break missingId;
      }

      return new ItemPayoutDetailsAsteriskBinding((LinearLayout) rootView, asteriskTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
