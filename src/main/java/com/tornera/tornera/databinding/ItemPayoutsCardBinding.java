/*
 * Wraps the item_payouts_card layout so callers get its nine typed views as final fields instead
 * of looking each one up by id. Either inflate overload builds the view tree and passes it to
 * bind. bind finds each child by id, treats the root itself as payoutsCardLinearLayout, and
 * returns a binding only when every view is present. Otherwise it throws with the resource name of
 * the first missing id, and no field changes after construction.
 */
package com.tornera.tornera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornera.tornera.R;

public final class ItemPayoutsCardBinding implements ViewBinding {
  /**
   * Same object as payoutsCardLinearLayout; getRoot returns it so ViewBinding callers can add or
   * show the whole card.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout payoutsCardDateInfoLinearLayout;

  @NonNull
  public final LinearLayout payoutsCardDetailsLinearLayout;

  @NonNull
  public final ImageView payoutsCardImageView;

  @NonNull
  public final ImageView payoutsCardInfoImageView;

  /**
   * Not found by id: bind fills it with the root view cast to LinearLayout, so it is identical to
   * rootView.
   */
  @NonNull
  public final LinearLayout payoutsCardLinearLayout;

  @NonNull
  public final TextView payoutsCardMovesTextView;

  @NonNull
  public final TextView payoutsCardStatusTextView;

  @NonNull
  public final TextView payoutsCardTimeTextView;

  @NonNull
  public final TextView payoutsCardWeekTextView;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument is
   * non-null.
   */
  private ItemPayoutsCardBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout payoutsCardDateInfoLinearLayout,
      @NonNull LinearLayout payoutsCardDetailsLinearLayout, @NonNull ImageView payoutsCardImageView,
      @NonNull ImageView payoutsCardInfoImageView, @NonNull LinearLayout payoutsCardLinearLayout,
      @NonNull TextView payoutsCardMovesTextView, @NonNull TextView payoutsCardStatusTextView,
      @NonNull TextView payoutsCardTimeTextView, @NonNull TextView payoutsCardWeekTextView) {
    this.rootView = rootView;
    this.payoutsCardDateInfoLinearLayout = payoutsCardDateInfoLinearLayout;
    this.payoutsCardDetailsLinearLayout = payoutsCardDetailsLinearLayout;
    this.payoutsCardImageView = payoutsCardImageView;
    this.payoutsCardInfoImageView = payoutsCardInfoImageView;
    this.payoutsCardLinearLayout = payoutsCardLinearLayout;
    this.payoutsCardMovesTextView = payoutsCardMovesTextView;
    this.payoutsCardStatusTextView = payoutsCardStatusTextView;
    this.payoutsCardTimeTextView = payoutsCardTimeTextView;
    this.payoutsCardWeekTextView = payoutsCardWeekTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayoutsCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is not attached anywhere
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPayoutsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for the root's layout params, and attachToRoot is always false, so
    // inflate returns the card root, which bind casts to LinearLayout, rather than the parent.
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_payouts_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attachment, so if a child view is missing the exception comes after the
    // card has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ItemPayoutsCardBinding bind(@NonNull View rootView) {
    // Breaks out to the error below as soon as a required view is missing.
    int id;
    // id always holds the id of the latest lookup, so after a break it names exactly the view that
    // was null. Lookups run in this fixed order, so if both the status and time views are missing,
    // only the status id is reported.
    missingId: {
      id = R.id.payoutsCardDateInfoLinearLayout;
      LinearLayout payoutsCardDateInfoLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (payoutsCardDateInfoLinearLayout == null) {
        break missingId;
      }

      id = R.id.payoutsCardDetailsLinearLayout;
      LinearLayout payoutsCardDetailsLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (payoutsCardDetailsLinearLayout == null) {
        break missingId;
      }

      id = R.id.payoutsCardImageView;
      ImageView payoutsCardImageView = ViewBindings.findChildViewById(rootView, id);
      if (payoutsCardImageView == null) {
        break missingId;
      }

      id = R.id.payoutsCardInfoImageView;
      ImageView payoutsCardInfoImageView = ViewBindings.findChildViewById(rootView, id);
      if (payoutsCardInfoImageView == null) {
        break missingId;
      }

      // The root is taken as this view without a lookup, so it can never reach the missing-id
      // path. The cast throws ClassCastException if the layout root is not a LinearLayout.
      LinearLayout payoutsCardLinearLayout = (LinearLayout) rootView;

      id = R.id.payoutsCardMovesTextView;
      TextView payoutsCardMovesTextView = ViewBindings.findChildViewById(rootView, id);
      if (payoutsCardMovesTextView == null) {
        break missingId;
      }

      id = R.id.payoutsCardStatusTextView;
      TextView payoutsCardStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (payoutsCardStatusTextView == null) {
        break missingId;
      }

      id = R.id.payoutsCardTimeTextView;
      TextView payoutsCardTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (payoutsCardTimeTextView == null) {
        break missingId;
      }

      id = R.id.payoutsCardWeekTextView;
      TextView payoutsCardWeekTextView = ViewBindings.findChildViewById(rootView, id);
      if (payoutsCardWeekTextView == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned a view.
      return new ItemPayoutsCardBinding((LinearLayout) rootView, payoutsCardDateInfoLinearLayout,
          payoutsCardDetailsLinearLayout, payoutsCardImageView, payoutsCardInfoImageView,
          payoutsCardLinearLayout, payoutsCardMovesTextView, payoutsCardStatusTextView,
          payoutsCardTimeTextView, payoutsCardWeekTextView);
    }
    // getResourceName gives the full package:type/entry form, so the message ends in, for example,
    // id/payoutsCardTimeTextView.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so callers need no try/catch and a mismatch between the
    // layout and these ids fails as soon as bind runs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
