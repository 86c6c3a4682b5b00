/*
 * Binds the dialog_home_menu_options layout, a LinearLayout root with five TextViews, into one
 * object with a public final field per view. inflate builds the tree and defers to bind. bind
 * checks the five ids in alphabetical field order and constructs the binding only when all are
 * found. The first missing id stops the search and is reported in a NullPointerException, so later
 * ids are never checked in that call.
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

public final class DialogHomeMenuOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView doneActionTextView;

  @NonNull
  public final TextView faqTextView;

  @NonNull
  public final TextView inboxTextView;

  @NonNull
  public final TextView signOutTextView;

  @NonNull
  public final TextView supportTextView;

  private DialogHomeMenuOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView doneActionTextView, @NonNull TextView faqTextView,
      @NonNull TextView inboxTextView, @NonNull TextView signOutTextView,
      @NonNull TextView supportTextView) {
    this.rootView = rootView;
    this.doneActionTextView = doneActionTextView;
    this.faqTextView = faqTextView;
    this.inboxTextView = inboxTextView;
    this.signOutTextView = signOutTextView;
    this.supportTextView = supportTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHomeMenuOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated without parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomeMenuOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root for parent, while this method, not
    // the inflater, decides whether to add it.
    View root = inflater.inflate(R.layout.dialog_home_menu_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHomeMenuOptionsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each break skips the constructor and lands on the error path with id set to the failed
    // lookup. Example: if faqTextView and supportTextView are both missing, faqTextView is checked
    // second and is the one reported.
    missingId: {
      id = R.id.doneActionTextView;
      TextView doneActionTextView = ViewBindings.findChildViewById(rootView, id);
      if (doneActionTextView == null) {
        break missingId;
      }

      id = R.id.faqTextView;
      TextView faqTextView = ViewBindings.findChildViewById(rootView, id);
      if (faqTextView == null) {
        break missingId;
      }

      id = R.id.inboxTextView;
      TextView inboxTextView = ViewBindings.findChildViewById(rootView, id);
      if (inboxTextView == null) {
        break missingId;
      }

      id = R.id.signOutTextView;
      TextView signOutTextView = ViewBindings.findChildViewById(rootView, id);
      if (signOutTextView == null) {
        break missingId;
      }

      id = R.id.supportTextView;
      TextView supportTextView = ViewBindings.findChildViewById(rootView, id);
      if (supportTextView == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null; the cast requires rootView to be a
      // LinearLayout.
      return new DialogHomeMenuOptionsBinding((LinearLayout) rootView, doneActionTextView,
          faqTextView, inboxTextView, signOutTextView, supportTextView);
    }
    // Resolves the failed id to its resource name, so the message names the view rather than a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
