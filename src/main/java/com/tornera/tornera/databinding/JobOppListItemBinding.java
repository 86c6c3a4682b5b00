/*
 * Binds one row of the job opportunity list, a LinearLayout holding a title, a full date text and
 * an end view. After inflate, bind resolves those three children in turn and throws naming the
 * first missing ID, so a returned row binding has every field set.
 */
package com.tornera.tornera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornera.tornera.R;

public final class JobOppListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as plain View, so the lookup accepts any view type carrying this ID.
   */
  @NonNull
  public final View endView;

  @NonNull
  public final TextView fullDateTextView;

  @NonNull
  public final TextView titleTextView;

  private JobOppListItemBinding(@NonNull LinearLayout rootView, @NonNull View endView,
      @NonNull TextView fullDateTextView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.endView = endView;
    this.fullDateTextView = fullDateTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobOppListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobOppListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for its layout parameters but not attached, so the row
    // view itself, not parent, goes to bind.
    View root = inflater.inflate(R.layout.job_opp_list_item, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobOppListItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    // titleTextView is looked up last, so when both the date and title views are missing the
    // message names the date view.
    missingId: {
      id = R.id.endView;
      View endView = ViewBindings.findChildViewById(rootView, id);
      if (endView == null) {
        break missingId;
      }

      id = R.id.fullDateTextView;
      TextView fullDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (fullDateTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every lookup has succeeded; a root of another
      // type throws a ClassCastException here.
      return new JobOppListItemBinding((LinearLayout) rootView, endView, fullDateTextView,
          titleTextView);
    }
    // For example, a row layout without the end view gives a message ending in :id/endView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
