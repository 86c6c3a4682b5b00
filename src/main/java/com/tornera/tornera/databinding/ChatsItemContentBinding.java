/*
 * Wraps one inflated chats_item_content layout and keeps typed references to six of its child
 * views, so callers reach them without repeated ID lookups. Both inflate overloads build the view
 * tree and hand its root to bind. bind resolves each child in a fixed order and constructs the
 * binding only when every one is present. The received and sent bindings call bind on their nested
 * content view, so both message kinds share these same fields.
 */
package com.tornera.tornera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornera.tornera.R;

public final class ChatsItemContentBinding implements ViewBinding {

  /**
   * Root returned by getRoot. bind casts the passed view to ConstraintLayout, so a layout with a
   * different root class fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView descTextView;

  @NonNull
  public final Group imageMessageGroup;

  @NonNull
  public final ProgressBar imageProgressBar;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final ImageView profileImageView;

  private ChatsItemContentBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final TextView descTextView, @NonNull final Group imageMessageGroup,
      @NonNull final ProgressBar imageProgressBar, @NonNull final ImageView imageView,
      @NonNull final TextView nameTextView, @NonNull final ImageView profileImageView) {
    this.rootView = rootView;
    this.descTextView = descTextView;
    this.imageMessageGroup = imageMessageGroup;
    this.imageProgressBar = imageProgressBar;
    this.imageView = imageView;
    this.nameTextView = nameTextView;
    this.profileImageView = profileImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatsItemContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatsItemContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params that match that container. Passing
    // false keeps the returned view the layout root rather than the parent. The separate addView
    // then attaches it, and throws NullPointerException if attachToParent is true and parent is
    // null.
    View root = inflater.inflate(R.layout.chats_item_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatsItemContentBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its ID for the error message.
    int id;
    // id is set before each lookup, so a break leaves it naming the first absent view. For
    // example, with descTextView found but no imageMessageGroup, the message reports the
    // imageMessageGroup resource name. A view found under the right ID but of another class fails
    // at the assignment with ClassCastException instead.
    missingId: {
      id = R.id.descTextView;
      TextView descTextView = ViewBindings.findChildViewById(rootView, id);
      if (descTextView == null) {
        break missingId;
      }

      id = R.id.imageMessageGroup;
      Group imageMessageGroup = ViewBindings.findChildViewById(rootView, id);
      if (imageMessageGroup == null) {
        break missingId;
      }

      id = R.id.imageProgressBar;
      ProgressBar imageProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (imageProgressBar == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.profileImageView;
      ImageView profileImageView = ViewBindings.findChildViewById(rootView, id);
      if (profileImageView == null) {
        break missingId;
      }

      return new ChatsItemContentBinding((ConstraintLayout) rootView, descTextView,
          imageMessageGroup, imageProgressBar, imageView, nameTextView, profileImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
