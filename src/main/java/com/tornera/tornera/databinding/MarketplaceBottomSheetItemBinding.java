/*
 * Wraps the marketplace bottom sheet item layout, made of a tab layout paired with a view pager, a
 * back icon and a continue button area, and exposes these as typed fields. Both inflate overloads
 * end in bind, which finds every child in a fixed order and throws on the first one missing. The
 * continue button is an included layout, so the view found for it goes to
 * ContinueButtonWithChevronBinding.bind, and the nested binding is stored instead of the raw view.
 */
package com.tornera.tornera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.tornera.tornera.R;
import com.google.android.material.tabs.TabLayout;

public final class MarketplaceBottomSheetItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout availableIntroTabLayout;

  @NonNull
  public final ViewPager availableIntroViewPager;

  @NonNull
  public final ImageView backImageView;

  /**
   * Nested binding for the included continue button layout; reach its inner views through this
   * object.
   */
  @NonNull
  public final ContinueButtonWithChevronBinding continueButtonLayout;

  @NonNull
  public final LinearLayout continueButtonLinearLayout;

  /**
   * Private, so only bind creates instances, after every lookup has succeeded.
   */
  private MarketplaceBottomSheetItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout availableIntroTabLayout, @NonNull ViewPager availableIntroViewPager,
      @NonNull ImageView backImageView,
      @NonNull ContinueButtonWithChevronBinding continueButtonLayout,
      @NonNull LinearLayout continueButtonLinearLayout) {
    this.rootView = rootView;
    this.availableIntroTabLayout = availableIntroTabLayout;
    this.availableIntroViewPager = availableIntroViewPager;
    this.backImageView = backImageView;
    this.continueButtonLayout = continueButtonLayout;
    this.continueButtonLinearLayout = continueButtonLinearLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketplaceBottomSheetItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketplaceBottomSheetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and then attaches by hand, so passing attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.marketplace_bottom_sheet_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketplaceBottomSheetItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // Five sequential lookups; each failure breaks out with id set to the view being sought.
    missingId: {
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

      id = R.id.backImageView;
      ImageView backImageView = ViewBindings.findChildViewById(rootView, id);
      if (backImageView == null) {
        break missingId;
      }

      id = R.id.continueButtonLayout;
      // Found as a plain View; the typed children inside it are resolved by the nested bind call
      // below.
      View continueButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (continueButtonLayout == null) {
        break missingId;
      }
      // Runs before continueButtonLinearLayout is searched, so any exception thrown by the nested
      // bind propagates as-is and skips the missingId message.
      ContinueButtonWithChevronBinding binding_continueButtonLayout = ContinueButtonWithChevronBinding.bind(continueButtonLayout);

      id = R.id.continueButtonLinearLayout;
      LinearLayout continueButtonLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (continueButtonLinearLayout == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException even though
      // all five lookups succeeded.
      return new MarketplaceBottomSheetItemBinding((ConstraintLayout) rootView,
          availableIntroTabLayout, availableIntroViewPager, backImageView,
          binding_continueButtonLayout, continueButtonLinearLayout);
    }
    // For example, if backImageView is absent, id holds R.id.backImageView and the two
    // continue-button views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
