/*
 * Wraps the payouts summaries layout, whose root is a SwipeRefreshLayout around an empty text,
 * error group, progress bar and RecyclerView. The inflate overloads inflate the layout and pass
 * its root to bind. bind looks up six children by id and uses the root itself as the seventh
 * field, so swipeRefresh and the value returned by getRoot are the same object. A missing child
 * ends bind with an exception that names it.
 */
package com.tornera.tornera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornera.tornera.R;

public final class FragmentPayoutsSummariesBinding implements ViewBinding {
  /**
   * Typed as SwipeRefreshLayout so getRoot returns it without a cast. swipeRefresh refers to the
   * same object.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final LinearLayout errorGroup;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final Button retryBtn;

  /**
   * Never looked up by id. bind fills it by casting rootView.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private FragmentPayoutsSummariesBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull TextView emptyText, @NonNull LinearLayout errorGroup, @NonNull TextView errorText,
      @NonNull ProgressBar progress, @NonNull RecyclerView recycler, @NonNull Button retryBtn,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.emptyText = emptyText;
    this.errorGroup = errorGroup;
    this.errorText = errorText;
    this.progress = progress;
    this.recycler = recycler;
    this.retryBtn = retryBtn;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPayoutsSummariesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPayoutsSummariesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root goes to bind unattached. When a parent is given, it only provides layout
    // params.
    View root = inflater.inflate(R.layout.fragment_payouts_summaries, parent, false);
    // A null parent together with a true flag fails in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPayoutsSummariesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The six lookups below each assign id first, so the id of any child that is not found
    // survives the break and is used in the message.
    missingId: {
      id = R.id.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.errorGroup;
      LinearLayout errorGroup = ViewBindings.findChildViewById(rootView, id);
      if (errorGroup == null) {
        break missingId;
      }

      id = R.id.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.retryBtn;
      Button retryBtn = ViewBindings.findChildViewById(rootView, id);
      if (retryBtn == null) {
        break missingId;
      }

      // findChildViewById skips rootView itself, so the root is taken here by cast rather than by
      // lookup. This does not change id, and the cast throws ClassCastException if the root is not
      // a SwipeRefreshLayout.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      // Passes the same object as rootView and as swipeRefresh.
      return new FragmentPayoutsSummariesBinding((SwipeRefreshLayout) rootView, emptyText,
          errorGroup, errorText, progress, recycler, retryBtn, swipeRefresh);
    }
    // Turns the numeric id into its resource name. id was set by the last lookup attempted.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning a partly bound object, so every field a caller reads is
    // non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
