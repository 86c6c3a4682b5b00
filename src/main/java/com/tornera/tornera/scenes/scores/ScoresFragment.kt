/*
 * Shows the signed-in worker's scores screen, with name, avatar and a list of stat cards, and lets
 * the worker replace their profile photo. While the fragment is resumed it is subscribed to the
 * Redux store. Each state change is turned into an immutable ViewState, which updateView pushes
 * into the header views and the ScoresAdapter. Tapping the avatar opens a photo bottom sheet and
 * then a crop screen. The cropped bitmap is uploaded through a thunk action, and its outcome is
 * reported to analytics before the screen is rebuilt.
 */
package com.tornera.tornera.scenes.scores

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tornera.tornera.BaseFragment
import com.tornera.tornera.MainActivity
import com.tornera.tornera.R
import com.tornera.tornera.dialogs.BottomSheetPhotosDialogFragment
import com.tornera.tornera.dialogs.BottomSheetPhotosDialogFragmentInterface
import com.tornera.tornera.redux.state.AppState
import com.tornera.tornera.scenes.CropViewFragment
import com.tornera.tornera.scenes.CropViewFragmentCallbackInterface
import com.tornera.tornera.scenes.scores.list.ScoresAdapter
import com.tornera.tornera.scenes.scores.list.ScoresCardsListItem
import com.tornera.tornera.scenes.scores.list.ScoresFiftyJobsCompletedListItem
import com.tornera.tornera.utils.AnalyticsManager
import com.tornera.tornera.utils.TorneraManager
import com.tornera.tornera.utils.TorneraUtils
import com.tornera.tornera.utils.ProfileUtils
import com.tornera.tornera.utils.StringUtils
import com.tornera.tornera.workers.ReduxWorker
import com.tornera.tornera.workers.ReduxWorkerInterface
import com.tornera.bellhopsredux.ThunkAction
import com.tornera.bellhopsredux.actions.ActionCreators
import com.tornera.bellhopsredux.networking.TorneraError
import com.google.android.material.transition.MaterialContainerTransform

import java.io.ByteArrayOutputStream
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.Properties
import java.util.UUID

import kotlin.math.roundToInt

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import redux.api.Store

class ScoresFragment :
    BaseFragment(),
    Store.Subscriber,
    BottomSheetPhotosDialogFragmentInterface,
    CropViewFragmentCallbackInterface {
    lateinit var router: ScoresRouterInterface
    /**
     * Read when the fragment is constructed, so ReduxWorker.sharedInstance must already be set or
     * construction throws.
     */
    var reduxWorker: ReduxWorkerInterface = ReduxWorker.sharedInstance!!

    lateinit var nameTextView: TextView
    lateinit var profilePicImageView: ImageView
    lateinit var initialsTextView: TextView
    lateinit var recyclerView: RecyclerView
    lateinit var closeButton: Button
    lateinit var adapter: ScoresAdapter
    var reduxSubscription: Store.Subscription? = null
    /**
     * Latest snapshot shown on screen; uploadProfilePhoto reads currentUserId from it, so it stays
     * at defaults until the first store callback.
     */
    var viewState = ViewState()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)

        // Requires an attached context at creation time because of the non-null assertion.
        activity?.window?.statusBarColor = ContextCompat.getColor(context!!, R.color.bellhop_green)
        router = ScoresRouter(this)

        sharedElementEnterTransition = MaterialContainerTransform()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val inflatedView = inflater.inflate(R.layout.fragment_scores, container, false)

        closeButton = inflatedView.findViewById(R.id.scoresHeaderCloseButton) as Button
        closeButton.setOnClickListener {
            router.navigateBack()
        }

        nameTextView = inflatedView.findViewById(R.id.scoresNameTextView) as TextView

        profilePicImageView = inflatedView.findViewById(R.id.scoresProfilePicImageView) as ImageView
        profilePicImageView.isClickable = true
        profilePicImageView.setOnClickListener { profilePhotoPressed() }
        initialsTextView = inflatedView.findViewById(R.id.scoresInitialsTextView) as TextView
        initialsTextView.setOnClickListener { profilePhotoPressed() }

        recyclerView = inflatedView.findViewById(R.id.recyclerView) as RecyclerView
        // The adapter is first filled from the default ViewState, with empty strings, so the list
        // has its card layout before any store data arrives.
        val list = generateCardsModels(viewState)
        val fiftyCompletedJobsModel = generateFiftyJobsCompletedModel(viewState)
        adapter = ScoresAdapter(list, fiftyCompletedJobsModel)
        recyclerView.adapter = adapter
        recyclerView.layoutManager = object : LinearLayoutManager(context) {
            override fun canScrollVertically(): Boolean = true
        }

        return inflatedView
    }

    override fun onResume() {
        super.onResume()
        // Subscribing only while resumed means onStateChanged touches the views only when they
        // exist and are on screen; onPause pairs with this.
        reduxSubscription = reduxWorker.store.subscribe(this)
    }

    override fun onPause() {
        super.onPause()
        reduxSubscription?.unsubscribe()
    }

    override fun onDestroy() {
        (activity as MainActivity).supportActionBar?.hide()
        super.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clearing first drops items contributed by other fragments so only the scores menu is
        // shown.
        menu.clear()
        inflater.inflate(R.menu.scores_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            R.id.scores_faq_button -> {
                showScoresFAQ()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }

    override fun onStateChanged() {
        // The when has only an else branch, so every state goes through the same rebuild below.
        when (val appState = reduxWorker.store.state as AppState) {
            else -> {
                // Placeholders (double dash or N/A) stay in place for any field whose source data
                // is missing.
                var biggestHit: String = StringUtils.getString(R.string.double_dash)
                var biggestMiss: String = StringUtils.getString(R.string.double_dash)
                var completedMoves: String = StringUtils.getString(R.string.double_dash)
                var hireDate: String = StringUtils.getString(R.string.na)
                var name: String = StringUtils.getString(R.string.na)
                var rank: String = StringUtils.getString(R.string.double_dash)
                var rankImageId: Int = R.drawable.ic_rank_standard
                var damageRate: String = StringUtils.getString(R.string.double_dash)
                var removalRate: String = StringUtils.getString(R.string.double_dash)
                var starRating: String = StringUtils.getString(R.string.double_dash)
                var starRatingPercentile: String = StringUtils.getString(R.string.th_percentile_default)
                var profileImageUrl: String? = null
                var currentUserId: UUID? = null
                var movesCompletedText: String? = null

                // Set the current users name, profile picture, hire date, rank, completed moves, damage and removal rates
                currentUserId = appState.torneraState.metaState.currentUserId
                // Without a current user id, or without that user in the user map, the whole
                // ViewState keeps its placeholders.
                currentUserId?.let {
                    val currentUser = appState.torneraState.userState.users[it]
                    currentUser?.let {
                        name = "${currentUser.firstName} ${currentUser.lastName}"
                        profileImageUrl = currentUser.photo?.url
                        currentUser.joined?.let {
                            // Formats the join date as an abbreviated month and two-digit year in
                            // the device locale, inserted into the bellhop_since template.
                            val format = SimpleDateFormat("MMM yy", Locale.getDefault())
                            hireDate =
                                String.format(StringUtils.getString(R.string.bellhop_since), format.format(it))
                        }
                        currentUser.workerStats?.let {
                            // The banner text depends on job count: 5 jobs gives the
                            // not-enough-info text, 7 through 50 gives null (no banner text), and
                            // 51 gives the more-than-50 text.
                            movesCompletedText = when {
                                it.completedJobs < 7 ->
                                    StringUtils.getString(R.string.not_enough_info_scores)
                                it.completedJobs > 50 ->
                                    StringUtils.getString(R.string.more_than_50_jobs)
                                else -> null
                            }

                            completedMoves = it.completedJobs.toString()
                            // The star rating is only shown from 7 completed jobs; for example, a
                            // customerRating of 4.876 becomes "4.88".
                            if (it.completedJobs >= 7) {
                                starRating = "%.2f".format(it.customerRating)
                            }
                            // Both the rank label and its icon come from the same ProfileUtils
                            // rank lookup on the numeric rank.
                            rank = ProfileUtils.getProfileRank(it.rank).rankString()
                            rankImageId = ProfileUtils.getProfileRank(it.rank).rankImageId()
                            // A rating equal to Double.MIN_VALUE keeps the dash; otherwise the
                            // value is rounded to a whole percent, so 3.6 shows as "4%".
                            if (it.damageRate?.ratingValue != Double.MIN_VALUE) {
                                damageRate = "${it.damageRate?.ratingValue?.roundToInt()}%"
                            }
                            if (it.removalRate?.ratingValue != Double.MIN_VALUE) {
                                removalRate = "${it.removalRate?.ratingValue?.roundToInt()}%"
                            }
                        }
                    }
                }

                // Arguments are positional and must follow the ViewState constructor order; both
                // photo flags are reset to false on every rebuild.
                viewState = ViewState(
                    biggestHit,
                    null,
                    biggestMiss,
                    null,
                    currentUserId,
                    movesCompletedText,
                    completedMoves,
                    damageRate,
                    hireDate,
                    name,
                    false,
                    false,
                    profileImageUrl,
                    rank,
                    rankImageId,
                    removalRate,
                    starRating,
                    starRatingPercentile
                )
            }
        }
        updateView(viewState)
    }

    fun updateView(viewState: ViewState) {
        // Set name and avatar
        nameTextView.text = viewState.name
        // The avatar helper needs a context, so it is skipped if the fragment is detached; it gets
        // both the image and the initials views along with the URL and name.
        context?.let {
            TorneraUtils.setAvatar(
                it,
                profilePicImageView,
                initialsTextView,
                viewState.profileImageUrl,
                viewState.name
            )
        }

        updateRecyclerView(viewState)
    }

    fun updateRecyclerView(viewState: ViewState) {
        // Take all data to populates cards and inject into existing list adapter and notify change
        adapter.cardsModels = generateCardsModels(viewState)
        adapter.fiftyJobsCompletedModel = generateFiftyJobsCompletedModel(viewState)
        adapter.notifyDataSetChanged()
    }

    /**
     * Returns three models in display order: star rating, rank with total jobs, then damage with
     * removal rate.
     */
    private fun generateCardsModels(viewState: ViewState): MutableList<ScoresCardsListItem.Model> {
        // One full-width star rating card, then rows of two cards (rank / total jobs, damage / removal rate)
        val starRatingModel = ScoresCardsListItem.Model(
            false, "", "", null,
            false, "", "", null,
            true,
            StringUtils.getString(R.string.total_star_rating),
            viewState.starRating,
            R.drawable.ic_star
        )

        // The paired cards enable both halves and pass false for the full-width flag, leaving the
        // full-width fields at their defaults.
        val rankAndJobsModel = ScoresCardsListItem.Model(
            true,
            StringUtils.getString(R.string.rank),
            viewState.rank,
            viewState.rankImageId,
            true,
            StringUtils.getString(R.string.total_jobs),
            viewState.completedMoves,
            R.drawable.ic_jobs,
            false
        )

        val ratesModel = ScoresCardsListItem.Model(
            true,
            StringUtils.getString(R.string.damage_rate),
            viewState.damageRate,
            R.drawable.ic_damage_rate,
            true,
            StringUtils.getString(R.string.removal_rate),
            viewState.removalRate,
            R.drawable.ic_removal_rate,
            false
        )

        return mutableListOf(starRatingModel, rankAndJobsModel, ratesModel)
    }

    /**
     * Carries only movesCompletedText, so the banner row follows the job-count thresholds set in
     * onStateChanged.
     */
    private fun generateFiftyJobsCompletedModel(viewState: ViewState):
        ScoresFiftyJobsCompletedListItem.Model =
            ScoresFiftyJobsCompletedListItem.Model(
                movesCompletedText = viewState.movesCompletedText
            )

    private fun showScoresFAQ() {
        // If no FAQ URL is available, the menu tap does nothing.
        TorneraManager.scoresFAQUrl()?.let {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = it
            startActivity(intent)
        }
    }

    /**
     * Starts the photo flow: bottom sheet, then onPhotoSelected, the cropper, onCropSuccess, and
     * finally the upload.
     */
    fun profilePhotoPressed() {
        displayBottomSheetDialogFragment()
    }

    private fun displayBottomSheetDialogFragment() {
        val photoDialog = BottomSheetPhotosDialogFragment()
        // Setting this fragment as the callback is what routes the chosen photo back to
        // onPhotoSelected.
        photoDialog.callback = this

        val fragmentManager = activity?.let {
            it.supportFragmentManager
        }

        // Requires an attached activity; the non-null assertion throws if the fragment is
        // detached.
        photoDialog.show(fragmentManager!!, photoDialog.tag)
    }

    override fun shouldShowActionBar(): Boolean = false

    override fun titleForActionBar(): String = ""

    private fun showErrorToast(errorMessage: String) {
        val toast = Toast.makeText(context, errorMessage, Toast.LENGTH_LONG)
        toast.show()
    }

    private fun uploadProfilePhoto(imageBitmap: Bitmap) {
        // Without a known current user there is nowhere to upload, so the bitmap is dropped.
        viewState.currentUserId?.let {
            val stream = ByteArrayOutputStream()
            // Encodes as JPEG at quality 100 into memory, and the resulting bytes are the action
            // payload.
            imageBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
            val byteArray: ByteArray = stream.toByteArray()

            val action: ThunkAction = ActionCreators.postPhotoProfile(it, byteArray)
            // Runs on the main dispatcher so the success and failure handlers can touch the UI
            // directly; GlobalScope means the job can outlive the fragment.
            GlobalScope.launch(Dispatchers.Main) {
                try {
                    // dispatch is expected to return a Deferred for a thunk action. If it returns
                    // anything else, a plain Exception is thrown, which is reported as an unknown
                    // failure below.
                    val deferred = reduxWorker.store.dispatch(action) as? Deferred<*>
                    deferred?.let {
                        deferred.await()
                        postPhotoProfileSuccess()
                    } ?: throw Exception()
                } catch (error: TorneraError) {
                    // Errors already typed as TorneraError are passed through unchanged, which
                    // keeps their reason for analytics.
                    postPhotoProfileFail(error)
                } catch (error: Exception) {
                    postPhotoProfileFail(TorneraError(TorneraError.Type.unknown))
                }
            }
        }
    }

    private fun postPhotoProfileSuccess() {
        // Because the coroutine may finish after the fragment is gone, results arriving when
        // detached are ignored.
        if (activity == null || !isAdded) return

        analyticsManager.reportEvent(context, AnalyticsManager.Events.updatedProfilePhoto, null)
        // The flag is set on the current ViewState before onStateChanged rebuilds it from the
        // store.
        viewState.postPhotoSuccess = true
        onStateChanged()
    }

    private fun postPhotoProfileFail(error: TorneraError) {
        if (activity == null || !isAdded) return

        val properties = Properties()
        // The error object itself is stored under the failureReason key of the analytics
        // properties.
        properties.put(AnalyticsManager.PropertyKeys.failureReason, error)
        analyticsManager.reportEvent(context, AnalyticsManager.Events.updateProfilePhotoFailed, properties as Properties?)

        viewState.postPhotoFailure = true
        onStateChanged()
    }

    override fun onPhotoSelected(uri: Uri) {
        loadImageCropper(uri)
    }

    /**
     * The image URI is passed to the cropper as a string inside its Props.
     */
    private fun loadImageCropper(uri: Uri) {
        val uriString = uri.toString()
        val props = CropViewFragment.Props(uriString)
        val cropViewFragment = CropViewFragment.newInstance(props)
        cropViewFragment.setCallback(this)

        // add rather than replace keeps this fragment underneath; the back-stack entry lets Back
        // close the cropper and return here.
        activity?.supportFragmentManager?.beginTransaction()?.add(R.id.container, cropViewFragment)?.addToBackStack("Crop View")?.commit()
    }

    override fun onCropSuccess(croppedBitmap: Bitmap) {
        uploadProfilePhoto(croppedBitmap)
    }

    override fun onCropFailure(error: Throwable?) {
        // Every crop failure is shown with the insufficient-storage message, whatever the cause.
        showErrorToast(StringUtils.getString(R.string.insufficient_storage_space_message))
    }

    /**
     * Defaults mirror an empty screen; only the two photo flags are mutable, so the upload
     * handlers can flip them on the current instance.
     */
    data class ViewState(
        val biggestHit: String = "",
        val biggestHitImageId: Int? = null,
        val biggestMiss: String = "",
        val biggestMissImageId: Int? = null,
        val currentUserId: UUID? = null,
        val movesCompletedText: String? = null,
        val completedMoves: String = "",
        val damageRate: String = "",
        val hireDate: String = "",
        val name: String = "",
        var postPhotoFailure: Boolean = false,
        var postPhotoSuccess: Boolean = false,
        val profileImageUrl: String? = null,
        val rank: String = "",
        val rankImageId: Int? = null,
        val removalRate: String = "",
        val starRating: String = "",
        val starRatingPercentile: String = ""
    )

    companion object Static {
        /**
         * The only factory; it takes no arguments because all data comes from the store.
         */
        fun newInstance(): ScoresFragment = ScoresFragment()
    }
}
