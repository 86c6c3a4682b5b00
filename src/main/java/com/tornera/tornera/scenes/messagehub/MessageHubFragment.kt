/*
 * Shows a message hub screen: a fixed list of section headers, the current user from the redux
 * store, an unseen-job-opportunity flag from a view model, and a support button that opens a
 * three-option bottom dialog. onCreate reads the user from the store's AppState and builds the
 * router, which must exist before any dialog callback runs. onViewCreated wires the adapter, the
 * button and a coroutine that feeds the flag to the adapter while the fragment is resumed.
 * onStateChanged refreshes the cached user on later store changes, or signs out. The dialog
 * callbacks log analytics and then route to a contact sheet, a prefilled email or a handbook URL.
 */
package com.tornera.tornera.scenes.messagehub

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tornera.tornera.BaseFragment
import com.tornera.tornera.MainActivity
import com.tornera.tornera.R
import com.tornera.tornera.dialogs.BottomSupportDialog
import com.tornera.tornera.dialogs.BottomSupportDialogInterface
import com.tornera.tornera.redux.state.AppState
import com.tornera.tornera.scenes.messagehub.recyclerview.MessageHubAdapter
import com.tornera.tornera.scenes.messagehub.routers.MessageHubRouter
import com.tornera.tornera.scenes.messagehub.routers.MessageHubRouterInterface
import com.tornera.tornera.utils.AnalyticsManager
import com.tornera.tornera.utils.BottomSheetUtils
import com.tornera.tornera.utils.TorneraManager
import com.tornera.tornera.utils.StringUtils
import com.tornera.tornera.workers.ReduxWorker
import com.tornera.tornera.workers.ReduxWorkerInterface
import com.tornera.tornera.workers.VersionWorker
import com.tornera.tornera.workers.VersionWorkerInterface
import com.tornera.bellhopsredux.networking.LoadingEvent
import com.tornera.bellhopsredux.state.user.models.User
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import redux.api.Store

class MessageHubFragment: BaseFragment(), Store.Subscriber, BottomSupportDialogInterface {

    private lateinit var chatSupportBtn: Button
    var reduxSubscription: Store.Subscription? = null
    /**
     * The shared ReduxWorker must already exist when this fragment is constructed; the !! throws
     * otherwise.
     */
    var reduxWorker: ReduxWorkerInterface = ReduxWorker.sharedInstance!!
    /**
     * Stays null when the store has no current user id or no matching user entry.
     */
    var user: User? = null
    var versionWorker: VersionWorkerInterface = VersionWorker()
    private lateinit var adapter: MessageHubAdapter
    lateinit var router: MessageHubRouterInterface

    /**
     * Scoped to this fragment and built on first access, which happens when the flag collector
     * first runs.
     */
    val viewModel: MessageHubViewModel by lazy {
        ViewModelProvider(this)[MessageHubViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Assumes the store's state is an AppState; any other type throws a ClassCastException
        // here.
        val state = reduxWorker.store.state as AppState
        state.torneraState.metaState.currentUserId?.let {
            user = state.torneraState.userState.users[it]
        }

        // Built here rather than in onViewCreated so the dialog callbacks can reach it whenever
        // they fire.
        router = MessageHubRouter(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager attaches the returned view; the
        // button is captured now so onViewCreated can wire it.
        return LayoutInflater.from(context).inflate(R.layout.message_hub, container, false).apply {
            chatSupportBtn = findViewById(R.id.chatSupportBtn)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val recyclerView: RecyclerView = view.findViewById(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(context)
        adapter = MessageHubAdapter(parentFragmentManager, this)
        recyclerView.adapter = adapter
        // Headers follow the enum's declaration order, JOB_OPPORTUNITIES first and JOBS last, five
        // in all.
        adapter.setHeaders(MessageSections.values().asList())
        // Passes the user found in onCreate, which may be null.
        adapter.setUser(user)

        chatSupportBtn.setOnClickListener {
            reportEvent(ReportEventType.commsSupportClick)
            // When the fragment is detached the click is still reported, but no dialog is shown.
            val fragmentManager = activity?.supportFragmentManager ?: return@setOnClickListener
            val bottomSupportDialog = BottomSupportDialog.newInstance(
                BottomSupportDialog.Props(
                    StringUtils.getString(R.string.move_support),
                    StringUtils.getString(R.string.general_support),
                    StringUtils.getString(R.string.handbook)
                )
            )
            bottomSupportDialog.setCallback(this)
            bottomSupportDialog.show(fragmentManager, bottomSupportDialog.id.toString())
            // Reported after show() is called, so a view event always follows a support click that
            // reached this point.
            reportEvent(ReportEventType.commsSupportView)
        }

        lifecycleScope.launch {
            // Collection starts on every resume and is cancelled when the fragment drops below
            // RESUMED, so the adapter is not updated while paused.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.hasUnseedJobOpportunities.collectLatest {
                    // Only a Success event counts; any other event yields false, so Success(true)
                    // shows the marker and a loading or failed event clears it.
                    val hasUnseenOpportunities = (it as? LoadingEvent.Success<Boolean>)?.data ?: false
                    adapter.setHasUnseenJobOpportunities(hasUnseenOpportunities)
                }
            }
        }


    }


    override fun colorForStatusBar(): Int {
        return R.color.blue_actually_darkest_Periwinkle
    }

    // Redux
    override fun onStateChanged() {
        val state = reduxWorker.store.state as AppState
        // The elvis branch runs when the id is null and also when the id has no entry in users,
        // because the inner let then yields null; with id 7 and no user 7, the app signs out.
        state.torneraState.metaState.currentUserId?.let { userId ->
            state.torneraState.userState.users[userId]?.let { newUser ->
                user = newUser
            }
        } ?: run {
            (activity as? MainActivity)?.signOut()
        }
    }

    // BottomSupportDialogInterface
    override fun supportButtonOnePressed() {
        reportEvent(ReportEventType.commsMoveSupportClick)
        // The first dialog button is the move-support option.
        BottomSheetUtils.displayContactBottomSheet(context, analyticsManager)
    }

    override fun supportButtonTwoPressed() {
        reportEvent(ReportEventType.commsGeneralSupportClick)
        val emailDest = TorneraManager.hqEmailAddress()
        val subject = getString(R.string.bellhop_support)
        // The resource's format must take the app version first and the Android version second,
        // matching the argument order.
        val body = getString(R.string.hq_email_message_body_format).format(versionWorker.getAppVersionString(),
            versionWorker.getAndroidVersionString())
        router.emailRecipient(emailDest, subject, body)
    }

    override fun supportButtonThreePressed() {
        // When no handbook URL is available the button does nothing, and this button reports no
        // analytics event.
        TorneraManager.bellhopHandbookWebUrl()?.let { url ->
            router.openUri(url)
        }
    }

    // Analytics

    enum class ReportEventType {
        commsHomeView,
        commsManagerDmClick,
        commsMarketClick,
        commsAllClick,
        commsCaptainsClick,
        commsDriversClick,
        commsInboxClick,
        commsJobsClick,
        commsSupportClick,
        commsGeneralSupportClick,
        commsMoveSupportClick,
        commsSupportView,
        commsJobOpportunity
    }

    /**
     * Does nothing when the fragment is not attached, because context is then null.
     */
    fun reportEvent(eventType: ReportEventType) {
        context?.let {
            when (eventType) {
                ReportEventType.commsHomeView -> AnalyticsManager.reportEvent(it, AnalyticsManager.Events.commsHomeView)
                ReportEventType.commsManagerDmClick -> AnalyticsManager.reportEvent(it, AnalyticsManager.Events.commsManagerDmClick)
                ReportEventType.commsMarketClick -> AnalyticsManager.reportEvent(it, AnalyticsManager.Events.commsMarketClick)
                ReportEventType.commsAllClick -> AnalyticsManager.reportEvent(it, AnalyticsManager.Events.commsAllClick)
                ReportEventType.commsCaptainsClick -> AnalyticsManager.reportEvent(it, AnalyticsManager.Events.commsCaptainsClick)
                ReportEventType.commsDriversClick -> AnalyticsManager.reportEvent(it, AnalyticsManager.Events.commsDriversClick)
                ReportEventType.commsInboxClick -> AnalyticsManager.reportEvent(it, AnalyticsManager.Events.commsInboxClick)
                ReportEventType.commsJobsClick -> AnalyticsManager.reportEvent(it, AnalyticsManager.Events.commsJobsClick)
                ReportEventType.commsSupportClick -> AnalyticsManager.reportEvent(it, AnalyticsManager.Events.commsSupportClick)
                ReportEventType.commsGeneralSupportClick -> AnalyticsManager.reportEvent(it, AnalyticsManager.Events.commsGeneralSupportClick)
                ReportEventType.commsMoveSupportClick -> AnalyticsManager.reportEvent(it, AnalyticsManager.Events.commsMoveSupportClick)
                ReportEventType.commsSupportView -> AnalyticsManager.reportEvent(it, AnalyticsManager.Events.commsSupportView)
                // Maps to an analytics event with a different name from the enum entry.
                ReportEventType.commsJobOpportunity -> AnalyticsManager.reportEvent(it, AnalyticsManager.Events.commsOpportunityOpen)
            }
        }
    }

    /**
     * Each value equals the entry's ordinal, 0 through 4.
     */
    enum class MessageSections(val value: Int) {
        JOB_OPPORTUNITIES(0),
        MARKET_MANAGER(1),
        MARKET_TITLE(2),
        HQ(3),
        JOBS(4);

        /**
         * Resolves the localized header text through StringUtils.
         */
        fun stringName(): String {
            val section = this
            return when (section) {
                JOB_OPPORTUNITIES -> StringUtils.getString(R.string.job_opportunities)
                MARKET_MANAGER -> StringUtils.getString(R.string.comms_market_dm_header)
                MARKET_TITLE -> StringUtils.getString(R.string.comms_my_market)
                HQ -> StringUtils.getString(R.string.comms_HQ_Inbox)
                JOBS -> StringUtils.getString(R.string.comms_my_jobs_header)
            }
        }
    }

    override fun shouldShowActionBar(): Boolean {
        return false;
    }

    companion object Static {
        /**
         * Takes no arguments and sets no bundle; all state comes from the store in onCreate.
         */
        fun newInstance() = MessageHubFragment()
    }

}
