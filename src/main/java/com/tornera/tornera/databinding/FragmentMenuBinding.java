/*
 * Connects the menu screen's layout to typed view fields. inflate builds the tree from
 * R.layout.fragment_menu and passes its root to bind. bind looks up eighteen required children by
 * id, casts the root to CoordinatorLayout, and hands every view to the private constructor.
 * Callers then reach views through the final fields, and getRoot gives the tree to attach or
 * return as a fragment's content. bind can also be called by itself on a tree inflated elsewhere,
 * as long as its root is a CoordinatorLayout holding every looked-up id.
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
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornera.tornera.R;

public final class FragmentMenuBinding implements ViewBinding {
  /**
   * Holds the same object as rootViewGroup, because bind casts the one root it receives for both
   * arguments; getRoot returns this field.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView buildTextView;

  @NonNull
  public final TextView driverAssignmentTextView;

  @NonNull
  public final View driverTopDividerView;

  @NonNull
  public final TextView faqTextView;

  @NonNull
  public final LinearLayout homeHeadingLinearLayout;

  @NonNull
  public final TextView homeTitleTextView;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final CardView inboxCardView;

  @NonNull
  public final TextView inboxItemsCountTextView;

  @NonNull
  public final TextView preferencesTextView;

  @NonNull
  public final TextView profileTextView;

  /**
   * Not found by id: bind fills it by casting the root view itself, so it refers to the same view
   * as getRoot().
   */
  @NonNull
  public final CoordinatorLayout rootViewGroup;

  @NonNull
  public final TextView signoutTextView;

  @NonNull
  public final CardView supportCardView;

  @NonNull
  public final TextView thirdPartyWorkerListTextView;

  @NonNull
  public final View thirdPartyWorkerListTopDividerView;

  @NonNull
  public final TextView tutorialTextview;

  @NonNull
  public final TextView versionTextView;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor only stores the references and checks nothing.
   */
  private FragmentMenuBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView buildTextView,
      @NonNull TextView driverAssignmentTextView, @NonNull View driverTopDividerView,
      @NonNull TextView faqTextView, @NonNull LinearLayout homeHeadingLinearLayout,
      @NonNull TextView homeTitleTextView, @NonNull ImageView imageView10,
      @NonNull ImageView imageView9, @NonNull CardView inboxCardView,
      @NonNull TextView inboxItemsCountTextView, @NonNull TextView preferencesTextView,
      @NonNull TextView profileTextView, @NonNull CoordinatorLayout rootViewGroup,
      @NonNull TextView signoutTextView, @NonNull CardView supportCardView,
      @NonNull TextView thirdPartyWorkerListTextView,
      @NonNull View thirdPartyWorkerListTopDividerView, @NonNull TextView tutorialTextview,
      @NonNull TextView versionTextView) {
    this.rootView = rootView;
    this.buildTextView = buildTextView;
    this.driverAssignmentTextView = driverAssignmentTextView;
    this.driverTopDividerView = driverTopDividerView;
    this.faqTextView = faqTextView;
    this.homeHeadingLinearLayout = homeHeadingLinearLayout;
    this.homeTitleTextView = homeTitleTextView;
    this.imageView10 = imageView10;
    this.imageView9 = imageView9;
    this.inboxCardView = inboxCardView;
    this.inboxItemsCountTextView = inboxItemsCountTextView;
    this.preferencesTextView = preferencesTextView;
    this.profileTextView = profileTextView;
    this.rootViewGroup = rootViewGroup;
    this.signoutTextView = signoutTextView;
    this.supportCardView = supportCardView;
    this.thirdPartyWorkerListTextView = thirdPartyWorkerListTextView;
    this.thirdPartyWorkerListTopDividerView = thirdPartyWorkerListTopDividerView;
    this.tutorialTextview = tutorialTextview;
    this.versionTextView = versionTextView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no container to resolve against and the
    // root stays detached; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout parameters for that container,
    // while false keeps it from attaching so the flag below can decide.
    View root = inflater.inflate(R.layout.fragment_menu, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookup happens after the attach, so if bind throws, root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentMenuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step writes the id into id before the lookup, so after a break the variable names
    // exactly the view that failed. For example, if buildTextView is found but
    // driverAssignmentTextView is not, the block exits with id equal to
    // R.id.driverAssignmentTextView and no later lookup runs.
    missingId: {
      id = R.id.buildTextView;
      // findChildViewById searches the children of rootView rather than rootView itself. If an id
      // repeats, the first match in traversal order is used.
      TextView buildTextView = ViewBindings.findChildViewById(rootView, id);
      if (buildTextView == null) {
        break missingId;
      }

      id = R.id.driverAssignmentTextView;
      TextView driverAssignmentTextView = ViewBindings.findChildViewById(rootView, id);
      if (driverAssignmentTextView == null) {
        break missingId;
      }

      id = R.id.driverTopDividerView;
      View driverTopDividerView = ViewBindings.findChildViewById(rootView, id);
      if (driverTopDividerView == null) {
        break missingId;
      }

      id = R.id.faqTextView;
      TextView faqTextView = ViewBindings.findChildViewById(rootView, id);
      if (faqTextView == null) {
        break missingId;
      }

      id = R.id.homeHeadingLinearLayout;
      LinearLayout homeHeadingLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeHeadingLinearLayout == null) {
        break missingId;
      }

      id = R.id.homeTitleTextView;
      TextView homeTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (homeTitleTextView == null) {
        break missingId;
      }

      id = R.id.imageView10;
      ImageView imageView10 = ViewBindings.findChildViewById(rootView, id);
      if (imageView10 == null) {
        break missingId;
      }

      id = R.id.imageView9;
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.inboxCardView;
      CardView inboxCardView = ViewBindings.findChildViewById(rootView, id);
      if (inboxCardView == null) {
        break missingId;
      }

      id = R.id.inboxItemsCountTextView;
      TextView inboxItemsCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (inboxItemsCountTextView == null) {
        break missingId;
      }

      id = R.id.preferencesTextView;
      TextView preferencesTextView = ViewBindings.findChildViewById(rootView, id);
      if (preferencesTextView == null) {
        break missingId;
      }

      id = R.id.profileTextView;
      TextView profileTextView = ViewBindings.findChildViewById(rootView, id);
      if (profileTextView == null) {
        break missingId;
      }

      // The root is taken as-is because the child search never matches it. A root of another type
      // throws ClassCastException here, but only after the twelve lookups above have all passed.
      CoordinatorLayout rootViewGroup = (CoordinatorLayout) rootView;

      id = R.id.signoutTextView;
      TextView signoutTextView = ViewBindings.findChildViewById(rootView, id);
      if (signoutTextView == null) {
        break missingId;
      }

      id = R.id.supportCardView;
      CardView supportCardView = ViewBindings.findChildViewById(rootView, id);
      if (supportCardView == null) {
        break missingId;
      }

      id = R.id.thirdPartyWorkerListTextView;
      TextView thirdPartyWorkerListTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdPartyWorkerListTextView == null) {
        break missingId;
      }

      id = R.id.thirdPartyWorkerListTopDividerView;
      View thirdPartyWorkerListTopDividerView = ViewBindings.findChildViewById(rootView, id);
      if (thirdPartyWorkerListTopDividerView == null) {
        break missingId;
      }

      id = R.id.tutorialTextview;
      TextView tutorialTextview = ViewBindings.findChildViewById(rootView, id);
      if (tutorialTextview == null) {
        break missingId;
      }

      id = R.id.versionTextView;
      TextView versionTextView = ViewBindings.findChildViewById(rootView, id);
      if (versionTextView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast again for the private field, so
      // rootView and rootViewGroup end up as the same object.
      return new FragmentMenuBinding((CoordinatorLayout) rootView, buildTextView,
          driverAssignmentTextView, driverTopDividerView, faqTextView, homeHeadingLinearLayout,
          homeTitleTextView, imageView10, imageView9, inboxCardView, inboxItemsCountTextView,
          preferencesTextView, profileTextView, rootViewGroup, signoutTextView, supportCardView,
          thirdPartyWorkerListTextView, thirdPartyWorkerListTopDividerView, tutorialTextview,
          versionTextView);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the missing view instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never receives a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
