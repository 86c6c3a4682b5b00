/*
 * Inflates the messages_hq_item layout and keeps typed references to its six required child views,
 * so callers reach them without repeated lookups. Callers either use inflate, which builds the
 * view tree and passes its root to bind, or call bind on a tree that already exists. bind resolves
 * each id in a fixed order and either builds the holder or throws, naming the first id it could
 * not find.
 */
package com.tornera.tornera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornera.tornera.R;

public final class MessagesHqItemBinding implements ViewBinding {
  /**
   * Root of the tree; bind casts the passed view to ConstraintLayout, so a root of any other type
   * fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowImageView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView headerTextView;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final ImageView unreadMarkerImageView;

  private MessagesHqItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowImageView, @NonNull View divider, @NonNull TextView headerTextView,
      @NonNull TextView subtitleTextView, @NonNull TextView titleTextView,
      @NonNull ImageView unreadMarkerImageView) {
    this.rootView = rootView;
    this.arrowImageView = arrowImageView;
    this.divider = divider;
    this.headerTextView = headerTextView;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
    this.unreadMarkerImageView = unreadMarkerImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessagesHqItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessagesHqItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a parent only supplies layout params and attachment
    // happens below; attachToParent true with a null parent throws a NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.messages_hq_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessagesHqItemBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block past the return, with id still holding
    // the id just tried.
    missingId: {
      id = R.id.arrowImageView;
      ImageView arrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (arrowImageView == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.headerTextView;
      TextView headerTextView = ViewBindings.findChildViewById(rootView, id);
      if (headerTextView == null) {
        break missingId;
      }

      id = R.id.subtitleTextView;
      TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.unreadMarkerImageView;
      ImageView unreadMarkerImageView = ViewBindings.findChildViewById(rootView, id);
      if (unreadMarkerImageView == null) {
        break missingId;
      }

      return new MessagesHqItemBinding((ConstraintLayout) rootView, arrowImageView, divider,
          headerTextView, subtitleTextView, titleTextView, unreadMarkerImageView);
    }
    // If divider is absent, id equals R.id.divider and the message ends with its full name in the
    // form package:id/divider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
