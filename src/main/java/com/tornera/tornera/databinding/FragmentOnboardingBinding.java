/*
 * Gives typed access to the onboarding layout's button, tab strip, progress bar and ViewPager2.
 * The inflate overloads inflate the layout and pass its root to bind. bind looks up the four
 * children in a fixed order and builds the instance only if all of them are present; otherwise it
 * throws.
 */
package com.tornera.tornera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.tornera.tornera.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentOnboardingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button goButton;

  @NonNull
  public final TabLayout introTabLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentOnboardingBinding(@NonNull LinearLayout rootView, @NonNull Button goButton,
      @NonNull TabLayout introTabLayout, @NonNull ProgressBar progressBar,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.goButton = goButton;
    this.introTabLayout = introTabLayout;
    this.progressBar = progressBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the LinearLayout root itself,
    // which bind needs.
    View root = inflater.inflate(R.layout.fragment_onboarding, parent, false);
    // A null parent with a true flag fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is reassigned before each lookup. For example, if goButton and introTabLayout exist but
    // progressBar does not, the third break leaves id as R.id.progressBar, and that is the name
    // reported.
    missingId: {
      id = R.id.goButton;
      Button goButton = ViewBindings.findChildViewById(rootView, id);
      if (goButton == null) {
        break missingId;
      }

      id = R.id.introTabLayout;
      TabLayout introTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (introTabLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // A root that is not a LinearLayout causes a ClassCastException here, after all four lookups
      // have passed.
      return new FragmentOnboardingBinding((LinearLayout) rootView, goButton, introTabLayout,
          progressBar, viewPager);
    }
    // The break skips the constructor call, so a missing view never produces a partly filled
    // binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
