/*
 * Binds the item_walkthrough_damages layout: a message text, two buttons and a progress container
 * are required children, and the root is exposed both through getRoot and as
 * bottomSheetContinueButton. The inflate overloads build the tree and pass it to bind, which
 * resolves children by ID one after another. It throws naming the first that is missing; otherwise
 * every field is set.
 */
package com.tornera.tornera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornera.tornera.R;

public final class ItemWalkthroughDamagesBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout bottomSheetContinueButton;

    @NonNull
    public final TextView messageTextView;

    @NonNull
    public final Button primaryButton;

    @NonNull
    public final Button secondaryButton;

    /**
     * Searched last in bind, so its absence is reported only when all three preceding views exist.
     */
    @NonNull
    public final LinearLayout walkthroughProgressViewLinearLayout;

    private ItemWalkthroughDamagesBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout bottomSheetContinueButton,
            @NonNull TextView messageTextView, @NonNull Button primaryButton,
            @NonNull Button secondaryButton, @NonNull LinearLayout walkthroughProgressViewLinearLayout) {
        this.rootView = rootView;
        this.bottomSheetContinueButton = bottomSheetContinueButton;
        this.messageTextView = messageTextView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.walkthroughProgressViewLinearLayout = walkthroughProgressViewLinearLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWalkthroughDamagesBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment; the returned root must be added to a container by the
        // caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWalkthroughDamagesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is deferred to addView so bind always receives the inflated root; with
        // attachToParent true a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.item_walkthrough_damages, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWalkthroughDamagesBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first required view that is missing.
        int id;
        // Starts with the unchecked root cast, then looks up messageTextView, primaryButton,
        // secondaryButton and walkthroughProgressViewLinearLayout; a layout missing only
        // messageTextView breaks at once with id = R.id.messageTextView.
        missingId: {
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

            id = R.id.walkthroughProgressViewLinearLayout;
            LinearLayout walkthroughProgressViewLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (walkthroughProgressViewLinearLayout == null) {
                break missingId;
            }

            // The root appears twice in the constructor call, once as rootView and once as
            // bottomSheetContinueButton.
            return new ItemWalkthroughDamagesBinding((ConstraintLayout) rootView,
                    bottomSheetContinueButton, messageTextView, primaryButton, secondaryButton,
                    walkthroughProgressViewLinearLayout);
        }
        // Converts the recorded ID into its resource name so the failure message names the view
        // rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
