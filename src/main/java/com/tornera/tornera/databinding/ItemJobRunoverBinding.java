/*
 * Holds typed references to the views of the item_job_runover layout: a body layout, a job-end
 * text view and two buttons. Callers either inflate the layout, which builds the views and then
 * delegates to bind, or call bind on a view that is already inflated. bind looks up each required
 * child by id and throws if any is absent, so a returned instance has every field set. All fields
 * are final and point into the view hierarchy they were bound from.
 */
package com.tornera.tornera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornera.tornera.R;

public final class ItemJobRunoverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bodyLinearLayout;

  @NonNull
  public final ConstraintLayout bottomSheetContinueButton;

  @NonNull
  public final TextView jobEndTextView;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  private ItemJobRunoverBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bodyLinearLayout, @NonNull ConstraintLayout bottomSheetContinueButton,
      @NonNull TextView jobEndTextView, @NonNull Button primaryButton,
      @NonNull Button secondaryButton) {
    this.rootView = rootView;
    this.bodyLinearLayout = bodyLinearLayout;
    this.bottomSheetContinueButton = bottomSheetContinueButton;
    this.jobEndTextView = jobEndTextView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJobRunoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJobRunoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because inflating with attach true returns the parent
    // instead of the layout root, and bind needs the root. Passing parent still lets the root take
    // its layout parameters from it. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_job_runover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJobRunoverBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out to the shared error path below. id always holds the last id
    // tried, so if jobEndTextView is absent, the exception names that resource.
    missingId: {
      id = R.id.bodyLinearLayout;
      LinearLayout bodyLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyLinearLayout == null) {
        break missingId;
      }

      ConstraintLayout bottomSheetContinueButton = (ConstraintLayout) rootView;

      id = R.id.jobEndTextView;
      TextView jobEndTextView = ViewBindings.findChildViewById(rootView, id);
      if (jobEndTextView == null) {
        break missingId;
      }

      id = R.id.primaryButton;
      Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.secondaryButton;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      return new ItemJobRunoverBinding((ConstraintLayout) rootView, bodyLinearLayout,
          bottomSheetContinueButton, jobEndTextView, primaryButton, secondaryButton);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
