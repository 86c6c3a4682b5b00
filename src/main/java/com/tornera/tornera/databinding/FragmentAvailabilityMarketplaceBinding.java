/*
 * Binds the availability marketplace layout. inflate builds the view tree, and bind looks up ten
 * required child views by ID and wraps them together with the FrameLayout root. The constructor is
 * private, so a binding only comes from these factories, after every view has been found. A
 * missing view stops the lookup and throws NullPointerException naming that view's resource.
 */
package com.tornera.tornera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import nl.dionsegijn.konfetti.xml.KonfettiView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornera.tornera.R;

/**
 * Binding for fragment availability marketplace.
 */
public final class FragmentAvailabilityMarketplaceBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ImageView backButton;

  public final LinearLayout autoClaimSwitchContainer;

  /**
   * SwitchCompat rather than the framework Switch: the view in the layout must be this class or a
   * subclass, or the assignment in bind fails with ClassCastException.
   */
  public final SwitchCompat autoClaimSwitch;

  public final ImageView autoClaimTooltip;

  public final TextView totalHoursTextView;

  public final RecyclerView dayRowRecyclerView;

  public final Button clearAllButton;

  public final Button submitButton;

  public final FrameLayout successViewGroup;

  /**
   * This type comes from konfetti's xml package; the layout's view must be that class or a
   * subclass.
   */
  public final KonfettiView availabilitySuccessKonfettiView;

  /**
   * Private: instances only come from bind, once every view has been found.
   */
  private FragmentAvailabilityMarketplaceBinding(FrameLayout rootView,
      ImageView backButton,
      LinearLayout autoClaimSwitchContainer,
      SwitchCompat autoClaimSwitch,
      ImageView autoClaimTooltip,
      TextView totalHoursTextView,
      RecyclerView dayRowRecyclerView,
      Button clearAllButton,
      Button submitButton,
      FrameLayout successViewGroup,
      KonfettiView availabilitySuccessKonfettiView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.autoClaimSwitchContainer = autoClaimSwitchContainer;
    this.autoClaimSwitch = autoClaimSwitch;
    this.autoClaimTooltip = autoClaimTooltip;
    this.totalHoursTextView = totalHoursTextView;
    this.dayRowRecyclerView = dayRowRecyclerView;
    this.clearAllButton = clearAllButton;
    this.submitButton = submitButton;
    this.successViewGroup = successViewGroup;
    this.availabilitySuccessKonfettiView = availabilitySuccessKonfettiView;
  }

  /**
   * Narrows ViewBinding's View return type to FrameLayout.
   */
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, layout params declared on the XML root are not applied.
   */
  public static FragmentAvailabilityMarketplaceBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentAvailabilityMarketplaceBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Always inflated unattached, with parent used only for layout params. It is added by hand
    // when asked, so a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.fragment_availability_marketplace, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentAvailabilityMarketplaceBinding bind(View rootView) {
    // Holds the ID currently being looked up, so after a break it names the missing view.
    int id;
    // The first missing view ends the search with its ID in id.
    missingId: {
      // The order of the checks decides which ID is reported when several views are missing;
      // backButton is checked first.
      id = R.id.backButton;
      // The lookup searches below the root, not just its direct children.
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.autoClaimSwitchContainer;
      LinearLayout autoClaimSwitchContainer = ViewBindings.findChildViewById(rootView, id);
      if (autoClaimSwitchContainer == null) {
        break missingId;
      }

      id = R.id.autoClaimSwitch;
      SwitchCompat autoClaimSwitch = ViewBindings.findChildViewById(rootView, id);
      if (autoClaimSwitch == null) {
        break missingId;
      }

      id = R.id.autoClaimTooltip;
      ImageView autoClaimTooltip = ViewBindings.findChildViewById(rootView, id);
      if (autoClaimTooltip == null) {
        break missingId;
      }

      id = R.id.totalHoursTextView;
      TextView totalHoursTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalHoursTextView == null) {
        break missingId;
      }

      id = R.id.dayRowRecyclerView;
      RecyclerView dayRowRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (dayRowRecyclerView == null) {
        break missingId;
      }

      id = R.id.clearAllButton;
      Button clearAllButton = ViewBindings.findChildViewById(rootView, id);
      if (clearAllButton == null) {
        break missingId;
      }

      id = R.id.submitButton;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.successViewGroup;
      FrameLayout successViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (successViewGroup == null) {
        break missingId;
      }

      id = R.id.availabilitySuccessKonfettiView;
      KonfettiView availabilitySuccessKonfettiView = ViewBindings.findChildViewById(rootView, id);
      if (availabilitySuccessKonfettiView == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a FrameLayout; any other root gives
      // ClassCastException rather than the missing-view error.
      return new FragmentAvailabilityMarketplaceBinding((FrameLayout) rootView, backButton, autoClaimSwitchContainer, autoClaimSwitch, autoClaimTooltip, totalHoursTextView, dayRowRecyclerView, clearAllButton, submitButton, successViewGroup, availabilitySuccessKonfettiView);
    }
    // getResourceName gives the full package:type/entry form. For example, a missing submitButton
    // gives com.tornera.tornera:id/submitButton.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers that handle a missing view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
