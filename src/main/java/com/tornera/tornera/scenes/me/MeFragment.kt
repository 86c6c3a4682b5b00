/*
 * Shows the signed-in worker's profile screen as a four-row list (profile, cards, other, version)
 * built from the Redux store, and routes the screen's actions. While resumed, the fragment is
 * subscribed to the store. Each onStateChanged call derives values such as score, active or
 * upcoming jobs and whether availability is due into the shared viewState. It then calls
 * updateView, which builds a MeCellsViewModel on the UI thread and hands it to displayCells to
 * refill the adapter's list. A profile photo goes from the bottom sheet through onPhotoSelected to
 * a crop fragment, and from onCropSuccess to an upload dispatched to the store. On each resume,
 * checkReviewEligibility snapshots viewState and hands off to a background check; launchReviews
 * records each completed in-app review flow in the local database.
 */
package com.tornera.tornera.scenes.me

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.PopupMenu
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import com.apollographql.apollo.tornera.type.TimeLogStatus
import com.tornera.tornera.BaseFragment
import com.tornera.tornera.R
import com.tornera.tornera.dialogs.BottomSheetPhotosDialogFragment
import com.tornera.tornera.dialogs.BottomSheetPhotosDialogFragmentInterface
import com.tornera.tornera.dialogs.LoadingBlockDialog
import com.tornera.tornera.redux.state.AppState
import com.tornera.tornera.scenes.CropViewFragment
import com.tornera.tornera.scenes.CropViewFragmentCallbackInterface
import com.tornera.tornera.scenes.me.melistitems.MeAdapter
import com.tornera.tornera.scenes.me.melistitems.MeCardsListItem
import com.tornera.tornera.scenes.me.melistitems.MeListItem
import com.tornera.tornera.scenes.me.melistitems.MeOtherListItem
import com.tornera.tornera.scenes.me.melistitems.MeProfileListItem
import com.tornera.tornera.scenes.me.melistitems.MeVersionListItem
import com.tornera.tornera.storage.AppDatabase
import com.tornera.tornera.storage.entities.InAppReviewRequest
import com.tornera.tornera.utils.AnalyticsManager
import com.tornera.tornera.utils.TorneraManager
import com.tornera.tornera.utils.TorneraUtils
import com.tornera.tornera.utils.LoggingManager
import com.tornera.tornera.utils.ProfileUtils
import com.tornera.tornera.utils.RemoteConfig
import com.tornera.tornera.utils.RemoteConfigInterface
import com.tornera.tornera.utils.StringUtils
import com.tornera.tornera.utils.hasCompanyAvailabilityPermission
import com.tornera.tornera.workers.ReduxWorker
import com.tornera.tornera.workers.ReduxWorkerInterface
import com.tornera.tornera.workers.VersionWorker
import com.tornera.tornera.workers.VersionWorkerInterface
import com.tornera.bellhopsredux.actions.ActionCreators
import com.tornera.bellhopsredux.networking.TorneraError
import com.tornera.bellhopsredux.state.job.models.Job
import com.tornera.bellhopsredux.state.user.models.User
import com.tornera.bellhopsredux.util.DateUtils
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.transition.MaterialContainerTransform
import com.google.android.material.transition.MaterialFadeThrough
import com.google.android.material.transition.MaterialSharedAxis
import com.google.android.play.core.review.ReviewManagerFactory

import java.io.ByteArrayOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Properties
import java.util.UUID

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import redux.api.Store

/**
 * Acts as the store subscriber and as the callback target for the list rows, the photo bottom
 * sheet and the crop view, so their events all come back into this one object.
 */
class MeFragment : BaseFragment(), Store.Subscriber, MeProfileListItem.MeProfileListener, MeCardsListItem.MeCardsListener, MeOtherListItem.MeOtherListener, BottomSheetPhotosDialogFragmentInterface, CropViewFragmentCallbackInterface {

    // **********************************************
    // region VIEW STATES
    // **********************************************

    class MeCellsViewModel {
        /**
         * Text and flags for the profile row, filled by updateView; jobsWorked holds the
         * completed-job count as text, so 12 becomes "12".
         */
        class Profile {
            var name: String? = null
            var url: String? = null
            var bellhopScore: String? = null
            var jobsWorked: String? = null
            var rank: String? = null
            var isDriver: Boolean = false
        }

        /**
         * Both flags are set only when viewState.user is non-null; otherwise the cards row gets
         * false for each.
         */
        class Cards {
            var hasPayoutReadPermission: Boolean = false
            var availabilityDue: Boolean = false
        }

        /**
         * Stays false unless viewState.user is present and grants the MANAGE_RELATED_USERS READ
         * permission.
         */
        class Other {
            var hasTeamMembersReadPermission: Boolean = false
        }

        class Social {
            var version: String? = null
        }

        /**
         * All four are nullable, but displayCells force-unwraps each one, so every caller must
         * fill all four as updateView does.
         */
        var profile: Profile? = null
        var cards: Cards? = null
        var other: Other? = null
        var social: Social? = null
    }

    /**
     * A single mutable instance is edited in place by onStateChanged and the photo upload paths,
     * then passed to updateView. hasCompanyAvailabilityPermission and isUserMarketplace stay null
     * while unknown, and cardClicked treats null differently from false.
     */
    data class ViewState(
        var availabilityDue: Boolean = false,
        var bellhopScore: String? = null,
        var currentUserId: UUID? = null,
        var isAxleDriver: Boolean = false,
        var rank: String? = null,
        var jobsCompleted: Int? = null,
        var jobStartingSoon: Boolean = false,
        var activeJobs: Boolean = false,
        var postPhotoFailure: Boolean = false,
        var postPhotoSuccess: Boolean = false,
        var profileName: String? = null,
        var profilePhotoURL: String? = null,
        var starRating: Double? = null,
        var user: User? = null, //Current logged in user
        var userIsActive: Boolean = false,
        var hasCompanyAvailabilityPermission: Boolean? = null,
        var versionString: String? = null,
        var isUserMarketplace: Boolean? = null
    )

    // endregion

    // **********************************************
    // region VARIABLES
    // **********************************************

    lateinit var adapter: MeAdapter
    /**
     * Backing list handed to the adapter in onCreate; displayCells clears and refills this same
     * instance so the adapter sees the new rows.
     */
    private lateinit var arrayList: ArrayList<MeListItem>
    lateinit var listView: ListView
    lateinit var loadingBlockDialog: LoadingBlockDialog
    private lateinit var moreRootLayout: LinearLayout
    private var onActivityResultCalled = false
    /**
     * Assigned in onResume and released in onPause, so store updates reach onStateChanged only
     * while the fragment is resumed.
     */
    lateinit var reduxSubscription: Store.Subscription

    lateinit var remoteConfig: RemoteConfigInterface
    lateinit var router: MeRouterInterface
    /**
     * The non-null assertion requires the shared ReduxWorker to exist before this fragment is
     * constructed.
     */
    var reduxWorker: ReduxWorkerInterface = ReduxWorker.sharedInstance!!
    private var versionWorker: VersionWorkerInterface = VersionWorker()

    var viewState = ViewState()
    private lateinit var dotsImageView: ImageView

    // endregion

    // **********************************************
    // region LIFECYCLE DELEGATE
    // **********************************************

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // Starts the marketplace lookup early with no follow-up action, so later availability
        // clicks are less likely to find the flag unknown.
        setIsMarketplace(null)
        arrayList = ArrayList<MeListItem>()
        // context!! relies on the fragment being attached, which holds during onCreate.
        adapter = MeAdapter(context!!, arrayList)
        router = MeRouter(this)
        remoteConfig = RemoteConfig

        // Setup Animations
        val enterTransition = MaterialFadeThrough()
        // The shared-axis transition runs on the X axis in the backward direction and is used when
        // returning to this screen.
        val reenterTransition = MaterialSharedAxis(MaterialSharedAxis.X, false)
        val sharedElementEnterTransition = MaterialContainerTransform()

        // The same fade-through instance serves as both the enter and the exit transition.
        exitTransition = enterTransition
        this.enterTransition = enterTransition
        this.reenterTransition = reenterTransition
        this.sharedElementReturnTransition = sharedElementEnterTransition
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_me, container, false)
        listView = view.findViewById(R.id.itemListView)
        moreRootLayout = view.findViewById(R.id.moreRootLayout)

        dotsImageView = view.findViewById(R.id.meMoreOptionsImageView)
        dotsImageView.isClickable = true
        // The three-dots image opens a popup menu whose item handling mirrors
        // onOptionsItemSelected.
        dotsImageView.setOnClickListener {
            PopupMenu(context, dotsImageView).apply {
                // MenuInflater to inflate menu resources.
                menuInflater.inflate(R.menu.me_menu, menu)

                // Find Logout menu item and make the text red
                menu.findItem(R.id.me_logout).apply {
                    // The logout title is recolored only when a context is available; otherwise
                    // the menu keeps the plain title.
                    context?.let { context ->
                        val spanString = SpannableString(StringUtils.getString(R.string.logout))
                        val red = ContextCompat.getColor(context, R.color.red_flamingo)
                        // The span runs from 0 to the full length, so the whole logout label turns
                        // red.
                        spanString.setSpan(ForegroundColorSpan(red), 0, spanString.length, 0)
                        title = spanString
                    }
                }

                // Setup menu item selection
                setOnMenuItemClickListener { item ->
                    when (item.itemId) {
                        R.id.me_helpful_hints -> {
                            // isAxleDriver comes from the user's assign permission in
                            // onStateChanged, so drivers get the driver hints page and others get
                            // the bellhop page.
                            if (viewState.isAxleDriver) {
                                router.openUrlOutsideOfApp(TorneraManager.helpfulHintsDriverUrl())
                            } else {
                                router.openUrlOutsideOfApp(TorneraManager.helpfulHintsBellhopUrl())
                            }
                        }
                        R.id.me_logout -> logOut()
                        R.id.me_suggestion_box -> {
                            analyticsManager.reportEvent(context, AnalyticsManager.Events.appFeedback)
                            router.openUrlOutsideOfApp(TorneraManager.suggestionBoxUrl())
                        }
                        R.id.me_swag_store -> router.openUrlOutsideOfApp(TorneraManager.swagStoreWebUrl())
                        R.id.me_tutorials -> router.openUrlOutsideOfApp(TorneraManager.trainingAcademyUrl())
                    }
                    // Returns true for every item, including ids no branch matches, so the popup
                    // always reports the click as handled.
                    true
                }

                // Open popup
                show()
            }

        }

        listView.adapter = adapter
        // Created once per view and shown or dismissed by loadDrivers.
        loadingBlockDialog = LoadingBlockDialog(activity)

        return view
    }

    // endregion

    // **********************************************
    // region UTILITY METHODS
    // **********************************************

    override fun titleForActionBar(): String? {
        return StringUtils.getString(R.string.me)
    }

    /**
     * The action bar stays hidden; the screen's options are reached through the dots popup.
     */
    override fun shouldShowActionBar(): Boolean {
        return false
    }

    private fun displayBottomSheetDialogFragment() {
        val bottomSheetDialogFragment = BottomSheetPhotosDialogFragment()
        // Setting the callback is what routes the chosen photo back to onPhotoSelected.
        bottomSheetDialogFragment.callback = this
        val fragmentManager = activity?.supportFragmentManager
        // The non-null assertion requires an attached activity when the profile photo is pressed.
        bottomSheetDialogFragment.show(fragmentManager!!, bottomSheetDialogFragment.tag);
    }

    private fun showErrorToast(errorMessage: String) {
        Toast.makeText(context, errorMessage, Toast.LENGTH_LONG).show()
    }

    private fun setIsMarketplace(completionAction: (() -> Unit)?) {
        // lifecycleScope cancels this coroutine when the fragment's lifecycle ends. The optional
        // action is passed to IsMarketplaceLoader together with the fragment, and the loader is
        // invoked with the coroutine scope.
        lifecycleScope.launch {
            IsMarketplaceLoader(completionAction, this@MeFragment)(this)
        }
    }

    private fun postPhotoProfileSuccess() {
        // Runs after an awaited upload, when the fragment may already be detached; in that case it
        // stops before reporting or touching views.
        if (activity == null || !isAdded) return
        this.analyticsManager.reportEvent(this.context, AnalyticsManager.Events.updatedProfilePhoto)

        this.viewState.postPhotoSuccess = true
        updateView(this.viewState)
    }

    override fun profilePhotoPressed() {
        displayBottomSheetDialogFragment()
    }

    override fun rowPressed(row: MeOtherListItem.Row) {
        // Rows with no branch here are ignored.
        when (row) {
            MeOtherListItem.Row.MY_INFO ->
                this.router.navigateToMyInfo()
            MeOtherListItem.Row.DRIVERS ->
                loadDrivers()
            MeOtherListItem.Row.SUPPORT ->
                this.router.navigateToSupport()
            else -> {
            }
        }
    }

    override fun viewScoreBreakdownPressed(view: View) {
        this.router.navigateToScores(view)
    }

    /**
     * Reached only from uploadProfilePhoto's TorneraError branch, after the same detached-fragment
     * check as the success path.
     */
    private fun postPhotoProfileFail(error: TorneraError) {
        if (activity == null || !isAdded) return

        val props = Properties()
        // The error object itself is stored as the failure reason in the analytics properties.
        props[AnalyticsManager.PropertyKeys.failureReason] = error
        this.analyticsManager.reportEvent(this.context, AnalyticsManager.Events.updateProfilePhotoFailed, props)
        this.viewState.postPhotoFailure = true
        updateView(this.viewState)
    }

    override fun cardClicked(cardType: MeCardsListItem.CardType) {
        when (cardType) {
            MeCardsListItem.CardType.AVAILABILITY -> {
                // A null permission means onStateChanged has not yet seen the user, so the click
                // is ignored.
                val hasCompanyAvailabilityPermission = viewState.hasCompanyAvailabilityPermission
                        ?: return
                // The legacy availability screen is used only with company availability
                // permission. Otherwise the marketplace flag picks between the two newer screens.
                if (hasCompanyAvailabilityPermission) {
                    this.router.navigateToAvailabilityLegacy()
                } else {
                    // When the marketplace flag is still unknown, a load is started that re-runs
                    // this click once it finishes, and this click returns without navigating.
                    viewState.isUserMarketplace ?: return setIsMarketplace { cardClicked(cardType) }

                    // Compared with true because the field is nullable; after the null return
                    // above it is true or false.
                    if (viewState.isUserMarketplace == true) {
                        this.router.navigateToMarketplaceAvailability()
                    } else {
                        this.router.navigateToAvailability()
                    }
                }
            }
            MeCardsListItem.CardType.PAYOUTS -> {
                this.router.navigateToPayouts()
            }
        }
    }
    // endregion

    // **********************************************
    // region LIFECYCLE METHODS
    // **********************************************

    override fun onResume() {
        super.onResume()
        this.analyticsManager.reportScreen(this.context, AnalyticsManager.Screens.more)
        // Subscribing here and unsubscribing in onPause keeps one subscription per resumed period.
        this.reduxSubscription = this.reduxWorker.store.subscribe(this)
        // The status bar color is set only when a context exists.
        context?.let { activity?.window?.statusBarColor = ContextCompat.getColor(it, R.color.neutral_snow) }

        // Present review flow to eligible workers
        checkReviewEligibility()
    }

    override fun onPause() {
        super.onPause()
        this.reduxSubscription.unsubscribe()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Same destinations as the popup menu; ids it does not handle go to the superclass.
        return when (item.itemId) {
            R.id.me_helpful_hints -> {
                if (viewState.isAxleDriver) {
                    this.router.openUrlOutsideOfApp(TorneraManager.helpfulHintsDriverUrl())
                } else {
                    this.router.openUrlOutsideOfApp(TorneraManager.helpfulHintsBellhopUrl())
                }
                true
            }
            R.id.me_tutorials -> {
                this.router.openUrlOutsideOfApp(TorneraManager.trainingAcademyUrl())
                true
            }
            R.id.me_swag_store -> {
                this.router.openUrlOutsideOfApp(TorneraManager.swagStoreWebUrl())
                true
            }
            R.id.me_suggestion_box -> {
                this.analyticsManager.reportEvent(this.context, AnalyticsManager.Events.appFeedback)
                this.router.openUrlOutsideOfApp(TorneraManager.suggestionBoxUrl())
                true
            }
            R.id.me_logout -> {
                logOut()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    // endregion

    // **********************************************
    // region USER ACTIONS
    // **********************************************

    fun loadDrivers() {
        // The blocking dialog stays up until the dispatched drivers request settles, either way.
        this.loadingBlockDialog.show()
        val getCarrierDriversAction = ActionCreators.getCarrierDrivers()
        // Any failure, including a dispatch result that is not a Deferred, dismisses the loading
        // dialog and shows the generic error message.
        GlobalScope.launch(Dispatchers.Main) {
            // GlobalScope is not bound to the fragment's lifecycle. Dispatchers.Main keeps dialog,
            // navigation and snackbar work on the main thread.
            try {
                val deferredCarrierDrivers = reduxWorker.store.dispatch(getCarrierDriversAction) as? Deferred<*>
                        ?: throw Exception()
                deferredCarrierDrivers.await()
                this@MeFragment.loadingBlockDialog.dismiss()
                // Navigation to the drivers screen happens only after the deferred completes
                // without throwing.
                this@MeFragment.router.navigateToDrivers()
            } catch (e: Exception) {
                this@MeFragment.loadingBlockDialog.dismiss()
                val snackbar = Snackbar.make(moreRootLayout, StringUtils.getString(R.string.generic_error_message), Snackbar.LENGTH_LONG)
                snackbar.show()
            }
        }
    }

    fun logOut() {
        val logoutAction = ActionCreators.logout()
        // The logout is dispatched before the analytics event, and the user id is read afterwards
        // from viewState.user. onStateChanged never clears that field, so the id is still there.
        this.reduxWorker.store.dispatch(logoutAction)

        val dictionary = Properties()
        this.viewState.user?.id?.let {
            dictionary[AnalyticsManager.PropertyKeys.userId] = it.toString()
        }
        this.analyticsManager.reportEvent(this.context, AnalyticsManager.Events.logoutPressed, dictionary)
    }

    // endregion

    // **********************************************
    // region VIEW LIFECYCLE
    // **********************************************

    override fun onStateChanged() {
        // Assumes the store's state is an AppState; the cast throws otherwise.
        val state = this.reduxWorker.store.state as AppState
        val currentUserId = state.torneraState.metaState.currentUserId
        // A null current user is taken as logged out, as after logOut, and the screen navigates to
        // landing instead of updating.
        if (currentUserId != null) {
            var profileName = ""
            // "--" is shown as the score when the user has no worker stats.
            var bellhopScore = "--"
            var availabilityDue: Boolean
            var userHasAssignPermission = false
            var jobStartingSoon = false
            var jobsCompleted = 0
            val user = state.torneraState.userState.users[currentUserId]
            var rank: String? = ""
            var active = false
            var userIsActive = false
            var profilePhotoUrl: String? = null
            var starRating = 0.0
            if (user != null) {
                userIsActive = !TorneraUtils.userIsDeactivated(user)

                this.viewState.user = user

                // viewState.user and this permission are written only when the user is found, so
                // with a missing user they keep earlier values.
                this.viewState.hasCompanyAvailabilityPermission = user.hasCompanyAvailabilityPermission()


                userHasAssignPermission = TorneraUtils.userHasAssignPermission(user)
                profileName = "${user.firstName} ${user.lastName}"
                profilePhotoUrl = user.photo?.url
                val bellhopStats = user.workerStats
                if (bellhopStats != null) {
                    // Two decimals in the default locale, so a rating of 4.876 becomes "4.88" and
                    // some locales use a comma separator.
                    bellhopScore = String.format("%.2f", bellhopStats.customerRating)
                    jobsCompleted = bellhopStats.completedJobs
                    starRating = bellhopStats.customerRating
                    rank = bellhopStats.rank
                }

                // Each id in myJobs is looked up in the jobs map, and ids with no job entry are
                // skipped.
                for (key in state.torneraState.jobState.myJobs) {
                    val job: Job? = state.torneraState.jobState.jobs[key]
                    if (job != null) {
                        // Users with assign permission are checked against the slots claimed for
                        // their carrier drivers; other users against their own slot.
                        val slot = if (userHasAssignPermission)
                            TorneraUtils.getCarrierDriverSlotClaimed(user.id, job, state.torneraState.carrierState.carrierDrivers.keys)
                        else
                            TorneraUtils.getJobSlotClaimed(user.id, job)

                        // && binds tighter than ||, so a job is active when the slot is clocked in
                        // or the current time lies strictly between job start and end.
                        if (slot?.timeLog?.status == TimeLogStatus.CLOCKED_IN || (Date() > job.start) && (Date() < job.end)) {
                            active = true
                        } else {
                            // A job counts as starting soon when minutesBetween returns 0 through
                            // 60, so 45 sets the flag and 61 does not. Neither flag is reset
                            // inside the loop, so any single job can set it.
                            val minutesBetween = DateUtils.minutesBetween(Date(), job.start)
                            if (minutesBetween >= 0 && minutesBetween < 61) {
                                jobStartingSoon = true
                            }
                        }
                    }
                }
            }

            // Periods are taken in the order the map's values yield them.
            val sortedAvailabilityPeriods = state.torneraState.availabilityState.availability.values
            var days = 0
            var availabilityDateString = ""
            availabilityDue = false
            for (availabilityPeriod in sortedAvailabilityPeriods) {
                // Each period is reduced to a yyyy-MM-dd day key in the default locale.
                val df = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                val dateString = df.format(availabilityPeriod.startDateTime)
                // A period whose day equals the last counted submitted day is skipped, whether or
                // not it was submitted.
                if (availabilityDateString == dateString) continue
                // After 21 distinct submitted days the scan stops, and availability is not due.
                if (days >= 21) break
                if (availabilityPeriod.submitted) {
                    days++
                    availabilityDateString = dateString
                } else {
                    // The first unsubmitted period on a new day marks availability as due. For
                    // example, day A submitted, then day B unsubmitted, gives true.
                    availabilityDue = true
                    break
                }
            }

            this.viewState.availabilityDue = availabilityDue
            this.viewState.bellhopScore = bellhopScore
            this.viewState.currentUserId = currentUserId
            this.viewState.isAxleDriver = userHasAssignPermission
            this.viewState.jobsCompleted = jobsCompleted
            this.viewState.jobStartingSoon = jobStartingSoon
            this.viewState.activeJobs = active
            this.viewState.profileName = profileName
            this.viewState.profilePhotoURL = profilePhotoUrl
            this.viewState.rank = rank
            // The version string is fetched again on every state change.
            this.viewState.versionString = this.versionWorker.getAppVersionString()
            this.viewState.userIsActive = userIsActive
            this.viewState.starRating = starRating
            // All derived fields are written before this call, so the rebuilt list reflects one
            // consistent state.
            updateView(this.viewState)
        } else {
            LoggingManager.logMessage(this.javaClass.toString(), "More: User logged out", LoggingManager.LogLevel.INFO)
            this.router.navigateToLanding()
        }
    }

    fun updateView(viewState: ViewState) {
        // Store callbacks and coroutines can call this after detach, so the guard drops the update
        // instead of touching views.
        if (activity == null || !isAdded) return
        // runOnUiThread lets callers on any thread refresh the list; fresh view models are built
        // on each call.
        activity?.runOnUiThread {
            val profileContent = MeCellsViewModel.Profile()
            profileContent.name = viewState.profileName
            profileContent.url = viewState.profilePhotoURL
            profileContent.bellhopScore = viewState.bellhopScore
            profileContent.jobsWorked = viewState.jobsCompleted.toString()
            profileContent.isDriver = viewState.isAxleDriver
            // Rank text is resolved through ProfileUtils only when rank is non-null; otherwise the
            // profile row gets a null rank.
            viewState.rank?.let {
                profileContent.rank = ProfileUtils.getProfileRank(it).rankString()
            }

            val cardsContent = MeCellsViewModel.Cards()
            viewState.user?.let {
                // Payout visibility depends on the PAYOUTS READ permission of the current user.
                cardsContent.hasPayoutReadPermission = it.hasPermission("PAYOUTS", "READ")
                cardsContent.availabilityDue = viewState.availabilityDue
            }

            val otherContent = MeCellsViewModel.Other()
            viewState.user?.let {
                otherContent.hasTeamMembersReadPermission = it.hasPermission("MANAGE_RELATED_USERS", "READ")
            }

            val socialContent = MeCellsViewModel.Social()
            socialContent.version = viewState.versionString

            val data = MeCellsViewModel()
            data.profile = profileContent
            data.cards = cardsContent
            data.other = otherContent
            data.social = socialContent
            displayCells(data)
        }
    }

    /**
     * Runs on the UI thread from updateView and fills the rows in fixed order: profile, cards,
     * other, version.
     */
    private fun displayCells(cellsViewModel: MeCellsViewModel) {
        arrayList.clear()
        val meProfile = MeProfileListItem(cellsViewModel.profile!!, this)
        this.arrayList.add(meProfile)
        val meCards = MeCardsListItem(cellsViewModel.cards!!, this)
        this.arrayList.add(meCards)
        val meOther = MeOtherListItem(cellsViewModel.other!!, this)
        this.arrayList.add(meOther)
        val meVersion = MeVersionListItem(context, cellsViewModel.social!!)
        this.arrayList.add(meVersion)
        // The adapter holds this same list, so the notification alone refreshes the ListView.
        adapter.notifyDataSetChanged()
    }

    override fun onPhotoSelected(uri: Uri) {
        loadImageCropper(uri)
    }

    private fun loadImageCropper(uri: Uri) {
        val props = CropViewFragment.Props(uri.toString())
        // The crop fragment receives the photo URI as a string and reports back through
        // onCropSuccess or onCropFailure.
        val cropViewFragment = CropViewFragment.newInstance(props)
        cropViewFragment.setCallback(this)

        // The crop view is added on top of R.id.container, not swapped in, and pushed on the back
        // stack under "Crop View" so back removes it. Without an activity nothing happens.
        activity?.supportFragmentManager?.beginTransaction()?.add(R.id.container, cropViewFragment)?.addToBackStack("Crop View")?.commit()
    }

    // endregion

    // **********************************************
    // region Crop View Callbacks
    // **********************************************

    override fun onCropSuccess(croppedBitmap: Bitmap) {
        uploadProfilePhoto(croppedBitmap)
    }

    override fun onCropFailure(error: Throwable?) {
        // Every crop failure, whatever its cause, shows the insufficient storage message.
        showErrorToast(StringUtils.getString(R.string.insufficient_storage_space_message))
    }

    // endregion

    // **********************************************
    // region Review Eligibility
    // **********************************************

    fun checkReviewEligibility() {
        val userActive = viewState.userIsActive
        val availabilityNotDue = !viewState.availabilityDue

        // Requires at least 10 completed jobs and a rating of at least 4.8. Active jobs or jobs starting soon are disqualifying.
        var minJobCompletedBool = false
        var ratingOverMinimumBool = false
        val noActiveJobs = !viewState.activeJobs
        val noJobsStartingSoon = !viewState.jobStartingSoon

        var allowedToShowInAppReview = true

        // A null job count leaves the flag false. For example, 12 jobs gives true and 9 gives
        // false.
        viewState.jobsCompleted?.let { jobCount ->
            minJobCompletedBool = jobCount >= 10
        }

        // A rating of 4.85 passes and 4.79 does not; a null rating stays false.
        viewState.starRating?.let { rating ->
            ratingOverMinimumBool = rating >= 4.8
        }

        // Without a current user id or a context no check is made.
        viewState.currentUserId?.let { userId ->
            context?.let { context ->
                val db = AppDatabase.getDatabase(context)

                //  Check for user in Room
                GlobalScope.launch(Dispatchers.IO) {
                    // Every value is a snapshot taken on the calling thread. The BooleanRef
                    // wrappers give the check its own mutable copies, so changes there do not
                    // reach this method's locals.
                    ReviewEligibilityCheck(
                            db,
                            userId,
                            userActive,
                            Ref.BooleanRef().apply { element = minJobCompletedBool },
                            Ref.BooleanRef().apply { element = ratingOverMinimumBool },
                            availabilityNotDue,
                            noActiveJobs,
                            noJobsStartingSoon,
                            Ref.BooleanRef().apply { element = allowedToShowInAppReview },
                            this@MeFragment,
                            context
                    )()
                }
            }
        }
    }

    /**
     * Requires an attached activity, since the review flow is launched from it; otherwise nothing
     * is requested.
     */
    internal fun launchReviews(context: Context) {
        activity?.let { activity ->
            // First, create the ReviewManager object. We will need this object to both
            // request the in-app review flow and eventually launch that flow.
            val manager = ReviewManagerFactory.create(context)

            val request = manager.requestReviewFlow()
            // A failed request ends the flow silently, with no launch and no record.
            request.addOnCompleteListener { requestFlowTask ->
                if (requestFlowTask.isSuccessful) {
                    // We can get the ReviewInfo object. This contains metadata for the API call
                    // that is not meant to be parsed or modified by the app.
                    val reviewInfo = requestFlowTask.result
                    val flow = manager.launchReviewFlow(activity, reviewInfo)

                    // When the review flow completes, store the user id and the time.
                    flow.addOnCompleteListener {
                        // The user id is read when the flow completes, and the record stores it
                        // with the current time in epoch milliseconds.
                        viewState.currentUserId?.let { userId ->
                            val inAppReviewRequest = InAppReviewRequest(userId.toString(), Date().time)

                            //  Insert data into Room
                            val db = AppDatabase.getDatabase(context)
                            // The insert runs on the IO dispatcher, off the main thread.
                            GlobalScope.launch(Dispatchers.IO) {
                                ReviewRequestInsert(db, inAppReviewRequest)()
                            }
                        }
                    }
                }
            }
        }
    }

    // endregion

    // **********************************************
    // region Handle Profile Photos
    // **********************************************

    private fun uploadProfilePhoto(imageBitmap: Bitmap) {
        // Nothing is uploaded without a current user id.
        if (viewState.currentUserId == null) return
        val baos = ByteArrayOutputStream()
        // The cropped bitmap is encoded as JPEG at quality 100 into memory before being sent.
        imageBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos)
        val byteArray = baos.toByteArray()
        val userId = viewState.currentUserId
        val action = ActionCreators.postPhotoProfile(userId!!, byteArray!!)
        // Only a TorneraError reaches postPhotoProfileFail. Any other failure is still shown as a
        // failed upload.
        GlobalScope.launch(Dispatchers.Main) {
            try {
                val deferredDestroyImage = reduxWorker.store.dispatch(action) as? Deferred<*>
                        ?: throw Exception()
                deferredDestroyImage.await()
                // postPhotoProfileSuccess checks attachment itself, so a late completion is
                // dropped there.
                postPhotoProfileSuccess()
            } catch (e: TorneraError) {
                postPhotoProfileFail(e)
            } catch (e: Exception) {
                // The generic failure path records the failure and refreshes without an analytics
                // event; updateView's own guard covers a detached fragment.
                this@MeFragment.viewState.postPhotoFailure = true
                updateView(this@MeFragment.viewState)
            }
        }
    }

    // endregion

    // **********************************************
    // region Helper Models
    // **********************************************

    companion object Static {
        /**
         * Takes no arguments; the fragment reads everything it shows from the store once resumed.
         */
        fun newInstance(): MeFragment {
            return MeFragment()
        }
    }

    // endregion

}
