/*
 * Has the same structure as the received-message binding, but over the chats_item_sent layout: a
 * FrameLayout root with one content child bound through ChatsItemContentBinding. Callers reach the
 * shared content fields through the content member, while getRoot returns the outer FrameLayout.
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

public final class ChatsItemSentBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  /**
   * Nested binding built from the content child. Its getRoot is that child, not this binding's
   * FrameLayout.
   */
  @NonNull
  public final ChatsItemContentBinding content;

  private ChatsItemSentBinding(@NonNull final FrameLayout rootView,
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
  public static ChatsItemSentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatsItemSentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chats_item_sent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatsItemSentBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its ID for the error message.
    int id;
    missingId: {
      View content = ViewBindings.findChildViewById(rootView, R.id.content);
      if (content == null) {
        id = R.id.content;
        break missingId;
      }
      // An error for any view inside content is thrown by ChatsItemContentBinding.bind and carries
      // that inner view's name, not R.id.content.
      ChatsItemContentBinding binding_content = ChatsItemContentBinding.bind(content);

      return new ChatsItemSentBinding((FrameLayout) rootView, binding_content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
