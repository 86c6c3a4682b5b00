/*
 * Turns the item_walkthrough_blankets_info layout into a typed holder for its back icon, primary
 * button, a count row and two progress containers, with the root also exposed as
 * bottomSheetContinueButton. inflate produces the view tree and hands it to bind, which locates
 * every required child by ID and throws naming the first one it cannot find. A binding that is
 * returned therefore never holds a null field.
 */
package com.tornera.tornera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornera.tornera.R;

public final class ItemWalkthroughBlanketsInfoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView backButton;

    /**
     * Filled from the root cast in bind, so it refers to the same ConstraintLayout as getRoot().
     */
    @NonNull
    public final ConstraintLayout bottomSheetContinueButton;

    @NonNull
    public final Button primaryButton;

    @NonNull
    public final LinearLayout tvCountLinearLayout;

    @NonNull
    public final LinearLayout walkthroughProgressViewLinearLayout;

    /**
     * A ConstraintLayout found among the root's descendants, a different view from the root even
     * though both share the type.
     */
    @NonNull
    public final ConstraintLayout walkthroughProgressViewNavigation;

    private ItemWalkthroughBlanketsInfoBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView backButton, @NonNull ConstraintLayout bottomSheetContinueButton,
            @NonNull Button primaryButton, @NonNull LinearLayout tvCountLinearLayout,
            @NonNull LinearLayout walkthroughProgressViewLinearLayout,
            @NonNull ConstraintLayout walkthroughProgressViewNavigation) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.bottomSheetContinueButton = bottomSheetContinueButton;
        this.primaryButton = primaryButton;
        this.tvCountLinearLayout = tvCountLinearLayout;
        this.walkthroughProgressViewLinearLayout = walkthroughProgressViewLinearLayout;
        this.walkthroughProgressViewNavigation = walkthroughProgressViewNavigation;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWalkthroughBlanketsInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWalkthroughBlanketsInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater sees parent only for layout params; adding to parent is a separate addView,
        // so a true flag with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.item_walkthrough_blankets_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWalkthroughBlanketsInfoBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first required view that is missing.
        int id;
        // Lookup order is backButton, primaryButton, tvCountLinearLayout,
        // walkthroughProgressViewLinearLayout, walkthroughProgressViewNavigation; if only the
        // navigation bar is absent, four lookups succeed before id =
        // R.id.walkthroughProgressViewNavigation triggers the break.
        missingId: {
            id = R.id.backButton;
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            // The root needs no search since it is this view; the cast is the only check and fails
            // with ClassCastException for another root type.
            ConstraintLayout bottomSheetContinueButton = (ConstraintLayout) rootView;

            id = R.id.primaryButton;
            Button primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = R.id.tvCountLinearLayout;
            LinearLayout tvCountLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (tvCountLinearLayout == null) {
                break missingId;
            }

            id = R.id.walkthroughProgressViewLinearLayout;
            LinearLayout walkthroughProgressViewLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (walkthroughProgressViewLinearLayout == null) {
                break missingId;
            }

            id = R.id.walkthroughProgressViewNavigation;
            ConstraintLayout walkthroughProgressViewNavigation = ViewBindings.findChildViewById(rootView, id);
            if (walkthroughProgressViewNavigation == null) {
                break missingId;
            }

            return new ItemWalkthroughBlanketsInfoBinding((ConstraintLayout) rootView, backButton,
                    bottomSheetContinueButton, primaryButton, tvCountLinearLayout,
                    walkthroughProgressViewLinearLayout, walkthroughProgressViewNavigation);
        }
        // Only reached by a break; resolving the ID to its name makes the message point to the
        // layout entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
