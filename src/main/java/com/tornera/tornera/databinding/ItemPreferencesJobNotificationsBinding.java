/*
 * Binds the item_preferences_job_notifications layout to typed fields: a LinearLayout root holding
 * a RadioGroup, two AppCompatRadioButtons and two TextViews. Both inflate overloads end in bind,
 * and bind can also take a view that was inflated elsewhere. bind looks up every required child by
 * ID and either returns a fully populated instance or throws, so the root and all five public
 * fields are set once an instance exists.
 */
package com.tornera.tornera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornera.tornera.R;

public final class ItemPreferencesJobNotificationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatRadioButton everyNewJobRadioButton;

  @NonNull
  public final TextView jobBoardNotificationDescriptionTextView;

  @NonNull
  public final TextView jobBoardNotificationTextView;

  @NonNull
  public final RadioGroup jobBoardNotificationTypeRadioGroup;

  @NonNull
  public final AppCompatRadioButton twiceADayRadioButton;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private ItemPreferencesJobNotificationsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatRadioButton everyNewJobRadioButton,
      @NonNull TextView jobBoardNotificationDescriptionTextView,
      @NonNull TextView jobBoardNotificationTextView,
      @NonNull RadioGroup jobBoardNotificationTypeRadioGroup,
      @NonNull AppCompatRadioButton twiceADayRadioButton) {
    this.rootView = rootView;
    this.everyNewJobRadioButton = everyNewJobRadioButton;
    this.jobBoardNotificationDescriptionTextView = jobBoardNotificationDescriptionTextView;
    this.jobBoardNotificationTextView = jobBoardNotificationTextView;
    this.jobBoardNotificationTypeRadioGroup = jobBoardNotificationTypeRadioGroup;
    this.twiceADayRadioButton = twiceADayRadioButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPreferencesJobNotificationsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreferencesJobNotificationsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when a parent is given. The parent only supplies
    // LayoutParams, and attaching happens on the next lines, so bind receives the inflated root
    // rather than the parent. A true attachToParent with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_preferences_job_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPreferencesJobNotificationsBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path below and skips the
    // later lookups, so only the first missing ID in this order is reported.
    missingId: {
      id = R.id.everyNewJobRadioButton;
      AppCompatRadioButton everyNewJobRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (everyNewJobRadioButton == null) {
        break missingId;
      }

      id = R.id.jobBoardNotificationDescriptionTextView;
      TextView jobBoardNotificationDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (jobBoardNotificationDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.jobBoardNotificationTextView;
      TextView jobBoardNotificationTextView = ViewBindings.findChildViewById(rootView, id);
      if (jobBoardNotificationTextView == null) {
        break missingId;
      }

      id = R.id.jobBoardNotificationTypeRadioGroup;
      RadioGroup jobBoardNotificationTypeRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (jobBoardNotificationTypeRadioGroup == null) {
        break missingId;
      }

      id = R.id.twiceADayRadioButton;
      AppCompatRadioButton twiceADayRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (twiceADayRadioButton == null) {
        break missingId;
      }

      return new ItemPreferencesJobNotificationsBinding((LinearLayout) rootView,
          everyNewJobRadioButton, jobBoardNotificationDescriptionTextView,
          jobBoardNotificationTextView, jobBoardNotificationTypeRadioGroup, twiceADayRadioButton);
    }
    // getResourceName gives the name in package:type/entry form. For example, if only the radio
    // group is absent, id still holds R.id.jobBoardNotificationTypeRadioGroup and the message ends
    // with id/jobBoardNotificationTypeRadioGroup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
