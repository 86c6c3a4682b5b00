/*
 * Wraps the item_third_party_crew_worker layout, whose LinearLayout root holds a single
 * workerNameTextView, in a typed binding. inflate inflates the layout and calls bind. bind throws
 * a NullPointerException naming workerNameTextView if that view is absent, and otherwise returns
 * the binding.
 */
package com.tornera.tornera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornera.tornera.R;

public final class ItemThirdPartyCrewWorkerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView workerNameTextView;

  private ItemThirdPartyCrewWorkerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView workerNameTextView) {
    this.rootView = rootView;
    this.workerNameTextView = workerNameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThirdPartyCrewWorkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThirdPartyCrewWorkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attaching, then adds the root with addView, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_third_party_crew_worker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThirdPartyCrewWorkerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With one required view, the only id this block can report is workerNameTextView.
    missingId: {
      id = R.id.workerNameTextView;
      TextView workerNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (workerNameTextView == null) {
        break missingId;
      }

      // A root other than a LinearLayout throws ClassCastException here.
      return new ItemThirdPartyCrewWorkerBinding((LinearLayout) rootView, workerNameTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
