/*
 * Shows one leaderboard tab of professionals, ranked either by star rating or by total moves
 * depending on Props.isRating, and draws it from a Redux store. While the fragment is resumed it
 * subscribes to the store, and each state change runs onStateChanged. That method reads the
 * current user, loading flags, errors and ranking lists into an immutable ViewState, then calls
 * updateView. updateView picks the rating or moves data and shows a loading layout while either
 * matching request is in flight. Otherwise it fills three avatar tiles from a keyed map, or an
 * empty-avatar layout, and three podium rank tiles from an ordered list. Props must arrive through
 * newInstance, because onCreate reads them from the arguments before any view code runs.
 */
package com.tornera.tornera.scenes.leaderboard.leaderboardchildfragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.tornera.tornera.BaseFragment
import com.tornera.tornera.R
import com.tornera.tornera.redux.state.AppState
import com.tornera.tornera.scenes.leaderboard.LeaderboardFragment
import com.tornera.tornera.utils.AnalyticsManager
import com.tornera.tornera.utils.TorneraUtils
import com.tornera.tornera.utils.StringUtils
import com.tornera.tornera.workers.ReduxWorker
import com.tornera.tornera.workers.ReduxWorkerInterface
import com.tornera.bellhopsredux.networking.TorneraError
import com.tornera.bellhopsredux.state.leaderboard.models.MarketRating
import com.tornera.bellhopsredux.state.leaderboard.models.WorkerRanking
import com.tornera.bellhopsredux.state.user.models.User
import com.google.android.material.imageview.ShapeableImageView
import com.squareup.picasso.Picasso
import java.io.Serializable
import java.text.NumberFormat
import java.util.Date
import java.util.Locale
import java.util.Properties
import java.util.UUID
import kotlin.math.roundToInt
import redux.api.Store

/**
 * Implements Store.Subscriber so the store can call onStateChanged. Every view field is lateinit
 * and bound in onCreateView, so none of the setup or update methods may run before the view has
 * been created.
 */
class ProVsProContentChildFragment: BaseFragment(), Store.Subscriber {

    companion object Static {
        /**
         * Wraps Props in a Bundle under the key "props", the same key onCreate reads back. A
         * fragment created any other way has no such argument, and the cast in onCreate then
         * fails.
         */
        fun newInstance(props: Props): ProVsProContentChildFragment {
            val proVsProContentChildFragment = ProVsProContentChildFragment()
            val bundle = Bundle()
            bundle.putSerializable("props", props)
            proVsProContentChildFragment.arguments = bundle
            return proVsProContentChildFragment
        }
    }

    /**
     * Serializable so it can travel in the fragment's argument Bundle and survive recreation.
     * isRating is the switch every method here checks to choose between star-rating and
     * total-moves data.
     */
    data class Props (val marketCode: String, val isRating: Boolean): Serializable

    private lateinit var props: Props
    private lateinit var loadingLayout: ConstraintLayout
    private lateinit var rankTilesLinearLayout: LinearLayout
    private lateinit var rankTileHeaderTextView: TextView
    private lateinit var rankTileSubheadingTextView: TextView
    private lateinit var firstPlaceRankTile: ConstraintLayout
    private lateinit var secondPlaceRankTile: ConstraintLayout
    private lateinit var thirdPlaceRankTile: ConstraintLayout
    private lateinit var emptyAvatarConstraintLayout: ConstraintLayout
    private lateinit var avatarLinearLayout: LinearLayout
    private lateinit var startingUserProfilePicLayout: ConstraintLayout
    private lateinit var centerUserProfilePicLayout: ConstraintLayout
    private lateinit var endingUserProfilePicLayout: ConstraintLayout

    /**
     * Holds the latest snapshot built by onStateChanged. setupAvatarTile and
     * setupEmptyAvatarLayout read currentUser from this field rather than from a parameter, so
     * onStateChanged assigns it before calling updateView.
     */
    var viewState = ViewState()
    /**
     * Resolved when the fragment object is constructed. The !! throws if the shared worker does
     * not exist yet, so it must be created before newInstance is called.
     */
    var reduxWorker: ReduxWorkerInterface = ReduxWorker.sharedInstance!!
    /**
     * Non-null only between onResume and onPause, so store callbacks reach this fragment only
     * while it is in the foreground.
     */
    var reduxSubscription: Store.Subscription? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast to non-null Props throws if the arguments lack the "props" entry. Every later
        // method reads props, so this has to succeed before the view is built.
        props = arguments?.getSerializable("props") as Props
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated with no parent view, so the layout root's params are not resolved against the
        // container.
        val view = View.inflate(context, R.layout.item_leaderboard_pro_vs_pro_content, null)
        loadingLayout = view.findViewById(R.id.loadingLayout)
        rankTilesLinearLayout = view.findViewById(R.id.rankTilesLinearLayout)
        rankTileHeaderTextView = view.findViewById(R.id.rankTileHeaderTextView)
        rankTileSubheadingTextView = view.findViewById(R.id.rankTileSubheadingTextView)
        firstPlaceRankTile = view.findViewById(R.id.firstPlaceRankTile)
        secondPlaceRankTile = view.findViewById(R.id.secondPlaceRankTile)
        thirdPlaceRankTile = view.findViewById(R.id.thirdPlaceRankTile)
        avatarLinearLayout = view.findViewById(R.id.avatarLinearLayout)
        emptyAvatarConstraintLayout = view.findViewById(R.id.emptyAvatarConstraintLayout)
        startingUserProfilePicLayout = view.findViewById(R.id.startingUserProfilePicLayout)
        centerUserProfilePicLayout = view.findViewById(R.id.centerUserProfilePicLayout)
        endingUserProfilePicLayout = view.findViewById(R.id.endingUserProfilePicLayout)
        return view
    }

    override fun onResume() {
        super.onResume()
        // Each resume creates a fresh subscription, and onPause releases it, so at most one
        // subscription is live at a time.
        reduxSubscription = reduxWorker.store.subscribe(this)
    }

    override fun onPause() {
        super.onPause()
        reduxSubscription?.unsubscribe()
        reduxSubscription = null
    }

    //region Rank Tile Layouts

    fun setupUIForRankTile(tile: ConstraintLayout, place: LeaderboardFragment.Place, workerRanking: WorkerRanking?) {
        // Each child is looked up inside the given tile, so the same tile layout serves all three
        // places.
        val reviewStarImageView = tile.findViewById(R.id.rankIcon) as ImageView
        val placeTextView: TextView = tile.findViewById(R.id.placeTextView)
        val nameTextView: TextView = tile.findViewById(R.id.nameTextView)
        val proCountTextView: TextView = tile.findViewById(R.id.proCountTextView)
        // The pro count is hidden on every rank tile, in both modes.
        proCountTextView.visibility = View.GONE
        val ratingTextView: TextView = tile.findViewById(R.id.ratingTextView)
        val totalMovesLinearLayout: LinearLayout = tile.findViewById(R.id.totalMovesLinearLayout)
        val numberOfMovesTextView: TextView = tile.findViewById(R.id.numberOfMovesTextView)
        // Rating mode shows the raw value text and moves mode shows the formatted count row
        // instead; exactly one of the two is visible.
        if (props.isRating) {
            ratingTextView.visibility = View.VISIBLE
            totalMovesLinearLayout.visibility = View.GONE
        } else {
            totalMovesLinearLayout.visibility = View.VISIBLE
            ratingTextView.visibility = View.GONE
        }

        // With a null ranking the texts keep whatever they already held, and the tile is hidden at
        // the end anyway.
        workerRanking?.let {
            nameTextView.text = StringUtils.getFirstLastCapitalizedStringFromFullName(workerRanking.workerName)
            ratingTextView.text = workerRanking.value.toString()
            // The value is rounded, then grouped with US formatting, so 1234.6 becomes 1235 and
            // shows as "1,235". The rating text above is plain value.toString(), so 4.85 shows as
            // "4.85".
            numberOfMovesTextView.text = NumberFormat.getNumberInstance(Locale.US).format(workerRanking.value.roundToInt())
        }

        // Colors and drawables need a Context. If the fragment is detached, styling is skipped,
        // but the visibility below is still set.
        context?.let {
            // Each place gets its own text color, star icon and bordered background. The number
            // passed to getOrdinalOf is fixed by the branch, not read from the ranking. Any other
            // Place value leaves the tile's styling as it was.
            when(place) {
                LeaderboardFragment.Place.FIRST -> {
                    val placeString = String.format(getString(R.string.ordinal_place_format), TorneraUtils.getOrdinalOf(1))
                    placeTextView.text = placeString
                    placeTextView.setTextColor(ContextCompat.getColor(it, R.color.darkYellow))
                    reviewStarImageView.setImageDrawable(ContextCompat.getDrawable(it, R.drawable.gold_star_leader))
                    tile.background = ContextCompat.getDrawable(it, R.drawable.rounded_border_yellow)
                }
                LeaderboardFragment.Place.SECOND -> {
                    val placeString = String.format(getString(R.string.ordinal_place_format), TorneraUtils.getOrdinalOf(2))
                    placeTextView.text = placeString
                    placeTextView.setTextColor(ContextCompat.getColor(it, R.color.Green))
                    reviewStarImageView.setImageDrawable(ContextCompat.getDrawable(it, R.drawable.green_star_leader))
                    tile.background = ContextCompat.getDrawable(it, R.drawable.rounded_border_green)
                }
                LeaderboardFragment.Place.THIRD -> {
                    val placeString = String.format(getString(R.string.ordinal_place_format), TorneraUtils.getOrdinalOf(3))
                    placeTextView.text = placeString
                    placeTextView.setTextColor(ContextCompat.getColor(it, R.color.blue_periVanWinkle))
                    reviewStarImageView.setImageDrawable(ContextCompat.getDrawable(it, R.drawable.blue_star_leader))
                    tile.background = ContextCompat.getDrawable(it, R.drawable.rounded_border_blue)
                }
                else -> {}
            }
        }

        // A missing ranking uses GONE, so the linear layout closes the gap; the avatar tiles use
        // INVISIBLE instead.
        if(workerRanking == null){
            tile.visibility = View.GONE
        } else {
            tile.visibility = View.VISIBLE
        }
    }

    /**
     * Fills one avatar slot from a ranking. All binding needs both a ranking and an attached
     * context, while the visibility set at the end depends only on the ranking.
     */
    fun setupAvatarTile(tile: ConstraintLayout, place: LeaderboardFragment.Place, workerRanking: WorkerRanking?) {
        workerRanking?.let {
            context?.let {
                val photoImageView: ShapeableImageView = tile.findViewById(R.id.profilePicImageView)
                val initialsTextView: TextView = tile.findViewById(R.id.initialsTextView)
                val rankingTextView: TextView = tile.findViewById(R.id.PlaceTextView)
                val nameTextView: TextView = tile.findViewById(R.id.fullNameTextView)
                val reviewCountTextView: TextView = tile.findViewById(R.id.ratingTextView)
                var backgroundImage: Int

                // Chooses the fallback circle for the photo view: blue in rating mode, dark green
                // in moves mode.
                backgroundImage = if(props.isRating) {
                    R.drawable.round_background_blue
                } else {
                    R.drawable.round_background_dark_green
                }

                var total = ""
                // Rating mode shows the raw value. Moves mode rounds and groups it with US
                // formatting and inserts it into total_format, so 2048.0 is formatted as "2,048"
                // first.
                total = if(props.isRating) {
                    workerRanking.value.toString()
                } else {
                    String.format(getString(R.string.total_format), NumberFormat.getNumberInstance(Locale.US).format(workerRanking.value.roundToInt()))
                }
                reviewCountTextView.text = total

                if (!props.isRating) {
                    // In moves mode every compound drawable is removed from the count text; in
                    // rating mode the layout's drawables stay.
                    reviewCountTextView.setCompoundDrawables(null, null, null, null)
                }

                // Only the center slot, and only when the current user has a non-empty photo URL,
                // shows the current user's photo and full name instead of the ranking's name. The
                // ranking number still comes from this slot's ranking. This null-and-empty check
                // is what the !! operators below rely on.
                if(place == LeaderboardFragment.Place.SECOND && !viewState.currentUser?.photo?.url.isNullOrEmpty()) {
                    Picasso.with(tile.context).load(viewState.currentUser!!.photo!!.url).placeholder(R.drawable.round_background_blue).into(photoImageView)
                    initialsTextView.visibility = View.INVISIBLE
                    nameTextView.text = TorneraUtils.getUserFullName(viewState.currentUser)
                    reviewCountTextView.setTextColor(resources.getColor(R.color.Green, null))
                    val placeString = String.format(getString(R.string.ordinal_place_format), TorneraUtils.getOrdinalOf(workerRanking.ranking))
                    rankingTextView.text = placeString
                    rankingTextView.setTextColor(resources.getColor(R.color.Green, null))
                } else {
                    // Without a user photo, the fallback circle is loaded as the image and the
                    // initials are shown over it. The name is shortened to first name and last
                    // initial.
                    Picasso.with(tile.context).load(backgroundImage).placeholder(backgroundImage).into(photoImageView)
                    initialsTextView.text = StringUtils.getInitialsFromFullName(workerRanking.workerName)
                    nameTextView.text =
                        StringUtils.getFirstNameLastInitialFromFullName(workerRanking.workerName)
                    reviewCountTextView.setTextColor(ContextCompat.getColor(it, R.color.highEmphasis))
                    // This branch shows the bare ordinal, without wrapping it in
                    // ordinal_place_format.
                    rankingTextView.text =  TorneraUtils.getOrdinalOf(workerRanking.ranking)
                }
            }
        }

        // INVISIBLE keeps the slot's space, so the remaining avatars stay in their left, center
        // and right positions.
        if(workerRanking == null){
           tile.visibility = View.INVISIBLE
        } else {
           tile.visibility = View.VISIBLE
        }
    }

    /**
     * Used when the avatar map is empty. It pictures the current user from viewState and tells
     * them that more reviews or moves are needed.
     */
    fun setupEmptyAvatarLayout() {
        val photoImageView: ShapeableImageView = emptyAvatarConstraintLayout.findViewById(R.id.profilePicImageView)
        val initialsTextView: TextView = emptyAvatarConstraintLayout.findViewById(R.id.initialsTextView)
        val reviewCountTextView: TextView = emptyAvatarConstraintLayout.findViewById(R.id.moreDataTextView)
        val subheadingTextView: TextView = emptyAvatarConstraintLayout.findViewById(R.id.subheadingTextView)

        // Starts as blue. Only the initials path switches to dark green in moves mode; the photo
        // path always uses blue as its placeholder.
        var backgroundImage = R.drawable.round_background_blue

        if (!viewState.currentUser?.photo?.url.isNullOrEmpty()) {
            Picasso.with(emptyAvatarConstraintLayout.context).load(viewState.currentUser!!.photo!!.url).placeholder(backgroundImage).into(photoImageView)
            initialsTextView.visibility = View.INVISIBLE
        } else {
            if(!props.isRating) {
                backgroundImage = R.drawable.round_background_dark_green
            }

            Picasso.with(emptyAvatarConstraintLayout.context).load(backgroundImage).placeholder(backgroundImage).into(photoImageView)
            // Initials come from the first and last name of viewState.currentUser, passed as
            // nullable values when no user is loaded.
            initialsTextView.text = StringUtils.getInitialsFromFirstLast(viewState.currentUser?.firstName, viewState.currentUser?.lastName)
        }
        // Rating mode shows the data-needed text and the reviews-needed subheading; moves mode
        // shows the more-moves text and the moves-needed subheading.
        if(props.isRating) {
            reviewCountTextView.text = getString(R.string.data_is_needed)
            subheadingTextView.text = String.format(getString(R.string.reviews_needed_format), "")

        } else {
            reviewCountTextView.text = getString(R.string.more_moves)
            subheadingTextView.text = String.format(getString(R.string.moves_needed_format), "")
        }
    }

    //endregion


    //region Network Responders
    override fun onStateChanged() {
        // Reads the whole store state on every change; the cast assumes the store holds an
        // AppState.
        val appState = reduxWorker.store.state as AppState
        val currentUserId: UUID? = appState.torneraState.metaState.currentUserId
        // The user is looked up only when a current id is set. An id with no entry in the users
        // map also yields null.
        val currentUser: User? = if(currentUserId != null) { appState.torneraState.userState.users[currentUserId]  } else { null }
        val marketCode: String? = currentUser?.marketCode
        val gettingMyRatingLeaderboard = appState.torneraState.leaderboardState.gettingMyRatingLeaderboard
        val gettingWorkerRatingLeaderboard = appState.torneraState.leaderboardState.gettingWorkerRatingLeaderboard
        val gettingMyJobLeaderboard = appState.torneraState.leaderboardState.gettingMyJobLeaderboard
        val gettingWorkerJobLeaderboard = appState.torneraState.leaderboardState.gettingWorkerJobLeaderboard
        var errorViewVisible = false
        var errorMessage = ""
        var errorTitle = ""
        var authError = false

        // Error fields are derived only while a context is attached, and only for the active
        // mode's two requests. When detached they are all reset to their defaults.
        if (context != null) {
            if (props.isRating) {
                // An error on the user's own rating leaderboard turns on the error view, unless it
                // is an authentication error; then only authError is set.
                appState.torneraState.leaderboardState.getMyRatingLeaderboardError?.let {error ->
                    errorViewVisible = true
                    if (error.type == TorneraError.Type.unauthenticated) {
                        authError = true
                        errorViewVisible = false
                    } else {
                        errorTitle = StringUtils.getString(R.string.generic_error_title)
                        errorMessage = StringUtils.getString(R.string.generic_error_message)
                    }
                }

                // The top-pros error is checked second, so its title and message overwrite the
                // first ones. It never clears errorViewVisible, so a generic error on the first
                // request plus an authentication error here leaves both errorViewVisible and
                // authError true.
                appState.torneraState.leaderboardState.getWorkerRatingLeaderboardError?.let {error ->
                    if (error.type == TorneraError.Type.unauthenticated) {
                        authError = true
                    } else {
                        errorViewVisible = true
                        errorTitle = StringUtils.getString(R.string.generic_error_title)
                        errorMessage = StringUtils.getString(R.string.generic_error_message)
                    }
                }
            } else {
                // Applies the same two-step rules as the rating branch to the job (total moves)
                // requests.
                appState.torneraState.leaderboardState.getMyJobLeaderboardError?.let {error ->
                    errorViewVisible = true
                    if (error.type == TorneraError.Type.unauthenticated) {
                        authError = true
                        errorViewVisible = false
                    } else {
                        errorTitle = StringUtils.getString(R.string.generic_error_title)
                        errorMessage = StringUtils.getString(R.string.generic_error_message)
                    }
                }

                appState.torneraState.leaderboardState.getWorkerJobLeaderboardError?.let {error ->
                    if (error.type == TorneraError.Type.unauthenticated) {
                        authError = true
                    } else {
                        errorViewVisible = true
                        errorTitle = StringUtils.getString(R.string.generic_error_title)
                        errorMessage = StringUtils.getString(R.string.generic_error_message)
                    }
                }
            }
        } else {
            errorViewVisible = false
            authError = false
            errorTitle = ""
            errorMessage = ""
        }

        // All four lists and the market are copied in both modes; updateView later picks the pair
        // that matches isRating.
        val topProsByRating = appState.torneraState.leaderboardState.topProRatingList
        val myProsByRating = appState.torneraState.leaderboardState.myProRatingList
        val topProsByTotalMoves = appState.torneraState.leaderboardState.topProJobsList
        val myProsByTotalMoves = appState.torneraState.leaderboardState.myProJobsList
        val myMarket = appState.torneraState.leaderboardState.myMarket

        // copy builds a new snapshot with every listed field replaced, so a reader of viewState
        // never sees a half-updated mix of old and new values.
        viewState = viewState.copy(
            currentUser = currentUser,
            authError = authError,
            errorMessage = errorMessage,
            errorTitle = errorTitle,
            errorViewVisible = errorViewVisible,
            gettingMyRatingLeaderboard = gettingMyRatingLeaderboard,
            gettingWorkerRatingLeaderboard = gettingWorkerRatingLeaderboard,
            gettingMyJobLeaderboard = gettingMyJobLeaderboard,
            gettingWorkerJobLeaderboard = gettingWorkerJobLeaderboard,
            topRatedPros = topProsByRating,
            myProRatingList = myProsByRating,
            topProJobslist = topProsByTotalMoves,
            myProJobsList = myProsByTotalMoves,
            userId = currentUserId,
            myMarket = myMarket
        )

        // The view is redrawn only while a context exists, but the new snapshot is stored either
        // way.
        context?.run {
            updateView(viewState = viewState)
        }
    }

    /**
     * Recomputes the snapshot and redraws from the store's current state, the same path a store
     * notification takes.
     */
    fun update(market: String) {
        onStateChanged()
    }
    //endregion

    //region update view
    fun updateView(viewState: ViewState) {
        // These locals are filled from the active mode so the drawing code below is shared by both
        // tabs.
        var rankingLoading: Boolean
        var rankTileHeaderText: String
        var rankTileSubHeaderText : String
        var avatarList: Map<Int, WorkerRanking>
        var rankingList: List<WorkerRanking>

        if (props.isRating) {
            // Counts as loading if either of the mode's two requests is in flight, for example
            // when the top list has arrived but the user's own list has not.
            rankingLoading = viewState.gettingMyRatingLeaderboard || viewState.gettingWorkerRatingLeaderboard
            avatarList = viewState.myProRatingList
            rankingList = viewState.topRatedPros
            rankTileHeaderText = getString(R.string.top_pros_star_rating)
            // The subheading fills out_of_pros_format with the worker count and name of the stored
            // market.
            rankTileSubHeaderText = String.format(getString(R.string.out_of_pros_format), viewState.myMarket?.workerCount, viewState.myMarket?.marketName)
        } else {
            rankingLoading = viewState.gettingMyJobLeaderboard || viewState.gettingWorkerJobLeaderboard
            avatarList = viewState.myProJobsList
            rankingList = viewState.topProJobslist
            rankTileHeaderText = getString(R.string.top_pros_total_moves)
            rankTileSubHeaderText = String.format(getString(R.string.out_of_pros_format), viewState.myMarket?.workerCount, viewState.myMarket?.marketName)
        }

        // While loading, only the loading layout is visible. The avatar, empty-avatar and rank
        // sections are hidden and not rebound.
        if(rankingLoading) {
            loadingLayout.visibility = View.VISIBLE
            avatarLinearLayout.visibility = View.GONE
            emptyAvatarConstraintLayout.visibility = View.GONE
            rankTilesLinearLayout.visibility = View.GONE
        } else {
            loadingLayout.visibility = View.GONE
            // The avatar map is keyed by slot index, so keys 0, 1 and 2 fill the left, center and
            // right tiles. A map holding only keys 0 and 1 leaves the right tile invisible, and
            // entries under any other key are not drawn.
            if(avatarList.isNotEmpty()) {
                setupAvatarTile(startingUserProfilePicLayout, LeaderboardFragment.Place.FIRST, avatarList[0])
                setupAvatarTile(centerUserProfilePicLayout, LeaderboardFragment.Place.SECOND, avatarList[1])
                setupAvatarTile(endingUserProfilePicLayout, LeaderboardFragment.Place.THIRD, avatarList[2])
                avatarLinearLayout.visibility = View.VISIBLE
                emptyAvatarConstraintLayout.visibility = View.GONE
            } else if (avatarList.isEmpty()){
                setupEmptyAvatarLayout()
                avatarLinearLayout.visibility = View.GONE
                emptyAvatarConstraintLayout.visibility = View.VISIBLE
            } else {
                avatarLinearLayout.visibility = View.GONE
                emptyAvatarConstraintLayout.visibility = View.VISIBLE
            }

            // Rank tiles take positions 0 to 2 of the ordered list. With two entries the third
            // tile is GONE, and an empty list hides the whole section, headings included.
            if(rankingList.isNotEmpty()) {
                rankTileHeaderTextView.text = rankTileHeaderText
                rankTileSubheadingTextView.text = rankTileSubHeaderText
                rankTilesLinearLayout.visibility = View.VISIBLE
                // Missing places are passed as null so their tiles get hidden
                setupUIForRankTile(firstPlaceRankTile, LeaderboardFragment.Place.FIRST, rankingList.getOrNull(0))
                setupUIForRankTile(secondPlaceRankTile, LeaderboardFragment.Place.SECOND, rankingList.getOrNull(1))
                setupUIForRankTile(thirdPlaceRankTile, LeaderboardFragment.Place.THIRD, rankingList.getOrNull(2))
            } else {
                rankTilesLinearLayout.visibility = View.GONE
            }
        }



    }
    //endregion

    //region Analytics reporter
    fun reportEvent(analyticsType: LeaderboardFragment.LeaderboardAnalyticsType) {
        // Properties is a Hashtable, so neither keys nor values may be null. The timestamp is
        // Date.toString() of the current time.
        val properties = Properties()
        properties[AnalyticsManager.PropertyKeys.timestamp] = Date().toString()
        var event = ""
        // Maps each analytics type to its event name. The event is sent only while a context is
        // attached.
        when (analyticsType) {
            LeaderboardFragment.LeaderboardAnalyticsType.leaderboardTotalMoves -> event = AnalyticsManager.Events.leaderboardTotalMoves
            LeaderboardFragment.LeaderboardAnalyticsType.leaderboardMarketVsmarket -> event = AnalyticsManager.Events.leaderboardMarketVsmarket
            LeaderboardFragment.LeaderboardAnalyticsType.leaderboardStarRatingView -> event = AnalyticsManager.Events.leaderboardStarRatingView
        }
        context?.let {
            analyticsManager.reportEvent(it, event, properties as Properties?)
        }
    }
    //endregion

    override fun shouldShowActionBar(): Boolean {
        // This tab never asks the base fragment to show an action bar.
        return false
    }
    /**
     * Immutable snapshot of everything the drawing code reads. Its defaults are false flags, empty
     * lists and maps, and nulls, so a default instance describes nothing loading and no rankings.
     */
    data class ViewState(
        val currentUser: User? = null,
        val authError: Boolean = false,
        val errorTitle: String = "",
        val errorMessage: String = "",
        val errorViewVisible: Boolean = false,
        val gettingMyRatingLeaderboard: Boolean = false,
        val gettingWorkerRatingLeaderboard: Boolean = false,
        val gettingMyJobLeaderboard: Boolean = false,
        val gettingWorkerJobLeaderboard: Boolean = false,
        val topRatedPros: List<WorkerRanking> = ArrayList(),
        val myProRatingList: Map<Int, WorkerRanking> = LinkedHashMap(),
        val myProJobsList: Map<Int, WorkerRanking> = LinkedHashMap(),
        val topProJobslist: List<WorkerRanking> = ArrayList(),
        val userId: UUID? = null,
        val myMarket: MarketRating? = null
    )

}
