/*
 * Binds the availability_bottom_sheet_item layout, exposing a proceed button, a TabLayout and a
 * ViewPager under a ConstraintLayout root. Both inflate overloads hand the inflated root to bind,
 * which looks the three children up by id in order and returns a binding only when all of them
 * exist. A missing child ends the lookups and raises a NullPointerException carrying that id's
 * resource name.
 */
package com.tornera.tornera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.tornera.tornera.R;
import com.google.android.material.tabs.TabLayout;

public final class AvailabilityBottomSheetItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button availableIntroProceedButton;

  /**
   * The tab strip is only exposed here; this class does not connect it to availableIntroViewPager.
   */
  @NonNull
  public final TabLayout availableIntroTabLayout;

  @NonNull
  public final ViewPager availableIntroViewPager;

  private AvailabilityBottomSheetItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button availableIntroProceedButton, @NonNull TabLayout availableIntroTabLayout,
      @NonNull ViewPager availableIntroViewPager) {
    this.rootView = rootView;
    this.availableIntroProceedButton = availableIntroProceedButton;
    this.availableIntroTabLayout = availableIntroTabLayout;
    this.availableIntroViewPager = availableIntroViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvailabilityBottomSheetItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvailabilityBottomSheetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params and attaching is done by hand below, so
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.availability_bottom_sheet_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvailabilityBottomSheetItemBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    // Order matters for the message: if both the tab layout and the pager are missing, id still
    // holds availableIntroTabLayout when the block is left, so only that id is reported.
    missingId: {
      id = R.id.availableIntroProceedButton;
      Button availableIntroProceedButton = ViewBindings.findChildViewById(rootView, id);
      if (availableIntroProceedButton == null) {
        break missingId;
      }

      id = R.id.availableIntroTabLayout;
      TabLayout availableIntroTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (availableIntroTabLayout == null) {
        break missingId;
      }

      id = R.id.availableIntroViewPager;
      ViewPager availableIntroViewPager = ViewBindings.findChildViewById(rootView, id);
      if (availableIntroViewPager == null) {
        break missingId;
      }

      return new AvailabilityBottomSheetItemBinding((ConstraintLayout) rootView,
          availableIntroProceedButton, availableIntroTabLayout, availableIntroViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
