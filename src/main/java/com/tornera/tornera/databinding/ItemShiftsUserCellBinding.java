/*
 * Binds the item_shifts_user_cell layout, whose ConstraintLayout root holds a matched-or-claimed
 * TextView, a user name TextView, an unclaim Button, an image ConstraintLayout, a Material
 * ShapeableImageView and an initials TextView. bind looks up these six children and reuses the
 * root itself as the personal layout field, so the binding exposes seven views but performs only
 * six lookups. Both inflate overloads end in bind. A missing child throws a NullPointerException
 * naming its id, and no partial binding is built.
 */
package com.tornera.tornera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornera.tornera.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemShiftsUserCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView shiftDetailsMatchedOrClaimedTextView;

  /**
   * Always the same object as rootView, so getRoot and this field refer to one view.
   */
  @NonNull
  public final ConstraintLayout shiftDetailsPersonalConstraintLayout;

  @NonNull
  public final TextView shiftDetailsUserNameTextView;

  @NonNull
  public final Button unclaimButton;

  @NonNull
  public final ConstraintLayout userImageConstraintLayout;

  /**
   * A ShapeableImageView from the Material components library; bind throws ClassCastException if
   * the layout uses a plain ImageView under this id.
   */
  @NonNull
  public final ShapeableImageView userImageView;

  @NonNull
  public final TextView userInitialsTextView;

  /**
   * Private; reached only from bind once every looked-up child is non-null.
   */
  private ItemShiftsUserCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView shiftDetailsMatchedOrClaimedTextView,
      @NonNull ConstraintLayout shiftDetailsPersonalConstraintLayout,
      @NonNull TextView shiftDetailsUserNameTextView, @NonNull Button unclaimButton,
      @NonNull ConstraintLayout userImageConstraintLayout, @NonNull ShapeableImageView userImageView,
      @NonNull TextView userInitialsTextView) {
    this.rootView = rootView;
    this.shiftDetailsMatchedOrClaimedTextView = shiftDetailsMatchedOrClaimedTextView;
    this.shiftDetailsPersonalConstraintLayout = shiftDetailsPersonalConstraintLayout;
    this.shiftDetailsUserNameTextView = shiftDetailsUserNameTextView;
    this.unclaimButton = unclaimButton;
    this.userImageConstraintLayout = userImageConstraintLayout;
    this.userImageView = userImageView;
    this.userInitialsTextView = userInitialsTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShiftsUserCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShiftsUserCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so addView does it when requested, and bind always receives the
    // cell's own root. attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_shifts_user_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShiftsUserCellBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // The break carries the last assigned id out of the block. If unclaimButton and userImageView
    // are both missing, the lookup stops at unclaimButton and that id is reported.
    missingId: {
      id = R.id.shiftDetailsMatchedOrClaimedTextView;
      TextView shiftDetailsMatchedOrClaimedTextView = ViewBindings.findChildViewById(rootView, id);
      if (shiftDetailsMatchedOrClaimedTextView == null) {
        break missingId;
      }

      // The personal layout is the root view itself.
      ConstraintLayout shiftDetailsPersonalConstraintLayout = (ConstraintLayout) rootView;

      // No lookup or null check is made for the personal layout, so it can never be the id named
      // in the error.
      id = R.id.shiftDetailsUserNameTextView;
      TextView shiftDetailsUserNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (shiftDetailsUserNameTextView == null) {
        break missingId;
      }

      id = R.id.unclaimButton;
      Button unclaimButton = ViewBindings.findChildViewById(rootView, id);
      if (unclaimButton == null) {
        break missingId;
      }

      id = R.id.userImageConstraintLayout;
      ConstraintLayout userImageConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (userImageConstraintLayout == null) {
        break missingId;
      }

      id = R.id.userImageView;
      ShapeableImageView userImageView = ViewBindings.findChildViewById(rootView, id);
      if (userImageView == null) {
        break missingId;
      }

      id = R.id.userInitialsTextView;
      TextView userInitialsTextView = ViewBindings.findChildViewById(rootView, id);
      if (userInitialsTextView == null) {
        break missingId;
      }

      // The cast, and the earlier one for the personal layout, throw ClassCastException when the
      // root given to bind is not a ConstraintLayout.
      return new ItemShiftsUserCellBinding((ConstraintLayout) rootView,
          shiftDetailsMatchedOrClaimedTextView, shiftDetailsPersonalConstraintLayout,
          shiftDetailsUserNameTextView, unclaimButton, userImageConstraintLayout, userImageView,
          userInitialsTextView);
    }
    // Reached only after a break; turns the failed int id into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
