/*
 * Gives typed access to the crew worker selection bottom sheet under a ConstraintLayout root. It
 * holds a container, a cancel TextView, the crewWorkerListRv RecyclerView and a ProgressBar.
 * inflate creates the layout and passes it to bind. bind looks up all four by id and returns a
 * binding only if none is missing; otherwise it throws.
 */
package com.tornera.tornera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornera.tornera.R;

public final class BottomSheetThirdPartyCrewWorkerListSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomSheetContainer;

  @NonNull
  public final TextView cancelTextView;

  @NonNull
  public final RecyclerView crewWorkerListRv;

  @NonNull
  public final ProgressBar progressBar;

  private BottomSheetThirdPartyCrewWorkerListSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomSheetContainer, @NonNull TextView cancelTextView,
      @NonNull RecyclerView crewWorkerListRv, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.bottomSheetContainer = bottomSheetContainer;
    this.cancelTextView = cancelTextView;
    this.crewWorkerListRv = crewWorkerListRv;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetThirdPartyCrewWorkerListSelectBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then adds the root to parent when attachToParent is true, so
   * parent must then be non-null. The inflated root is returned, not parent.
   */
  @NonNull
  public static BottomSheetThirdPartyCrewWorkerListSelectBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_third_party_crew_worker_list_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetThirdPartyCrewWorkerListSelectBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first null breaks out with id naming that view. So if
    // only progressBar is missing, the message reports <package>:id/progressBar.
    missingId: {
      id = R.id.bottomSheetContainer;
      LinearLayout bottomSheetContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetContainer == null) {
        break missingId;
      }

      id = R.id.cancelTextView;
      TextView cancelTextView = ViewBindings.findChildViewById(rootView, id);
      if (cancelTextView == null) {
        break missingId;
      }

      id = R.id.crewWorkerListRv;
      RecyclerView crewWorkerListRv = ViewBindings.findChildViewById(rootView, id);
      if (crewWorkerListRv == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Reached only when all four lookups found a view. The root cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new BottomSheetThirdPartyCrewWorkerListSelectBinding((ConstraintLayout) rootView,
          bottomSheetContainer, cancelTextView, crewWorkerListRv, progressBar);
    }
    // Turns the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
