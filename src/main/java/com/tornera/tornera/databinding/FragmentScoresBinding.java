/*
 * Binds the fragment_scores layout, which has a LinearLayout root, to six typed child views.
 * inflate creates the tree from the resource, bind resolves every ID in a fixed order, and the
 * private constructor keeps the views in final fields. A missing ID stops bind with a
 * NullPointerException naming that ID, and the root is reachable only through getRoot.
 */
package com.tornera.tornera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornera.tornera.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class FragmentScoresBinding implements ViewBinding {
    public final RecyclerView recyclerView;
    /**
     * Typed as LinearLayout, so getRoot hands back the concrete type without a cast by the caller;
     * bind casts the passed view to this type.
     */
    private final LinearLayout rootView;
    public final Button scoresHeaderCloseButton;
    public final TextView scoresInitialsTextView;
    public final TextView scoresNameTextView;
    public final ShapeableImageView scoresProfilePicImageView;
    public final ConstraintLayout scoresProfilePicLayout;

    /**
     * Only bind calls this, after checking that none of the six children is null.
     */
    private FragmentScoresBinding(LinearLayout rootView, RecyclerView recyclerView, Button scoresHeaderCloseButton, TextView scoresInitialsTextView, TextView scoresNameTextView, ShapeableImageView scoresProfilePicImageView, ConstraintLayout scoresProfilePicLayout) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.scoresHeaderCloseButton = scoresHeaderCloseButton;
        this.scoresInitialsTextView = scoresInitialsTextView;
        this.scoresNameTextView = scoresNameTextView;
        this.scoresProfilePicImageView = scoresProfilePicImageView;
        this.scoresProfilePicLayout = scoresProfilePicLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static FragmentScoresBinding inflate(LayoutInflater layoutInflater) {
        // Equivalent to the three-argument form with no parent and no attaching; the returned root
        // is free to be added to any container.
        return inflate(layoutInflater, null, false);
    }

    public static FragmentScoresBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // viewGroup, when given, only supplies layout parameters for the root here. The explicit
        // addView below is the only attach, and it needs viewGroup to be non-null.
        View inflate = layoutInflater.inflate(R.layout.fragment_scores, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static FragmentScoresBinding bind(View view) {
        // Each lookup is preceded by assigning its ID to i, so i always equals the ID whose check
        // fails first.
        int i = R.id.recyclerView;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView);
        if (recyclerView != null) {
            i = R.id.scoresHeaderCloseButton;
            Button button = (Button) ViewBindings.findChildViewById(view, R.id.scoresHeaderCloseButton);
            if (button != null) {
                i = R.id.scoresInitialsTextView;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.scoresInitialsTextView);
                if (textView != null) {
                    i = R.id.scoresNameTextView;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.scoresNameTextView);
                    if (textView2 != null) {
                        i = R.id.scoresProfilePicImageView;
                        ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.scoresProfilePicImageView);
                        if (shapeableImageView != null) {
                            i = R.id.scoresProfilePicLayout;
                            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.scoresProfilePicLayout);
                            if (constraintLayout != null) {
                                // Reached only when all six children are found. A root that is not
                                // a LinearLayout fails here with ClassCastException.
                                return new FragmentScoresBinding((LinearLayout) view, recyclerView, button, textView, textView2, shapeableImageView, constraintLayout);
                            }
                        }
                    }
                }
            }
        }
        // For example, a layout without scoresNameTextView passes the first three checks and
        // leaves i at R.id.scoresNameTextView, so the message ends with that ID's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
