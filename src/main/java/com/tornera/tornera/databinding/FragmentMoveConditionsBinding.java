/*
 * Connects the move-conditions screen's layout to typed view fields. inflate builds the tree from
 * R.layout.fragment_move_conditions and passes its root to bind. bind checks the back image, the
 * question text and three buttons by id, and treats the root ConstraintLayout itself as
 * moveConditionsConstraintLayout. The private constructor only stores what bind found, so every
 * field is non-null once an instance exists.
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

public final class FragmentMoveConditionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView moveConditionsBackImageView;

  /**
   * Holds the same view as the private rootView, since bind casts the root it receives for both.
   */
  @NonNull
  public final ConstraintLayout moveConditionsConstraintLayout;

  @NonNull
  public final Button moveConditionsDetailsButton;

  @NonNull
  public final Button moveConditionsNoButton;

  @NonNull
  public final TextView moveConditionsQuestionTextView;

  @NonNull
  public final Button moveConditionsYesButton;

  private FragmentMoveConditionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView moveConditionsBackImageView,
      @NonNull ConstraintLayout moveConditionsConstraintLayout,
      @NonNull Button moveConditionsDetailsButton, @NonNull Button moveConditionsNoButton,
      @NonNull TextView moveConditionsQuestionTextView, @NonNull Button moveConditionsYesButton) {
    this.rootView = rootView;
    this.moveConditionsBackImageView = moveConditionsBackImageView;
    this.moveConditionsConstraintLayout = moveConditionsConstraintLayout;
    this.moveConditionsDetailsButton = moveConditionsDetailsButton;
    this.moveConditionsNoButton = moveConditionsNoButton;
    this.moveConditionsQuestionTextView = moveConditionsQuestionTextView;
    this.moveConditionsYesButton = moveConditionsYesButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoveConditionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without parent-derived layout parameters; the caller adds
    // getRoot() where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoveConditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root's layout parameters are built for it. Attaching waits for
    // the flag below, which requires parent to be non-null when true.
    View root = inflater.inflate(R.layout.fragment_move_conditions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoveConditionsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id always holds the last id tried, so a break reports the first missing view. For example,
    // if moveConditionsNoButton is absent, the Yes button and question text are never looked up.
    missingId: {
      id = R.id.moveConditionsBackImageView;
      ImageView moveConditionsBackImageView = ViewBindings.findChildViewById(rootView, id);
      if (moveConditionsBackImageView == null) {
        break missingId;
      }

      // Cast rather than looked up, because findChildViewById searches only below rootView. This
      // runs after the back image check, so a root of the wrong type throws ClassCastException
      // only when that image is present.
      ConstraintLayout moveConditionsConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.moveConditionsDetailsButton;
      Button moveConditionsDetailsButton = ViewBindings.findChildViewById(rootView, id);
      if (moveConditionsDetailsButton == null) {
        break missingId;
      }

      id = R.id.moveConditionsNoButton;
      Button moveConditionsNoButton = ViewBindings.findChildViewById(rootView, id);
      if (moveConditionsNoButton == null) {
        break missingId;
      }

      id = R.id.moveConditionsQuestionTextView;
      TextView moveConditionsQuestionTextView = ViewBindings.findChildViewById(rootView, id);
      if (moveConditionsQuestionTextView == null) {
        break missingId;
      }

      id = R.id.moveConditionsYesButton;
      Button moveConditionsYesButton = ViewBindings.findChildViewById(rootView, id);
      if (moveConditionsYesButton == null) {
        break missingId;
      }

      // All five lookups passed, so the constructor receives no nulls.
      return new FragmentMoveConditionsBinding((ConstraintLayout) rootView,
          moveConditionsBackImageView, moveConditionsConstraintLayout, moveConditionsDetailsButton,
          moveConditionsNoButton, moveConditionsQuestionTextView, moveConditionsYesButton);
    }
    // The id is turned into its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
