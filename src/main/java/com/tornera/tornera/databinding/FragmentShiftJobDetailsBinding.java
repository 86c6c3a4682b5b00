/*
 * Ties the views of R.layout.fragment_shift_job_details to typed final fields, so callers can
 * reach them without looking each one up again. A caller gets an instance from one of the inflate
 * overloads, which inflate the layout and pass the new root to bind, or by calling bind directly
 * on a root that is already inflated. bind resolves all ten child ids in a fixed order and calls
 * the private constructor only after every one is found, so no instance ever has a missing field.
 * The first absent id aborts with a NullPointerException that names that id. An instance holds
 * nothing but these view references.
 */
package com.tornera.tornera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornera.tornera.R;

public final class FragmentShiftJobDetailsBinding implements ViewBinding {
  /**
   * The root is kept private and exposed through getRoot, which narrows the ViewBinding return
   * type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView shiftDetailsCloseImageView;

  @NonNull
  public final TextView shiftDetailsDateTextView;

  @NonNull
  public final ConstraintLayout shiftDetailsGeneralInfo;

  @NonNull
  public final TextView shiftDetailsHeaderTextView;

  @NonNull
  public final CardView shiftDetailsInfoCardView;

  @NonNull
  public final ImageView shiftDetailsInfoImageView;

  @NonNull
  public final ImageView shiftDetailsLogoImageView;

  @NonNull
  public final RecyclerView shiftDetailsRecyclerView;

  @NonNull
  public final TextView shiftDetailsSubtitleTextView;

  @NonNull
  public final ConstraintLayout shiftsDetailsInfoConstraintLayout;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, so each field is
   * non-null when it is assigned.
   */
  private FragmentShiftJobDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView shiftDetailsCloseImageView, @NonNull TextView shiftDetailsDateTextView,
      @NonNull ConstraintLayout shiftDetailsGeneralInfo,
      @NonNull TextView shiftDetailsHeaderTextView, @NonNull CardView shiftDetailsInfoCardView,
      @NonNull ImageView shiftDetailsInfoImageView, @NonNull ImageView shiftDetailsLogoImageView,
      @NonNull RecyclerView shiftDetailsRecyclerView, @NonNull TextView shiftDetailsSubtitleTextView,
      @NonNull ConstraintLayout shiftsDetailsInfoConstraintLayout) {
    this.rootView = rootView;
    this.shiftDetailsCloseImageView = shiftDetailsCloseImageView;
    this.shiftDetailsDateTextView = shiftDetailsDateTextView;
    this.shiftDetailsGeneralInfo = shiftDetailsGeneralInfo;
    this.shiftDetailsHeaderTextView = shiftDetailsHeaderTextView;
    this.shiftDetailsInfoCardView = shiftDetailsInfoCardView;
    this.shiftDetailsInfoImageView = shiftDetailsInfoImageView;
    this.shiftDetailsLogoImageView = shiftDetailsLogoImageView;
    this.shiftDetailsRecyclerView = shiftDetailsRecyclerView;
    this.shiftDetailsSubtitleTextView = shiftDetailsSubtitleTextView;
    this.shiftsDetailsInfoConstraintLayout = shiftsDetailsInfoConstraintLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShiftJobDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShiftJobDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only supplies layout params and inflate returns
    // the layout root rather than the parent. Attaching is done explicitly below, which keeps bind
    // working on the layout root.
    View root = inflater.inflate(R.layout.fragment_shift_job_details, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView is called on null
    // and throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShiftJobDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path after it, with id
    // still holding the id that just failed.
    missingId: {
      // Lookups run in this order, so when several views are absent only the first is reported.
      // For example, a layout missing both the date text view and the logo reports
      // shiftDetailsDateTextView.
      id = R.id.shiftDetailsCloseImageView;
      ImageView shiftDetailsCloseImageView = ViewBindings.findChildViewById(rootView, id);
      if (shiftDetailsCloseImageView == null) {
        break missingId;
      }

      id = R.id.shiftDetailsDateTextView;
      TextView shiftDetailsDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (shiftDetailsDateTextView == null) {
        break missingId;
      }

      id = R.id.shiftDetailsGeneralInfo;
      ConstraintLayout shiftDetailsGeneralInfo = ViewBindings.findChildViewById(rootView, id);
      if (shiftDetailsGeneralInfo == null) {
        break missingId;
      }

      id = R.id.shiftDetailsHeaderTextView;
      TextView shiftDetailsHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (shiftDetailsHeaderTextView == null) {
        break missingId;
      }

      id = R.id.shiftDetailsInfoCardView;
      CardView shiftDetailsInfoCardView = ViewBindings.findChildViewById(rootView, id);
      if (shiftDetailsInfoCardView == null) {
        break missingId;
      }

      id = R.id.shiftDetailsInfoImageView;
      ImageView shiftDetailsInfoImageView = ViewBindings.findChildViewById(rootView, id);
      if (shiftDetailsInfoImageView == null) {
        break missingId;
      }

      id = R.id.shiftDetailsLogoImageView;
      ImageView shiftDetailsLogoImageView = ViewBindings.findChildViewById(rootView, id);
      if (shiftDetailsLogoImageView == null) {
        break missingId;
      }

      id = R.id.shiftDetailsRecyclerView;
      RecyclerView shiftDetailsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (shiftDetailsRecyclerView == null) {
        break missingId;
      }

      id = R.id.shiftDetailsSubtitleTextView;
      TextView shiftDetailsSubtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (shiftDetailsSubtitleTextView == null) {
        break missingId;
      }

      id = R.id.shiftsDetailsInfoConstraintLayout;
      ConstraintLayout shiftsDetailsInfoConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (shiftsDetailsInfoConstraintLayout == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; a root of any other type
      // throws ClassCastException here.
      return new FragmentShiftJobDetailsBinding((ConstraintLayout) rootView,
          shiftDetailsCloseImageView, shiftDetailsDateTextView, shiftDetailsGeneralInfo,
          shiftDetailsHeaderTextView, shiftDetailsInfoCardView, shiftDetailsInfoImageView,
          shiftDetailsLogoImageView, shiftDetailsRecyclerView, shiftDetailsSubtitleTextView,
          shiftsDetailsInfoConstraintLayout);
    }
    // This line is reached only through break, so id is the first id that was not found, and
    // getResourceName turns it into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
