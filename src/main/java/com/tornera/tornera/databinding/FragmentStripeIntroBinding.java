/*
 * Ties eight views of its layout to typed fields under a NestedScrollView root. These include a
 * close image, a confirm button, two description groups, a progress bar and a project
 * StepSuccessView. inflate creates the layout detached, optionally adds it to the parent, and
 * passes the root to bind. bind finds each id in a fixed order and returns a binding only when all
 * eight exist. Otherwise it throws a NullPointerException naming the first id not found.
 */
package com.tornera.tornera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornera.tornera.R;
import com.tornera.tornera.scenes.onboarding.profile.StepSuccessView;

/**
 * Holds view references only; it keeps no state beyond the objects passed to its constructor.
 */
public final class FragmentStripeIntroBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView closeImageView;

  @NonNull
  public final Button confirmBtn;

  @NonNull
  public final LinearLayout descViewGroup;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout popupDescViewGroup;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Typed as the project's own StepSuccessView, so the lookup in bind returns that class directly
   * with no cast at the call site.
   */
  @NonNull
  public final StepSuccessView stepSuccessView;

  @NonNull
  public final TextView stripeDescTextView;

  private FragmentStripeIntroBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView closeImageView, @NonNull Button confirmBtn,
      @NonNull LinearLayout descViewGroup, @NonNull ImageView imageView,
      @NonNull LinearLayout popupDescViewGroup, @NonNull ProgressBar progressBar,
      @NonNull StepSuccessView stepSuccessView, @NonNull TextView stripeDescTextView) {
    this.rootView = rootView;
    this.closeImageView = closeImageView;
    this.confirmBtn = confirmBtn;
    this.descViewGroup = descViewGroup;
    this.imageView = imageView;
    this.popupDescViewGroup = popupDescViewGroup;
    this.progressBar = progressBar;
    this.stepSuccessView = stepSuccessView;
    this.stripeDescTextView = stripeDescTextView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStripeIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStripeIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is left to the explicit addView below
    // so that bind receives the layout root.
    View root = inflater.inflate(R.layout.fragment_stripe_intro, parent, false);
    // addView needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStripeIntroBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block with id set to the id being searched for, which
    // leads to the exception below.
    missingId: {
      id = R.id.closeImageView;
      ImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.confirmBtn;
      Button confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.descViewGroup;
      LinearLayout descViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (descViewGroup == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.popupDescViewGroup;
      LinearLayout popupDescViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (popupDescViewGroup == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The view found under this id must actually be a StepSuccessView; the typed result depends
      // on that.
      id = R.id.stepSuccessView;
      StepSuccessView stepSuccessView = ViewBindings.findChildViewById(rootView, id);
      if (stepSuccessView == null) {
        break missingId;
      }

      id = R.id.stripeDescTextView;
      TextView stripeDescTextView = ViewBindings.findChildViewById(rootView, id);
      if (stripeDescTextView == null) {
        break missingId;
      }

      // The cast needs the layout root to be a NestedScrollView; any other root throws
      // ClassCastException.
      return new FragmentStripeIntroBinding((NestedScrollView) rootView, closeImageView, confirmBtn,
          descViewGroup, imageView, popupDescViewGroup, progressBar, stepSuccessView,
          stripeDescTextView);
    }
    // Because lookups stop at the first null, the message names only one id. If both confirmBtn
    // and progressBar are missing, for example, it names confirmBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
