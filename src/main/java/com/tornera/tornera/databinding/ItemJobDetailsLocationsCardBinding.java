/*
 * Binds one location card layout to typed fields for its two address lines, location number and
 * property info text. bind casts the root to ConstraintLayout first, then looks up the four text
 * views in order. It either builds the binding or throws, naming the first missing ID. The root is
 * held twice, as the private root returned by getRoot and as the public jobDetailsLocationCardView
 * field, and both point to the same object.
 */
package com.tornera.tornera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornera.tornera.R;

public final class ItemJobDetailsLocationsCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as getRoot(); bind fills it from the root view itself, not from an ID lookup.
   */
  @NonNull
  public final ConstraintLayout jobDetailsLocationCardView;

  @NonNull
  public final TextView locationCardAddress1TextView;

  @NonNull
  public final TextView locationCardAddress2TextView;

  @NonNull
  public final TextView locationCardLocationNumberTextView;

  @NonNull
  public final TextView locationCardPropertyInfoTextView;

  private ItemJobDetailsLocationsCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout jobDetailsLocationCardView,
      @NonNull TextView locationCardAddress1TextView,
      @NonNull TextView locationCardAddress2TextView,
      @NonNull TextView locationCardLocationNumberTextView,
      @NonNull TextView locationCardPropertyInfoTextView) {
    this.rootView = rootView;
    this.jobDetailsLocationCardView = jobDetailsLocationCardView;
    this.locationCardAddress1TextView = locationCardAddress1TextView;
    this.locationCardAddress2TextView = locationCardAddress2TextView;
    this.locationCardLocationNumberTextView = locationCardLocationNumberTextView;
    this.locationCardPropertyInfoTextView = locationCardPropertyInfoTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJobDetailsLocationsCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without container layout params; the caller must attach getRoot
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJobDetailsLocationsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params but never attaches, so it returns the card
    // root. attachToParent then adds it explicitly and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_job_details_locations_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJobDetailsLocationsCardBinding bind(@NonNull View rootView) {
    // This cast runs before any ID check, so a root that is not a ConstraintLayout fails with
    // ClassCastException even if every child would have been found.
    ConstraintLayout jobDetailsLocationCardView = (ConstraintLayout) rootView;

    int id;
    // Each step sets id before searching, so when a lookup returns null and breaks here, the throw
    // below reports that exact ID. For example, a missing locationCardAddress2TextView stops the
    // sequence right after the first address view succeeded.
    missingId: {
      id = R.id.locationCardAddress1TextView;
      TextView locationCardAddress1TextView = ViewBindings.findChildViewById(rootView, id);
      if (locationCardAddress1TextView == null) {
        break missingId;
      }

      id = R.id.locationCardAddress2TextView;
      TextView locationCardAddress2TextView = ViewBindings.findChildViewById(rootView, id);
      if (locationCardAddress2TextView == null) {
        break missingId;
      }

      id = R.id.locationCardLocationNumberTextView;
      TextView locationCardLocationNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (locationCardLocationNumberTextView == null) {
        break missingId;
      }

      id = R.id.locationCardPropertyInfoTextView;
      TextView locationCardPropertyInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (locationCardPropertyInfoTextView == null) {
        break missingId;
      }

      // The root is cast a second time for the private field; both casts yield the same instance
      // that was passed in.
      return new ItemJobDetailsLocationsCardBinding((ConstraintLayout) rootView,
          jobDetailsLocationCardView, locationCardAddress1TextView, locationCardAddress2TextView,
          locationCardLocationNumberTextView, locationCardPropertyInfoTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
