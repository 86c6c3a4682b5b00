/*
 * Runs a multi-step issue-reporting flow for one job inside a bottom sheet that the user cannot
 * drag away. Child fragments in the sheet move through issue selection, photo upload and submit,
 * and a reported screen, and a liability posting form is shown in a separate container. Arguments
 * arrive as a serialized Props. Between onResume and onPause the fragment is subscribed to the
 * Redux store, and onStateChanged caches the job, user, service and reservation id that submission
 * and analytics later read. currentContextState and currentChildFragmentId track the visible step.
 * Leaving goes through transitionToRestingState, which hides the sheet, fades views and then pops
 * the activity back stack to "Job Resting".
 */
package com.tornera.tornera.scenes.issues

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.transition.TransitionManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.tornera.type.FormType
import com.apollographql.apollo.tornera.type.IssueAnswer
import com.apollographql.apollo.tornera.type.IssueQuestion
import com.tornera.tornera.BaseFragment
import com.tornera.tornera.R
import com.tornera.tornera.redux.state.AppState
import com.tornera.tornera.scenes.issues.issueschildfragments.IssuesReportedFragment
import com.tornera.tornera.scenes.issues.issueschildfragments.IssuesSelectIssueFragment
import com.tornera.tornera.scenes.issues.issueschildfragments.IssuesSubmitPhotoFragment
import com.tornera.tornera.scenes.issues.issueschildfragments.IssuesUploadPhotoFragment
import com.tornera.tornera.scenes.issues.issueschildfragments.issueslist.IssueListItem
import com.tornera.tornera.scenes.moveexperience.ContextState
import com.tornera.tornera.scenes.notes.noteschildfragments.PostingBottomSheetFragment
import com.tornera.tornera.scenes.resting.JobRestingFragment
import com.tornera.tornera.scenes.walkthroughflow.SignatureFragment
import com.tornera.tornera.utils.AnalyticsManager
import com.tornera.tornera.utils.ImageUploadManager
import com.tornera.tornera.utils.LoggingManager
import com.tornera.tornera.workers.ReduxWorker
import com.tornera.tornera.workers.ReduxWorkerInterface
import com.tornera.bellhopsredux.actions.ActionCreators
import com.tornera.bellhopsredux.networking.TorneraError
import com.tornera.bellhopsredux.state.job.models.Job
import com.tornera.bellhopsredux.state.service.models.Service
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.io.Serializable
import java.util.Properties
import java.util.UUID
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import redux.api.Store

/**
 * As a Store.Subscriber, onStateChanged is called on store changes only while the subscription
 * taken in onResume is held, and onPause drops it.
 */
class IssuesLandingFragment : BaseFragment(), Store.Subscriber {

    // region ============= LIFECYCLE ==============

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only fragments built with newInstance carry a "props" argument; without one, this
        // non-null cast throws.
        props = arguments?.getSerializable("props") as Props
        // Back presses are swallowed while this flow is shown
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            // The callback is registered with this fragment as its lifecycle owner, so it stops
            // once the fragment is destroyed; while it is active, system back never reaches the
            // activity's back stack.
            override fun handleOnBackPressed() {
            }
        })
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.fragment_issues_landing, container, false)
        successLinearLayout = rootView.findViewById(R.id.successLinearLayout)
        successImageView = rootView.findViewById(R.id.successImageView)
        // The success layout stays gone until showSuccessAnimation fades it in.
        successLinearLayout.visibility = View.GONE
        contextSuccessTextView = rootView.findViewById(R.id.contextSuccessTextView)
        contextSuccessTextView.text = activity?.getString(R.string.resting_issue_complete)

        cancelImageView = rootView.findViewById(R.id.cancelImageView)
        cancelImageView.setOnClickListener { closeIssues() }
        iconView = rootView.findViewById(R.id.largeIconImageView)
        backgroundConstraintView = rootView.findViewById(R.id.backgroundConstraintView)
        bottomSheetHeaderMessage = rootView.findViewById(R.id.bottomSheetSingleButtonFlowMessage)
        bottomSheet = rootView.findViewById(R.id.walkthroughLandingBottomSheet)
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
        issuesBottomSheetContainer = bottomSheet.findViewById(R.id.bottomSheetContainer)
        bottomSheetExtraMessagesLinearLayout = bottomSheet.findViewById(R.id.bottomSheetExtraMessagesLinearLayout)
        bottomSheetMessageTextView = bottomSheet.findViewById(R.id.bottomSheetMessage)
        liabilityFormContainer = rootView.findViewById(R.id.liabilityFormContainer)
        // The liability container stays gone until displayLiabilityForm fills and shows it.
        liabilityFormContainer.visibility = View.GONE

        // The user can neither hide nor drag the sheet; hideable is switched on only when leaving
        // or when opening the liability form.
        bottomSheetBehavior.isHideable = false
        bottomSheetBehavior.isDraggable = false

        // LIABILITY_FORM_SUBMIT opens straight on the reported step with the liability question
        // preselected. SELECT_ISSUE and a null issueState both start at issue selection.
        if (props.issueState == IssueState.LIABILITY_FORM_SUBMIT) {
            setupSubmitLiabilityFragment()
        } else {
            setupInitialChildFragment()
        }
        // Relies on one of the setups above having assigned the lateinit currentContextState,
        // which both do only while an activity is attached.
        setupBottomMessageFor(currentContextState)
        // The sheet starts hidden and expands 300 ms later, so it slides up into view. The
        // movement guard is added only inside the delay, so it does not revert this initial hidden
        // state.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        Handler(Looper.getMainLooper()).postDelayed({
            disableBottomSheetMovement()
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            val slightBounceAnimation =
                    AnimationUtils.loadAnimation(context, R.anim.slight_bounce_up)
            bottomSheetExtraMessagesLinearLayout.startAnimation(slightBounceAnimation)
            // Moves the icon to one of its small layouts. It returns to the large layout only on a
            // non-success exit.
            animateIconPosition(false)
        }, 300)
        return rootView
    }

    override fun onResume() {
        super.onResume()
        analyticsManager.reportScreen(context, AnalyticsManager.Screens.walkthrough)
        reduxSubscription = reduxWorker.store.subscribe(this)
        reduxWorker.store.dispatch(ActionCreators.getJob(props.jobId, false)) as? Deferred<*>
    }

    override fun onPause() {
        super.onPause()
        reduxSubscription?.unsubscribe()
        reduxSubscription = null
    }

    /**
     * Clones the constraints of one of three layout files and animates backgroundConstraintView to
     * them. The large layout is used when leaving. Otherwise the small variant with a big top is
     * used when the current step shows active time, and the plain small variant when it does not.
     */
    private fun animateIconPosition(isLargeIcon: Boolean) {
        context?.let {
            val largeImageConstraintSet = ConstraintSet()
            val layoutDirRes = when {
                isLargeIcon -> R.layout.item_context_image_large
                !isLargeIcon && currentContextState.contextIsShowingActiveTime -> R.layout.item_context_image_small_with_big_top_alternative
                !isLargeIcon -> R.layout.item_context_image_small_alternative
                else -> R.layout.item_context_image_small_alternative
            }
            largeImageConstraintSet.clone(it, layoutDirRes)
            TransitionManager.beginDelayedTransition(backgroundConstraintView)
            largeImageConstraintSet.applyTo(backgroundConstraintView)
        }
    }

    private fun setupInitialChildFragment() {
        activity?.let {
            val initialFragment = IssuesSelectIssueFragment()
            val initListCommands = childFragmentManager.beginTransaction()
            // add() with a container id sets the fragment's id to that container's id, so
            // currentChildFragmentId ends up holding issuesBottomSheetContainer's id, and later
            // replace() calls target that container.
            initListCommands.add(issuesBottomSheetContainer.id, initialFragment)
            initListCommands.addToBackStack(initialFragment.contextTitle)
            initListCommands.commit()
            currentChildFragmentId = initialFragment.id
            currentContextState = initialFragment
        }
    }

    private fun setupSubmitLiabilityFragment() {
        activity?.let {
            // Preselects the liability question, so submitIssue has an issue to post without going
            // through a selection step; its label is what analytics report as the submitted value.
            currentIssueSelected = IssueListItem.Model(IssueQuestion.LIABILITY_FORM_NEEDED, getString(R.string.liability_form_needed), true)
            val submitLiabilityFragment = IssuesReportedFragment()
            val initListCommands = childFragmentManager.beginTransaction()
            initListCommands.add(issuesBottomSheetContainer.id, submitLiabilityFragment)
            initListCommands.addToBackStack(submitLiabilityFragment.contextTitle)
            initListCommands.commit()
            currentChildFragmentId = submitLiabilityFragment.id
            currentContextState = submitLiabilityFragment
        }
    }

    /**
     * Copies the step's message and title into the sheet, and makes the header visible in case it
     * was hidden.
     */
    fun setupBottomMessageFor(state: ContextState) {
        bottomSheetMessageTextView.text = state.contextMessage
        bottomSheetHeaderMessage.text = state.contextTitle
        bottomSheetHeaderMessage.visibility = View.VISIBLE
    }

    /**
     * Advances to the reported step with a forward slide. The same object is passed as the step
     * state and as the fragment.
     */
    fun displayNext() {
        val nextFrag = IssuesReportedFragment()
        displayNextFragment(nextFrag, nextFrag)
    }

    fun displayUploadPhotoDamage() {
        val nextFrag = IssuesUploadPhotoFragment()
        displayNextFragment(nextFrag, nextFrag)
    }

    /**
     * The submit step receives the chosen photo's Uri along with the job id from props.
     */
    fun displaySubmitPhoto(photoUri: Uri) {
        val uuid = props.jobId
        val nextFrag = IssuesSubmitPhotoFragment(photoUri, uuid)
        displayNextFragment(nextFrag, nextFrag)
    }

    /**
     * Sets isSuccessCurrent before hiding the sheet, so the guard callback lets the hidden state
     * stay. The posting fragment is added only while the container has no child views, so a repeat
     * visit shows the form already in place. reservationId becomes an empty string if no
     * reservation has been loaded.
     */
    fun displayLiabilityForm() {
        activity?.let {
            isSuccessCurrent = true
            bottomSheetBehavior.isHideable = true
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
            if (liabilityFormContainer.childCount < 1) {
                val postingFragment = childFragmentManager.beginTransaction()
                postingFragment.add(liabilityFormContainer.id, PostingBottomSheetFragment.newInstance(PostingBottomSheetFragment.Props(
                        type = PostingBottomSheetFragment.PostingType.LIABILITY,
                        photos = mutableListOf(),
                        jobId = props.jobId,
                        reservationId = viewState.reservationID ?:""
                )))
                postingFragment.commit()
            }
            liabilityFormContainer.visibility = View.VISIBLE
        }
    }

    /**
     * The header text is updated before the swap, so it changes together with the slide animation;
     * currentChildFragmentId keeps pointing at the sheet container.
     */
    fun displayNextFragment(transitionToFragment: ContextState, fragment: Fragment) {
        setupBottomMessageFor(transitionToFragment)
        currentContextState = transitionToFragment
        replaceChildFragmentWith(fragment)
        currentChildFragmentId = fragment.id
    }

    /**
     * Undoes displayLiabilityForm: the sheet re-expands and is guarded again. The posting fragment
     * stays in its hidden container for the next visit.
     */
    fun backPressedFromLiabilityForm() {
        isSuccessCurrent = false
        bottomSheetBehavior.isHideable = false
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        liabilityFormContainer.visibility = View.GONE
    }

    /**
     * Fills waiting_liability_of_format with the title, for example a title of "Sofa" gives that
     * message with "Sofa" in its slot. The SignatureFragment is added over the activity's
     * container under the back-stack name "Signature", above this fragment rather than inside the
     * sheet.
     */
    fun signForLiability(title: String, note: String, photoList: List<String>) {
        val signFor = getString(R.string.waiting_liability_of_format)
        val signForMessage = String.format(signFor, title)
        val dataProps = SignatureFragment.Props(
                SignatureFragment.SignatureType.LIABILITY,
                props.jobId,
                props.role,
                signForMessage,
                note,
                photoList.toMutableList(),
                null,
                false,
                false
        )
        val newFragment = SignatureFragment.newInstance(dataProps)
        activity?.run {
            this.supportFragmentManager.beginTransaction()
                    .add(R.id.container, newFragment)
                    .addToBackStack("Signature")
                    .commit()
        }
    }

    /**
     * Forward swap with a leftward slide. Nothing is added to the back stack, so going back is
     * done by an explicit backPressedReplaceChildFragmentWith call. The sheet is expanded again in
     * case it had moved.
     */
    private fun replaceChildFragmentWith(replacementFrag: Fragment) {
        val replaceCommand = childFragmentManager.beginTransaction()
        replaceCommand.setCustomAnimations(R.anim.slide_in_left,
                R.anim.slide_out_left)
        replaceCommand.replace(currentChildFragmentId, replacementFrag)
        replaceCommand.commit()
        currentChildFragmentId = replacementFrag.id
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Mirror of the forward swap with a rightward slide. Unlike the forward path, it updates
     * currentContextState and the header itself. The cast throws if the fragment does not
     * implement ContextState.
     */
    fun backPressedReplaceChildFragmentWith(replacementFrag: Fragment) {
        val replaceCommand = childFragmentManager.beginTransaction()
        replaceCommand.setCustomAnimations(R.anim.slide_in_right,
                R.anim.slide_out_right)
        replaceCommand.replace(currentChildFragmentId, replacementFrag)
        replaceCommand.commit()
        currentChildFragmentId = replacementFrag.id
        currentContextState = replacementFrag as ContextState
        setupBottomMessageFor(currentContextState)
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun closeIssues() {
        activity?.let {
            // Asks for confirmation only when the current step's contextMessageRequiresFormat is
            // true. "Yes" leaves without success, and "no" just dismisses the dialog.
            if (currentContextState.contextMessageRequiresFormat) {
                val builder = MaterialAlertDialogBuilder(it, R.style.Widget_App_AlertDialogTheme)
                builder.setTitle(it.getString(R.string.are_you_sure_exit))
                        .setMessage(it.getString(R.string.are_you_sure_exit_context))
                        .setCancelable(true)
                        .setPositiveButton(it.getString(R.string.yes_exit)) { _, _ ->
                            transitionToRestingState(false)
                        }
                        .setNegativeButton(it.getString(R.string.no_stay)) { dialog, _ ->
                            dialog?.cancel()
                        }
                val alert = builder.create()
                alert.show()
            } else {
                transitionToRestingState(false)
            }
        }
    }
    // endregion

    // region ============= ISSUES UPLOAD ==============

    fun submitIssueWithPhotos(images: List<ByteArray>) {
        // Does nothing until onStateChanged has loaded a job with a reservation. The upload
        // callback hops back to the main thread through lifecycleScope before submitting, and its
        // second argument is ignored.
        job?.reservation?.let {
            ImageUploadManager.uploadImages(images, it.id, "Damaged Items Issue", FormType.ISSUE) { photoList, _ ->
                lifecycleScope.launch(Dispatchers.Main) { submitIssue(photoList = photoList.toMutableList()) }
            }
        }
    }

    /**
     * Appends the props photos to the given list in place. For example, two uploaded URLs plus one
     * URL in props post three photos. Returns silently if no issue is selected or no reservation
     * is loaded.
     */
    fun submitIssue(photoList: MutableList<String> = mutableListOf()) {
        if (props.photoList.isNotEmpty()) {
            photoList.addAll(props.photoList)
        }
        val currentIssue = currentIssueSelected ?: return

        job?.reservation?.let { reservation ->
            val issueAnswer = IssueAnswer(
                    question = currentIssue.issue,
                    photos = Optional.present(photoList),
                    title = Optional.present(props.title),
                    note = Optional.present(props.note)
            )
            // Each post carries exactly one answer, for the currently selected question.
            val postIssueAction = ActionCreators.postIssueForm(reservation.id, listOf(issueAnswer))
            lifecycleScope.launch(Dispatchers.Main) {
                // The success path runs only after the dispatched Deferred has completed; a
                // dispatch that returns no Deferred is turned into an exception instead.
                try {
                    (reduxWorker.store.dispatch(postIssueAction) as? Deferred<*>)?.await()
                            ?: throw Exception()
                    LoggingManager.logMessage(this.javaClass.toString(), "Issue posted correctly for jobId=[${props.jobId}]", LoggingManager.LogLevel.INFO)
                    // Analytics are sent only if the fragment is still attached. Properties is a
                    // Hashtable, which rejects null values, so the service falls back to an empty
                    // string.
                    context?.let { context ->
                        val properties = Properties().apply {
                            put(AnalyticsManager.PropertyKeys.userId, viewState.userId)
                            put(AnalyticsManager.PropertyKeys.typeOfJob, viewState.service ?: "")
                            put(AnalyticsManager.PropertyKeys.valuesSubmitted, currentIssue.labelText)
                        }
                        // LEAD reports the lead event, and any other role reports the pro event.
                        val eventType = if (props.role == JobRestingFragment.Role.LEAD) AnalyticsManager.Events.restingScreenIssuesReportLead else AnalyticsManager.Events.restingScreenIssuesReportPro
                        analyticsManager.reportEvent(context, eventType, properties)
                    }
                    // Success is shown only after the post completes. On a TorneraError the flow
                    // stays open and the failure is only logged.
                    transitionToRestingState(true)
                } catch (torneraError: TorneraError) {
                    LoggingManager.logMessage(
                            this.javaClass.toString(),
                            "Error posting Issue for jobId=[${props.jobId}] -message=${torneraError.message}",
                            LoggingManager.LogLevel.ERROR
                    )
                }
            }
        }
    }

    // endregion

    // region ============= REDUX ==============

    override fun onStateChanged() {
        // Runs on every store change while subscribed, including the job fetch dispatched in
        // onResume. The user id is copied only when non-null, so a missing id keeps the previous
        // value.
        val state = reduxWorker.store.state as AppState
        state.torneraState.metaState.apply {
            if (currentUserId != null) {
                viewState.userId = currentUserId
            }
        }
        state.torneraState.jobState.run {
            // The job is looked up afresh each time. If it is not in the store, the flow leaves
            // without success.
            job = jobs[props.jobId]
            viewState.service = job?.service
            viewState.reservationID = job?.reservation?.id
            if (job == null) {
                transitionToRestingState(false)
            }
        }
    }

    // endregion

    // region ============= RESOL ==============

    fun transitionToRestingState(withSuccess: Boolean) {
        bottomSheetBehavior.isHideable = true
        isSuccessCurrent = true
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        if (withSuccess) {
            layoutsFadeAway(layouts = listOf(cancelImageView, backgroundConstraintView))
            showSuccessAnimation()
        } else {
            layoutsFadeAway(layouts = listOf(cancelImageView))
            animateIconPosition(true)
            Handler(Looper.getMainLooper()).postDelayed({
                displayRestingState()
            }, 400)
        }
    }

    /**
     * Each view is reset to visible and opaque, then faded to transparent over 400 ms and set to
     * GONE when the fade ends. view.animate() returns the same animator, so the listener set on
     * the second call applies to the running fade.
     */
    private fun layoutsFadeAway(layouts: List<View>) {
        val animationDuration = 400L
        for (layout in layouts) {
            layout.alpha = 1f
            layout.visibility = View.VISIBLE
            layout.animate()
                    .alpha(0f).duration = animationDuration
            layout.animate()
                    .setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            layout.visibility = View.GONE
                        }
                    })
        }
    }

    /**
     * The success block fades in over 400 ms after a 400 ms delay, then waits 1200 ms before
     * popping, so about 2000 ms pass between the call and the return to the resting screen.
     */
    private fun showSuccessAnimation() {
        successLinearLayout.alpha = 0f
        successLinearLayout.visibility = View.VISIBLE
        successLinearLayout.animate().alpha(1f).setStartDelay(400).duration = 400
        successLinearLayout.animate().setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                Handler(Looper.getMainLooper()).postDelayed({
                    displayRestingState()
                }, 1200)
            }
        })
        val slightBounceAnimation =
                AnimationUtils.loadAnimation(context, R.anim.expand_in_slowly)
        successImageView.startAnimation(slightBounceAnimation)
    }

    fun displayRestingState() {
        activity?.run {
            // With flags 0, every entry above the one named "Job Resting" is popped and that entry
            // itself is kept. This removes this fragment and any "Signature" entry stacked over
            // it.
            this.supportFragmentManager.popBackStack("Job Resting", 0)
        }
    }

    /**
     * While isSuccessCurrent is false, any drag, collapse or hide is snapped back to expanded;
     * once it is true, a hidden sheet stays hidden. Each call adds one more callback.
     */
    fun disableBottomSheetMovement() {
        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (!isSuccessCurrent) {
                    when (newState) {
                        BottomSheetBehavior.STATE_DRAGGING -> {
                            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                        }
                        BottomSheetBehavior.STATE_COLLAPSED -> {
                            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                        }
                        BottomSheetBehavior.STATE_HIDDEN -> {
                            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                        }
                    }
                }
            }
        })
    }

    // endregion

    // region ============= VARS ==============

    private var currentChildFragmentId: Int = 0
    private lateinit var props: Props
    private lateinit var bottomSheet: ConstraintLayout
    private lateinit var backgroundConstraintView: ConstraintLayout
    private lateinit var liabilityFormContainer: ConstraintLayout
    private lateinit var issuesBottomSheetContainer: LinearLayout
    private lateinit var bottomSheetExtraMessagesLinearLayout: LinearLayout
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>
    private lateinit var cancelImageView: ImageView
    private lateinit var iconView: ImageView
    private lateinit var bottomSheetHeaderMessage: TextView
    private lateinit var bottomSheetMessageTextView: TextView
    private lateinit var contextSuccessTextView: TextView
    private lateinit var successImageView: ImageView
    private lateinit var successLinearLayout: LinearLayout
    /**
     * Read by the sheet header, by closeIssues and by animateIconPosition, so it must be set
     * before the view is created.
     */
    private lateinit var currentContextState: ContextState
    /**
     * Filled from the store in onStateChanged and read at submit time for analytics and the
     * liability form.
     */
    var viewState = ViewState()
    /**
     * True whenever the sheet is meant to stay hidden, either because the flow is leaving or
     * because the liability form is open.
     */
    private var isSuccessCurrent = false

    object Info {
        const val maxNumDamagePhotos = 4
    }

    data class ViewState(
            var service: Service? = null,
            var userId: UUID? = null,
            var reservationID: String? = null
    ) : Serializable

    var reduxSubscription: Store.Subscription? = null
    var job: Job? = null
    var reduxWorker: ReduxWorkerInterface = ReduxWorker.sharedInstance as ReduxWorkerInterface
    /**
     * Null until an issue is chosen or the liability setup assigns one; submitIssue posts nothing
     * while it is null.
     */
    var currentIssueSelected: IssueListItem.Model? = null

    // endregion

    // region ============= DATA ==============
    data class Props(
        val jobId: UUID,
        val role: JobRestingFragment.Role,
        val issueState: IssueState?,
        val photoList: List<String> = mutableListOf(),
        val title: String = "",
        val note: String = ""
    ) : Serializable

    /**
     * Only LIABILITY_FORM_SUBMIT changes the starting step.
     */
    enum class IssueState {
        SELECT_ISSUE, LIABILITY_FORM_SUBMIT
    }

    // endregion

    // region ============= RETURNS ==============

    override fun shouldShowActionBar(): Boolean = false

    override fun colorForStatusBar(): Int = R.color.issues_pink
    // endregion

    // region ============= COMPANION ==============
    companion object Static {
        /**
         * Stores props under the "props" key that onCreate reads back.
         */
        fun newInstance(props: Props): IssuesLandingFragment {
            val fragment = IssuesLandingFragment()
            val args = Bundle().apply { putSerializable("props", props) }
            fragment.arguments = args
            return fragment
        }
    }
    // endregion
}
