/*
 * Exposes thirteen child views of the payouts layout through one object, so a screen can switch
 * between list, empty, error and loading content without repeated lookups. The inflate overloads
 * inflate the layout and pass its root to bind. bind finds each child by id in declaration order,
 * stops at the first one that is absent, and then throws with that id's resource name. The private
 * constructor only stores what bind found, so every instance comes from bind and has every field
 * set.
 */
package com.tornera.tornera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornera.tornera.R;

public final class FragmentPayoutsBinding implements ViewBinding {
  /**
   * The FrameLayout root is the view the layout inflates to. getRoot returns it with that type,
   * and it is not among the fields bind searches for.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * emptyPayoutsButton and the fields named payoutsEmpty hold the views shown when there are no
   * payouts.
   */
  @NonNull
  public final Button emptyPayoutsButton;

  @NonNull
  public final TextView payoutsEmptyDescriptionOne;

  @NonNull
  public final TextView payoutsEmptyDescriptionTwo;

  @NonNull
  public final LinearLayout payoutsEmptyLayout;

  /**
   * There are two separate SwipeRefreshLayout fields, this one and payoutsRefreshLayout, and each
   * is looked up under its own id.
   */
  @NonNull
  public final SwipeRefreshLayout payoutsEmptyRefreshLayout;

  @NonNull
  public final TextView payoutsEmptyTitle;

  /**
   * The three fields named payoutsError hold the image, container and text used for error display.
   */
  @NonNull
  public final ImageView payoutsErrorImageView;

  @NonNull
  public final LinearLayout payoutsErrorLinearLayout;

  @NonNull
  public final TextView payoutsErrorTextView;

  @NonNull
  public final ListView payoutsListView;

  /**
   * A FrameLayout child, distinct from the FrameLayout root.
   */
  @NonNull
  public final FrameLayout payoutsLoadingLayout;

  @NonNull
  public final TextView payoutsLoadingTitleTextView;

  @NonNull
  public final SwipeRefreshLayout payoutsRefreshLayout;

  private FragmentPayoutsBinding(@NonNull FrameLayout rootView, @NonNull Button emptyPayoutsButton,
      @NonNull TextView payoutsEmptyDescriptionOne, @NonNull TextView payoutsEmptyDescriptionTwo,
      @NonNull LinearLayout payoutsEmptyLayout,
      @NonNull SwipeRefreshLayout payoutsEmptyRefreshLayout, @NonNull TextView payoutsEmptyTitle,
      @NonNull ImageView payoutsErrorImageView, @NonNull LinearLayout payoutsErrorLinearLayout,
      @NonNull TextView payoutsErrorTextView, @NonNull ListView payoutsListView,
      @NonNull FrameLayout payoutsLoadingLayout, @NonNull TextView payoutsLoadingTitleTextView,
      @NonNull SwipeRefreshLayout payoutsRefreshLayout) {
    this.rootView = rootView;
    this.emptyPayoutsButton = emptyPayoutsButton;
    this.payoutsEmptyDescriptionOne = payoutsEmptyDescriptionOne;
    this.payoutsEmptyDescriptionTwo = payoutsEmptyDescriptionTwo;
    this.payoutsEmptyLayout = payoutsEmptyLayout;
    this.payoutsEmptyRefreshLayout = payoutsEmptyRefreshLayout;
    this.payoutsEmptyTitle = payoutsEmptyTitle;
    this.payoutsErrorImageView = payoutsErrorImageView;
    this.payoutsErrorLinearLayout = payoutsErrorLinearLayout;
    this.payoutsErrorTextView = payoutsErrorTextView;
    this.payoutsListView = payoutsListView;
    this.payoutsLoadingLayout = payoutsLoadingLayout;
    this.payoutsLoadingTitleTextView = payoutsLoadingTitleTextView;
    this.payoutsRefreshLayout = payoutsRefreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPayoutsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and not attaching, which suits callers that add the
    // root themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPayoutsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached even when attachToParent is true, so it is the layout root
    // and not parent that reaches bind.
    View root = inflater.inflate(R.layout.fragment_payouts, parent, false);
    // addView is called on parent, so a true flag must come with a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPayoutsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // With thirteen lookups, the break tells which one failed. For example, if the first nine
    // views exist and payoutsListView does not, id is R.id.payoutsListView at the break, and the
    // message ends with that view's resource name.
    missingId: {
      id = R.id.emptyPayoutsButton;
      // findChildViewById looks only beneath rootView and returns null when no descendant carries
      // the id.
      Button emptyPayoutsButton = ViewBindings.findChildViewById(rootView, id);
      if (emptyPayoutsButton == null) {
        break missingId;
      }

      id = R.id.payoutsEmptyDescriptionOne;
      TextView payoutsEmptyDescriptionOne = ViewBindings.findChildViewById(rootView, id);
      if (payoutsEmptyDescriptionOne == null) {
        break missingId;
      }

      id = R.id.payoutsEmptyDescriptionTwo;
      TextView payoutsEmptyDescriptionTwo = ViewBindings.findChildViewById(rootView, id);
      if (payoutsEmptyDescriptionTwo == null) {
        break missingId;
      }

      id = R.id.payoutsEmptyLayout;
      LinearLayout payoutsEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (payoutsEmptyLayout == null) {
        break missingId;
      }

      id = R.id.payoutsEmptyRefreshLayout;
      SwipeRefreshLayout payoutsEmptyRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (payoutsEmptyRefreshLayout == null) {
        break missingId;
      }

      id = R.id.payoutsEmptyTitle;
      TextView payoutsEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (payoutsEmptyTitle == null) {
        break missingId;
      }

      id = R.id.payoutsErrorImageView;
      ImageView payoutsErrorImageView = ViewBindings.findChildViewById(rootView, id);
      if (payoutsErrorImageView == null) {
        break missingId;
      }

      id = R.id.payoutsErrorLinearLayout;
      LinearLayout payoutsErrorLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (payoutsErrorLinearLayout == null) {
        break missingId;
      }

      id = R.id.payoutsErrorTextView;
      TextView payoutsErrorTextView = ViewBindings.findChildViewById(rootView, id);
      if (payoutsErrorTextView == null) {
        break missingId;
      }

      id = R.id.payoutsListView;
      ListView payoutsListView = ViewBindings.findChildViewById(rootView, id);
      if (payoutsListView == null) {
        break missingId;
      }

      id = R.id.payoutsLoadingLayout;
      FrameLayout payoutsLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (payoutsLoadingLayout == null) {
        break missingId;
      }

      id = R.id.payoutsLoadingTitleTextView;
      TextView payoutsLoadingTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (payoutsLoadingTitleTextView == null) {
        break missingId;
      }

      id = R.id.payoutsRefreshLayout;
      // The last check. Reaching the line after it means all thirteen children were found.
      SwipeRefreshLayout payoutsRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (payoutsRefreshLayout == null) {
        break missingId;
      }

      // Casting the root to FrameLayout throws ClassCastException if bind was given a root of
      // another type.
      return new FragmentPayoutsBinding((FrameLayout) rootView, emptyPayoutsButton,
          payoutsEmptyDescriptionOne, payoutsEmptyDescriptionTwo, payoutsEmptyLayout,
          payoutsEmptyRefreshLayout, payoutsEmptyTitle, payoutsErrorImageView,
          payoutsErrorLinearLayout, payoutsErrorTextView, payoutsListView, payoutsLoadingLayout,
          payoutsLoadingTitleTextView, payoutsRefreshLayout);
    }
    // Only a break reaches this line, and it always carries the id of a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the resource name, so a layout that lacks a view fails
    // as soon as it is bound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
