/*
 * Inflates or wraps item_walkthrough_job_expectations and exposes its NestedScrollView root plus
 * five required children as typed fields. inflate builds the view tree and hands it to bind. bind
 * checks the children in a fixed order and either builds the binding or throws, naming the first
 * ID it could not find. nestedScrollView and rootView refer to the same root object.
 */
package com.tornera.tornera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornera.tornera.R;

public final class ItemWalkthroughJobExpectationsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView checkAllTextView;

  @NonNull
  public final TextView headerTextView;

  /**
   * This holds the same object as rootView, since bind fills it by casting the root and not by
   * looking up an ID.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView podsEquipmentRecyclerView;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final LinearLayout rootLinearLayout;

  /**
   * The constructor only stores references. Being private, it can be reached only through bind
   * once all lookups pass.
   */
  private ItemWalkthroughJobExpectationsBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView checkAllTextView, @NonNull TextView headerTextView,
      @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView podsEquipmentRecyclerView,
      @NonNull Button primaryButton, @NonNull LinearLayout rootLinearLayout) {
    this.rootView = rootView;
    this.checkAllTextView = checkAllTextView;
    this.headerTextView = headerTextView;
    this.nestedScrollView = nestedScrollView;
    this.podsEquipmentRecyclerView = podsEquipmentRecyclerView;
    this.primaryButton = primaryButton;
    this.rootLinearLayout = rootLinearLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWalkthroughJobExpectationsBinding inflate(@NonNull LayoutInflater inflater) {
    // The view is created with no parent and stays detached, so the caller must attach getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWalkthroughJobExpectationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params here, but attaching is left to the step below. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_walkthrough_job_expectations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWalkthroughJobExpectationsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its ID.
    int id;
    missingId: {
      // checkAllTextView and headerTextView are checked before the root is cast. A tree missing
      // either one therefore fails with NullPointerException before a ClassCastException could
      // occur.
      id = R.id.checkAllTextView;
      TextView checkAllTextView = ViewBindings.findChildViewById(rootView, id);
      if (checkAllTextView == null) {
        break missingId;
      }

      id = R.id.headerTextView;
      TextView headerTextView = ViewBindings.findChildViewById(rootView, id);
      if (headerTextView == null) {
        break missingId;
      }

      // This throws ClassCastException if the root is not a NestedScrollView, and it is reached
      // only after the first two lookups succeed.
      NestedScrollView nestedScrollView = (NestedScrollView) rootView;

      id = R.id.podsEquipmentRecyclerView;
      RecyclerView podsEquipmentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (podsEquipmentRecyclerView == null) {
        break missingId;
      }

      id = R.id.primaryButton;
      Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      // This is the last lookup. If it succeeds, no break happens and the id value is never read.
      id = R.id.rootLinearLayout;
      LinearLayout rootLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLinearLayout == null) {
        break missingId;
      }

      // The root is cast again for the private rootView field, and the earlier cast is passed
      // separately as nestedScrollView.
      return new ItemWalkthroughJobExpectationsBinding((NestedScrollView) rootView, checkAllTextView,
          headerTextView, nestedScrollView, podsEquipmentRecyclerView, primaryButton,
          rootLinearLayout);
    }
    // This is reached only through a break, so id holds the ID that failed. The exception message
    // carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
