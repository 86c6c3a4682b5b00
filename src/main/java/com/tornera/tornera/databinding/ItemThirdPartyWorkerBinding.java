/*
 * Binds the item_third_party_worker layout, a ConstraintLayout root with name and phone text
 * views, an image view and a plain view3, to typed fields. inflate inflates the layout and passes
 * the root to bind. bind looks up the four children by id in declaration order, and either returns
 * a binding with all of them set or throws a NullPointerException naming the first missing id.
 */
package com.tornera.tornera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornera.tornera.R;

public final class ItemThirdPartyWorkerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView driversListItemNameTextView;

  @NonNull
  public final TextView driversListItemPhoneTextView;

  @NonNull
  public final ImageView imageView11;

  /**
   * Typed only as View, so callers get no subclass methods without a cast of their own.
   */
  @NonNull
  public final View view3;

  /**
   * Private: only bind constructs it, once every lookup has returned non-null.
   */
  private ItemThirdPartyWorkerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView driversListItemNameTextView,
      @NonNull TextView driversListItemPhoneTextView, @NonNull ImageView imageView11,
      @NonNull View view3) {
    this.rootView = rootView;
    this.driversListItemNameTextView = driversListItemNameTextView;
    this.driversListItemPhoneTextView = driversListItemPhoneTextView;
    this.imageView11 = imageView11;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThirdPartyWorkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThirdPartyWorkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. With attachToParent true, addView runs on parent,
    // and a null parent fails there.
    View root = inflater.inflate(R.layout.item_third_party_worker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThirdPartyWorkerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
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

      id = R.id.imageView11;
      ImageView imageView11 = ViewBindings.findChildViewById(rootView, id);
      if (imageView11 == null) {
        break missingId;
      }

      id = R.id.view3;
      // Assigned to a plain View, so a view of any type carrying this id satisfies the lookup.
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise the cast throws ClassCastException after
      // all four lookups have passed.
      return new ItemThirdPartyWorkerBinding((ConstraintLayout) rootView,
          driversListItemNameTextView, driversListItemPhoneTextView, imageView11, view3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
