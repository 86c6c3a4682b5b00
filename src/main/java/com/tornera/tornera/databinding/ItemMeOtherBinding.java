/*
 * Binds the item_me_other layout, a ConstraintLayout root with three row containers and one
 * divider, to typed references. inflate creates the tree and calls bind. bind requires all four
 * children and either returns a complete binding or throws NullPointerException naming the first
 * id it could not find.
 */
package com.tornera.tornera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornera.tornera.R;

public final class ItemMeOtherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three row fields are plain LinearLayouts; any content inside them is not bound here and
   * must be reached through these containers.
   */
  @NonNull
  public final LinearLayout itemMeOtherCardRowOne;

  @NonNull
  public final LinearLayout itemMeOtherCardRowThree;

  @NonNull
  public final LinearLayout itemMeOtherCardRowTwo;

  @NonNull
  public final View meOtherDividerOne;

  private ItemMeOtherBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout itemMeOtherCardRowOne,
      @NonNull LinearLayout itemMeOtherCardRowThree,
      @NonNull LinearLayout itemMeOtherCardRowTwo, @NonNull View meOtherDividerOne) {
    this.rootView = rootView;
    this.itemMeOtherCardRowOne = itemMeOtherCardRowOne;
    this.itemMeOtherCardRowThree = itemMeOtherCardRowThree;
    this.itemMeOtherCardRowTwo = itemMeOtherCardRowTwo;
    this.meOtherDividerOne = meOtherDividerOne;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMeOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMeOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, then attaches only when asked; attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_me_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMeOtherBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Ids are checked in field-name order, which places RowThree before RowTwo: with both
      // missing, the exception names itemMeOtherCardRowThree, not RowTwo.
      id = R.id.itemMeOtherCardRowOne;
      LinearLayout itemMeOtherCardRowOne = ViewBindings.findChildViewById(rootView, id);
      if (itemMeOtherCardRowOne == null) {
        break missingId;
      }

      id = R.id.itemMeOtherCardRowThree;
      LinearLayout itemMeOtherCardRowThree = ViewBindings.findChildViewById(rootView, id);
      if (itemMeOtherCardRowThree == null) {
        break missingId;
      }

      id = R.id.itemMeOtherCardRowTwo;
      LinearLayout itemMeOtherCardRowTwo = ViewBindings.findChildViewById(rootView, id);
      if (itemMeOtherCardRowTwo == null) {
        break missingId;
      }

      id = R.id.meOtherDividerOne;
      View meOtherDividerOne = ViewBindings.findChildViewById(rootView, id);
      if (meOtherDividerOne == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all four lookups succeed, so a wrong root type
      // surfaces as ClassCastException rather than the missing-view message.
      return new ItemMeOtherBinding((ConstraintLayout) rootView, itemMeOtherCardRowOne,
          itemMeOtherCardRowThree, itemMeOtherCardRowTwo, meOtherDividerOne);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
