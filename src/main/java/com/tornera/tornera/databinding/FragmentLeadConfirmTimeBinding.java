/*
 * Holds typed references to the views of the fragment_lead_confirm_time layout, so callers avoid
 * repeated id lookups. Either inflate overload builds the layout and hands its root to bind. bind
 * resolves each child by id in a fixed order and passes the results to the private constructor,
 * and it can also be called directly on a root that already exists. The first lookup that fails
 * stops bind and throws a NullPointerException naming that id. Every field is final and set once,
 * so a binding keeps pointing at the views found when it was made.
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

public final class FragmentLeadConfirmTimeBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, whose ConstraintLayout return type narrows the View
   * that ViewBinding declares.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView leadConfirmTimeActiveProsRecyclerView;

  @NonNull
  public final TextView leadConfirmTimeActiveTextView;

  @NonNull
  public final Button leadConfirmTimeBackButton;

  @NonNull
  public final Button leadConfirmTimeEndJobButton;

  @NonNull
  public final ConstraintLayout leadConfirmTimeHeaderConstraintLayout;

  @NonNull
  public final RecyclerView leadConfirmTimeInactiveProsRecyclerView;

  @NonNull
  public final TextView leadConfirmTimeInactiveTextView;

  @NonNull
  public final ConstraintLayout leadConfirmTimeRootLayout;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentLeadConfirmTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView leadConfirmTimeActiveProsRecyclerView,
      @NonNull TextView leadConfirmTimeActiveTextView, @NonNull Button leadConfirmTimeBackButton,
      @NonNull Button leadConfirmTimeEndJobButton,
      @NonNull ConstraintLayout leadConfirmTimeHeaderConstraintLayout,
      @NonNull RecyclerView leadConfirmTimeInactiveProsRecyclerView,
      @NonNull TextView leadConfirmTimeInactiveTextView,
      @NonNull ConstraintLayout leadConfirmTimeRootLayout) {
    this.rootView = rootView;
    this.leadConfirmTimeActiveProsRecyclerView = leadConfirmTimeActiveProsRecyclerView;
    this.leadConfirmTimeActiveTextView = leadConfirmTimeActiveTextView;
    this.leadConfirmTimeBackButton = leadConfirmTimeBackButton;
    this.leadConfirmTimeEndJobButton = leadConfirmTimeEndJobButton;
    this.leadConfirmTimeHeaderConstraintLayout = leadConfirmTimeHeaderConstraintLayout;
    this.leadConfirmTimeInactiveProsRecyclerView = leadConfirmTimeInactiveProsRecyclerView;
    this.leadConfirmTimeInactiveTextView = leadConfirmTimeInactiveTextView;
    this.leadConfirmTimeRootLayout = leadConfirmTimeRootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeadConfirmTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container until something adds it to
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeadConfirmTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached. Passing parent still lets the inflater build fitting layout
    // params, and attaching is done separately below because an attaching inflate returns the
    // parent rather than this layout's root.
    View root = inflater.inflate(R.layout.fragment_lead_confirm_time, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeadConfirmTimeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A successful run returns from inside this labeled block, so the code after it runs only when
    // a break reports a missing view.
    missingId: {
      id = R.id.leadConfirmTimeActiveProsRecyclerView;
      // findChildViewById searches the root's descendants, not the root itself. The first null
      // ends binding, so only the earliest missing id in this order is reported.
      RecyclerView leadConfirmTimeActiveProsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (leadConfirmTimeActiveProsRecyclerView == null) {
        break missingId;
      }

      id = R.id.leadConfirmTimeActiveTextView;
      TextView leadConfirmTimeActiveTextView = ViewBindings.findChildViewById(rootView, id);
      if (leadConfirmTimeActiveTextView == null) {
        break missingId;
      }

      id = R.id.leadConfirmTimeBackButton;
      Button leadConfirmTimeBackButton = ViewBindings.findChildViewById(rootView, id);
      if (leadConfirmTimeBackButton == null) {
        break missingId;
      }

      id = R.id.leadConfirmTimeEndJobButton;
      Button leadConfirmTimeEndJobButton = ViewBindings.findChildViewById(rootView, id);
      if (leadConfirmTimeEndJobButton == null) {
        break missingId;
      }

      id = R.id.leadConfirmTimeHeaderConstraintLayout;
      ConstraintLayout leadConfirmTimeHeaderConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (leadConfirmTimeHeaderConstraintLayout == null) {
        break missingId;
      }

      id = R.id.leadConfirmTimeInactiveProsRecyclerView;
      RecyclerView leadConfirmTimeInactiveProsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (leadConfirmTimeInactiveProsRecyclerView == null) {
        break missingId;
      }

      id = R.id.leadConfirmTimeInactiveTextView;
      TextView leadConfirmTimeInactiveTextView = ViewBindings.findChildViewById(rootView, id);
      if (leadConfirmTimeInactiveTextView == null) {
        break missingId;
      }

      // This field is the root itself, taken by cast instead of a lookup. A root of another class
      // throws ClassCastException here.
      ConstraintLayout leadConfirmTimeRootLayout = (ConstraintLayout) rootView;

      return new FragmentLeadConfirmTimeBinding((ConstraintLayout) rootView,
          leadConfirmTimeActiveProsRecyclerView, leadConfirmTimeActiveTextView,
          leadConfirmTimeBackButton, leadConfirmTimeEndJobButton,
          leadConfirmTimeHeaderConstraintLayout, leadConfirmTimeInactiveProsRecyclerView,
          leadConfirmTimeInactiveTextView, leadConfirmTimeRootLayout);
    }
    // Example: if leadConfirmTimeEndJobButton is absent, id still holds that button's value and
    // the message ends with its resource name in package:id/leadConfirmTimeEndJobButton form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
