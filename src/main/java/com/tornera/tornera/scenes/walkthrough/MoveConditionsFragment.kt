/*
 * Drives the move-conditions step of a job walkthrough as one yes/no screen that moves through
 * three top-level questions: pre-existing damage, moving unboxed TVs and run-over. Answers are
 * kept in the answers map, keyed by question identifier, while viewState tracks which question is
 * on screen. Button handlers update answers, then either hand off to the router for follow-up
 * screens or call moveToNextQuestion, which changes the question and redraws through updateView.
 * The Redux store supplies the user id and any saved answers through onStateChanged, and only
 * while the fragment is resumed. postWalkthrough caches the answers with the walkthrough worker
 * and dispatches them to the store as form answers; the props decide whether finishing returns to
 * the resting screen or continues the flow.
 */
package com.tornera.tornera.scenes.walkthrough

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.tornera.tornera.BaseFragment
import com.tornera.tornera.R
import com.tornera.tornera.globals.WalkthroughAnswer
import com.tornera.tornera.redux.state.AppState
import com.tornera.tornera.scenes.walkthrough.clipboard.ClipboardListener
import com.tornera.tornera.utils.AnalyticsManager
import com.tornera.tornera.utils.LoggingManager
import com.tornera.tornera.utils.StringUtils
import com.tornera.tornera.workers.ReduxWorker
import com.tornera.tornera.workers.ReduxWorkerInterface
import com.tornera.tornera.workers.WalkthroughWorker
import com.tornera.tornera.workers.WalkthroughWorkerInterface
import com.tornera.bellhopsredux.actions.ActionCreators
import com.tornera.bellhopsredux.networking.TorneraError
import com.tornera.bellhopsredux.state.form.models.FormAnswer
import com.tornera.bellhopsredux.state.walkthroughquestion.models.WalkthroughQuestion
import java.io.Serializable
import java.util.Date
import java.util.Properties
import java.util.UUID
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import redux.api.Store

/**
 * Implements ClipboardListener so that riskAdded can be called on it once it is handed to the
 * damages screen from the pre_existing_damage step.
 */
class MoveConditionsFragment: BaseFragment(), Store.Subscriber, ClipboardListener {

    /**
     * Travels in the fragment arguments under the key "props", hence Serializable. fromResting
     * makes each step save and navigate back instead of advancing, and questionIdentifier picks
     * the first question shown.
     */
    data class Props(val jobId: UUID,
                     val questionIdentifier: String?,
                     val fromResting: Boolean) : Serializable

    /**
     * moveConditionsQuestions stays empty until the first store update that carries a user id.
     * While it is empty, updateView and every navigation helper find no question. risksUpdated is
     * set only by riskAdded and is read only by the resting pre_existing_damage branch.
     */
    data class ViewState(var currentUserId: UUID? = null,
                         val moveConditionsQuestions: Map<String, WalkthroughQuestion> = mapOf(),
                         val currentQuestion: WalkthroughQuestion? = null,
                         val risksUpdated: Boolean = false)

    //region Vars

    var reduxWorker: ReduxWorkerInterface = ReduxWorker.sharedInstance!!
    /**
     * Both workers are public vars with shared-instance defaults, so they can be replaced before
     * the fragment is used. reduxWorker asserts at construction that its shared instance is
     * non-null.
     */
    var walkthroughWorker: WalkthroughWorkerInterface = WalkthroughWorker.sharedInstance
    /**
     * Set on each resume and unsubscribed on pause, so onStateChanged only runs while the fragment
     * is resumed.
     */
    var reduxSubscription: Store.Subscription? = null

    var viewState = ViewState()
    /**
     * Assigned in onCreate; reading it before then throws.
     */
    lateinit var props: Props

    lateinit var router: MoveConditionsRouterInterface
    /**
     * Static definitions from retrieveWalkthroughQuestions, copied into viewState on the first
     * state change that has a user id.
     */
    var walkthroughQuestions: Map<String, WalkthroughQuestion> = mutableMapOf()
        set(value) {
            field = value
        }

    /**
     * Holds one answer list per question identifier. True/false questions store a single "true" or
     * "false" text. high_risk_items is also edited by updateWalkthrough.
     */
    var answers = mutableMapOf<String, MutableList<WalkthroughAnswer>>()

    //endregion

    //region UI

    private lateinit var constraintLayout : ConstraintLayout
    private lateinit var questionTextView : TextView
    private lateinit var detailsButton: Button
    private lateinit var noButton: Button
    private lateinit var yesButton: Button
    private lateinit var backImageView: ImageView

    //endregion

    //region BaseFragment -> Overrides

    override fun shouldShowActionBar(): Boolean = false
    override fun titleForActionBar(): String = ""

    //endregion

    //region Fragment & Views Lifecycle

    companion object {
        /**
         * The props are stored as a Serializable argument, which onCreate casts back.
         */
        fun newInstance(props: Props): MoveConditionsFragment {
            val fragment = MoveConditionsFragment()
            val intent = Bundle()
            intent.putSerializable("props", props)
            fragment.arguments = intent
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The cast fails when arguments are null or lack "props", so the fragment must be created
        // through newInstance.
        props = arguments?.let {
            it.getSerializable("props") as Props
        } as Props

        setHasOptionsMenu(false)

        // initialize the questions and the router
        walkthroughQuestions = retrieveWalkthroughQuestions()
        router = MoveConditionsRouter(this)
    }

    /**
     * Builds ten questions with fixed numeric ids and null text; the text on screen comes from
     * string resources in updateView instead. mutableMapOf keeps insertion order, and
     * postWalkthrough posts answers in that order. answerType decides how generateFormAnswer turns
     * each stored answer into a posted value.
     */
    fun retrieveWalkthroughQuestions() : Map<String, WalkthroughQuestion> {
        val moveConditionsQuestions = mutableMapOf<String, WalkthroughQuestion>()

        val runOver = WalkthroughQuestion(1)
        runOver.identifier = "run_over"
        runOver.answerType = "TrueOrFalseAnswer"
        runOver.text = null
        moveConditionsQuestions.put("run_over", runOver)

        val runOverTime = WalkthroughQuestion(2)
        runOverTime.identifier = "run_over_time"
        runOverTime.answerType = "StringAnswer"
        runOverTime.text = null
        moveConditionsQuestions.put("run_over_time", runOverTime)

        val runOverReason = WalkthroughQuestion(3)
        runOverReason.identifier = "run_over_reason"
        runOverReason.answerType = "StringArrayAnswer"
        runOverReason.text = null
        moveConditionsQuestions.put("run_over_reason", runOverReason)

        val preExistingDamage = WalkthroughQuestion(4)
        preExistingDamage.identifier = "pre_existing_damage"
        preExistingDamage.answerType = "StringAnswer"
        preExistingDamage.text = null
        moveConditionsQuestions.put("pre_existing_damage", preExistingDamage)

        val movingUnboxedTv = WalkthroughQuestion(5)
        movingUnboxedTv.identifier = "moving_unboxed_tv"
        movingUnboxedTv.answerType = "TrueOrFalseAnswer"
        movingUnboxedTv.text = null
        moveConditionsQuestions.put("moving_unboxed_tv", movingUnboxedTv)

        val highRiskItems = WalkthroughQuestion(6)
        highRiskItems.identifier = "high_risk_items"
        highRiskItems.answerType = "StringAnswer"
        highRiskItems.text = null
        moveConditionsQuestions.put("high_risk_items", highRiskItems)

        val tightOrDifficultAreas = WalkthroughQuestion(7)
        tightOrDifficultAreas.identifier = "tight_or_difficult_areas"
        tightOrDifficultAreas.answerType = "StringAnswer"
        tightOrDifficultAreas.text = null
        moveConditionsQuestions.put("tight_or_difficult_areas", tightOrDifficultAreas)

        val customerAgreesToRol = WalkthroughQuestion(8)
        customerAgreesToRol.identifier = "customer_agrees_to_rol"
        customerAgreesToRol.answerType = "TrueOrFalseAnswer"
        customerAgreesToRol.text = null
        moveConditionsQuestions.put("customer_agrees_to_rol", customerAgreesToRol)

        val customerRolSignature = WalkthroughQuestion(9)
        customerRolSignature.identifier = "customer_rol_signature"
        customerRolSignature.answerType = "FileAnswer"
        customerRolSignature.text = null
        moveConditionsQuestions.put("customer_rol_signature", customerRolSignature)

        val unboxedTvCount = WalkthroughQuestion(10)
        unboxedTvCount.identifier = "unboxed_tv_count"
        unboxedTvCount.answerType = "StringAnswer"
        unboxedTvCount.text = null
        moveConditionsQuestions.put("unboxed_tv_count", unboxedTvCount)

        return moveConditionsQuestions
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?, savedInstanceState: Bundle?): View {

        val view = inflater.inflate(R.layout.fragment_move_conditions, container, false)

        constraintLayout = view.findViewById(R.id.moveConditionsConstraintLayout) as ConstraintLayout

        questionTextView = view.findViewById(R.id.moveConditionsQuestionTextView)  as TextView

        detailsButton = view.findViewById(R.id.moveConditionsDetailsButton)  as Button
        detailsButton.setOnClickListener {
            detailsButtonPressed()
        }

        noButton = view.findViewById(R.id.moveConditionsNoButton)  as Button
        noButton.setOnClickListener {
            noButtonPressed()
        }

        yesButton = view.findViewById(R.id.moveConditionsYesButton)  as Button
        yesButton.setOnClickListener {
            yesButtonPressed()
        }

        backImageView = view.findViewById(R.id.moveConditionsBackImageView)  as ImageView
        backImageView.isClickable = true
        backImageView.setOnClickListener {
            backButtonPressed()
        }

        // Visible by default. updateView hides it on the pre_existing_damage step unless the user
        // came from the resting screen.
        backImageView.visibility = View.VISIBLE

        return view
    }

    //endregion

    //region Lifecycle

    override fun onResume() {
        super.onResume()

        analyticsManager.reportScreen(context, AnalyticsManager.Screens.moveConditions)

        // onStateChanged fills the questions and picks the first question. It runs only when the
        // store notifies this subscriber, so the question text stays unset until then.
        reduxSubscription = reduxWorker.store.subscribe(this)
    }

    override fun onPause() {
        super.onPause()
        reduxSubscription?.unsubscribe()
    }

    //endregion

    //region Redux Subscriber

    override fun onStateChanged() {

        // get the current userId
        val appState = reduxWorker.store.state as AppState
        // Without a user id nothing is loaded or redrawn, so the screen waits for a later update.
        val currentUserId = appState.torneraState.metaState.currentUserId
        if (currentUserId != null) {

            // The questions are copied only once. Later updates keep the current viewState,
            // including the question on screen.
            if (viewState.moveConditionsQuestions.count() == 0) {
                viewState = viewState.copy(
                    currentUserId = currentUserId,
                    moveConditionsQuestions = walkthroughQuestions
                )
            }

            // get any previous answers from the walkthrough state
            if (answers.isEmpty()) {
                // Saved answers load only while the local map is empty, so later store updates do
                // not overwrite answers given here. A job with no saved walkthrough starts from an
                // empty map.
                answers = appState.walkthroughState.walkthroughs.get(props.jobId) ?: mutableMapOf()
            }

            updateView()
        }
    }

    //endregion

    //region button actions

    private fun detailsButtonPressed() {
        router.moveToExamples()
    }

    private fun noButtonPressed() {
        // The answer starts with empty text. Only the run_over and moving_unboxed_tv branches
        // store it; any other question just advances.
        val answer = WalkthroughAnswer()
        answer.text = ""

        when (viewState.currentQuestion?.identifier) {
            "run_over" -> {

                // set the top level answer
                answer.text = "false"
                answers.put("run_over", mutableListOf(answer))

                // remove any previous answers from the run_over sub-questions
                val emptyAnswer = WalkthroughAnswer()
                emptyAnswer.text = ""
                // The same empty answer instance goes into both sub-question lists. As a result
                // each of them posts a single empty string rather than being left out.
                answers.put("run_over_time", mutableListOf(emptyAnswer))
                answers.put("run_over_reason", mutableListOf(emptyAnswer))

                postRunOverSegmentEvent(false)
            }

            "pre_existing_damage" -> {

                // remove any previous answers from the pre_existing_damage sub-questions
                answers.put("pre_existing_damage", mutableListOf())
                // Clearing high_risk_items also drops any Unboxed TVs risk, which the check below
                // restores. For example, risks [X, Unboxed TVs] with the TV answer "true" become
                // [Unboxed TVs]. With the TV answer "false" or missing, they become empty.
                answers.put("high_risk_items", mutableListOf())
                answers.put("tight_or_difficult_areas", mutableListOf())

                // keep the Unboxed TVs risk while the TV answer is still yes
                if (answers.get("moving_unboxed_tv")?.firstOrNull()?.text == "true") {
                    updateWalkthrough(true)
                }

                postMoveConditionsSegmentEvent(false)
            }

            "moving_unboxed_tv" -> {

                // set the top level answer
                answer.text = "false"
                answers.put("moving_unboxed_tv", mutableListOf(answer))

                // Removes only the Unboxed TVs risk and leaves any other risks in place.
                updateWalkthrough(false)
            }
        }

        // Every no answer advances, even when the question is not one of the three handled above.
        moveToNextQuestion()
    }

    /**
     * Unlike the no path, no yes branch calls moveToNextQuestion. Each branch hands off to another
     * screen through the router.
     */
    private fun yesButtonPressed() {
        when (viewState.currentQuestion?.identifier) {
            "run_over" -> {

                val answer = WalkthroughAnswer()
                answer.text = "true"
                answers.put("run_over", mutableListOf(answer))

                // Calculate the next set of questions from THIS view
                val questions = mutableListOf<WalkthroughQuestion>()
                // Each follow-up question is added only if it is defined, so the list is empty
                // when the question map was never filled.
                if (viewState.moveConditionsQuestions.containsKey("run_over_time")) {
                    viewState.moveConditionsQuestions.getValue("run_over_time")?.let {
                        questions.add(it)
                    }
                }

                if (viewState.moveConditionsQuestions.containsKey("run_over_reason")) {
                    viewState.moveConditionsQuestions.getValue("run_over_reason")?.let {
                        questions.add(it)
                    }
                }

                postRunOverSegmentEvent(true)

                router.moveToAnswers(questions)
            }

            "pre_existing_damage" -> {
                postMoveConditionsSegmentEvent(true)
                // Passes this fragment, a ClipboardListener, along to the damages screen.
                router.navigateToDamagesTabbed(this)
            }

            "moving_unboxed_tv" -> {

                val answer = WalkthroughAnswer()
                answer.text = "true"
                answers.put("moving_unboxed_tv", mutableListOf(answer))

                // The Unboxed TVs risk is recorded immediately, before the count question is
                // shown.
                updateWalkthrough(true)

                // Calculate the next set of question from THIS view
                val questions = mutableListOf<WalkthroughQuestion>()
                viewState.moveConditionsQuestions.get("unboxed_tv_count")?.let {
                    questions.add(it)
                }

                router.moveToAnswers(questions)
            }
        }
    }

    private fun backButtonPressed() {
        // Coming from the resting screen, back leaves the section; otherwise it steps back through
        // the questions.
        if (props.fromResting) {
            router.navigateBack()
        }
        else {
            moveToPreviousQuestion()
        }
    }

    //endregion

    //region Helpers

    fun updateView() {

        // This will either be the question we arrived to the section with,
        // The question that the props specify to start in
        // or the pre_existing_damage step
        if (viewState.currentQuestion == null) {
            // A null or unknown questionIdentifier falls back to pre_existing_damage. If the map
            // is still empty, currentQuestion stays null and no branch below touches the views.
            viewState = viewState.copy(
                currentQuestion = viewState.moveConditionsQuestions.get(props.questionIdentifier)
                    ?: viewState.moveConditionsQuestions.get("pre_existing_damage")
            )
        }

        when (viewState.currentQuestion?.identifier) {
            "run_over" -> {
                questionTextView.text = StringUtils.getString(R.string.move_conditions_runover_question)
                yesButton.text = StringUtils.getString(R.string.move_conditions_runover_yes)
                noButton.text = StringUtils.getString(R.string.move_conditions_runover_no)
                // run_over and moving_unboxed_tv offer no examples, so the details button is
                // hidden for them.
                detailsButton.visibility = View.INVISIBLE
                backImageView.visibility = View.VISIBLE
            }

            "pre_existing_damage" -> {
                questionTextView.text = StringUtils.getString(R.string.move_conditions_pre_existing_damage_question)
                yesButton.text = StringUtils.getString(R.string.move_conditions_pre_existing_damage_yes)
                noButton.text = StringUtils.getString(R.string.move_conditions_pre_existing_damage_no)
                // Only the text is set here; the details button keeps whatever visibility it
                // already had.
                detailsButton.text = StringUtils.getString(R.string.see_examples)
                // Back is hidden on the first step of the normal flow, because
                // moveToPreviousQuestion has no step before pre_existing_damage.
                backImageView.visibility = if (props.fromResting) View.VISIBLE else View.INVISIBLE
            }

            "moving_unboxed_tv" -> {
                questionTextView.text = StringUtils.getString(R.string.move_conditions_moving_unboxed_tv_question)
                yesButton.text = StringUtils.getString(R.string.move_conditions_moving_unboxed_tv_yes)
                noButton.text = StringUtils.getString(R.string.move_conditions_moving_unboxed_tv_no)
                detailsButton.visibility = View.INVISIBLE
                backImageView.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The normal order is pre_existing_damage, then moving_unboxed_tv, then run_over, then an
     * interstitial. From the resting screen, each step saves and returns instead, except when
     * risks must go through the ROL choice.
     */
    fun moveToNextQuestion() {

        when (viewState.currentQuestion?.identifier) {
            "run_over" -> {
                if (props.fromResting) {

                    // Save any changes made if we came from the resting page
                    postWalkthrough()

                    router.navigateBack()
                    return
                }

                // if high_risk_items are defined then we go to the rol selection interstitial
                val highRisks = answers.get("high_risk_items")
                // Non-empty high_risk_items lead to the ROL interstitial without posting here.
                // With no risks, the answers are posted and the flow goes to the resting
                // interstitial. A list holding only Unboxed TVs counts as a risk.
                if (highRisks != null && highRisks.size > 0) {
                    router.navigateToInterstitial(
                        props.jobId,
                        InterstitialFragment.ToFragment.TO_PARENT_ROL,
                        this,
                        true
                    )
                    return
                }
                else {
                    postWalkthrough()

                    // no risks defined so we submit this walkthrough and skip ROL
                    router.navigateToInterstitial(
                        props.jobId,
                        InterstitialFragment.ToFragment.TO_RESTING,
                        null,
                        false
                    )
                }
            }

            "pre_existing_damage" -> {
                if (props.fromResting) {
                    val risks = answers.get("high_risk_items")
                    // From the resting screen, the ROL interstitial is shown only if riskAdded
                    // fired and risks exist. Otherwise the edits are saved and the screen closes.
                    if (risks != null &&
                        viewState.risksUpdated &&
                        risks.size > 0) {

                        router.navigateToInterstitial(
                            props.jobId,
                            InterstitialFragment.ToFragment.TO_PARENT_ROL,
                            this,
                            true
                        )
                    }
                    else {
                        postWalkthrough()
                        router.navigateBack()
                    }
                    return
                }
                else {
                    // If the next question is missing from the map, the current question stays and
                    // updateView redraws it unchanged.
                    viewState.moveConditionsQuestions.get("moving_unboxed_tv")?.let {
                        viewState = viewState.copy(currentQuestion = it)
                    }
                }
            }

            "moving_unboxed_tv" -> {
                if (props.fromResting) {
                    postWalkthrough()
                    router.navigateBack()
                    return
                }
                else {
                    viewState.moveConditionsQuestions.get("run_over")?.let {
                        viewState = viewState.copy(
                            currentQuestion = it
                        )
                    }
                }
            }
        }

        // Branches that navigate away return before reaching this redraw.
        updateView()
    }

    /**
     * Mirrors the forward order. On pre_existing_damage or an unknown question, nothing changes
     * except the redraw.
     */
    private fun moveToPreviousQuestion() {
        when (viewState.currentQuestion?.identifier) {
            "run_over" -> {
                viewState.moveConditionsQuestions.get("moving_unboxed_tv")?.let {
                    viewState = viewState.copy(
                        currentQuestion = it
                    )
                }
            }

            "moving_unboxed_tv" -> {
                viewState.moveConditionsQuestions.get("pre_existing_damage")?.let {
                    viewState = viewState.copy(
                        currentQuestion = it
                    )
                }
            }
        }

        updateView()
    }

    override fun riskAdded() {
        // Replaces the whole view state with a new one in which only risksUpdated is set, so the
        // user id, questions and current question are cleared. The next onStateChanged with a user
        // id refills the questions, and updateView then picks the starting question from props
        // again.
        viewState = ViewState(risksUpdated = true)
    }

    /**
     * Caches the raw answers first, then turns each defined question into a FormAnswer and posts
     * the list. Callers navigate right after this returns, without waiting for the post to finish.
     */
    fun postWalkthrough() {

        // flush the walkthrough to the walkthroughWorker
        walkthroughWorker.cacheWalkthrough(props.jobId, answers)

        // grab the walkthrough that we just inserted in-order of the
        // job condition questions
        val newAnswers = mutableListOf<FormAnswer>()

        for (nameValue in viewState.moveConditionsQuestions.entries) {

            // Every question built by retrieveWalkthroughQuestions has an identifier set, so the
            // !! holds for those entries. The signature yields null and is left out of the post.
            val answer = generateFormAnswer(nameValue.value.identifier!!)
            answer?.let {
                LoggingManager.logMessage(this::class.java.toString(),
                    "Posting answer[${answer.questionId}]=${answer.answers}",
                    LoggingManager.LogLevel.INFO)

                newAnswers.add(it)
            }
        }

        postWalkthrough(newAnswers)
    }

    private fun postWalkthrough(formAnswerList: List<FormAnswer>) {

        val action = ActionCreators.saveWalkthroughQuestions(props.jobId, formAnswerList)

        // The coroutine runs in GlobalScope on the main dispatcher, so it is not tied to the
        // fragment's lifecycle; its outcome is only logged.
        GlobalScope.launch(Dispatchers.Main) {
            try {
                // If dispatch does not return a Deferred, the thrown Exception is not a
                // TorneraError, so it is not caught here and ends the coroutine with an uncaught
                // exception.
                val promise = reduxWorker.store.dispatch(action) as? Deferred<*> ?: throw Exception()
                promise.await()

                LoggingManager.logMessage(this::class.java.toString(),
                    "Walkthrough Answers posted correctly for jobId=[${props.jobId}]",
                    LoggingManager.LogLevel.INFO)

            }
            catch (e: TorneraError) {
                LoggingManager.logMessage(this::class.java.toString(),
                    "Error posting answers for jobId=[${props.jobId}] -message=${e.message}",
                    LoggingManager.LogLevel.ERROR)
            }
        }
    }

    /**
     * True/false questions always produce exactly one value: "true" only when the first stored
     * text is "true", otherwise "false", including when nothing was answered. Other types copy
     * every stored text in order, or produce an empty list when the key is absent. For example, an
     * unanswered moving_unboxed_tv gives ["false"], and run_over_time after a no on run_over gives
     * [""].
     */
    private fun generateFormAnswer(questionIdentifier: String) : FormAnswer? {

        // Skip the signature
        if (questionIdentifier == "customer_rol_signature")
            return null

        // find the current model for this question input
        val model = viewState.moveConditionsQuestions.get(questionIdentifier)
        // Identifiers not in the map give null; before the map is filled, that means every
        // identifier.
        if (model != null) {

            // create a new question model with answers
            val answer = FormAnswer(questionIdentifier)
            if (model.answerType == "TrueOrFalseAnswer") {
                val name = if (answers.get(model.identifier)?.firstOrNull()?.text == "true") "true" else "false"
                answer.answers.add(name)
            }
            else {
                answers.get(model.identifier)?.let { lifestyles ->

                    lifestyles.forEach {
                        answer.answers.add(it.text)
                    }
                }
            }

            return answer
        }

        return null
    }

    /**
     * Reports the pre_existing_damage answer. The user id is included only once onStateChanged has
     * stored it; the job id, a timestamp string and the yes/no value are always sent.
     */
    private fun postMoveConditionsSegmentEvent(response: Boolean) {
        val eventProperties = Properties()

        viewState.currentUserId?.let {
            eventProperties[AnalyticsManager.PropertyKeys.userId] = it
        }

        eventProperties[AnalyticsManager.PropertyKeys.jobId] = props.jobId
        eventProperties[AnalyticsManager.PropertyKeys.timestamp] = Date().toString()
        eventProperties[AnalyticsManager.PropertyKeys.reportMoveConditions] = response

        analyticsManager.reportEvent(
            context,
            AnalyticsManager.Events.assessJobConditions,
            eventProperties
        )
    }

    /**
     * Same properties as the move conditions event, but the run_over answer goes under the runover
     * key and is reported as a different event.
     */
    private fun postRunOverSegmentEvent(response: Boolean) {
        val eventProperties = Properties()

        viewState.currentUserId?.let {
            eventProperties[AnalyticsManager.PropertyKeys.userId] = it
        }

        eventProperties[AnalyticsManager.PropertyKeys.jobId] = props.jobId
        eventProperties[AnalyticsManager.PropertyKeys.timestamp] = Date().toString()
        eventProperties[AnalyticsManager.PropertyKeys.runover] = response

        analyticsManager.reportEvent(
            context,
            AnalyticsManager.Events.leadReportsRunovers,
            eventProperties
        )
    }

    /**
     * Adds or removes the "Unboxed TVs" entry in the high_risk_items answer list. When no list is
     * stored yet, a new one is put into answers first.
     */
    private fun updateWalkthrough(addUnboxedTvs: Boolean) {
        // contains and remove rely on WalkthroughAnswer equality. They match a stored entry only
        // if that class treats answers with the same text as equal, since a new instance is built
        // here each call.
        val risks = answers.getOrPut("high_risk_items") { mutableListOf() }
        val unboxedTvRisk = WalkthroughAnswer()
        unboxedTvRisk.text = "Unboxed TVs"

        if (addUnboxedTvs) {
            if (!risks.contains(unboxedTvRisk)) {
                risks.add(unboxedTvRisk)
            }
        }
        else {
            risks.remove(unboxedTvRisk)
        }
    }

    //endregion
}
