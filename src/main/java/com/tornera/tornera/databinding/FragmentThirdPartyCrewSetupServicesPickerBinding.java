/*
 * Wraps the fragment_third_party_crew_setup_services_picker layout: a ConstraintLayout root, the
 * rvServices RecyclerView, a continue button, two images and two text views. inflate builds the
 * view tree and passes the root to bind. bind fetches each child by ID and constructs the binding
 * only if none is missing, so a caller either holds all six views or gets an exception.
 */
package com.tornera.tornera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornera.tornera.R;

/**
 * Binding for fragment third party crew setup services picker.
 */
public final class FragmentThirdPartyCrewSetupServicesPickerBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView backImageView;

  public final Button btContinue;

  public final ImageView imageView2;

  public final RecyclerView rvServices;

  public final TextView tvSubtitle;

  public final TextView tvTitle;

  /**
   * Private, so every instance comes from bind with six non-null children.
   */
  private FragmentThirdPartyCrewSetupServicesPickerBinding(
      ConstraintLayout rootView,
      ImageView backImageView, Button btContinue,
      ImageView imageView2,
      RecyclerView rvServices,
      TextView tvSubtitle, TextView tvTitle) {
    this.rootView = rootView;
    this.backImageView = backImageView;
    this.btContinue = btContinue;
    this.imageView2 = imageView2;
    this.rvServices = rvServices;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentThirdPartyCrewSetupServicesPickerBinding inflate(
      LayoutInflater inflater) {
    // With no parent, the root's layout attributes get no container to form layout params.
    return inflate(inflater, null, false);
  }

  public static FragmentThirdPartyCrewSetupServicesPickerBinding inflate(
      LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent but never attaching lets it supply layout params while the method still
    // returns the layout's own root, which bind expects.
    View root = inflater.inflate(R.layout.fragment_third_party_crew_setup_services_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentThirdPartyCrewSetupServicesPickerBinding bind(
      View rootView) {
    int id;
    // On the first null lookup the block exits early, leaving id set to the ID that failed.
    missingId: {
      id = R.id.backImageView;
      ImageView backImageView = ViewBindings.findChildViewById(rootView, id);
      if (backImageView == null) {
        break missingId;
      }

      id = R.id.btContinue;
      Button btContinue = ViewBindings.findChildViewById(rootView, id);
      if (btContinue == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.rvServices;
      // If the layout lacks rvServices, this check fails after the three earlier views were found,
      // and the message names rvServices.
      RecyclerView rvServices = ViewBindings.findChildViewById(rootView, id);
      if (rvServices == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The cast fails with ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragmentThirdPartyCrewSetupServicesPickerBinding((ConstraintLayout) rootView, backImageView,
              btContinue, imageView2, rvServices, tvSubtitle, tvTitle);
    }
    // getResourceName turns the int ID into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
