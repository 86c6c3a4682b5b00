/*
 * Binds the fragment_shift_details layout, whose root must be a SwipeRefreshLayout, to twenty
 * public view fields. Nineteen of these are children found by ID, and one is the root itself.
 * inflate builds the tree from the resource and passes it to bind. bind checks the nineteen IDs
 * one at a time in a fixed order and casts the root partway through. It builds the binding only if
 * every lookup returns a view. The root fills two fields, rootView and
 * shiftDetailsSwipeToRefreshLayout, so both refer to the same view. Each view is found once and
 * then read from the final fields.
 */
package com.tornera.tornera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.tornera.tornera.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class FragmentShiftDetailsBinding implements ViewBinding {
    /**
     * Returned by getRoot. It is the same object as shiftDetailsSwipeToRefreshLayout, because bind
     * passes the root view for both.
     */
    private final SwipeRefreshLayout rootView;
    /**
     * Found under R.id.animation_view, the only ID in this class whose name differs from its
     * field's name. This matters when matching an error message to a field.
     */
    public final LottieAnimationView animationView;
    public final TextView shiftDetailBodyMessageTextView;
    public final TextView shiftDetailsBodyHeadingTextView;
    public final ImageView shiftDetailsCloseImageView;
    public final TextView shiftDetailsDateTextView;
    public final ConstraintLayout shiftDetailsGeneralInfo;
    public final TextView shiftDetailsHeaderTextView;
    public final CardView shiftDetailsInfoCardView;
    public final ImageView shiftDetailsInfoImageView;
    public final ImageView shiftDetailsLogoImageView;
    public final TextView shiftDetailsMatchedOrClaimedTextView;
    public final ConstraintLayout shiftDetailsPersonalConstraintLayout;
    public final TextView shiftDetailsSubtitleTextView;
    /**
     * Not looked up by ID: it holds the root view. Listeners or refresh state set through this
     * field and through getRoot therefore act on one and the same view.
     */
    public final SwipeRefreshLayout shiftDetailsSwipeToRefreshLayout;
    public final TextView shiftDetailsUserNameTextView;
    public final ConstraintLayout shiftsDetailsInfoConstraintLayout;
    public final Button unclaimButton;
    public final ConstraintLayout userImageConstraintLayout;
    /**
     * Its lookup is the eighteenth of nineteen, so it is reached only after
     * userImageConstraintLayout has been found.
     */
    public final ShapeableImageView userImageView;
    public final TextView userInitialsTextView;

    /**
     * Declared as SwipeRefreshLayout, so callers get the root with its refresh API without
     * casting.
     */
    @Override // androidx.viewbinding.ViewBinding
    public SwipeRefreshLayout getRoot() {
        return this.rootView;
    }

    /**
     * Takes twenty-one views; bind passes the root in both the first and fifteenth positions.
     */
    private FragmentShiftDetailsBinding(SwipeRefreshLayout rootView, LottieAnimationView animationView, TextView shiftDetailBodyMessageTextView, TextView shiftDetailsBodyHeadingTextView, ImageView shiftDetailsCloseImageView, TextView shiftDetailsDateTextView, ConstraintLayout shiftDetailsGeneralInfo, TextView shiftDetailsHeaderTextView, CardView shiftDetailsInfoCardView, ImageView shiftDetailsInfoImageView, ImageView shiftDetailsLogoImageView, TextView shiftDetailsMatchedOrClaimedTextView, ConstraintLayout shiftDetailsPersonalConstraintLayout, TextView shiftDetailsSubtitleTextView, SwipeRefreshLayout shiftDetailsSwipeToRefreshLayout, TextView shiftDetailsUserNameTextView, ConstraintLayout shiftsDetailsInfoConstraintLayout, Button unclaimButton, ConstraintLayout userImageConstraintLayout, ShapeableImageView userImageView, TextView userInitialsTextView) {
        this.rootView = rootView;
        this.animationView = animationView;
        this.shiftDetailBodyMessageTextView = shiftDetailBodyMessageTextView;
        this.shiftDetailsBodyHeadingTextView = shiftDetailsBodyHeadingTextView;
        this.shiftDetailsCloseImageView = shiftDetailsCloseImageView;
        this.shiftDetailsDateTextView = shiftDetailsDateTextView;
        this.shiftDetailsGeneralInfo = shiftDetailsGeneralInfo;
        this.shiftDetailsHeaderTextView = shiftDetailsHeaderTextView;
        this.shiftDetailsInfoCardView = shiftDetailsInfoCardView;
        this.shiftDetailsInfoImageView = shiftDetailsInfoImageView;
        this.shiftDetailsLogoImageView = shiftDetailsLogoImageView;
        this.shiftDetailsMatchedOrClaimedTextView = shiftDetailsMatchedOrClaimedTextView;
        this.shiftDetailsPersonalConstraintLayout = shiftDetailsPersonalConstraintLayout;
        this.shiftDetailsSubtitleTextView = shiftDetailsSubtitleTextView;
        this.shiftDetailsSwipeToRefreshLayout = shiftDetailsSwipeToRefreshLayout;
        this.shiftDetailsUserNameTextView = shiftDetailsUserNameTextView;
        this.shiftsDetailsInfoConstraintLayout = shiftsDetailsInfoConstraintLayout;
        this.unclaimButton = unclaimButton;
        this.userImageConstraintLayout = userImageConstraintLayout;
        this.userImageView = userImageView;
        this.userInitialsTextView = userInitialsTextView;
    }

    public static FragmentShiftDetailsBinding inflate(LayoutInflater layoutInflater) {
        // Inflates without a parent and without attaching; the caller must add the returned root
        // to a container itself.
        return inflate(layoutInflater, null, false);
    }

    public static FragmentShiftDetailsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false in every case, so inflate returns the SwipeRefreshLayout root
        // itself rather than viewGroup. bind relies on this for its root cast.
        View inflate = layoutInflater.inflate(R.layout.fragment_shift_details, viewGroup, false);
        // Attaching happens by hand and before binding. So viewGroup must be non-null when this
        // flag is true, and a view that then fails to bind stays added to viewGroup.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static FragmentShiftDetailsBinding bind(View view) {
        // i tracks the ID about to be checked. Every branch sets it before its lookup, so after
        // any null result it names exactly the view that was missing.
        int i = R.id.animation_view;
        LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(view, R.id.animation_view);
        if (lottieAnimationView != null) {
            i = R.id.shiftDetailBodyMessageTextView;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.shiftDetailBodyMessageTextView);
            if (textView != null) {
                i = R.id.shiftDetailsBodyHeadingTextView;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.shiftDetailsBodyHeadingTextView);
                if (textView2 != null) {
                    i = R.id.shiftDetailsCloseImageView;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.shiftDetailsCloseImageView);
                    if (imageView != null) {
                        i = R.id.shiftDetailsDateTextView;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.shiftDetailsDateTextView);
                        if (textView3 != null) {
                            i = R.id.shiftDetailsGeneralInfo;
                            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.shiftDetailsGeneralInfo);
                            if (constraintLayout != null) {
                                i = R.id.shiftDetailsHeaderTextView;
                                TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.shiftDetailsHeaderTextView);
                                if (textView4 != null) {
                                    i = R.id.shiftDetailsInfoCardView;
                                    // The CardView and the ConstraintLayouts are cast like any
                                    // other child. A layout that gives one of these IDs a
                                    // different view type fails with ClassCastException rather
                                    // than the missing-view error.
                                    CardView cardView = (CardView) ViewBindings.findChildViewById(view, R.id.shiftDetailsInfoCardView);
                                    if (cardView != null) {
                                        i = R.id.shiftDetailsInfoImageView;
                                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.shiftDetailsInfoImageView);
                                        if (imageView2 != null) {
                                            i = R.id.shiftDetailsLogoImageView;
                                            ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, R.id.shiftDetailsLogoImageView);
                                            if (imageView3 != null) {
                                                i = R.id.shiftDetailsMatchedOrClaimedTextView;
                                                TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.shiftDetailsMatchedOrClaimedTextView);
                                                if (textView5 != null) {
                                                    i = R.id.shiftDetailsPersonalConstraintLayout;
                                                    ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.shiftDetailsPersonalConstraintLayout);
                                                    if (constraintLayout2 != null) {
                                                        i = R.id.shiftDetailsSubtitleTextView;
                                                        TextView textView6 = (TextView) ViewBindings.findChildViewById(view, R.id.shiftDetailsSubtitleTextView);
                                                        // bind casts the root only after the thirteen
                                                        // lookups above have all returned views. A root of
                                                        // the wrong type is therefore detected here, after
                                                        // those lookups, with ClassCastException.
                                                        if (textView6 != null) {
                                                            // The root view itself is the swipe-to-refresh layout
                                                            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) view;
                                                            // The six remaining lookups continue from the same
                                                            // i. The root cast above does not change it, so a
                                                            // later missing view is still reported by its own
                                                            // ID.
                                                            i = R.id.shiftDetailsUserNameTextView;
                                                            TextView textView7 = (TextView) ViewBindings.findChildViewById(view, R.id.shiftDetailsUserNameTextView);
                                                            if (textView7 != null) {
                                                                i = R.id.shiftsDetailsInfoConstraintLayout;
                                                                ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.shiftsDetailsInfoConstraintLayout);
                                                                if (constraintLayout3 != null) {
                                                                    i = R.id.unclaimButton;
                                                                    Button button = (Button) ViewBindings.findChildViewById(view, R.id.unclaimButton);
                                                                    if (button != null) {
                                                                        i = R.id.userImageConstraintLayout;
                                                                        ConstraintLayout constraintLayout4 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.userImageConstraintLayout);
                                                                        if (constraintLayout4 != null) {
                                                                            i = R.id.userImageView;
                                                                            ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.userImageView);
                                                                            if (shapeableImageView != null) {
                                                                                i = R.id.userInitialsTextView;
                                                                                TextView textView8 = (TextView) ViewBindings.findChildViewById(view, R.id.userInitialsTextView);
                                                                                if (textView8 != null) {
                                                                                    // All nineteen children were found.
                                                                                    // swipeRefreshLayout is passed twice, filling both
                                                                                    // rootView and shiftDetailsSwipeToRefreshLayout.
                                                                                    return new FragmentShiftDetailsBinding(swipeRefreshLayout, lottieAnimationView, textView, textView2, imageView, textView3, constraintLayout, textView4, cardView, imageView2, imageView3, textView5, constraintLayout2, textView6, swipeRefreshLayout, textView7, constraintLayout3, button, constraintLayout4, shapeableImageView, textView8);
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if unclaimButton is absent, the fifteen earlier lookups and the root cast
        // succeed, and i is left at R.id.unclaimButton. The message then ends with that name in
        // package:id/unclaimButton form, and the three later views are never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
