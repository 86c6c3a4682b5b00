/*
 * Binds the item_calendar_key layout: a LinearLayout root with three TextViews and a nested
 * LinearLayout, matchBonusLayout. inflate creates the view and delegates to bind, which resolves
 * each child by id. If any child is absent, bind refuses to build the holder and throws with the
 * resource name.
 */
package com.tornera.tornera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornera.tornera.R;

public final class ItemCalendarKeyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView availableTextView;

  /**
   * Unlike the other bound fields this one is a container, so a visibility change made on it
   * applies to everything inside it.
   */
  @NonNull
  public final LinearLayout matchBonusLayout;

  @NonNull
  public final TextView matchBonusTextView;

  @NonNull
  public final TextView workingTextView;

  private ItemCalendarKeyBinding(@NonNull LinearLayout rootView, @NonNull TextView availableTextView,
      @NonNull LinearLayout matchBonusLayout, @NonNull TextView matchBonusTextView,
      @NonNull TextView workingTextView) {
    this.rootView = rootView;
    this.availableTextView = availableTextView;
    this.matchBonusLayout = matchBonusLayout;
    this.matchBonusTextView = matchBonusTextView;
    this.workingTextView = workingTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalendarKeyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalendarKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take layout parameters suited to
    // parent, while addView below decides whether it is actually added.
    View root = inflater.inflate(R.layout.item_calendar_key, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalendarKeyBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.availableTextView;
      TextView availableTextView = ViewBindings.findChildViewById(rootView, id);
      if (availableTextView == null) {
        break missingId;
      }

      id = R.id.matchBonusLayout;
      // findChildViewById is generic, so its result is typed by the variable it is assigned to. A
      // view with this id that is not a LinearLayout would fail with ClassCastException instead of
      // taking the missing-id path.
      LinearLayout matchBonusLayout = ViewBindings.findChildViewById(rootView, id);
      if (matchBonusLayout == null) {
        break missingId;
      }

      id = R.id.matchBonusTextView;
      TextView matchBonusTextView = ViewBindings.findChildViewById(rootView, id);
      if (matchBonusTextView == null) {
        break missingId;
      }

      id = R.id.workingTextView;
      TextView workingTextView = ViewBindings.findChildViewById(rootView, id);
      if (workingTextView == null) {
        break missingId;
      }

      return new ItemCalendarKeyBinding((LinearLayout) rootView, availableTextView,
          matchBonusLayout, matchBonusTextView, workingTextView);
    }
    // Reached only after a break, so id holds the first required id, in the order above, that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
