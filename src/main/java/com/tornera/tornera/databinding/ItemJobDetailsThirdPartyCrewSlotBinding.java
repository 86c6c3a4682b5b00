/*
 * Binds the two children of the item_job_details_third_party_crew_slot layout, an icon and a
 * title, to typed fields on a LinearLayout root. inflate builds the tree and passes it to bind.
 * bind throws a NullPointerException naming the first id it cannot find, so every returned binding
 * has both fields set.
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

public final class ItemJobDetailsThirdPartyCrewSlotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvJobTitle;

  private ItemJobDetailsThirdPartyCrewSlotBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivIcon, @NonNull TextView tvJobTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvJobTitle = tvJobTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJobDetailsThirdPartyCrewSlotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJobDetailsThirdPartyCrewSlotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root here; the parent, when given, only shapes its layout
    // parameters, and addView below needs it non-null.
    View root = inflater.inflate(R.layout.item_job_details_third_party_crew_slot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJobDetailsThirdPartyCrewSlotBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id of the view that was not found.
    int id;
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvJobTitle;
      TextView tvJobTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvJobTitle == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; any other root type throws
      // ClassCastException here even though both children were found.
      return new ItemJobDetailsThirdPartyCrewSlotBinding((LinearLayout) rootView, ivIcon,
          tvJobTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
