/*
 * Binds the message hub item layout: a title, a main unread marker, a subheader container, and
 * three groups named all, captains and drivers, each with a container, a label and its own unread
 * marker. bind resolves all twelve children once, alphabetically from allConstraintLayout to
 * titleTextView. It either returns a fully populated binding or throws, naming the first id it
 * could not find. The root is a LinearLayout, which getRoot returns with that narrower type. The
 * class holds references only and sets no view state.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornera.tornera.R;

public final class MeesageHubItemBinding implements ViewBinding {
  /**
   * Root of the hierarchy; bind casts the view it receives to LinearLayout to fill this field.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * First of three parallel groups. All, captains and drivers each expose a ConstraintLayout, a
   * TextView and an unread-marker ImageView, and bind checks each group's three views one after
   * another.
   */
  @NonNull
  public final ConstraintLayout allConstraintLayout;

  @NonNull
  public final TextView allTextView;

  @NonNull
  public final ImageView allUnreadMarkerImageView;

  @NonNull
  public final ConstraintLayout captainsConstraintLayout;

  @NonNull
  public final TextView captainsTextView;

  @NonNull
  public final ImageView captainsUnreadMarkerImageView;

  @NonNull
  public final ConstraintLayout driversConstraintLayout;

  @NonNull
  public final TextView driversTextView;

  @NonNull
  public final ImageView driversUnreadMarkerImageView;

  /**
   * Separate from the three per-group markers; bind looks it up only after the whole drivers group
   * is found.
   */
  @NonNull
  public final ImageView mainUnreadMarkerImageView;

  /**
   * Parent of the group rows by its name only; bind treats it as one more required child and does
   * not check nesting.
   */
  @NonNull
  public final LinearLayout subheaderLinearLayout;

  @NonNull
  public final TextView titleTextView;

  /**
   * Private, so instances come only from bind, which has checked that every argument is non-null.
   */
  private MeesageHubItemBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout allConstraintLayout, @NonNull TextView allTextView,
      @NonNull ImageView allUnreadMarkerImageView,
      @NonNull ConstraintLayout captainsConstraintLayout, @NonNull TextView captainsTextView,
      @NonNull ImageView captainsUnreadMarkerImageView,
      @NonNull ConstraintLayout driversConstraintLayout, @NonNull TextView driversTextView,
      @NonNull ImageView driversUnreadMarkerImageView,
      @NonNull ImageView mainUnreadMarkerImageView,
      @NonNull LinearLayout subheaderLinearLayout, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.allConstraintLayout = allConstraintLayout;
    this.allTextView = allTextView;
    this.allUnreadMarkerImageView = allUnreadMarkerImageView;
    this.captainsConstraintLayout = captainsConstraintLayout;
    this.captainsTextView = captainsTextView;
    this.captainsUnreadMarkerImageView = captainsUnreadMarkerImageView;
    this.driversConstraintLayout = driversConstraintLayout;
    this.driversTextView = driversTextView;
    this.driversUnreadMarkerImageView = driversUnreadMarkerImageView;
    this.mainUnreadMarkerImageView = mainUnreadMarkerImageView;
    this.subheaderLinearLayout = subheaderLinearLayout;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeesageHubItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Same detached inflate and then manual attach; attachToParent true requires a non-null parent.
   */
  @NonNull
  public static MeesageHubItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.meesage_hub_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeesageHubItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // Twelve sequential lookups; each failure breaks out with id set to the view being sought.
    missingId: {
      id = R.id.allConstraintLayout;
      ConstraintLayout allConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (allConstraintLayout == null) {
        break missingId;
      }

      id = R.id.allTextView;
      TextView allTextView = ViewBindings.findChildViewById(rootView, id);
      if (allTextView == null) {
        break missingId;
      }

      id = R.id.allUnreadMarkerImageView;
      ImageView allUnreadMarkerImageView = ViewBindings.findChildViewById(rootView, id);
      if (allUnreadMarkerImageView == null) {
        break missingId;
      }

      id = R.id.captainsConstraintLayout;
      ConstraintLayout captainsConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (captainsConstraintLayout == null) {
        break missingId;
      }

      id = R.id.captainsTextView;
      TextView captainsTextView = ViewBindings.findChildViewById(rootView, id);
      if (captainsTextView == null) {
        break missingId;
      }

      id = R.id.captainsUnreadMarkerImageView;
      ImageView captainsUnreadMarkerImageView = ViewBindings.findChildViewById(rootView, id);
      if (captainsUnreadMarkerImageView == null) {
        break missingId;
      }

      id = R.id.driversConstraintLayout;
      ConstraintLayout driversConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (driversConstraintLayout == null) {
        break missingId;
      }

      id = R.id.driversTextView;
      TextView driversTextView = ViewBindings.findChildViewById(rootView, id);
      if (driversTextView == null) {
        break missingId;
      }

      id = R.id.driversUnreadMarkerImageView;
      ImageView driversUnreadMarkerImageView = ViewBindings.findChildViewById(rootView, id);
      if (driversUnreadMarkerImageView == null) {
        break missingId;
      }

      id = R.id.mainUnreadMarkerImageView;
      ImageView mainUnreadMarkerImageView = ViewBindings.findChildViewById(rootView, id);
      if (mainUnreadMarkerImageView == null) {
        break missingId;
      }

      id = R.id.subheaderLinearLayout;
      LinearLayout subheaderLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (subheaderLinearLayout == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Cast to LinearLayout, so a root of another type throws ClassCastException even after every
      // child was found.
      return new MeesageHubItemBinding((LinearLayout) rootView, allConstraintLayout, allTextView,
          allUnreadMarkerImageView, captainsConstraintLayout, captainsTextView,
          captainsUnreadMarkerImageView, driversConstraintLayout, driversTextView,
          driversUnreadMarkerImageView, mainUnreadMarkerImageView, subheaderLinearLayout,
          titleTextView);
    }
    // For example, a layout without driversTextView passes the first seven checks, stops with id
    // equal to R.id.driversTextView, and never searches the last four views.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
