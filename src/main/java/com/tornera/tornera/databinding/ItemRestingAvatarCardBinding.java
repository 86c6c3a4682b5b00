/*
 * Binds the item_resting_avatar_card layout, a ConstraintLayout root, to public fields for a
 * CardView, a LinearLayout, two divider Views and three TextViews. Both inflate overloads end in
 * bind, which resolves children by ID in a fixed order and throws a NullPointerException naming
 * the first one it cannot find. avatarMenuCardConstraintLayout is not looked up: it is the root
 * view itself, so that field and getRoot() return the same object.
 */
package com.tornera.tornera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornera.tornera.R;

public final class ItemRestingAvatarCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout avatarMenLinearLayout;

  /**
   * Same object as rootView. bind sets it from the cast root, never from a child lookup.
   */
  @NonNull
  public final ConstraintLayout avatarMenuCardConstraintLayout;

  @NonNull
  public final CardView avatarMenuCardView;

  @NonNull
  public final View dividerViewOne;

  @NonNull
  public final View dividerViewTwo;

  @NonNull
  public final TextView editStartTimeTextView;

  @NonNull
  public final TextView payoutsTextView;

  @NonNull
  public final TextView proNameTextView;

  private ItemRestingAvatarCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout avatarMenLinearLayout,
      @NonNull ConstraintLayout avatarMenuCardConstraintLayout,
      @NonNull CardView avatarMenuCardView, @NonNull View dividerViewOne,
      @NonNull View dividerViewTwo, @NonNull TextView editStartTimeTextView,
      @NonNull TextView payoutsTextView, @NonNull TextView proNameTextView) {
    this.rootView = rootView;
    this.avatarMenLinearLayout = avatarMenLinearLayout;
    this.avatarMenuCardConstraintLayout = avatarMenuCardConstraintLayout;
    this.avatarMenuCardView = avatarMenuCardView;
    this.dividerViewOne = dividerViewOne;
    this.dividerViewTwo = dividerViewTwo;
    this.editStartTimeTextView = editStartTimeTextView;
    this.payoutsTextView = payoutsTextView;
    this.proNameTextView = proNameTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRestingAvatarCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRestingAvatarCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view as the card root, which bind needs. parent only
    // shapes LayoutParams, and attaching happens below when asked for.
    View root = inflater.inflate(R.layout.item_resting_avatar_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRestingAvatarCardBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    missingId: {
      id = R.id.avatarMenLinearLayout;
      LinearLayout avatarMenLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (avatarMenLinearLayout == null) {
        break missingId;
      }

      // There is no lookup or null check here because the root is reused. This step cannot fail
      // with the missing-view error, and id keeps R.id.avatarMenLinearLayout until the next
      // assignment. A root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout avatarMenuCardConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.avatarMenuCardView;
      CardView avatarMenuCardView = ViewBindings.findChildViewById(rootView, id);
      if (avatarMenuCardView == null) {
        break missingId;
      }

      id = R.id.dividerViewOne;
      View dividerViewOne = ViewBindings.findChildViewById(rootView, id);
      if (dividerViewOne == null) {
        break missingId;
      }

      id = R.id.dividerViewTwo;
      View dividerViewTwo = ViewBindings.findChildViewById(rootView, id);
      if (dividerViewTwo == null) {
        break missingId;
      }

      id = R.id.editStartTimeTextView;
      TextView editStartTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (editStartTimeTextView == null) {
        break missingId;
      }

      id = R.id.payoutsTextView;
      TextView payoutsTextView = ViewBindings.findChildViewById(rootView, id);
      if (payoutsTextView == null) {
        break missingId;
      }

      id = R.id.proNameTextView;
      TextView proNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (proNameTextView == null) {
        break missingId;
      }

      // All six child lookups succeeded. rootView is passed both as the root and, through the
      // earlier cast, as avatarMenuCardConstraintLayout.
      return new ItemRestingAvatarCardBinding((ConstraintLayout) rootView, avatarMenLinearLayout,
          avatarMenuCardConstraintLayout, avatarMenuCardView, dividerViewOne, dividerViewTwo,
          editStartTimeTextView, payoutsTextView, proNameTextView);
    }
    // For example, if only dividerViewTwo is absent, the lookups stop there, id holds
    // R.id.dividerViewTwo, and the message ends with id/dividerViewTwo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
