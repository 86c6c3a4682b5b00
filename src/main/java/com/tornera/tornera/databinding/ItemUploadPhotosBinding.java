/*
 * Inflates or wraps the item_upload_photos layout and holds typed references to its required child
 * views, plus a nested binding for the included photo upload actions layout. Both inflate
 * overloads end in bind, which looks up each child by ID in a fixed order. It either builds the
 * immutable holder or throws, naming the first absent ID. Callers read the public final fields
 * directly and get the top-level view through getRoot.
 */
package com.tornera.tornera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornera.tornera.R;

public final class ItemUploadPhotosBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final ItemPhotoUploadActionsBinding photoUploadLinearLayout;

    @NonNull
    public final ConstraintLayout preMoveUploadPhotoFragmentNavigationBar;

    @NonNull
    public final LinearLayout progressViewLinearLayoutThreeDots;

    @NonNull
    public final LinearLayout progressViewLinearLayoutTwoDots;

    private ItemUploadPhotosBinding(@NonNull LinearLayoutCompat rootView, @NonNull ImageView backButton,
            @NonNull ItemPhotoUploadActionsBinding photoUploadLinearLayout,
            @NonNull ConstraintLayout preMoveUploadPhotoFragmentNavigationBar,
            @NonNull LinearLayout progressViewLinearLayoutThreeDots,
            @NonNull LinearLayout progressViewLinearLayoutTwoDots) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.photoUploadLinearLayout = photoUploadLinearLayout;
        this.preMoveUploadPhotoFragmentNavigationBar = preMoveUploadPhotoFragmentNavigationBar;
        this.progressViewLinearLayoutThreeDots = progressViewLinearLayoutThreeDots;
        this.progressViewLinearLayoutTwoDots = progressViewLinearLayoutTwoDots;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemUploadPhotosBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflated root gets no layout params from any container and is
        // left unattached, so the caller must add it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemUploadPhotosBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the inflater can create matching layout params; attaching
        // is done by addView below, which needs a non-null parent whenever attachToParent is true,
        // otherwise it throws a NullPointerException.
        View root = inflater.inflate(R.layout.item_upload_photos, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemUploadPhotosBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first required view that is missing.
        int id;
        // Checks run backButton, photoUploadLinearLayout, preMoveUploadPhotoFragmentNavigationBar,
        // then the two progress layouts, so when several views are absent only the earliest is
        // reported; with backButton present and photoUploadLinearLayout absent, id holds
        // R.id.photoUploadLinearLayout at the break.
        missingId: {
            id = R.id.backButton;
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.photoUploadLinearLayout;
            View photoUploadLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (photoUploadLinearLayout == null) {
                break missingId;
            }
            // Any exception from ItemPhotoUploadActionsBinding.bind propagates from here, before
            // the navigation bar or progress layouts are checked.
            ItemPhotoUploadActionsBinding binding_photoUploadLinearLayout = ItemPhotoUploadActionsBinding.bind(photoUploadLinearLayout);

            id = R.id.preMoveUploadPhotoFragmentNavigationBar;
            ConstraintLayout preMoveUploadPhotoFragmentNavigationBar = ViewBindings.findChildViewById(rootView, id);
            if (preMoveUploadPhotoFragmentNavigationBar == null) {
                break missingId;
            }

            id = R.id.progressViewLinearLayoutThreeDots;
            LinearLayout progressViewLinearLayoutThreeDots = ViewBindings.findChildViewById(rootView, id);
            if (progressViewLinearLayoutThreeDots == null) {
                break missingId;
            }

            id = R.id.progressViewLinearLayoutTwoDots;
            LinearLayout progressViewLinearLayoutTwoDots = ViewBindings.findChildViewById(rootView, id);
            if (progressViewLinearLayoutTwoDots == null) {
                break missingId;
            }

            // The root cast happens only after every lookup succeeds; a root that is not a
            // LinearLayoutCompat fails here with ClassCastException rather than with the
            // missing-view message.
            return new ItemUploadPhotosBinding((LinearLayoutCompat) rootView, backButton,
                    binding_photoUploadLinearLayout, preMoveUploadPhotoFragmentNavigationBar,
                    progressViewLinearLayoutThreeDots, progressViewLinearLayoutTwoDots);
        }
        // Reached only through a break; getResourceName turns the numeric ID into its
        // package:type/entry name so the exception text names the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
