/*
 * Binds the item_payouts_section_header layout, whose LinearLayout root doubles as
 * payoutsCardHeaderLinearLayout and must contain a payoutsCardHeaderTextView child. The inflate
 * overloads build the view tree and pass it to bind, which returns the binding or throws naming
 * the missing id.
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

public final class ItemPayoutsSectionHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind takes it from the root, not from an id lookup.
   */
  @NonNull
  public final LinearLayout payoutsCardHeaderLinearLayout;

  @NonNull
  public final TextView payoutsCardHeaderTextView;

  private ItemPayoutsSectionHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout payoutsCardHeaderLinearLayout,
      @NonNull TextView payoutsCardHeaderTextView) {
    this.rootView = rootView;
    this.payoutsCardHeaderLinearLayout = payoutsCardHeaderLinearLayout;
    this.payoutsCardHeaderTextView = payoutsCardHeaderTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayoutsSectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPayoutsSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true and parent is null, addView throws NullPointerException. Otherwise
    // parent only supplies the root's layout params, and attachToRoot stays false so the returned
    // view is the root itself.
    View root = inflater.inflate(R.layout.item_payouts_section_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPayoutsSectionHeaderBinding bind(@NonNull View rootView) {
    // Breaks out to the error below as soon as a required view is missing.
    int id;
    // The text view is the only lookup, so id is always assigned before any break and the error
    // can only name that id.
    missingId: {
      // The cast throws ClassCastException if the layout root is not a LinearLayout; the
      // missing-id error does not cover this case.
      LinearLayout payoutsCardHeaderLinearLayout = (LinearLayout) rootView;

      id = R.id.payoutsCardHeaderTextView;
      TextView payoutsCardHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (payoutsCardHeaderTextView == null) {
        break missingId;
      }

      return new ItemPayoutsSectionHeaderBinding((LinearLayout) rootView,
          payoutsCardHeaderLinearLayout, payoutsCardHeaderTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
