/*
 * Binds the seven day-of-week label TextViews of the item_calendar_days layout to fields, with a
 * LinearLayout as root. inflate builds the tree and passes it to bind, which looks each label up
 * by id and fails on the first one missing. bind on its own fits a view inflated elsewhere. Every
 * field is final, so the holder keeps the same view references for its lifetime.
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

public final class ItemCalendarDaysBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fridayLabel;

  @NonNull
  public final TextView mondayLabel;

  @NonNull
  public final TextView saturdayLabel;

  @NonNull
  public final TextView sundayLabel;

  @NonNull
  public final TextView thursdayLabel;

  @NonNull
  public final TextView tuesdayLabel;

  @NonNull
  public final TextView wednesdayLabel;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ItemCalendarDaysBinding(@NonNull LinearLayout rootView, @NonNull TextView fridayLabel,
      @NonNull TextView mondayLabel, @NonNull TextView saturdayLabel, @NonNull TextView sundayLabel,
      @NonNull TextView thursdayLabel, @NonNull TextView tuesdayLabel,
      @NonNull TextView wednesdayLabel) {
    this.rootView = rootView;
    this.fridayLabel = fridayLabel;
    this.mondayLabel = mondayLabel;
    this.saturdayLabel = saturdayLabel;
    this.sundayLabel = sundayLabel;
    this.thursdayLabel = thursdayLabel;
    this.tuesdayLabel = tuesdayLabel;
    this.wednesdayLabel = wednesdayLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalendarDaysBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no layout to derive the root's layout parameters from, and
    // the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalendarDaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching to parent is done by hand with addView rather than by the inflater, so bind always
    // receives the layout's own root.
    View root = inflater.inflate(R.layout.item_calendar_days, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalendarDaysBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id so the error can name it.
    int id;
    missingId: {
      // Labels are checked in the order written here, not in week order: if both fridayLabel and
      // sundayLabel were absent, only fridayLabel would be named in the error.
      id = R.id.fridayLabel;
      TextView fridayLabel = ViewBindings.findChildViewById(rootView, id);
      if (fridayLabel == null) {
        break missingId;
      }

      id = R.id.mondayLabel;
      TextView mondayLabel = ViewBindings.findChildViewById(rootView, id);
      if (mondayLabel == null) {
        break missingId;
      }

      id = R.id.saturdayLabel;
      TextView saturdayLabel = ViewBindings.findChildViewById(rootView, id);
      if (saturdayLabel == null) {
        break missingId;
      }

      id = R.id.sundayLabel;
      TextView sundayLabel = ViewBindings.findChildViewById(rootView, id);
      if (sundayLabel == null) {
        break missingId;
      }

      id = R.id.thursdayLabel;
      TextView thursdayLabel = ViewBindings.findChildViewById(rootView, id);
      if (thursdayLabel == null) {
        break missingId;
      }

      id = R.id.tuesdayLabel;
      TextView tuesdayLabel = ViewBindings.findChildViewById(rootView, id);
      if (tuesdayLabel == null) {
        break missingId;
      }

      id = R.id.wednesdayLabel;
      TextView wednesdayLabel = ViewBindings.findChildViewById(rootView, id);
      if (wednesdayLabel == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a different root type would raise
      // ClassCastException here.
      return new ItemCalendarDaysBinding((LinearLayout) rootView, fridayLabel, mondayLabel,
          saturdayLabel, sundayLabel, thursdayLabel, tuesdayLabel, wednesdayLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
