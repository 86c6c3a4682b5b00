/*
 * Binds the time-range bottom-sheet item layout, whose root is a LinearLayout, to 21 typed child
 * views. inflate builds the tree from R.layout.time_range_bottom_sheet_item, optionally attaches
 * it, and calls bind. bind looks up every child in a fixed order and constructs the binding only
 * when none is missing. Fields are final and assigned once, so a binding always points into the
 * tree it was built from. Inflating again yields a new, independent tree and binding.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornera.tornera.R;

/**
 * Every public field is non-null once constructed, because bind throws before reaching the
 * constructor if any lookup fails.
 */
public final class TimeRangeBottomSheetItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The alLDay-prefixed ids and the allDay-prefixed ids below are distinct, so code using these
   * fields must pick the one that matches the layout.
   */
  @NonNull
  public final LinearLayout alLDayViewGroup;

  @NonNull
  public final TextView alLDaysEndTextView;

  @NonNull
  public final TextView alLDaysStartTextView;

  @NonNull
  public final LinearLayout allDayControlGroup;

  @NonNull
  public final ImageView allDayLockImageView;

  /**
   * Typed as the AppCompat SwitchCompat. The view at this id must be that class, or the assignment
   * in bind fails with ClassCastException.
   */
  @NonNull
  public final SwitchCompat allDaySwitch;

  @NonNull
  public final TextView availabilityJobKeyTextView;

  @NonNull
  public final TextView availabilityShiftKeyTextView;

  @NonNull
  public final TextView bottomSheetEndTimeTextView;

  @NonNull
  public final TextView bottomSheetStartTextView;

  @NonNull
  public final LinearLayout clearViewGroup;

  @NonNull
  public final TextView dayTextView;

  /**
   * Typed as plain View, so any view class at R.id.divider satisfies bind.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout dynamicPricingViewGroup;

  @NonNull
  public final TextView earnLabelTextView;

  @NonNull
  public final TextView repeatTextView;

  @NonNull
  public final LinearLayout repeatViewGroup;

  @NonNull
  public final TextView saveTextView;

  @NonNull
  public final LinearLayout shiftsKeyLinearLayout;

  /**
   * bind only locates this view and configures nothing on it.
   */
  @NonNull
  public final RecyclerView timeSlotRecyclerView;

  @NonNull
  public final LinearLayout weekdaysRepeatViewGroup;

  /**
   * Parameter order must match the argument order in bind. Many neighbouring parameters share a
   * type (TextView, LinearLayout), so swapping two would still compile but bind the wrong views.
   */
  private TimeRangeBottomSheetItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout alLDayViewGroup, @NonNull TextView alLDaysEndTextView,
      @NonNull TextView alLDaysStartTextView, @NonNull LinearLayout allDayControlGroup,
      @NonNull ImageView allDayLockImageView, @NonNull SwitchCompat allDaySwitch,
      @NonNull TextView availabilityJobKeyTextView,
      @NonNull TextView availabilityShiftKeyTextView,
      @NonNull TextView bottomSheetEndTimeTextView,
      @NonNull TextView bottomSheetStartTextView, @NonNull LinearLayout clearViewGroup,
      @NonNull TextView dayTextView, @NonNull View divider,
      @NonNull LinearLayout dynamicPricingViewGroup, @NonNull TextView earnLabelTextView,
      @NonNull TextView repeatTextView, @NonNull LinearLayout repeatViewGroup,
      @NonNull TextView saveTextView, @NonNull LinearLayout shiftsKeyLinearLayout,
      @NonNull RecyclerView timeSlotRecyclerView, @NonNull LinearLayout weekdaysRepeatViewGroup) {
    this.rootView = rootView;
    this.alLDayViewGroup = alLDayViewGroup;
    this.alLDaysEndTextView = alLDaysEndTextView;
    this.alLDaysStartTextView = alLDaysStartTextView;
    this.allDayControlGroup = allDayControlGroup;
    this.allDayLockImageView = allDayLockImageView;
    this.allDaySwitch = allDaySwitch;
    this.availabilityJobKeyTextView = availabilityJobKeyTextView;
    this.availabilityShiftKeyTextView = availabilityShiftKeyTextView;
    this.bottomSheetEndTimeTextView = bottomSheetEndTimeTextView;
    this.bottomSheetStartTextView = bottomSheetStartTextView;
    this.clearViewGroup = clearViewGroup;
    this.dayTextView = dayTextView;
    this.divider = divider;
    this.dynamicPricingViewGroup = dynamicPricingViewGroup;
    this.earnLabelTextView = earnLabelTextView;
    this.repeatTextView = repeatTextView;
    this.repeatViewGroup = repeatViewGroup;
    this.saveTextView = saveTextView;
    this.shiftsKeyLinearLayout = shiftsKeyLinearLayout;
    this.timeSlotRecyclerView = timeSlotRecyclerView;
    this.weekdaysRepeatViewGroup = weekdaysRepeatViewGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeRangeBottomSheetItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no layout parameters supplied by a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeRangeBottomSheetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the LinearLayout root that bind casts, not
    // the parent. The parent only shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.time_range_bottom_sheet_item, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeRangeBottomSheetItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The block runs 21 lookups in declaration order. The first null breaks out with id still
    // naming that view, so the views after it are never checked.
    missingId: {
      id = R.id.alLDayViewGroup;
      LinearLayout alLDayViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (alLDayViewGroup == null) {
        break missingId;
      }

      id = R.id.alLDaysEndTextView;
      TextView alLDaysEndTextView = ViewBindings.findChildViewById(rootView, id);
      if (alLDaysEndTextView == null) {
        break missingId;
      }

      id = R.id.alLDaysStartTextView;
      TextView alLDaysStartTextView = ViewBindings.findChildViewById(rootView, id);
      if (alLDaysStartTextView == null) {
        break missingId;
      }

      id = R.id.allDayControlGroup;
      LinearLayout allDayControlGroup = ViewBindings.findChildViewById(rootView, id);
      if (allDayControlGroup == null) {
        break missingId;
      }

      id = R.id.allDayLockImageView;
      ImageView allDayLockImageView = ViewBindings.findChildViewById(rootView, id);
      if (allDayLockImageView == null) {
        break missingId;
      }

      id = R.id.allDaySwitch;
      // The generic lookup result is assigned to SwitchCompat, so a different view class at this
      // id throws ClassCastException rather than taking the missing-view path.
      SwitchCompat allDaySwitch = ViewBindings.findChildViewById(rootView, id);
      if (allDaySwitch == null) {
        break missingId;
      }

      id = R.id.availabilityJobKeyTextView;
      TextView availabilityJobKeyTextView = ViewBindings.findChildViewById(rootView, id);
      if (availabilityJobKeyTextView == null) {
        break missingId;
      }

      id = R.id.availabilityShiftKeyTextView;
      TextView availabilityShiftKeyTextView = ViewBindings.findChildViewById(rootView, id);
      if (availabilityShiftKeyTextView == null) {
        break missingId;
      }

      id = R.id.bottomSheetEndTimeTextView;
      TextView bottomSheetEndTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetEndTimeTextView == null) {
        break missingId;
      }

      id = R.id.bottomSheetStartTextView;
      TextView bottomSheetStartTextView = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetStartTextView == null) {
        break missingId;
      }

      id = R.id.clearViewGroup;
      LinearLayout clearViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (clearViewGroup == null) {
        break missingId;
      }

      id = R.id.dayTextView;
      TextView dayTextView = ViewBindings.findChildViewById(rootView, id);
      if (dayTextView == null) {
        break missingId;
      }

      id = R.id.divider;
      // Any View type is accepted here, so this lookup fails only if the view is absent.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.dynamicPricingViewGroup;
      LinearLayout dynamicPricingViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (dynamicPricingViewGroup == null) {
        break missingId;
      }

      id = R.id.earnLabelTextView;
      TextView earnLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (earnLabelTextView == null) {
        break missingId;
      }

      id = R.id.repeatTextView;
      TextView repeatTextView = ViewBindings.findChildViewById(rootView, id);
      if (repeatTextView == null) {
        break missingId;
      }

      id = R.id.repeatViewGroup;
      LinearLayout repeatViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (repeatViewGroup == null) {
        break missingId;
      }

      id = R.id.saveTextView;
      TextView saveTextView = ViewBindings.findChildViewById(rootView, id);
      if (saveTextView == null) {
        break missingId;
      }

      id = R.id.shiftsKeyLinearLayout;
      LinearLayout shiftsKeyLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (shiftsKeyLinearLayout == null) {
        break missingId;
      }

      id = R.id.timeSlotRecyclerView;
      RecyclerView timeSlotRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (timeSlotRecyclerView == null) {
        break missingId;
      }

      id = R.id.weekdaysRepeatViewGroup;
      LinearLayout weekdaysRepeatViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (weekdaysRepeatViewGroup == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all lookups pass. A root of another type
      // throws ClassCastException at this point.
      return new TimeRangeBottomSheetItemBinding((LinearLayout) rootView, alLDayViewGroup,
          alLDaysEndTextView, alLDaysStartTextView, allDayControlGroup, allDayLockImageView,
          allDaySwitch, availabilityJobKeyTextView, availabilityShiftKeyTextView,
          bottomSheetEndTimeTextView, bottomSheetStartTextView, clearViewGroup, dayTextView, divider,
          dynamicPricingViewGroup, earnLabelTextView, repeatTextView, repeatViewGroup, saveTextView,
          shiftsKeyLinearLayout, timeSlotRecyclerView, weekdaysRepeatViewGroup);
    }
    // Example: with alLDayViewGroup present but alLDaysEndTextView absent, id stays at
    // R.id.alLDaysEndTextView, and getResourceName turns it into the package:id/alLDaysEndTextView
    // form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
