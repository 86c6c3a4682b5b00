/*
 * Wraps the item_pre_move_no_truck layout so callers reach its back button, contact sections,
 * driver name and phone texts, instruction texts, progress strip and continue button through typed
 * fields instead of repeated id lookups. Both inflate overloads end in bind. bind resolves every
 * child by id once, casts the root to LinearLayout and passes all references to the private
 * constructor. A binding is therefore built only with every field non-null, and a layout lacking
 * any of the ten ids makes bind throw instead.
 */
package com.tornera.tornera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornera.tornera.R;

public final class ItemPreMoveNoTruckBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed through getRoot; its LinearLayout type is why bind casts
   * the incoming view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout contactSomeoneLinearLayout;

  @NonNull
  public final LinearLayout driverContactLinearLayout;

  @NonNull
  public final TextView driverNameTextView;

  @NonNull
  public final TextView driverPhoneTextView;

  @NonNull
  public final TextView hqContactTextView;

  @NonNull
  public final TextView primaryWhatToDoTextView;

  @NonNull
  public final LinearLayout progressViewLinearLayout;

  @NonNull
  public final TextView secondaryWhatToDoTextView;

  @NonNull
  public final Button truckInventoryContinueButton;

  /**
   * Private, so every instance comes through bind, which has already checked that each reference
   * is non-null.
   */
  private ItemPreMoveNoTruckBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton,
      @NonNull LinearLayout contactSomeoneLinearLayout,
      @NonNull LinearLayout driverContactLinearLayout, @NonNull TextView driverNameTextView,
      @NonNull TextView driverPhoneTextView, @NonNull TextView hqContactTextView,
      @NonNull TextView primaryWhatToDoTextView, @NonNull LinearLayout progressViewLinearLayout,
      @NonNull TextView secondaryWhatToDoTextView, @NonNull Button truckInventoryContinueButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.contactSomeoneLinearLayout = contactSomeoneLinearLayout;
    this.driverContactLinearLayout = driverContactLinearLayout;
    this.driverNameTextView = driverNameTextView;
    this.driverPhoneTextView = driverPhoneTextView;
    this.hqContactTextView = hqContactTextView;
    this.primaryWhatToDoTextView = primaryWhatToDoTextView;
    this.progressViewLinearLayout = progressViewLinearLayout;
    this.secondaryWhatToDoTextView = secondaryWhatToDoTextView;
    this.truckInventoryContinueButton = truckInventoryContinueButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and stays
   * detached until the caller adds it.
   */
  @NonNull
  public static ItemPreMoveNoTruckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreMoveNoTruckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from it without attaching.
    // Attaching happens separately below, so bind always receives this layout's own root rather
    // than the parent.
    View root = inflater.inflate(R.layout.item_pre_move_no_truck, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPreMoveNoTruckBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first one missing is reported by its id.
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the view that was
    // not found; only a complete set reaches the return inside it.
    missingId: {
      id = R.id.backButton;
      // The lookup is scoped to rootView, so ids such as backButton that other layouts also use
      // resolve only within this item.
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.contactSomeoneLinearLayout;
      LinearLayout contactSomeoneLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactSomeoneLinearLayout == null) {
        break missingId;
      }

      id = R.id.driverContactLinearLayout;
      LinearLayout driverContactLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (driverContactLinearLayout == null) {
        break missingId;
      }

      id = R.id.driverNameTextView;
      TextView driverNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (driverNameTextView == null) {
        break missingId;
      }

      id = R.id.driverPhoneTextView;
      TextView driverPhoneTextView = ViewBindings.findChildViewById(rootView, id);
      if (driverPhoneTextView == null) {
        break missingId;
      }

      id = R.id.hqContactTextView;
      TextView hqContactTextView = ViewBindings.findChildViewById(rootView, id);
      if (hqContactTextView == null) {
        break missingId;
      }

      id = R.id.primaryWhatToDoTextView;
      TextView primaryWhatToDoTextView = ViewBindings.findChildViewById(rootView, id);
      if (primaryWhatToDoTextView == null) {
        break missingId;
      }

      id = R.id.progressViewLinearLayout;
      LinearLayout progressViewLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressViewLinearLayout == null) {
        break missingId;
      }

      id = R.id.secondaryWhatToDoTextView;
      TextView secondaryWhatToDoTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondaryWhatToDoTextView == null) {
        break missingId;
      }

      id = R.id.truckInventoryContinueButton;
      Button truckInventoryContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (truckInventoryContinueButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, for example when
      // bind is given a root of another type.
      return new ItemPreMoveNoTruckBinding((LinearLayout) rootView, backButton,
          contactSomeoneLinearLayout, driverContactLinearLayout, driverNameTextView,
          driverPhoneTextView, hqContactTextView, primaryWhatToDoTextView, progressViewLinearLayout,
          secondaryWhatToDoTextView, truckInventoryContinueButton);
    }
    // Reached only after a break. getResourceName turns the numeric id into its full resource
    // name, so a layout missing driverPhoneTextView yields a message ending in
    // id/driverPhoneTextView rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
