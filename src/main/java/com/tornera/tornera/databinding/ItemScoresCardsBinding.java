/*
 * Gives typed access to the views of the item_scores_cards layout: three card containers marked
 * full, left and right, each paired with an image, a title text and a message text. The inflate
 * overloads create the tree from that layout and hand its root to bind. bind resolves all twelve
 * children by id in declaration order and only then builds the binding. A layout that lacks any
 * one of these ids never yields a partly filled binding, because bind throws a
 * NullPointerException that names the first missing id.
 */
package com.tornera.tornera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornera.tornera.R;

public final class ItemScoresCardsBinding implements ViewBinding {
  /**
   * Private root of the card layout, returned by getRoot; bind casts it to ConstraintLayout, so
   * the layout must use that type at its top.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The full, left and right groups each hold an image, a message and a title, plus the container
   * field below; callers choose which group's views to fill.
   */
  @NonNull
  public final ImageView fullImageView;

  @NonNull
  public final TextView fullMessageTextView;

  @NonNull
  public final TextView fullTitleTextView;

  /**
   * The three card containers are separate from rootView and must exist as descendants of it,
   * because bind looks each one up by its own id.
   */
  @NonNull
  public final ConstraintLayout itemScoresCardLayoutFull;

  @NonNull
  public final ConstraintLayout itemScoresCardLayoutLeft;

  @NonNull
  public final ConstraintLayout itemScoresCardLayoutRight;

  @NonNull
  public final ImageView leftImageView;

  @NonNull
  public final TextView leftMessageTextView;

  @NonNull
  public final TextView leftTitleTextView;

  @NonNull
  public final ImageView rightImageView;

  @NonNull
  public final TextView rightMessageTextView;

  @NonNull
  public final TextView rightTitleTextView;

  /**
   * Private, so every instance comes from bind with all twelve children already found; the
   * arguments follow the alphabetical field order, and bind passes them in that same order.
   */
  private ItemScoresCardsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView fullImageView, @NonNull TextView fullMessageTextView,
      @NonNull TextView fullTitleTextView,
      @NonNull ConstraintLayout itemScoresCardLayoutFull,
      @NonNull ConstraintLayout itemScoresCardLayoutLeft,
      @NonNull ConstraintLayout itemScoresCardLayoutRight, @NonNull ImageView leftImageView,
      @NonNull TextView leftMessageTextView, @NonNull TextView leftTitleTextView,
      @NonNull ImageView rightImageView, @NonNull TextView rightMessageTextView,
      @NonNull TextView rightTitleTextView) {
    this.rootView = rootView;
    this.fullImageView = fullImageView;
    this.fullMessageTextView = fullMessageTextView;
    this.fullTitleTextView = fullTitleTextView;
    this.itemScoresCardLayoutFull = itemScoresCardLayoutFull;
    this.itemScoresCardLayoutLeft = itemScoresCardLayoutLeft;
    this.itemScoresCardLayoutRight = itemScoresCardLayoutRight;
    this.leftImageView = leftImageView;
    this.leftMessageTextView = leftMessageTextView;
    this.leftTitleTextView = leftTitleTextView;
    this.rightImageView = rightImageView;
    this.rightMessageTextView = rightMessageTextView;
    this.rightTitleTextView = rightTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScoresCardsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent: the root gets no parent-derived layout parameters and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScoresCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only shapes the root's layout parameters; false defers attachment to the
    // explicit addView below.
    View root = inflater.inflate(R.layout.item_scores_cards, parent, false);
    // A true flag with a null parent fails at addView, so callers that attach must supply a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScoresCardsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // A lookup that finds a view of another type fails with ClassCastException at the typed
      // assignment, not through the missing-id path.
      id = R.id.fullImageView;
      ImageView fullImageView = ViewBindings.findChildViewById(rootView, id);
      if (fullImageView == null) {
        break missingId;
      }

      id = R.id.fullMessageTextView;
      TextView fullMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (fullMessageTextView == null) {
        break missingId;
      }

      id = R.id.fullTitleTextView;
      TextView fullTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (fullTitleTextView == null) {
        break missingId;
      }

      id = R.id.itemScoresCardLayoutFull;
      ConstraintLayout itemScoresCardLayoutFull = ViewBindings.findChildViewById(rootView, id);
      if (itemScoresCardLayoutFull == null) {
        break missingId;
      }

      // Order matters only for reporting: if itemScoresCardLayoutLeft and rightTitleTextView are
      // both missing, the loop of checks stops here, so the message names
      // itemScoresCardLayoutLeft.
      id = R.id.itemScoresCardLayoutLeft;
      ConstraintLayout itemScoresCardLayoutLeft = ViewBindings.findChildViewById(rootView, id);
      if (itemScoresCardLayoutLeft == null) {
        break missingId;
      }

      id = R.id.itemScoresCardLayoutRight;
      ConstraintLayout itemScoresCardLayoutRight = ViewBindings.findChildViewById(rootView, id);
      if (itemScoresCardLayoutRight == null) {
        break missingId;
      }

      id = R.id.leftImageView;
      ImageView leftImageView = ViewBindings.findChildViewById(rootView, id);
      if (leftImageView == null) {
        break missingId;
      }

      id = R.id.leftMessageTextView;
      TextView leftMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (leftMessageTextView == null) {
        break missingId;
      }

      id = R.id.leftTitleTextView;
      TextView leftTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (leftTitleTextView == null) {
        break missingId;
      }

      id = R.id.rightImageView;
      ImageView rightImageView = ViewBindings.findChildViewById(rootView, id);
      if (rightImageView == null) {
        break missingId;
      }

      id = R.id.rightMessageTextView;
      TextView rightMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (rightMessageTextView == null) {
        break missingId;
      }

      id = R.id.rightTitleTextView;
      TextView rightTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (rightTitleTextView == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new ItemScoresCardsBinding((ConstraintLayout) rootView, fullImageView,
          fullMessageTextView, fullTitleTextView, itemScoresCardLayoutFull,
          itemScoresCardLayoutLeft, itemScoresCardLayoutRight, leftImageView, leftMessageTextView,
          leftTitleTextView, rightImageView, rightMessageTextView, rightTitleTextView);
    }
    // id still holds the value from the lookup that failed, and getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
