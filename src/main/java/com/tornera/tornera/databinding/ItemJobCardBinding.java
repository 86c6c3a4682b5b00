/*
 * Holds typed references to the views of the job card layout, so callers reach each child without
 * their own lookups. A binding comes from inflate, which builds R.layout.item_job_card and hands
 * its root to bind, or straight from bind when the caller already has the inflated view. bind
 * searches for every required child under the root in a fixed order and throws as soon as one is
 * absent, so a returned binding never holds a null view. The fields are final and set once by the
 * private constructor, which only bind calls.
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

/**
 * {@link ViewBinding} for {@code item_job_card.xml}.
 */
@SuppressWarnings("unchecked")
public final class ItemJobCardBinding implements ViewBinding {
  /**
   * The inflated layout root, which getRoot returns; jobCardRootLayout refers to this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView badgeImageView;

  @NonNull
  public final TextView jobCardBonusTextView;

  @NonNull
  public final ConstraintLayout jobCardConstraintLayout;

  @NonNull
  public final View jobCardLineLayout;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this field and getRoot() are
   * one object.
   */
  @NonNull
  public final LinearLayout jobCardRootLayout;

  @NonNull
  public final TextView jobDateTextView;

  @NonNull
  public final TextView jobDescriptionTextView;

  @NonNull
  public final TextView jobDetailsServiceSpecialInstructionsButton;

  @NonNull
  public final TextView jobRoundedTextView;

  @NonNull
  public final TextView jobStatusTextView;

  @NonNull
  public final TextView jobTimeTextView;

  @NonNull
  public final TextView payoutTextView;

  @NonNull
  public final ImageView unreadDotImageView;

  /**
   * Private so that instances come only from bind, after every view has been found; the arguments
   * are stored as given.
   */
  private ItemJobCardBinding(@NonNull LinearLayout rootView, @NonNull ImageView badgeImageView,
      @NonNull TextView jobCardBonusTextView, @NonNull ConstraintLayout jobCardConstraintLayout,
      @NonNull View jobCardLineLayout, @NonNull LinearLayout jobCardRootLayout,
      @NonNull TextView jobDateTextView, @NonNull TextView jobDescriptionTextView,
      @NonNull TextView jobDetailsServiceSpecialInstructionsButton,
      @NonNull TextView jobRoundedTextView, @NonNull TextView jobStatusTextView,
      @NonNull TextView jobTimeTextView, @NonNull TextView payoutTextView,
      @NonNull ImageView unreadDotImageView) {
    this.rootView = rootView;
    this.badgeImageView = badgeImageView;
    this.jobCardBonusTextView = jobCardBonusTextView;
    this.jobCardConstraintLayout = jobCardConstraintLayout;
    this.jobCardLineLayout = jobCardLineLayout;
    this.jobCardRootLayout = jobCardRootLayout;
    this.jobDateTextView = jobDateTextView;
    this.jobDescriptionTextView = jobDescriptionTextView;
    this.jobDetailsServiceSpecialInstructionsButton = jobDetailsServiceSpecialInstructionsButton;
    this.jobRoundedTextView = jobRoundedTextView;
    this.jobStatusTextView = jobStatusTextView;
    this.jobTimeTextView = jobTimeTextView;
    this.payoutTextView = payoutTextView;
    this.unreadDotImageView = unreadDotImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no container to apply to and
   * the view is left unattached until the caller adds getRoot() somewhere.
   */
  @NonNull
  public static ItemJobCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJobCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value the inflated root rather than the parent,
    // and the parent still supplies layout params; attachment happens through addView below, which
    // needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_job_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already inflated view of this layout, such as a reused item root; it must be a
   * LinearLayout, or the casts below throw ClassCastException.
   */
  @NonNull
  public static ItemJobCardBinding bind(@NonNull View rootView) {
    // When the block is left early, id holds the view that could not be found.
    int id;
    missingId: {
      id = R.id.badgeImageView;
      // findChildViewById casts to the declared type, so a view with this id but another class
      // throws ClassCastException at this assignment instead of reaching the break.
      ImageView badgeImageView = ViewBindings.findChildViewById(rootView, id);
      if (badgeImageView == null) {
        break missingId;
      }

      id = R.id.jobCardBonusTextView;
      TextView jobCardBonusTextView = ViewBindings.findChildViewById(rootView, id);
      if (jobCardBonusTextView == null) {
        break missingId;
      }

      id = R.id.jobCardConstraintLayout;
      ConstraintLayout jobCardConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (jobCardConstraintLayout == null) {
        break missingId;
      }

      id = R.id.jobCardLineLayout;
      View jobCardLineLayout = ViewBindings.findChildViewById(rootView, id);
      if (jobCardLineLayout == null) {
        break missingId;
      }

      // The root is cast only after four lookups have succeeded, so a root of the wrong type
      // surfaces as ClassCastException rather than as a missing-view error.
      LinearLayout jobCardRootLayout = (LinearLayout) rootView;

      id = R.id.jobDateTextView;
      TextView jobDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (jobDateTextView == null) {
        break missingId;
      }

      id = R.id.jobDescriptionTextView;
      TextView jobDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (jobDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.jobDetailsServiceSpecialInstructionsButton;
      TextView jobDetailsServiceSpecialInstructionsButton = ViewBindings.findChildViewById(rootView, id);
      if (jobDetailsServiceSpecialInstructionsButton == null) {
        break missingId;
      }

      id = R.id.jobRoundedTextView;
      TextView jobRoundedTextView = ViewBindings.findChildViewById(rootView, id);
      if (jobRoundedTextView == null) {
        break missingId;
      }

      id = R.id.jobStatusTextView;
      TextView jobStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (jobStatusTextView == null) {
        break missingId;
      }

      id = R.id.jobTimeTextView;
      TextView jobTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (jobTimeTextView == null) {
        break missingId;
      }

      id = R.id.payoutTextView;
      TextView payoutTextView = ViewBindings.findChildViewById(rootView, id);
      if (payoutTextView == null) {
        break missingId;
      }

      id = R.id.unreadDotImageView;
      ImageView unreadDotImageView = ViewBindings.findChildViewById(rootView, id);
      if (unreadDotImageView == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null views.
      return new ItemJobCardBinding((LinearLayout) rootView, badgeImageView, jobCardBonusTextView,
          jobCardConstraintLayout, jobCardLineLayout, jobCardRootLayout, jobDateTextView,
          jobDescriptionTextView, jobDetailsServiceSpecialInstructionsButton, jobRoundedTextView,
          jobStatusTextView, jobTimeTextView, payoutTextView, unreadDotImageView);
    }
    // Turns the numeric id of the first missing view into its resource name in package:type/entry
    // form; if both jobDateTextView and payoutTextView were absent, only jobDateTextView would be
    // named, because the block is left at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound card.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
