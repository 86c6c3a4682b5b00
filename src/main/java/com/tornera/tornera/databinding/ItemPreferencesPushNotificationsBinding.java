/*
 * Binds the item_preferences_push_notifications layout, a LinearLayout root with a RadioGroup, two
 * AppCompatRadioButtons and two TextViews, to public fields. The single-argument inflate delegates
 * to the three-argument one, which inflates and then calls bind. bind resolves each child by ID in
 * a fixed order and throws a NullPointerException naming the first ID it cannot find, so a
 * returned instance never holds a null field.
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

public final class ItemPreferencesPushNotificationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView notificationDescriptionTextView;

  @NonNull
  public final RadioGroup notificationTypeRadioGroup;

  @NonNull
  public final TextView notificationTypeTextView;

  @NonNull
  public final AppCompatRadioButton pushNotificationsRadioButton;

  @NonNull
  public final AppCompatRadioButton smsNotificationsRadioButton;

  /**
   * Only bind calls this, passing views it has already checked for null.
   */
  private ItemPreferencesPushNotificationsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView notificationDescriptionTextView,
      @NonNull RadioGroup notificationTypeRadioGroup,
      @NonNull TextView notificationTypeTextView,
      @NonNull AppCompatRadioButton pushNotificationsRadioButton,
      @NonNull AppCompatRadioButton smsNotificationsRadioButton) {
    this.rootView = rootView;
    this.notificationDescriptionTextView = notificationDescriptionTextView;
    this.notificationTypeRadioGroup = notificationTypeRadioGroup;
    this.notificationTypeTextView = notificationTypeTextView;
    this.pushNotificationsRadioButton = pushNotificationsRadioButton;
    this.smsNotificationsRadioButton = smsNotificationsRadioButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPreferencesPushNotificationsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the root gets no LayoutParams from a container and is returned
    // unattached, so the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreferencesPushNotificationsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root. It is added to
    // parent only when attachToParent is true, and a null parent in that case throws at addView.
    View root = inflater.inflate(R.layout.item_preferences_push_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPreferencesPushNotificationsBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    missingId: {
      id = R.id.notificationDescriptionTextView;
      // findChildViewById searches below rootView. Assigning its result to a typed local casts it,
      // so a view with this ID but a different class fails with ClassCastException rather than
      // with the missing-view error.
      TextView notificationDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (notificationDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.notificationTypeRadioGroup;
      RadioGroup notificationTypeRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (notificationTypeRadioGroup == null) {
        break missingId;
      }

      id = R.id.notificationTypeTextView;
      TextView notificationTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (notificationTypeTextView == null) {
        break missingId;
      }

      id = R.id.pushNotificationsRadioButton;
      AppCompatRadioButton pushNotificationsRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (pushNotificationsRadioButton == null) {
        break missingId;
      }

      id = R.id.smsNotificationsRadioButton;
      AppCompatRadioButton smsNotificationsRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (smsNotificationsRadioButton == null) {
        break missingId;
      }

      // Reached only when all five lookups found a view. The cast requires the layout root to be a
      // LinearLayout.
      return new ItemPreferencesPushNotificationsBinding((LinearLayout) rootView,
          notificationDescriptionTextView, notificationTypeRadioGroup, notificationTypeTextView,
          pushNotificationsRadioButton, smsNotificationsRadioButton);
    }
    // For example, if the first four views exist but smsNotificationsRadioButton does not, id was
    // last set to R.id.smsNotificationsRadioButton, so that is the name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
