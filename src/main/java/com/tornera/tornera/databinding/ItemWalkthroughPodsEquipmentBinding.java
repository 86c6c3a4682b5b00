/*
 * Inflates or wraps item_walkthrough_pods_equipment and exposes its NestedScrollView root plus
 * five required children. inflate creates the tree and passes it to bind, which resolves all five
 * children by ID before casting the root. Any missing child stops construction with a
 * NullPointerException naming that ID. Unlike the root-cast pattern, bottomSheetContinueButton
 * here is a separate child view found by lookup.
 */
package com.tornera.tornera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornera.tornera.R;

public final class ItemWalkthroughPodsEquipmentBinding implements ViewBinding {
  /**
   * This is the root, returned by getRoot and cast only in the final return of bind.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * This is a child found by ID, distinct from the root object.
   */
  @NonNull
  public final ConstraintLayout bottomSheetContinueButton;

  @NonNull
  public final LinearLayout contentLinearLayout;

  @NonNull
  public final TextView missingEquipmentCountTextView;

  @NonNull
  public final RecyclerView podsEquipmentRecyclerView;

  @NonNull
  public final Button primaryButton;

  /**
   * The constructor is private and only stores references, so bind is the sole way to obtain an
   * instance.
   */
  private ItemWalkthroughPodsEquipmentBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout bottomSheetContinueButton,
      @NonNull LinearLayout contentLinearLayout,
      @NonNull TextView missingEquipmentCountTextView,
      @NonNull RecyclerView podsEquipmentRecyclerView, @NonNull Button primaryButton) {
    this.rootView = rootView;
    this.bottomSheetContinueButton = bottomSheetContinueButton;
    this.contentLinearLayout = contentLinearLayout;
    this.missingEquipmentCountTextView = missingEquipmentCountTextView;
    this.podsEquipmentRecyclerView = podsEquipmentRecyclerView;
    this.primaryButton = primaryButton;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWalkthroughPodsEquipmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWalkthroughPodsEquipmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, with attaching done separately. A true
    // attachToParent with a null parent cannot be added.
    View root = inflater.inflate(R.layout.item_walkthrough_pods_equipment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWalkthroughPodsEquipmentBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its ID.
    int id;
    missingId: {
      // Lookups run in a fixed order and the first miss ends the block. For example, if only
      // missingEquipmentCountTextView is absent, the two earlier lookups pass and id is left at
      // its ID.
      id = R.id.bottomSheetContinueButton;
      ConstraintLayout bottomSheetContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetContinueButton == null) {
        break missingId;
      }

      id = R.id.contentLinearLayout;
      LinearLayout contentLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLinearLayout == null) {
        break missingId;
      }

      id = R.id.missingEquipmentCountTextView;
      TextView missingEquipmentCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (missingEquipmentCountTextView == null) {
        break missingId;
      }

      id = R.id.podsEquipmentRecyclerView;
      // A RecyclerView is taken as is, and no adapter or layout manager is set.
      RecyclerView podsEquipmentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (podsEquipmentRecyclerView == null) {
        break missingId;
      }

      id = R.id.primaryButton;
      Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      // The root cast happens only here, after all five lookups succeed. So a root that is not a
      // NestedScrollView throws ClassCastException only when every child was found.
      return new ItemWalkthroughPodsEquipmentBinding((NestedScrollView) rootView,
          bottomSheetContinueButton, contentLinearLayout, missingEquipmentCountTextView,
          podsEquipmentRecyclerView, primaryButton);
    }
    // A break lands here with id naming the missing view, and its resource name goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
