/*
 * Binds the dialog_captain_pass layout, a ConstraintLayout root holding two LinearLayouts, an
 * ImageView, a plain View and a nested ConstraintLayout. Inflation and binding run in sequence.
 * inflate builds the tree, then bind resolves the five children in a fixed order and stops at the
 * first one that is absent. That view's resource name is reported in a NullPointerException.
 */
package com.tornera.tornera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornera.tornera.R;

public final class DialogCaptainPassBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomSheetLinearLayout;

  /**
   * cancelButton is typed as ImageView, so only ImageView members are available through it.
   */
  @NonNull
  public final ImageView cancelButton;

  /**
   * Typed as plain View, so any view class carrying this ID passes the lookup; only its presence
   * is checked.
   */
  @NonNull
  public final View draggingView;

  @NonNull
  public final LinearLayout teamDetailsLinearLayout;

  @NonNull
  public final ConstraintLayout topNavigationConstraintLayout;

  private DialogCaptainPassBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final LinearLayout bottomSheetLinearLayout, @NonNull final ImageView cancelButton,
      @NonNull final View draggingView, @NonNull final LinearLayout teamDetailsLinearLayout,
      @NonNull final ConstraintLayout topNavigationConstraintLayout) {
    this.rootView = rootView;
    this.bottomSheetLinearLayout = bottomSheetLinearLayout;
    this.cancelButton = cancelButton;
    this.draggingView = draggingView;
    this.teamDetailsLinearLayout = teamDetailsLinearLayout;
    this.topNavigationConstraintLayout = topNavigationConstraintLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCaptainPassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCaptainPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for its layout params but never attached by the inflater; the
    // addView below is the only attach path.
    View root = inflater.inflate(R.layout.dialog_captain_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCaptainPassBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its ID for the error message.
    int id;
    // id is overwritten before each lookup, so at a break it holds the failing view's ID. With the
    // first two views found and draggingView absent, the error names draggingView and the last two
    // are never searched.
    missingId: {
      id = R.id.bottomSheetLinearLayout;
      LinearLayout bottomSheetLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetLinearLayout == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      ImageView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.draggingView;
      View draggingView = ViewBindings.findChildViewById(rootView, id);
      if (draggingView == null) {
        break missingId;
      }

      id = R.id.teamDetailsLinearLayout;
      LinearLayout teamDetailsLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (teamDetailsLinearLayout == null) {
        break missingId;
      }

      id = R.id.topNavigationConstraintLayout;
      // This is distinct from the root: the search covers only descendants, so this must be a
      // child view with its own ID.
      ConstraintLayout topNavigationConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (topNavigationConstraintLayout == null) {
        break missingId;
      }

      return new DialogCaptainPassBinding((ConstraintLayout) rootView, bottomSheetLinearLayout,
          cancelButton, draggingView, teamDetailsLinearLayout, topNavigationConstraintLayout);
    }
    // If getResourceName cannot resolve id it throws Resources.NotFoundException, so this message
    // is built only for IDs known to the app's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
