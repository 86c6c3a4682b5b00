/*
 * Binds the single sectionHeader text view inside the LinearLayout root of
 * item_faq_section_header. The inflate overloads build the views and call bind; bind searches once
 * for the header and either returns the binding or, if the search comes back null, throws a
 * NullPointerException naming the missing id. With one lookup the labelled block has one exit, so
 * id is R.id.sectionHeader on the failure path.
 */
package com.tornera.tornera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornera.tornera.R;

public final class ItemFaqSectionHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView sectionHeader;

  private ItemFaqSectionHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView sectionHeader) {
    this.rootView = rootView;
    this.sectionHeader = sectionHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFaqSectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFaqSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_faq_section_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFaqSectionHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.sectionHeader;
      TextView sectionHeader = ViewBindings.findChildViewById(rootView, id);
      if (sectionHeader == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, after the child is found, so a wrong root type
      // surfaces only once the header lookup has passed.
      return new ItemFaqSectionHeaderBinding((LinearLayout) rootView, sectionHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
