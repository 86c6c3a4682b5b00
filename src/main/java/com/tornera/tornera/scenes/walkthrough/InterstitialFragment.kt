/*
 * Shows a header and a message from Props while a background thread fills a progress bar, then
 * sends the user to the screen chosen by Props.toFragment. Tapping the screen skips the wait. The
 * timer thread is interrupted in onPause, and onResume replaces it until navigation has happened,
 * continuing from the bar's current value. While resumed, the fragment listens to the Redux store
 * only to remember the current user id for an analytics event.
 */
package com.tornera.tornera.scenes.walkthrough

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import com.tornera.tornera.BaseFragment
import com.tornera.tornera.R
import com.tornera.tornera.utils.AnalyticsManager
import com.tornera.tornera.workers.ReduxWorker
import com.tornera.tornera.workers.ReduxWorkerInterface
import java.io.Serializable
import java.util.Properties
import java.util.UUID
import redux.api.Store

class InterstitialFragment : BaseFragment(), Store.Subscriber {

    /* Constants */
    enum class ToFragment{
        /**
         * Each value selects one router call in navigateToNextScreen, and only TO_MOVE_CONDITIONS
         * also reports an analytics event.
         */
        TO_MOVE_CONDITIONS,
        TO_LETS_GET_MOVING,
        TO_RESTING,
        TO_PARENT_ROL,
        TO_BACK
    }

    /**
     * Passed through the arguments Bundle as Serializable; parent is left out when the bundle is
     * written out, so it is null in props read back after the process was ended.
     */
    data class Props(
        val jobId: UUID,
        val header: String,
        val message: String,
        val toFragment: ToFragment,
        @Transient val parent: MoveConditionsFragment?
    ) :Serializable

    data class ViewState (
        val userId: UUID? = null
    )
    companion object Static {
        /**
         * Stores props under the "props" key, which onCreate reads back.
         */
        fun newInstance(props: Props): InterstitialFragment {
            return InterstitialFragment().apply {
                arguments = Bundle()
                arguments?.putSerializable("props", props)
            }
        }
    }

    /**
     * Runs off the main thread and adds 1 to the bar every 6 ms until it reaches 1000. From 0 that
     * takes about 6 seconds; from 400 it takes about 3.6 seconds.
     */
    private val timerTask = Runnable {
        try {
            while (progressBar.progress < 1000) {
                progressBar.progress = progressBar.progress + 1
                Thread.sleep(6)
            }
            // Navigation changes fragments, so it is posted to the UI thread; if the fragment is
            // detached, activity is null and nothing happens.
            activity?.runOnUiThread {
                navigateToNextScreen()
            }

        } catch (e: InterruptedException) {
            // An interrupt during sleep ends the run without navigating, so onResume or the tap
            // handler decides what follows.
            e.printStackTrace()
        }

    }
    /**
     * A Thread can be started only once, so onResume assigns a fresh one built from the same task.
     */
    private var thread = Thread(timerTask)
    /**
     * Set once navigation starts, so a later onResume does not restart the timer.
     */
    private var navigated = false

    /* Views */
    lateinit var titleTextView: TextView
    lateinit var messageTextView: TextView
    private lateinit var progressBar: ProgressBar

    /* Properties */
    lateinit var props: Props
    var reduxSubscription: Store.Subscription? = null
    lateinit var router: InterstitialRouterInterface
    /**
     * Throws while the fragment is being built if ReduxWorker.sharedInstance is null.
     */
    var reduxWorker: ReduxWorkerInterface = ReduxWorker.sharedInstance!!
    var viewState = ViewState()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if arguments or the "props" entry is missing, because the cast is to a non-null
        // type.
        props = arguments?.getSerializable("props") as Props
        router = InterstitialRouter(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val view = inflater.inflate(R.layout.fragment_interstitial, container, false)
        titleTextView = view.findViewById(R.id.interstitialTitleTextView)
        messageTextView = view.findViewById(R.id.interstitialMessageTextView)
        progressBar = view.findViewById(R.id.interstitialProgressBar)

        /* Setup*/
        titleTextView.text = props.header
        messageTextView.text = props.message

        view.setOnClickListener{
            this.thread.interrupt()
            activity?.runOnUiThread {
                navigateToNextScreen()
            }
        }

        // Starts the thread only while it is still NEW, which is on the first view creation; later
        // runs are restarted by onResume.
        startProgressBar(0)

        return view
    }


    /*
        onResume, onPause, onDestroy and onStateChanged
     */
    override fun onResume() {
        super.onResume()
        reduxSubscription = reduxWorker.store.subscribe(this)
        // For example, if the screen was paused at progress 400, the interrupted thread is
        // replaced and the new one continues from 400. On the first resume this step is skipped
        // because the thread is already running.
        if (!navigated && (thread.isInterrupted || thread.state == Thread.State.TERMINATED)) {
            thread = Thread(timerTask)
            thread.start()
        }
    }

    override fun onPause() {
        super.onPause()
        reduxSubscription?.unsubscribe()
        thread.interrupt()
    }

    override fun onDestroy() {
        super.onDestroy()
        thread.interrupt()
    }

    override fun onStateChanged() {
        val userId = reduxWorker.store.state.torneraState.metaState.currentUserId
        // A null id does not clear a user id that was seen earlier.
        if (userId != null) {
            viewState = ViewState(userId = userId)
        }
    }

    /*
        Private Methods
     */
    private fun navigateToNextScreen() {
        navigated = true
        when (props.toFragment) {
            ToFragment.TO_MOVE_CONDITIONS -> {
                sendSegmentEvent()
                router.navigateToMoveConditions(props.jobId, null)
            }
            ToFragment.TO_LETS_GET_MOVING -> {
                router.navigateToLetsGetMoving(props.jobId)
            }
            ToFragment.TO_RESTING -> {
                router.navigateToResting(props.jobId)
            }
            ToFragment.TO_PARENT_ROL -> {
                router.navigateBackToReleaseOfLiability()
            }
            ToFragment.TO_BACK -> {
                router.navigateBack()
            }
        }
    }

    private fun startProgressBar(progress: Int) {
        progressBar.progress = progress

        if (thread.state == Thread.State.NEW) {
            thread.start()
        }
    }

    private fun sendSegmentEvent() {
        // Converts progress to roughly seconds at 166.6 steps per second, so progress 1000 gives
        // about 6.0 and progress 500 about 3.0.
        val secondsDivideBySix = this.progressBar.progress / 166.6
        val properties = Properties()
        // The user id is added only if onStateChanged has already seen one.
        viewState.userId?.let { userId ->
            properties[AnalyticsManager.PropertyKeys.userId] = userId
        }
        properties[AnalyticsManager.PropertyKeys.jobId] = props.jobId
        properties[AnalyticsManager.PropertyKeys.timeElapsed] = secondsDivideBySix
        analyticsManager.reportEvent(context, AnalyticsManager.Events.leadViewsGreetingScreen, properties)
    }
    override fun titleForActionBar(): String {
        return ""
    }

    override fun shouldShowActionBar(): Boolean {
        return false
    }
}
