/*
 * Binds the item_leaderboard_avatar_row layout, whose three children are tile layouts that each
 * get their own binding. bind finds each tile's root view by id and hands it to that tile's bind.
 * One call therefore yields a small tree of bindings: a center tile of one binding type, and
 * starting and ending tiles that share another. Callers reach the inner views of the tiles through
 * these nested bindings, not through this class.
 */
package com.tornera.tornera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornera.tornera.R;

public final class ItemLeaderboardAvatarRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed with the center-tile binding, unlike the two side tiles, so its inner views are bound by
   * that class's own bind.
   */
  @NonNull
  public final ItemLeaderboardCenterAvatarTileBinding centerUserProfilePicLayout;

  @NonNull
  public final ItemLeaderboardAvatarTileBinding endingUserProfilePicLayout;

  @NonNull
  public final ItemLeaderboardAvatarTileBinding startingUserProfilePicLayout;

  private ItemLeaderboardAvatarRowBinding(@NonNull LinearLayout rootView,
      @NonNull ItemLeaderboardCenterAvatarTileBinding centerUserProfilePicLayout,
      @NonNull ItemLeaderboardAvatarTileBinding endingUserProfilePicLayout,
      @NonNull ItemLeaderboardAvatarTileBinding startingUserProfilePicLayout) {
    this.rootView = rootView;
    this.centerUserProfilePicLayout = centerUserProfilePicLayout;
    this.endingUserProfilePicLayout = endingUserProfilePicLayout;
    this.startingUserProfilePicLayout = startingUserProfilePicLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLeaderboardAvatarRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeaderboardAvatarRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_leaderboard_avatar_row, parent, false);
    // Attaching by hand keeps the returned view equal to the inflated root, which bind requires;
    // attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLeaderboardAvatarRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.centerUserProfilePicLayout;
      // Only the tile's root view is found here; checking its inner views is left to the nested
      // bind on the next line.
      View centerUserProfilePicLayout = ViewBindings.findChildViewById(rootView, id);
      if (centerUserProfilePicLayout == null) {
        break missingId;
      }
      // The nested bind runs as soon as its tile is found. A tile missing one of its inner views
      // therefore throws from the nested bind, naming that inner id, before the ending and
      // starting tiles are searched.
      ItemLeaderboardCenterAvatarTileBinding binding_centerUserProfilePicLayout = ItemLeaderboardCenterAvatarTileBinding.bind(centerUserProfilePicLayout);

      id = R.id.endingUserProfilePicLayout;
      View endingUserProfilePicLayout = ViewBindings.findChildViewById(rootView, id);
      if (endingUserProfilePicLayout == null) {
        break missingId;
      }
      ItemLeaderboardAvatarTileBinding binding_endingUserProfilePicLayout = ItemLeaderboardAvatarTileBinding.bind(endingUserProfilePicLayout);

      id = R.id.startingUserProfilePicLayout;
      View startingUserProfilePicLayout = ViewBindings.findChildViewById(rootView, id);
      if (startingUserProfilePicLayout == null) {
        break missingId;
      }
      ItemLeaderboardAvatarTileBinding binding_startingUserProfilePicLayout = ItemLeaderboardAvatarTileBinding.bind(startingUserProfilePicLayout);

      // The root must be a LinearLayout. The cast is checked only after all three tiles have been
      // bound.
      return new ItemLeaderboardAvatarRowBinding((LinearLayout) rootView,
          binding_centerUserProfilePicLayout, binding_endingUserProfilePicLayout,
          binding_startingUserProfilePicLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
