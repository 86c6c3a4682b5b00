/*
 * Binds the fragment_rvc_waiting layout to typed view references. inflate builds the view tree
 * from the layout resource and hands it to bind. bind looks up each required child by ID, and the
 * private constructor stores the results in final fields. Callers then read views straight from
 * those fields instead of searching the tree again. The root must be a ConstraintLayout, because
 * bind casts the given view to that type.
 */
package com.tornera.tornera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornera.tornera.R;

public final class FragmentRvcWaitingBinding implements ViewBinding {
    public final ImageView imageView13;
    public final ImageView imageView14;
    public final ImageView imageView15;
    public final NestedScrollView insuranceDetailsContainer;
    /**
     * Kept private and handed out only through getRoot, unlike the public child fields; it is the
     * same view object that was passed to bind.
     */
    private final ConstraintLayout rootView;
    public final TextView textView10;
    public final TextView textView14;
    public final TextView walkthroughActiveStringTextView;
    public final LinearLayout walkthroughActiveTimeLinearLayout;
    public final TextView walkthroughActiveTimeTextView;

    /**
     * Private, so instances come only from bind, which has already checked that every argument is
     * non-null.
     */
    private FragmentRvcWaitingBinding(ConstraintLayout rootView, ImageView imageView13, ImageView imageView14, ImageView imageView15, NestedScrollView insuranceDetailsContainer, TextView textView10, TextView textView14, TextView walkthroughActiveStringTextView, LinearLayout walkthroughActiveTimeLinearLayout, TextView walkthroughActiveTimeTextView) {
        this.rootView = rootView;
        this.imageView13 = imageView13;
        this.imageView14 = imageView14;
        this.imageView15 = imageView15;
        this.insuranceDetailsContainer = insuranceDetailsContainer;
        this.textView10 = textView10;
        this.textView14 = textView14;
        this.walkthroughActiveStringTextView = walkthroughActiveStringTextView;
        this.walkthroughActiveTimeLinearLayout = walkthroughActiveTimeLinearLayout;
        this.walkthroughActiveTimeTextView = walkthroughActiveTimeTextView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root to a
     * container itself.
     */
    public static FragmentRvcWaitingBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static FragmentRvcWaitingBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The parent only supplies layout parameters for the root, since attachToRoot is always
        // false and attaching is done by hand below. When attachToParent is true, viewGroup must
        // therefore be non-null, or addView throws.
        View inflate = layoutInflater.inflate(R.layout.fragment_rvc_waiting, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // Binding runs after any attach, so if bind throws, the inflated view has already been
        // added to viewGroup.
        return bind(inflate);
    }

    public static FragmentRvcWaitingBinding bind(View view) {
        // i always holds the ID about to be looked up. When a lookup returns null, the nested
        // checks fall through with i naming exactly that view.
        int i = R.id.imageView13;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.imageView13);
        if (imageView != null) {
            i = R.id.imageView14;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.imageView14);
            if (imageView2 != null) {
                i = R.id.imageView15;
                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, R.id.imageView15);
                if (imageView3 != null) {
                    i = R.id.insuranceDetailsContainer;
                    NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(view, R.id.insuranceDetailsContainer);
                    if (nestedScrollView != null) {
                        i = R.id.textView10;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.textView10);
                        if (textView != null) {
                            i = R.id.textView14;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.textView14);
                            if (textView2 != null) {
                                i = R.id.walkthroughActiveStringTextView;
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.walkthroughActiveStringTextView);
                                if (textView3 != null) {
                                    i = R.id.walkthroughActiveTimeLinearLayout;
                                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.walkthroughActiveTimeLinearLayout);
                                    if (linearLayout != null) {
                                        i = R.id.walkthroughActiveTimeTextView;
                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.walkthroughActiveTimeTextView);
                                        if (textView4 != null) {
                                            // Reached only when all nine lookups are non-null. If
                                            // the root is not a ConstraintLayout, the cast here
                                            // throws ClassCastException instead of the
                                            // NullPointerException below.
                                            return new FragmentRvcWaitingBinding((ConstraintLayout) view, imageView, imageView2, imageView3, nestedScrollView, textView, textView2, textView3, linearLayout, textView4);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Lookups stop at the first missing ID, so only that one is reported. For example, if
        // textView14 is absent, i was last set to R.id.textView14, and the message ends with its
        // resource name in package:id/textView14 form.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
