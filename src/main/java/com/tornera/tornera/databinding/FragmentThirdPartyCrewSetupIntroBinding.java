/*
 * Holds typed references to the views of the fragment_third_party_crew_setup_intro layout, so
 * callers reach them without their own lookups. Either inflate overload parses the layout and
 * passes the root to bind. bind can also be called directly on a view that was inflated elsewhere.
 * It finds each required child by ID and builds an instance only when all nine are present. The
 * resulting object keeps the root and those children as final fields, and getRoot returns the
 * root.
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
 * Binding for fragment third party crew setup intro.
 */
public final class FragmentThirdPartyCrewSetupIntroBinding implements ViewBinding {
  /**
   * bind casts the passed view to ConstraintLayout before calling the constructor, so a root of
   * another type fails with ClassCastException and this field is never set.
   */
  private final ConstraintLayout rootView;

  public final Button btContinue;

  public final ImageView imageView2;

  public final ImageView imageView7;

  public final ImageView imageView8;

  public final TextView tvSubtitle;

  public final TextView tvSubtitle2;

  public final TextView tvSubtitle3;

  public final TextView tvTitle;

  public final View view2;

  /**
   * Private, so bind is the only way to get an instance, and every field below is non-null once
   * construction succeeds.
   */
  private FragmentThirdPartyCrewSetupIntroBinding(
      ConstraintLayout rootView, Button btContinue,
      ImageView imageView2, ImageView imageView7,
      ImageView imageView8, TextView tvSubtitle,
      TextView tvSubtitle2, TextView tvSubtitle3,
      TextView tvTitle, View view2) {
    this.rootView = rootView;
    this.btContinue = btContinue;
    this.imageView2 = imageView2;
    this.imageView7 = imageView7;
    this.imageView8 = imageView8;
    this.tvSubtitle = tvSubtitle;
    this.tvSubtitle2 = tvSubtitle2;
    this.tvSubtitle3 = tvSubtitle3;
    this.tvTitle = tvTitle;
    this.view2 = view2;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentThirdPartyCrewSetupIntroBinding inflate(
      LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's own layout attributes have no
    // container to build layout params from.
    return inflate(inflater, null, false);
  }

  public static FragmentThirdPartyCrewSetupIntroBinding inflate(
      LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only to shape the root's layout params, and attaching is always false
    // here. Attaching is done by hand below, so bind always receives the layout's own root rather
    // than the parent that inflate would otherwise return.
    View root = inflater.inflate(R.layout.fragment_third_party_crew_setup_intro, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; the one-argument overload
      // passes false and never reaches this call.
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentThirdPartyCrewSetupIntroBinding bind(View rootView) {
    // Holds the ID currently being looked up, so after a break it still names the view that was
    // not found.
    int id;
    // Labeled block: any failed lookup breaks out to the throw below, and reaching the return
    // means every view was found.
    missingId: {
      id = R.id.btContinue;
      // Lookups run in this order. If both imageView7 and tvTitle are absent, the message names
      // imageView7, because its check breaks first.
      Button btContinue = ViewBindings.findChildViewById(rootView, id);
      if (btContinue == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvSubtitle2;
      TextView tvSubtitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle2 == null) {
        break missingId;
      }

      id = R.id.tvSubtitle3;
      TextView tvSubtitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle3 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      return new FragmentThirdPartyCrewSetupIntroBinding((ConstraintLayout) rootView, btContinue, imageView2,
              imageView7, imageView8, tvSubtitle, tvSubtitle2, tvSubtitle3, tvTitle, view2);
    }
    // Converts the numeric ID into its resource name (package:type/entry) so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller never receives a partly filled binding: a layout lacking a required view ends
    // here with a NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
