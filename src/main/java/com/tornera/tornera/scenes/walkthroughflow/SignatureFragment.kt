/*
 * Collects a customer's drawn signature on a landscape-locked screen, uploads it as a PNG image
 * and then finishes one of three flows chosen by Props.signatureType. On resume the fragment
 * subscribes to the Redux store and dispatches a job fetch, and onStateChanged caches the job
 * whose reservation id every upload and form post needs. Tapping done shows the blocking dialog
 * and calls prepareSignatureForSubmission, whose upload callback hands the signature URLs to
 * submitIssue, updateDAOAndSubmitWalkthroughAnswers or prepareJobCompleteSignature. Successful
 * form posts end in successTransitionToRestingState, which either opens the RVC request screen or
 * plays a success animation and pops back to the "Job Resting" entry. Each path that leaves the
 * signature screen is expected to dismiss the loading dialog shown by the done button.
 */
package com.tornera.tornera.scenes.walkthroughflow

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.tornera.type.CustomerWalkThroughAnswer
import com.apollographql.apollo.tornera.type.CustomerWalkThroughQuestion
import com.apollographql.apollo.tornera.type.FormType
import com.apollographql.apollo.tornera.type.PodsAnswer
import com.apollographql.apollo.tornera.type.PodsEquipmentType
import com.apollographql.apollo.tornera.type.PodsQuestion
import com.tornera.tornera.BaseFragment
import com.tornera.tornera.R
import com.tornera.tornera.dialogs.LoadingBlockDialog
import com.tornera.tornera.redux.state.AppState
import com.tornera.tornera.scenes.issues.IssuesLandingFragment
import com.tornera.tornera.scenes.resting.JobRestingFragment
import com.tornera.tornera.scenes.walkthroughflow.rvc.request.RvcRequestFragment
import com.tornera.tornera.utils.ImageUploadManager
import com.tornera.tornera.utils.LoggingManager
import com.tornera.tornera.utils.PodAnswerBuilderUtils
import com.tornera.tornera.utils.StringUtils
import com.tornera.tornera.workers.ReduxWorker
import com.tornera.tornera.workers.ReduxWorkerInterface
import com.tornera.bellhopsredux.actions.ActionCreators
import com.tornera.bellhopsredux.networking.TorneraError
import com.tornera.bellhopsredux.state.job.models.Job
import com.github.gcacace.signaturepad.views.SignaturePad
import java.io.ByteArrayOutputStream
import java.io.Serializable
import java.util.UUID
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import redux.api.Store

/**
 * Implements Store.Subscriber so the store can call onStateChanged while the subscription made in
 * onResume is active.
 */
class SignatureFragment : BaseFragment(), Store.Subscriber {

    // CONSTANTS
    enum class SignatureType {
        /**
         * Uploads under the customer walkthrough form type and, after a successful post, moves on
         * to the RVC request flow.
         */
        UNBOXED_TV,
        /**
         * Uploads under the issue form type and hands the signature URLs to the issues landing
         * screen instead of posting a form here.
         */
        LIABILITY,
        /**
         * Posts a PODS job-complete answer and returns to the resting screen with a clock-out
         * request.
         */
        PODS_POST_MOVE
    }

    // DATA CLASSES
    data class Props(
            val signatureType: SignatureType,
            // The type of signature prompt is required and the logic will use that to determine
            // when the differences between the scenarios
            val jobId: UUID,
            val role: JobRestingFragment.Role,
            val title: String,
            val description: String?,
            val damagePhotos: MutableList<String>,
            val tvCount: Int?,
            val hasBlankets: Boolean,
            val isPodsMove: Boolean,
            val missingPODSEquipment: List<PodsEquipmentType> = listOf(),
            val podsPhotos: MutableList<String> = mutableListOf(),
            val serviceType: WalkthroughLandingFragment.ServiceType = WalkthroughLandingFragment.ServiceType.PODS_LOADING
    ) : Serializable

    // FRAGMENT INITIALIZATION
    companion object Static {
        fun newInstance(props: Props): SignatureFragment {
            val fragment = SignatureFragment()
            val bundle = Bundle()
            // The "props" key must match the one read back in onCreate.
            bundle.putSerializable("props", props)
            fragment.arguments = bundle
            return fragment
        }
    }

    // PROPERTIES
    internal lateinit var props: Props

    private lateinit var signaturePad: SignaturePad
    private lateinit var signaturePhoto: ByteArray
    private lateinit var cancelImageView: ImageView
    private lateinit var backButton: ImageView

    private lateinit var successLinearLayout: LinearLayout
    private lateinit var successImageView: ImageView

    lateinit var loadingBlockDialog: LoadingBlockDialog

    /**
     * A var so another ReduxWorkerInterface can be assigned in place of the shared instance; every
     * dispatch and subscription in this fragment goes through it.
     */
    var reduxWorker: ReduxWorkerInterface = ReduxWorker.sharedInstance as ReduxWorkerInterface
    var reduxSubscription: Store.Subscription? = null
    /**
     * Set only by onStateChanged; while it is null, signature submission and both form posts stop
     * before sending anything.
     */
    var job: Job? = null

    /**
     * Raised by the pad's first stroke and lowered by a clear; it gates the done button in both
     * updateView and the click handler.
     */
    private var isSigned: Boolean = false

    private lateinit var rootLinearLayout: LinearLayout
    private lateinit var signatureLinearLayout: LinearLayout
    private lateinit var mainSignaturePromptTextView: TextView
    private lateinit var clearSignatureButton: Button
    private lateinit var doneSigningButton: Button
    private lateinit var customerSignatureHintText: TextView

    // FRAGMENT LIFECYCLE METHODS
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the fragment was not built through newInstance, the "props" argument is missing and
        // this non-null cast throws.
        this.props = this.arguments?.getSerializable("props") as Props

        // add a callback to the activity's onBackPressedDispatcher
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onBackPressed()
            }
        }
        // Registered with this fragment as lifecycle owner, so back presses pop the fragment back
        // stack only while this fragment is started, and the callback goes away with it.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)

        // Landscape gives the pad a wider drawing area; onDestroyView and submitIssue put the
        // orientation back to unspecified.
        this.activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    }

    override fun onDestroyView() {
        // Restored before super so the next screen is not left locked in landscape.
        this.activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        super.onDestroyView()
    }

    /**
     * UNBOXED_TV reaches the else branch and gets the periwinkle color.
     */
    override fun colorForStatusBar(): Int {
        return when (props.signatureType) {
            SignatureType.PODS_POST_MOVE -> R.color.bellhop_green
            SignatureType.LIABILITY -> R.color.issues_pink
            else -> R.color.blue_periVanWinkle
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // setup mainLayout
        val view = inflater.inflate(R.layout.fragment_walkthrough_signature, container, false)
        this.rootLinearLayout = view.findViewById(R.id.rootSignatureLinearLayout)
        
        // Apply green gradient for Pods Post Move
        if (props.signatureType == SignatureType.PODS_POST_MOVE) {
            context?.let { ctx ->
                rootLinearLayout.background = ContextCompat.getDrawable(ctx, R.drawable.post_move_gradient)
            }
        }
        
        this.signatureLinearLayout = view.findViewById(R.id.signatureLinearLayout)

        // set layout for when it is pink
        context?.let {
            if (props.signatureType == SignatureType.LIABILITY) {
                view.background = ContextCompat.getDrawable(it, R.drawable.background_pink_gradient)
            }
        }

        // setup cancel and back buttons
        this.cancelImageView = view.findViewById(R.id.cancelImageView)
        this.cancelImageView.visibility = View.GONE // default to GONE
        this.cancelImageView.setOnClickListener { onClosePressed() }

        this.backButton = view.findViewById(R.id.backButton)
        this.backButton.setOnClickListener { onBackPressed() }

        // setup success view
        this.successLinearLayout = view.findViewById(R.id.successLinearLayout)
        this.successImageView = view.findViewById(R.id.successImageView)
        // Stays hidden until a successful post fades it in.
        this.successLinearLayout.visibility = View.GONE

        // setup main content
        this.mainSignaturePromptTextView = view.findViewById(R.id.mainSignaturePromptTextView)
        // The title doubles as the signature prompt; submitIssue passes the same title on to the
        // issues screen.
        this.mainSignaturePromptTextView.text = props.title

        this.clearSignatureButton = view.findViewById(R.id.clearSignatureButton)
        this.doneSigningButton = view.findViewById(R.id.doneSigningButton)
        this.signaturePad = view.findViewById(R.id.walkthroughSignaturePad)

        this.customerSignatureHintText = view.findViewById(R.id.customerSignatureHintText)

        // Clearing the pad fires the onClear callback below, which resets isSigned and disables
        // the done button again.
        this.clearSignatureButton.setOnClickListener { this.signaturePad.clear() }

        this.doneSigningButton.setOnClickListener {
            // Taps before any stroke are ignored, which also covers the start, when the button
            // looks enabled only because updateView has not run yet.
            if (isSigned) {
                // Shown before any upload starts; the upload failure handler, the missing-job
                // check and the TorneraError catch blocks dismiss it.
                this.loadingBlockDialog.show()
                prepareSignatureForSubmission()
            }
        }

        this.signaturePad.setOnSignedListener(object : SignaturePad.OnSignedListener {
            // Fires on the first touch of a stroke, so the button is enabled as soon as drawing
            // starts rather than after the stroke ends.
            override fun onStartSigning() {
                isSigned = true
                updateView()
            }

            override fun onSigned() {
                // no-op
            }

            override fun onClear() {
                isSigned = false
                updateView()
            }
        })

        // setup dialog
        this.loadingBlockDialog = LoadingBlockDialog(this.activity as Activity?)

        return view
    }

    override fun onResume() {
        super.onResume()

        // set redux subscription
        this.reduxSubscription = reduxWorker.store.subscribe(this)

        // setup the datasource
        refreshJob()
    }

    override fun onPause() {
        this.reduxSubscription?.unsubscribe()
        this.reduxSubscription = null
        super.onPause()
    }

    override fun shouldShowActionBar(): Boolean = false

    // REDUX LIFECYCLE METHODS
    override fun onStateChanged() {
        val jobs = (reduxWorker.store.state as AppState).torneraState.jobState.jobs
        // If the store has no entry for this job id, the previously cached job is kept unchanged.
        jobs[props.jobId]?.let { job -> this.job = job } ?: run { return }
    }

    // ACTION CALLABLE METHODS
    private fun refreshJob() {
        val getJobAction = ActionCreators.getJob(props.jobId, false)
        // The dispatch result is cast but neither stored nor awaited, so this only starts the
        // fetch.
        reduxWorker.store.dispatch(getJobAction) as? Deferred<*>
    }

    // UI METHODS
    fun updateView() {
        // Called from the pad listener on every start and clear, keeping the button state, hint
        // visibility and text color in step with isSigned.
        this.doneSigningButton.isEnabled = isSigned
        this.customerSignatureHintText.visibility = if (isSigned) View.INVISIBLE else View.VISIBLE
        if (isSigned) {
            this.doneSigningButton.setTextColor(ContextCompat.getColor(doneSigningButton.context, R.color.fills_accentBlue))
        } else {
            this.doneSigningButton.setTextColor(ContextCompat.getColor(doneSigningButton.context, R.color.default_gray))
        }
    }

    fun onBackPressed() {
        // Pops the most recent back-stack entry, the same action as the system back gesture
        // handled in onCreate.
        this.activity?.supportFragmentManager?.popBackStack()
    }
    private fun onClosePressed() {
        // Returns straight to the resting screen, skipping any intermediate screens on the back
        // stack.
        displayRestingState()
    }

    // METHODS
    private fun prepareSignatureForSubmission() {
        val signatureBitmap: Bitmap = this.signaturePad.signatureBitmap
        val stream: ByteArrayOutputStream = ByteArrayOutputStream()
        // PNG is lossless, so the quality value of 90 has no effect on the output bytes.
        signatureBitmap.compress(Bitmap.CompressFormat.PNG, 90, stream)
        val byteArray: ByteArray = stream.toByteArray()

        // The Long argument is ignored; the work is posted to the main thread because the branches
        // touch dialogs, views and the fragment manager.
        val completeAction: (List<String>, Long) -> Unit = { clientSignatureUrls: List<String>, _: Long ->
            GlobalScope.launch(Dispatchers.Main) {
                when (props.signatureType) {
                    SignatureType.UNBOXED_TV -> {
                        updateDAOAndSubmitWalkthroughAnswers(clientSignatureUrls)
                    }
                    SignatureType.LIABILITY -> {
                        submitIssue(clientSignatureUrls)
                    }
                    SignatureType.PODS_POST_MOVE -> {
                        prepareJobCompleteSignature(clientSignatureUrls)
                    }
                }
            }
        }

        // A failed upload dismisses the loading dialog, so the done button can be tapped again.
        val onFailure: () -> Unit = { GlobalScope.launch(Dispatchers.Main) { loadingBlockDialog.dismiss() } }

        // Without a loaded job the method dismisses the loading dialog that the done button
        // already showed and returns before any upload starts.
        val reservationId: String = this.job?.reservation?.id ?: run { this.loadingBlockDialog.dismiss(); return }

        // The three uploads differ only in label and form type; for example PODS_POST_MOVE labels
        // the image with PodsQuestion.JOB_COMPLETE_SIGNATURE's string and files it under
        // FormType.PRE_MOVE.
        when (props.signatureType) {
            SignatureType.LIABILITY -> ImageUploadManager.uploadImages(
                listOf(byteArray),
                reservationId,
                "Liability Signature",
                FormType.ISSUE,
                onFailure = onFailure,
                completeAction = completeAction
            )
            SignatureType.UNBOXED_TV -> ImageUploadManager.uploadImages(
                listOf(byteArray),
                reservationId,
                "Unboxed TV Signature",
                FormType.CUSTOMER_WALK_THROUGH,
                onFailure = onFailure,
                completeAction = completeAction
            )
            SignatureType.PODS_POST_MOVE -> ImageUploadManager.uploadImages(
                listOf(byteArray),
                reservationId,
                PodsQuestion.JOB_COMPLETE_SIGNATURE.toString(),
                FormType.PRE_MOVE,
                onFailure = onFailure,
                completeAction = completeAction
            )
        }
    }

    /**
     * Nothing is posted here; the issue is submitted from IssuesLandingFragment, which receives
     * the photos and the note.
     */
    fun submitIssue(clientSignatureUrls: List<String> = listOf()) {
        if (this.loadingBlockDialog.isShowing) {
            this.loadingBlockDialog.dismiss()
        }

        // Released before navigating so the issues screen is not held in landscape by this
        // fragment.
        this.activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        val fragment = IssuesLandingFragment.newInstance(
            IssuesLandingFragment.Props(
                jobId = this.props.jobId,
                role = this.props.role,
                issueState = IssuesLandingFragment.IssueState.LIABILITY_FORM_SUBMIT,
                photoList = (this.props.damagePhotos + clientSignatureUrls).toMutableList(),
                title = this.props.title,
                note = this.props.description ?: ""
            )
        )
        // The transaction uses add, not replace, so this fragment stays underneath; photoList puts
        // the signature URLs after the damage photos, e.g. two damage photos and one signature URL
        // give three entries with the signature last.
        val transaction = this.activity?.supportFragmentManager?.beginTransaction()
        transaction?.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out)
        transaction?.add(R.id.container, fragment)
        transaction?.addToBackStack("Issues Landing")
        transaction?.commit()
    }

    internal fun updateDAOAndSubmitWalkthroughAnswers(clientSignatureUrls: List<String>) {
        // The IO launch switches straight back to Main, so the whole body runs on the main thread,
        // where the dialog checks in the PODS path are made.
        GlobalScope.launch(Dispatchers.IO) {
            withContext(Dispatchers.Main) {
                // An UNBOXED_TV signature on a PODS move is sent as PODS answers instead of the
                // customer walkthrough form.
                if (this@SignatureFragment.props.isPodsMove) {
                    preparePODSAnswersForSubmission(clientSignatureUrls)
                } else {
                    // A null tvCount is sent as 0 here, while the PODS path below defaults it to
                    // 1.
                    submitWalkthroughAnswers(this@SignatureFragment.props.tvCount ?: 0, clientSignatureUrls)
                }
            }
        }
    }

    internal fun submitWalkthroughAnswers(unboxedTVCount: Int, clientSignatureUrls: List<String>) {
        val reservationId = this.job?.reservation?.id ?: return
        // One DAMAGED_ITEMS answer carries the TV count and the damage photo URLs followed by the
        // signature URLs.
        val customerWalkthroughAnswer = CustomerWalkThroughAnswer(
                CustomerWalkThroughQuestion.DAMAGED_ITEMS,
                unboxedTVCount,
                Optional.present(this.props.damagePhotos + clientSignatureUrls)
        )
        val postCustomerWalkthroughFormAction = ActionCreators.postCustomerWalkthroughForm(
                reservationId,
                listOf(customerWalkthroughAnswer)
        )
        GlobalScope.launch(Dispatchers.Main) {
            try {
                // A dispatch result that is not a Deferred throws a plain Exception. Only
                // TorneraError is caught, so that exception is not handled in this block.
                val dispatchAction = this@SignatureFragment.reduxWorker.store.dispatch(postCustomerWalkthroughFormAction) as? Deferred<*> ?: throw Exception()
                // Awaiting the Deferred makes a failed post surface here as a TorneraError, caught
                // below; only success continues to the success transition.
                dispatchAction.await()
                LoggingManager.logMessage(this.javaClass.toString(), "Walkthrough Form posted correctly for jobId=[${this@SignatureFragment.props.jobId}]", LoggingManager.LogLevel.INFO)
                successTransitionToRestingState()
            } catch (e: TorneraError) {
                // Dismissing leaves the signature screen in place, so the user can tap done again
                // and upload the signature once more.
                this@SignatureFragment.loadingBlockDialog.dismiss()
                LoggingManager.logMessage(this.javaClass.toString(), "Error posting Walkthrough Form for jobId=[${this@SignatureFragment.props.jobId}] -message=${e.message}", LoggingManager.LogLevel.ERROR)
            }
        }
    }

    internal fun prepareJobCompleteSignature(clientSignatureUrls: List<String>) {
        // Normally already showing from the done button; the check avoids showing it twice.
        if (!this.loadingBlockDialog.isShowing) { this.loadingBlockDialog.show() }
        val listOfPodsAnswers: MutableList<PodsAnswer> = mutableListOf()

        // submit job complete signature for post move
        listOfPodsAnswers.add(PodAnswerBuilderUtils.podAnswerLoadedCompletePODSignature(clientSignatureUrls))
        if (this@SignatureFragment.props.podsPhotos.isNotEmpty()) {
            listOfPodsAnswers.add(PodAnswerBuilderUtils.podAnswerPodPhoto(this@SignatureFragment.props.podsPhotos))
        }

        submitPODSAnswersToBackEnd(listOfPodsAnswers)
    }


    internal fun preparePODSAnswersForSubmission(clientSignatureUrls: List<String>) {
        if (!this.loadingBlockDialog.isShowing) { this.loadingBlockDialog.show() }
        val listOfPodsAnswers: MutableList<PodsAnswer> = mutableListOf()

        // Each answer below is added only when its data exists, so the list size varies with the
        // props.
        if (this@SignatureFragment.props.damagePhotos.isNotEmpty()) {
            listOfPodsAnswers.add(PodAnswerBuilderUtils.podAnswerDamagedItems(this@SignatureFragment.props.damagePhotos, this@SignatureFragment.props.serviceType, clientSignatureUrls))
        }

        if (this@SignatureFragment.props.podsPhotos.isNotEmpty()) {
            listOfPodsAnswers.add(PodAnswerBuilderUtils.podAnswerPodPhoto(this@SignatureFragment.props.podsPhotos))
        }

        if (this@SignatureFragment.props.missingPODSEquipment.isNotEmpty()) {
            listOfPodsAnswers.add(PodAnswerBuilderUtils.podAnswerMissingEquipment(this@SignatureFragment.props.missingPODSEquipment, this@SignatureFragment.props.serviceType))
        }

        // Blankets are asked only for PODS_LOADING, the default serviceType when Props does not
        // set one.
        if (this@SignatureFragment.props.serviceType == WalkthroughLandingFragment.ServiceType.PODS_LOADING) {
            listOfPodsAnswers.add(PodAnswerBuilderUtils.podAnswerMovingBlankets(this@SignatureFragment.props.hasBlankets, clientSignatureUrls))
        }

        // do not submit any tv related questions in PODS packing service
        if (this@SignatureFragment.props.serviceType != WalkthroughLandingFragment.ServiceType.PODS_PACKING_SERVICE) {
            listOfPodsAnswers.add(PodAnswerBuilderUtils.podAnswerUnboxedTV(this@SignatureFragment.props.tvCount ?: 1, this@SignatureFragment.props.serviceType, clientSignatureUrls))
        }

        submitPODSAnswersToBackEnd(listOfPodsAnswers)
    }

    private fun submitPODSAnswersToBackEnd(listOfPodsAnswers: MutableList<PodsAnswer>) {
        // Without a cached job nothing is posted.
        val reservationId: String = this@SignatureFragment.job?.reservation?.id ?: return

        val postPodsFormAction = ActionCreators.postPodsForm(reservationId, listOfPodsAnswers)
        GlobalScope.launch(Dispatchers.Main) {
            try {
                // Uses the same dispatch, await and TorneraError pattern as
                // submitWalkthroughAnswers.
                val dispatchAction = this@SignatureFragment.reduxWorker.store.dispatch(postPodsFormAction) as? Deferred<*> ?: throw Exception()
                dispatchAction.await()
                LoggingManager.logMessage(this.javaClass.toString(), "Pods Form posted correctly for jobId=[${this@SignatureFragment.props.jobId}]", LoggingManager.LogLevel.INFO)
                successTransitionToRestingState()
            } catch (e: TorneraError) {
                this@SignatureFragment.loadingBlockDialog.dismiss()
                LoggingManager.logMessage(this.javaClass.toString(), "Error posting Pods Form for jobId=[${this@SignatureFragment.props.jobId}] -message=${e.message}", LoggingManager.LogLevel.ERROR)
            }
        }
    }

    private fun successTransitionToRestingState() {
        // UNBOXED_TV skips the success animation and goes straight to the RVC request screen.
        if (props.signatureType == SignatureType.UNBOXED_TV) {
            loadingBlockDialog.dismiss()
            goToRvcFlow()
        } else {
            loadingBlockDialog.dismiss()
            this@SignatureFragment.cancelImageView.visibility = View.GONE
            // Hiding the signature area leaves only the success panel visible during the
            // animation.
            this@SignatureFragment.signatureLinearLayout.visibility = View.GONE
            val contextSuccessTextView = successLinearLayout.findViewById<TextView>(R.id.contextSuccessTextView)
            when (this@SignatureFragment.props.signatureType) {
                SignatureType.LIABILITY -> contextSuccessTextView.text = activity?.getString(R.string.resting_issue_complete)
                SignatureType.PODS_POST_MOVE -> contextSuccessTextView.text = StringUtils.getString(R.string.post_move_complete)
                SignatureType.UNBOXED_TV -> contextSuccessTextView.text = activity?.getString(R.string.resting_walkthrough_complete)
            }

            // The panel fades from 0 to 1 over 400 ms, and navigation follows 1200 ms after that,
            // about 1.6 s after a successful post.
            successLinearLayout.alpha = 0.0f
            successLinearLayout.visibility = View.VISIBLE
            successLinearLayout.animate().alpha(1.0f).setDuration(400).setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Posted to the main looper because the delayed navigation touches the
                    // fragment manager.
                    Handler(Looper.getMainLooper()).postDelayed({
                        // Post move navigates back to resting with the clock-out flag
                        if (this@SignatureFragment.props.signatureType == SignatureType.PODS_POST_MOVE) {
                            this@SignatureFragment.navigateToRestingWithClockOut()
                        } else {
                            this@SignatureFragment.displayRestingState()
                        }
                    }, 1200)
                }
            })

            // animate the success image view
            val animation = AnimationUtils.loadAnimation(this.context, R.anim.expand_in_slowly)
            this.successImageView.startAnimation(animation)
        }
    }

    private fun goToRvcFlow() {
        // Uses replace, so this fragment's view leaves the container while the transaction stays
        // reversible through the "RVC request" entry.
        val fragment = RvcRequestFragment.newInstance(this.props.jobId.toString())
        this.activity?.supportFragmentManager?.beginTransaction()?.replace(R.id.container, fragment)?.addToBackStack("RVC request")?.commit()
    }

    fun displayRestingState() {
        // Flag 0 pops every entry above "Job Resting" and keeps that entry itself; the pop is
        // asynchronous.
        this.activity?.supportFragmentManager?.popBackStack("Job Resting", 0)
    }

    fun navigateToRestingWithClockOut() {
        // The post-move flow replaced the JobRestingFragment, so it is back in the container only
        // after the pop; it then starts the clock-out
        val fragmentManager = this.activity?.supportFragmentManager ?: return
        // The immediate pop runs synchronously, so the container lookup on the next line already
        // sees the restored fragment; if the container holds some other fragment, no clock-out is
        // requested.
        fragmentManager.popBackStackImmediate("Job Resting", 0)
        (fragmentManager.findFragmentById(R.id.container) as? JobRestingFragment)?.requiresClockOut()
    }
}
