/*
 * Inflates the my_schedule_list_item layout under a LinearLayout root and keeps typed references
 * to its fourteen required children: text views, nested LinearLayouts and one ImageView. inflate
 * builds the tree and passes its root to bind, and bind may also be applied to an existing tree.
 * bind looks each id up in turn, and the first absent id aborts the build and is named in the
 * exception. Fields, constructor parameters, lookups and constructor arguments all follow the same
 * code-point order of the ids.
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

public final class MyScheduleListItemBinding implements ViewBinding {
  /**
   * bind casts the passed view to LinearLayout, so a root of any other type throws a
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView afternoonTextView;

  @NonNull
  public final TextView afternoonTimeTextView;

  @NonNull
  public final LinearLayout afternoonViewGroup;

  /**
   * This name and alLDayViewGroup use an upper-case L; code-point order puts them before the
   * allDay ids, which is why they come first here.
   */
  @NonNull
  public final LinearLayout alLDaySwitchViewGroup;

  @NonNull
  public final LinearLayout alLDayViewGroup;

  @NonNull
  public final TextView allDayLabelTextView;

  /**
   * Declared as an ImageView rather than a compound button, so it carries no checked state of its
   * own; any on or off look has to come from the image set on it.
   */
  @NonNull
  public final ImageView allDaySwitch;

  @NonNull
  public final TextView allDayTextView;

  @NonNull
  public final TextView allDayTimeTextView;

  /**
   * Like the other text fields, this is only a reference; the text it shows is set by code outside
   * this holder.
   */
  @NonNull
  public final TextView dayNumTextView;

  @NonNull
  public final TextView morningTextView;

  @NonNull
  public final TextView morningTimeTextView;

  @NonNull
  public final LinearLayout morningViewGroup;

  @NonNull
  public final TextView weekDayTextView;

  private MyScheduleListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView afternoonTextView, @NonNull TextView afternoonTimeTextView,
      @NonNull LinearLayout afternoonViewGroup, @NonNull LinearLayout alLDaySwitchViewGroup,
      @NonNull LinearLayout alLDayViewGroup, @NonNull TextView allDayLabelTextView,
      @NonNull ImageView allDaySwitch, @NonNull TextView allDayTextView,
      @NonNull TextView allDayTimeTextView, @NonNull TextView dayNumTextView,
      @NonNull TextView morningTextView, @NonNull TextView morningTimeTextView,
      @NonNull LinearLayout morningViewGroup, @NonNull TextView weekDayTextView) {
    this.rootView = rootView;
    this.afternoonTextView = afternoonTextView;
    this.afternoonTimeTextView = afternoonTimeTextView;
    this.afternoonViewGroup = afternoonViewGroup;
    this.alLDaySwitchViewGroup = alLDaySwitchViewGroup;
    this.alLDayViewGroup = alLDayViewGroup;
    this.allDayLabelTextView = allDayLabelTextView;
    this.allDaySwitch = allDaySwitch;
    this.allDayTextView = allDayTextView;
    this.allDayTimeTextView = allDayTimeTextView;
    this.dayNumTextView = dayNumTextView;
    this.morningTextView = morningTextView;
    this.morningTimeTextView = morningTimeTextView;
    this.morningViewGroup = morningViewGroup;
    this.weekDayTextView = weekDayTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyScheduleListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root keeps no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyScheduleListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent, if any, only supplies layout params; attachToParent true
    // with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.my_schedule_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyScheduleListItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null breaks out of this block, skipping the constructor, with id
    // left at the value just tried.
    missingId: {
      id = R.id.afternoonTextView;
      TextView afternoonTextView = ViewBindings.findChildViewById(rootView, id);
      if (afternoonTextView == null) {
        break missingId;
      }

      id = R.id.afternoonTimeTextView;
      TextView afternoonTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (afternoonTimeTextView == null) {
        break missingId;
      }

      id = R.id.afternoonViewGroup;
      LinearLayout afternoonViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (afternoonViewGroup == null) {
        break missingId;
      }

      id = R.id.alLDaySwitchViewGroup;
      LinearLayout alLDaySwitchViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (alLDaySwitchViewGroup == null) {
        break missingId;
      }

      id = R.id.alLDayViewGroup;
      LinearLayout alLDayViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (alLDayViewGroup == null) {
        break missingId;
      }

      id = R.id.allDayLabelTextView;
      TextView allDayLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (allDayLabelTextView == null) {
        break missingId;
      }

      id = R.id.allDaySwitch;
      ImageView allDaySwitch = ViewBindings.findChildViewById(rootView, id);
      if (allDaySwitch == null) {
        break missingId;
      }

      id = R.id.allDayTextView;
      TextView allDayTextView = ViewBindings.findChildViewById(rootView, id);
      if (allDayTextView == null) {
        break missingId;
      }

      id = R.id.allDayTimeTextView;
      TextView allDayTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (allDayTimeTextView == null) {
        break missingId;
      }

      id = R.id.dayNumTextView;
      TextView dayNumTextView = ViewBindings.findChildViewById(rootView, id);
      if (dayNumTextView == null) {
        break missingId;
      }

      id = R.id.morningTextView;
      TextView morningTextView = ViewBindings.findChildViewById(rootView, id);
      if (morningTextView == null) {
        break missingId;
      }

      id = R.id.morningTimeTextView;
      TextView morningTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (morningTimeTextView == null) {
        break missingId;
      }

      id = R.id.morningViewGroup;
      LinearLayout morningViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (morningViewGroup == null) {
        break missingId;
      }

      id = R.id.weekDayTextView;
      TextView weekDayTextView = ViewBindings.findChildViewById(rootView, id);
      if (weekDayTextView == null) {
        break missingId;
      }

      // Ten of the arguments are TextViews and four are LinearLayouts, so swapping two of the same
      // type would compile yet bind the wrong views; keep this order matched to the constructor.
      return new MyScheduleListItemBinding((LinearLayout) rootView, afternoonTextView,
          afternoonTimeTextView, afternoonViewGroup, alLDaySwitchViewGroup, alLDayViewGroup,
          allDayLabelTextView, allDaySwitch, allDayTextView, allDayTimeTextView, dayNumTextView,
          morningTextView, morningTimeTextView, morningViewGroup, weekDayTextView);
    }
    // With only weekDayTextView absent, the earlier thirteen lookups succeed, id ends as
    // R.id.weekDayTextView, and the message ends with its resource name in the form
    // package:id/weekDayTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
