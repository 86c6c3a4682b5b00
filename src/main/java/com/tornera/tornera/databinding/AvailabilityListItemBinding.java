/*
 * Holds typed references to the views of the availability_list_item layout, whose root is a
 * LinearLayout, so callers reach each child without repeated lookups. Either inflate overload
 * builds the view tree and passes its root to bind. bind finds all twenty child views by id in a
 * fixed order and stops at the first one that is absent, throwing a NullPointerException that
 * names that id. Only bind calls the private constructor, so every instance carries a full set of
 * non-null references that are final and never reassigned.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornera.tornera.R;

/**
 * Final, and built only through its static factories; as a ViewBinding it lets generic code reach
 * the layout root through getRoot.
 */
public final class AvailabilityListItemBinding implements ViewBinding {
  /**
   * The layout root, kept private and exposed through getRoot with its concrete LinearLayout type;
   * bind casts the view it receives to this type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is filled from the child whose R.id has the same name as the field, and none
   * can be null once an instance exists.
   */
  @NonNull
  public final ImageView afternoonDynamicPricingImageView;

  @NonNull
  public final ImageView afternoonShiftImageView;

  @NonNull
  public final TextView afternoonTextView;

  @NonNull
  public final TextView afternoonTimeTextView;

  @NonNull
  public final ConstraintLayout afternoonViewGroup;

  /**
   * Bound from R.id.alLDayViewGroup, with exactly this spelling, so renaming the field does not
   * change which id bind looks up.
   */
  @NonNull
  public final ConstraintLayout alLDayViewGroup;

  @NonNull
  public final ImageView allDayDynamicPricingImageView;

  @NonNull
  public final TextView allDayPricingTextView;

  @NonNull
  public final TextView allDayTextView;

  @NonNull
  public final TextView allDayTimeTextView;

  @NonNull
  public final ImageView availabilityShiftImageView;

  @NonNull
  public final TextView dayNumTextView;

  /**
   * The two Guideline fields are looked up like every other view, so removing either guideline
   * from the layout makes bind throw even though nothing else here reads them.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView morningDynamicPricingImageView;

  @NonNull
  public final ImageView morningShiftImageView;

  @NonNull
  public final TextView morningTextView;

  @NonNull
  public final TextView morningTimeTextView;

  @NonNull
  public final ConstraintLayout morningViewGroup;

  @NonNull
  public final TextView weekDayTextView;

  /**
   * Only stores the references and checks none of them, because bind has already rejected any
   * missing view before calling it.
   */
  private AvailabilityListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView afternoonDynamicPricingImageView,
      @NonNull ImageView afternoonShiftImageView, @NonNull TextView afternoonTextView,
      @NonNull TextView afternoonTimeTextView, @NonNull ConstraintLayout afternoonViewGroup,
      @NonNull ConstraintLayout alLDayViewGroup,
      @NonNull ImageView allDayDynamicPricingImageView, @NonNull TextView allDayPricingTextView,
      @NonNull TextView allDayTextView, @NonNull TextView allDayTimeTextView,
      @NonNull ImageView availabilityShiftImageView, @NonNull TextView dayNumTextView,
      @NonNull Guideline guideline, @NonNull Guideline guideline2,
      @NonNull ImageView morningDynamicPricingImageView, @NonNull ImageView morningShiftImageView,
      @NonNull TextView morningTextView, @NonNull TextView morningTimeTextView,
      @NonNull ConstraintLayout morningViewGroup, @NonNull TextView weekDayTextView) {
    this.rootView = rootView;
    this.afternoonDynamicPricingImageView = afternoonDynamicPricingImageView;
    this.afternoonShiftImageView = afternoonShiftImageView;
    this.afternoonTextView = afternoonTextView;
    this.afternoonTimeTextView = afternoonTimeTextView;
    this.afternoonViewGroup = afternoonViewGroup;
    this.alLDayViewGroup = alLDayViewGroup;
    this.allDayDynamicPricingImageView = allDayDynamicPricingImageView;
    this.allDayPricingTextView = allDayPricingTextView;
    this.allDayTextView = allDayTextView;
    this.allDayTimeTextView = allDayTimeTextView;
    this.availabilityShiftImageView = availabilityShiftImageView;
    this.dayNumTextView = dayNumTextView;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.morningDynamicPricingImageView = morningDynamicPricingImageView;
    this.morningShiftImageView = morningShiftImageView;
    this.morningTextView = morningTextView;
    this.morningTimeTextView = morningTimeTextView;
    this.morningViewGroup = morningViewGroup;
    this.weekDayTextView = weekDayTextView;
  }

  /**
   * Returns the view that was passed to bind, which is the inflated layout root and not any parent
   * it was added to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is built without a parent's layout params and is
   * returned detached; the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static AvailabilityListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or parent.addView throws a
   * NullPointerException after inflation.
   */
  @NonNull
  public static AvailabilityListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true, because
    // LayoutInflater.inflate returns the parent rather than the layout root when it attaches, and
    // bind needs the root; passing parent still lets the inflater build layout params from it.
    View root = inflater.inflate(R.layout.availability_list_item, parent, false);
    if (attachToParent) {
      // Adding the root here keeps it as the value handed to bind while still placing it inside
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a view that was already inflated from this layout elsewhere. rootView must be a
   * LinearLayout, otherwise the cast at the end throws ClassCastException, and that happens only
   * after all twenty lookups have succeeded.
   */
  @NonNull
  public static AvailabilityListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups follow field order, so when several views are missing the message names the
      // earliest one; with both afternoonTextView and weekDayTextView absent, it names
      // afternoonTextView.
      id = R.id.afternoonDynamicPricingImageView;
      // The lookup's result type comes from the local variable, so a view that has this id but is
      // not an ImageView fails with ClassCastException rather than producing null.
      ImageView afternoonDynamicPricingImageView = ViewBindings.findChildViewById(rootView, id);
      if (afternoonDynamicPricingImageView == null) {
        break missingId;
      }

      id = R.id.afternoonShiftImageView;
      ImageView afternoonShiftImageView = ViewBindings.findChildViewById(rootView, id);
      if (afternoonShiftImageView == null) {
        break missingId;
      }

      id = R.id.afternoonTextView;
      TextView afternoonTextView = ViewBindings.findChildViewById(rootView, id);
      if (afternoonTextView == null) {
        break missingId;
      }

      id = R.id.afternoonTimeTextView;
      TextView afternoonTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (afternoonTimeTextView == null) {
        break missingId;
      }

      id = R.id.afternoonViewGroup;
      ConstraintLayout afternoonViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (afternoonViewGroup == null) {
        break missingId;
      }

      id = R.id.alLDayViewGroup;
      ConstraintLayout alLDayViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (alLDayViewGroup == null) {
        break missingId;
      }

      id = R.id.allDayDynamicPricingImageView;
      ImageView allDayDynamicPricingImageView = ViewBindings.findChildViewById(rootView, id);
      if (allDayDynamicPricingImageView == null) {
        break missingId;
      }

      id = R.id.allDayPricingTextView;
      TextView allDayPricingTextView = ViewBindings.findChildViewById(rootView, id);
      if (allDayPricingTextView == null) {
        break missingId;
      }

      id = R.id.allDayTextView;
      TextView allDayTextView = ViewBindings.findChildViewById(rootView, id);
      if (allDayTextView == null) {
        break missingId;
      }

      id = R.id.allDayTimeTextView;
      TextView allDayTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (allDayTimeTextView == null) {
        break missingId;
      }

      id = R.id.availabilityShiftImageView;
      ImageView availabilityShiftImageView = ViewBindings.findChildViewById(rootView, id);
      if (availabilityShiftImageView == null) {
        break missingId;
      }

      id = R.id.dayNumTextView;
      TextView dayNumTextView = ViewBindings.findChildViewById(rootView, id);
      if (dayNumTextView == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.morningDynamicPricingImageView;
      ImageView morningDynamicPricingImageView = ViewBindings.findChildViewById(rootView, id);
      if (morningDynamicPricingImageView == null) {
        break missingId;
      }

      id = R.id.morningShiftImageView;
      ImageView morningShiftImageView = ViewBindings.findChildViewById(rootView, id);
      if (morningShiftImageView == null) {
        break missingId;
      }

      id = R.id.morningTextView;
      TextView morningTextView = ViewBindings.findChildViewById(rootView, id);
      if (morningTextView == null) {
        break missingId;
      }

      id = R.id.morningTimeTextView;
      TextView morningTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (morningTimeTextView == null) {
        break missingId;
      }

      id = R.id.morningViewGroup;
      ConstraintLayout morningViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (morningViewGroup == null) {
        break missingId;
      }

      id = R.id.weekDayTextView;
      TextView weekDayTextView = ViewBindings.findChildViewById(rootView, id);
      if (weekDayTextView == null) {
        break missingId;
      }

      // Reached only when every lookup returned a non-null view; the cast of rootView is applied
      // only at this point.
      return new AvailabilityListItemBinding((LinearLayout) rootView,
          afternoonDynamicPricingImageView, afternoonShiftImageView, afternoonTextView,
          afternoonTimeTextView, afternoonViewGroup, alLDayViewGroup, allDayDynamicPricingImageView,
          allDayPricingTextView, allDayTextView, allDayTimeTextView, availabilityShiftImageView,
          dayNumTextView, guideline, guideline2, morningDynamicPricingImageView,
          morningShiftImageView, morningTextView, morningTimeTextView, morningViewGroup,
          weekDayTextView);
    }
    // id still holds the value from the lookup that failed, so getResourceName yields its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers are not forced to handle it; a layout that lacks one of
    // the ids fails at bind time rather than later on first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
