/*
 * Wraps the views of the fragment_availability layout in one object of typed, final references, so
 * callers reach each child without their own lookups. Either inflate method turns the layout
 * resource into a view tree and hands its root to bind. bind looks up every required child by id,
 * wraps the resourcesBottomContainer child in its own BottomSheetTwoButtonBinding, and passes all
 * of them to the private constructor. If any id cannot be found, bind throws a
 * NullPointerException naming the first missing id, so an instance only exists once every
 * reference has been found. The root must be a CoordinatorLayout, and getRoot and rootViewGroup
 * both give back that same root object.
 */
package com.tornera.tornera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornera.tornera.R;
import com.tornera.tornera.scenes.schedule.TimeSlotBottomSheet;

import nl.dionsegijn.konfetti.xml.KonfettiView;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. Every field is final
 * and set once in the constructor, so if a child is later replaced in the tree, the field still
 * points at the view found when bind ran.
 */
public final class FragmentAvailabilityBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the same object as rootViewGroup, which bind
   * takes by casting the root rather than by an id lookup.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final SwitchCompat applyScheduleSwitch;

  @NonNull
  public final TextView applyTextView;

  @NonNull
  public final TextView availabilityDaysSubmittedTextView;

  @NonNull
  public final TextView availabilityJobKeyTextView;

  @NonNull
  public final TextView availabilityShiftKeyTextView;

  @NonNull
  public final KonfettiView availabilitySuccessKonfettiView;

  @NonNull
  public final NestedScrollView availableBottomSheet;

  @NonNull
  public final TextView availableLabelTextView;

  @NonNull
  public final LinearLayout bottomSheetContainer;

  /**
   * Declared as a plain View, so only the base View API is available through this field without a
   * further cast.
   */
  @NonNull
  public final View fadeBgView;

  @NonNull
  public final View fadeView;

  @NonNull
  public final TextView firstAvailableSection;

  @NonNull
  public final LinearLayout formViewGroup;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final TextView myScheduleTextView;

  @NonNull
  public final ImageView optionsImageView;

  @NonNull
  public final Button recurringAvailabilityBottomButton;

  @NonNull
  public final LinearLayout recurringAvailabilityLinearLayout;

  @NonNull
  public final RecyclerView recurringAvailabilityRecyclerView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Not a view but a nested binding, built by BottomSheetTwoButtonBinding.bind over the child
   * found under this id. Reach the views inside that child through the nested object's own fields.
   */
  @NonNull
  public final BottomSheetTwoButtonBinding resourcesBottomContainer;

  /**
   * Same object as the root returned by getRoot, since bind fills it by casting the root view and
   * never searches for a child with this name.
   */
  @NonNull
  public final CoordinatorLayout rootViewGroup;

  @NonNull
  public final LinearLayout scheduleViewGroup;

  @NonNull
  public final TextView secondAvailableSection;

  @NonNull
  public final LinearLayout shiftsKeyLinearLayout;

  @NonNull
  public final LinearLayout specificAvailabilityLinearLayout;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final FrameLayout successViewGroup;

  @NonNull
  public final LinearLayout tabViewGroup;

  @NonNull
  public final TextView thirdAvailableSection;

  /**
   * Custom view type from the schedule scene. bind's lookup casts the found view to this class, so
   * any other view class under this id fails at bind time rather than later.
   */
  @NonNull
  public final TimeSlotBottomSheet timeSlotBottomSheet;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final Button tryScheduleButton;

  /**
   * Private so instances come only from bind, which has already checked every argument. It only
   * stores the references and does no lookups or checks of its own.
   */
  private FragmentAvailabilityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull SwitchCompat applyScheduleSwitch, @NonNull TextView applyTextView,
      @NonNull TextView availabilityDaysSubmittedTextView,
      @NonNull TextView availabilityJobKeyTextView,
      @NonNull TextView availabilityShiftKeyTextView,
      @NonNull KonfettiView availabilitySuccessKonfettiView,
      @NonNull NestedScrollView availableBottomSheet, @NonNull TextView availableLabelTextView,
      @NonNull LinearLayout bottomSheetContainer, @NonNull View fadeBgView,
      @NonNull View fadeView, @NonNull TextView firstAvailableSection,
      @NonNull LinearLayout formViewGroup, @NonNull ProgressBar loadingView,
      @NonNull TextView myScheduleTextView, @NonNull ImageView optionsImageView,
      @NonNull Button recurringAvailabilityBottomButton,
      @NonNull LinearLayout recurringAvailabilityLinearLayout,
      @NonNull RecyclerView recurringAvailabilityRecyclerView, @NonNull RecyclerView recyclerView,
      @NonNull BottomSheetTwoButtonBinding resourcesBottomContainer,
      @NonNull CoordinatorLayout rootViewGroup, @NonNull LinearLayout scheduleViewGroup,
      @NonNull TextView secondAvailableSection, @NonNull LinearLayout shiftsKeyLinearLayout,
      @NonNull LinearLayout specificAvailabilityLinearLayout, @NonNull Button submitButton,
      @NonNull FrameLayout successViewGroup, @NonNull LinearLayout tabViewGroup,
      @NonNull TextView thirdAvailableSection, @NonNull TimeSlotBottomSheet timeSlotBottomSheet,
      @NonNull TextView titleTextView, @NonNull Button tryScheduleButton) {
    this.rootView = rootView;
    this.applyScheduleSwitch = applyScheduleSwitch;
    this.applyTextView = applyTextView;
    this.availabilityDaysSubmittedTextView = availabilityDaysSubmittedTextView;
    this.availabilityJobKeyTextView = availabilityJobKeyTextView;
    this.availabilityShiftKeyTextView = availabilityShiftKeyTextView;
    this.availabilitySuccessKonfettiView = availabilitySuccessKonfettiView;
    this.availableBottomSheet = availableBottomSheet;
    this.availableLabelTextView = availableLabelTextView;
    this.bottomSheetContainer = bottomSheetContainer;
    this.fadeBgView = fadeBgView;
    this.fadeView = fadeView;
    this.firstAvailableSection = firstAvailableSection;
    this.formViewGroup = formViewGroup;
    this.loadingView = loadingView;
    this.myScheduleTextView = myScheduleTextView;
    this.optionsImageView = optionsImageView;
    this.recurringAvailabilityBottomButton = recurringAvailabilityBottomButton;
    this.recurringAvailabilityLinearLayout = recurringAvailabilityLinearLayout;
    this.recurringAvailabilityRecyclerView = recurringAvailabilityRecyclerView;
    this.recyclerView = recyclerView;
    this.resourcesBottomContainer = resourcesBottomContainer;
    this.rootViewGroup = rootViewGroup;
    this.scheduleViewGroup = scheduleViewGroup;
    this.secondAvailableSection = secondAvailableSection;
    this.shiftsKeyLinearLayout = shiftsKeyLinearLayout;
    this.specificAvailabilityLinearLayout = specificAvailabilityLinearLayout;
    this.submitButton = submitButton;
    this.successViewGroup = successViewGroup;
    this.tabViewGroup = tabViewGroup;
    this.thirdAvailableSection = thirdAvailableSection;
    this.timeSlotBottomSheet = timeSlotBottomSheet;
    this.titleTextView = titleTextView;
    this.tryScheduleButton = tryScheduleButton;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the root stored at construction. For a binding made with attachToParent false, this
    // root has no parent until the caller adds it somewhere.
    return rootView;
  }

  @NonNull
  public static FragmentAvailabilityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false. The layout's root is therefore inflated without a parent to
    // resolve its layout params against, and it is left detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAvailabilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so parent only supplies layout params and the
    // returned view is the layout's own root, not parent. Attaching is done afterwards, so bind
    // always receives the CoordinatorLayout root.
    View root = inflater.inflate(R.layout.fragment_availability, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    // bind runs after the optional addView, so if bind throws, the root has already been added to
    // parent.
    return bind(root);
  }

  /**
   * Checks each child in a fixed order and stops at the first one missing. For example, if both
   * loadingView and submitButton were absent, the error would name loadingView because its lookup
   * comes first. A view that has the right id but a different class fails instead with a
   * ClassCastException at its assignment, since the result of findChildViewById is cast to the
   * declared local type.
   */
  @NonNull
  public static FragmentAvailabilityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Every successful path returns from inside this block, so reaching the code after it means a
    // break fired.
    missingId: {
      id = R.id.applyScheduleSwitch;
      // findChildViewById searches the descendants of rootView for this id and returns null when
      // none matches. That null result is the case each check below turns into a break.
      SwitchCompat applyScheduleSwitch = ViewBindings.findChildViewById(rootView, id);
      if (applyScheduleSwitch == null) {
        break missingId;
      }

      id = R.id.applyTextView;
      TextView applyTextView = ViewBindings.findChildViewById(rootView, id);
      if (applyTextView == null) {
        break missingId;
      }

      id = R.id.availabilityDaysSubmittedTextView;
      TextView availabilityDaysSubmittedTextView = ViewBindings.findChildViewById(rootView, id);
      if (availabilityDaysSubmittedTextView == null) {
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

      id = R.id.availabilitySuccessKonfettiView;
      KonfettiView availabilitySuccessKonfettiView = ViewBindings.findChildViewById(rootView, id);
      if (availabilitySuccessKonfettiView == null) {
        break missingId;
      }

      id = R.id.availableBottomSheet;
      NestedScrollView availableBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (availableBottomSheet == null) {
        break missingId;
      }

      id = R.id.availableLabelTextView;
      TextView availableLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (availableLabelTextView == null) {
        break missingId;
      }

      id = R.id.bottomSheetContainer;
      LinearLayout bottomSheetContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetContainer == null) {
        break missingId;
      }

      id = R.id.fadeBgView;
      View fadeBgView = ViewBindings.findChildViewById(rootView, id);
      if (fadeBgView == null) {
        break missingId;
      }

      id = R.id.fadeView;
      View fadeView = ViewBindings.findChildViewById(rootView, id);
      if (fadeView == null) {
        break missingId;
      }

      id = R.id.firstAvailableSection;
      TextView firstAvailableSection = ViewBindings.findChildViewById(rootView, id);
      if (firstAvailableSection == null) {
        break missingId;
      }

      id = R.id.formViewGroup;
      LinearLayout formViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (formViewGroup == null) {
        break missingId;
      }

      id = R.id.loadingView;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.myScheduleTextView;
      TextView myScheduleTextView = ViewBindings.findChildViewById(rootView, id);
      if (myScheduleTextView == null) {
        break missingId;
      }

      id = R.id.optionsImageView;
      ImageView optionsImageView = ViewBindings.findChildViewById(rootView, id);
      if (optionsImageView == null) {
        break missingId;
      }

      id = R.id.recurringAvailabilityBottomButton;
      Button recurringAvailabilityBottomButton = ViewBindings.findChildViewById(rootView, id);
      if (recurringAvailabilityBottomButton == null) {
        break missingId;
      }

      id = R.id.recurringAvailabilityLinearLayout;
      LinearLayout recurringAvailabilityLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (recurringAvailabilityLinearLayout == null) {
        break missingId;
      }

      id = R.id.recurringAvailabilityRecyclerView;
      RecyclerView recurringAvailabilityRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recurringAvailabilityRecyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.resourcesBottomContainer;
      // Looked up as a plain View, because what gets stored is not this view but a binding built
      // over it.
      View resourcesBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (resourcesBottomContainer == null) {
        break missingId;
      }
      // The nested bind does its own lookups inside this child, before any of the remaining ids
      // here are checked. So anything it throws surfaces ahead of a missing id that comes later in
      // this block, such as scheduleViewGroup.
      BottomSheetTwoButtonBinding binding_resourcesBottomContainer = BottomSheetTwoButtonBinding.bind(resourcesBottomContainer);

      // Needs no id lookup because it is the root itself. The cast throws ClassCastException if
      // the layout's root is any type other than CoordinatorLayout.
      CoordinatorLayout rootViewGroup = (CoordinatorLayout) rootView;

      id = R.id.scheduleViewGroup;
      LinearLayout scheduleViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (scheduleViewGroup == null) {
        break missingId;
      }

      id = R.id.secondAvailableSection;
      TextView secondAvailableSection = ViewBindings.findChildViewById(rootView, id);
      if (secondAvailableSection == null) {
        break missingId;
      }

      id = R.id.shiftsKeyLinearLayout;
      LinearLayout shiftsKeyLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (shiftsKeyLinearLayout == null) {
        break missingId;
      }

      id = R.id.specificAvailabilityLinearLayout;
      LinearLayout specificAvailabilityLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (specificAvailabilityLinearLayout == null) {
        break missingId;
      }

      id = R.id.submitButton;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.successViewGroup;
      FrameLayout successViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (successViewGroup == null) {
        break missingId;
      }

      id = R.id.tabViewGroup;
      LinearLayout tabViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (tabViewGroup == null) {
        break missingId;
      }

      id = R.id.thirdAvailableSection;
      TextView thirdAvailableSection = ViewBindings.findChildViewById(rootView, id);
      if (thirdAvailableSection == null) {
        break missingId;
      }

      id = R.id.timeSlotBottomSheet;
      TimeSlotBottomSheet timeSlotBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (timeSlotBottomSheet == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.tryScheduleButton;
      Button tryScheduleButton = ViewBindings.findChildViewById(rootView, id);
      if (tryScheduleButton == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded. The root is cast again for the private
      // rootView field, so rootView and rootViewGroup refer to the same object.
      return new FragmentAvailabilityBinding((CoordinatorLayout) rootView, applyScheduleSwitch,
          applyTextView, availabilityDaysSubmittedTextView, availabilityJobKeyTextView,
          availabilityShiftKeyTextView, availabilitySuccessKonfettiView, availableBottomSheet,
          availableLabelTextView, bottomSheetContainer, fadeBgView, fadeView, firstAvailableSection,
          formViewGroup, loadingView, myScheduleTextView, optionsImageView,
          recurringAvailabilityBottomButton, recurringAvailabilityLinearLayout,
          recurringAvailabilityRecyclerView, recyclerView, binding_resourcesBottomContainer,
          rootViewGroup, scheduleViewGroup, secondAvailableSection, shiftsKeyLinearLayout,
          specificAvailabilityLinearLayout, submitButton, successViewGroup, tabViewGroup,
          thirdAvailableSection, timeSlotBottomSheet, titleTextView, tryScheduleButton);
    }
    // Runs only after a break. getResourceName turns the integer id into its package:type/entry
    // name, so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partial binding, so a binding that is returned never holds a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
