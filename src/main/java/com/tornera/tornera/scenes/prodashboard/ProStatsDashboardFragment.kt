/*
 * Shows a worker's stats dashboard: a profile header, a star score with an accolade, a leaderboard
 * entry and four rating cards. The data comes from the shared redux store. onResume subscribes
 * this fragment, each onStateChanged copies the current user's fields into the mutable viewState,
 * and updateView draws from it. Pull-to-refresh dispatches a getUser action, and the store changes
 * it causes come back through onStateChanged, which also stops the spinner. setupCardViewFor fills
 * each card and opens a BottomStatsDialog on tap, reportEvent sends analytics for taps, and the
 * router handles navigation to the profile and the leaderboard.
 */
package com.tornera.tornera.scenes.prodashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.apollographql.apollo.tornera.type.PayoutAccountStatus
import com.tornera.tornera.BaseFragment
import com.tornera.tornera.R
import com.tornera.tornera.dialogs.BottomStatsDialog
import com.tornera.tornera.model.ThirdPartyAccountType
import com.tornera.tornera.redux.state.AppState
import com.tornera.tornera.utils.AnalyticsManager
import com.tornera.tornera.utils.TorneraUtils
import com.tornera.tornera.utils.ImageUploadManager
import com.tornera.tornera.utils.LoggingManager
import com.tornera.tornera.utils.ProfileUtils
import com.tornera.tornera.utils.StringUtils
import com.tornera.bellhopsredux.actions.ActionCreators
import com.tornera.bellhopsredux.networking.TorneraError
import com.tornera.bellhopsredux.state.user.models.Rating
import com.tornera.bellhopsredux.state.user.models.User
import com.google.android.material.imageview.ShapeableImageView

import java.util.Locale
import java.util.Date
import java.util.Properties
import java.util.UUID

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import redux.api.Store

/**
 * Acts as a Store.Subscriber, so the store calls onStateChanged on every state change while the
 * subscription taken in onResume is active.
 */
class ProStatsDashboardFragment : BaseFragment(), Store.Subscriber {

    /**
     * The loading and content layouts are always toggled as a pair by updateView, so exactly one
     * of them is visible.
     */
    private lateinit var proStatsLoadingLayout: ConstraintLayout
    private lateinit var proStatsContentConstraintLayout: ConstraintLayout
    private lateinit var proStatsRefreshLayout: SwipeRefreshLayout

    private lateinit var myStatsHeaderTextView: TextView
    private lateinit var profileTextView: TextView
    private lateinit var userImageView: ShapeableImageView
    private lateinit var userTextView: TextView
    private lateinit var userNameTextView: TextView
    private lateinit var userRankTextView: TextView
    private lateinit var starRatingAccoladeTextView: TextView
    private lateinit var starRatingQuantityTextView: TextView
    private lateinit var leaderboardConstraintLayout: ConstraintLayout
    private lateinit var leaderboardDividerView: View
    /**
     * The four cards share one inner layout, because setupCardViewFor finds the same child ids
     * inside each of them.
     */
    private lateinit var damagesStatsCard: CardView
    private lateinit var removalStatsCard: CardView
    private lateinit var lateStatsCard: CardView
    private lateinit var paddingStatsCard: CardView

    /**
     * Binds every view, wires the click and refresh listeners, and starts in the loading state; no
     * data is shown until the first onStateChanged.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The router is created before any click listener is set, because the profile and
        // leaderboard listeners call it.
        router = ProStatsDashboardRouter(this)

        val view = inflater.inflate(R.layout.fragment_pro_stats_dashboard, container, false)

        //Loading Layout
        proStatsLoadingLayout = view.findViewById(R.id.proStatsLoadingLayout)
        // The loading layout is shown first and stays up until updateView sees viewState.loading
        // false.
        proStatsLoadingLayout.visibility = View.VISIBLE

        //Content Layout
        proStatsContentConstraintLayout = view.findViewById(R.id.proStatsContentConstraintLayout)
        // INVISIBLE rather than GONE keeps the content measured in place while the loading layout
        // covers it.
        proStatsContentConstraintLayout.visibility = View.INVISIBLE

        //Refresh Layout
        proStatsRefreshLayout = view.findViewById(R.id.proStatsRefreshLayout)
        // A swipe only starts a fetch; the spinner is stopped later in onStateChanged, not here.
        proStatsRefreshLayout.setOnRefreshListener { refresh() }

        myStatsHeaderTextView = view.findViewById(R.id.myStatsHeaderTextView)
        leaderboardDividerView = view.findViewById(R.id.leaderboardDividerView)

        profileTextView = view.findViewById(R.id.profileTextView)
        // Reports the profile-view event before navigating, so the event is sent even if
        // navigation fails.
        profileTextView.setOnClickListener {
            reportEvent(StatsAnalyticsType.meDashboardProfileView)
            router.navigateToProfile()
        }
        userImageView = view.findViewById(R.id.userImageView)
        userTextView = view.findViewById(R.id.userTextView)
        userNameTextView = view.findViewById(R.id.userNameTextView)
        userRankTextView = view.findViewById(R.id.userRankTextView)
        starRatingAccoladeTextView = view.findViewById(R.id.starRatingAccoladeTextView)
        starRatingQuantityTextView = view.findViewById(R.id.starRatingQuantityTextView)

        leaderboardConstraintLayout = view.findViewById(R.id.leaderboardConstraintLayout)
        leaderboardConstraintLayout.setOnClickListener {
            reportEvent(StatsAnalyticsType.meLeaderBoardOpen)
            // Falls back to an empty market code when no user has been loaded yet.
            router.navigateToLeaderboard(viewState.user?.marketCode ?: "")
        }

        damagesStatsCard = view.findViewById(R.id.damagesStatsCard)

        removalStatsCard = view.findViewById(R.id.removalStatsCard)

        lateStatsCard = view.findViewById(R.id.lateStatsCard)

        paddingStatsCard = view.findViewById(R.id.paddingStatsCard)

        proStatsContentConstraintLayout =
            view.findViewById(R.id.proStatsContentConstraintLayout)

        return view
    }

    /**
     * Each constant maps one-to-one to the AnalyticsManager.Events member of the same name in
     * reportEvent.
     */
    enum class StatsAnalyticsType {
        meStatsView,
        meLeaderBoardOpen,
        meStatsDamagesOpen,
        meStatsRemovalsOpen,
        meStatsLateOpen,
        meStatsPadAndWrapOpen,
        meDashboardProfileView,
    }

    override fun onResume() {
        super.onResume()
        analyticsManager.reportScreen(context, AnalyticsManager.Screens.jobBoard)
        // Subscribing on resume and unsubscribing on pause means store updates only reach the
        // views while the fragment is in the foreground.
        reduxSubscription = ImageUploadManager.reduxWorker.store.subscribe(this)
    }

    override fun onPause() {
        super.onPause()
        // Relies on onResume having assigned reduxSubscription, since a lateinit read before
        // assignment throws.
        reduxSubscription.unsubscribe()
    }

    lateinit var reduxSubscription: Store.Subscription

    /**
     * Reads the whole AppState and writes only when a current user id exists and that user is in
     * the users map; otherwise viewState keeps its old values but is still redrawn.
     */
    override fun onStateChanged() {
        val state = ImageUploadManager.reduxWorker.store.state as AppState

        val currentUserId = state.torneraState.metaState.currentUserId
        if (currentUserId != null) {
            // Any state change with a known user ends the pull-to-refresh spinner, whether or not
            // it came from the refresh.
            proStatsRefreshLayout.isRefreshing = false;
            if (state.torneraState.userState.users.containsKey(currentUserId)) {

                viewState.currentUserId = currentUserId
                val user: User? = state.torneraState.userState.users[currentUserId]
                viewState.user = user
                viewState.userFirstName = user?.firstName ?: ""
                viewState.userLastName = user?.lastName ?: ""
                // The error is read per user id, and viewState.error is only overwritten when one
                // exists, so an earlier error stays in viewState after a later success.
                val error = state.torneraState.userState.getUserError[currentUserId]
                viewState.payoutAccountStatus = user?.payoutAccount?.status
                val gettingAvailability = state.torneraState.availabilityState.gettingAvailability
                val gettingUser = (state.torneraState.userState.gettingUser).contains(currentUserId)
                // The loading layout stays up while either the availability fetch or this user's
                // fetch is in progress.
                viewState.loading = gettingAvailability || gettingUser

                val workerStats = user?.workerStats
                if (workerStats != null) {
                    // Rounds to two decimals using the default locale, for example 4.856 becomes
                    // "4.86", or "4,86" in locales whose decimal separator is a comma.
                    viewState.bellhopScore = String.format("%.2f", workerStats.customerRating)
                    if (viewState.bellhopScore?.contains(",") == true) {
                        viewState.bellhopScore = viewState.bellhopScore?.replace(",", ".")
                    }
                    // starRating stays null if the text does not parse, and then updateView leaves
                    // the accolade view unchanged.
                    viewState.starRating = viewState.bellhopScore?.toDoubleOrNull()
                    val profileRank = ProfileUtils.getProfileRank(workerStats.rank)
                    viewState.jobsCompleted = workerStats.completedJobs
                    viewState.requiredJobsCompleted = workerStats.requiredJobs
                    viewState.rank = profileRank.rankString()
                    viewState.damageRating = workerStats.damageRate
                    viewState.removalRating = workerStats.removalRate
                    viewState.paddingRating = workerStats.paddingRate
                    viewState.lateRating = workerStats.lateRate
                    // isOpened lives in viewState, so this event fires once per fragment instance,
                    // the first time worker stats arrive.
                    if (!viewState.isOpened) {
                        viewState.isOpened = true
                        reportEvent(StatsAnalyticsType.meDashboardProfileView)
                    }
                }
                viewState.market = user?.marketCode ?: ""
                viewState.isUserCarrier = TorneraUtils.userHasAssignPermission(user)
                viewState.isAdmiral = TorneraUtils.isUserAdmiral(user)
                viewState.isThirdParty = ThirdPartyAccountType.isThirdParty(user)
                // Only the error type is kept; updateView does not read it.
                if (error != null) {
                    viewState.error = error.type
                }
            }
        }
        updateView(viewState)
    }

    //User Pull to refresh
    private fun refresh() {
        // The spinner is shown immediately; if no user id is known yet, no fetch is started.
        proStatsRefreshLayout.isRefreshing = true
        val currentUserId = viewState.currentUserId
        if (currentUserId != null) {
            // Runs on the main dispatcher so the dispatch and await happen on the UI thread, as
            // the store's subscribers expect.
            GlobalScope.launch(Dispatchers.Main) {
                try {
                    // The getUser dispatch is expected to return a Deferred; any other result
                    // throws a plain Exception.
                    val deferred = ImageUploadManager.reduxWorker.store.dispatch(
                        ActionCreators.getUser(
                            currentUserId
                        )
                    ) as? Deferred<*> ?: throw Exception()
                    // Awaiting only surfaces a failure for logging; the fetched user reaches the
                    // views through onStateChanged.
                    deferred.await()
                } catch (e: TorneraError) {
                    LoggingManager.logMessage(
                        this::class.java.toString(),
                        "Error refreshing user",
                        LoggingManager.LogLevel.ERROR
                    )
                }
            }
        }
    }

    /**
     * Mutable snapshot written by onStateChanged and read by updateView; ratings and counts stay
     * null until the user's worker stats are present.
     */
    data class ViewState(
        var user: User? = null,
        var currentUserId: UUID? = null,
        var userFirstName: String = "",
        var userLastName: String = "",
        var loading: Boolean = false,
        var error: TorneraError.Type? = null,
        var payoutAccountStatus: PayoutAccountStatus? = null,
        var rank: String? = null,
        var bellhopScore: String? = null,
        var jobsCompleted: Int? = null,
        var requiredJobsCompleted: Int? = null,
        var starRating: Double? = null,
        var damageRating: Rating? = null,
        var removalRating: Rating? = null,
        var lateRating: Rating? = null,
        var paddingRating: Rating? = null,
        var isUserCarrier: Boolean = false,
        var market: String = "",
        var isOpened: Boolean = false,
        var isAdmiral: Boolean = false,
        var isThirdParty: Boolean = false,
    )

    /**
     * One instance lives for the fragment's lifetime, so values such as isOpened survive across
     * pause and resume.
     */
    var viewState = ViewState()

    /**
     * Assigned in onCreateView and used only by click listeners, which cannot fire before the
     * views exist.
     */
    private lateinit var router: ProStatsDashboardRouterInterface

    /**
     * Renders a ViewState: while loading it shows only the loading layout and touches nothing
     * else; otherwise it fills the profile, then the cards, then applies the admiral visibility
     * rule.
     */
    fun updateView(vs: ViewState) {
        if (vs.loading) {
            proStatsContentConstraintLayout.visibility = View.INVISIBLE
            proStatsLoadingLayout.visibility = View.VISIBLE
        } else {
            proStatsContentConstraintLayout.visibility = View.VISIBLE
            proStatsLoadingLayout.visibility = View.INVISIBLE

            // requireContext throws if the fragment is detached, so this must only run while
            // attached.
            val context = requireContext()

            //Profile
            TorneraUtils.setAvatar(
                context,
                userImageView,
                userTextView,
                vs.user?.photo?.url,
                vs.user?.firstName,
                false
            )
            // With both names empty the label is a single space.
            userNameTextView.text = "${vs.userFirstName} ${vs.userLastName}"
            userRankTextView.text = vs.rank
            starRatingQuantityTextView.text = vs.bellhopScore
            // The accolade is only updated when a parsed score exists.
            vs.starRating?.let { setupStarRatingAccoladeTextViewUI(it) }

            //Stats
            if (vs.isUserCarrier || vs.isThirdParty) {
                // Carriers and third-party users see no stat cards, no leaderboard and no stats
                // header.
                damagesStatsCard.isVisible = false
                removalStatsCard.isVisible = false
                lateStatsCard.isVisible = false
                paddingStatsCard.isVisible = false

                leaderboardConstraintLayout.isVisible = false
                myStatsHeaderTextView.isVisible = false
                leaderboardDividerView.isVisible = false
            } else {
                // If either job count is missing, the cards keep whatever they showed before.
                if (vs.jobsCompleted != null && vs.requiredJobsCompleted != null) {
                    // Subtracting one and comparing with > makes the test completed >= required;
                    // with 10 required, 10 completed gives 10 > 9, met, and 9 gives 9 > 9, not
                    // met.
                    val requiredJobsCompleted = vs.requiredJobsCompleted!!.minus(1)

                    val jobsRequirementMet = vs.jobsCompleted!! > requiredJobsCompleted

                    setupCardViewFor(
                        damagesStatsCard,
                        StatsCardType.DAMAGES,
                        vs.damageRating,
                        jobsRequirementMet
                    )
                    setupCardViewFor(
                        removalStatsCard,
                        StatsCardType.REMOVAL,
                        vs.removalRating,
                        jobsRequirementMet
                    )
                    setupCardViewFor(
                        lateStatsCard,
                        StatsCardType.LATE,
                        vs.lateRating,
                        jobsRequirementMet
                    )
                    setupCardViewFor(
                        paddingStatsCard,
                        StatsCardType.PADDING,
                        vs.paddingRating,
                        jobsRequirementMet
                    )
                }
            }
            //Is Admiral
            if (vs.isAdmiral) {
                // This runs after the stats branch, so it decides the final visibility of the
                // removal card for admirals and of the padding card for every user.
                removalStatsCard.isVisible = false
                paddingStatsCard.isVisible = true
            } else {
                paddingStatsCard.isVisible = false
            }
        }
    }

    //Setup StarRatingAccolade
    fun setupStarRatingAccoladeTextViewUI(score: Double) {
        // The bounds are strict: 4.90 gives excellent, 4.89 gives good, 4.75 gives good, and 4.70
        // or lower hides the accolade.
        when {
            (score > 4.89) -> {
                starRatingAccoladeTextView.isVisible = true
                starRatingAccoladeTextView.text = getString(R.string.excellent)
            }
            (score > 4.70) -> {
                starRatingAccoladeTextView.text = getString(R.string.good)
                starRatingAccoladeTextView.isVisible = true
            }
            else -> {
                starRatingAccoladeTextView.isVisible = false
            }
        }
    }

    /**
     * Selects a card's title, its analytics event and the type handed to BottomStatsDialog.
     */
    enum class StatsCardType {
        DAMAGES,
        REMOVAL,
        LATE,
        PADDING
    }

    /**
     * Sets the title from the type, then styles the card and its tap handler from the rating; with
     * a null rating only the title changes, and any earlier colours and listener stay.
     */
    fun setupCardViewFor(
        card: CardView, statsCardType: StatsCardType, rating: Rating?,
        jobsRequirementMet: Boolean
    ) {
        // These ids are looked up inside the given card, so each card must contain all five views.
        val statsTitleTextView: TextView = card.findViewById(R.id.statsTitle)
        val statsBottomSection: LinearLayout = card.findViewById(R.id.statsBottomLinearLayout)
        val statsPercentageAndRatingTextView: TextView =
            card.findViewById(R.id.statsPercentageAndRating)
        val statsHintTextView: TextView = card.findViewById(R.id.statsHintText)
        val statsMoreMovesRequired: TextView = card.findViewById(R.id.moreMovesRequiredTextView)

        when (statsCardType) {
            StatsCardType.DAMAGES -> {
                statsTitleTextView.text = StringUtils.getString(R.string.damages)
            }
            StatsCardType.REMOVAL -> {
                statsTitleTextView.text = StringUtils.getString(R.string.removals)
            }
            StatsCardType.LATE -> {
                statsTitleTextView.text = StringUtils.getString(R.string.late_to_job)
            }
            StatsCardType.PADDING -> {
                statsTitleTextView.text = StringUtils.getString(R.string.no_pad_and_wrap)
            }
        }
        if (rating != null) {
            // Multiplies by 100 and truncates toward zero: a ratingValue of 0.034 shows "3" and a
            // threshold of 0.05 shows "5".
            val percentageRating = (rating.ratingValue * 100).toInt().toString()
            val percentageThreshold = (rating.threshold * 100).toInt().toString()
            val ratingPrompt = rating.prompt
            // For example "3% = Good"; the prompt text is shown as received.
            val percentageRatingAndRatingPrompt = "$percentageRating% = $ratingPrompt"
            val statsHint = "Can't exceed $percentageThreshold%"
            val lookBackPeriod = rating.lookbackPeriod
            val lookBackType = rating.lookbackType //unit of the period the stats look back over

            // Once the requirement is met the card shows its figures in colour; otherwise they are
            // hidden behind the more-moves notice.
            if (jobsRequirementMet) {
                statsPercentageAndRatingTextView.text = percentageRatingAndRatingPrompt
                statsHintTextView.text = statsHint

                // Returns early when detached, leaving the texts set but the colours and click
                // listener unchanged.
                val ctx = context ?: return
                val backgroundFade: Int
                val textColor: Int
                // The background and text colour are chosen by an exact, case-sensitive match on
                // the prompt text.
                when (rating.prompt) {
                    "Excellent" -> {
                        backgroundFade = R.drawable.rounded_fade_background_green
                        textColor = ContextCompat.getColor(ctx, R.color.green_darkerCaribbean)
                    }
                    "Good" -> {
                        backgroundFade = R.drawable.rounded_fade_background_blue
                        textColor = ContextCompat.getColor(ctx, R.color.blue_darkerPeriwinkle)
                    }
                    "Needs work" -> {
                        backgroundFade = R.drawable.rounded_fade_background_orange
                        textColor = ContextCompat.getColor(ctx, R.color.notes_orange)
                    }
                    "Poor" -> {
                        backgroundFade = R.drawable.rounded_fade_background_red
                        textColor = ContextCompat.getColor(ctx, R.color.dark_red)
                    }
                    else -> {
                        // Any prompt other than the four handled values gets the same green
                        // styling as "Excellent".
                        backgroundFade = R.drawable.rounded_fade_background_green
                        textColor = ContextCompat.getColor(ctx, R.color.green_darkerCaribbean)
                    }
                }
                // The same drawable and colour are passed to the dialog below, so the dialog
                // matches the card.
                statsBottomSection.background = ContextCompat.getDrawable(ctx, backgroundFade)
                statsHintTextView.setTextColor(textColor)
                statsPercentageAndRatingTextView.setTextColor(textColor)

                // Replaces any earlier listener on this card, so only the latest rating's values
                // are shown.
                card.setOnClickListener {
                    when (statsCardType) {
                        StatsCardType.DAMAGES -> {
                            reportEvent(StatsAnalyticsType.meStatsDamagesOpen)
                        }
                        StatsCardType.REMOVAL -> {
                            reportEvent(StatsAnalyticsType.meStatsRemovalsOpen)
                        }
                        StatsCardType.LATE -> {
                            reportEvent(StatsAnalyticsType.meStatsLateOpen)
                        }
                        StatsCardType.PADDING -> {
                            reportEvent(StatsAnalyticsType.meStatsPadAndWrapOpen)
                        }
                    }

                    // Shows nothing if the fragment is no longer attached to an activity.
                    activity?.supportFragmentManager?.let {
                        val lastUpdated = rating.updated
                        // Lowercases with Locale.ROOT so the unit text does not change with the
                        // device language, for example period 30 and type "DAYS" give "Stats based
                        // on last 30 days".
                        val statsBasedOnLast =
                            "Stats based on last $lookBackPeriod ${lookBackType.lowercase(Locale.ROOT)}"

                        val props = BottomStatsDialog.Props(
                            backgroundFade,
                            textColor,
                            percentageRatingAndRatingPrompt,
                            percentageThreshold,
                            lastUpdated,
                            statsCardType,
                            true,
                            statsBasedOnLast
                        )

                        val statsBottomDialog = BottomStatsDialog.newInstance(props)
                        // The dialog's id is used as the fragment tag.
                        statsBottomDialog.show(it, statsBottomDialog.id.toString())
                    }
                }
                // The bottom section and the more-moves notice are always toggled together, so
                // exactly one is visible.
                statsMoreMovesRequired.isVisible = false
                statsBottomSection.isVisible = true
            } else {
                // Below the job requirement the figures are hidden, but the dialog still offers
                // them in grey with the flag set to false.
                statsBottomSection.isVisible = false
                statsMoreMovesRequired.isVisible = true

                // No analytics event is sent for taps on cards below the requirement.
                card.setOnClickListener {
                    activity?.supportFragmentManager?.let {
                        // The muted colour and the grey background separate this dialog from the
                        // coloured one of a card that meets the requirement.
                        @ColorInt
                        val textColor =
                            ContextCompat.getColor(requireContext(), R.color.mediumEmphasis)
                        @DrawableRes
                        val backgroundFade = R.drawable.rounded_light_grey

                        val lastUpdated = rating.updated
                        val statsBasedOnLast =
                            "Stats based on last $lookBackPeriod ${lookBackType.lowercase(Locale.ROOT)}"

                        val props = BottomStatsDialog.Props(
                            backgroundFade,
                            textColor,
                            percentageRatingAndRatingPrompt,
                            percentageThreshold,
                            lastUpdated,
                            statsCardType,
                            false,
                            statsBasedOnLast
                        )

                        val statsBottomDialog: BottomStatsDialog = BottomStatsDialog.newInstance(props)
                        statsBottomDialog.show(it, statsBottomDialog.id.toString())
                    }
                }
            }
        }
    }

    /**
     * Maps a StatsAnalyticsType to its AnalyticsManager event and sends it with a timestamp
     * property.
     */
    fun reportEvent(homeAnalyticsType: StatsAnalyticsType) {
        val dict = Properties()
        // The timestamp is Date.toString(), so its format follows the default time zone and that
        // method's fixed pattern.
        dict[AnalyticsManager.PropertyKeys.timestamp] = Date().toString()

        // An exhaustive when, so adding a constant to StatsAnalyticsType will not compile until it
        // is mapped here.
        val event = when (homeAnalyticsType) {
            StatsAnalyticsType.meStatsView -> AnalyticsManager.Events.meStatsView
            StatsAnalyticsType.meLeaderBoardOpen -> AnalyticsManager.Events.meLeaderBoardOpen
            StatsAnalyticsType.meStatsDamagesOpen -> AnalyticsManager.Events.meStatsDamagesOpen
            StatsAnalyticsType.meStatsRemovalsOpen -> AnalyticsManager.Events.meStatsRemovalsOpen
            StatsAnalyticsType.meStatsLateOpen -> AnalyticsManager.Events.meStatsLateOpen
            StatsAnalyticsType.meStatsPadAndWrapOpen -> AnalyticsManager.Events.meStatsPadAndWrapOpen
            StatsAnalyticsType.meDashboardProfileView -> AnalyticsManager.Events.meDashboardProfileView
        }

        // Events raised while the fragment has no context are dropped.
        context?.let {
            analyticsManager.reportEvent(
                it,
                event,
                dict
            )
        }
    }

    /**
     * Overrides BaseFragment to colour the status bar for this screen.
     */
    override fun colorForStatusBar(): Int {
        return R.color.blue_darkestPeriwinkle
    }

    /**
     * This screen hides the action bar.
     */
    override fun shouldShowActionBar(): Boolean {
        return false
    }

    /**
     * Builds the fragment with no arguments, because all its data comes from the store.
     */
    companion object Static {

        @Suppress("unused")
        fun newInstance(): ProStatsDashboardFragment {
            return ProStatsDashboardFragment()
        }

        /**
         * Matches the "Needs work" prompt handled in setupCardViewFor.
         */
        const val NEEDS_WORK_LABEL = "Needs work"
    }
}
