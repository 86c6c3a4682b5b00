/*
 * Builds typed references to six child views of the notification inbox layout so callers do not
 * look them up again. Both inflate overloads inflate the layout and pass its root to bind, and
 * bind can also be called on a view inflated elsewhere. bind is the one place that finds each
 * child by id and calls the private constructor, so every instance comes from it. Once bind
 * returns, each public field holds a non-null view.
 */
package com.tornera.tornera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornera.tornera.R;

public final class FragmentNotificationInboxBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, which narrows ViewBinding's View return type to
   * RelativeLayout so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView notificationInboxEmptyTextView;

  @NonNull
  public final ImageView notificationInboxGreenCircle;

  @NonNull
  public final TextView notificationInboxIntercomMessagesCount;

  @NonNull
  public final ConstraintLayout notificationInboxIntercomMessagesView;

  @NonNull
  public final RecyclerView notificationInboxRecyclerView;

  @NonNull
  public final TextView notificationInboxUnreadTextView;

  private FragmentNotificationInboxBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView notificationInboxEmptyTextView,
      @NonNull ImageView notificationInboxGreenCircle,
      @NonNull TextView notificationInboxIntercomMessagesCount,
      @NonNull ConstraintLayout notificationInboxIntercomMessagesView,
      @NonNull RecyclerView notificationInboxRecyclerView,
      @NonNull TextView notificationInboxUnreadTextView) {
    this.rootView = rootView;
    this.notificationInboxEmptyTextView = notificationInboxEmptyTextView;
    this.notificationInboxGreenCircle = notificationInboxGreenCircle;
    this.notificationInboxIntercomMessagesCount = notificationInboxIntercomMessagesCount;
    this.notificationInboxIntercomMessagesView = notificationInboxIntercomMessagesView;
    this.notificationInboxRecyclerView = notificationInboxRecyclerView;
    this.notificationInboxUnreadTextView = notificationInboxUnreadTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationInboxBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no parent to build the root's layout params from, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationInboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the returned view is the layout
    // root rather than the parent. A non-null parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.fragment_notification_inbox, parent, false);
    // Attaching is done by hand after inflation. A true flag needs a non-null parent, because
    // addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationInboxBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step sets id before searching, so a break leaves id naming the view that was just not
    // found. The checks run in field order, so if several views are missing only the first one
    // checked here is reported.
    missingId: {
      id = R.id.notificationInboxEmptyTextView;
      // ViewBindings.findChildViewById searches below rootView and skips rootView itself,
      // returning null when no descendant has the id.
      TextView notificationInboxEmptyTextView = ViewBindings.findChildViewById(rootView, id);
      if (notificationInboxEmptyTextView == null) {
        break missingId;
      }

      id = R.id.notificationInboxGreenCircle;
      ImageView notificationInboxGreenCircle = ViewBindings.findChildViewById(rootView, id);
      if (notificationInboxGreenCircle == null) {
        break missingId;
      }

      id = R.id.notificationInboxIntercomMessagesCount;
      TextView notificationInboxIntercomMessagesCount = ViewBindings.findChildViewById(rootView, id);
      if (notificationInboxIntercomMessagesCount == null) {
        break missingId;
      }

      id = R.id.notificationInboxIntercomMessagesView;
      ConstraintLayout notificationInboxIntercomMessagesView = ViewBindings.findChildViewById(rootView, id);
      if (notificationInboxIntercomMessagesView == null) {
        break missingId;
      }

      id = R.id.notificationInboxRecyclerView;
      RecyclerView notificationInboxRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (notificationInboxRecyclerView == null) {
        break missingId;
      }

      id = R.id.notificationInboxUnreadTextView;
      TextView notificationInboxUnreadTextView = ViewBindings.findChildViewById(rootView, id);
      if (notificationInboxUnreadTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless rootView is a RelativeLayout, so bind accepts
      // only a root of that type.
      return new FragmentNotificationInboxBinding((RelativeLayout) rootView,
          notificationInboxEmptyTextView, notificationInboxGreenCircle,
          notificationInboxIntercomMessagesCount, notificationInboxIntercomMessagesView,
          notificationInboxRecyclerView, notificationInboxUnreadTextView);
    }
    // Reached only through a break. getResourceName turns the numeric id into its readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // bind fails here instead of returning a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
