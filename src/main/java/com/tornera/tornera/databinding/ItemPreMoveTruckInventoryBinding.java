/*
 * Binds the item_pre_move_truck_inventory layout: a LinearLayout root with a back button, a
 * RecyclerView, a NestedScrollView, a continue button, a question text and a progress strip.
 * inflate builds the tree and passes its root to bind. bind fetches the six children in a fixed
 * order and calls the private constructor only when none is null. Callers get either a fully
 * populated binding or a NullPointerException naming the first id that could not be found.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornera.tornera.R;

public final class ItemPreMoveTruckInventoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  /**
   * Bound separately from the scroll view below; bind requires both ids to be found.
   */
  @NonNull
  public final RecyclerView possibleMissingItemsRecyclerView;

  @NonNull
  public final NestedScrollView possibleMissingItemsScrollView;

  @NonNull
  public final Button truckInventoryContinueButton;

  @NonNull
  public final TextView truckMissingQuestionTextView;

  /**
   * Looked up as truckProgressViewLinearLayout here, so a layout using progressViewLinearLayout
   * instead would fail the lookup in bind.
   */
  @NonNull
  public final LinearLayout truckProgressViewLinearLayout;

  /**
   * Private; bind is the only caller and passes only non-null views.
   */
  private ItemPreMoveTruckInventoryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backButton, @NonNull RecyclerView possibleMissingItemsRecyclerView,
      @NonNull NestedScrollView possibleMissingItemsScrollView,
      @NonNull Button truckInventoryContinueButton,
      @NonNull TextView truckMissingQuestionTextView,
      @NonNull LinearLayout truckProgressViewLinearLayout) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.possibleMissingItemsRecyclerView = possibleMissingItemsRecyclerView;
    this.possibleMissingItemsScrollView = possibleMissingItemsScrollView;
    this.truckInventoryContinueButton = truckInventoryContinueButton;
    this.truckMissingQuestionTextView = truckMissingQuestionTextView;
    this.truckProgressViewLinearLayout = truckProgressViewLinearLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPreMoveTruckInventoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreMoveTruckInventoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater returning the item root, so bind runs on it and not on the parent.
    View root = inflater.inflate(R.layout.item_pre_move_truck_inventory, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPreMoveTruckInventoryBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.possibleMissingItemsRecyclerView;
      // The cast target comes from the assignment, so a view with this id that is not a
      // RecyclerView fails with ClassCastException rather than returning null.
      RecyclerView possibleMissingItemsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (possibleMissingItemsRecyclerView == null) {
        break missingId;
      }

      id = R.id.possibleMissingItemsScrollView;
      NestedScrollView possibleMissingItemsScrollView = ViewBindings.findChildViewById(rootView, id);
      if (possibleMissingItemsScrollView == null) {
        break missingId;
      }

      id = R.id.truckInventoryContinueButton;
      Button truckInventoryContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (truckInventoryContinueButton == null) {
        break missingId;
      }

      id = R.id.truckMissingQuestionTextView;
      TextView truckMissingQuestionTextView = ViewBindings.findChildViewById(rootView, id);
      if (truckMissingQuestionTextView == null) {
        break missingId;
      }

      id = R.id.truckProgressViewLinearLayout;
      LinearLayout truckProgressViewLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (truckProgressViewLinearLayout == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the root cast needs a LinearLayout.
      return new ItemPreMoveTruckInventoryBinding((LinearLayout) rootView, backButton,
          possibleMissingItemsRecyclerView, possibleMissingItemsScrollView,
          truckInventoryContinueButton, truckMissingQuestionTextView, truckProgressViewLinearLayout);
    }
    // Resolves the id left from the failed step into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
