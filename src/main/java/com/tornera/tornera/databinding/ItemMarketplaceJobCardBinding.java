/*
 * Binds the item_marketplace_job_card layout to typed view references. inflate builds the view
 * tree and hands its root to bind. bind looks up every required child by id beneath that root and
 * passes them, with the root, to the private constructor. The resulting object keeps only final
 * references and no other state, so callers read and update the card through the public fields
 * after construction. A missing child stops bind with a NullPointerException naming the resource,
 * and a root that is not a LinearLayout fails the cast, so the layout file and this class must
 * change together.
 */
package com.tornera.tornera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornera.tornera.R;

public final class ItemMarketplaceJobCardBinding implements ViewBinding {
  /**
   * Root of the inflated or supplied tree; getRoot returns it, and it is the same object as
   * jobCardRootLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView expirationTextView;

  @NonNull
  public final ConstraintLayout jobCardConstraintLayout;

  @NonNull
  public final View jobCardLineLayout;

  /**
   * Never looked up by id: bind assigns the root view itself here, so this always equals
   * getRoot().
   */
  @NonNull
  public final LinearLayout jobCardRootLayout;

  @NonNull
  public final TextView jobDateTextView;

  @NonNull
  public final TextView jobDescriptionTextView;

  @NonNull
  public final TextView jobStatusTextView;

  @NonNull
  public final TextView jobTimeTextView;

  @NonNull
  public final TextView payoutTextView;

  @NonNull
  public final View unreadLine;

  private ItemMarketplaceJobCardBinding(@NonNull LinearLayout rootView,
      @NonNull TextView expirationTextView, @NonNull ConstraintLayout jobCardConstraintLayout,
      @NonNull View jobCardLineLayout, @NonNull LinearLayout jobCardRootLayout,
      @NonNull TextView jobDateTextView, @NonNull TextView jobDescriptionTextView,
      @NonNull TextView jobStatusTextView, @NonNull TextView jobTimeTextView,
      @NonNull TextView payoutTextView, @NonNull View unreadLine) {
    this.rootView = rootView;
    this.expirationTextView = expirationTextView;
    this.jobCardConstraintLayout = jobCardConstraintLayout;
    this.jobCardLineLayout = jobCardLineLayout;
    this.jobCardRootLayout = jobCardRootLayout;
    this.jobDateTextView = jobDateTextView;
    this.jobDescriptionTextView = jobDescriptionTextView;
    this.jobStatusTextView = jobStatusTextView;
    this.jobTimeTextView = jobTimeTextView;
    this.payoutTextView = payoutTextView;
    this.unreadLine = unreadLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMarketplaceJobCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to resolve the root's layout_ attributes
    // against, so the caller must supply layout params when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMarketplaceJobCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater build layout params for that parent;
    // attaching is left to the next step. If attachToParent is true, parent must be non-null or
    // addView fails.
    View root = inflater.inflate(R.layout.item_marketplace_job_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMarketplaceJobCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The checks run in field-name order, and only the first missing view is reported: with
      // jobDateTextView and payoutTextView both absent, the exception names jobDateTextView.
      id = R.id.expirationTextView;
      TextView expirationTextView = ViewBindings.findChildViewById(rootView, id);
      if (expirationTextView == null) {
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

      // findChildViewById searches the root's descendants, not the root itself, so the card's own
      // root layout is taken by cast instead of by id.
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

      id = R.id.unreadLine;
      View unreadLine = ViewBindings.findChildViewById(rootView, id);
      if (unreadLine == null) {
        break missingId;
      }

      return new ItemMarketplaceJobCardBinding((LinearLayout) rootView, expirationTextView,
          jobCardConstraintLayout, jobCardLineLayout, jobCardRootLayout, jobDateTextView,
          jobDescriptionTextView, jobStatusTextView, jobTimeTextView, payoutTextView, unreadLine);
    }
    // getResourceName gives the full package:type/entry name, so the message ends in something
    // like com.tornera.tornera:id/expirationTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
