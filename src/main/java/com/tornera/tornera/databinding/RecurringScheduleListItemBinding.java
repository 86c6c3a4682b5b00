/*
 * Binds the recurring_schedule_list_item layout: a LinearLayout root containing a nested
 * LinearLayout, two text views and an image view. inflate builds the tree from the layout,
 * optionally adds it to a parent, and hands it to bind; bind can also take a tree that already
 * exists. bind looks up the four children by id, throws naming the first absent one, and otherwise
 * returns a binding whose fields reference them.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornera.tornera.R;

public final class RecurringScheduleListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as LinearLayout, so the view with this id must be a LinearLayout or bind fails with a
   * ClassCastException at the lookup.
   */
  @NonNull
  public final LinearLayout alLDayViewGroup;

  @NonNull
  public final TextView allDayTimeTextView;

  @NonNull
  public final ImageView recurringItemLockImageView;

  @NonNull
  public final TextView recurringWeekDayTextView;

  /**
   * Private so every instance goes through bind and holds four non-null views.
   */
  private RecurringScheduleListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout alLDayViewGroup, @NonNull TextView allDayTimeTextView,
      @NonNull ImageView recurringItemLockImageView, @NonNull TextView recurringWeekDayTextView) {
    this.rootView = rootView;
    this.alLDayViewGroup = alLDayViewGroup;
    this.allDayTimeTextView = allDayTimeTextView;
    this.recurringItemLockImageView = recurringItemLockImageView;
    this.recurringWeekDayTextView = recurringWeekDayTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecurringScheduleListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root; the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecurringScheduleListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attaching happens through addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.recurring_schedule_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecurringScheduleListItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break carries the id of the view that was not found.
    missingId: {
      id = R.id.alLDayViewGroup;
      LinearLayout alLDayViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (alLDayViewGroup == null) {
        break missingId;
      }

      id = R.id.allDayTimeTextView;
      // The search covers every descendant of the root, so this view is found whether or not it
      // sits inside alLDayViewGroup.
      TextView allDayTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (allDayTimeTextView == null) {
        break missingId;
      }

      id = R.id.recurringItemLockImageView;
      ImageView recurringItemLockImageView = ViewBindings.findChildViewById(rootView, id);
      if (recurringItemLockImageView == null) {
        break missingId;
      }

      id = R.id.recurringWeekDayTextView;
      TextView recurringWeekDayTextView = ViewBindings.findChildViewById(rootView, id);
      // Example: if the first three views exist but this text view does not, the block breaks here
      // and the message names recurringWeekDayTextView.
      if (recurringWeekDayTextView == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException for any other root type.
      return new RecurringScheduleListItemBinding((LinearLayout) rootView, alLDayViewGroup,
          allDayTimeTextView, recurringItemLockImageView, recurringWeekDayTextView);
    }
    // The resource name of the failed id makes the message point at the missing layout element.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
