/*
 * Binds the item_day_two_sections layout, exposing its all-day, morning and afternoon text views
 * plus the root again as itemTwoDaySections. Both inflate overloads route through bind, which
 * searches for each child view by id and stops at the first one missing. The id variable is shared
 * by all lookups so the failure path after the labelled block can report which view was absent.
 * The root is never searched for; it is cast directly, so a layout whose root is not a
 * ConstraintLayout fails on the cast instead of with the missing-view message.
 */
package com.tornera.tornera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornera.tornera.R;

public final class ItemDayTwoSectionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView allDayTextView;

  @NonNull
  public final TextView amTextView;

  @NonNull
  public final ConstraintLayout itemTwoDaySections;

  @NonNull
  public final TextView pmTextView;

  private ItemDayTwoSectionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView allDayTextView, @NonNull TextView amTextView,
      @NonNull ConstraintLayout itemTwoDaySections, @NonNull TextView pmTextView) {
    this.rootView = rootView;
    this.allDayTextView = allDayTextView;
    this.amTextView = amTextView;
    this.itemTwoDaySections = itemTwoDaySections;
    this.pmTextView = pmTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDayTwoSectionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDayTwoSectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_day_two_sections, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDayTwoSectionsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.allDayTextView;
      TextView allDayTextView = ViewBindings.findChildViewById(rootView, id);
      if (allDayTextView == null) {
        break missingId;
      }

      id = R.id.amTextView;
      TextView amTextView = ViewBindings.findChildViewById(rootView, id);
      if (amTextView == null) {
        break missingId;
      }

      // The root doubles as itemTwoDaySections, which is why getRoot and that field return the
      // same object.
      ConstraintLayout itemTwoDaySections = (ConstraintLayout) rootView;

      id = R.id.pmTextView;
      TextView pmTextView = ViewBindings.findChildViewById(rootView, id);
      if (pmTextView == null) {
        break missingId;
      }

      return new ItemDayTwoSectionsBinding((ConstraintLayout) rootView, allDayTextView, amTextView,
          itemTwoDaySections, pmTextView);
    }
    // Reached only through a break, so id still holds the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
