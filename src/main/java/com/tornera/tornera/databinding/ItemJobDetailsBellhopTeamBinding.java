/*
 * Gives typed access to two RecyclerViews, their TextViews, a Button and a further TextView in the
 * bellhop team details layout. inflate builds R.layout.item_job_details_bellhop_team and passes
 * the root to bind. bind alone creates instances, and only after finding all six children. A
 * missing child makes bind throw a NullPointerException naming its resource, so every field of a
 * returned binding is non-null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornera.tornera.R;

/**
 * {@link ViewBinding} for {@code item_job_details_bellhop_team.xml}.
 */
@SuppressWarnings("unchecked")
public final class ItemJobDetailsBellhopTeamBinding implements ViewBinding {
  /**
   * The root given to bind, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both RecyclerViews are only located here; the binding sets no adapter or layout manager, so
   * the caller must.
   */
  @NonNull
  public final RecyclerView bellhopTeamSectionOneRecyclerView;

  @NonNull
  public final TextView bellhopTeamSectionOneTextView;

  @NonNull
  public final RecyclerView bellhopTeamSectionTwoRecyclerView;

  @NonNull
  public final TextView bellhopTeamSectionTwoTextView;

  @NonNull
  public final Button bellhopTeamTextTeamButton;

  @NonNull
  public final TextView bellhopTeamTextView;

  private ItemJobDetailsBellhopTeamBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView bellhopTeamSectionOneRecyclerView,
      @NonNull TextView bellhopTeamSectionOneTextView,
      @NonNull RecyclerView bellhopTeamSectionTwoRecyclerView,
      @NonNull TextView bellhopTeamSectionTwoTextView, @NonNull Button bellhopTeamTextTeamButton,
      @NonNull TextView bellhopTeamTextView) {
    this.rootView = rootView;
    this.bellhopTeamSectionOneRecyclerView = bellhopTeamSectionOneRecyclerView;
    this.bellhopTeamSectionOneTextView = bellhopTeamSectionOneTextView;
    this.bellhopTeamSectionTwoRecyclerView = bellhopTeamSectionTwoRecyclerView;
    this.bellhopTeamSectionTwoTextView = bellhopTeamSectionTwoTextView;
    this.bellhopTeamTextTeamButton = bellhopTeamTextTeamButton;
    this.bellhopTeamTextView = bellhopTeamTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJobDetailsBellhopTeamBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment, so layout_ attributes on the root
    // have no container to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJobDetailsBellhopTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachment, when asked for, happens through
    // addView below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_job_details_bellhop_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the six children in field order; a child of another class under an expected id raises
   * ClassCastException at its assignment instead of the missing-view error.
   */
  @NonNull
  public static ItemJobDetailsBellhopTeamBinding bind(@NonNull View rootView) {
    // When the block is left early, id holds the view that could not be found.
    int id;
    missingId: {
      id = R.id.bellhopTeamSectionOneRecyclerView;
      RecyclerView bellhopTeamSectionOneRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (bellhopTeamSectionOneRecyclerView == null) {
        break missingId;
      }

      id = R.id.bellhopTeamSectionOneTextView;
      TextView bellhopTeamSectionOneTextView = ViewBindings.findChildViewById(rootView, id);
      if (bellhopTeamSectionOneTextView == null) {
        break missingId;
      }

      id = R.id.bellhopTeamSectionTwoRecyclerView;
      RecyclerView bellhopTeamSectionTwoRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (bellhopTeamSectionTwoRecyclerView == null) {
        break missingId;
      }

      id = R.id.bellhopTeamSectionTwoTextView;
      TextView bellhopTeamSectionTwoTextView = ViewBindings.findChildViewById(rootView, id);
      if (bellhopTeamSectionTwoTextView == null) {
        break missingId;
      }

      id = R.id.bellhopTeamTextTeamButton;
      Button bellhopTeamTextTeamButton = ViewBindings.findChildViewById(rootView, id);
      if (bellhopTeamTextTeamButton == null) {
        break missingId;
      }

      id = R.id.bellhopTeamTextView;
      TextView bellhopTeamTextView = ViewBindings.findChildViewById(rootView, id);
      if (bellhopTeamTextView == null) {
        break missingId;
      }

      // The cast here requires the layout root to be a LinearLayout, and is reached only after all
      // six lookups succeed.
      return new ItemJobDetailsBellhopTeamBinding((LinearLayout) rootView,
          bellhopTeamSectionOneRecyclerView, bellhopTeamSectionOneTextView,
          bellhopTeamSectionTwoRecyclerView, bellhopTeamSectionTwoTextView,
          bellhopTeamTextTeamButton, bellhopTeamTextView);
    }
    // id still holds the lookup that failed, for example bellhopTeamSectionTwoRecyclerView when
    // the first two were found, and its resource name becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
