/*
 * Binds the fragment_captain_leave_early layout to typed fields. Both inflate overloads end in
 * bind, which finds each required child by id and passes them to the private constructor. The
 * lookups run in a fixed order and stop at the first missing view, which raises a
 * NullPointerException naming that view's resource. The root must be a ConstraintLayout, because
 * bind casts it both for getRoot and for captainLeaveEarlyRootLayout, so those two refer to the
 * same object.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornera.tornera.R;

public final class FragmentCaptainLeaveEarlyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView captainLeaveEarlyActiveProsRecyclerView;

  @NonNull
  public final TextView captainLeaveEarlyActiveTextView;

  @NonNull
  public final Button captainLeaveEarlyClockOutButton;

  @NonNull
  public final RecyclerView captainLeaveEarlyInactiveProsRecyclerView;

  @NonNull
  public final TextView captainLeaveEarlyInactiveTextView;

  @NonNull
  public final ConstraintLayout captainLeaveEarlyRootLayout;

  private FragmentCaptainLeaveEarlyBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView captainLeaveEarlyActiveProsRecyclerView,
      @NonNull TextView captainLeaveEarlyActiveTextView,
      @NonNull Button captainLeaveEarlyClockOutButton,
      @NonNull RecyclerView captainLeaveEarlyInactiveProsRecyclerView,
      @NonNull TextView captainLeaveEarlyInactiveTextView,
      @NonNull ConstraintLayout captainLeaveEarlyRootLayout) {
    this.rootView = rootView;
    this.captainLeaveEarlyActiveProsRecyclerView = captainLeaveEarlyActiveProsRecyclerView;
    this.captainLeaveEarlyActiveTextView = captainLeaveEarlyActiveTextView;
    this.captainLeaveEarlyClockOutButton = captainLeaveEarlyClockOutButton;
    this.captainLeaveEarlyInactiveProsRecyclerView = captainLeaveEarlyInactiveProsRecyclerView;
    this.captainLeaveEarlyInactiveTextView = captainLeaveEarlyInactiveTextView;
    this.captainLeaveEarlyRootLayout = captainLeaveEarlyRootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root gets no layout params from a container.
   */
  @NonNull
  public static FragmentCaptainLeaveEarlyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params to the inflater. Attaching is done below with addView,
   * so attachToParent true needs a non-null parent.
   */
  @NonNull
  public static FragmentCaptainLeaveEarlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so it returns the layout root rather than
    // the parent, which is the view bind expects.
    View root = inflater.inflate(R.layout.fragment_captain_leave_early, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCaptainLeaveEarlyBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the id of the view that was
    // not found.
    int id;
    // A null from any of the five lookups breaks out of this block to the throw below. Reaching
    // the return means all five children exist.
    missingId: {
      id = R.id.captainLeaveEarlyActiveProsRecyclerView;
      RecyclerView captainLeaveEarlyActiveProsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (captainLeaveEarlyActiveProsRecyclerView == null) {
        break missingId;
      }

      id = R.id.captainLeaveEarlyActiveTextView;
      TextView captainLeaveEarlyActiveTextView = ViewBindings.findChildViewById(rootView, id);
      if (captainLeaveEarlyActiveTextView == null) {
        break missingId;
      }

      id = R.id.captainLeaveEarlyClockOutButton;
      Button captainLeaveEarlyClockOutButton = ViewBindings.findChildViewById(rootView, id);
      if (captainLeaveEarlyClockOutButton == null) {
        break missingId;
      }

      id = R.id.captainLeaveEarlyInactiveProsRecyclerView;
      RecyclerView captainLeaveEarlyInactiveProsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (captainLeaveEarlyInactiveProsRecyclerView == null) {
        break missingId;
      }

      id = R.id.captainLeaveEarlyInactiveTextView;
      TextView captainLeaveEarlyInactiveTextView = ViewBindings.findChildViewById(rootView, id);
      if (captainLeaveEarlyInactiveTextView == null) {
        break missingId;
      }

      // This field is the root cast rather than looked up. A root that is not a ConstraintLayout
      // fails here with ClassCastException instead of the missing-view error.
      ConstraintLayout captainLeaveEarlyRootLayout = (ConstraintLayout) rootView;

      return new FragmentCaptainLeaveEarlyBinding((ConstraintLayout) rootView,
          captainLeaveEarlyActiveProsRecyclerView, captainLeaveEarlyActiveTextView,
          captainLeaveEarlyClockOutButton, captainLeaveEarlyInactiveProsRecyclerView,
          captainLeaveEarlyInactiveTextView, captainLeaveEarlyRootLayout);
    }
    // getResourceName gives the full package:type/entry name. For example, if both earlier views
    // exist but the clock-out button is absent, the message ends with the name for
    // R.id.captainLeaveEarlyClockOutButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
