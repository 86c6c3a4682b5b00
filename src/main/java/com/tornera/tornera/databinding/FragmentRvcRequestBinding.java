/*
 * Holds typed references to the views of the fragment_rvc_request layout, whose root is a
 * ConstraintLayout. inflate builds the view tree and hands it to bind, or bind is called on a tree
 * inflated elsewhere. bind looks up each of the fifteen child ids in a fixed order and only then
 * calls the private constructor, so each public field is non-null on any returned instance. The
 * first id that is not found stops the process with a NullPointerException naming it.
 */
package com.tornera.tornera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornera.tornera.R;

public final class FragmentRvcRequestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView coverageContainer;

  @NonNull
  public final TextView coverageDetailsTextView;

  @NonNull
  public final TextView coverageTitleTextView;

  /**
   * Typed as TextView rather than Button, so this field exposes only TextView methods whatever its
   * name suggests.
   */
  @NonNull
  public final TextView declineUpgradeButton;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final NestedScrollView insuranceDetailsContainer;

  @NonNull
  public final TextView jobConfirmationText;

  @NonNull
  public final ProgressBar loadingProgressBar;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final Button upgradeCoverageButton;

  @NonNull
  public final TextView walkthroughActiveStringTextView;

  @NonNull
  public final LinearLayout walkthroughActiveTimeLinearLayout;

  @NonNull
  public final TextView walkthroughActiveTimeTextView;

  /**
   * Assigns the arguments as given without checks; bind is the only caller and has already
   * rejected any null.
   */
  private FragmentRvcRequestBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView coverageContainer, @NonNull TextView coverageDetailsTextView,
      @NonNull TextView coverageTitleTextView, @NonNull TextView declineUpgradeButton,
      @NonNull ImageView imageView12, @NonNull NestedScrollView insuranceDetailsContainer,
      @NonNull TextView jobConfirmationText, @NonNull ProgressBar loadingProgressBar,
      @NonNull TextView textView12, @NonNull TextView textView2, @NonNull TextView textView9,
      @NonNull Button upgradeCoverageButton, @NonNull TextView walkthroughActiveStringTextView,
      @NonNull LinearLayout walkthroughActiveTimeLinearLayout,
      @NonNull TextView walkthroughActiveTimeTextView) {
    this.rootView = rootView;
    this.coverageContainer = coverageContainer;
    this.coverageDetailsTextView = coverageDetailsTextView;
    this.coverageTitleTextView = coverageTitleTextView;
    this.declineUpgradeButton = declineUpgradeButton;
    this.imageView12 = imageView12;
    this.insuranceDetailsContainer = insuranceDetailsContainer;
    this.jobConfirmationText = jobConfirmationText;
    this.loadingProgressBar = loadingProgressBar;
    this.textView12 = textView12;
    this.textView2 = textView2;
    this.textView9 = textView9;
    this.upgradeCoverageButton = upgradeCoverageButton;
    this.walkthroughActiveStringTextView = walkthroughActiveStringTextView;
    this.walkthroughActiveTimeLinearLayout = walkthroughActiveTimeLinearLayout;
    this.walkthroughActiveTimeTextView = walkthroughActiveTimeTextView;
  }

  /**
   * Returns the ConstraintLayout root that bind received, typed narrowly so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout params and is left unattached
   * for the caller to place.
   */
  @NonNull
  public static FragmentRvcRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRvcRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a parent, when given, only supplies layout params.
    // Attaching is done by hand below, and a true flag needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.fragment_rvc_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs a root that contains all fifteen ids. A missing id is reported before the final cast
   * runs, and a root that is not a ConstraintLayout then fails at that cast with a
   * ClassCastException.
   */
  @NonNull
  public static FragmentRvcRequestBinding bind(@NonNull View rootView) {
      // Set before each lookup, so after a break it still holds the id that was missing.
      int id;
      missingId:
      {
    id = R.id.coverageContainer;
    // Returns null rather than throwing when the id is absent; the null check right after turns
    // that into a jump out of the labelled block.
    CardView coverageContainer = ViewBindings.findChildViewById(rootView, id);
    if (coverageContainer == null) {
      break missingId;
    }

    id = R.id.coverageDetailsTextView;
    TextView coverageDetailsTextView = ViewBindings.findChildViewById(rootView, id);
    if (coverageDetailsTextView == null) {
      break missingId;
    }

    id = R.id.coverageTitleTextView;
    TextView coverageTitleTextView = ViewBindings.findChildViewById(rootView, id);
    if (coverageTitleTextView == null) {
      break missingId;
    }

    id = R.id.declineUpgradeButton;
    TextView declineUpgradeButton = ViewBindings.findChildViewById(rootView, id);
    if (declineUpgradeButton == null) {
      break missingId;
    }

    id = R.id.imageView12;
    ImageView imageView12 = ViewBindings.findChildViewById(rootView, id);
    if (imageView12 == null) {
      break missingId;
    }

    id = R.id.insuranceDetailsContainer;
    NestedScrollView insuranceDetailsContainer = ViewBindings.findChildViewById(rootView, id);
    if (insuranceDetailsContainer == null) {
      break missingId;
    }

    id = R.id.jobConfirmationText;
    TextView jobConfirmationText = ViewBindings.findChildViewById(rootView, id);
    if (jobConfirmationText == null) {
      break missingId;
    }

    id = R.id.loadingProgressBar;
    ProgressBar loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
    if (loadingProgressBar == null) {
      break missingId;
    }

    id = R.id.textView12;
    TextView textView12 = ViewBindings.findChildViewById(rootView, id);
    if (textView12 == null) {
      break missingId;
    }

    id = R.id.textView2;
    TextView textView2 = ViewBindings.findChildViewById(rootView, id);
    if (textView2 == null) {
      break missingId;
    }

    id = R.id.textView9;
    TextView textView9 = ViewBindings.findChildViewById(rootView, id);
    if (textView9 == null) {
      break missingId;
    }

    id = R.id.upgradeCoverageButton;
    Button upgradeCoverageButton = ViewBindings.findChildViewById(rootView, id);
    if (upgradeCoverageButton == null) {
      break missingId;
    }

    id = R.id.walkthroughActiveStringTextView;
    TextView walkthroughActiveStringTextView = ViewBindings.findChildViewById(rootView, id);
    if (walkthroughActiveStringTextView == null) {
      break missingId;
    }

    id = R.id.walkthroughActiveTimeLinearLayout;
    LinearLayout walkthroughActiveTimeLinearLayout = ViewBindings.findChildViewById(rootView, id);
    if (walkthroughActiveTimeLinearLayout == null) {
      break missingId;
    }

    id = R.id.walkthroughActiveTimeTextView;
    TextView walkthroughActiveTimeTextView = ViewBindings.findChildViewById(rootView, id);
    if (walkthroughActiveTimeTextView == null) {
      break missingId;
    }

    // Reached only if every lookup found its view; this cast is the only place the root's type is
    // checked.
    return new FragmentRvcRequestBinding((ConstraintLayout) rootView, coverageContainer,
        coverageDetailsTextView, coverageTitleTextView, declineUpgradeButton, imageView12,
        insuranceDetailsContainer, jobConfirmationText, loadingProgressBar, textView12, textView2,
        textView9, upgradeCoverageButton, walkthroughActiveStringTextView,
        walkthroughActiveTimeLinearLayout, walkthroughActiveTimeTextView);
      }
    // Resolves the leftover id to its resource name for the error message. This runs only after a
    // break skipped the return above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
