/*
 * Binds the item_w_prompt_and_triple_buttons layout, which requires a back icon, a message text
 * and three buttons, and reuses the root as bottomSheetContinueButton. Either inflate overload
 * inflates the layout without attaching it, optionally adds it to the parent, then calls bind.
 * bind searches children by ID in a fixed order. The first absent ID ends the search and becomes
 * the exception message; otherwise the private constructor stores every view.
 */
package com.tornera.tornera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornera.tornera.R;

public final class ItemWPromptAndTripleButtonsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView backButton;

    /**
     * Holds the root view itself, identical to what getRoot() returns.
     */
    @NonNull
    public final ConstraintLayout bottomSheetContinueButton;

    @NonNull
    public final TextView messageTextView;

    @NonNull
    public final Button primaryButton;

    @NonNull
    public final Button secondaryButton;

    /**
     * Checked last in bind, so its absence is reported only if every earlier view was found.
     */
    @NonNull
    public final Button thirdButton;

    private ItemWPromptAndTripleButtonsBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView backButton, @NonNull ConstraintLayout bottomSheetContinueButton,
            @NonNull TextView messageTextView, @NonNull Button primaryButton,
            @NonNull Button secondaryButton, @NonNull Button thirdButton) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.bottomSheetContinueButton = bottomSheetContinueButton;
        this.messageTextView = messageTextView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.thirdButton = thirdButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWPromptAndTripleButtonsBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent, no attach: the caller gets a detached root whose layout params were not
        // derived from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWPromptAndTripleButtonsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent fixed to false and calling addView afterward keeps bind
        // working on the layout root; if inflate attached the view itself, it would return the
        // parent instead.
        View root = inflater.inflate(R.layout.item_w_prompt_and_triple_buttons, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWPromptAndTripleButtonsBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first required view that is missing.
        int id;
        // With five lookups, a layout missing secondaryButton and thirdButton leaves id =
        // R.id.secondaryButton at the break, so thirdButton is never searched.
        missingId: {
            id = R.id.backButton;
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            // Root cast, unchecked: a root that is not a ConstraintLayout throws
            // ClassCastException here rather than the missing-view exception.
            ConstraintLayout bottomSheetContinueButton = (ConstraintLayout) rootView;

            id = R.id.messageTextView;
            TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
            if (messageTextView == null) {
                break missingId;
            }

            id = R.id.primaryButton;
            Button primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = R.id.secondaryButton;
            Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            id = R.id.thirdButton;
            Button thirdButton = ViewBindings.findChildViewById(rootView, id);
            if (thirdButton == null) {
                break missingId;
            }

            return new ItemWPromptAndTripleButtonsBinding((ConstraintLayout) rootView, backButton,
                    bottomSheetContinueButton, messageTextView, primaryButton, secondaryButton,
                    thirdButton);
        }
        // Converts the last assigned ID into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
