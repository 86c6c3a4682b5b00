/*
 * Wraps the item_checklist_with_prompt_and_button screen layout, exposing seven views: a back
 * button, a prompt, a top navigation bar, a scroll view, a RecyclerView for the checklist, a
 * progress container and a continue button. inflate creates the tree and defers to bind, which
 * checks the seven IDs in order and fails on the first absent one. A returned instance therefore
 * holds a reference for each of the seven, and the root is a LinearLayout.
 */
package com.tornera.tornera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornera.tornera.R;

public final class ItemChecklistWithPromptAndButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final NestedScrollView checkListScrollView;

  @NonNull
  public final RecyclerView checklistRecyclerView;

  @NonNull
  public final LinearLayout progressViewLinearLayout;

  @NonNull
  public final TextView promptTextView;

  @NonNull
  public final ConstraintLayout topNavigationConstraintLayout;

  @NonNull
  public final Button truckInventoryContinueButton;

  private ItemChecklistWithPromptAndButtonBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backButton, @NonNull NestedScrollView checkListScrollView,
      @NonNull RecyclerView checklistRecyclerView, @NonNull LinearLayout progressViewLinearLayout,
      @NonNull TextView promptTextView, @NonNull ConstraintLayout topNavigationConstraintLayout,
      @NonNull Button truckInventoryContinueButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.checkListScrollView = checkListScrollView;
    this.checklistRecyclerView = checklistRecyclerView;
    this.progressViewLinearLayout = progressViewLinearLayout;
    this.promptTextView = promptTextView;
    this.topNavigationConstraintLayout = topNavigationConstraintLayout;
    this.truckInventoryContinueButton = truckInventoryContinueButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChecklistWithPromptAndButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChecklistWithPromptAndButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned root is this layout's top view; with true,
    // LayoutInflater would return the parent instead and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.item_checklist_with_prompt_and_button, parent, false);
    // Manual attach after inflation gives the same result as inflating attached, but addView
    // throws on a null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChecklistWithPromptAndButtonBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single exit for all seven checks; each break jumps straight to
    // the error path below with id set to the ID just tried.
    missingId: {
      // The checks follow field order, so with both the back button and the prompt absent, only
      // backButton is reported.
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.checkListScrollView;
      NestedScrollView checkListScrollView = ViewBindings.findChildViewById(rootView, id);
      if (checkListScrollView == null) {
        break missingId;
      }

      id = R.id.checklistRecyclerView;
      RecyclerView checklistRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (checklistRecyclerView == null) {
        break missingId;
      }

      id = R.id.progressViewLinearLayout;
      LinearLayout progressViewLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressViewLinearLayout == null) {
        break missingId;
      }

      id = R.id.promptTextView;
      TextView promptTextView = ViewBindings.findChildViewById(rootView, id);
      if (promptTextView == null) {
        break missingId;
      }

      id = R.id.topNavigationConstraintLayout;
      ConstraintLayout topNavigationConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (topNavigationConstraintLayout == null) {
        break missingId;
      }

      id = R.id.truckInventoryContinueButton;
      Button truckInventoryContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (truckInventoryContinueButton == null) {
        break missingId;
      }

      // Reaching this line means all seven views were found under the root; the root itself is
      // cast, so it must be a LinearLayout.
      return new ItemChecklistWithPromptAndButtonBinding((LinearLayout) rootView, backButton,
          checkListScrollView, checklistRecyclerView, progressViewLinearLayout, promptTextView,
          topNavigationConstraintLayout, truckInventoryContinueButton);
    }
    // The numeric ID is resolved through the root's Resources, giving a package:type/entry name in
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
