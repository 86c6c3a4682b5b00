/*
 * Inflates or wraps item_walkthrough_pods_info_container and exposes its ConstraintLayout root and
 * five typed fields. The inflate overloads build the tree and pass it to bind. bind finds four
 * children by ID and then casts the root, throwing if any child is missing.
 * walkthroughPODSInfoContainerMain and rootView hold the same root object.
 */
package com.tornera.tornera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornera.tornera.R;

public final class ItemWalkthroughPodsInfoContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final LinearLayout progressViewLinearLayoutStepOne;

  @NonNull
  public final LinearLayout progressViewLinearLayoutStepTwo;

  @NonNull
  public final LinearLayout walkthroughPODSInfoContainer;

  /**
   * This is the same object as rootView, filled by casting the root once the child lookups have
   * passed.
   */
  @NonNull
  public final ConstraintLayout walkthroughPODSInfoContainerMain;

  /**
   * The constructor is private and only assigns references, so all instances pass through bind.
   */
  private ItemWalkthroughPodsInfoContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button primaryButton, @NonNull LinearLayout progressViewLinearLayoutStepOne,
      @NonNull LinearLayout progressViewLinearLayoutStepTwo,
      @NonNull LinearLayout walkthroughPODSInfoContainer,
      @NonNull ConstraintLayout walkthroughPODSInfoContainerMain) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.progressViewLinearLayoutStepOne = progressViewLinearLayoutStepOne;
    this.progressViewLinearLayoutStepTwo = progressViewLinearLayoutStepTwo;
    this.walkthroughPODSInfoContainer = walkthroughPODSInfoContainer;
    this.walkthroughPODSInfoContainerMain = walkthroughPODSInfoContainerMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWalkthroughPodsInfoContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // The view is created with no parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWalkthroughPodsInfoContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params while attachToRoot stays false. The optional addView
    // below needs a non-null parent.
    View root = inflater.inflate(R.layout.item_walkthrough_pods_info_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWalkthroughPodsInfoContainerBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its ID.
    int id;
    missingId: {
      // The four lookups run before the root cast, so a missing child throws NullPointerException
      // ahead of any ClassCastException from a wrong root type.
      id = R.id.primaryButton;
      Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      // The two step layouts are looked up separately. A tree with one of them but not the other
      // stops at the missing one's ID.
      id = R.id.progressViewLinearLayoutStepOne;
      LinearLayout progressViewLinearLayoutStepOne = ViewBindings.findChildViewById(rootView, id);
      if (progressViewLinearLayoutStepOne == null) {
        break missingId;
      }

      id = R.id.progressViewLinearLayoutStepTwo;
      LinearLayout progressViewLinearLayoutStepTwo = ViewBindings.findChildViewById(rootView, id);
      if (progressViewLinearLayoutStepTwo == null) {
        break missingId;
      }

      id = R.id.walkthroughPODSInfoContainer;
      LinearLayout walkthroughPODSInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (walkthroughPODSInfoContainer == null) {
        break missingId;
      }

      // This throws ClassCastException if the root is not a ConstraintLayout, and it is reached
      // only after all four lookups succeed.
      ConstraintLayout walkthroughPODSInfoContainerMain = (ConstraintLayout) rootView;

      // The root is cast again for rootView, and the earlier cast is passed as
      // walkthroughPODSInfoContainerMain.
      return new ItemWalkthroughPodsInfoContainerBinding((ConstraintLayout) rootView, primaryButton,
          progressViewLinearLayoutStepOne, progressViewLinearLayoutStepTwo,
          walkthroughPODSInfoContainer, walkthroughPODSInfoContainerMain);
    }
    // Only a break reaches this point, so id is the failing ID, and it is reported by resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
