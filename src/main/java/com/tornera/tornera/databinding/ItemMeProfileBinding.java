/*
 * Binds the item_me_profile header layout to typed references: the profile picture (a Material
 * ShapeableImageView), an initials text, name, rank, rating and job count texts, plus the info and
 * stats containers. inflate builds the tree and passes its root to bind. bind looks up each child
 * by id and sends them, together with the root, to the private constructor. The root appears twice
 * in the result, as the private root and as itemMeHeaderRootLayout, and the binding keeps no other
 * state.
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

public final class ItemMeProfileBinding implements ViewBinding {
  /**
   * Root returned by getRoot; itemMeHeaderRootLayout holds this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemMeHeaderHopperImageView;

  @NonNull
  public final ConstraintLayout itemMeHeaderInfoLayout;

  @NonNull
  public final TextView itemMeHeaderInitialsTextView;

  @NonNull
  public final TextView itemMeHeaderJobsTextView;

  @NonNull
  public final TextView itemMeHeaderNameTextView;

  /**
   * Typed as ShapeableImageView, so the layout must declare that class (or a subclass) under this
   * id.
   */
  @NonNull
  public final ShapeableImageView itemMeHeaderProfilePicImageView;

  @NonNull
  public final TextView itemMeHeaderRankTextView;

  @NonNull
  public final TextView itemMeHeaderRatingTextView;

  /**
   * Not found by id: bind fills it with the root itself, so it always equals getRoot().
   */
  @NonNull
  public final ConstraintLayout itemMeHeaderRootLayout;

  @NonNull
  public final LinearLayout itemMeHeaderStatsLayout;

  private ItemMeProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemMeHeaderHopperImageView,
      @NonNull ConstraintLayout itemMeHeaderInfoLayout,
      @NonNull TextView itemMeHeaderInitialsTextView,
      @NonNull TextView itemMeHeaderJobsTextView, @NonNull TextView itemMeHeaderNameTextView,
      @NonNull ShapeableImageView itemMeHeaderProfilePicImageView,
      @NonNull TextView itemMeHeaderRankTextView, @NonNull TextView itemMeHeaderRatingTextView,
      @NonNull ConstraintLayout itemMeHeaderRootLayout,
      @NonNull LinearLayout itemMeHeaderStatsLayout) {
    this.rootView = rootView;
    this.itemMeHeaderHopperImageView = itemMeHeaderHopperImageView;
    this.itemMeHeaderInfoLayout = itemMeHeaderInfoLayout;
    this.itemMeHeaderInitialsTextView = itemMeHeaderInitialsTextView;
    this.itemMeHeaderJobsTextView = itemMeHeaderJobsTextView;
    this.itemMeHeaderNameTextView = itemMeHeaderNameTextView;
    this.itemMeHeaderProfilePicImageView = itemMeHeaderProfilePicImageView;
    this.itemMeHeaderRankTextView = itemMeHeaderRankTextView;
    this.itemMeHeaderRatingTextView = itemMeHeaderRatingTextView;
    this.itemMeHeaderRootLayout = itemMeHeaderRootLayout;
    this.itemMeHeaderStatsLayout = itemMeHeaderStatsLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMeProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no layout params from a container; the caller
    // sets them when it adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMeProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; the attach step below requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_me_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMeProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checks follow field-name order and the first missing id wins: if itemMeHeaderNameTextView
      // and itemMeHeaderStatsLayout are both absent, the exception names itemMeHeaderNameTextView.
      id = R.id.itemMeHeaderHopperImageView;
      ImageView itemMeHeaderHopperImageView = ViewBindings.findChildViewById(rootView, id);
      if (itemMeHeaderHopperImageView == null) {
        break missingId;
      }

      id = R.id.itemMeHeaderInfoLayout;
      ConstraintLayout itemMeHeaderInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemMeHeaderInfoLayout == null) {
        break missingId;
      }

      id = R.id.itemMeHeaderInitialsTextView;
      TextView itemMeHeaderInitialsTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemMeHeaderInitialsTextView == null) {
        break missingId;
      }

      id = R.id.itemMeHeaderJobsTextView;
      TextView itemMeHeaderJobsTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemMeHeaderJobsTextView == null) {
        break missingId;
      }

      id = R.id.itemMeHeaderNameTextView;
      TextView itemMeHeaderNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemMeHeaderNameTextView == null) {
        break missingId;
      }

      id = R.id.itemMeHeaderProfilePicImageView;
      // findChildViewById returns the found view cast to the declared type, so a plain ImageView
      // under this id fails with ClassCastException rather than a null result.
      ShapeableImageView itemMeHeaderProfilePicImageView = ViewBindings.findChildViewById(rootView, id);
      if (itemMeHeaderProfilePicImageView == null) {
        break missingId;
      }

      id = R.id.itemMeHeaderRankTextView;
      TextView itemMeHeaderRankTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemMeHeaderRankTextView == null) {
        break missingId;
      }

      id = R.id.itemMeHeaderRatingTextView;
      TextView itemMeHeaderRatingTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemMeHeaderRatingTextView == null) {
        break missingId;
      }

      // findChildViewById looks only at the root's descendants, so the root layout is taken by
      // casting rootView; id is left unchanged because this step cannot break out.
      ConstraintLayout itemMeHeaderRootLayout = (ConstraintLayout) rootView;

      id = R.id.itemMeHeaderStatsLayout;
      LinearLayout itemMeHeaderStatsLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemMeHeaderStatsLayout == null) {
        break missingId;
      }

      // rootView is passed twice, once as the binding's root and once as itemMeHeaderRootLayout.
      return new ItemMeProfileBinding((ConstraintLayout) rootView, itemMeHeaderHopperImageView,
          itemMeHeaderInfoLayout, itemMeHeaderInitialsTextView, itemMeHeaderJobsTextView,
          itemMeHeaderNameTextView, itemMeHeaderProfilePicImageView, itemMeHeaderRankTextView,
          itemMeHeaderRatingTextView, itemMeHeaderRootLayout, itemMeHeaderStatsLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
