/*
 * Binds the job notes section layout, whose root is a LinearLayout, to typed fields for its title
 * and note text views, inventory text, a button and one plain View. inflate creates the layout and
 * hands the root to bind. bind resolves eight children by ID in declaration order and either
 * returns a complete instance or throws for the first one missing. Callers read the public final
 * fields directly and use getRoot to place the section in a hierarchy.
 */
package com.tornera.tornera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornera.tornera.R;

public final class ItemJobDetailsJobNotesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView detailsCustomerNotesTextView;

  @NonNull
  public final TextView detailsCustomerNotesTitleTextView;

  @NonNull
  public final TextView detailsInventoryTextView;

  @NonNull
  public final TextView detailsInventoryTitleTextView;

  @NonNull
  public final TextView detailsOrderNotesTitleTextView;

  @NonNull
  public final Button detailsSpecialInstructionsButton;

  @NonNull
  public final TextView detailsTitleTextView;

  /**
   * Typed only as View, so bind accepts any view class under this ID, and callers need a cast for
   * widget-specific methods.
   */
  @NonNull
  public final View jobCardLineLayout;

  private ItemJobDetailsJobNotesBinding(@NonNull LinearLayout rootView,
      @NonNull TextView detailsCustomerNotesTextView,
      @NonNull TextView detailsCustomerNotesTitleTextView,
      @NonNull TextView detailsInventoryTextView,
      @NonNull TextView detailsInventoryTitleTextView,
      @NonNull TextView detailsOrderNotesTitleTextView,
      @NonNull Button detailsSpecialInstructionsButton, @NonNull TextView detailsTitleTextView,
      @NonNull View jobCardLineLayout) {
    this.rootView = rootView;
    this.detailsCustomerNotesTextView = detailsCustomerNotesTextView;
    this.detailsCustomerNotesTitleTextView = detailsCustomerNotesTitleTextView;
    this.detailsInventoryTextView = detailsInventoryTextView;
    this.detailsInventoryTitleTextView = detailsInventoryTitleTextView;
    this.detailsOrderNotesTitleTextView = detailsOrderNotesTitleTextView;
    this.detailsSpecialInstructionsButton = detailsSpecialInstructionsButton;
    this.detailsTitleTextView = detailsTitleTextView;
    this.jobCardLineLayout = jobCardLineLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJobDetailsJobNotesBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach, which leaves the root without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJobDetailsJobNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the inflater returns the layout root. When attachToParent
    // is true the root is added afterwards with parent.addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_job_details_job_notes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJobDetailsJobNotesBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return below and leaves id set to the lookup that
    // returned null.
    missingId: {
      id = R.id.detailsCustomerNotesTextView;
      TextView detailsCustomerNotesTextView = ViewBindings.findChildViewById(rootView, id);
      if (detailsCustomerNotesTextView == null) {
        break missingId;
      }

      id = R.id.detailsCustomerNotesTitleTextView;
      TextView detailsCustomerNotesTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (detailsCustomerNotesTitleTextView == null) {
        break missingId;
      }

      id = R.id.detailsInventoryTextView;
      TextView detailsInventoryTextView = ViewBindings.findChildViewById(rootView, id);
      if (detailsInventoryTextView == null) {
        break missingId;
      }

      id = R.id.detailsInventoryTitleTextView;
      TextView detailsInventoryTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (detailsInventoryTitleTextView == null) {
        break missingId;
      }

      id = R.id.detailsOrderNotesTitleTextView;
      TextView detailsOrderNotesTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (detailsOrderNotesTitleTextView == null) {
        break missingId;
      }

      id = R.id.detailsSpecialInstructionsButton;
      // Declared as Button, so a view under this ID that is not a Button causes ClassCastException
      // here rather than the missing-view exception.
      Button detailsSpecialInstructionsButton = ViewBindings.findChildViewById(rootView, id);
      if (detailsSpecialInstructionsButton == null) {
        break missingId;
      }

      id = R.id.detailsTitleTextView;
      TextView detailsTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (detailsTitleTextView == null) {
        break missingId;
      }

      id = R.id.jobCardLineLayout;
      View jobCardLineLayout = ViewBindings.findChildViewById(rootView, id);
      if (jobCardLineLayout == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout. It runs only after all eight lookups passed, so a
      // missing child is reported before a wrong root type.
      return new ItemJobDetailsJobNotesBinding((LinearLayout) rootView,
          detailsCustomerNotesTextView, detailsCustomerNotesTitleTextView,
          detailsInventoryTextView, detailsInventoryTitleTextView,
          detailsOrderNotesTitleTextView, detailsSpecialInstructionsButton,
          detailsTitleTextView, jobCardLineLayout);
    }
    // Example: if only detailsTitleTextView is absent, the first six lookups pass, id holds
    // R.id.detailsTitleTextView at the break, and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
