/*
 * Binds the fragment_me layout, rooted at a LinearLayout, to a list view and an options image.
 * inflate builds the layout detached, adds it to a parent only when asked, then calls bind. bind
 * finds the two children by id and reuses the root itself for the third field. A missing child
 * causes a NullPointerException naming its id.
 */
package com.tornera.tornera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornera.tornera.R;

public final class FragmentMeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView itemListView;

  @NonNull
  public final ImageView meMoreOptionsImageView;

  /**
   * Refers to the same object as the private root. It is set by cast in bind, not by a child
   * lookup.
   */
  @NonNull
  public final LinearLayout moreRootLayout;

  private FragmentMeBinding(@NonNull LinearLayout rootView, @NonNull ListView itemListView,
      @NonNull ImageView meMoreOptionsImageView, @NonNull LinearLayout moreRootLayout) {
    this.rootView = rootView;
    this.itemListView = itemListView;
    this.meMoreOptionsImageView = meMoreOptionsImageView;
    this.moreRootLayout = moreRootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives this layout's root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A full run returns inside this block. A break falls through to the error path with id naming
    // the absent view.
    missingId: {
      id = R.id.itemListView;
      ListView itemListView = ViewBindings.findChildViewById(rootView, id);
      if (itemListView == null) {
        break missingId;
      }

      id = R.id.meMoreOptionsImageView;
      ImageView meMoreOptionsImageView = ViewBindings.findChildViewById(rootView, id);
      if (meMoreOptionsImageView == null) {
        break missingId;
      }

      // Taken by cast because the child lookup never matches the root. A root that is not a
      // LinearLayout throws ClassCastException.
      LinearLayout moreRootLayout = (LinearLayout) rootView;

      return new FragmentMeBinding((LinearLayout) rootView, itemListView, meMoreOptionsImageView,
          moreRootLayout);
    }
    // Example: if meMoreOptionsImageView is absent, the message names that id, since itemListView
    // was found first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
