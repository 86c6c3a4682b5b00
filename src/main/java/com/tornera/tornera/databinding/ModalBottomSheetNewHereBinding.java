/*
 * Inflates the modal_bottom_sheet_new_here layout and binds its two required buttons under a
 * ConstraintLayout root. inflate passes the new tree to bind, which finds both buttons and builds
 * the holder, or throws, naming the first button it could not find.
 */
package com.tornera.tornera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornera.tornera.R;

public final class ModalBottomSheetNewHereBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both button fields are final and set once by bind, so every holder instance points at one
   * inflated tree.
   */
  @NonNull
  public final Button becomeAProButton;

  @NonNull
  public final Button newRecruitButton;

  private ModalBottomSheetNewHereBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button becomeAProButton, @NonNull Button newRecruitButton) {
    this.rootView = rootView;
    this.becomeAProButton = becomeAProButton;
    this.newRecruitButton = newRecruitButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModalBottomSheetNewHereBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModalBottomSheetNewHereBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; the parent only lends layout params, and attachToParent true requires
    // it to be non-null.
    View root = inflater.inflate(R.layout.modal_bottom_sheet_new_here, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModalBottomSheetNewHereBinding bind(@NonNull View rootView) {
    int id;
    // becomeAProButton is checked first, so if both buttons are absent only its id appears in the
    // error.
    missingId: {
      id = R.id.becomeAProButton;
      Button becomeAProButton = ViewBindings.findChildViewById(rootView, id);
      if (becomeAProButton == null) {
        break missingId;
      }

      id = R.id.newRecruitButton;
      Button newRecruitButton = ViewBindings.findChildViewById(rootView, id);
      if (newRecruitButton == null) {
        break missingId;
      }

      return new ModalBottomSheetNewHereBinding((ConstraintLayout) rootView, becomeAProButton,
          newRecruitButton);
    }
    // For an absent newRecruitButton the message ends with its resource name in the form
    // package:id/newRecruitButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
