/*
 * Inflates the messages_item layout and holds typed references to its nine required children,
 * including two ConstraintLayout helpers. inflate builds the tree and hands its root to bind, and
 * bind can also be called on a tree that already exists. bind looks the ids up one at a time; the
 * first absent one stops the search and its resource name goes into the thrown exception.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornera.tornera.R;

public final class MessagesItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowImageView;

  /**
   * A Barrier takes its position from the views it references; it is still looked up like any
   * other child, so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Barrier barrier2;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final View divider;

  /**
   * Setting a Group's visibility applies it to every view the Group references, so several views
   * can be shown or hidden through this one field.
   */
  @NonNull
  public final Group imageMessageGroup;

  @NonNull
  public final ProgressBar imageProgressBar;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  private MessagesItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrowImageView,
      @NonNull Barrier barrier2, @NonNull TextView dateTextView, @NonNull View divider,
      @NonNull Group imageMessageGroup, @NonNull ProgressBar imageProgressBar,
      @NonNull ImageView imageView, @NonNull TextView subtitleTextView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.arrowImageView = arrowImageView;
    this.barrier2 = barrier2;
    this.dateTextView = dateTextView;
    this.divider = divider;
    this.imageMessageGroup = imageMessageGroup;
    this.imageProgressBar = imageProgressBar;
    this.imageView = imageView;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessagesItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessagesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; attachToParent true needs a non-null
    // parent or addView throws.
    View root = inflater.inflate(R.layout.messages_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessagesItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in alphabetical id order; when several views are absent, only the first in that
    // order is reported.
    missingId: {
      id = R.id.arrowImageView;
      ImageView arrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (arrowImageView == null) {
        break missingId;
      }

      id = R.id.barrier2;
      Barrier barrier2 = ViewBindings.findChildViewById(rootView, id);
      if (barrier2 == null) {
        break missingId;
      }

      id = R.id.dateTextView;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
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

      // Several arguments share a type, such as the three TextViews, so a reordering here would
      // still compile while putting views in the wrong fields.
      return new MessagesItemBinding((ConstraintLayout) rootView, arrowImageView, barrier2,
          dateTextView, divider, imageMessageGroup, imageProgressBar, imageView, subtitleTextView,
          titleTextView);
    }
    // If only imageView were absent, id would be R.id.imageView and the message would end with
    // that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
