/*
 * Binds the fragment_third_party_worker_details layout, whose FrameLayout root must contain one
 * RecyclerView, fieldsRecyclerView. inflate creates the views and passes the root to bind. bind
 * returns a binding holding that view, or throws NullPointerException with the ID's resource name
 * if it is absent.
 */
package com.tornera.tornera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornera.tornera.R;

/**
 * Binding for fragment third party worker details.
 */
public final class FragmentThirdPartyWorkerDetailsBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final RecyclerView fieldsRecyclerView;

  /**
   * Private, so only bind creates instances, and fieldsRecyclerView is never null.
   */
  private FragmentThirdPartyWorkerDetailsBinding(FrameLayout rootView,
      RecyclerView fieldsRecyclerView) {
    this.rootView = rootView;
    this.fieldsRecyclerView = fieldsRecyclerView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentThirdPartyWorkerDetailsBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentThirdPartyWorkerDetailsBinding inflate(
      LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent shapes layout params only; attaching is always done separately below. A null
    // parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.fragment_third_party_worker_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentThirdPartyWorkerDetailsBinding bind(View rootView) {
    int id;
    missingId: {
      // The block exists for the one lookup: a null result breaks to the throw with id still set.
      id = R.id.fieldsRecyclerView;
      RecyclerView fieldsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fieldsRecyclerView == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root, or it throws ClassCastException.
      return new FragmentThirdPartyWorkerDetailsBinding((FrameLayout) rootView, fieldsRecyclerView);
    }
    // Converts the ID into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
