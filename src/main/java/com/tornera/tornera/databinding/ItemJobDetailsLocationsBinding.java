/*
 * Binds the locations section layout: a ConstraintLayout root holding a header TextView and a
 * RecyclerView. inflate builds the layout and passes the root to bind, which finds both children
 * by ID or throws, naming the first one missing.
 */
package com.tornera.tornera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornera.tornera.R;

public final class ItemJobDetailsLocationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView locationsHeaderTextView;

  @NonNull
  public final RecyclerView locationsRecyclerView;

  private ItemJobDetailsLocationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView locationsHeaderTextView,
      @NonNull RecyclerView locationsRecyclerView) {
    this.rootView = rootView;
    this.locationsHeaderTextView = locationsHeaderTextView;
    this.locationsRecyclerView = locationsRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJobDetailsLocationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJobDetailsLocationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching happens below when asked, and a null
    // parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.item_job_details_locations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJobDetailsLocationsBinding bind(@NonNull View rootView) {
    int id;
    // The header is looked up first, then the list; id always holds the most recent attempt, so
    // the throw below names the one that failed.
    missingId: {
      id = R.id.locationsHeaderTextView;
      TextView locationsHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (locationsHeaderTextView == null) {
        break missingId;
      }

      id = R.id.locationsRecyclerView;
      RecyclerView locationsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (locationsRecyclerView == null) {
        break missingId;
      }

      // Cast last, after both lookups, so a root of another type only raises ClassCastException
      // once both children exist.
      return new ItemJobDetailsLocationsBinding((ConstraintLayout) rootView, locationsHeaderTextView,
          locationsRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
