/*
 * Gives typed access to the views of the fragment_customer_rating_qr layout: four text views and
 * two image views, one of them qrCodeImageView. The inflate methods inflate the layout detached,
 * optionally add it to a parent, and hand the root to bind. bind requires each of the six views
 * and throws if any is absent.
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

public final class FragmentCustomerRatingQrBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bonusTextView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView qrCodeImageView;

  @NonNull
  public final TextView skipTextView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView13;

  private FragmentCustomerRatingQrBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bonusTextView, @NonNull ImageView imageView,
      @NonNull ImageView qrCodeImageView, @NonNull TextView skipTextView,
      @NonNull TextView textView, @NonNull TextView textView13) {
    this.rootView = rootView;
    this.bonusTextView = bonusTextView;
    this.imageView = imageView;
    this.qrCodeImageView = qrCodeImageView;
    this.skipTextView = skipTextView;
    this.textView = textView;
    this.textView13 = textView13;
  }

  /**
   * Returns the ConstraintLayout root that bind cast the incoming view to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomerRatingQrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only shapes the root's layout params unless attachToParent is true, in which case
   * it must be non-null for addView.
   */
  @NonNull
  public static FragmentCustomerRatingQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_customer_rating_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomerRatingQrBinding bind(@NonNull View rootView) {
    // Tracks the id being checked so that, after a break, the throw reports it; with textView and
    // textView13 both absent, textView is the one named.
    int id;
    missingId: {
      id = R.id.bonusTextView;
      TextView bonusTextView = ViewBindings.findChildViewById(rootView, id);
      if (bonusTextView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.qrCodeImageView;
      ImageView qrCodeImageView = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeImageView == null) {
        break missingId;
      }

      id = R.id.skipTextView;
      TextView skipTextView = ViewBindings.findChildViewById(rootView, id);
      if (skipTextView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      // The cast happens only after all six lookups succeed, so a missing view is reported before
      // a root of the wrong layout type is noticed.
      return new FragmentCustomerRatingQrBinding((ConstraintLayout) rootView, bonusTextView,
          imageView, qrCodeImageView, skipTextView, textView, textView13);
    }
    // getResourceName gives the full resource name rather than the number, and the
    // NullPointerException carries it in its message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
