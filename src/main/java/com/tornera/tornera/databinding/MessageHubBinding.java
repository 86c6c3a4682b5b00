/*
 * Binds the message hub screen layout: a chat support MaterialButton, a RecyclerView and a Toolbar
 * under a ConstraintLayout root. Both inflate overloads end in bind, which resolves the three
 * children once. It either returns a binding holding all of them or throws, naming the first
 * missing id.
 */
package com.tornera.tornera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornera.tornera.R;
import com.google.android.material.button.MaterialButton;

public final class MessageHubBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton chatSupportBtn;

  /**
   * Only the reference is held; this class sets no adapter or layout manager.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind, after all three lookups succeed.
   */
  private MessageHubBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton chatSupportBtn, @NonNull RecyclerView recyclerView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.chatSupportBtn = chatSupportBtn;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageHubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageHubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then attaches by hand; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.message_hub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageHubBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // Three sequential lookups; each failure breaks out with id set to the view being sought.
    missingId: {
      id = R.id.chatSupportBtn;
      MaterialButton chatSupportBtn = ViewBindings.findChildViewById(rootView, id);
      if (chatSupportBtn == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new MessageHubBinding((ConstraintLayout) rootView, chatSupportBtn, recyclerView,
          toolbar);
    }
    // For example, if recyclerView is missing, chatSupportBtn passes, id holds R.id.recyclerView,
    // and toolbar is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
