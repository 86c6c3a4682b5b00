/*
 * Binds the drivers layout: a FrameLayout root holding a progress bar and a RecyclerView of
 * drivers. inflate creates the tree and hands it to bind, which requires both views by ID and
 * throws naming the first absent one. Instances exist only through these factories.
 */
package com.tornera.tornera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornera.tornera.R;

/**
 * Binding for fragment drivers.
 */
public final class FragmentDriversBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ProgressBar progressBar;

  public final RecyclerView driversRecyclerView;

  /**
   * Private: bind passes in only views it has already found.
   */
  private FragmentDriversBinding(FrameLayout rootView,
      ProgressBar progressBar,
      RecyclerView driversRecyclerView) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.driversRecyclerView = driversRecyclerView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentDriversBinding inflate(
      LayoutInflater inflater) {
    // No parent, so layout params from the XML root are not applied.
    return inflate(inflater, null, false);
  }

  public static FragmentDriversBinding inflate(
      LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching so parent only gives layout params; attaching afterwards needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_drivers, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentDriversBinding bind(View rootView) {
    int id;
    // The progress bar is checked before the list; the first missing one ends the search with its
    // ID in id.
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.driversRecyclerView;
      RecyclerView driversRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (driversRecyclerView == null) {
        break missingId;
      }

      // Unchecked cast: the layout root must be a FrameLayout.
      return new FragmentDriversBinding((FrameLayout) rootView, progressBar, driversRecyclerView);
    }
    // Only reached via break, so id names whichever of the two views was absent.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout without driversRecyclerView passes the progress bar check and fails
    // here, naming com.tornera.tornera:id/driversRecyclerView.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
