/*
 * Binds the fragment_schedule layout, whose root must be a CoordinatorLayout, to six typed child
 * references plus the root. inflate turns the layout resource into views and passes them to bind.
 * bind finds each child by ID in a fixed order, and either builds the binding or throws an error
 * naming the first missing view.
 */
package com.tornera.tornera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornera.tornera.R;
import com.tornera.tornera.scenes.schedule.TimeSlotBottomSheet;
import com.google.android.material.imageview.ShapeableImageView;

public final class FragmentScheduleBinding implements ViewBinding {
    /**
     * Held as a plain View, so bind stores the lookup result without any cast.
     */
    public final View fadeBgView;
    public final TextView hoursTextView;
    public final ShapeableImageView profileImageView;
    private final CoordinatorLayout rootView;
    public final NestedScrollView scheduleBottomSheet;
    public final RecyclerView scheduleRecyclerView;
    /**
     * A project view class. Its cast in bind throws ClassCastException if the layout places a
     * different view type under this ID.
     */
    public final TimeSlotBottomSheet timeSlotBottomSheet;

    private FragmentScheduleBinding(CoordinatorLayout rootView, View fadeBgView, TextView hoursTextView, ShapeableImageView profileImageView, NestedScrollView scheduleBottomSheet, RecyclerView scheduleRecyclerView, TimeSlotBottomSheet timeSlotBottomSheet) {
        this.rootView = rootView;
        this.fadeBgView = fadeBgView;
        this.hoursTextView = hoursTextView;
        this.profileImageView = profileImageView;
        this.scheduleBottomSheet = scheduleBottomSheet;
        this.scheduleRecyclerView = scheduleRecyclerView;
        this.timeSlotBottomSheet = timeSlotBottomSheet;
    }

    @Override // androidx.viewbinding.ViewBinding
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }

    public static FragmentScheduleBinding inflate(LayoutInflater layoutInflater) {
        // Leaves the root unattached and without layout parameters derived from a parent; the
        // caller adds it to a container later.
        return inflate(layoutInflater, null, false);
    }

    public static FragmentScheduleBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // With attachToRoot false, inflate returns the inflated root itself rather than the
        // parent, which is the view bind needs. viewGroup must be non-null whenever attachToParent
        // is true.
        View inflate = layoutInflater.inflate(R.layout.fragment_schedule, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static FragmentScheduleBinding bind(View view) {
        // Starting i at the first ID and updating it before each lookup lets the final throw
        // report whichever view was missing first.
        int i = R.id.fadeBgView;
        View fadeBgView = ViewBindings.findChildViewById(view, R.id.fadeBgView);
        if (fadeBgView != null) {
            i = R.id.hoursTextView;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.hoursTextView);
            if (textView != null) {
                i = R.id.profileImageView;
                ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.profileImageView);
                if (shapeableImageView != null) {
                    i = R.id.scheduleBottomSheet;
                    NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(view, R.id.scheduleBottomSheet);
                    if (nestedScrollView != null) {
                        i = R.id.scheduleRecyclerView;
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.scheduleRecyclerView);
                        if (recyclerView != null) {
                            i = R.id.timeSlotBottomSheet;
                            TimeSlotBottomSheet timeSlotBottomSheet = (TimeSlotBottomSheet) ViewBindings.findChildViewById(view, R.id.timeSlotBottomSheet);
                            if (timeSlotBottomSheet != null) {
                                // All six lookups succeeded; only at this point is the root cast
                                // to CoordinatorLayout.
                                return new FragmentScheduleBinding((CoordinatorLayout) view, fadeBgView, textView, shapeableImageView, nestedScrollView, recyclerView, timeSlotBottomSheet);
                            }
                        }
                    }
                }
            }
        }
        // For example, if every view is present except scheduleRecyclerView, i ends as
        // R.id.scheduleRecyclerView, timeSlotBottomSheet is never looked up, and the message names
        // scheduleRecyclerView.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
