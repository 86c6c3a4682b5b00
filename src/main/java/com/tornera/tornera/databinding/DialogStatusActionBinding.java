/*
 * Binds dialog_status_action, a LinearLayout root with a button, title and description text, a
 * FrameLayout and a LinearLayout, into final fields. inflate builds the tree and passes it to
 * bind. bind resolves the five ids in order and only then calls the private constructor. A missing
 * id ends the search with a NullPointerException naming it.
 */
package com.tornera.tornera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornera.tornera.R;

public final class DialogStatusActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names are camel-case while the layout ids are snake_case; bind maps each id, such as
   * action_button, to its field.
   */
  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final FrameLayout loadingView;

  @NonNull
  public final LinearLayout resultView;

  @NonNull
  public final TextView titleTextView;

  private DialogStatusActionBinding(@NonNull LinearLayout rootView, @NonNull Button actionButton,
      @NonNull TextView descriptionTextView, @NonNull FrameLayout loadingView,
      @NonNull LinearLayout resultView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.descriptionTextView = descriptionTextView;
    this.loadingView = loadingView;
    this.resultView = resultView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStatusActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStatusActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_status_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStatusActionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The error message uses the resource id name, so a missing button is reported as
      // action_button, not as actionButton.
      id = R.id.action_button;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.description_text_view;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.loading_view;
      // A view found under loading_view that is not a FrameLayout fails with ClassCastException at
      // this assignment, apart from the missing-id path.
      FrameLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.result_view;
      LinearLayout resultView = ViewBindings.findChildViewById(rootView, id);
      if (resultView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Reached only after all five lookups return non-null; rootView must be a LinearLayout for
      // the cast.
      return new DialogStatusActionBinding((LinearLayout) rootView, actionButton,
          descriptionTextView, loadingView, resultView, titleTextView);
    }
    // Names the view from the last id assigned before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
