/*
 * Binds the item_third_party_worker_field layout, a ConstraintLayout root holding a title text
 * view, a value text view and a view3 view, to typed fields. inflate inflates the layout and hands
 * the root to bind. bind checks titleTextView, valueTextView and view3 in that order and throws a
 * NullPointerException naming the first one absent.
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

public final class ItemThirdPartyWorkerFieldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView valueTextView;

  @NonNull
  public final View view3;

  private ItemThirdPartyWorkerFieldBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView titleTextView, @NonNull TextView valueTextView, @NonNull View view3) {
    this.rootView = rootView;
    this.titleTextView = titleTextView;
    this.valueTextView = valueTextView;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThirdPartyWorkerFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThirdPartyWorkerFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so parent only shapes the layout params. Attaching is done by addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_third_party_worker_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThirdPartyWorkerFieldBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.valueTextView;
      TextView valueTextView = ViewBindings.findChildViewById(rootView, id);
      if (valueTextView == null) {
        break missingId;
      }

      id = R.id.view3;
      // Declared as a plain View, so a view of any type with this id is accepted.
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after the three
      // lookups succeed.
      return new ItemThirdPartyWorkerFieldBinding((ConstraintLayout) rootView, titleTextView,
          valueTextView, view3);
    }
    // Each id is assigned just before its lookup, so id here is the one whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
