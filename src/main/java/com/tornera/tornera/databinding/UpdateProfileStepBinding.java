/*
 * Binds the update_profile_step layout to typed fields: a LinearLayout root holding two text
 * views, an image view and a connector view. Callers either inflate the layout, which then runs
 * bind on the new root, or pass an existing root to bind directly. bind resolves each child once
 * and throws if any is absent, so the public fields are non-null once an instance exists.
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

public final class UpdateProfileStepBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView descTextView;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final View verticalConnector;

  private UpdateProfileStepBinding(@NonNull LinearLayout rootView, @NonNull TextView descTextView,
      @NonNull ImageView iconImageView, @NonNull TextView titleTextView,
      @NonNull View verticalConnector) {
    this.rootView = rootView;
    this.descTextView = descTextView;
    this.iconImageView = iconImageView;
    this.titleTextView = titleTextView;
    this.verticalConnector = verticalConnector;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateProfileStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateProfileStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater only so the root gets layout params that fit that
    // parent. Attaching is done separately by addView, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.update_profile_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateProfileStepBinding bind(@NonNull View rootView) {
    // Tracks the id of the view being looked up so a missing one can be reported by name.
    int id;
    // Each lookup breaks out of this block at the first missing view, leaving id set to that
    // view's id, and later views are not looked up. For example, if descTextView resolves but
    // iconImageView does not, id still holds R.id.iconImageView and the exception names it.
    missingId: {
      id = R.id.descTextView;
      TextView descTextView = ViewBindings.findChildViewById(rootView, id);
      if (descTextView == null) {
        break missingId;
      }

      id = R.id.iconImageView;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.verticalConnector;
      View verticalConnector = ViewBindings.findChildViewById(rootView, id);
      if (verticalConnector == null) {
        break missingId;
      }

      // Reached only when all four views were found. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new UpdateProfileStepBinding((LinearLayout) rootView, descTextView, iconImageView,
          titleTextView, verticalConnector);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
