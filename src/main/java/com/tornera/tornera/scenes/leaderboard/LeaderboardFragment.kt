/*
 * Shows a leaderboard screen whose two-segment toggle switches between a pro-vs-pro child fragment
 * and a market-vs-market child fragment. newInstance puts Props into the arguments, and onCreate
 * reads them back. onCreateView binds the views, builds both children with the market code and
 * adds the pro-vs-pro child first. While resumed, the fragment stays subscribed to the Redux store
 * and dispatches leaderboard fetches. Each store change then refreshes whichever children have
 * finished loading, and tapping the inactive segment slides the toggle and swaps the child.
 */
package com.tornera.tornera.scenes.leaderboard

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.transition.TransitionManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import com.tornera.tornera.BaseFragment
import com.tornera.tornera.R
import com.tornera.tornera.redux.state.AppState
import com.tornera.tornera.scenes.leaderboard.leaderboardchildfragments.MarketVsMarketChildFragment
import com.tornera.tornera.scenes.leaderboard.leaderboardchildfragments.ProVsProChildFragment
import com.tornera.tornera.utils.AnalyticsManager
import com.tornera.tornera.workers.ReduxWorker
import com.tornera.tornera.workers.ReduxWorkerInterface
import com.tornera.bellhopsredux.actions.ActionCreators
import com.tornera.bellhopsredux.state.user.models.User
import kotlinx.coroutines.Deferred
import redux.api.Store
import java.io.Serializable
import java.util.Date
import java.util.Properties
import java.util.UUID

/**
 * As a Store.Subscriber, it gets onStateChanged calls only between the subscribe in onResume and
 * the unsubscribe in onPause.
 */
class LeaderboardFragment :
  BaseFragment(),
  Store.Subscriber {

  enum class Place {
    FIRST, SECOND, THIRD
  }

  /**
   * Props are Serializable so they can travel in the arguments Bundle under the "props" key that
   * both newInstance and onCreate use.
   */
  data class Props(val marketCode: String) : Serializable

  data class ViewState(
    var user: User? = null,
    var userId: UUID? = null
  )

  /**
   * Set in onCreate, so any access before onCreate throws.
   */
  private lateinit var props: Props

  /**
   * In animateChildFragmentUI, only MARKET_VS_MARKET selects the market child, and both PRO_VS_PRO
   * values select the pro child.
   */
  enum class ChildFragmentType {
    MARKET_VS_MARKET, PRO_VS_PRO_RATING, PRO_VS_PRO_TOTAL_MOVES
  }

  /**
   * Each value maps to one AnalyticsManager event in reportEvent.
   */
  enum class LeaderboardAnalyticsType {
    leaderboardTotalMoves, leaderboardMarketVsmarket, leaderboardStarRatingView
  }

  /**
   * Stays 0 if onCreateView runs without a context.
   */
  private var mediumEmphasisColor: Int = 0
  private var whiteColor: Int = 0

  /**
   * Decides which child animateChildFragmentUI shows next.
   */
  private var currentChildFragment = ChildFragmentType.PRO_VS_PRO_RATING
  /**
   * Holds the shown child's Fragment.id, which is the id of the container it was added to, and
   * serves as the target of the next replace.
   */
  private var currentChildFragmentId: Int = 0

  private lateinit var backImageView: ImageView
  private lateinit var segmentedToggle: ConstraintLayout
  private lateinit var sliderBox: ImageView
  private lateinit var segmentedDividerLine: View
  private lateinit var proProTextView: TextView
  private lateinit var marketMarketTextView: TextView
  private lateinit var childFragmentLinearLayout: LinearLayout

  private lateinit var marketVsMarketChildFragment: MarketVsMarketChildFragment
  private lateinit var proVsProChildFragment: ProVsProChildFragment

  /**
   * Read once at construction, so the !! throws if the shared worker does not exist yet.
   */
  var reduxWorker: ReduxWorkerInterface = ReduxWorker.sharedInstance!! as ReduxWorkerInterface
  var viewState: ViewState = ViewState()
  var reduxSubscription: Store.Subscription? = null

  /**
   * True while the market segment is active. The click listeners check it, so tapping the
   * already-active segment does nothing.
   */
  var isViewingMarketVMarket: Boolean = false

  override fun shouldShowActionBar() = false

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Needs the fragment to be built through newInstance, because a missing "props" entry makes
    // this cast fail.
    props = arguments?.getSerializable("props") as Props
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

    //Theme color variables
    context?.let {
      // These colors must be resolved before setupSliderUI runs below, since it applies
      // mediumEmphasisColor.
      mediumEmphasisColor = ContextCompat.getColor(it, R.color.mediumEmphasis)
      whiteColor = ContextCompat.getColor(it, R.color.white)
    }

    val view = View.inflate(
      context, R
        .layout.fragment_leaderboard, null
    )

    backImageView = view.findViewById(R.id.backImageView)
    segmentedToggle = view.findViewById(R.id.segmentedToggle)
    sliderBox = view.findViewById(R.id.sliderBox)
    segmentedDividerLine = view.findViewById(R.id.dividerLine)
    proProTextView = view.findViewById(R.id.proProTextView)
    marketMarketTextView = view.findViewById(R.id.marketMarketTextView)
    proProTextView.setOnClickListener {
      if (isViewingMarketVMarket) {
        animateSegmentedControl()
      }
    }

    marketMarketTextView.setOnClickListener {
      if (!isViewingMarketVMarket) {
        animateSegmentedControl()
      }
    }

    // Runs after the views are bound and the colors are resolved.
    setupSliderUI()

    childFragmentLinearLayout = view.findViewById(R.id.childFragmentLinearLayout)


    // Both children are created once here, so switching reuses the same instances instead of
    // rebuilding them.
    marketVsMarketChildFragment = MarketVsMarketChildFragment.newInstance(MarketVsMarketChildFragment.Props(marketCode = props.marketCode))
    proVsProChildFragment = ProVsProChildFragment.newInstance(ProVsProChildFragment.Props(marketCode = props.marketCode))

    // Depends on childFragmentLinearLayout and proVsProChildFragment being assigned just above.
    setupInitialChildFragment()

    childFragmentLinearLayout = view.findViewById<LinearLayout>(R.id.childFragmentLinearLayout)

    backImageView.setOnClickListener {
      activity?.supportFragmentManager?.popBackStack()
    }

    return view
  }

  override fun onResume() {
    super.onResume()
    // The subscription is kept so onPause can cancel it.
    reduxSubscription = reduxWorker.store?.subscribe(this)

    // The fetches are sent again on every resume, and the worker and job requests are scoped to
    // props.marketCode.
    val myRatingLeaderboard = ActionCreators.getMyRatingLeaderboard()
    val myRatingLeaderboardAction = reduxWorker.store?.dispatch(myRatingLeaderboard)
    if (myRatingLeaderboardAction is Deferred<*>) {

    }
    val workerRatingLeaderboard = ActionCreators.getWorkerRatingLeaderboard(props.marketCode)
    val workerRatingLeaderboardAction = reduxWorker.store?.dispatch(workerRatingLeaderboard)
    if (workerRatingLeaderboardAction is Deferred<*>) {

    }
    val myJobLeaderboard = ActionCreators.getMyJobLeaderboard()
    val myJobLeaderboardAction = reduxWorker.store?.dispatch(myJobLeaderboard)
    if (myJobLeaderboardAction is Deferred<*>) {

    }
    val workerJobLeaderboard = ActionCreators.getWorkerJobLeaderboard(props.marketCode)
    val workerJobLeaderboardAction = reduxWorker.store?.dispatch(workerJobLeaderboard)
    if (workerJobLeaderboardAction is Deferred<*>) {

    }
    val marketRatingLeaderboard = ActionCreators.getMarketRatingLeaderboard()
    val marketRatingLeaderboardAction = reduxWorker.store?.dispatch(marketRatingLeaderboard)
    if (marketRatingLeaderboardAction is Deferred<*>) {

    }
  }

  override fun onPause() {
    // Unsubscribes before the superclass pause so no state callbacks reach a paused fragment.
    reduxSubscription?.unsubscribe()
    reduxSubscription = null
    super.onPause()
  }

  private fun setupInitialChildFragment() {
    activity?.let {
      // Adds the pro-vs-pro child to the LinearLayout container, matching the PRO_VS_PRO_RATING
      // default of currentChildFragment.
      childFragmentManager.beginTransaction()!!.apply {
        add(childFragmentLinearLayout.id, proVsProChildFragment)
        commit()
      }
      currentChildFragmentId = proVsProChildFragment.id
    }
  }

  fun animateChildFragmentUI() {

    // For example, MARKET_VS_MARKET gives (market child, slide_in_left, slide_out_left), while
    // either pro type gives (pro child, better_slide_in_right, slide_out_right).
    val (newFragment, animationEntrance, animationExit) = when (currentChildFragment) {
      ChildFragmentType.MARKET_VS_MARKET -> Triple(marketVsMarketChildFragment, R.anim.slide_in_left, R.anim.slide_out_left)
      else -> Triple(proVsProChildFragment, R.anim.better_slide_in_right, R.anim.slide_out_right)
    }

    childFragmentManager.beginTransaction()!!.apply {
      setCustomAnimations(
        animationEntrance, animationExit
      )
      // The replace lands in whatever container the outgoing child occupied.
      replace(currentChildFragmentId, newFragment)
      commit()
    }

    currentChildFragmentId = newFragment.id
  }

  override fun onStateChanged() {
    // Assumes the store's state is an AppState, since the cast throws otherwise.
    val state: AppState = reduxWorker.store?.state as AppState
    // The user is refreshed only when a current user id is present.
    state.torneraState.metaState.currentUserId?.let {
      this.viewState.user = state.torneraState.userState.users[it]
    }

    // Falls back to an empty name when no market is loaded.
    val marketName = state.torneraState.leaderboardState.myMarket?.marketName ?: ""

    val gettingMarketRatingLeaderboard = state.torneraState.leaderboardState.gettingMarketRatingLeaderboard
    // This is true only when both job fetches are running. For example, my=true and worker=false
    // gives false, so the pro child refreshes as soon as either fetch finishes.
    val gettingJobLeaderboard = state.torneraState.leaderboardState.gettingMyJobLeaderboard && state.torneraState.leaderboardState.gettingWorkerJobLeaderboard

    if (!gettingMarketRatingLeaderboard) {
      // The market child refreshes on every state change once the market rating fetch is not
      // running.
      marketVsMarketChildFragment.update()
    }

    if (!gettingJobLeaderboard) {
      proVsProChildFragment.updateProVsProRating(marketName)
      proVsProChildFragment.updateProVsProTotalMoves(marketName)
    }
  }

  private fun animateSegmentedControl() {
    val newConstraintSet = ConstraintSet()

    // The layout is picked from the value before the flip. If the market side is showing, the left
    // constraints are applied and the view moves to pro, so pro sits on the left and market on the
    // right.
    val newConstraintSetResourceID = if (isViewingMarketVMarket) {
      R.layout.item_segemented_toggle_constraint_left
    } else {
      R.layout.item_segmented_toggle_constraint_right
    }

    isViewingMarketVMarket = !isViewingMarketVMarket

    // Copies the constraints from the layout resource into the set.
    newConstraintSet.clone(context, newConstraintSetResourceID)

    // Must come before applyTo so the constraint change animates rather than jumping.
    TransitionManager.beginDelayedTransition(segmentedToggle)

    newConstraintSet.applyTo(segmentedToggle)

    if (isViewingMarketVMarket) {
      replaceProWithMarket()
    } else {
      replaceMarketWithPro()
      // Reported only when switching to the pro-vs-pro side.
      reportEvent(LeaderboardAnalyticsType.leaderboardMarketVsmarket)
    }
  }

  private fun replaceMarketWithPro() {

    // After 150 ms on the main thread, both labels are set to the medium-emphasis color.
    val handler = Handler(Looper.getMainLooper())
    handler.postDelayed(
      {
        proProTextView.setTextColor(mediumEmphasisColor)
        marketMarketTextView.setTextColor(mediumEmphasisColor)
      }, 150
    )

    // Setting the type before animateChildFragmentUI is what makes it pick the pro child and the
    // right-side animations.
    currentChildFragment = ChildFragmentType.PRO_VS_PRO_RATING
    animateChildFragmentUI()
  }

  private fun replaceProWithMarket() {

    val handler = Handler(Looper.getMainLooper())
    handler.postDelayed(
      {
        proProTextView.setTextColor(mediumEmphasisColor)
        marketMarketTextView.setTextColor(mediumEmphasisColor)
      }, 150
    )

    // Setting the type before animating selects the market child and the left-side animations.
    currentChildFragment = ChildFragmentType.MARKET_VS_MARKET
    animateChildFragmentUI()
  }

  private fun setupSliderUI() {

    // Throws if the fragment is detached, which cannot happen when this is called from
    // onCreateView.
    val context = requireContext()

    segmentedDividerLine.background = ContextCompat.getDrawable(context, R.drawable.rounded_background_white)

    sliderBox.background = ContextCompat.getDrawable(context, R.drawable.rounded_background_white)

    proProTextView.setTextColor(mediumEmphasisColor)

    marketMarketTextView.setTextColor(mediumEmphasisColor)

    segmentedToggle.background = ContextCompat.getDrawable(context, R.drawable.rounded_border_grey)
  }

  fun reportEvent(analyticsType: LeaderboardAnalyticsType) {

    val properties = Properties()

    // Each event carries the current time as Date's default string form.
    properties[AnalyticsManager.PropertyKeys.timestamp] = Date().toString()
    val eventName = when (analyticsType) {
      LeaderboardAnalyticsType.leaderboardTotalMoves -> AnalyticsManager.Events.leaderboardTotalMoves
      LeaderboardAnalyticsType.leaderboardMarketVsmarket -> AnalyticsManager.Events.leaderboardMarketVsmarket
      LeaderboardAnalyticsType.leaderboardStarRatingView -> AnalyticsManager.Events.leaderboardStarRatingView
    }

    // If there is no context, the event is silently dropped.
    context?.let { context ->
      analyticsManager.reportEvent(context, eventName, properties as Properties?)
    }
  }

  companion object Static {
    /**
     * Stores props under the same "props" key that onCreate reads.
     */
    fun newInstance(props: Props): LeaderboardFragment {

      val fragment = LeaderboardFragment()

      val bundle = Bundle()
      bundle.putSerializable("props", props)
      fragment.arguments = bundle

      return fragment
    }
  }
}
