/*
 * Exposes the views of the item_success_layout layout, two text views and an image view, through
 * typed fields, with successLinearLayout and getRoot both pointing at the root LinearLayout.
 * inflate creates the layout and passes its root to bind. bind finds each required child by id and
 * throws a NullPointerException naming the first id it cannot find.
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

public final class ItemSuccessLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contextSuccessTextView;

  @NonNull
  public final ImageView successImageView;

  @NonNull
  public final LinearLayout successLinearLayout;

  @NonNull
  public final TextView successTextView;

  /**
   * Private, so only bind can create a binding, and only after all lookups succeed.
   */
  private ItemSuccessLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contextSuccessTextView, @NonNull ImageView successImageView,
      @NonNull LinearLayout successLinearLayout, @NonNull TextView successTextView) {
    this.rootView = rootView;
    this.contextSuccessTextView = contextSuccessTextView;
    this.successImageView = successImageView;
    this.successLinearLayout = successLinearLayout;
    this.successTextView = successTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSuccessLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSuccessLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false, so parent, if given, only supplies layout params; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_success_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSuccessLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.contextSuccessTextView;
      TextView contextSuccessTextView = ViewBindings.findChildViewById(rootView, id);
      if (contextSuccessTextView == null) {
        break missingId;
      }

      id = R.id.successImageView;
      ImageView successImageView = ViewBindings.findChildViewById(rootView, id);
      if (successImageView == null) {
        break missingId;
      }

      // The root doubles as this field instead of being looked up by id. A root that is not a
      // LinearLayout throws ClassCastException here, after contextSuccessTextView and
      // successImageView were found.
      LinearLayout successLinearLayout = (LinearLayout) rootView;

      id = R.id.successTextView;
      TextView successTextView = ViewBindings.findChildViewById(rootView, id);
      if (successTextView == null) {
        break missingId;
      }

      return new ItemSuccessLayoutBinding((LinearLayout) rootView, contextSuccessTextView,
          successImageView, successLinearLayout, successTextView);
    }
    // id still holds the last id assigned before the break, which is the one whose lookup came
    // back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
