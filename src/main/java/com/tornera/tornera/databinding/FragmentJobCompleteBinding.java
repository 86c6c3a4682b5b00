/*
 * Binds the fragment_job_complete layout. inflate builds the tree and hands it to bind, which
 * resolves five child views by ID along with the ConstraintLayout root. If any of the five is
 * absent, bind throws a NullPointerException naming the first one it cannot find.
 */
package com.tornera.tornera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornera.tornera.R;

public final class FragmentJobCompleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind fills this by casting the root rather than by lookup, so it is the same view that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout confirmTimeJobCompleteLayout;

  @NonNull
  public final TextView jobCompleteDoLaterTextView;

  @NonNull
  public final TextView jobCompleteEstimatedEarningsTextView;

  @NonNull
  public final ImageView jobCompleteHandsImageView;

  @NonNull
  public final TextView jobCompleteJobCompleteTextView;

  @NonNull
  public final Button jobCompleteRateTeamButton;

  private FragmentJobCompleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout confirmTimeJobCompleteLayout,
      @NonNull TextView jobCompleteDoLaterTextView,
      @NonNull TextView jobCompleteEstimatedEarningsTextView,
      @NonNull ImageView jobCompleteHandsImageView, @NonNull TextView jobCompleteJobCompleteTextView,
      @NonNull Button jobCompleteRateTeamButton) {
    this.rootView = rootView;
    this.confirmTimeJobCompleteLayout = confirmTimeJobCompleteLayout;
    this.jobCompleteDoLaterTextView = jobCompleteDoLaterTextView;
    this.jobCompleteEstimatedEarningsTextView = jobCompleteEstimatedEarningsTextView;
    this.jobCompleteHandsImageView = jobCompleteHandsImageView;
    this.jobCompleteJobCompleteTextView = jobCompleteJobCompleteTextView;
    this.jobCompleteRateTeamButton = jobCompleteRateTeamButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJobCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated unattached and then added to parent by hand, so parent must be
   * non-null when attachToParent is true.
   */
  @NonNull
  public static FragmentJobCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_job_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJobCompleteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This cast comes before id is ever assigned. That is allowed only because no break occurs
      // before the first assignment to id. Any lookup moved above this line must assign id first,
      // so that id is definitely assigned at the throw.
      ConstraintLayout confirmTimeJobCompleteLayout = (ConstraintLayout) rootView;

      // If the layout lacked jobCompleteHandsImageView, the first two lookups would succeed, then
      // id would be set to that view's ID and the check would break. The message would then name
      // jobCompleteHandsImageView.
      id = R.id.jobCompleteDoLaterTextView;
      TextView jobCompleteDoLaterTextView = ViewBindings.findChildViewById(rootView, id);
      if (jobCompleteDoLaterTextView == null) {
        break missingId;
      }

      id = R.id.jobCompleteEstimatedEarningsTextView;
      TextView jobCompleteEstimatedEarningsTextView = ViewBindings.findChildViewById(rootView, id);
      if (jobCompleteEstimatedEarningsTextView == null) {
        break missingId;
      }

      id = R.id.jobCompleteHandsImageView;
      ImageView jobCompleteHandsImageView = ViewBindings.findChildViewById(rootView, id);
      if (jobCompleteHandsImageView == null) {
        break missingId;
      }

      id = R.id.jobCompleteJobCompleteTextView;
      TextView jobCompleteJobCompleteTextView = ViewBindings.findChildViewById(rootView, id);
      if (jobCompleteJobCompleteTextView == null) {
        break missingId;
      }

      id = R.id.jobCompleteRateTeamButton;
      Button jobCompleteRateTeamButton = ViewBindings.findChildViewById(rootView, id);
      if (jobCompleteRateTeamButton == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout a second time, so the root field and
      // confirmTimeJobCompleteLayout hold the same view.
      return new FragmentJobCompleteBinding((ConstraintLayout) rootView,
          confirmTimeJobCompleteLayout, jobCompleteDoLaterTextView,
          jobCompleteEstimatedEarningsTextView, jobCompleteHandsImageView,
          jobCompleteJobCompleteTextView, jobCompleteRateTeamButton);
    }
    // Reached only through a break, when id holds the last ID looked up, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
