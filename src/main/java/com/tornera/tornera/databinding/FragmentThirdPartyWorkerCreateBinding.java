/*
 * Binds the fragment_third_party_worker_create layout. Its LinearLayout root holds three EditText
 * fields (name, email, phone), each paired with a TextView. inflate creates the view tree and
 * hands its root to bind. bind requires all six children and returns a binding holding them as
 * final fields, or throws naming the first one it could not find. Unlike the crew setup bindings,
 * the root here must be a LinearLayout.
 */
package com.tornera.tornera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornera.tornera.R;

/**
 * Binding for fragment third party worker create.
 */
public final class FragmentThirdPartyWorkerCreateBinding implements ViewBinding {
  /**
   * Set from a cast in bind, so a layout whose root is not a LinearLayout fails with
   * ClassCastException before this is assigned.
   */
  private final LinearLayout rootView;

  public final EditText driverDetailsEmailEditText;

  public final TextView driverDetailsEmailTextView;

  public final EditText driverDetailsNameEditText;

  public final TextView driverDetailsNameTextView;

  public final EditText driverDetailsPhoneEditText;

  public final TextView driverDetailsPhoneTextView;

  /**
   * Private, so instances come only from bind after all six views were found.
   */
  private FragmentThirdPartyWorkerCreateBinding(LinearLayout rootView,
      EditText driverDetailsEmailEditText,
      TextView driverDetailsEmailTextView,
      EditText driverDetailsNameEditText,
      TextView driverDetailsNameTextView,
      EditText driverDetailsPhoneEditText,
      TextView driverDetailsPhoneTextView) {
    this.rootView = rootView;
    this.driverDetailsEmailEditText = driverDetailsEmailEditText;
    this.driverDetailsEmailTextView = driverDetailsEmailTextView;
    this.driverDetailsNameEditText = driverDetailsNameEditText;
    this.driverDetailsNameTextView = driverDetailsNameTextView;
    this.driverDetailsPhoneEditText = driverDetailsPhoneEditText;
    this.driverDetailsPhoneTextView = driverDetailsPhoneTextView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentThirdPartyWorkerCreateBinding inflate(
      LayoutInflater inflater) {
    // Uses no parent and no attachment; the root's layout attributes then have no container to
    // build layout params from.
    return inflate(inflater, null, false);
  }

  public static FragmentThirdPartyWorkerCreateBinding inflate(
      LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params for the root, and attaching is always false here.
    // This keeps the returned view the layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_third_party_worker_create, parent, false);
    if (attachToParent) {
      // When attachToParent is true, the parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentThirdPartyWorkerCreateBinding bind(View rootView) {
    int id;
    // Any null lookup breaks here with id naming that view; otherwise control reaches the
    // constructor call.
    missingId: {
      id = R.id.driverDetailsEmailEditText;
      // Views are checked email, then name, then phone, each edit field before its label. If
      // driverDetailsNameTextView and driverDetailsPhoneEditText are both missing, the message
      // names driverDetailsNameTextView.
      EditText driverDetailsEmailEditText = ViewBindings.findChildViewById(rootView, id);
      if (driverDetailsEmailEditText == null) {
        break missingId;
      }

      id = R.id.driverDetailsEmailTextView;
      TextView driverDetailsEmailTextView = ViewBindings.findChildViewById(rootView, id);
      if (driverDetailsEmailTextView == null) {
        break missingId;
      }

      id = R.id.driverDetailsNameEditText;
      EditText driverDetailsNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (driverDetailsNameEditText == null) {
        break missingId;
      }

      id = R.id.driverDetailsNameTextView;
      TextView driverDetailsNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (driverDetailsNameTextView == null) {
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

      // Reached only when all six lookups returned views; the LinearLayout cast is the last check.
      return new FragmentThirdPartyWorkerCreateBinding((LinearLayout) rootView, driverDetailsEmailEditText,
              driverDetailsEmailTextView, driverDetailsNameEditText, driverDetailsNameTextView,
              driverDetailsPhoneEditText, driverDetailsPhoneTextView);
    }
    // Converts the failing ID into its package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
