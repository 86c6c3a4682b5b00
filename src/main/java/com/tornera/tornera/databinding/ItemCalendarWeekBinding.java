/*
 * Gives typed access to the views of the item_calendar_week layout. For each of the seven days
 * there is a text view, a bonus text view, a dot image and an oval image, and there are also
 * week-level check, enter, red and yellow warning views and a status RelativeLayout, all under a
 * LinearLayout root. inflate produces the tree and calls bind, which resolves thirty-three
 * children by id one at a time and throws on the first that is absent. The root doubles as
 * calendarWeekLinearLayout, so that id is never looked up. All fields are final and set only in
 * the private constructor.
 */
package com.tornera.tornera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornera.tornera.R;

public final class ItemCalendarWeekBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind assigns the cast root to it rather than searching for a child,
   * so changes made through either reference affect one view.
   */
  @NonNull
  public final LinearLayout calendarWeekLinearLayout;

  /**
   * Each of the seven days contributes the same four fields: bonus text, dot, oval and day text.
   * Nothing here groups them into an array or map, so per-day code must name each field for the
   * day it handles.
   */
  @NonNull
  public final TextView fridayBonusTextView;

  @NonNull
  public final ImageView fridayDot;

  @NonNull
  public final ImageView fridayOval;

  @NonNull
  public final TextView fridayTextView;

  @NonNull
  public final TextView mondayBonusTextView;

  @NonNull
  public final ImageView mondayDot;

  @NonNull
  public final ImageView mondayOval;

  @NonNull
  public final TextView mondayTextView;

  /**
   * Its name places it between the Monday and Saturday fields, but it belongs to no day group.
   */
  @NonNull
  public final ImageView redWarningImageView;

  @NonNull
  public final TextView saturdayBonusTextView;

  @NonNull
  public final ImageView saturdayDot;

  @NonNull
  public final ImageView saturdayOval;

  @NonNull
  public final TextView saturdayTextView;

  /**
   * The only RelativeLayout among the bound views; the other containers are LinearLayouts.
   */
  @NonNull
  public final RelativeLayout statusRelativeLayout;

  @NonNull
  public final TextView sundayBonusTextView;

  @NonNull
  public final ImageView sundayDot;

  @NonNull
  public final ImageView sundayOval;

  @NonNull
  public final TextView sundayTextView;

  @NonNull
  public final TextView thursdayBonusTextView;

  @NonNull
  public final ImageView thursdayDot;

  @NonNull
  public final ImageView thursdayOval;

  @NonNull
  public final TextView thursdayTextView;

  @NonNull
  public final TextView tuesdayBonusTextView;

  @NonNull
  public final ImageView tuesdayDot;

  @NonNull
  public final ImageView tuesdayOval;

  @NonNull
  public final TextView tuesdayTextView;

  @NonNull
  public final TextView wednesdayBonusTextView;

  @NonNull
  public final ImageView wednesdayDot;

  @NonNull
  public final ImageView wednesdayOval;

  @NonNull
  public final TextView wednesdayTextView;

  @NonNull
  public final ImageView weekCheckImageView;

  /**
   * Declared as a TextView despite its name, so code that treats it as an ImageView, such as
   * calling setImageResource, will not compile.
   */
  @NonNull
  public final TextView weekEnterImageView;

  /**
   * The field name follows the layout id R.id.yellowWarningImageVIew, including its
   * capitalisation.
   */
  @NonNull
  public final ImageView yellowWarningImageVIew;

  /**
   * Takes the root plus thirty-four views in the same order as the field declarations. Since the
   * parameters share a few types, swapping two arguments of one type would compile silently, so
   * bind's argument list must stay aligned with this one.
   */
  private ItemCalendarWeekBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout calendarWeekLinearLayout, @NonNull TextView fridayBonusTextView,
      @NonNull ImageView fridayDot, @NonNull ImageView fridayOval, @NonNull TextView fridayTextView,
      @NonNull TextView mondayBonusTextView, @NonNull ImageView mondayDot,
      @NonNull ImageView mondayOval, @NonNull TextView mondayTextView,
      @NonNull ImageView redWarningImageView, @NonNull TextView saturdayBonusTextView,
      @NonNull ImageView saturdayDot, @NonNull ImageView saturdayOval,
      @NonNull TextView saturdayTextView, @NonNull RelativeLayout statusRelativeLayout,
      @NonNull TextView sundayBonusTextView, @NonNull ImageView sundayDot,
      @NonNull ImageView sundayOval, @NonNull TextView sundayTextView,
      @NonNull TextView thursdayBonusTextView, @NonNull ImageView thursdayDot,
      @NonNull ImageView thursdayOval, @NonNull TextView thursdayTextView,
      @NonNull TextView tuesdayBonusTextView, @NonNull ImageView tuesdayDot,
      @NonNull ImageView tuesdayOval, @NonNull TextView tuesdayTextView,
      @NonNull TextView wednesdayBonusTextView, @NonNull ImageView wednesdayDot,
      @NonNull ImageView wednesdayOval, @NonNull TextView wednesdayTextView,
      @NonNull ImageView weekCheckImageView, @NonNull TextView weekEnterImageView,
      @NonNull ImageView yellowWarningImageVIew) {
    this.rootView = rootView;
    this.calendarWeekLinearLayout = calendarWeekLinearLayout;
    this.fridayBonusTextView = fridayBonusTextView;
    this.fridayDot = fridayDot;
    this.fridayOval = fridayOval;
    this.fridayTextView = fridayTextView;
    this.mondayBonusTextView = mondayBonusTextView;
    this.mondayDot = mondayDot;
    this.mondayOval = mondayOval;
    this.mondayTextView = mondayTextView;
    this.redWarningImageView = redWarningImageView;
    this.saturdayBonusTextView = saturdayBonusTextView;
    this.saturdayDot = saturdayDot;
    this.saturdayOval = saturdayOval;
    this.saturdayTextView = saturdayTextView;
    this.statusRelativeLayout = statusRelativeLayout;
    this.sundayBonusTextView = sundayBonusTextView;
    this.sundayDot = sundayDot;
    this.sundayOval = sundayOval;
    this.sundayTextView = sundayTextView;
    this.thursdayBonusTextView = thursdayBonusTextView;
    this.thursdayDot = thursdayDot;
    this.thursdayOval = thursdayOval;
    this.thursdayTextView = thursdayTextView;
    this.tuesdayBonusTextView = tuesdayBonusTextView;
    this.tuesdayDot = tuesdayDot;
    this.tuesdayOval = tuesdayOval;
    this.tuesdayTextView = tuesdayTextView;
    this.wednesdayBonusTextView = wednesdayBonusTextView;
    this.wednesdayDot = wednesdayDot;
    this.wednesdayOval = wednesdayOval;
    this.wednesdayTextView = wednesdayTextView;
    this.weekCheckImageView = weekCheckImageView;
    this.weekEnterImageView = weekEnterImageView;
    this.yellowWarningImageVIew = yellowWarningImageVIew;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalendarWeekBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalendarWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the inflater returns the layout's own root, which bind
    // needs. With true and a parent, inflate would return the parent instead.
    View root = inflater.inflate(R.layout.item_calendar_week, parent, false);
    // Callers that ask to attach must supply the parent, because addView is called on it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalendarWeekBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id so the error can name it.
    int id;
    missingId: {
      // The root itself serves as this view, so no lookup happens and it can never trigger the
      // missing-id path. The cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout calendarWeekLinearLayout = (LinearLayout) rootView;
      id = R.id.fridayBonusTextView;
      // Lookups proceed in the fixed order below, and each runs only after all earlier ones
      // succeeded, so a layout missing several views reports only the first.
      TextView fridayBonusTextView = ViewBindings.findChildViewById(rootView, id);
      if (fridayBonusTextView == null) {
        break missingId;
      }

      id = R.id.fridayDot;
      // For example, if fridayDot and sundayOval were both absent, the block stops here and id
      // still holds R.id.fridayDot when the error message is built.
      ImageView fridayDot = ViewBindings.findChildViewById(rootView, id);
      if (fridayDot == null) {
        break missingId;
      }

      id = R.id.fridayOval;
      ImageView fridayOval = ViewBindings.findChildViewById(rootView, id);
      if (fridayOval == null) {
        break missingId;
      }

      id = R.id.fridayTextView;
      TextView fridayTextView = ViewBindings.findChildViewById(rootView, id);
      if (fridayTextView == null) {
        break missingId;
      }

      id = R.id.mondayBonusTextView;
      TextView mondayBonusTextView = ViewBindings.findChildViewById(rootView, id);
      if (mondayBonusTextView == null) {
        break missingId;
      }

      id = R.id.mondayDot;
      ImageView mondayDot = ViewBindings.findChildViewById(rootView, id);
      if (mondayDot == null) {
        break missingId;
      }

      id = R.id.mondayOval;
      ImageView mondayOval = ViewBindings.findChildViewById(rootView, id);
      if (mondayOval == null) {
        break missingId;
      }

      id = R.id.mondayTextView;
      TextView mondayTextView = ViewBindings.findChildViewById(rootView, id);
      if (mondayTextView == null) {
        break missingId;
      }

      id = R.id.redWarningImageView;
      // Checked between the Monday and Saturday groups, so a failure here means all Friday and
      // Monday views were already found.
      ImageView redWarningImageView = ViewBindings.findChildViewById(rootView, id);
      if (redWarningImageView == null) {
        break missingId;
      }

      id = R.id.saturdayBonusTextView;
      TextView saturdayBonusTextView = ViewBindings.findChildViewById(rootView, id);
      if (saturdayBonusTextView == null) {
        break missingId;
      }

      id = R.id.saturdayDot;
      ImageView saturdayDot = ViewBindings.findChildViewById(rootView, id);
      if (saturdayDot == null) {
        break missingId;
      }

      id = R.id.saturdayOval;
      ImageView saturdayOval = ViewBindings.findChildViewById(rootView, id);
      if (saturdayOval == null) {
        break missingId;
      }

      id = R.id.saturdayTextView;
      TextView saturdayTextView = ViewBindings.findChildViewById(rootView, id);
      if (saturdayTextView == null) {
        break missingId;
      }

      id = R.id.statusRelativeLayout;
      // The generic lookup is cast to RelativeLayout through the assignment. A view with this id
      // of another type would throw ClassCastException rather than take the missing-id path.
      RelativeLayout statusRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusRelativeLayout == null) {
        break missingId;
      }

      id = R.id.sundayBonusTextView;
      TextView sundayBonusTextView = ViewBindings.findChildViewById(rootView, id);
      if (sundayBonusTextView == null) {
        break missingId;
      }

      id = R.id.sundayDot;
      ImageView sundayDot = ViewBindings.findChildViewById(rootView, id);
      if (sundayDot == null) {
        break missingId;
      }

      id = R.id.sundayOval;
      ImageView sundayOval = ViewBindings.findChildViewById(rootView, id);
      if (sundayOval == null) {
        break missingId;
      }

      id = R.id.sundayTextView;
      TextView sundayTextView = ViewBindings.findChildViewById(rootView, id);
      if (sundayTextView == null) {
        break missingId;
      }

      id = R.id.thursdayBonusTextView;
      TextView thursdayBonusTextView = ViewBindings.findChildViewById(rootView, id);
      if (thursdayBonusTextView == null) {
        break missingId;
      }

      id = R.id.thursdayDot;
      ImageView thursdayDot = ViewBindings.findChildViewById(rootView, id);
      if (thursdayDot == null) {
        break missingId;
      }

      id = R.id.thursdayOval;
      ImageView thursdayOval = ViewBindings.findChildViewById(rootView, id);
      if (thursdayOval == null) {
        break missingId;
      }

      id = R.id.thursdayTextView;
      TextView thursdayTextView = ViewBindings.findChildViewById(rootView, id);
      if (thursdayTextView == null) {
        break missingId;
      }

      id = R.id.tuesdayBonusTextView;
      TextView tuesdayBonusTextView = ViewBindings.findChildViewById(rootView, id);
      if (tuesdayBonusTextView == null) {
        break missingId;
      }

      id = R.id.tuesdayDot;
      ImageView tuesdayDot = ViewBindings.findChildViewById(rootView, id);
      if (tuesdayDot == null) {
        break missingId;
      }

      id = R.id.tuesdayOval;
      ImageView tuesdayOval = ViewBindings.findChildViewById(rootView, id);
      if (tuesdayOval == null) {
        break missingId;
      }

      id = R.id.tuesdayTextView;
      TextView tuesdayTextView = ViewBindings.findChildViewById(rootView, id);
      if (tuesdayTextView == null) {
        break missingId;
      }

      id = R.id.wednesdayBonusTextView;
      TextView wednesdayBonusTextView = ViewBindings.findChildViewById(rootView, id);
      if (wednesdayBonusTextView == null) {
        break missingId;
      }

      id = R.id.wednesdayDot;
      ImageView wednesdayDot = ViewBindings.findChildViewById(rootView, id);
      if (wednesdayDot == null) {
        break missingId;
      }

      id = R.id.wednesdayOval;
      ImageView wednesdayOval = ViewBindings.findChildViewById(rootView, id);
      if (wednesdayOval == null) {
        break missingId;
      }

      id = R.id.wednesdayTextView;
      TextView wednesdayTextView = ViewBindings.findChildViewById(rootView, id);
      if (wednesdayTextView == null) {
        break missingId;
      }

      id = R.id.weekCheckImageView;
      ImageView weekCheckImageView = ViewBindings.findChildViewById(rootView, id);
      if (weekCheckImageView == null) {
        break missingId;
      }

      id = R.id.weekEnterImageView;
      // Fetched as a TextView to match the field type; the name does not change how it is
      // resolved.
      TextView weekEnterImageView = ViewBindings.findChildViewById(rootView, id);
      if (weekEnterImageView == null) {
        break missingId;
      }

      id = R.id.yellowWarningImageVIew;
      // This is the last check; passing it means all thirty-three lookups returned views.
      ImageView yellowWarningImageVIew = ViewBindings.findChildViewById(rootView, id);
      if (yellowWarningImageVIew == null) {
        break missingId;
      }

      // rootView is cast again here although calendarWeekLinearLayout already holds the same cast
      // object, so both arguments refer to one view.
      return new ItemCalendarWeekBinding((LinearLayout) rootView, calendarWeekLinearLayout,
          fridayBonusTextView, fridayDot, fridayOval, fridayTextView, mondayBonusTextView, mondayDot,
          mondayOval, mondayTextView, redWarningImageView, saturdayBonusTextView, saturdayDot,
          saturdayOval, saturdayTextView, statusRelativeLayout, sundayBonusTextView, sundayDot,
          sundayOval, sundayTextView, thursdayBonusTextView, thursdayDot, thursdayOval,
          thursdayTextView, tuesdayBonusTextView, tuesdayDot, tuesdayOval, tuesdayTextView,
          wednesdayBonusTextView, wednesdayDot, wednesdayOval, wednesdayTextView,
          weekCheckImageView, weekEnterImageView, yellowWarningImageVIew);
    }
    // id is definitely assigned here because every break follows an assignment to it.
    // getResourceName turns it into the package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is what reaches the caller of bind or inflate when the layout lacks a
    // required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
