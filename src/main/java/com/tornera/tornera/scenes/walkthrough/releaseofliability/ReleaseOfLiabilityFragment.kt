/*
 * Shows a release-of-liability screen that lists the job's high-risk items, then collects a
 * finger-drawn signature and submits it. onCreate reads Props from the arguments that newInstance
 * stores and creates the router. onCreateView wires the views so that Agree reveals the signature
 * pad in landscape, and the complete button runs postSignature. postSignature encodes the pad
 * bitmap as PNG and then Base64, dispatches it as the "customer_rol_signature" answer on a
 * coroutine, records agreement in props.answers, asks the parent to post the walkthrough and
 * navigates away without waiting for the dispatch to finish.
 */
package com.tornera.tornera.scenes.walkthrough.releaseofliability

import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Base64
import android.content.res.Configuration
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tornera.tornera.BaseFragment
import com.tornera.tornera.R
import com.tornera.tornera.globals.WalkthroughAnswer
import com.tornera.tornera.scenes.walkthrough.InterstitialFragment
import com.tornera.tornera.scenes.walkthrough.MoveConditionsFragment
import com.tornera.tornera.utils.LoggingManager
import com.tornera.tornera.workers.ReduxWorker
import com.tornera.tornera.workers.ReduxWorkerInterface
import com.tornera.bellhopsredux.actions.ActionCreators
import com.tornera.bellhopsredux.networking.TorneraError
import com.tornera.bellhopsredux.state.form.models.FormAnswer
import com.github.gcacace.signaturepad.views.SignaturePad
import java.io.ByteArrayOutputStream
import java.io.Serializable
import java.util.UUID
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ReleaseOfLiabilityFragment : BaseFragment() {

    lateinit var props: Props
    lateinit var router: ReleaseOfLiabilityRouterInterface
    /**
     * Defaults to the shared worker, and the !! throws when the fragment is constructed if no
     * shared instance exists; being a var, it can be reassigned before postSignature dispatches
     * through it.
     */
    var reduxWorker: ReduxWorkerInterface = ReduxWorker.sharedInstance!!

    private lateinit var cancelButton: Button
    private lateinit var agreeButton: Button
    private lateinit var backButton: Button

    lateinit var messageTextView: TextView
    private lateinit var headerTextView: TextView
    private lateinit var agreementTextView: TextView

    private lateinit var signatureLayout: LinearLayout
    private lateinit var signatureMessageTextView: TextView
    private lateinit var signaturePad: SignaturePad
    lateinit var completeSignatureButton: Button
    private lateinit var clearSignatureButton: Button

    private lateinit var risksRecyclerView: RecyclerView
    lateinit var adapter: ReleaseOfLiabilityAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws if the "props" argument is missing, so the fragment has to be created
        // through newInstance.
        props = arguments?.getSerializable("props") as Props
        router = ReleaseOfLiabilityRouter(this)
        // Keeps this instance across the activity recreation caused by the rotations that
        // showSignaturePad and postSignature request, so props and the router survive them.
        retainInstance = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = inflater.inflate(R.layout.fragment_release_of_liability, container, false)

        signatureLayout = v.findViewById(R.id.rolSignatureLayout)
        signaturePad = v.findViewById(R.id.rolSignaturePad)
        // Complete is enabled once a stroke starts and disabled again on clear, so postSignature
        // can only run after something has been drawn since the last clear;
        // completeSignatureButton is assigned further down, which works because these callbacks
        // fire only on later touches.
        signaturePad.setOnSignedListener(object : SignaturePad.OnSignedListener {
            override fun onStartSigning() {
                completeSignatureButton.isEnabled = true
            }

            override fun onSigned() {}

            override fun onClear() {
                completeSignatureButton.isEnabled = false
            }
        })
        signatureMessageTextView = v.findViewById(R.id.rolSignatureMessageTextView)
        completeSignatureButton = v.findViewById(R.id.rolCompleteSignatureButton)
        // Starts disabled until the first stroke on the pad.
        completeSignatureButton.isEnabled = false
        completeSignatureButton.setOnClickListener {
            postSignature()
        }
        clearSignatureButton = v.findViewById(R.id.rolClearSignatureButton)
        clearSignatureButton.setOnClickListener {
            signaturePad.clear()
        }

        headerTextView = v.findViewById(R.id.rolHeaderTextView)
        messageTextView = v.findViewById(R.id.rolMessageTextView)
        agreementTextView = v.findViewById(R.id.rolAgreementTextView)

        risksRecyclerView = v.findViewById(R.id.rolRisksRecyclerView)
        // The layout manager reports vertical scrolling as always possible.
        risksRecyclerView.layoutManager = object: LinearLayoutManager(context) {
            override fun canScrollVertically(): Boolean = true
        }

        cancelButton = v.findViewById(R.id.rolCancelButton)
        // Leaves without saving any answer for the job.
        cancelButton.setOnClickListener { router.navigateToLetsGetMoving(props.jobId) }
        agreeButton = v.findViewById(R.id.rolAgreeButton)
        agreeButton.setOnClickListener { showSignaturePad() }
        backButton = v.findViewById(R.id.rolBackButton)
        backButton.setOnClickListener { router.navigateBack() }

        // The model is built once per view creation, so later changes to props.answers are not
        // shown until the view is recreated.
        val model: Model = generateRisksModel()
        adapter = ReleaseOfLiabilityAdapter(model)
        risksRecyclerView.adapter = adapter
        adapter.notifyDataSetChanged()

        return v
    }

    /**
     * An empty title, and the action bar is hidden below.
     */
    override fun titleForActionBar(): String {
        return ""
    }

    override fun shouldShowActionBar(): Boolean {
        return false
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // Changes without a defined orientation are ignored
        if (newConfig.orientation == Configuration.ORIENTATION_UNDEFINED) return
        super.onConfigurationChanged(newConfig)
        super.onConfigurationChanged(newConfig)
    }

    private fun showSignaturePad() {
        signatureLayout.visibility = View.VISIBLE
        // Signing happens in landscape; postSignature switches back to portrait.
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    }

    private fun postSignature() {
        // INVISIBLE hides the pad but keeps its space in the layout.
        signatureLayout.visibility = View.INVISIBLE
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        val signatureBitmap = signaturePad.signatureBitmap
        val outputStream = ByteArrayOutputStream()
        // PNG is lossless, so the quality value of 90 has no effect on the output.
        signatureBitmap.compress(Bitmap.CompressFormat.PNG, 90, outputStream)
        val byteArray = outputStream.toByteArray()

        val answers = mutableListOf<FormAnswer>()
        val formAnswer = FormAnswer("customer_rol_signature")
        // A single Base64 string is stored; getBase64 returns "" on failure, in which case an
        // empty answer is still posted.
        formAnswer.answers.add(getBase64(byteArray))

        // Logs the length of the Base64 signature text at INFO level.
        LoggingManager.logMessage(javaClass.toString(), "Posting answer["
                + formAnswer.questionId
                + "] length=" + formAnswer.answers.first().length,
                LoggingManager.LogLevel.INFO
        )

        answers.add(formAnswer)
        // The action carries only the signature answer; agreement is recorded separately in
        // props.answers below.
        val action = ActionCreators.saveWalkthroughQuestions(props.jobId, answers)
        // Runs on the main thread; only TorneraError is caught, so the Exception thrown when
        // dispatch returns no Deferred is not handled by this block.
        GlobalScope.launch(Dispatchers.Main) {
            try {
                // A safe cast, so a result that is not a Deferred becomes null and reaches the
                // throw below.
                val deferredItem = reduxWorker.store.dispatch(action) as? Deferred<*>
                deferredItem?.let {
                    // Suspends on the main thread until the save completes; a TorneraError raised
                    // here goes to the catch and is logged with the job id.
                    deferredItem.await()

                    LoggingManager.logMessage(javaClass.toString(), "Walkthrough Answers[Release of liability]"
                            + " posted correctly for jobId=[${props.jobId}]",
                            LoggingManager.LogLevel.INFO
                    )
                } ?: throw Exception()
            } catch (e: TorneraError) {
                LoggingManager.logMessage(javaClass.toString(), "Error posting Release of liability"
                        + " for jobId=[${props.jobId}] -message=${e.message}",
                        LoggingManager.LogLevel.ERROR
                )
            }
        }

        // Set immediately, since launch does not wait, so agreement is recorded even if the save
        // later fails; any earlier entry under this key is replaced.
        props.answers["customer_agrees_to_rol"] = mutableListOf(WalkthroughAnswer().apply { text = "true" })
        // parent is transient, so after the process is restored it is null and this call is
        // skipped.
        props.parent?.postWalkthrough()

        // fromResting true goes to TO_BACK, otherwise to TO_LETS_GET_MOVING.
        router.navigateToInterstitial(
            if (props.fromResting) InterstitialFragment.ToFragment.TO_BACK
            else InterstitialFragment.ToFragment.TO_LETS_GET_MOVING
        )
    }

    /**
     * Uses Base64.DEFAULT, which inserts line breaks into the output, and maps any exception to an
     * empty string.
     */
    private fun getBase64(byteArray: ByteArray) : String {
        return try {
            Base64.encodeToString(byteArray, Base64.DEFAULT)
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Copies the text of each "high_risk_items" answer in order; for example two answers with
     * texts "Piano" and "Safe" give Model(["Piano", "Safe"]), and a missing key gives an empty
     * list.
     */
    private fun generateRisksModel(): Model {
        val risks = mutableListOf<String>()
        props.answers["high_risk_items"]?.forEach {
            risks.add(it.text)
        }

        return Model(risks)
    }

    data class Model(
            val risks: List<String>
    )

    /**
     * Props is passed through a Bundle as Serializable; parent is left out when the bundle is
     * written out, so it is null in props read back after the process was ended.
     */
    data class Props(
            val answers: MutableMap<String, List<WalkthroughAnswer>>,
            val jobId: UUID,
            @Transient val parent: MoveConditionsFragment?,
            val fromResting: Boolean

    ) : Serializable

    /**
     * Creating the fragment here places Props in the arguments bundle under "props", the key
     * onCreate reads back.
     */
    companion object Static {
        fun newInstance(props: Props): ReleaseOfLiabilityFragment {
            val fragment = ReleaseOfLiabilityFragment()
            val bundle = Bundle()
            bundle.putSerializable("props", props)
            fragment.arguments = bundle
            return fragment
        }
    }
}
