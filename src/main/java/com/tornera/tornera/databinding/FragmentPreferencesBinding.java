/*
 * Turns the fragment_preferences layout into an object with typed fields for its text views, two
 * SwipeRefreshLayouts, a FrameLayout, a RecyclerView and the LinearLayout root. inflate produces
 * the tree and forwards it to bind, which resolves seven child ids in a fixed order and builds the
 * binding only when all are present; otherwise it throws naming the first absent id. Unlike those
 * lookups, rootLayout is taken from the root itself, so it and getRoot() return the same
 * LinearLayout.
 */
package com.tornera.tornera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornera.tornera.R;

public final class FragmentPreferencesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView preferencesErrorMessageTextView;

  @NonNull
  public final SwipeRefreshLayout preferencesErrorRefreshLayout;

  @NonNull
  public final TextView preferencesErrorTitleTextView;

  @NonNull
  public final FrameLayout preferencesLoadingLayout;

  @NonNull
  public final TextView preferencesLoadingTitleTextView;

  @NonNull
  public final SwipeRefreshLayout preferencesRefreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Points to the same LinearLayout as getRoot(); bind takes it by casting the root rather than
   * searching for an id.
   */
  @NonNull
  public final LinearLayout rootLayout;

  private FragmentPreferencesBinding(@NonNull LinearLayout rootView,
      @NonNull TextView preferencesErrorMessageTextView,
      @NonNull SwipeRefreshLayout preferencesErrorRefreshLayout,
      @NonNull TextView preferencesErrorTitleTextView,
      @NonNull FrameLayout preferencesLoadingLayout,
      @NonNull TextView preferencesLoadingTitleTextView,
      @NonNull SwipeRefreshLayout preferencesRefreshLayout, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.preferencesErrorMessageTextView = preferencesErrorMessageTextView;
    this.preferencesErrorRefreshLayout = preferencesErrorRefreshLayout;
    this.preferencesErrorTitleTextView = preferencesErrorTitleTextView;
    this.preferencesLoadingLayout = preferencesLoadingLayout;
    this.preferencesLoadingTitleTextView = preferencesLoadingTitleTextView;
    this.preferencesRefreshLayout = preferencesRefreshLayout;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreferencesBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout attributes are not applied against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching while still letting parent shape the layout params;
    // addView below then attaches, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_preferences, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreferencesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each search, so a break leaves it on the first missing view; if only
    // recyclerView is absent, all six earlier lookups succeed and the exception reports
    // recyclerView.
    missingId: {
      id = R.id.preferencesErrorMessageTextView;
      TextView preferencesErrorMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (preferencesErrorMessageTextView == null) {
        break missingId;
      }

      id = R.id.preferencesErrorRefreshLayout;
      SwipeRefreshLayout preferencesErrorRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (preferencesErrorRefreshLayout == null) {
        break missingId;
      }

      id = R.id.preferencesErrorTitleTextView;
      TextView preferencesErrorTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (preferencesErrorTitleTextView == null) {
        break missingId;
      }

      id = R.id.preferencesLoadingLayout;
      FrameLayout preferencesLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (preferencesLoadingLayout == null) {
        break missingId;
      }

      id = R.id.preferencesLoadingTitleTextView;
      TextView preferencesLoadingTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (preferencesLoadingTitleTextView == null) {
        break missingId;
      }

      id = R.id.preferencesRefreshLayout;
      SwipeRefreshLayout preferencesRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (preferencesRefreshLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // findChildViewById looks only below the root, so the root is taken by this cast; a root
      // that is not a LinearLayout throws ClassCastException here.
      LinearLayout rootLayout = (LinearLayout) rootView;

      return new FragmentPreferencesBinding((LinearLayout) rootView, preferencesErrorMessageTextView,
          preferencesErrorRefreshLayout, preferencesErrorTitleTextView, preferencesLoadingLayout,
          preferencesLoadingTitleTextView, preferencesRefreshLayout, recyclerView, rootLayout);
    }
    // The name comes back as package:id/entry, so the message reads Missing required view with ID:
    // followed by that full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
