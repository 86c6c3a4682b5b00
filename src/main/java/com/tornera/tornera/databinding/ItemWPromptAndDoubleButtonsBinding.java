/*
 * Wraps the item_w_prompt_and_double_buttons layout: a back icon, a message text and two buttons,
 * all required, with the root itself also exposed as bottomSheetContinueButton. Both inflate
 * overloads end in bind, which resolves each child by ID and throws naming the first one absent,
 * so a returned instance always has every field set.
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

public final class ItemWPromptAndDoubleButtonsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView backButton;

    /**
     * Not a child view: bind assigns the root here, so this field and getRoot() return the same
     * ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout bottomSheetContinueButton;

    @NonNull
    public final TextView messageTextView;

    @NonNull
    public final Button primaryButton;

    @NonNull
    public final Button secondaryButton;

    private ItemWPromptAndDoubleButtonsBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView backButton, @NonNull ConstraintLayout bottomSheetContinueButton,
            @NonNull TextView messageTextView, @NonNull Button primaryButton,
            @NonNull Button secondaryButton) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.bottomSheetContinueButton = bottomSheetContinueButton;
        this.messageTextView = messageTextView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWPromptAndDoubleButtonsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWPromptAndDoubleButtonsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only; when attachToParent is true a null parent makes
        // addView throw a NullPointerException.
        View root = inflater.inflate(R.layout.item_w_prompt_and_double_buttons, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWPromptAndDoubleButtonsBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first required view that is missing.
        int id;
        // Lookups go backButton, messageTextView, primaryButton, secondaryButton; if both buttons
        // are missing, the break at primaryButton leaves id set to R.id.primaryButton and
        // secondaryButton is never searched.
        missingId: {
            id = R.id.backButton;
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            // No lookup and no null check are needed because the root is this view; a root of
            // another type fails here with ClassCastException before messageTextView is searched.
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

            return new ItemWPromptAndDoubleButtonsBinding((ConstraintLayout) rootView, backButton,
                    bottomSheetContinueButton, messageTextView, primaryButton, secondaryButton);
        }
        // Reached only via a break; the resource name, not the raw integer, goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
