/*
 * Gives typed access to the views of the job-details bottom sheet layout: two LinearLayout
 * containers, two TextViews and the ConstraintLayout root. inflate builds the layout and hands it
 * to bind. bind looks up the four child views by id, takes the root as the fifth, and returns a
 * binding only if every lookup succeeds.
 */
package com.tornera.tornera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornera.tornera.R;

public final class BottomSheetJobDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomSheetContainer;

  @NonNull
  public final LinearLayout bottomSheetExtraMessagesLinearLayout;

  @NonNull
  public final TextView bottomSheetMessage;

  /**
   * Filled by bind with the root view itself, not a child, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout bottomSheetSingleButton;

  @NonNull
  public final TextView bottomSheetSingleButtonFlowMessage;

  private BottomSheetJobDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomSheetContainer,
      @NonNull LinearLayout bottomSheetExtraMessagesLinearLayout,
      @NonNull TextView bottomSheetMessage, @NonNull ConstraintLayout bottomSheetSingleButton,
      @NonNull TextView bottomSheetSingleButtonFlowMessage) {
    this.rootView = rootView;
    this.bottomSheetContainer = bottomSheetContainer;
    this.bottomSheetExtraMessagesLinearLayout = bottomSheetExtraMessagesLinearLayout;
    this.bottomSheetMessage = bottomSheetMessage;
    this.bottomSheetSingleButton = bottomSheetSingleButton;
    this.bottomSheetSingleButtonFlowMessage = bottomSheetSingleButtonFlowMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetJobDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, the root is added to parent after inflation, so parent must be
   * non-null then. The inflated root is returned either way.
   */
  @NonNull
  public static BottomSheetJobDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_job_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetJobDetailsBinding bind(@NonNull View rootView) {
    int id;
    // The first lookup that returns null breaks out with id set to that view's resource id. For
    // example, if bottomSheetMessage is missing, the later checks never run and that id is
    // reported.
    missingId: {
      id = R.id.bottomSheetContainer;
      LinearLayout bottomSheetContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetContainer == null) {
        break missingId;
      }

      id = R.id.bottomSheetExtraMessagesLinearLayout;
      LinearLayout bottomSheetExtraMessagesLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetExtraMessagesLinearLayout == null) {
        break missingId;
      }

      id = R.id.bottomSheetMessage;
      TextView bottomSheetMessage = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetMessage == null) {
        break missingId;
      }

      // No lookup here: the root's own view is taken by reusing rootView. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout bottomSheetSingleButton = (ConstraintLayout) rootView;

      id = R.id.bottomSheetSingleButtonFlowMessage;
      TextView bottomSheetSingleButtonFlowMessage = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetSingleButtonFlowMessage == null) {
        break missingId;
      }

      return new BottomSheetJobDetailsBinding((ConstraintLayout) rootView, bottomSheetContainer,
          bottomSheetExtraMessagesLinearLayout, bottomSheetMessage, bottomSheetSingleButton,
          bottomSheetSingleButtonFlowMessage);
    }
    // Builds the message from the resource name, such as <package>:id/bottomSheetMessage, rather
    // than from the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
