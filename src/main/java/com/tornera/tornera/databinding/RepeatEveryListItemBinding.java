/*
 * Gives typed access to the repeat_every_list_item layout: a LinearLayout root with an ImageView
 * and two TextViews. Both inflate overloads create the tree from the layout resource and pass it
 * to bind, which also works on a tree that already exists. bind looks up the three children in a
 * fixed order, throws naming the first one it cannot find, and otherwise returns a binding whose
 * fields point at them.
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

public final class RepeatEveryListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView checkImageView;

  @NonNull
  public final TextView dayTextView;

  @NonNull
  public final TextView timeSlotTextView;

  /**
   * Private, so instances come only from bind after all three lookups succeed.
   */
  private RepeatEveryListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView checkImageView, @NonNull TextView dayTextView,
      @NonNull TextView timeSlotTextView) {
    this.rootView = rootView;
    this.checkImageView = checkImageView;
    this.dayTextView = dayTextView;
    this.timeSlotTextView = timeSlotTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RepeatEveryListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller places getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RepeatEveryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive the root's layout params, while addView below does
    // the attaching so bind receives the layout root; attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.repeat_every_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RepeatEveryListItemBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.checkImageView;
      ImageView checkImageView = ViewBindings.findChildViewById(rootView, id);
      if (checkImageView == null) {
        break missingId;
      }

      id = R.id.dayTextView;
      TextView dayTextView = ViewBindings.findChildViewById(rootView, id);
      if (dayTextView == null) {
        // Example: with checkImageView found but dayTextView absent, the block breaks here,
        // timeSlotTextView is never looked up, and the message names dayTextView.
        break missingId;
      }

      id = R.id.timeSlotTextView;
      TextView timeSlotTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeSlotTextView == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new RepeatEveryListItemBinding((LinearLayout) rootView, checkImageView, dayTextView,
          timeSlotTextView);
    }
    // The failed id is turned into its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
