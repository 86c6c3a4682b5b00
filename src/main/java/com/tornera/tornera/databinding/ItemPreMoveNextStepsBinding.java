/*
 * Binds item_pre_move_next_steps: a ConstraintLayout with an info text view, a continue Button and
 * three numbered steps, each a bullet plus a text view. inflate builds the tree, optionally adds
 * it to parent, and calls bind. bind resolves all eight children by id in a fixed order and fails
 * on the first absent one with a NullPointerException carrying its resource name. Each field is a
 * child found by id; the root is reached only through getRoot.
 */
package com.tornera.tornera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornera.tornera.R;

public final class ItemPreMoveNextStepsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView infoTextView;

  @NonNull
  public final Button preMoveNextStepsContinueButton;

  /**
   * An ImageView, while stepTwoBullet and stepThreeBullet are TextViews, so callers must use each
   * bullet through its declared type.
   */
  @NonNull
  public final ImageView stepOneBullet;

  @NonNull
  public final TextView stepOneTextView;

  /**
   * Declared as TextView, so the view with this id in the layout must be a TextView or subclass,
   * or bind throws ClassCastException.
   */
  @NonNull
  public final TextView stepThreeBullet;

  @NonNull
  public final TextView stepThreeTextView;

  @NonNull
  public final TextView stepTwoBullet;

  @NonNull
  public final TextView stepTwoTextView;

  /**
   * Parameters follow the alphabetical field order (one, three, two). stepThreeBullet and
   * stepTwoBullet share a type, so swapping positional arguments in bind would still compile but
   * bind the wrong views.
   */
  private ItemPreMoveNextStepsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView infoTextView, @NonNull Button preMoveNextStepsContinueButton,
      @NonNull ImageView stepOneBullet, @NonNull TextView stepOneTextView,
      @NonNull TextView stepThreeBullet, @NonNull TextView stepThreeTextView,
      @NonNull TextView stepTwoBullet, @NonNull TextView stepTwoTextView) {
    this.rootView = rootView;
    this.infoTextView = infoTextView;
    this.preMoveNextStepsContinueButton = preMoveNextStepsContinueButton;
    this.stepOneBullet = stepOneBullet;
    this.stepOneTextView = stepOneTextView;
    this.stepThreeBullet = stepThreeBullet;
    this.stepThreeTextView = stepThreeTextView;
    this.stepTwoBullet = stepTwoBullet;
    this.stepTwoTextView = stepTwoTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPreMoveNextStepsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreMoveNextStepsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root, which bind casts to
    // ConstraintLayout. addView runs only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_pre_move_next_steps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPreMoveNextStepsBinding bind(@NonNull View rootView) {
    // Breaks out to the error below as soon as a required view is missing.
    int id;
    // Order of checks: info, continue button, step one, step three, step two; the earliest missing
    // view in that order is the one reported.
    missingId: {
      id = R.id.infoTextView;
      TextView infoTextView = ViewBindings.findChildViewById(rootView, id);
      if (infoTextView == null) {
        break missingId;
      }

      id = R.id.preMoveNextStepsContinueButton;
      Button preMoveNextStepsContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (preMoveNextStepsContinueButton == null) {
        break missingId;
      }

      id = R.id.stepOneBullet;
      ImageView stepOneBullet = ViewBindings.findChildViewById(rootView, id);
      if (stepOneBullet == null) {
        break missingId;
      }

      id = R.id.stepOneTextView;
      TextView stepOneTextView = ViewBindings.findChildViewById(rootView, id);
      if (stepOneTextView == null) {
        break missingId;
      }

      // The step-three lookups come before step two, matching the alphabetical order above, so a
      // layout missing both step-two and step-three views reports step three.
      id = R.id.stepThreeBullet;
      TextView stepThreeBullet = ViewBindings.findChildViewById(rootView, id);
      if (stepThreeBullet == null) {
        break missingId;
      }

      id = R.id.stepThreeTextView;
      TextView stepThreeTextView = ViewBindings.findChildViewById(rootView, id);
      if (stepThreeTextView == null) {
        break missingId;
      }

      id = R.id.stepTwoBullet;
      TextView stepTwoBullet = ViewBindings.findChildViewById(rootView, id);
      if (stepTwoBullet == null) {
        break missingId;
      }

      id = R.id.stepTwoTextView;
      TextView stepTwoTextView = ViewBindings.findChildViewById(rootView, id);
      if (stepTwoTextView == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The root cast is the last thing that can
      // fail, with ClassCastException.
      return new ItemPreMoveNextStepsBinding((ConstraintLayout) rootView, infoTextView,
          preMoveNextStepsContinueButton, stepOneBullet, stepOneTextView, stepThreeBullet,
          stepThreeTextView, stepTwoBullet, stepTwoTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so a layout that lacks one of these ids fails right at bind instead of at a later
    // field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
