/*
 * Wraps the payout details layout, whose FrameLayout root holds an error group with its text and
 * retry button, a progress bar and a RecyclerView. inflate builds the view tree and passes its
 * root to bind. bind resolves the five children by id, in the order they are declared, and returns
 * a binding only when all of them are found. If one is missing it throws an exception that names
 * that view's resource.
 */
package com.tornera.tornera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornera.tornera.R;

public final class FragmentPayoutDetailsBinding implements ViewBinding {
  /**
   * The root is never looked up by id. bind takes it by casting the view it is given.
   */
  @NonNull
  private final FrameLayout rootView;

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

  private FragmentPayoutDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout errorGroup, @NonNull TextView errorText, @NonNull ProgressBar progress,
      @NonNull RecyclerView recycler, @NonNull Button retryBtn) {
    this.rootView = rootView;
    this.errorGroup = errorGroup;
    this.errorText = errorText;
    this.progress = progress;
    this.recycler = recycler;
    this.retryBtn = retryBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPayoutDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPayoutDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive the root's layout params
    // from parent without adding the root to it.
    View root = inflater.inflate(R.layout.fragment_payout_details, parent, false);
    if (attachToParent) {
      // Attachment happens only after inflation succeeds, and before bind checks the children.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPayoutDetailsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Leaving the labeled block with break skips the return, so control falls through to the throw
    // with the failing id still in id.
    missingId: {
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
      // The RecyclerView is found the same way as the other children; bind only checks that it
      // exists.
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.retryBtn;
      Button retryBtn = ViewBindings.findChildViewById(rootView, id);
      if (retryBtn == null) {
        break missingId;
      }

      // Throws ClassCastException instead if the root is not a FrameLayout.
      return new FragmentPayoutDetailsBinding((FrameLayout) rootView, errorGroup, errorText,
          progress, recycler, retryBtn);
    }
    // The id always comes from R, so getResourceName can resolve it to a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
