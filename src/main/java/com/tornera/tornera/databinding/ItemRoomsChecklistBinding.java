/*
 * Gives typed access to the views of the item_rooms_checklist layout: a back button, header and
 * subheader texts, a checklist RecyclerView, a continue button and two ConstraintLayout
 * containers. Both inflate overloads build the view tree from that layout and pass its root to
 * bind. bind looks up each required child by id and calls the private constructor only once every
 * lookup has succeeded. bind also works on a tree inflated some other way. A binding therefore
 * either exists with every field non-null or is never made, because bind throws at the first
 * missing view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornera.tornera.R;

public final class ItemRoomsChecklistBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot, typed as the
   * LinearLayout that bind requires at the top of the layout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ConstraintLayout checkListConstraintLayout;

  @NonNull
  public final RecyclerView checklistRecyclerView;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final TextView headerTextView;

  @NonNull
  public final TextView subheaderTextView;

  @NonNull
  public final ConstraintLayout topNavigationConstraintLayout;

  /**
   * Private, so bind is the only way to get an instance; each field is final and set once here, so
   * the references never change after bind returns.
   */
  private ItemRoomsChecklistBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton,
      @NonNull ConstraintLayout checkListConstraintLayout,
      @NonNull RecyclerView checklistRecyclerView, @NonNull Button continueButton,
      @NonNull TextView headerTextView, @NonNull TextView subheaderTextView,
      @NonNull ConstraintLayout topNavigationConstraintLayout) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.checkListConstraintLayout = checkListConstraintLayout;
    this.checklistRecyclerView = checklistRecyclerView;
    this.continueButton = continueButton;
    this.headerTextView = headerTextView;
    this.subheaderTextView = subheaderTextView;
    this.topNavigationConstraintLayout = topNavigationConstraintLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomsChecklistBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build the root's layout parameters from, and the
    // root is left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomsChecklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout parameters that suit it; false
    // keeps the inflater from attaching, and attaching happens below only on request.
    View root = inflater.inflate(R.layout.item_rooms_checklist, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomsChecklistBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The checks run in this fixed order, so the exception names the first gap: if both
      // backButton and continueButton are absent, id still holds R.id.backButton when the block is
      // left.
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.checkListConstraintLayout;
      ConstraintLayout checkListConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkListConstraintLayout == null) {
        break missingId;
      }

      id = R.id.checklistRecyclerView;
      RecyclerView checklistRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (checklistRecyclerView == null) {
        break missingId;
      }

      id = R.id.continueButton;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.headerTextView;
      TextView headerTextView = ViewBindings.findChildViewById(rootView, id);
      if (headerTextView == null) {
        break missingId;
      }

      id = R.id.subheaderTextView;
      TextView subheaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (subheaderTextView == null) {
        break missingId;
      }

      id = R.id.topNavigationConstraintLayout;
      ConstraintLayout topNavigationConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (topNavigationConstraintLayout == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view; the cast throws ClassCastException if
      // the layout's root is not a LinearLayout.
      return new ItemRoomsChecklistBinding((LinearLayout) rootView, backButton,
          checkListConstraintLayout, checklistRecyclerView, continueButton, headerTextView,
          subheaderTextView, topNavigationConstraintLayout);
    }
    // Turns the numeric id kept from the failed lookup into its package:type/entry resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
