/*
 * Binds the pay section layout to typed fields: a role label and image, a Material card with a pay
 * breakdown area, a total row with its amount text, and an unclaim button. inflate creates the
 * view tree and passes its root to bind. bind resolves eleven children by ID in a fixed order and
 * returns a binding only if all are present; otherwise it throws, naming the first missing ID. The
 * root must be a ConstraintLayout, checked only by the final cast. Fields are public and final, so
 * callers read views directly but cannot swap them.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornera.tornera.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemJobDetailsPayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView payRoleTextView;

  @NonNull
  public final ConstraintLayout proMainLayout;

  @NonNull
  public final LinearLayout proPayDetailsBreakdownLinearLayout;

  /**
   * Typed as MaterialCardView from the Material Components library, so the view under this ID must
   * be that class or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final MaterialCardView proPayDetailsCard;

  /**
   * Plain View, so any view class is accepted under this ID.
   */
  @NonNull
  public final View proPayDetailsTotalLineView;

  @NonNull
  public final LinearLayout proPayDetailsTotalLinearLayout;

  @NonNull
  public final TextView proPayDetailsTotalPayTextView;

  @NonNull
  public final TextView proRoleNameTextView;

  @NonNull
  public final ImageView roleImageView;

  @NonNull
  public final LinearLayout secondaryLinearLayout;

  @NonNull
  public final Button unclaimButton;

  /**
   * Private; instances come only from bind, after every argument has been found non-null.
   */
  private ItemJobDetailsPayBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView payRoleTextView, @NonNull ConstraintLayout proMainLayout,
      @NonNull LinearLayout proPayDetailsBreakdownLinearLayout,
      @NonNull MaterialCardView proPayDetailsCard, @NonNull View proPayDetailsTotalLineView,
      @NonNull LinearLayout proPayDetailsTotalLinearLayout,
      @NonNull TextView proPayDetailsTotalPayTextView, @NonNull TextView proRoleNameTextView,
      @NonNull ImageView roleImageView, @NonNull LinearLayout secondaryLinearLayout,
      @NonNull Button unclaimButton) {
    this.rootView = rootView;
    this.payRoleTextView = payRoleTextView;
    this.proMainLayout = proMainLayout;
    this.proPayDetailsBreakdownLinearLayout = proPayDetailsBreakdownLinearLayout;
    this.proPayDetailsCard = proPayDetailsCard;
    this.proPayDetailsTotalLineView = proPayDetailsTotalLineView;
    this.proPayDetailsTotalLinearLayout = proPayDetailsTotalLinearLayout;
    this.proPayDetailsTotalPayTextView = proPayDetailsTotalPayTextView;
    this.proRoleNameTextView = proRoleNameTextView;
    this.roleImageView = roleImageView;
    this.secondaryLinearLayout = secondaryLinearLayout;
    this.unclaimButton = unclaimButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJobDetailsPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the returned root has no container layout params
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJobDetailsPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root. Attaching is done separately
    // below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_job_details_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJobDetailsPayBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block past the return, with id still set to that lookup's
    // ID.
    missingId: {
      id = R.id.payRoleTextView;
      TextView payRoleTextView = ViewBindings.findChildViewById(rootView, id);
      if (payRoleTextView == null) {
        break missingId;
      }

      id = R.id.proMainLayout;
      ConstraintLayout proMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (proMainLayout == null) {
        break missingId;
      }

      id = R.id.proPayDetailsBreakdownLinearLayout;
      // The local's declared type casts the found view; a different widget type under this ID
      // throws ClassCastException, not the missing-view error.
      LinearLayout proPayDetailsBreakdownLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (proPayDetailsBreakdownLinearLayout == null) {
        break missingId;
      }

      id = R.id.proPayDetailsCard;
      MaterialCardView proPayDetailsCard = ViewBindings.findChildViewById(rootView, id);
      if (proPayDetailsCard == null) {
        break missingId;
      }

      id = R.id.proPayDetailsTotalLineView;
      View proPayDetailsTotalLineView = ViewBindings.findChildViewById(rootView, id);
      if (proPayDetailsTotalLineView == null) {
        break missingId;
      }

      id = R.id.proPayDetailsTotalLinearLayout;
      LinearLayout proPayDetailsTotalLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (proPayDetailsTotalLinearLayout == null) {
        break missingId;
      }

      id = R.id.proPayDetailsTotalPayTextView;
      TextView proPayDetailsTotalPayTextView = ViewBindings.findChildViewById(rootView, id);
      if (proPayDetailsTotalPayTextView == null) {
        break missingId;
      }

      id = R.id.proRoleNameTextView;
      TextView proRoleNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (proRoleNameTextView == null) {
        break missingId;
      }

      id = R.id.roleImageView;
      ImageView roleImageView = ViewBindings.findChildViewById(rootView, id);
      if (roleImageView == null) {
        break missingId;
      }

      id = R.id.secondaryLinearLayout;
      LinearLayout secondaryLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondaryLinearLayout == null) {
        break missingId;
      }

      id = R.id.unclaimButton;
      Button unclaimButton = ViewBindings.findChildViewById(rootView, id);
      if (unclaimButton == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeeded; the root cast here throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new ItemJobDetailsPayBinding((ConstraintLayout) rootView, payRoleTextView, proMainLayout,
          proPayDetailsBreakdownLinearLayout, proPayDetailsCard, proPayDetailsTotalLineView,
          proPayDetailsTotalLinearLayout, proPayDetailsTotalPayTextView, proRoleNameTextView,
          roleImageView, secondaryLinearLayout, unclaimButton);
    }
    // Example: if proPayDetailsCard is absent, the first three lookups pass, id equals
    // R.id.proPayDetailsCard at the break, and the message ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // The unchecked NullPointerException propagates to whoever called inflate or bind, and no
    // binding is produced.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
