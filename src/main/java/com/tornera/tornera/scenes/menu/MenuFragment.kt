/*
 * Runs the app's menu screen: it binds each menu row to a navigation call on a router, keeps a
 * ViewState built from the current user in the redux store, and redraws the rows from that state.
 * The store subscription lives only between onResume and onPause, and each state change refills
 * ViewState and then calls updateView. A stored push-notification list also triggers updateView,
 * feeding the inbox badge alongside an intercom count kept on MainActivity. The support card opens
 * a three-button dialog whose presses come back through the BottomSupportDialogInterface
 * callbacks.
 */
package com.tornera.tornera.scenes.menu

import android.os.Bundle
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.tornera.tornera.BaseViewBindingFragment
import com.tornera.tornera.MainActivity
import com.tornera.tornera.R
import com.tornera.tornera.databinding.FragmentMenuBinding
import com.tornera.tornera.dialogs.BottomSupportDialog
import com.tornera.tornera.dialogs.BottomSupportDialogInterface
import com.tornera.tornera.model.ThirdPartyAccountType
import com.tornera.tornera.redux.state.AppState
import com.tornera.tornera.storage.PushNotificationViewModel
import com.tornera.tornera.storage.PushNotificationViewModelFactory
import com.tornera.tornera.utils.AnalyticsManager.Events
import com.tornera.tornera.utils.AnalyticsManager.PropertyKeys
import com.tornera.tornera.utils.BottomSheetUtils
import com.tornera.tornera.utils.TorneraManager
import com.tornera.tornera.utils.TorneraUtils
import com.tornera.tornera.utils.StringUtils
import com.tornera.tornera.utils.hasCompanyAvailabilityPermission
import com.tornera.tornera.workers.ReduxWorker
import com.tornera.tornera.workers.ReduxWorkerInterface
import com.tornera.tornera.workers.VersionWorker
import com.tornera.tornera.workers.VersionWorkerInterface
import com.tornera.bellhopsredux.state.user.models.User

import java.util.Date
import java.util.Properties
import java.util.UUID

import redux.api.Store

class MenuFragment :
    BaseViewBindingFragment<FragmentMenuBinding>(),
    Store.Subscriber,
    BottomSupportDialogInterface {

    // region Properties

    var viewState: ViewState = ViewState()
    /**
     * ReduxWorker.sharedInstance must already be set when this fragment is constructed, or the !!
     * throws here.
     */
    var reduxWorker: ReduxWorkerInterface = ReduxWorker.sharedInstance!!
    private var versionWorker: VersionWorkerInterface = VersionWorker()
    /**
     * Assigned in onResume and released in onPause, so the store calls onStateChanged only while
     * the fragment is resumed.
     */
    lateinit var reduxSubscription: Store.Subscription
    lateinit var router: MenuFragmentRouterInterface

    // endregion

    // region Lifecycle Methods

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Created before onViewCreated, so every click listener and dialog callback can use the
        // router.
        router = MenuFragmentRouter(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The dialog reports back to this fragment: button one opens the contact sheet, two drafts
        // an email to HQ, and three opens the handbook.
        binding.supportCardView.setOnClickListener {
            activity?.supportFragmentManager?.let {
                val dialog = BottomSupportDialog.newInstance(
                    BottomSupportDialog.Props(
                        buttonOneTitle = StringUtils.getString(R.string.move_support),
                        buttonTwoTitle = StringUtils.getString(R.string.general_support),
                        buttonThreeTitle = StringUtils.getString(R.string.handbook)
                    )
                )
                dialog.setCallback(this)
                dialog.show(it, dialog.id.toString())
            }
        }
        // Ignored until onStateChanged has found a user. The flag passed is true when the user
        // lacks company availability permission.
        binding.faqTextView.setOnClickListener {
            viewState.user
                ?.let { router.navigateToFAQ(it.hasCompanyAvailabilityPermission().not()) }
        }
        // The URL does not depend on the user, but the tap still does nothing until a user has
        // been loaded.
        binding.tutorialTextview.setOnClickListener {
            viewState.user
                ?.let { router.openUrlOutsideOfApp(TorneraManager.trainingAcademyUrl()) }
        }
        binding.profileTextView.setOnClickListener { router.navigateToProfile() }
        binding.driverAssignmentTextView.setOnClickListener { router.navigateToDrivers() }
        binding.inboxCardView.setOnClickListener { router.navigateToInbox() }
        binding.preferencesTextView.setOnClickListener { router.navigateToPreferences() }
        binding.signoutTextView.setOnClickListener { logOut() }
        binding.thirdPartyWorkerListTextView.setOnClickListener {
            router.navigateToThirdPartyWorkerList()
        }
        // The inbox badge counts the stored push notifications still unread.
        ViewModelProvider(this, PushNotificationViewModelFactory(requireContext())).get(PushNotificationViewModel::class.java)
            .pushNotifications.observe(viewLifecycleOwner) { notifications ->
                MainActivity.UnreadMessageCounts.notifications = notifications.count { it.unread }
                // The count is stored on MainActivity so updateView can add it to the intercom
                // count.
                updateView()
            }
    }

    override fun onResume() {
        super.onResume()

        // The cast selects the Subscriber overload. Subscribing on every resume is balanced by the
        // unsubscribe in onPause.
        reduxSubscription = reduxWorker.store.subscribe(this as Store.Subscriber)
        // Guarded because context can be null, which would make the !! below throw.
        if (context != null) {
            activity?.window?.statusBarColor =
                ContextCompat.getColor(context!!, R.color.neutral_snow)
        }
    }

    override fun onPause() {
        super.onPause()
        reduxSubscription.unsubscribe()
    }

    // endregion

    // region Subscriber Callbacks

    override fun onStateChanged() {
        val state = reduxWorker.store.state as AppState

        // Look up the current user in the user state.
        val currentUserId = state.torneraState.metaState.currentUserId
        // With no current user id, or an id missing from the users map, ViewState keeps its
        // previous values and the view is still redrawn.
        if (currentUserId != null && state.torneraState.userState.users.containsKey(currentUserId)) {
            val user = state.torneraState.userState.users[currentUserId]
            viewState.user = user
            // The rank falls back to its previous value when the user has no worker stats, while
            // the market code resets to "".
            viewState.userRank = user?.workerStats?.rank ?: viewState.userRank
            viewState.marketCode = user?.marketCode ?: ""
            viewState.userId = user?.id
            viewState.isUserCarrier = TorneraUtils.userHasAssignPermission(user)
            viewState.isUserThirdPartyCrew = ThirdPartyAccountType.isCrew(user)
        }

        // Runs on every store change, so version, build and badge text are rewritten even when the
        // user is unchanged.
        updateView()
    }

    // endregion

    // region View Methods

    fun updateView() {
        // The driver row shows only for carriers who are not third-party crew, so carrier true
        // with crew true gives GONE.
        binding.driverAssignmentTextView.visibility =
            if (viewState.isUserCarrier && viewState.isUserThirdPartyCrew.not()) VISIBLE else GONE
        binding.driverTopDividerView.visibility =
            if (viewState.isUserCarrier && viewState.isUserThirdPartyCrew.not()) VISIBLE else GONE

        // Crew members get the worker-list row instead, so a user never sees both this row and the
        // driver row.
        binding.thirdPartyWorkerListTextView.visibility =
            if (viewState.isUserThirdPartyCrew) VISIBLE else GONE
        binding.thirdPartyWorkerListTopDividerView.visibility =
            if (viewState.isUserThirdPartyCrew) VISIBLE else GONE

        // Each format string receives a single argument, the version or build string from
        // VersionWorker.
        binding.versionTextView.text =
            String.format(
                StringUtils.getString(R.string.version_format),
                versionWorker.getAppVersionString()
            )
        binding.buildTextView.text =
            String.format(
                StringUtils.getString(R.string.version_build_format),
                versionWorker.getAppBuildString()
            )
        // Two intercom messages plus three unread notifications give a badge of "5". A zero total
        // still shows "0".
        val inboxItemsCount =
            MainActivity.UnreadMessageCounts.intercom + MainActivity.UnreadMessageCounts.notifications
        binding.inboxItemsCountTextView.text = "$inboxItemsCount"

        (activity as MainActivity?)?.window?.let {
            (activity as MainActivity?)?.setStatusBarColor(
                MainActivity.StatusBarTabColors.MORE_COLOR.value,
                it
            )
        }
    }

    // endregion

    // region User Methods

    private fun logOut() {
        // Navigation happens first, and the logout event is reported afterwards using the user
        // still held in viewState.
        router.navigateToLogin()

        /*
         * Set up our analytics properties `Properties` object.
         */
        Properties().apply {
            // The user id is added only when a user is known, otherwise the event is sent with
            // empty properties.
            viewState.user?.id?.let { put(PropertyKeys.userId, it.toString()) }
        }.let {
            analyticsManager.reportEvent(context, Events.logoutPressed, it)
        }
    }

    // endregion

    // region Analytics Methods

    /**
     * Report an analytics event.
     */
    fun reportEvent(analyticsType: MenuAnalyticsType) {
        /*
         * Set up our analytics properties `Properties` object.
         */
        val analyticsProperties = Properties().apply {
            // Date.toString gives the device's local time in the default Java date format.
            put(PropertyKeys.timestamp, Date().toString())
        }

        /*
         * Log our event with the appropriate event name and the
         * newly created properties.
         */
        val eventName = when (analyticsType) {
            // The when covers every MenuAnalyticsType constant, so a new constant needs a branch
            // here before this compiles.
            MenuAnalyticsType.menuInboxOpen -> Events.menuInboxOpen
            MenuAnalyticsType.menuFAQOpen -> Events.menuFAQOpen
            MenuAnalyticsType.menuTutorialsOpen -> Events.menuTutorialsOpen
            MenuAnalyticsType.menuSignOut -> Events.menuSignOut
            MenuAnalyticsType.menuProfileView -> Events.menuProfileView
            MenuAnalyticsType.menuView -> Events.menuView
        }
        // When the fragment is detached the event is dropped silently.
        context?.let {
            analyticsManager.reportEvent(
                it,
                eventName,
                analyticsProperties
            )
        }
    }

    // endregion

    override fun supportButtonOnePressed() {
        // Button one of the support dialog, shown as move support.
        displayBottomSheet()
    }

    override fun supportButtonTwoPressed() {
        // The message body is built from the app version and the Android version, in that order,
        // for the format string.
        router.emailRecipient(
            recipient = TorneraManager.hqEmailAddress(),
            subject = getString(R.string.bellhop_support),
            messageBody = String.format(
                getString(R.string.hq_email_message_body_format),
                versionWorker.getAppVersionString(),
                versionWorker.getAndroidVersionString()
            )
        )
    }

    override fun supportButtonThreePressed() {
        // When no handbook URL is available, the button does nothing.
        TorneraManager.bellhopHandbookWebUrl()?.let {
            router.openUri(it)
        }
    }

    private fun displayBottomSheet() {
        // The contact sheet receives this fragment's analyticsManager so it can report its own
        // events.
        BottomSheetUtils.displayContactBottomSheet(context, analyticsManager)
    }

    override fun shouldShowActionBar(): Boolean {
        // The menu screen hides the action bar.
        return false
    }

    // region Enums

    /**
     * The various analytics event types for the
     * `MenuFragment`.
     */
    enum class MenuAnalyticsType {

        /**
         * Each constant maps one-to-one to an Events name in reportEvent.
         */
        menuInboxOpen,
        menuFAQOpen,
        menuTutorialsOpen,
        menuSignOut,
        menuProfileView,
        menuView
    }

    // endregion

    // region View State

    /**
     * The data for the view of this fragment.
     * @property user The user model.
     * @property isUserCarrier Is the user a carrier?
     * @property userRank The worker rank for the user.
     * @property marketCode The market code for the user.
     */
    data class ViewState(
        var user: User? = null,
        var isUserCarrier: Boolean = false,
        var userRank: String = "",
        var marketCode: String = "",
        var userId: UUID? = null,
        var isUserThirdPartyCrew: Boolean = false
    )

    // endregion

    companion object Static {

        /**
         * Takes no arguments, because all the screen's data comes from the redux store after
         * onResume.
         */
        fun newInstance(): MenuFragment {
            return MenuFragment()
        }
    }

    override fun colorForStatusBar(): Int {
        // Matches the color that updateView applies through MainActivity.setStatusBarColor.
        return MainActivity.StatusBarTabColors.MORE_COLOR.value
    }
}
