/*
 * Binds the text, image and container views of the item_job_or_shift_card layout to typed fields
 * on a LinearLayout root. inflate creates the tree and passes it to bind. bind looks up eleven
 * children by id and takes the root itself for jobCardRootLayout. The first missing child aborts
 * with a NullPointerException naming its id. Because the root serves as both rootView and
 * jobCardRootLayout, either reference reaches the same LinearLayout.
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

public final class ItemJobOrShiftCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView badgeImageView;

  @NonNull
  public final TextView headerTextView;

  @NonNull
  public final ConstraintLayout jobCardConstraintLayout;

  /**
   * Typed as a plain View, so any view class with this id satisfies bind, and callers get only
   * View methods unless they cast.
   */
  @NonNull
  public final View jobCardLineLayout;

  /**
   * The same object as rootView, exposed publicly under its own field name; getRoot returns it as
   * well.
   */
  @NonNull
  public final LinearLayout jobCardRootLayout;

  @NonNull
  public final TextView jobDateTextView;

  @NonNull
  public final TextView jobDescriptionTextView;

  /**
   * Bound as a TextView, so bind accepts any TextView subclass with this id, a Button included,
   * since Button extends TextView.
   */
  @NonNull
  public final TextView jobDetailsServiceSpecialInstructionsButton;

  @NonNull
  public final TextView jobRoundedTextView;

  @NonNull
  public final TextView jobTimeTextView;

  @NonNull
  public final TextView roleTextView;

  @NonNull
  public final TextView statusTextView;

  private ItemJobOrShiftCardBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView badgeImageView, @NonNull TextView headerTextView,
      @NonNull ConstraintLayout jobCardConstraintLayout, @NonNull View jobCardLineLayout,
      @NonNull LinearLayout jobCardRootLayout, @NonNull TextView jobDateTextView,
      @NonNull TextView jobDescriptionTextView,
      @NonNull TextView jobDetailsServiceSpecialInstructionsButton,
      @NonNull TextView jobRoundedTextView, @NonNull TextView jobTimeTextView,
      @NonNull TextView roleTextView, @NonNull TextView statusTextView) {
    this.rootView = rootView;
    this.badgeImageView = badgeImageView;
    this.headerTextView = headerTextView;
    this.jobCardConstraintLayout = jobCardConstraintLayout;
    this.jobCardLineLayout = jobCardLineLayout;
    this.jobCardRootLayout = jobCardRootLayout;
    this.jobDateTextView = jobDateTextView;
    this.jobDescriptionTextView = jobDescriptionTextView;
    this.jobDetailsServiceSpecialInstructionsButton = jobDetailsServiceSpecialInstructionsButton;
    this.jobRoundedTextView = jobRoundedTextView;
    this.jobTimeTextView = jobTimeTextView;
    this.roleTextView = roleTextView;
    this.statusTextView = statusTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJobOrShiftCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJobOrShiftCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters; attaching happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_job_or_shift_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJobOrShiftCardBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id of the view that was not found.
    int id;
    // The labeled block lets a failed lookup break out with id still naming the view that was not
    // found.
    missingId: {
      id = R.id.badgeImageView;
      ImageView badgeImageView = ViewBindings.findChildViewById(rootView, id);
      if (badgeImageView == null) {
        break missingId;
      }

      id = R.id.headerTextView;
      TextView headerTextView = ViewBindings.findChildViewById(rootView, id);
      if (headerTextView == null) {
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

      // The root is not looked up, since findChildViewById searches only descendants and would
      // never match the root's own id. This cast runs between lookups, so a root that is not a
      // LinearLayout throws ClassCastException before the date lookup and the later ids are
      // checked.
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

      id = R.id.jobTimeTextView;
      TextView jobTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (jobTimeTextView == null) {
        break missingId;
      }

      id = R.id.roleTextView;
      TextView roleTextView = ViewBindings.findChildViewById(rootView, id);
      if (roleTextView == null) {
        break missingId;
      }

      id = R.id.statusTextView;
      TextView statusTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusTextView == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; this cast of rootView matches the one
      // already used for jobCardRootLayout.
      return new ItemJobOrShiftCardBinding((LinearLayout) rootView, badgeImageView, headerTextView,
          jobCardConstraintLayout, jobCardLineLayout, jobCardRootLayout, jobDateTextView,
          jobDescriptionTextView, jobDetailsServiceSpecialInstructionsButton, jobRoundedTextView,
          jobTimeTextView, roleTextView, statusTextView);
    }
    // Example: if jobTimeTextView is missing, the earlier lookups pass and id is set to
    // R.id.jobTimeTextView. The break then skips the roleTextView and statusTextView lookups, and
    // the message names jobTimeTextView's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
