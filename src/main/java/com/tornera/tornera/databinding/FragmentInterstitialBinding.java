/*
 * Gives typed access to the two text views and the progress bar of the fragment_interstitial
 * layout, whose root is a ConstraintLayout. inflate inflates the layout, optionally attaches it
 * and passes it to bind; bind looks up each view by ID and throws, naming the first one absent,
 * before any object is built.
 */
package com.tornera.tornera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornera.tornera.R;

public final class FragmentInterstitialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView interstitialMessageTextView;

  @NonNull
  public final ProgressBar interstitialProgressBar;

  @NonNull
  public final TextView interstitialTitleTextView;

  /**
   * Private so that only bind, after every lookup has succeeded, can create an instance.
   */
  private FragmentInterstitialBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView interstitialMessageTextView, @NonNull ProgressBar interstitialProgressBar,
      @NonNull TextView interstitialTitleTextView) {
    this.rootView = rootView;
    this.interstitialMessageTextView = interstitialMessageTextView;
    this.interstitialProgressBar = interstitialProgressBar;
    this.interstitialTitleTextView = interstitialTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInterstitialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInterstitialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root rather than the
    // parent; a true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_interstitial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInterstitialBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id set to the first absent view's ID, which the error path after this block
    // reports.
    missingId: {
      id = R.id.interstitialMessageTextView;
      TextView interstitialMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (interstitialMessageTextView == null) {
        break missingId;
      }

      id = R.id.interstitialProgressBar;
      ProgressBar interstitialProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (interstitialProgressBar == null) {
        break missingId;
      }

      id = R.id.interstitialTitleTextView;
      TextView interstitialTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (interstitialTitleTextView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentInterstitialBinding((ConstraintLayout) rootView,
          interstitialMessageTextView, interstitialProgressBar, interstitialTitleTextView);
    }
    // Converts the numeric ID into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
