/*
 * Holds direct references to the views of the fragment_confirm_time layout, so callers reach them
 * as fields instead of looking each one up by id. A caller either inflates the layout through one
 * of the two inflate methods, which both end in bind, or passes an already inflated root straight
 * to bind. bind looks up every required view in a fixed order and builds the object only when all
 * of them exist; otherwise it throws, naming the first absent id. The fields are final, so one
 * binding object keeps pointing at the single view tree it was built from.
 */
package com.tornera.tornera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornera.tornera.R;
import com.google.android.gms.maps.MapView;

/**
 * The constructor is private, so instances come only from bind, and every view reference is fixed
 * at construction.
 */
public final class FragmentConfirmTimeBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind casts the view it receives to
   * ConstraintLayout, so a root of another type fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton clockedOutByMistakeRadioButton;

  @NonNull
  public final TextView confirmTimeCancelTextView;

  @NonNull
  public final Button confirmTimeConfirmButton;

  /**
   * Not found by a child lookup: bind assigns the root view itself here, so this field and getRoot
   * refer to the same object.
   */
  @NonNull
  public final ConstraintLayout confirmTimeConstraintLayout;

  @NonNull
  public final ConstraintLayout confirmTimeDisputeReasonConstraintLayout;

  @NonNull
  public final Button confirmTimeDisputeReasonDoneButton;

  @NonNull
  public final RadioGroup confirmTimeDisputeReasonRadioGroup;

  @NonNull
  public final TextView confirmTimeDisputeResaonTitleTextView;

  @NonNull
  public final View confirmTimeDividerThree;

  @NonNull
  public final TextView confirmTimeEndTimeMessageTextView;

  @NonNull
  public final TextView confirmTimeEndTimeTextView;

  @NonNull
  public final TextView confirmTimeEndedTextView;

  @NonNull
  public final ConstraintLayout confirmTimeHeaderConstraintLayout;

  /**
   * The binding only stores this map view and calls none of its lifecycle methods, so whoever owns
   * the binding has to drive them.
   */
  @NonNull
  public final MapView confirmTimeMapView;

  @NonNull
  public final TextView confirmTimeStartTimeMessageTextView;

  @NonNull
  public final TextView confirmTimeStartTimeTextView;

  @NonNull
  public final TextView confirmTimeStartedTextView;

  @NonNull
  public final TextView confirmTimeTimeWorkedTextView;

  @NonNull
  public final TextView confirmTimeTitleTextView;

  @NonNull
  public final RadioButton otherRadioButton;

  @NonNull
  public final RadioButton stayedLateRadioButton;

  private FragmentConfirmTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton clockedOutByMistakeRadioButton,
      @NonNull TextView confirmTimeCancelTextView, @NonNull Button confirmTimeConfirmButton,
      @NonNull ConstraintLayout confirmTimeConstraintLayout,
      @NonNull ConstraintLayout confirmTimeDisputeReasonConstraintLayout,
      @NonNull Button confirmTimeDisputeReasonDoneButton,
      @NonNull RadioGroup confirmTimeDisputeReasonRadioGroup,
      @NonNull TextView confirmTimeDisputeResaonTitleTextView,
      @NonNull View confirmTimeDividerThree, @NonNull TextView confirmTimeEndTimeMessageTextView,
      @NonNull TextView confirmTimeEndTimeTextView, @NonNull TextView confirmTimeEndedTextView,
      @NonNull ConstraintLayout confirmTimeHeaderConstraintLayout,
      @NonNull MapView confirmTimeMapView, @NonNull TextView confirmTimeStartTimeMessageTextView,
      @NonNull TextView confirmTimeStartTimeTextView, @NonNull TextView confirmTimeStartedTextView,
      @NonNull TextView confirmTimeTimeWorkedTextView, @NonNull TextView confirmTimeTitleTextView,
      @NonNull RadioButton otherRadioButton, @NonNull RadioButton stayedLateRadioButton) {
    this.rootView = rootView;
    this.clockedOutByMistakeRadioButton = clockedOutByMistakeRadioButton;
    this.confirmTimeCancelTextView = confirmTimeCancelTextView;
    this.confirmTimeConfirmButton = confirmTimeConfirmButton;
    this.confirmTimeConstraintLayout = confirmTimeConstraintLayout;
    this.confirmTimeDisputeReasonConstraintLayout = confirmTimeDisputeReasonConstraintLayout;
    this.confirmTimeDisputeReasonDoneButton = confirmTimeDisputeReasonDoneButton;
    this.confirmTimeDisputeReasonRadioGroup = confirmTimeDisputeReasonRadioGroup;
    this.confirmTimeDisputeResaonTitleTextView = confirmTimeDisputeResaonTitleTextView;
    this.confirmTimeDividerThree = confirmTimeDividerThree;
    this.confirmTimeEndTimeMessageTextView = confirmTimeEndTimeMessageTextView;
    this.confirmTimeEndTimeTextView = confirmTimeEndTimeTextView;
    this.confirmTimeEndedTextView = confirmTimeEndedTextView;
    this.confirmTimeHeaderConstraintLayout = confirmTimeHeaderConstraintLayout;
    this.confirmTimeMapView = confirmTimeMapView;
    this.confirmTimeStartTimeMessageTextView = confirmTimeStartTimeMessageTextView;
    this.confirmTimeStartTimeTextView = confirmTimeStartTimeTextView;
    this.confirmTimeStartedTextView = confirmTimeStartedTextView;
    this.confirmTimeTimeWorkedTextView = confirmTimeTimeWorkedTextView;
    this.confirmTimeTitleTextView = confirmTimeTitleTextView;
    this.otherRadioButton = otherRadioButton;
    this.stayedLateRadioButton = stayedLateRadioButton;
  }

  /**
   * Returns the stored root as its concrete ConstraintLayout type, so callers need no cast from
   * View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere; the caller must add or return it.
   */
  @NonNull
  public static FragmentConfirmTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so the root's layout params are built for it.
   * Inflation is always detached, and the view is added afterwards only when attachToParent is
   * true. The parent may be null only when attachToParent is false, because addView is called on
   * it.
   */
  @NonNull
  public static FragmentConfirmTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_confirm_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the root whether or not it was attached, so the same lookups apply in both
    // cases.
    return bind(root);
  }

  /**
   * Walks the required ids one at a time inside the labeled block. Each null result jumps past the
   * return to the throw below, so only one missing view is reported even when several are absent.
   */
  @NonNull
  public static FragmentConfirmTimeBinding bind(@NonNull View rootView) {
    // Declared outside the block and assigned just before each lookup, so after a break it still
    // holds the id whose view was not found.
    int id;
    missingId: {
      // Lookups run in field-name order: if both confirmTimeMapView and confirmTimeTitleTextView
      // are missing, the map view is the one reported, because it is checked first.
      id = R.id.clockedOutByMistakeRadioButton;
      RadioButton clockedOutByMistakeRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (clockedOutByMistakeRadioButton == null) {
        break missingId;
      }

      id = R.id.confirmTimeCancelTextView;
      TextView confirmTimeCancelTextView = ViewBindings.findChildViewById(rootView, id);
      if (confirmTimeCancelTextView == null) {
        break missingId;
      }

      id = R.id.confirmTimeConfirmButton;
      Button confirmTimeConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmTimeConfirmButton == null) {
        break missingId;
      }

      // The layout's own root carries this id, so it is taken by casting rootView rather than
      // searched for among its children.
      ConstraintLayout confirmTimeConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.confirmTimeDisputeReasonConstraintLayout;
      ConstraintLayout confirmTimeDisputeReasonConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmTimeDisputeReasonConstraintLayout == null) {
        break missingId;
      }

      id = R.id.confirmTimeDisputeReasonDoneButton;
      Button confirmTimeDisputeReasonDoneButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmTimeDisputeReasonDoneButton == null) {
        break missingId;
      }

      id = R.id.confirmTimeDisputeReasonRadioGroup;
      RadioGroup confirmTimeDisputeReasonRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (confirmTimeDisputeReasonRadioGroup == null) {
        break missingId;
      }

      id = R.id.confirmTimeDisputeResaonTitleTextView;
      TextView confirmTimeDisputeResaonTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (confirmTimeDisputeResaonTitleTextView == null) {
        break missingId;
      }

      id = R.id.confirmTimeDividerThree;
      View confirmTimeDividerThree = ViewBindings.findChildViewById(rootView, id);
      if (confirmTimeDividerThree == null) {
        break missingId;
      }

      id = R.id.confirmTimeEndTimeMessageTextView;
      TextView confirmTimeEndTimeMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (confirmTimeEndTimeMessageTextView == null) {
        break missingId;
      }

      id = R.id.confirmTimeEndTimeTextView;
      TextView confirmTimeEndTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (confirmTimeEndTimeTextView == null) {
        break missingId;
      }

      id = R.id.confirmTimeEndedTextView;
      TextView confirmTimeEndedTextView = ViewBindings.findChildViewById(rootView, id);
      if (confirmTimeEndedTextView == null) {
        break missingId;
      }

      id = R.id.confirmTimeHeaderConstraintLayout;
      ConstraintLayout confirmTimeHeaderConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmTimeHeaderConstraintLayout == null) {
        break missingId;
      }

      id = R.id.confirmTimeMapView;
      MapView confirmTimeMapView = ViewBindings.findChildViewById(rootView, id);
      if (confirmTimeMapView == null) {
        break missingId;
      }

      id = R.id.confirmTimeStartTimeMessageTextView;
      TextView confirmTimeStartTimeMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (confirmTimeStartTimeMessageTextView == null) {
        break missingId;
      }

      id = R.id.confirmTimeStartTimeTextView;
      TextView confirmTimeStartTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (confirmTimeStartTimeTextView == null) {
        break missingId;
      }

      id = R.id.confirmTimeStartedTextView;
      TextView confirmTimeStartedTextView = ViewBindings.findChildViewById(rootView, id);
      if (confirmTimeStartedTextView == null) {
        break missingId;
      }

      id = R.id.confirmTimeTimeWorkedTextView;
      TextView confirmTimeTimeWorkedTextView = ViewBindings.findChildViewById(rootView, id);
      if (confirmTimeTimeWorkedTextView == null) {
        break missingId;
      }

      id = R.id.confirmTimeTitleTextView;
      TextView confirmTimeTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (confirmTimeTitleTextView == null) {
        break missingId;
      }

      id = R.id.otherRadioButton;
      RadioButton otherRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (otherRadioButton == null) {
        break missingId;
      }

      id = R.id.stayedLateRadioButton;
      RadioButton stayedLateRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (stayedLateRadioButton == null) {
        break missingId;
      }

      // rootView is cast again here; it is the same object as confirmTimeConstraintLayout, so two
      // constructor parameters receive one view.
      return new FragmentConfirmTimeBinding((ConstraintLayout) rootView,
          clockedOutByMistakeRadioButton, confirmTimeCancelTextView, confirmTimeConfirmButton,
          confirmTimeConstraintLayout, confirmTimeDisputeReasonConstraintLayout,
          confirmTimeDisputeReasonDoneButton, confirmTimeDisputeReasonRadioGroup,
          confirmTimeDisputeResaonTitleTextView, confirmTimeDividerThree,
          confirmTimeEndTimeMessageTextView, confirmTimeEndTimeTextView, confirmTimeEndedTextView,
          confirmTimeHeaderConstraintLayout, confirmTimeMapView, confirmTimeStartTimeMessageTextView,
          confirmTimeStartTimeTextView, confirmTimeStartedTextView, confirmTimeTimeWorkedTextView,
          confirmTimeTitleTextView, otherRadioButton, stayedLateRadioButton);
    }
    // getResourceName turns the numeric id into its full resource name, of the form
    // package:id/confirmTimeMapView when the map view is absent, so the message names the view
    // instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view surfaces as a NullPointerException whose message carries
    // that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
