/*
 * Gives typed access to the fragment_third_party_crew_setup_number_picker layout: a
 * ConstraintLayout root plus ten child views, among them ivAdd, ivSubtract and the tvCountValue
 * text. The inflate overloads parse the layout and hand its root to bind. bind looks up each child
 * by ID in a fixed order and either returns a fully populated instance or throws on the first
 * missing one. No view state is changed here; the object only stores the references.
 */
package com.tornera.tornera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornera.tornera.R;

/**
 * Binding for fragment third party crew setup number picker.
 */
public final class FragmentThirdPartyCrewSetupNumberPickerBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView backImageView;

  public final Button btContinue;

  public final ImageView imageView2;

  public final ImageView ivAdd;

  public final ImageView ivIcon;

  public final ImageView ivSubtract;

  public final TextView tvCountTitle;

  public final TextView tvCountValue;

  public final TextView tvSubtitle;

  public final TextView tvTitle;

  /**
   * Private, so only bind, after checking all ten lookups, can create an instance, and no field is
   * ever null.
   */
  private FragmentThirdPartyCrewSetupNumberPickerBinding(
      ConstraintLayout rootView,
      ImageView backImageView, Button btContinue,
      ImageView imageView2, ImageView ivAdd,
      ImageView ivIcon, ImageView ivSubtract,
      TextView tvCountTitle, TextView tvCountValue,
      TextView tvSubtitle, TextView tvTitle) {
    this.rootView = rootView;
    this.backImageView = backImageView;
    this.btContinue = btContinue;
    this.imageView2 = imageView2;
    this.ivAdd = ivAdd;
    this.ivIcon = ivIcon;
    this.ivSubtract = ivSubtract;
    this.tvCountTitle = tvCountTitle;
    this.tvCountValue = tvCountValue;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentThirdPartyCrewSetupNumberPickerBinding inflate(
      LayoutInflater inflater) {
    // Passes a null parent and false; without a container, the root's layout attributes cannot be
    // turned into layout params until something adds it.
    return inflate(inflater, null, false);
  }

  public static FragmentThirdPartyCrewSetupNumberPickerBinding inflate(
      LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attaching is always false here, even when the caller asks for it. With true, the inflater
    // would return the parent instead of the layout root, and bind would then look in the wrong
    // view.
    View root = inflater.inflate(R.layout.fragment_third_party_crew_setup_number_picker, parent, false);
    if (attachToParent) {
      // This is where attaching happens instead, and it needs a non-null parent when
      // attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentThirdPartyCrewSetupNumberPickerBinding bind(
      View rootView) {
    int id;
    // A failed lookup breaks out with id set to the missing view. The throw after the block is
    // reachable only this way.
    missingId: {
      id = R.id.backImageView;
      // The checks run from backImageView to tvTitle. If ivIcon and tvCountValue are both missing,
      // the error reports ivIcon, because it is checked first.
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

      id = R.id.ivAdd;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivSubtract;
      ImageView ivSubtract = ViewBindings.findChildViewById(rootView, id);
      if (ivSubtract == null) {
        break missingId;
      }

      id = R.id.tvCountTitle;
      TextView tvCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCountTitle == null) {
        break missingId;
      }

      id = R.id.tvCountValue;
      // The same null check as for every view; the layout must contain tvCountValue or binding
      // fails.
      TextView tvCountValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCountValue == null) {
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

      // The cast requires the layout root to be a ConstraintLayout; otherwise this throws
      // ClassCastException even though all children were found.
      return new FragmentThirdPartyCrewSetupNumberPickerBinding((ConstraintLayout) rootView, backImageView, btContinue,
              imageView2, ivAdd, ivIcon, ivSubtract, tvCountTitle, tvCountValue, tvSubtitle, tvTitle);
    }
    // Resolves the ID to its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the name of the first view not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
