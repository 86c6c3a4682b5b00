/*
 * Binds the fragment_job_resting layout to thirty-six public typed, non-null fields plus its
 * ConstraintLayout root: a SwipeRefreshLayout, ConstraintLayout and LinearLayout containers, image
 * and text views, two plain views and one button. Both inflate overloads pass a freshly inflated
 * root to bind, and a caller can also call bind directly on a root it already holds. bind looks up
 * thirty-five children by id in a fixed order and stops at the first one that is absent. It uses
 * the root itself as the remaining field, and calls the private constructor only after every
 * lookup succeeds, so a built instance never carries a null view.
 */
package com.tornera.tornera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornera.tornera.R;

public final class FragmentJobRestingBinding implements ViewBinding {
    /**
     * Same object as restingRootLayout. It is kept private and returned through getRoot so the
     * ViewBinding contract exposes the root with its concrete ConstraintLayout type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView jobRestingErrorMessageTextView;

    /**
     * Bound as a SwipeRefreshLayout, so the view under this id must be that class or a subclass.
     * Any other class fails with ClassCastException in bind rather than with the missing-view
     * exception.
     */
    @NonNull
    public final SwipeRefreshLayout jobRestingErrorRefreshLayout;

    @NonNull
    public final TextView jobRestingErrorTitleTextView;

    /**
     * Each of the six cells is bound by its own id and typed ConstraintLayout. bind checks them in
     * the order RowOne, RowThree, RowTwo, so a layout missing several cells reports the earliest
     * in that order.
     */
    @NonNull
    public final ConstraintLayout restingActionRowOneCellOne;

    @NonNull
    public final ConstraintLayout restingActionRowOneCellTwo;

    @NonNull
    public final ConstraintLayout restingActionRowThreeCellOne;

    @NonNull
    public final ConstraintLayout restingActionRowThreeCellTwo;

    @NonNull
    public final ConstraintLayout restingActionRowTwoCellOne;

    @NonNull
    public final ConstraintLayout restingActionRowTwoCellTwo;

    /**
     * The five row containers are typed LinearLayout. No field links a cell to its row, so callers
     * reach each cell directly rather than through these containers.
     */
    @NonNull
    public final LinearLayout restingActionsLinearLayout;

    @NonNull
    public final LinearLayout restingActionsRowFAQSupportLinearLayout;

    @NonNull
    public final LinearLayout restingActionsRowIssuesConditionsLinearLayout;

    @NonNull
    public final LinearLayout restingActionsRowLocationsDetailsLinearLayout;

    @NonNull
    public final LinearLayout restingActionsRowTasksLinearLayout;

    @NonNull
    public final ImageView restingBackImageView;

    @NonNull
    public final Button restingBottomButton;

    @NonNull
    public final ImageView restingContactHQImageView;

    @NonNull
    public final TextView restingContactHQTextView;

    /**
     * Typed as plain View, so any view class under this id passes bind; only an absent id fails.
     */
    @NonNull
    public final View restingDividerLineOne;

    @NonNull
    public final View restingDividerLineTwo;

    @NonNull
    public final ImageView restingFAQsImageView;

    @NonNull
    public final TextView restingFAQsTextView;

    @NonNull
    public final ImageView restingIssuesImageView;

    @NonNull
    public final ImageView restingJobDetailsImageView;

    @NonNull
    public final ImageView restingMoveConditionsImageView;

    @NonNull
    public final TextView restingMoveConditionsTextView;

    /**
     * Not looked up by id: bind assigns the root itself here, so this field and getRoot return the
     * same ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout restingRootLayout;

    @NonNull
    public final TextView restingRunoverTextView;

    @NonNull
    public final TextView restingStartTimeTextView;

    @NonNull
    public final ConstraintLayout restingTaskRow;

    @NonNull
    public final TextView restingTimeWorkedTextView;

    @NonNull
    public final TextView restingTimeWorkedTitleTextView;

    @NonNull
    public final ImageView restingViewLocationsImageView;

    @NonNull
    public final TextView restingViewLocationsTextView;

    @NonNull
    public final ImageView restingViewTasksImageView;

    @NonNull
    public final TextView restingViewTasksTextView;

    /**
     * Private, so bind is the only way to build an instance. It stores each argument without
     * checking, relying on bind having already rejected nulls and wrong classes.
     */
    private FragmentJobRestingBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull TextView jobRestingErrorMessageTextView, @NonNull SwipeRefreshLayout jobRestingErrorRefreshLayout,
                                      @NonNull TextView jobRestingErrorTitleTextView,
                                      @NonNull ConstraintLayout restingActionRowOneCellOne,
                                      @NonNull ConstraintLayout restingActionRowOneCellTwo,
                                      @NonNull ConstraintLayout restingActionRowThreeCellOne,
                                      @NonNull ConstraintLayout restingActionRowThreeCellTwo,
                                      @NonNull ConstraintLayout restingActionRowTwoCellOne,
                                      @NonNull ConstraintLayout restingActionRowTwoCellTwo,
                                      @NonNull LinearLayout restingActionsLinearLayout,
                                      @NonNull LinearLayout restingActionsRowFAQSupportLinearLayout,
                                      @NonNull LinearLayout restingActionsRowIssuesConditionsLinearLayout,
                                      @NonNull LinearLayout restingActionsRowLocationsDetailsLinearLayout,
                                      @NonNull LinearLayout restingActionsRowTasksLinearLayout,
                                      @NonNull ImageView restingBackImageView, @NonNull Button restingBottomButton,
                                      @NonNull ImageView restingContactHQImageView,
                                      @NonNull TextView restingContactHQTextView,
                                      @NonNull View restingDividerLineOne, @NonNull View restingDividerLineTwo,
                                      @NonNull ImageView restingFAQsImageView, @NonNull TextView restingFAQsTextView,
                                      @NonNull ImageView restingIssuesImageView,
                                      @NonNull ImageView restingJobDetailsImageView,
                                      @NonNull ImageView restingMoveConditionsImageView,
                                      @NonNull TextView restingMoveConditionsTextView,
                                      @NonNull ConstraintLayout restingRootLayout,
                                      @NonNull TextView restingRunoverTextView,
                                      @NonNull TextView restingStartTimeTextView,
                                      @NonNull ConstraintLayout restingTaskRow,
                                      @NonNull TextView restingTimeWorkedTextView,
                                      @NonNull TextView restingTimeWorkedTitleTextView,
                                      @NonNull ImageView restingViewLocationsImageView,
                                      @NonNull TextView restingViewLocationsTextView,
                                      @NonNull ImageView restingViewTasksImageView,
                                      @NonNull TextView restingViewTasksTextView) {
        this.rootView = rootView;
        this.jobRestingErrorMessageTextView = jobRestingErrorMessageTextView;
        this.jobRestingErrorRefreshLayout = jobRestingErrorRefreshLayout;
        this.jobRestingErrorTitleTextView = jobRestingErrorTitleTextView;
        this.restingActionRowOneCellOne = restingActionRowOneCellOne;
        this.restingActionRowOneCellTwo = restingActionRowOneCellTwo;
        this.restingActionRowThreeCellOne = restingActionRowThreeCellOne;
        this.restingActionRowThreeCellTwo = restingActionRowThreeCellTwo;
        this.restingActionRowTwoCellOne = restingActionRowTwoCellOne;
        this.restingActionRowTwoCellTwo = restingActionRowTwoCellTwo;
        this.restingActionsLinearLayout = restingActionsLinearLayout;
        this.restingActionsRowFAQSupportLinearLayout =
                restingActionsRowFAQSupportLinearLayout;
        this.restingActionsRowIssuesConditionsLinearLayout =
                restingActionsRowIssuesConditionsLinearLayout;
        this.restingActionsRowLocationsDetailsLinearLayout =
                restingActionsRowLocationsDetailsLinearLayout;
        this.restingActionsRowTasksLinearLayout = restingActionsRowTasksLinearLayout;
        this.restingBackImageView = restingBackImageView;
        this.restingBottomButton = restingBottomButton;
        this.restingContactHQImageView = restingContactHQImageView;
        this.restingContactHQTextView = restingContactHQTextView;
        this.restingDividerLineOne = restingDividerLineOne;
        this.restingDividerLineTwo = restingDividerLineTwo;
        this.restingFAQsImageView = restingFAQsImageView;
        this.restingFAQsTextView = restingFAQsTextView;
        this.restingIssuesImageView = restingIssuesImageView;
        this.restingJobDetailsImageView = restingJobDetailsImageView;
        this.restingMoveConditionsImageView = restingMoveConditionsImageView;
        this.restingMoveConditionsTextView = restingMoveConditionsTextView;
        this.restingRootLayout = restingRootLayout;
        this.restingRunoverTextView = restingRunoverTextView;
        this.restingStartTimeTextView = restingStartTimeTextView;
        this.restingTaskRow = restingTaskRow;
        this.restingTimeWorkedTextView = restingTimeWorkedTextView;
        this.restingTimeWorkedTitleTextView = restingTimeWorkedTitleTextView;
        this.restingViewLocationsImageView = restingViewLocationsImageView;
        this.restingViewLocationsTextView = restingViewLocationsTextView;
        this.restingViewTasksImageView = restingViewTasksImageView;
        this.restingViewTasksTextView = restingViewTasksTextView;
    }

    /**
     * Returns the same root object that bind received; nothing is looked up again.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout_* attributes have no parent to produce layout
     * params from. The caller must add the returned root to a hierarchy itself.
     */
    @NonNull
    public static FragmentJobRestingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentJobRestingBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only so the inflater can create layout params suited to it.
        // Attaching is left false so the call returns the new root itself, not the parent, because
        // bind has to start from the layout's own root.
        View root = inflater.inflate(R.layout.fragment_job_resting, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        // addView runs before bind, so if the layout lacks a bound id, bind throws after the root
        // is already attached to parent, and that root stays in the parent.
        return bind(root);
    }

    /**
     * Accepts any view, but the runtime class of rootView must be ConstraintLayout for the casts
     * below, and every bound id must exist somewhere beneath it.
     */
    @NonNull
    public static FragmentJobRestingBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each null lookup breaks out of this block with id still set to the failed id, and the
        // code after the block turns it into the message. Example: if only restingBackImageView is
        // absent, the first fourteen lookups pass, id becomes R.id.restingBackImageView on the
        // fifteenth, the lookup returns null, and the exception names that id.
        missingId: {
            id = R.id.jobRestingErrorMessageTextView;
            // ViewBindings.findChildViewById searches the subtrees of rootView's children, not
            // rootView itself, and returns null when nothing matches. Its result is generic, so a
            // match of the wrong class throws ClassCastException at this assignment instead of
            // reaching the null check.
            TextView jobRestingErrorMessageTextView = ViewBindings.findChildViewById(rootView, id);
            if (jobRestingErrorMessageTextView == null) {
                break missingId;
            }

            id = R.id.jobRestingErrorRefreshLayout;
            SwipeRefreshLayout jobRestingErrorRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (jobRestingErrorRefreshLayout == null) {
                break missingId;
            }

            id = R.id.jobRestingErrorTitleTextView;
            TextView jobRestingErrorTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (jobRestingErrorTitleTextView == null) {
                break missingId;
            }

            id = R.id.restingActionRowOneCellOne;
            ConstraintLayout restingActionRowOneCellOne = ViewBindings.findChildViewById(rootView, id);
            if (restingActionRowOneCellOne == null) {
                break missingId;
            }

            id = R.id.restingActionRowOneCellTwo;
            ConstraintLayout restingActionRowOneCellTwo = ViewBindings.findChildViewById(rootView, id);
            if (restingActionRowOneCellTwo == null) {
                break missingId;
            }

            id = R.id.restingActionRowThreeCellOne;
            ConstraintLayout restingActionRowThreeCellOne = ViewBindings.findChildViewById(rootView, id);
            if (restingActionRowThreeCellOne == null) {
                break missingId;
            }

            id = R.id.restingActionRowThreeCellTwo;
            ConstraintLayout restingActionRowThreeCellTwo = ViewBindings.findChildViewById(rootView, id);
            if (restingActionRowThreeCellTwo == null) {
                break missingId;
            }

            id = R.id.restingActionRowTwoCellOne;
            ConstraintLayout restingActionRowTwoCellOne = ViewBindings.findChildViewById(rootView, id);
            if (restingActionRowTwoCellOne == null) {
                break missingId;
            }

            id = R.id.restingActionRowTwoCellTwo;
            ConstraintLayout restingActionRowTwoCellTwo = ViewBindings.findChildViewById(rootView, id);
            if (restingActionRowTwoCellTwo == null) {
                break missingId;
            }

            // The container lookups follow the cell lookups. Because each search descends through
            // every child's subtree, a cell nested inside one of these containers is still found
            // starting from the root.
            id = R.id.restingActionsLinearLayout;
            LinearLayout restingActionsLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (restingActionsLinearLayout == null) {
                break missingId;
            }

            id = R.id.restingActionsRowFAQSupportLinearLayout;
            LinearLayout restingActionsRowFAQSupportLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (restingActionsRowFAQSupportLinearLayout == null) {
                break missingId;
            }

            id = R.id.restingActionsRowIssuesConditionsLinearLayout;
            LinearLayout restingActionsRowIssuesConditionsLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (restingActionsRowIssuesConditionsLinearLayout == null) {
                break missingId;
            }

            id = R.id.restingActionsRowLocationsDetailsLinearLayout;
            LinearLayout restingActionsRowLocationsDetailsLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (restingActionsRowLocationsDetailsLinearLayout == null) {
                break missingId;
            }

            id = R.id.restingActionsRowTasksLinearLayout;
            LinearLayout restingActionsRowTasksLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (restingActionsRowTasksLinearLayout == null) {
                break missingId;
            }

            id = R.id.restingBackImageView;
            ImageView restingBackImageView = ViewBindings.findChildViewById(rootView, id);
            if (restingBackImageView == null) {
                break missingId;
            }

            // The only Button in this binding; a view under this id that is not a Button fails the
            // assignment's cast.
            id = R.id.restingBottomButton;
            Button restingBottomButton = ViewBindings.findChildViewById(rootView, id);
            if (restingBottomButton == null) {
                break missingId;
            }

            id = R.id.restingContactHQImageView;
            ImageView restingContactHQImageView = ViewBindings.findChildViewById(rootView, id);
            if (restingContactHQImageView == null) {
                break missingId;
            }

            id = R.id.restingContactHQTextView;
            TextView restingContactHQTextView = ViewBindings.findChildViewById(rootView, id);
            if (restingContactHQTextView == null) {
                break missingId;
            }

            id = R.id.restingDividerLineOne;
            // The declared type is View, so this check fails only when the id is absent, never
            // because of the view's class.
            View restingDividerLineOne = ViewBindings.findChildViewById(rootView, id);
            if (restingDividerLineOne == null) {
                break missingId;
            }

            id = R.id.restingDividerLineTwo;
            View restingDividerLineTwo = ViewBindings.findChildViewById(rootView, id);
            if (restingDividerLineTwo == null) {
                break missingId;
            }

            id = R.id.restingFAQsImageView;
            ImageView restingFAQsImageView = ViewBindings.findChildViewById(rootView, id);
            if (restingFAQsImageView == null) {
                break missingId;
            }

            id = R.id.restingFAQsTextView;
            TextView restingFAQsTextView = ViewBindings.findChildViewById(rootView, id);
            if (restingFAQsTextView == null) {
                break missingId;
            }

            id = R.id.restingIssuesImageView;
            ImageView restingIssuesImageView = ViewBindings.findChildViewById(rootView, id);
            if (restingIssuesImageView == null) {
                break missingId;
            }

            id = R.id.restingJobDetailsImageView;
            ImageView restingJobDetailsImageView = ViewBindings.findChildViewById(rootView, id);
            if (restingJobDetailsImageView == null) {
                break missingId;
            }

            id = R.id.restingMoveConditionsImageView;
            ImageView restingMoveConditionsImageView = ViewBindings.findChildViewById(rootView, id);
            if (restingMoveConditionsImageView == null) {
                break missingId;
            }

            id = R.id.restingMoveConditionsTextView;
            TextView restingMoveConditionsTextView = ViewBindings.findChildViewById(rootView, id);
            if (restingMoveConditionsTextView == null) {
                break missingId;
            }

            // findChildViewById never inspects the root, so the root cannot be found by its own
            // id. It is cast directly instead. Because this comes before the remaining lookups, a
            // root of another class throws ClassCastException here even if later ids are also
            // missing.
            ConstraintLayout restingRootLayout = (ConstraintLayout) rootView;

            id = R.id.restingRunoverTextView;
            TextView restingRunoverTextView = ViewBindings.findChildViewById(rootView, id);
            if (restingRunoverTextView == null) {
                break missingId;
            }

            id = R.id.restingStartTimeTextView;
            TextView restingStartTimeTextView = ViewBindings.findChildViewById(rootView, id);
            if (restingStartTimeTextView == null) {
                break missingId;
            }

            // Found by id beneath the root like the other containers, and kept as a
            // ConstraintLayout field separate from the six action cells.
            id = R.id.restingTaskRow;
            ConstraintLayout restingTaskRow = ViewBindings.findChildViewById(rootView, id);
            if (restingTaskRow == null) {
                break missingId;
            }

            id = R.id.restingTimeWorkedTextView;
            TextView restingTimeWorkedTextView = ViewBindings.findChildViewById(rootView, id);
            if (restingTimeWorkedTextView == null) {
                break missingId;
            }

            id = R.id.restingTimeWorkedTitleTextView;
            TextView restingTimeWorkedTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (restingTimeWorkedTitleTextView == null) {
                break missingId;
            }

            id = R.id.restingViewLocationsImageView;
            ImageView restingViewLocationsImageView = ViewBindings.findChildViewById(rootView, id);
            if (restingViewLocationsImageView == null) {
                break missingId;
            }

            id = R.id.restingViewLocationsTextView;
            TextView restingViewLocationsTextView = ViewBindings.findChildViewById(rootView, id);
            if (restingViewLocationsTextView == null) {
                break missingId;
            }

            id = R.id.restingViewTasksImageView;
            ImageView restingViewTasksImageView = ViewBindings.findChildViewById(rootView, id);
            if (restingViewTasksImageView == null) {
                break missingId;
            }

            // Last lookup. Getting past it means all thirty-five id lookups succeeded.
            id = R.id.restingViewTasksTextView;
            TextView restingViewTasksTextView = ViewBindings.findChildViewById(rootView, id);
            if (restingViewTasksTextView == null) {
                break missingId;
            }

            // The root is passed twice, as rootView and again as restingRootLayout. The argument
            // order must match the constructor's parameters exactly: many neighbouring parameters
            // share a type, so a swap would still compile and quietly put views into the wrong
            // fields.
            return new FragmentJobRestingBinding((ConstraintLayout) rootView,
                    jobRestingErrorMessageTextView, jobRestingErrorRefreshLayout,
                    jobRestingErrorTitleTextView, restingActionRowOneCellOne,
                    restingActionRowOneCellTwo, restingActionRowThreeCellOne,
                    restingActionRowThreeCellTwo, restingActionRowTwoCellOne,
                    restingActionRowTwoCellTwo, restingActionsLinearLayout,
                    restingActionsRowFAQSupportLinearLayout,
                    restingActionsRowIssuesConditionsLinearLayout,
                    restingActionsRowLocationsDetailsLinearLayout,
                    restingActionsRowTasksLinearLayout, restingBackImageView, restingBottomButton,
                    restingContactHQImageView, restingContactHQTextView, restingDividerLineOne,
                    restingDividerLineTwo, restingFAQsImageView, restingFAQsTextView,
                    restingIssuesImageView, restingJobDetailsImageView,
                    restingMoveConditionsImageView, restingMoveConditionsTextView, restingRootLayout,
                    restingRunoverTextView, restingStartTimeTextView, restingTaskRow,
                    restingTimeWorkedTextView, restingTimeWorkedTitleTextView,
                    restingViewLocationsImageView, restingViewLocationsTextView,
                    restingViewTasksImageView, restingViewTasksTextView);
        }
        // Reached only through a break, never after the return above. getResourceName turns the
        // numeric id into its package:type/entry name for the message, and throws
        // Resources.NotFoundException instead if these resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means a caller never receives a partly bound object
        // and cannot miss a layout mismatch.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
