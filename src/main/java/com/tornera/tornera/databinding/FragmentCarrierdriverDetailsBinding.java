/*
 * Binds the fragment_carrierdriver_details layout to seventeen typed references. Fifteen of them
 * are children found by id, and two are the root itself, held as rootView and
 * carrierDriverDetailsRootLayout. inflate builds the view tree, and bind checks each child in a
 * fixed order before handing all of them to the private constructor. The first missing id stops
 * the checks and throws a NullPointerException that names it. Each lookup result is assigned to a
 * declared widget type, so a view with the right id but another class fails with
 * ClassCastException instead.
 */
package com.tornera.tornera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornera.tornera.R;

public final class FragmentCarrierdriverDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * These four ConfirmDeleteDriver views and the delete button are required just like the detail
   * fields. bind finds them before any detail field, so their absence is reported first.
   */
  @NonNull
  public final Button carrierDriverDetailsConfirmDeleteDriverCancelButton;

  @NonNull
  public final Button carrierDriverDetailsConfirmDeleteDriverConfirmButton;

  @NonNull
  public final TextView carrierDriverDetailsConfirmDeleteDriverMessageTextView;

  @NonNull
  public final TextView carrierDriverDetailsConfirmDeleteDriverTitleTextView;

  @NonNull
  public final Button carrierDriverDetailsDeleteButton;

  /**
   * Must be a ConstraintLayout in the layout, even though the root is a LinearLayout.
   */
  @NonNull
  public final ConstraintLayout carrierDriverDetailsDeleteDriverView;

  /**
   * The root itself, cast rather than looked up, so it is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout carrierDriverDetailsRootLayout;

  /**
   * The email, first name, last name and phone fields each come as an EditText and TextView pair.
   * bind looks up the edit text of each pair before its text view.
   */
  @NonNull
  public final EditText driverDetailsEmailEditText;

  @NonNull
  public final TextView driverDetailsEmailTextView;

  @NonNull
  public final EditText driverDetailsFirstNameEditText;

  @NonNull
  public final TextView driverDetailsFirstNameTextView;

  @NonNull
  public final EditText driverDetailsLastNameEditText;

  @NonNull
  public final TextView driverDetailsLastNameTextView;

  @NonNull
  public final EditText driverDetailsPhoneEditText;

  @NonNull
  public final TextView driverDetailsPhoneTextView;

  /**
   * The only CheckBox, and the last view bind looks for. The missing-view message names it only
   * when all fourteen earlier lookups succeeded.
   */
  @NonNull
  public final CheckBox driverDetailsTextsEnabled;

  /**
   * Private, so bind is the only way to build an instance, and every field is non-null once it
   * exists.
   */
  private FragmentCarrierdriverDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull Button carrierDriverDetailsConfirmDeleteDriverCancelButton,
      @NonNull Button carrierDriverDetailsConfirmDeleteDriverConfirmButton,
      @NonNull TextView carrierDriverDetailsConfirmDeleteDriverMessageTextView,
      @NonNull TextView carrierDriverDetailsConfirmDeleteDriverTitleTextView,
      @NonNull Button carrierDriverDetailsDeleteButton,
      @NonNull ConstraintLayout carrierDriverDetailsDeleteDriverView,
      @NonNull LinearLayout carrierDriverDetailsRootLayout,
      @NonNull EditText driverDetailsEmailEditText, @NonNull TextView driverDetailsEmailTextView,
      @NonNull EditText driverDetailsFirstNameEditText,
      @NonNull TextView driverDetailsFirstNameTextView,
      @NonNull EditText driverDetailsLastNameEditText,
      @NonNull TextView driverDetailsLastNameTextView,
      @NonNull EditText driverDetailsPhoneEditText, @NonNull TextView driverDetailsPhoneTextView,
      @NonNull CheckBox driverDetailsTextsEnabled) {
    this.rootView = rootView;
    this.carrierDriverDetailsConfirmDeleteDriverCancelButton = carrierDriverDetailsConfirmDeleteDriverCancelButton;
    this.carrierDriverDetailsConfirmDeleteDriverConfirmButton = carrierDriverDetailsConfirmDeleteDriverConfirmButton;
    this.carrierDriverDetailsConfirmDeleteDriverMessageTextView = carrierDriverDetailsConfirmDeleteDriverMessageTextView;
    this.carrierDriverDetailsConfirmDeleteDriverTitleTextView = carrierDriverDetailsConfirmDeleteDriverTitleTextView;
    this.carrierDriverDetailsDeleteButton = carrierDriverDetailsDeleteButton;
    this.carrierDriverDetailsDeleteDriverView = carrierDriverDetailsDeleteDriverView;
    this.carrierDriverDetailsRootLayout = carrierDriverDetailsRootLayout;
    this.driverDetailsEmailEditText = driverDetailsEmailEditText;
    this.driverDetailsEmailTextView = driverDetailsEmailTextView;
    this.driverDetailsFirstNameEditText = driverDetailsFirstNameEditText;
    this.driverDetailsFirstNameTextView = driverDetailsFirstNameTextView;
    this.driverDetailsLastNameEditText = driverDetailsLastNameEditText;
    this.driverDetailsLastNameTextView = driverDetailsLastNameTextView;
    this.driverDetailsPhoneEditText = driverDetailsPhoneEditText;
    this.driverDetailsPhoneTextView = driverDetailsPhoneTextView;
    this.driverDetailsTextsEnabled = driverDetailsTextsEnabled;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCarrierdriverDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCarrierdriverDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root rather than the parent, so bind gets the
    // LinearLayout it casts.
    View root = inflater.inflate(R.layout.fragment_carrierdriver_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCarrierdriverDetailsBinding bind(@NonNull View rootView) {
    // Each step sets id before its lookup, so after a break id names the view that was missing.
    int id;
    // A null from any of the fifteen lookups breaks to the throw below. Falling out of this block
    // without a return means some view was absent.
    missingId: {
      id = R.id.carrierDriverDetailsConfirmDeleteDriverCancelButton;
      Button carrierDriverDetailsConfirmDeleteDriverCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (carrierDriverDetailsConfirmDeleteDriverCancelButton == null) {
        break missingId;
      }

      id = R.id.carrierDriverDetailsConfirmDeleteDriverConfirmButton;
      Button carrierDriverDetailsConfirmDeleteDriverConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (carrierDriverDetailsConfirmDeleteDriverConfirmButton == null) {
        break missingId;
      }

      id = R.id.carrierDriverDetailsConfirmDeleteDriverMessageTextView;
      TextView carrierDriverDetailsConfirmDeleteDriverMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (carrierDriverDetailsConfirmDeleteDriverMessageTextView == null) {
        break missingId;
      }

      id = R.id.carrierDriverDetailsConfirmDeleteDriverTitleTextView;
      TextView carrierDriverDetailsConfirmDeleteDriverTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (carrierDriverDetailsConfirmDeleteDriverTitleTextView == null) {
        break missingId;
      }

      id = R.id.carrierDriverDetailsDeleteButton;
      Button carrierDriverDetailsDeleteButton = ViewBindings.findChildViewById(rootView, id);
      if (carrierDriverDetailsDeleteButton == null) {
        break missingId;
      }

      id = R.id.carrierDriverDetailsDeleteDriverView;
      ConstraintLayout carrierDriverDetailsDeleteDriverView = ViewBindings.findChildViewById(rootView, id);
      if (carrierDriverDetailsDeleteDriverView == null) {
        break missingId;
      }

      // The cast sits between lookups but does not touch id. A non-LinearLayout root therefore
      // throws ClassCastException here, and no lookup after this runs.
      LinearLayout carrierDriverDetailsRootLayout = (LinearLayout) rootView;

      id = R.id.driverDetailsEmailEditText;
      EditText driverDetailsEmailEditText = ViewBindings.findChildViewById(rootView, id);
      if (driverDetailsEmailEditText == null) {
        break missingId;
      }

      id = R.id.driverDetailsEmailTextView;
      TextView driverDetailsEmailTextView = ViewBindings.findChildViewById(rootView, id);
      if (driverDetailsEmailTextView == null) {
        break missingId;
      }

      id = R.id.driverDetailsFirstNameEditText;
      EditText driverDetailsFirstNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (driverDetailsFirstNameEditText == null) {
        break missingId;
      }

      id = R.id.driverDetailsFirstNameTextView;
      TextView driverDetailsFirstNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (driverDetailsFirstNameTextView == null) {
        break missingId;
      }

      id = R.id.driverDetailsLastNameEditText;
      EditText driverDetailsLastNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (driverDetailsLastNameEditText == null) {
        break missingId;
      }

      id = R.id.driverDetailsLastNameTextView;
      TextView driverDetailsLastNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (driverDetailsLastNameTextView == null) {
        break missingId;
      }

      id = R.id.driverDetailsPhoneEditText;
      EditText driverDetailsPhoneEditText = ViewBindings.findChildViewById(rootView, id);
      if (driverDetailsPhoneEditText == null) {
        break missingId;
      }

      id = R.id.driverDetailsPhoneTextView;
      TextView driverDetailsPhoneTextView = ViewBindings.findChildViewById(rootView, id);
      if (driverDetailsPhoneTextView == null) {
        break missingId;
      }

      id = R.id.driverDetailsTextsEnabled;
      CheckBox driverDetailsTextsEnabled = ViewBindings.findChildViewById(rootView, id);
      if (driverDetailsTextsEnabled == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, which is not the lookup order: the
      // root layout comes before the email fields, and the checkbox comes last.
      return new FragmentCarrierdriverDetailsBinding((LinearLayout) rootView,
          carrierDriverDetailsConfirmDeleteDriverCancelButton,
          carrierDriverDetailsConfirmDeleteDriverConfirmButton,
          carrierDriverDetailsConfirmDeleteDriverMessageTextView,
          carrierDriverDetailsConfirmDeleteDriverTitleTextView, carrierDriverDetailsDeleteButton,
          carrierDriverDetailsDeleteDriverView, carrierDriverDetailsRootLayout,
          driverDetailsEmailEditText, driverDetailsEmailTextView, driverDetailsFirstNameEditText,
          driverDetailsFirstNameTextView, driverDetailsLastNameEditText,
          driverDetailsLastNameTextView, driverDetailsPhoneEditText, driverDetailsPhoneTextView,
          driverDetailsTextsEnabled);
    }
    // For example, if the cancel button exists but the confirm button is absent, id still holds
    // R.id.carrierDriverDetailsConfirmDeleteDriverConfirmButton. That full resource name is then
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
