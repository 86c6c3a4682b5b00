/*
 * Binds the item_pre_move_truck_here layout, whose ConstraintLayout root holds a progress strip
 * and three answer buttons. Inflating hands the new root to bind, which resolves the four children
 * by id and breaks out at the first one not found. It builds the binding only when all four exist;
 * otherwise it throws a NullPointerException carrying that view's resource name.
 */
package com.tornera.tornera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornera.tornera.R;

public final class ItemPreMoveTruckHereBinding implements ViewBinding {
  /**
   * The root type is ConstraintLayout here, unlike the LinearLayout roots of the sibling item
   * bindings, so bind casts to it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout progressViewLinearLayout;

  @NonNull
  public final Button truckFirstAnswerButton;

  @NonNull
  public final Button truckSecondAnswerButton;

  @NonNull
  public final Button truckThirdAnswerButton;

  private ItemPreMoveTruckHereBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout progressViewLinearLayout, @NonNull Button truckFirstAnswerButton,
      @NonNull Button truckSecondAnswerButton, @NonNull Button truckThirdAnswerButton) {
    this.rootView = rootView;
    this.progressViewLinearLayout = progressViewLinearLayout;
    this.truckFirstAnswerButton = truckFirstAnswerButton;
    this.truckSecondAnswerButton = truckSecondAnswerButton;
    this.truckThirdAnswerButton = truckThirdAnswerButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPreMoveTruckHereBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreMoveTruckHereBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is this layout's root; attaching is a separate
    // addView below.
    View root = inflater.inflate(R.layout.item_pre_move_truck_here, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPreMoveTruckHereBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first one missing is reported by its id.
    int id;
    // The four views are checked in order, so a layout missing only truckThirdAnswerButton passes
    // three lookups and breaks with id set to that button's id.
    missingId: {
      id = R.id.progressViewLinearLayout;
      LinearLayout progressViewLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressViewLinearLayout == null) {
        break missingId;
      }

      id = R.id.truckFirstAnswerButton;
      Button truckFirstAnswerButton = ViewBindings.findChildViewById(rootView, id);
      if (truckFirstAnswerButton == null) {
        break missingId;
      }

      id = R.id.truckSecondAnswerButton;
      Button truckSecondAnswerButton = ViewBindings.findChildViewById(rootView, id);
      if (truckSecondAnswerButton == null) {
        break missingId;
      }

      id = R.id.truckThirdAnswerButton;
      Button truckThirdAnswerButton = ViewBindings.findChildViewById(rootView, id);
      if (truckThirdAnswerButton == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new ItemPreMoveTruckHereBinding((ConstraintLayout) rootView, progressViewLinearLayout,
          truckFirstAnswerButton, truckSecondAnswerButton, truckThirdAnswerButton);
    }
    // Runs only after a break; getResourceName expands id into package:id/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
