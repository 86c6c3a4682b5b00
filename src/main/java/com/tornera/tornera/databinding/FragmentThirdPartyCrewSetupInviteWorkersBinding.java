/*
 * Wraps the fragment_third_party_crew_setup_invite_workers layout, giving typed, final access to
 * its ConstraintLayout root and six child views, including the rvWorkers RecyclerView. inflate
 * parses the layout and routes its root through bind. bind checks every required ID before
 * building an instance, so a binding either holds all six views or is never created.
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
 * Binding for fragment third party crew setup invite workers.
 */
public final class FragmentThirdPartyCrewSetupInviteWorkersBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView backImageView;

  public final Button btContinue;

  public final ImageView imageView2;

  public final RecyclerView rvWorkers;

  public final TextView tvSubtitle;

  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind after all six lookups succeeded.
   */
  private FragmentThirdPartyCrewSetupInviteWorkersBinding(
      ConstraintLayout rootView,
      ImageView backImageView, Button btContinue,
      ImageView imageView2,
      RecyclerView rvWorkers, TextView tvSubtitle,
      TextView tvTitle) {
    this.rootView = rootView;
    this.backImageView = backImageView;
    this.btContinue = btContinue;
    this.imageView2 = imageView2;
    this.rvWorkers = rvWorkers;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentThirdPartyCrewSetupInviteWorkersBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentThirdPartyCrewSetupInviteWorkersBinding inflate(
      LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent only shapes the root's layout params here. Attaching is left to the next step, so
    // the view returned is always the layout root, which bind needs for its ConstraintLayout cast.
    View root = inflater.inflate(R.layout.fragment_third_party_crew_setup_invite_workers, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentThirdPartyCrewSetupInviteWorkersBinding bind(
      View rootView) {
    int id;
    // A lookup that returns null leaves this block with id still holding that view's ID.
    missingId: {
      id = R.id.backImageView;
      // findChildViewById searches the views below rootView, so the root's own ID never satisfies
      // one of these checks.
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

      id = R.id.rvWorkers;
      RecyclerView rvWorkers = ViewBindings.findChildViewById(rootView, id);
      if (rvWorkers == null) {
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

      // The cast assumes the layout root is a ConstraintLayout; any other root type fails with
      // ClassCastException rather than the missing-view error.
      return new FragmentThirdPartyCrewSetupInviteWorkersBinding((ConstraintLayout) rootView, backImageView, btContinue,
              imageView2, rvWorkers, tvSubtitle, tvTitle);
    }
    // Example: if only btContinue is absent, backImageView is found first, and then the break
    // leaves id as R.id.btContinue, whose resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
