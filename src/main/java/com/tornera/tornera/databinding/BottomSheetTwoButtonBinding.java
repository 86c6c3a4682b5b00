/*
 * Holds typed references to the views of the bottom_sheet_two_button layout: a title, a close
 * image, two buttons and a container. Both inflate overloads end in bind, and callers can also
 * pass an already inflated tree to bind directly. bind looks up each view under the root and fails
 * fast on the first absent one, so a returned instance always has every field set.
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

public final class BottomSheetTwoButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button bottomButton;

  @NonNull
  public final LinearLayout bottomSheetContainer;

  /**
   * This is the same object as rootView: bind fills it by casting the root itself, not by
   * searching for a child.
   */
  @NonNull
  public final ConstraintLayout bottomSheetTwoButton;

  @NonNull
  public final ImageView resourcesBottomSheetCloseButton;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final Button topButton;

  /**
   * Private, so bind is the only way in, and its null checks are what make every field non-null.
   */
  private BottomSheetTwoButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button bottomButton, @NonNull LinearLayout bottomSheetContainer,
      @NonNull ConstraintLayout bottomSheetTwoButton,
      @NonNull ImageView resourcesBottomSheetCloseButton, @NonNull TextView titleTextView,
      @NonNull Button topButton) {
    this.rootView = rootView;
    this.bottomButton = bottomButton;
    this.bottomSheetContainer = bottomSheetContainer;
    this.bottomSheetTwoButton = bottomSheetTwoButton;
    this.resourcesBottomSheetCloseButton = resourcesBottomSheetCloseButton;
    this.titleTextView = titleTextView;
    this.topButton = topButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetTwoButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetTwoButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching is left to the addView below. With attachToParent true, parent must not be null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.bottom_sheet_two_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetTwoButtonBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.bottomButton;
      Button bottomButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
        break missingId;
      }

      id = R.id.bottomSheetContainer;
      LinearLayout bottomSheetContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetContainer == null) {
        break missingId;
      }

      // The cast runs here, after only two lookups, so a root that is not a ConstraintLayout
      // throws ClassCastException before the later views are checked.
      ConstraintLayout bottomSheetTwoButton = (ConstraintLayout) rootView;

      id = R.id.resourcesBottomSheetCloseButton;
      ImageView resourcesBottomSheetCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (resourcesBottomSheetCloseButton == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.topButton;
      Button topButton = ViewBindings.findChildViewById(rootView, id);
      if (topButton == null) {
        break missingId;
      }

      return new BottomSheetTwoButtonBinding((ConstraintLayout) rootView, bottomButton,
          bottomSheetContainer, bottomSheetTwoButton, resourcesBottomSheetCloseButton,
          titleTextView, topButton);
    }
    // Reached only through a break. Here id still names the first view not found: if titleTextView
    // is absent, the message carries its full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
