/*
 * Binds dialog_upgrade, a ConstraintLayout root with a button and two TextViews, and exposes them
 * as final fields. Both inflate overloads end in bind, the only caller of the private constructor,
 * so every returned binding has all three views set. A missing view raises a NullPointerException
 * naming its id.
 */
package com.tornera.tornera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornera.tornera.R;

public final class DialogUpgradeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button upgradeButton;

  @NonNull
  public final TextView upgradeMessageTextView;

  @NonNull
  public final TextView upgradeTitleTextView;

  private DialogUpgradeBinding(@NonNull ConstraintLayout rootView, @NonNull Button upgradeButton,
      @NonNull TextView upgradeMessageTextView, @NonNull TextView upgradeTitleTextView) {
    this.rootView = rootView;
    this.upgradeButton = upgradeButton;
    this.upgradeMessageTextView = upgradeMessageTextView;
    this.upgradeTitleTextView = upgradeTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpgradeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The id is set before each lookup, so a break leaves it pointing at the view not found.
    // Example: if only upgradeTitleTextView is missing, the first two lookups succeed and its name
    // is reported.
    missingId: {
      id = R.id.upgradeButton;
      Button upgradeButton = ViewBindings.findChildViewById(rootView, id);
      if (upgradeButton == null) {
        break missingId;
      }

      id = R.id.upgradeMessageTextView;
      TextView upgradeMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (upgradeMessageTextView == null) {
        break missingId;
      }

      id = R.id.upgradeTitleTextView;
      TextView upgradeTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (upgradeTitleTextView == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout.
      return new DialogUpgradeBinding((ConstraintLayout) rootView, upgradeButton,
          upgradeMessageTextView, upgradeTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
