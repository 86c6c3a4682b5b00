/*
 * Binds the chats_item_received layout, a FrameLayout root around one nested content view. bind
 * finds that child and passes it to ChatsItemContentBinding.bind, so the inner fields come from
 * that class. An absent inner view raises its error there, with that view's ID.
 */
package com.tornera.tornera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornera.tornera.R;

public final class ChatsItemReceivedBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ChatsItemContentBinding content;

  private ChatsItemReceivedBinding(@NonNull final FrameLayout rootView,
      @NonNull final ChatsItemContentBinding content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatsItemReceivedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatsItemReceivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chats_item_received, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatsItemReceivedBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its ID for the error message.
    int id;
    missingId: {
      View content = ViewBindings.findChildViewById(rootView, R.id.content);
      if (content == null) {
        // Here id is assigned only on failure, since content is the single required child.
        id = R.id.content;
        break missingId;
      }
      // The content view itself becomes the nested binding's root, so it must be a
      // ConstraintLayout. Exceptions thrown inside propagate unchanged.
      ChatsItemContentBinding binding_content = ChatsItemContentBinding.bind(content);

      // The cast fails with ClassCastException unless the layout root is a FrameLayout.
      return new ChatsItemReceivedBinding((FrameLayout) rootView, binding_content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
