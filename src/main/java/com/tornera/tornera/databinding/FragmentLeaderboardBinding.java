/*
 * Binds the fragment_leaderboard layout to typed fields. inflate builds the view tree detached,
 * optionally adds it to a parent, and passes it to bind. bind finds each required child by id
 * before calling the private constructor. The segmented toggle is wrapped in its own
 * ItemSegementedToggleConstraintLeftBinding, so callers reach its inner views through that object.
 * The first child that cannot be found aborts binding with a NullPointerException naming its id.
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

public final class FragmentLeaderboardBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backImageView;

  @NonNull
  public final LinearLayout childFragmentLinearLayout;

  @NonNull
  public final ConstraintLayout comprehensiveSegmentedControlLinearLayout;

  /**
   * Typed as a plain View, so any view class placed at this id satisfies the lookup.
   */
  @NonNull
  public final View dividerLine;

  @NonNull
  public final TextView marketMarketTextView;

  @NonNull
  public final TextView proProTextView;

  /**
   * Holds a nested binding, not a view. Its root is the view found under R.id.segmentedToggle.
   */
  @NonNull
  public final ItemSegementedToggleConstraintLeftBinding segmentedToggle;

  @NonNull
  public final TextView titleTextView;

  /**
   * Private. Reached only from bind after every lookup has returned a non-null view.
   */
  private FragmentLeaderboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backImageView, @NonNull LinearLayout childFragmentLinearLayout,
      @NonNull ConstraintLayout comprehensiveSegmentedControlLinearLayout,
      @NonNull View dividerLine, @NonNull TextView marketMarketTextView,
      @NonNull TextView proProTextView,
      @NonNull ItemSegementedToggleConstraintLeftBinding segmentedToggle,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.backImageView = backImageView;
    this.childFragmentLinearLayout = childFragmentLinearLayout;
    this.comprehensiveSegmentedControlLinearLayout = comprehensiveSegmentedControlLinearLayout;
    this.dividerLine = dividerLine;
    this.marketMarketTextView = marketMarketTextView;
    this.proProTextView = proProTextView;
    this.segmentedToggle = segmentedToggle;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeaderboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeaderboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps parent available for layout params and makes sure the root handed
    // to bind is this layout's, not the parent.
    View root = inflater.inflate(R.layout.fragment_leaderboard, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeaderboardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every break leaves id set to the view that was not found. A complete run returns from inside
    // the block.
    missingId: {
      id = R.id.backImageView;
      ImageView backImageView = ViewBindings.findChildViewById(rootView, id);
      if (backImageView == null) {
        break missingId;
      }

      id = R.id.childFragmentLinearLayout;
      LinearLayout childFragmentLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (childFragmentLinearLayout == null) {
        break missingId;
      }

      id = R.id.comprehensiveSegmentedControlLinearLayout;
      ConstraintLayout comprehensiveSegmentedControlLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (comprehensiveSegmentedControlLinearLayout == null) {
        break missingId;
      }

      id = R.id.dividerLine;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.marketMarketTextView;
      TextView marketMarketTextView = ViewBindings.findChildViewById(rootView, id);
      if (marketMarketTextView == null) {
        break missingId;
      }

      id = R.id.proProTextView;
      TextView proProTextView = ViewBindings.findChildViewById(rootView, id);
      if (proProTextView == null) {
        break missingId;
      }

      id = R.id.segmentedToggle;
      // Looked up as a plain View because only the nested binding needs its concrete type.
      View segmentedToggle = ViewBindings.findChildViewById(rootView, id);
      if (segmentedToggle == null) {
        break missingId;
      }
      // Runs before the title lookup, so this nested bind happens even if titleTextView later
      // turns out to be missing.
      ItemSegementedToggleConstraintLeftBinding binding_segmentedToggle = ItemSegementedToggleConstraintLeftBinding.bind(segmentedToggle);

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. Any other class throws
      // ClassCastException, and only after all lookups have succeeded.
      return new FragmentLeaderboardBinding((ConstraintLayout) rootView, backImageView,
          childFragmentLinearLayout, comprehensiveSegmentedControlLinearLayout, dividerLine,
          marketMarketTextView, proProTextView, binding_segmentedToggle, titleTextView);
    }
    // Example: with dividerLine absent, the message names that id's resource in
    // package:id/dividerLine form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
