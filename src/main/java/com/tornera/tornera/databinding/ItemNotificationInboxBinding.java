/*
 * Binds the item_notification_inbox layout, a LinearLayout row holding date, message and title
 * text views and an unread-marker image. inflate builds the row, optionally attaches it, and
 * passes the root to bind. bind requires all four views, checks them in a fixed order and stops at
 * the first missing one, reporting it by resource name.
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

public final class ItemNotificationInboxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView notificationDateTextView;

  @NonNull
  public final TextView notificationMessageTextView;

  @NonNull
  public final TextView notificationTitleTextView;

  @NonNull
  public final ImageView notificationUnreadImageView;

  /**
   * Private, so every instance comes from a bind in which all four views were found.
   */
  private ItemNotificationInboxBinding(@NonNull LinearLayout rootView,
      @NonNull TextView notificationDateTextView,
      @NonNull TextView notificationMessageTextView,
      @NonNull TextView notificationTitleTextView,
      @NonNull ImageView notificationUnreadImageView) {
    this.rootView = rootView;
    this.notificationDateTextView = notificationDateTextView;
    this.notificationMessageTextView = notificationMessageTextView;
    this.notificationTitleTextView = notificationTitleTextView;
    this.notificationUnreadImageView = notificationUnreadImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationInboxBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the row stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationInboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach so that it returns the row itself; the parent only lends
    // layout params, and a null parent when attaching is requested fails at addView below.
    View root = inflater.inflate(R.layout.item_notification_inbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationInboxBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    // Each id is saved before its lookup, so a break leaves id naming the missing view; for
    // example, a missing notificationTitleTextView is reported even if notificationUnreadImageView
    // is also absent.
    missingId: {
      id = R.id.notificationDateTextView;
      TextView notificationDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (notificationDateTextView == null) {
        break missingId;
      }

      id = R.id.notificationMessageTextView;
      TextView notificationMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (notificationMessageTextView == null) {
        break missingId;
      }

      id = R.id.notificationTitleTextView;
      TextView notificationTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (notificationTitleTextView == null) {
        break missingId;
      }

      id = R.id.notificationUnreadImageView;
      ImageView notificationUnreadImageView = ViewBindings.findChildViewById(rootView, id);
      if (notificationUnreadImageView == null) {
        break missingId;
      }

      // Requires a LinearLayout root; any other view class throws ClassCastException even when all
      // four children exist.
      return new ItemNotificationInboxBinding((LinearLayout) rootView, notificationDateTextView,
          notificationMessageTextView, notificationTitleTextView, notificationUnreadImageView);
    }
    // Reports the absent view by resource name, raised as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
