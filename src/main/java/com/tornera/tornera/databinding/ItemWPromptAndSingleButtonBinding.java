/*
 * Holds the required views of the item_w_prompt_and_single_button layout: back icon, call icon,
 * message text and one button, with the root doubling as bottomSheetContinueButton. inflate
 * delegates to bind, which finds each child by ID in order. It either returns a fully populated
 * binding or throws, naming the first ID not found.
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

public final class ItemWPromptAndSingleButtonBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView backButton;

    /**
     * Same object as getRoot(); bind fills it by casting the root, not by searching children.
     */
    @NonNull
    public final ConstraintLayout bottomSheetContinueButton;

    @NonNull
    public final ImageView callImageView;

    @NonNull
    public final TextView messageTextView;

    @NonNull
    public final Button primaryButton;

    private ItemWPromptAndSingleButtonBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView backButton, @NonNull ConstraintLayout bottomSheetContinueButton,
            @NonNull ImageView callImageView, @NonNull TextView messageTextView,
            @NonNull Button primaryButton) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.bottomSheetContinueButton = bottomSheetContinueButton;
        this.callImageView = callImageView;
        this.messageTextView = messageTextView;
        this.primaryButton = primaryButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWPromptAndSingleButtonBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the root's layout params are not generated from a container and it
        // stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWPromptAndSingleButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true with a null parent fails at addView with a NullPointerException;
        // passing false leaves adding the view to the caller.
        View root = inflater.inflate(R.layout.item_w_prompt_and_single_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWPromptAndSingleButtonBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first required view that is missing.
        int id;
        // Order is backButton, callImageView, messageTextView, primaryButton; a layout lacking
        // both callImageView and primaryButton reports only callImageView, because the break stops
        // further searching.
        missingId: {
            id = R.id.backButton;
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            // The cast sits between the back-button lookup and the call-icon lookup, so a
            // non-ConstraintLayout root throws ClassCastException only once backButton has been
            // found.
            ConstraintLayout bottomSheetContinueButton = (ConstraintLayout) rootView;

            id = R.id.callImageView;
            ImageView callImageView = ViewBindings.findChildViewById(rootView, id);
            if (callImageView == null) {
                break missingId;
            }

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

            return new ItemWPromptAndSingleButtonBinding((ConstraintLayout) rootView, backButton,
                    bottomSheetContinueButton, callImageView, messageTextView, primaryButton);
        }
        // id keeps the value assigned just before the failed lookup, which getResourceName
        // converts to a readable name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
