/*
 * Binds one row of the chats_item layout, which holds a date header, a progress bar and two nested
 * message blocks. bind finds each child under the ConstraintLayout root and wraps the two nested
 * blocks in their own bindings. Callers reach the inner views through chatsItemReceived and
 * chatsItemSent. Every child is required, and the first missing one, outer or inner, aborts the
 * bind.
 */
package com.tornera.tornera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornera.tornera.R;

public final class ChatsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChatsItemReceivedBinding chatsItemReceived;

  @NonNull
  public final ChatsItemSentBinding chatsItemSent;

  @NonNull
  public final LinearLayout dateHeaderLinearLayout;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final ProgressBar loadingPreviousMessagesProgressBar;

  /**
   * Only bind calls this, so both nested bindings and the three plain views arrive non-null.
   */
  private ChatsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChatsItemReceivedBinding chatsItemReceived,
      @NonNull ChatsItemSentBinding chatsItemSent,
      @NonNull LinearLayout dateHeaderLinearLayout, @NonNull TextView dateTextView,
      @NonNull ProgressBar loadingPreviousMessagesProgressBar) {
    this.rootView = rootView;
    this.chatsItemReceived = chatsItemReceived;
    this.chatsItemSent = chatsItemSent;
    this.dateHeaderLinearLayout = dateHeaderLinearLayout;
    this.dateTextView = dateTextView;
    this.loadingPreviousMessagesProgressBar = loadingPreviousMessagesProgressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. attachToParent true needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.chats_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatsItemBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.chatsItemReceived;
      View chatsItemReceived = ViewBindings.findChildViewById(rootView, id);
      if (chatsItemReceived == null) {
        break missingId;
      }
      // The nested bind checks the received block's own views first. If one of them is missing,
      // its exception names that inner id, not chatsItemReceived.
      ChatsItemReceivedBinding binding_chatsItemReceived = ChatsItemReceivedBinding.bind(chatsItemReceived);

      id = R.id.chatsItemSent;
      View chatsItemSent = ViewBindings.findChildViewById(rootView, id);
      if (chatsItemSent == null) {
        break missingId;
      }
      // The sent block is bound the same way, and only after the received block bound without
      // error.
      ChatsItemSentBinding binding_chatsItemSent = ChatsItemSentBinding.bind(chatsItemSent);

      id = R.id.dateHeaderLinearLayout;
      LinearLayout dateHeaderLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateHeaderLinearLayout == null) {
        break missingId;
      }

      id = R.id.dateTextView;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.loadingPreviousMessagesProgressBar;
      ProgressBar loadingPreviousMessagesProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingPreviousMessagesProgressBar == null) {
        break missingId;
      }

      // The ConstraintLayout cast on the root comes last, after both nested binds and all three
      // lookups succeed.
      return new ChatsItemBinding((ConstraintLayout) rootView, binding_chatsItemReceived,
          binding_chatsItemSent, dateHeaderLinearLayout, dateTextView,
          loadingPreviousMessagesProgressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
