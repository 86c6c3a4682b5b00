/*
 * Holds the name, phone and texts-enabled text views of one item_drivers_item row, which sit under
 * a LinearLayout root. Callers get an instance from inflate, which creates the views from the
 * layout, or from bind when a root view already exists. bind fills the id variable before each
 * search and leaves the labelled block on the first null result; only a full set of three views
 * reaches the private constructor, so every public field is set once and is non-null from then on.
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

public final class ItemDriversItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView driversListItemNameTextView;

  @NonNull
  public final TextView driversListItemPhoneTextView;

  @NonNull
  public final TextView driversListItemTextsEnabledTextView;

  private ItemDriversItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView driversListItemNameTextView,
      @NonNull TextView driversListItemPhoneTextView,
      @NonNull TextView driversListItemTextsEnabledTextView) {
    this.rootView = rootView;
    this.driversListItemNameTextView = driversListItemNameTextView;
    this.driversListItemPhoneTextView = driversListItemPhoneTextView;
    this.driversListItemTextsEnabledTextView = driversListItemTextsEnabledTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDriversItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDriversItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching gives the new root layout params fitted to that
    // parent; adding it to the parent is left to the flag check.
    View root = inflater.inflate(R.layout.item_drivers_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDriversItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // If driversListItemPhoneTextView is missing, id equals R.id.driversListItemPhoneTextView when
    // the break fires, and that resource name goes into the exception message.
    missingId: {
      id = R.id.driversListItemNameTextView;
      TextView driversListItemNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (driversListItemNameTextView == null) {
        break missingId;
      }

      id = R.id.driversListItemPhoneTextView;
      TextView driversListItemPhoneTextView = ViewBindings.findChildViewById(rootView, id);
      if (driversListItemPhoneTextView == null) {
        break missingId;
      }

      id = R.id.driversListItemTextsEnabledTextView;
      TextView driversListItemTextsEnabledTextView = ViewBindings.findChildViewById(rootView, id);
      if (driversListItemTextsEnabledTextView == null) {
        break missingId;
      }

      return new ItemDriversItemBinding((LinearLayout) rootView, driversListItemNameTextView,
          driversListItemPhoneTextView, driversListItemTextsEnabledTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
