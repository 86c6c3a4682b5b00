/*
 * Exposes the worker name and worker phone input fields, both Material TextInputEditText views,
 * from the item_input_worker_info layout with a LinearLayout root. inflate builds the layout and
 * routes through bind, which finds etWorkerName and then etWorkerPhone by id. A missing field
 * leaves the labelled block early and the id of that field becomes part of the
 * NullPointerException message, so no partly filled binding is created.
 */
package com.tornera.tornera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornera.tornera.R;
import com.google.android.material.textfield.TextInputEditText;

public final class ItemInputWorkerInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText etWorkerName;

  @NonNull
  public final TextInputEditText etWorkerPhone;

  private ItemInputWorkerInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText etWorkerName, @NonNull TextInputEditText etWorkerPhone) {
    this.rootView = rootView;
    this.etWorkerName = etWorkerName;
    this.etWorkerPhone = etWorkerPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInputWorkerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInputWorkerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_input_worker_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInputWorkerInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.etWorkerName;
      // The generic lookup lets this assignment type the result as TextInputEditText without an
      // explicit cast.
      TextInputEditText etWorkerName = ViewBindings.findChildViewById(rootView, id);
      if (etWorkerName == null) {
        break missingId;
      }

      id = R.id.etWorkerPhone;
      TextInputEditText etWorkerPhone = ViewBindings.findChildViewById(rootView, id);
      if (etWorkerPhone == null) {
        break missingId;
      }

      // Reached only after both searches succeed; the root is cast to LinearLayout, the type
      // getRoot returns.
      return new ItemInputWorkerInfoBinding((LinearLayout) rootView, etWorkerName, etWorkerPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
