/*
 * Holds typed references to the views of the job details header layout so callers can reach them
 * without repeated ID lookups. Either inflate overload builds the layout and passes its root to
 * bind. bind looks up each required child by ID in a fixed order and either returns a populated
 * instance or throws, naming the first ID it could not find. The root must be a ConstraintLayout,
 * and that one object is exposed both through getRoot and through the rootLayout field. Every
 * field is final and set only by the private constructor, so a binding never changes after it is
 * built.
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

public final class ItemJobDetailsHeaderBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot; bind passes this same root view in again as
   * rootLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final TextView estimatedTextView;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final TextView longDistanceEndDateTextView;

  @NonNull
  public final TextView longDistanceEndEstimatedTimeTextView;

  @NonNull
  public final TextView longDistanceEndServiceTextView;

  @NonNull
  public final TextView longDistanceEndTimeTextView;

  @NonNull
  public final TextView longDistanceEstimatedTimeTextView;

  @NonNull
  public final ConstraintLayout longDistanceInfoLayout;

  @NonNull
  public final TextView longDistanceStartDateTextView;

  @NonNull
  public final TextView longDistanceStartServiceTextView;

  @NonNull
  public final TextView longDistanceStartTimeTextView;

  @NonNull
  public final LinearLayout primaryInfoLayout;

  /**
   * Not looked up by ID: bind fills it with the root view itself, cast to ConstraintLayout, so it
   * is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView serviceTextView;

  @NonNull
  public final TextView timeTextView;

  /**
   * Private so that instances only come out of bind after each view has been found; it stores the
   * references without further checks.
   */
  private ItemJobDetailsHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dateTextView, @NonNull TextView estimatedTextView,
      @NonNull ImageView imageView3, @NonNull TextView longDistanceEndDateTextView,
      @NonNull TextView longDistanceEndEstimatedTimeTextView,
      @NonNull TextView longDistanceEndServiceTextView,
      @NonNull TextView longDistanceEndTimeTextView,
      @NonNull TextView longDistanceEstimatedTimeTextView,
      @NonNull ConstraintLayout longDistanceInfoLayout,
      @NonNull TextView longDistanceStartDateTextView,
      @NonNull TextView longDistanceStartServiceTextView,
      @NonNull TextView longDistanceStartTimeTextView, @NonNull LinearLayout primaryInfoLayout,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView serviceTextView,
      @NonNull TextView timeTextView) {
    this.rootView = rootView;
    this.dateTextView = dateTextView;
    this.estimatedTextView = estimatedTextView;
    this.imageView3 = imageView3;
    this.longDistanceEndDateTextView = longDistanceEndDateTextView;
    this.longDistanceEndEstimatedTimeTextView = longDistanceEndEstimatedTimeTextView;
    this.longDistanceEndServiceTextView = longDistanceEndServiceTextView;
    this.longDistanceEndTimeTextView = longDistanceEndTimeTextView;
    this.longDistanceEstimatedTimeTextView = longDistanceEstimatedTimeTextView;
    this.longDistanceInfoLayout = longDistanceInfoLayout;
    this.longDistanceStartDateTextView = longDistanceStartDateTextView;
    this.longDistanceStartServiceTextView = longDistanceStartServiceTextView;
    this.longDistanceStartTimeTextView = longDistanceStartTimeTextView;
    this.primaryInfoLayout = primaryInfoLayout;
    this.rootLayout = rootLayout;
    this.serviceTextView = serviceTextView;
    this.timeTextView = timeTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJobDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJobDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params and attachToRoot is false, so the inflater
    // returns the layout root rather than the parent. Attaching is done below, and a true
    // attachToParent with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_job_details_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJobDetailsHeaderBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after any break, it still holds the ID of the
    // lookup that failed.
    int id;
    // Each lookup below sets id first, then breaks out on null, which skips the return and falls
    // through to the throw. For example, if dateTextView is found but estimatedTextView is not, id
    // equals R.id.estimatedTextView at the break and the message names that ID.
    missingId: {
      id = R.id.dateTextView;
      // findChildViewById returns null when no matching view exists. Assigning to a TextView local
      // casts the result, so a view of another type under this ID raises ClassCastException rather
      // than the missing-ID error.
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.estimatedTextView;
      TextView estimatedTextView = ViewBindings.findChildViewById(rootView, id);
      if (estimatedTextView == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.longDistanceEndDateTextView;
      TextView longDistanceEndDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (longDistanceEndDateTextView == null) {
        break missingId;
      }

      id = R.id.longDistanceEndEstimatedTimeTextView;
      TextView longDistanceEndEstimatedTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (longDistanceEndEstimatedTimeTextView == null) {
        break missingId;
      }

      id = R.id.longDistanceEndServiceTextView;
      TextView longDistanceEndServiceTextView = ViewBindings.findChildViewById(rootView, id);
      if (longDistanceEndServiceTextView == null) {
        break missingId;
      }

      id = R.id.longDistanceEndTimeTextView;
      TextView longDistanceEndTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (longDistanceEndTimeTextView == null) {
        break missingId;
      }

      id = R.id.longDistanceEstimatedTimeTextView;
      TextView longDistanceEstimatedTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (longDistanceEstimatedTimeTextView == null) {
        break missingId;
      }

      id = R.id.longDistanceInfoLayout;
      ConstraintLayout longDistanceInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (longDistanceInfoLayout == null) {
        break missingId;
      }

      id = R.id.longDistanceStartDateTextView;
      TextView longDistanceStartDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (longDistanceStartDateTextView == null) {
        break missingId;
      }

      id = R.id.longDistanceStartServiceTextView;
      TextView longDistanceStartServiceTextView = ViewBindings.findChildViewById(rootView, id);
      if (longDistanceStartServiceTextView == null) {
        break missingId;
      }

      id = R.id.longDistanceStartTimeTextView;
      TextView longDistanceStartTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (longDistanceStartTimeTextView == null) {
        break missingId;
      }

      id = R.id.primaryInfoLayout;
      LinearLayout primaryInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (primaryInfoLayout == null) {
        break missingId;
      }

      // The root is cast instead of searched, so a root that is not a ConstraintLayout fails here
      // with ClassCastException. That check only runs after the thirteen lookups above have
      // passed.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.serviceTextView;
      TextView serviceTextView = ViewBindings.findChildViewById(rootView, id);
      if (serviceTextView == null) {
        break missingId;
      }

      id = R.id.timeTextView;
      TextView timeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeTextView == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the root is cast again for the private
      // root field.
      return new ItemJobDetailsHeaderBinding((ConstraintLayout) rootView, dateTextView,
          estimatedTextView, imageView3, longDistanceEndDateTextView,
          longDistanceEndEstimatedTimeTextView, longDistanceEndServiceTextView,
          longDistanceEndTimeTextView, longDistanceEstimatedTimeTextView, longDistanceInfoLayout,
          longDistanceStartDateTextView, longDistanceStartServiceTextView,
          longDistanceStartTimeTextView, primaryInfoLayout, rootLayout, serviceTextView, timeTextView);
    }
    // Turns the ID left by the break into its package-qualified resource name, so the error names
    // the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as an unchecked NullPointerException; the whole bind fails and no partially filled
    // binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
