/*
 * Gives typed access to the views of the item_resting_support_card layout: its root
 * ConstraintLayout plus ten child views found by id. Callers either inflate the layout through one
 * of the two inflate overloads, both of which end in bind, or pass an already inflated root
 * straight to bind. bind resolves every required child before it calls the private constructor, so
 * any instance that exists holds a non-null reference in every field. If any child is absent, bind
 * throws instead of returning, and the exception names that view's id.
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

public final class ItemRestingSupportCardBinding implements ViewBinding {
  /**
   * Root of the inflated card, returned by getRoot; supportMenuConstraintLayout points to this
   * same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomJobInfoLinearLayout;

  @NonNull
  public final TextView contactHQTextView;

  @NonNull
  public final View dividerViewOne;

  @NonNull
  public final View dividerViewTwo;

  @NonNull
  public final TextView faqTextView;

  @NonNull
  public final TextView jobDateTextView;

  @NonNull
  public final TextView jobIdTextView;

  @NonNull
  public final TextView jobTimeTextView;

  @NonNull
  public final TextView jobTypeTextView;

  @NonNull
  public final CardView supportMenuCardView;

  /**
   * Same object as rootView: bind casts the root itself rather than searching for a child, so
   * changes made through this field affect the whole card.
   */
  @NonNull
  public final ConstraintLayout supportMenuConstraintLayout;

  @NonNull
  public final LinearLayout supportMenuLinearLayout;

  private ItemRestingSupportCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomJobInfoLinearLayout, @NonNull TextView contactHQTextView,
      @NonNull View dividerViewOne, @NonNull View dividerViewTwo, @NonNull TextView faqTextView,
      @NonNull TextView jobDateTextView, @NonNull TextView jobIdTextView,
      @NonNull TextView jobTimeTextView, @NonNull TextView jobTypeTextView,
      @NonNull CardView supportMenuCardView, @NonNull ConstraintLayout supportMenuConstraintLayout,
      @NonNull LinearLayout supportMenuLinearLayout) {
    this.rootView = rootView;
    this.bottomJobInfoLinearLayout = bottomJobInfoLinearLayout;
    this.contactHQTextView = contactHQTextView;
    this.dividerViewOne = dividerViewOne;
    this.dividerViewTwo = dividerViewTwo;
    this.faqTextView = faqTextView;
    this.jobDateTextView = jobDateTextView;
    this.jobIdTextView = jobIdTextView;
    this.jobTimeTextView = jobTimeTextView;
    this.jobTypeTextView = jobTypeTextView;
    this.supportMenuCardView = supportMenuCardView;
    this.supportMenuConstraintLayout = supportMenuConstraintLayout;
    this.supportMenuLinearLayout = supportMenuLinearLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static ItemRestingSupportCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRestingSupportCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflater uses parent only for layout params and
    // returns the layout's own root, which bind needs; passing true would return the parent
    // instead. Attaching is done separately below, and a true attachToParent needs a non-null
    // parent because addView is called on it.
    View root = inflater.inflate(R.layout.item_resting_support_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRestingSupportCardBinding bind(@NonNull View rootView) {
    // Each lookup stores its id here before searching, so when a lookup returns null the break
    // leaves the missing view's id in place for the error message.
    int id;
    missingId: {
      id = R.id.bottomJobInfoLinearLayout;
      LinearLayout bottomJobInfoLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomJobInfoLinearLayout == null) {
        break missingId;
      }
      id = R.id.contactHQTextView;
      TextView contactHQTextView = ViewBindings.findChildViewById(rootView, id);
      if (contactHQTextView == null) {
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
      id = R.id.faqTextView;
      TextView faqTextView = ViewBindings.findChildViewById(rootView, id);
      if (faqTextView == null) {
        break missingId;
      }
      id = R.id.jobDateTextView;
      TextView jobDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (jobDateTextView == null) {
        break missingId;
      }
      id = R.id.jobIdTextView;
      TextView jobIdTextView = ViewBindings.findChildViewById(rootView, id);
      if (jobIdTextView == null) {
        break missingId;
      }
      id = R.id.jobTimeTextView;
      TextView jobTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (jobTimeTextView == null) {
        break missingId;
      }
      id = R.id.jobTypeTextView;
      TextView jobTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (jobTypeTextView == null) {
        break missingId;
      }
      id = R.id.supportMenuCardView;
      CardView supportMenuCardView = ViewBindings.findChildViewById(rootView, id);
      if (supportMenuCardView == null) {
        break missingId;
      }
      // This is not a lookup: the root is cast, so a root that is not a ConstraintLayout throws
      // ClassCastException here, and only after the ten lookups above have succeeded.
      ConstraintLayout supportMenuConstraintLayout = (ConstraintLayout) rootView;
      id = R.id.supportMenuLinearLayout;
      LinearLayout supportMenuLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (supportMenuLinearLayout == null) {
        break missingId;
      }
      return new ItemRestingSupportCardBinding((ConstraintLayout) rootView,
          bottomJobInfoLinearLayout, contactHQTextView, dividerViewOne, dividerViewTwo, faqTextView,
          jobDateTextView, jobIdTextView, jobTimeTextView, jobTypeTextView, supportMenuCardView,
          supportMenuConstraintLayout, supportMenuLinearLayout);
    }
    // Reached only by a break. getResourceName turns the stored id into its package:type/entry
    // name. Lookups run in the order the field names sort, so if faqTextView and jobIdTextView are
    // both absent, the message names faqTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
