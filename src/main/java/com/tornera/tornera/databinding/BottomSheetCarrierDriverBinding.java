/*
 * Binds the two buttons of the carrier-driver bottom sheet layout, whose root is a LinearLayout,
 * to typed final fields. inflate creates the layout and delegates to bind. bind finds both buttons
 * by id, builds the binding only if both exist, and throws otherwise.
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

public final class BottomSheetCarrierDriverBinding implements ViewBinding {
  /**
   * Must be a LinearLayout, since bind casts the given root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonBottomSheetCarrierDriverAssignDriver;

  @NonNull
  public final Button buttonBottomSheetCarrierDriverFindReplacement;

  private BottomSheetCarrierDriverBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonBottomSheetCarrierDriverAssignDriver,
      @NonNull Button buttonBottomSheetCarrierDriverFindReplacement) {
    this.rootView = rootView;
    this.buttonBottomSheetCarrierDriverAssignDriver = buttonBottomSheetCarrierDriverAssignDriver;
    this.buttonBottomSheetCarrierDriverFindReplacement = buttonBottomSheetCarrierDriverFindReplacement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetCarrierDriverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches. When attachToParent is true, the root is added by addView, which
   * needs a non-null parent. The inflated root, not parent, is returned.
   */
  @NonNull
  public static BottomSheetCarrierDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_carrier_driver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetCarrierDriverBinding bind(@NonNull View rootView) {
    int id;
    // If the assign-driver button is missing, id still holds its id at the break. If only the
    // find-replacement button is missing, id has moved on to that one, so the error names
    // whichever lookup failed first.
    missingId: {
      id = R.id.buttonBottomSheetCarrierDriverAssignDriver;
      Button buttonBottomSheetCarrierDriverAssignDriver = ViewBindings.findChildViewById(rootView, id);
      if (buttonBottomSheetCarrierDriverAssignDriver == null) {
        break missingId;
      }

      id = R.id.buttonBottomSheetCarrierDriverFindReplacement;
      Button buttonBottomSheetCarrierDriverFindReplacement = ViewBindings.findChildViewById(rootView, id);
      if (buttonBottomSheetCarrierDriverFindReplacement == null) {
        break missingId;
      }

      return new BottomSheetCarrierDriverBinding((LinearLayout) rootView,
          buttonBottomSheetCarrierDriverAssignDriver,
          buttonBottomSheetCarrierDriverFindReplacement);
    }
    // Resource name of the failing id, used to make the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
