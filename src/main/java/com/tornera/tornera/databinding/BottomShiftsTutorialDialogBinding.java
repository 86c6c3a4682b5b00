/*
 * Gives typed access to the bottom_shifts_tutorial_dialog layout: back and forward chevrons, a
 * TabLayout, a ViewPager and a proceed button inside a ConstraintLayout root. The inflate
 * overloads create the tree and delegate to bind. bind finds the five children in a fixed order
 * and throws on the first one absent. This class only holds the references and adds no behaviour
 * linking them.
 */
package com.tornera.tornera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.tornera.tornera.R;
import com.google.android.material.tabs.TabLayout;

public final class BottomShiftsTutorialDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView shiftsChevronBack;

  @NonNull
  public final ImageView shiftsChevronForward;

  @NonNull
  public final TabLayout shiftsIntroTabLayout;

  @NonNull
  public final ViewPager shiftsIntroViewPager;

  @NonNull
  public final Button shiftsProceedButton;

  /**
   * Only bind calls this, after checking each argument, so no field can be null.
   */
  private BottomShiftsTutorialDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView shiftsChevronBack, @NonNull ImageView shiftsChevronForward,
      @NonNull TabLayout shiftsIntroTabLayout, @NonNull ViewPager shiftsIntroViewPager,
      @NonNull Button shiftsProceedButton) {
    this.rootView = rootView;
    this.shiftsChevronBack = shiftsChevronBack;
    this.shiftsChevronForward = shiftsChevronForward;
    this.shiftsIntroTabLayout = shiftsIntroTabLayout;
    this.shiftsIntroViewPager = shiftsIntroViewPager;
    this.shiftsProceedButton = shiftsProceedButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomShiftsTutorialDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomShiftsTutorialDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent only to get layout params. A true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.bottom_shifts_tutorial_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomShiftsTutorialDialogBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.shiftsChevronBack;
      ImageView shiftsChevronBack = ViewBindings.findChildViewById(rootView, id);
      if (shiftsChevronBack == null) {
        break missingId;
      }

      id = R.id.shiftsChevronForward;
      ImageView shiftsChevronForward = ViewBindings.findChildViewById(rootView, id);
      if (shiftsChevronForward == null) {
        break missingId;
      }

      id = R.id.shiftsIntroTabLayout;
      // The result of findChildViewById is assigned to the declared type. A view with this id but
      // of another class therefore throws ClassCastException here instead of returning null.
      TabLayout shiftsIntroTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (shiftsIntroTabLayout == null) {
        break missingId;
      }

      id = R.id.shiftsIntroViewPager;
      ViewPager shiftsIntroViewPager = ViewBindings.findChildViewById(rootView, id);
      if (shiftsIntroViewPager == null) {
        break missingId;
      }

      id = R.id.shiftsProceedButton;
      Button shiftsProceedButton = ViewBindings.findChildViewById(rootView, id);
      if (shiftsProceedButton == null) {
        break missingId;
      }

      // The root is cast only now, so a root that is not a ConstraintLayout is caught after all
      // five lookups succeed.
      return new BottomShiftsTutorialDialogBinding((ConstraintLayout) rootView, shiftsChevronBack,
          shiftsChevronForward, shiftsIntroTabLayout, shiftsIntroViewPager, shiftsProceedButton);
    }
    // The order of the checks decides what is reported: if both chevrons are absent, only
    // shiftsChevronBack is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
