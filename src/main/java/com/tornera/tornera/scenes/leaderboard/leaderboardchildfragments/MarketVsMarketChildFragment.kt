/*
 * Renders a market-versus-market leaderboard: three podium tiles for the top markets plus a card
 * for the signed-in user's own market. It subscribes to a redux store. onStateChanged reads the
 * current user, the loading flag, any error and the leaderboard data from AppState, then replaces
 * the immutable ViewState with a copy. It redraws through updateView only while a context exists.
 * updateView draws nothing until loading ends and at least three ratings are present; it then
 * fills each podium tile through setupUIForRankTile and the user's market card through
 * setupUIForMarketTile.
 */
package com.tornera.tornera.scenes.leaderboard.leaderboardchildfragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.tornera.tornera.BaseFragment
import com.tornera.tornera.R
import com.tornera.tornera.redux.state.AppState
import com.tornera.tornera.scenes.leaderboard.LeaderboardFragment
import com.tornera.tornera.utils.TorneraUtils
import com.tornera.tornera.utils.StringUtils
import com.tornera.tornera.workers.ReduxWorker
import com.tornera.tornera.workers.ReduxWorkerInterface
import com.tornera.bellhopsredux.networking.TorneraError
import com.tornera.bellhopsredux.state.leaderboard.models.MarketRating
import com.tornera.bellhopsredux.state.user.models.User
import com.google.android.material.imageview.ShapeableImageView
import com.squareup.picasso.Picasso

import java.io.Serializable
import java.util.UUID

import redux.api.Store

/**
 * Store.Subscriber makes onStateChanged the entry point for redux changes; update() gives callers
 * the same path.
 */
class MarketVsMarketChildFragment : BaseFragment(), Store.Subscriber {
    // props
    data class Props(
        val marketCode: String
    ) : Serializable

    companion object Static {
        /**
         * Serializes props under the "props" key; onCreate reads that same key back, so both must
         * stay in sync.
         */
        fun newInstance(props: Props) = MarketVsMarketChildFragment().apply {
            val bundle = Bundle()
            bundle.putSerializable("props", props)
            arguments = bundle
        }
    }

    // redux
    var reduxSubscription: Store.Subscription? = null
    /**
     * The non-null assertion throws while the fragment is being constructed if the shared
     * ReduxWorker instance has not been set yet.
     */
    var reduxWorker: ReduxWorkerInterface = ReduxWorker.sharedInstance!!

    // view state
    data class ViewState(
        val currentUser: User? = null,
        val authError: Boolean = false,
        val errorTitle: String = "",
        val errorMessage: String = "",
        val errorViewVisible: Boolean = false,

        val gettingMarketRatingLeaderboard: Boolean = false,

        val myMarket: MarketRating? = null,
        val marketCount: Int = 0,
        val marketRatings: MutableList<MarketRating> = ArrayList(),

        val userId: UUID? = null
    )

    /**
     * Starts empty, so the first updateView from onCreateView draws nothing (zero ratings) until
     * onStateChanged supplies data.
     */
    var viewState: ViewState = ViewState()

    // props
    private lateinit var props: Props

    // views
    private lateinit var rankTilesLinearLayout: LinearLayout
    private lateinit var rankTileHeaderTextView: TextView
    private lateinit var rankTileSubheadingTextView: TextView
    private lateinit var firstPlaceRankTile: ConstraintLayout
    private lateinit var secondPlaceRankTile: ConstraintLayout
    private lateinit var thirdPlaceRankTile: ConstraintLayout
    private lateinit var avatarCardView: CardView

    // lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // props
        props = arguments?.getSerializable("props") as Props
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated with a null parent, so the view is returned unattached and the fragment
        // container adds it.
        val view = View.inflate(context, R.layout.item_leaderboard_market_vs_market, null)

        // views
        rankTilesLinearLayout = view.findViewById(R.id.rankTilesLinearLayout)
        rankTileHeaderTextView = view.findViewById(R.id.rankTileHeaderTextView)
        rankTileSubheadingTextView = view.findViewById(R.id.rankTileSubheadingTextView)
        firstPlaceRankTile = view.findViewById(R.id.firstPlaceRankTile)
        secondPlaceRankTile = view.findViewById(R.id.secondPlaceRankTile)
        thirdPlaceRankTile = view.findViewById(R.id.thirdPlaceRankTile)
        avatarCardView = view.findViewById(R.id.avatarCardView)

        // update ui
        updateView(viewState)

        // The updateView call just above draws whatever state arrived before the view existed,
        // since onStateChanged only caches it while there is no context.
        return view
    }

    // redux
    override fun onStateChanged() {
        // Casts the store's state to AppState; any other state type throws ClassCastException
        // here.
        val state = reduxWorker.store.state as AppState

        // user
        val user = state.torneraState.metaState.currentUserId?.let { state.torneraState.userState.users[it] }
        // The user is null when no current user id is set or when the users map has no entry for
        // it.
        val userId = state.torneraState.metaState.currentUserId
        val marketCode = user?.marketCode

        // get market rating leaderboard
        val gettingMarketRatingLeaderboard = state.torneraState.leaderboardState.gettingMarketRatingLeaderboard
        val getMarketRatingLeaderboardError = state.torneraState.leaderboardState.getMarketRatingLeaderboardError

        // errors
        var authError = false
        var errorViewVisible = false
        var errorTitle = ""
        var errorMessage = ""
        // An unauthenticated error only raises authError and leaves the error view hidden; any
        // other error type sets the generic strings and shows the error view. No error resets all
        // four fields to their defaults.
        if (getMarketRatingLeaderboardError != null) {
            if (getMarketRatingLeaderboardError.type == TorneraError.Type.unauthenticated) {
                authError = true
            } else {
                errorMessage = StringUtils.getString(R.string.generic_error_title)
                errorTitle = StringUtils.getString(R.string.generic_error_message)
                errorViewVisible = true
            }
        }

        // data
        val myMarket = state.torneraState.leaderboardState.myMarket
        val topMarketsRatingList = state.torneraState.leaderboardState.topMarketsRatingList
        val marketCount = state.torneraState.leaderboardState.marketCount

        // state
        viewState = viewState.copy(
            currentUser = user,
            authError = authError,
            errorTitle = errorTitle,
            errorMessage = errorMessage,
            errorViewVisible = errorViewVisible,
            gettingMarketRatingLeaderboard = gettingMarketRatingLeaderboard,
            myMarket = myMarket,
            marketCount = marketCount,
            marketRatings = topMarketsRatingList,
            userId = userId
        )

        // When detached, the new state is still stored in viewState and is drawn on the next
        // onCreateView.
        if (context != null) {
            updateView(viewState)
        }
    }

    /**
     * Re-reads the store on demand, without waiting for a store notification.
     */
    fun update() {
        onStateChanged()
    }

    // ui
    override fun shouldShowActionBar() = false

    // set up
    fun updateView(viewState: ViewState) {
        // Requires at least three ratings, because indexes 0–2 are read directly. With two
        // ratings, or while loading, nothing is redrawn, so the tiles keep their previous content.
        if (!viewState.gettingMarketRatingLeaderboard && viewState.marketRatings.size > 2) {
            setupUIForRankTile(firstPlaceRankTile, LeaderboardFragment.Place.FIRST, viewState.marketRatings[0])
            setupUIForRankTile(secondPlaceRankTile, LeaderboardFragment.Place.SECOND, viewState.marketRatings[1])
            setupUIForRankTile(thirdPlaceRankTile, LeaderboardFragment.Place.THIRD, viewState.marketRatings[2])

            // The subheading shows the total market count in the format string, not the number of
            // ratings in the list.
            rankTileSubheadingTextView.text = String.format(getString(R.string.out_of_market_format), viewState.marketCount)
            rankTileHeaderTextView.text = getString(R.string.top_markets)

            // The user's market card is refreshed only under the same three-rating, not-loading
            // condition as the podium.
            setupUIForMarketTile()
        }
    }

    fun setupUIForMarketTile() {
        // Reads the viewState field rather than a parameter; from updateView it is the same object
        // that onStateChanged just stored.
        val market = viewState.myMarket
        if (market != null) {
            // Every view is looked up inside avatarCardView, so the card layout must contain these
            // ids.
            val layout = avatarCardView.findViewById<ConstraintLayout>(R.id.profilePicLayout)
            val photoImageView = avatarCardView.findViewById<ShapeableImageView>(R.id.photoImageView)
            val initialsTextView = avatarCardView.findViewById<TextView>(R.id.initialsTextView)
            val placeTextView = avatarCardView.findViewById<TextView>(R.id.placeTextView)
            val nameTextView = avatarCardView.findViewById<TextView>(R.id.nameTextView)
            val proCountTextView = avatarCardView.findViewById<TextView>(R.id.proCountTextView)
            val ratingTextView = avatarCardView.findViewById<TextView>(R.id.ratingTextView)

            nameTextView.text = market.marketName
            ratingTextView.text = market.value.toString()
            ratingTextView.visibility = View.VISIBLE
            proCountTextView.text = String.format(getString(R.string.worker_count_your_market_format), market.workerCount.toString())
            // The market's rank is turned into an ordinal by TorneraUtils, for example rank 4
            // passed as 4.
            placeTextView.text = String.format(getString(R.string.ordinal_place_format), TorneraUtils.getOrdinalOf(market.rank))

            // The photo comes from the current user, not the market. A non-empty URL is loaded and
            // the initials are hidden. Otherwise a blue background is loaded, and the initials
            // keep whatever visibility they already had.
            if (!viewState.currentUser?.photo?.url.isNullOrEmpty()) {
                Picasso
                    .with(layout.context)
                    .load(viewState.currentUser!!.photo!!.url)
                    .placeholder(R.drawable.round_background_blue)
                    .into(photoImageView)
                initialsTextView.visibility = View.INVISIBLE
            } else {
                Picasso
                    .with(layout.context)
                    .load(R.drawable.round_background_blue)
                    .placeholder(R.drawable.round_background_blue)
                    .into(photoImageView)
            }
        }
    }

    /**
     * Fills one podium tile. A null rating leaves the text untouched, still applies the place
     * styling, and finally hides the tile.
     */
    fun setupUIForRankTile(tile: ConstraintLayout, place: LeaderboardFragment.Place, marketRating: MarketRating?) {
        val rankIcon = tile.findViewById<ImageView>(R.id.rankIcon)
        val placeTextView = tile.findViewById<TextView>(R.id.placeTextView)
        val nameTextView = tile.findViewById<TextView>(R.id.nameTextView)
        val proCountTextView = tile.findViewById<TextView>(R.id.proCountTextView)
        val ratingTextView = tile.findViewById<TextView>(R.id.ratingTextView)
        val totalMovesLinearLayout = tile.findViewById<LinearLayout>(R.id.totalMovesLinearLayout)

        // The totals row is hidden whenever a rating is shown, so only the worker count and the
        // rating value remain.
        if (marketRating != null) {
            nameTextView.text = marketRating.marketName
            ratingTextView.text = marketRating.value.toString()
            ratingTextView.visibility = View.VISIBLE
            totalMovesLinearLayout.visibility = View.GONE
            proCountTextView.text = String.format(getString(R.string.worker_count_format), marketRating.workerCount.toString())
        }

        // Colors and drawables need a context. When detached, the styling is skipped, but the text
        // filled above still applies.
        context?.let {
            when (place) {
                LeaderboardFragment.Place.FIRST -> {
                    // The place label comes from the Place enum (1, 2 or 3), not from the rating's
                    // own rank field.
                    placeTextView.text = String.format(getString(R.string.ordinal_place_format), TorneraUtils.getOrdinalOf(1))
                    placeTextView.setTextColor(ContextCompat.getColor(it, R.color.darkYellow))
                    rankIcon.setImageDrawable(ContextCompat.getDrawable(it, R.drawable.gold_bellhop_leader))
                    tile.background = ContextCompat.getDrawable(it, R.drawable.rounded_border_yellow)
                }
                LeaderboardFragment.Place.SECOND -> {
                    placeTextView.text = String.format(getString(R.string.ordinal_place_format), TorneraUtils.getOrdinalOf(2))
                    placeTextView.setTextColor(ContextCompat.getColor(it, R.color.Green))
                    rankIcon.setImageDrawable(ContextCompat.getDrawable(it, R.drawable.green_bellhop_leader))
                    tile.background = ContextCompat.getDrawable(it, R.drawable.rounded_border_green)
                }
                LeaderboardFragment.Place.THIRD -> {
                    placeTextView.text = String.format(getString(R.string.ordinal_place_format), TorneraUtils.getOrdinalOf(3))
                    placeTextView.setTextColor(ContextCompat.getColor(it, R.color.blue_periVanWinkle))
                    rankIcon.setImageDrawable(ContextCompat.getDrawable(it, R.drawable.blue_bellhop_leader))
                    tile.background = ContextCompat.getDrawable(it, R.drawable.rounded_border_blue)
                }
            }
        }

        // Nothing here sets a tile back to visible, so a tile hidden once stays GONE even when
        // later drawn with a non-null rating.
        if (marketRating == null) {
            tile.visibility = View.GONE
        }
    }
}
