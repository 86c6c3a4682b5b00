/*
 * Wraps the item_walkthrough_blankets_question layout, which requires a message text and two
 * buttons and reuses its root as bottomSheetContinueButton; it has no back icon. inflate feeds the
 * inflated root to bind, which checks each child by ID and throws naming the first one absent.
 */
package com.tornera.tornera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornera.tornera.R;

public final class ItemWalkthroughBlanketsQuestionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same ConstraintLayout instance that getRoot() returns.
     */
    @NonNull
    public final ConstraintLayout bottomSheetContinueButton;

    @NonNull
    public final TextView messageTextView;

    @NonNull
    public final Button primaryButton;

    @NonNull
    public final Button secondaryButton;

    private ItemWalkthroughBlanketsQuestionBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout bottomSheetContinueButton,
            @NonNull TextView messageTextView, @NonNull Button primaryButton,
            @NonNull Button secondaryButton) {
        this.rootView = rootView;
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
    public static ItemWalkthroughBlanketsQuestionBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Detached root, with no layout params derived from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWalkthroughBlanketsQuestionBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // A true attachToParent needs a non-null parent, since addView is called on it directly.
        View root = inflater.inflate(R.layout.item_walkthrough_blankets_question, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWalkthroughBlanketsQuestionBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first required view that is missing.
        int id;
        missingId: {
            // The cast is the very first step, so a root of the wrong type throws
            // ClassCastException before any child is searched; id is not yet assigned here, and no
            // break precedes this line.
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

            // If both buttons are missing, id stops at R.id.primaryButton and this lookup is
            // skipped.
            id = R.id.secondaryButton;
            Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            return new ItemWalkthroughBlanketsQuestionBinding((ConstraintLayout) rootView,
                    bottomSheetContinueButton, messageTextView, primaryButton, secondaryButton);
        }
        // id is always set here, because every break follows an assignment.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
