/*
 * Wraps the fragment_job_expectation layout so callers get its NestedScrollView root and three
 * child views as typed, non-null fields. Either inflate overload passes a freshly inflated root to
 * bind, and a caller can also call bind directly on a root it already has. bind looks up every
 * child by id and calls the private constructor only when all are found, so a built instance never
 * holds a missing view.
 */
package com.tornera.tornera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornera.tornera.R;

public final class FragmentJobExpectationBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button continueBtn;

  @NonNull
  public final TextView itemsCheckTextView;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentJobExpectationBinding(@NonNull NestedScrollView rootView,
      @NonNull Button continueBtn, @NonNull TextView itemsCheckTextView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.continueBtn = continueBtn;
    this.itemsCheckTextView = itemsCheckTextView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJobExpectationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJobExpectationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left false so the call returns the new root itself, which bind needs, and a true
    // attachToParent is handled by addView below.
    View root = inflater.inflate(R.layout.fragment_job_expectation, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJobExpectationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The first lookup that returns null breaks out with id still holding that view's id, so the
    // exception names the first missing view in check order.
    missingId: {
      id = R.id.continueBtn;
      Button continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.itemsCheckTextView;
      TextView itemsCheckTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemsCheckTextView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the given root is not a NestedScrollView, even if
      // all three children were found.
      return new FragmentJobExpectationBinding((NestedScrollView) rootView, continueBtn,
          itemsCheckTextView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
