/*
 * Gives typed access to the item_review_field_rating layout: its root ConstraintLayout, five
 * TextViews, a ShapeableImageView, a nested ConstraintLayout, a LinearLayout and five star
 * ImageViews. The inflate overloads both finish in bind. bind looks up each of the thirteen
 * children by id in field-name order, casts the root for rootLayout and then passes everything to
 * the private constructor. The first child that is missing stops the process, and an exception
 * names its id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornera.tornera.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemReviewFieldRatingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView initialsTextView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final ShapeableImageView profilePicImageView;

  /**
   * A nested ConstraintLayout found by id, so it is a different view from rootLayout and rootView,
   * which are the root itself.
   */
  @NonNull
  public final ConstraintLayout profilePicLayout;

  @NonNull
  public final TextView ratingDescriptionTextView;

  @NonNull
  public final TextView roleTextView;

  /**
   * Refers to the same object as rootView and getRoot, set by casting the root in bind.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Fields follow the alphabetical order of their names, so the stars appear as Five, Four, One,
   * Three, Two. Pick a star by its name, not by where it sits in this list.
   */
  @NonNull
  public final ImageView starImageViewFive;

  @NonNull
  public final ImageView starImageViewFour;

  @NonNull
  public final ImageView starImageViewOne;

  @NonNull
  public final ImageView starImageViewThree;

  @NonNull
  public final ImageView starImageViewTwo;

  @NonNull
  public final LinearLayout starsLayout;

  @NonNull
  public final TextView titleTextView;

  /**
   * Argument order in bind must match this parameter list. Five parameters are TextView and five
   * are ImageView, so swapping two of the same type would still compile but would bind the wrong
   * view.
   */
  private ItemReviewFieldRatingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView initialsTextView, @NonNull TextView nameTextView,
      @NonNull ShapeableImageView profilePicImageView,
      @NonNull ConstraintLayout profilePicLayout, @NonNull TextView ratingDescriptionTextView,
      @NonNull TextView roleTextView, @NonNull ConstraintLayout rootLayout,
      @NonNull ImageView starImageViewFive, @NonNull ImageView starImageViewFour,
      @NonNull ImageView starImageViewOne, @NonNull ImageView starImageViewThree,
      @NonNull ImageView starImageViewTwo, @NonNull LinearLayout starsLayout,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.initialsTextView = initialsTextView;
    this.nameTextView = nameTextView;
    this.profilePicImageView = profilePicImageView;
    this.profilePicLayout = profilePicLayout;
    this.ratingDescriptionTextView = ratingDescriptionTextView;
    this.roleTextView = roleTextView;
    this.rootLayout = rootLayout;
    this.starImageViewFive = starImageViewFive;
    this.starImageViewFour = starImageViewFour;
    this.starImageViewOne = starImageViewOne;
    this.starImageViewThree = starImageViewThree;
    this.starImageViewTwo = starImageViewTwo;
    this.starsLayout = starsLayout;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReviewFieldRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReviewFieldRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root, which bind casts and
    // searches. Attaching happens only after inflation, and requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_review_field_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReviewFieldRatingBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; a null result breaks out with this id still set, and
    // the code after the block uses it to build the message.
    int id;
    missingId: {
      id = R.id.initialsTextView;
      TextView initialsTextView = ViewBindings.findChildViewById(rootView, id);
      if (initialsTextView == null) {
        break missingId;
      }
      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }
      id = R.id.profilePicImageView;
      ShapeableImageView profilePicImageView = ViewBindings.findChildViewById(rootView, id);
      if (profilePicImageView == null) {
        break missingId;
      }
      id = R.id.profilePicLayout;
      ConstraintLayout profilePicLayout = ViewBindings.findChildViewById(rootView, id);
      if (profilePicLayout == null) {
        break missingId;
      }
      id = R.id.ratingDescriptionTextView;
      TextView ratingDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (ratingDescriptionTextView == null) {
        break missingId;
      }
      id = R.id.roleTextView;
      TextView roleTextView = ViewBindings.findChildViewById(rootView, id);
      if (roleTextView == null) {
        break missingId;
      }
      // Not a lookup: the root is cast, so a root that is not a ConstraintLayout throws
      // ClassCastException here, once the six lookups above have succeeded.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      // The star lookups run in name order (Five, Four, One, Three, Two), which decides which star
      // gets reported when several are missing.
      id = R.id.starImageViewFive;
      ImageView starImageViewFive = ViewBindings.findChildViewById(rootView, id);
      if (starImageViewFive == null) {
        break missingId;
      }
      id = R.id.starImageViewFour;
      ImageView starImageViewFour = ViewBindings.findChildViewById(rootView, id);
      if (starImageViewFour == null) {
        break missingId;
      }
      id = R.id.starImageViewOne;
      ImageView starImageViewOne = ViewBindings.findChildViewById(rootView, id);
      if (starImageViewOne == null) {
        break missingId;
      }
      id = R.id.starImageViewThree;
      ImageView starImageViewThree = ViewBindings.findChildViewById(rootView, id);
      if (starImageViewThree == null) {
        break missingId;
      }
      id = R.id.starImageViewTwo;
      ImageView starImageViewTwo = ViewBindings.findChildViewById(rootView, id);
      if (starImageViewTwo == null) {
        break missingId;
      }
      id = R.id.starsLayout;
      LinearLayout starsLayout = ViewBindings.findChildViewById(rootView, id);
      if (starsLayout == null) {
        break missingId;
      }
      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }
      return new ItemReviewFieldRatingBinding((ConstraintLayout) rootView, initialsTextView,
          nameTextView, profilePicImageView, profilePicLayout, ratingDescriptionTextView,
          roleTextView, rootLayout, starImageViewFive, starImageViewFour, starImageViewOne,
          starImageViewThree, starImageViewTwo, starsLayout, titleTextView);
    }
    // Reports only the first absent view. If starImageViewOne and starImageViewTwo are both
    // missing, the message names starImageViewOne, because it is checked three steps earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
