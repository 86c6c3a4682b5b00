/*
 * Binds the contract item layout: a LinearLayout root that is also exposed as contractViewGroup,
 * plus an ImageView and a TextView found by id. inflate builds R.layout.item_job_details_contract
 * and calls bind, which checks contractImageView and then signedTextView and throws a
 * NullPointerException naming the first one that is absent.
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

/**
 * {@link ViewBinding} for {@code item_job_details_contract.xml}.
 */
@SuppressWarnings("unchecked")
public final class ItemJobDetailsContractBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView contractImageView;

  /**
   * Refers to the root itself, so this field and getRoot() return the same view.
   */
  @NonNull
  public final LinearLayout contractViewGroup;

  @NonNull
  public final TextView signedTextView;

  private ItemJobDetailsContractBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView contractImageView, @NonNull LinearLayout contractViewGroup,
      @NonNull TextView signedTextView) {
    this.rootView = rootView;
    this.contractImageView = contractImageView;
    this.contractViewGroup = contractViewGroup;
    this.signedTextView = signedTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJobDetailsContractBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJobDetailsContractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; when attachment is requested it is done by
    // addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_job_details_contract, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJobDetailsContractBinding bind(@NonNull View rootView) {
    // When the block is left early, id holds the view that could not be found.
    int id;
    missingId: {
      id = R.id.contractImageView;
      ImageView contractImageView = ViewBindings.findChildViewById(rootView, id);
      if (contractImageView == null) {
        break missingId;
      }

      // Runs only after contractImageView was found, so a missing image is reported before a root
      // of the wrong type is noticed.
      LinearLayout contractViewGroup = (LinearLayout) rootView;

      id = R.id.signedTextView;
      TextView signedTextView = ViewBindings.findChildViewById(rootView, id);
      if (signedTextView == null) {
        break missingId;
      }

      return new ItemJobDetailsContractBinding((LinearLayout) rootView, contractImageView,
          contractViewGroup, signedTextView);
    }
    // If both children were missing, id would name contractImageView, because the block is left at
    // the first failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
