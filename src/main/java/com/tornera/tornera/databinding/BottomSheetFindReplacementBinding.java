/*
 * Binds the single button of the find-replacement bottom sheet layout, whose root is a
 * LinearLayout. inflate creates the layout, and bind checks for the button before building the
 * binding.
 */
package com.tornera.tornera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornera.tornera.R;

public final class BottomSheetFindReplacementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonBottomSheetFindReplacement;

  private BottomSheetFindReplacementBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonBottomSheetFindReplacement) {
    this.rootView = rootView;
    this.buttonBottomSheetFindReplacement = buttonBottomSheetFindReplacement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetFindReplacementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached, then adds the root to parent only if attachToParent is true. parent must
   * be non-null in that case.
   */
  @NonNull
  public static BottomSheetFindReplacementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_find_replacement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetFindReplacementBinding bind(@NonNull View rootView) {
    // With only one lookup there is nothing to break out of, so the id is checked and reported
    // directly instead of through a labelled block.
    int id = R.id.buttonBottomSheetFindReplacement;
    Button buttonBottomSheetFindReplacement = ViewBindings.findChildViewById(rootView, id);
    if (buttonBottomSheetFindReplacement == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if the root is not a LinearLayout.
    return new BottomSheetFindReplacementBinding((LinearLayout) rootView,
        buttonBottomSheetFindReplacement);
  }
}
