/*
 * Binds a check icon and a text view from the item_job_expect layout to fields on a LinearLayout
 * root. inflate creates the tree and bind looks up both children. A NullPointerException naming
 * the first missing id stops bind, so a returned binding never holds a null field.
 */
package com.tornera.tornera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornera.tornera.R;

public final class ItemJobExpectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView checkImageView;

  @NonNull
  public final TextView expectationTextView;

  private ItemJobExpectBinding(@NonNull LinearLayout rootView, @NonNull ImageView checkImageView,
      @NonNull TextView expectationTextView) {
    this.rootView = rootView;
    this.checkImageView = checkImageView;
    this.expectationTextView = expectationTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJobExpectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created detached and gets no layout parameters from a container,
    // so the caller supplies them when adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJobExpectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_job_expect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJobExpectBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id of the view that was not found.
    int id;
    missingId: {
      id = R.id.checkImageView;
      ImageView checkImageView = ViewBindings.findChildViewById(rootView, id);
      if (checkImageView == null) {
        break missingId;
      }

      id = R.id.expectationTextView;
      TextView expectationTextView = ViewBindings.findChildViewById(rootView, id);
      if (expectationTextView == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the root must be a LinearLayout for the cast to
      // pass.
      return new ItemJobExpectBinding((LinearLayout) rootView, checkImageView, expectationTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
