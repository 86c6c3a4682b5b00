/*
 * Gives typed access to the customer section of the job details layout: several TextViews, an
 * ImageView, a Button, a ShapeableImageView and two ConstraintLayouts. inflate builds
 * R.layout.item_job_details_customer and passes the root to bind. bind searches for ten children
 * in field order and returns a binding only if all are found. The first missing child stops the
 * search, and its resource name is thrown in a NullPointerException, so no field of a returned
 * binding is null. The root is reachable only through getRoot, not through a named field.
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
import com.google.android.material.imageview.ShapeableImageView;

/**
 * {@link ViewBinding} for {@code item_job_details_customer.xml}.
 */
@SuppressWarnings("unchecked")
public final class ItemJobDetailsCustomerBinding implements ViewBinding {
  /**
   * The LinearLayout root; getRoot returns it, and no other field refers to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView detailsCustomerContactWarningTextView;

  @NonNull
  public final ImageView detailsCustomerExclamationMarkImageView;

  @NonNull
  public final TextView detailsCustomerNameTextView;

  @NonNull
  public final TextView detailsCustomerPhoneTextView;

  @NonNull
  public final Button detailsCustomerSupportButton;

  @NonNull
  public final TextView detailsCustomerTextView;

  @NonNull
  public final TextView itemCustomerInitialsTextView;

  /**
   * Typed as the Material ShapeableImageView, so callers can use its shape appearance methods
   * without casting.
   */
  @NonNull
  public final ShapeableImageView itemCustomerProfilePicImageView;

  /**
   * Both ConstraintLayouts are found by id like the other children, so a missing one fails bind
   * just as a missing text view would.
   */
  @NonNull
  public final ConstraintLayout itemCustomerProfilePicLayout;

  @NonNull
  public final ConstraintLayout jobDetailsCustomerConstraintLayout;

  /**
   * Called only from bind, after all ten views have been checked for null.
   */
  private ItemJobDetailsCustomerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView detailsCustomerContactWarningTextView,
      @NonNull ImageView detailsCustomerExclamationMarkImageView,
      @NonNull TextView detailsCustomerNameTextView, @NonNull TextView detailsCustomerPhoneTextView,
      @NonNull Button detailsCustomerSupportButton, @NonNull TextView detailsCustomerTextView,
      @NonNull TextView itemCustomerInitialsTextView,
      @NonNull ShapeableImageView itemCustomerProfilePicImageView,
      @NonNull ConstraintLayout itemCustomerProfilePicLayout,
      @NonNull ConstraintLayout jobDetailsCustomerConstraintLayout) {
    this.rootView = rootView;
    this.detailsCustomerContactWarningTextView = detailsCustomerContactWarningTextView;
    this.detailsCustomerExclamationMarkImageView = detailsCustomerExclamationMarkImageView;
    this.detailsCustomerNameTextView = detailsCustomerNameTextView;
    this.detailsCustomerPhoneTextView = detailsCustomerPhoneTextView;
    this.detailsCustomerSupportButton = detailsCustomerSupportButton;
    this.detailsCustomerTextView = detailsCustomerTextView;
    this.itemCustomerInitialsTextView = itemCustomerInitialsTextView;
    this.itemCustomerProfilePicImageView = itemCustomerProfilePicImageView;
    this.itemCustomerProfilePicLayout = itemCustomerProfilePicLayout;
    this.jobDetailsCustomerConstraintLayout = jobDetailsCustomerConstraintLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJobDetailsCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes have no container to apply to, and the view
    // is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJobDetailsCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView keeps the return value the inflated root
    // rather than the parent; addView needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_job_details_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Any already inflated view of this layout can be passed; it must be a LinearLayout, because the
   * constructor call below casts it.
   */
  @NonNull
  public static ItemJobDetailsCustomerBinding bind(@NonNull View rootView) {
    // When the block is left early, id holds the view that could not be found.
    int id;
    missingId: {
      id = R.id.detailsCustomerContactWarningTextView;
      // findChildViewById casts to the declared type, so a view with this id but another class
      // throws ClassCastException here rather than breaking out.
      TextView detailsCustomerContactWarningTextView = ViewBindings.findChildViewById(rootView, id);
      if (detailsCustomerContactWarningTextView == null) {
        break missingId;
      }

      id = R.id.detailsCustomerExclamationMarkImageView;
      ImageView detailsCustomerExclamationMarkImageView = ViewBindings.findChildViewById(rootView, id);
      if (detailsCustomerExclamationMarkImageView == null) {
        break missingId;
      }

      id = R.id.detailsCustomerNameTextView;
      TextView detailsCustomerNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (detailsCustomerNameTextView == null) {
        break missingId;
      }

      id = R.id.detailsCustomerPhoneTextView;
      TextView detailsCustomerPhoneTextView = ViewBindings.findChildViewById(rootView, id);
      if (detailsCustomerPhoneTextView == null) {
        break missingId;
      }

      id = R.id.detailsCustomerSupportButton;
      Button detailsCustomerSupportButton = ViewBindings.findChildViewById(rootView, id);
      if (detailsCustomerSupportButton == null) {
        break missingId;
      }

      id = R.id.detailsCustomerTextView;
      TextView detailsCustomerTextView = ViewBindings.findChildViewById(rootView, id);
      if (detailsCustomerTextView == null) {
        break missingId;
      }

      id = R.id.itemCustomerInitialsTextView;
      TextView itemCustomerInitialsTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemCustomerInitialsTextView == null) {
        break missingId;
      }

      id = R.id.itemCustomerProfilePicImageView;
      ShapeableImageView itemCustomerProfilePicImageView = ViewBindings.findChildViewById(rootView, id);
      if (itemCustomerProfilePicImageView == null) {
        break missingId;
      }

      id = R.id.itemCustomerProfilePicLayout;
      ConstraintLayout itemCustomerProfilePicLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemCustomerProfilePicLayout == null) {
        break missingId;
      }

      id = R.id.jobDetailsCustomerConstraintLayout;
      ConstraintLayout jobDetailsCustomerConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (jobDetailsCustomerConstraintLayout == null) {
        break missingId;
      }

      // Casting here means a root of the wrong type is noticed only after all ten lookups have
      // succeeded.
      return new ItemJobDetailsCustomerBinding((LinearLayout) rootView,
          detailsCustomerContactWarningTextView, detailsCustomerExclamationMarkImageView,
          detailsCustomerNameTextView, detailsCustomerPhoneTextView, detailsCustomerSupportButton,
          detailsCustomerTextView, itemCustomerInitialsTextView, itemCustomerProfilePicImageView,
          itemCustomerProfilePicLayout, jobDetailsCustomerConstraintLayout);
    }
    // For example, if only itemCustomerProfilePicLayout were absent, the eight lookups before it
    // pass, and the message ends with its resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
