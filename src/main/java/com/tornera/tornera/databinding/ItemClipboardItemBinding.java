/*
 * Wraps the item_clipboard_item layout: a ConstraintLayout root holding a delete icon, a green dot
 * icon, a separator view and a text view. inflate builds the tree and hands it to bind, which
 * requires all four children and fails on the first one missing. The separator field is typed as a
 * plain View, so any view class carrying that ID satisfies the lookup.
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

public final class ItemClipboardItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView clipboardItemDeleteImageView;

  @NonNull
  public final ImageView clipboardItemGreenDotImageView;

  /**
   * Typed as View rather than a layout class, so callers can only use base View operations such as
   * visibility or background without casting.
   */
  @NonNull
  public final View clipboardItemLineLayout;

  @NonNull
  public final TextView clipboardListItemTextView;

  private ItemClipboardItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView clipboardItemDeleteImageView,
      @NonNull ImageView clipboardItemGreenDotImageView, @NonNull View clipboardItemLineLayout,
      @NonNull TextView clipboardListItemTextView) {
    this.rootView = rootView;
    this.clipboardItemDeleteImageView = clipboardItemDeleteImageView;
    this.clipboardItemGreenDotImageView = clipboardItemGreenDotImageView;
    this.clipboardItemLineLayout = clipboardItemLineLayout;
    this.clipboardListItemTextView = clipboardListItemTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClipboardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClipboardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as this item's own root.
    View root = inflater.inflate(R.layout.item_clipboard_item, parent, false);
    // attachToParent true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClipboardItemBinding bind(@NonNull View rootView) {
    int id;
    // The four lookups run in field order; id always holds the one being tried, so a break reports
    // exactly that view.
    missingId: {
      id = R.id.clipboardItemDeleteImageView;
      ImageView clipboardItemDeleteImageView = ViewBindings.findChildViewById(rootView, id);
      if (clipboardItemDeleteImageView == null) {
        break missingId;
      }

      id = R.id.clipboardItemGreenDotImageView;
      ImageView clipboardItemGreenDotImageView = ViewBindings.findChildViewById(rootView, id);
      if (clipboardItemGreenDotImageView == null) {
        break missingId;
      }

      id = R.id.clipboardItemLineLayout;
      // No type check narrows this lookup, so it succeeds for any view with the matching ID.
      View clipboardItemLineLayout = ViewBindings.findChildViewById(rootView, id);
      if (clipboardItemLineLayout == null) {
        break missingId;
      }

      id = R.id.clipboardListItemTextView;
      TextView clipboardListItemTextView = ViewBindings.findChildViewById(rootView, id);
      if (clipboardListItemTextView == null) {
        break missingId;
      }

      // Built only after all four children are found; the root cast requires a ConstraintLayout
      // top view.
      return new ItemClipboardItemBinding((ConstraintLayout) rootView,
          clipboardItemDeleteImageView, clipboardItemGreenDotImageView, clipboardItemLineLayout,
          clipboardListItemTextView);
    }
    // Missing-view errors carry the resource name, not the raw integer, for the first absent ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
