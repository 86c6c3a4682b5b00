/*
 * Holds the views of the bottom_support_dialog layout under a ConstraintLayout root: a title, a
 * cancel image, three buttons and the containers around them. Callers inflate through either
 * overload or call bind on an existing tree, and both paths end in the same sequence of lookups.
 * Every child must be present, and the first absent one ends the bind with a NullPointerException
 * that names it.
 */
package com.tornera.tornera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornera.tornera.R;

public final class BottomSupportDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomSheetLinearLayout;

  @NonNull
  public final ImageView cancelButton;

  @NonNull
  public final LinearLayout detailsBottomLinearLayout;

  @NonNull
  public final Button supportButtonOne;

  @NonNull
  public final Button supportButtonThree;

  @NonNull
  public final Button supportButtonTwo;

  @NonNull
  public final TextView supportTitleTextView;

  @NonNull
  public final ConstraintLayout topNavigationConstraintLayout;

  /**
   * The parameter order follows the field order (One, Three, Two), not the button numbering. bind
   * passes its arguments in that same order, so reordering one side alone would swap buttons of
   * the same type with no compile error.
   */
  private BottomSupportDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomSheetLinearLayout, @NonNull ImageView cancelButton,
      @NonNull LinearLayout detailsBottomLinearLayout, @NonNull Button supportButtonOne,
      @NonNull Button supportButtonThree, @NonNull Button supportButtonTwo,
      @NonNull TextView supportTitleTextView,
      @NonNull ConstraintLayout topNavigationConstraintLayout) {
    this.rootView = rootView;
    this.bottomSheetLinearLayout = bottomSheetLinearLayout;
    this.cancelButton = cancelButton;
    this.detailsBottomLinearLayout = detailsBottomLinearLayout;
    this.supportButtonOne = supportButtonOne;
    this.supportButtonThree = supportButtonThree;
    this.supportButtonTwo = supportButtonTwo;
    this.supportTitleTextView = supportTitleTextView;
    this.topNavigationConstraintLayout = topNavigationConstraintLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSupportDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSupportDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent set layout params while the add is done
    // later. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.bottom_support_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSupportDialogBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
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

      id = R.id.detailsBottomLinearLayout;
      LinearLayout detailsBottomLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsBottomLinearLayout == null) {
        break missingId;
      }

      // The buttons are checked in the order One, Three, Two. If Two and Three are both absent,
      // the error names supportButtonThree.
      id = R.id.supportButtonOne;
      Button supportButtonOne = ViewBindings.findChildViewById(rootView, id);
      if (supportButtonOne == null) {
        break missingId;
      }

      id = R.id.supportButtonThree;
      Button supportButtonThree = ViewBindings.findChildViewById(rootView, id);
      if (supportButtonThree == null) {
        break missingId;
      }

      id = R.id.supportButtonTwo;
      Button supportButtonTwo = ViewBindings.findChildViewById(rootView, id);
      if (supportButtonTwo == null) {
        break missingId;
      }

      id = R.id.supportTitleTextView;
      TextView supportTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (supportTitleTextView == null) {
        break missingId;
      }

      id = R.id.topNavigationConstraintLayout;
      // This is separate from the root view, which bind reaches only through the cast below.
      ConstraintLayout topNavigationConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (topNavigationConstraintLayout == null) {
        break missingId;
      }

      // The cast comes after all eight lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException only once every child has been found.
      return new BottomSupportDialogBinding((ConstraintLayout) rootView, bottomSheetLinearLayout,
          cancelButton, detailsBottomLinearLayout, supportButtonOne, supportButtonThree,
          supportButtonTwo, supportTitleTextView, topNavigationConstraintLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
