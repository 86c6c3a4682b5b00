/*
 * Shows a job's notes as two tabs, move notes and job notes, swapped by a segmented toggle, plus a
 * bottom sheet for posting a new note. Move notes come from the redux store: onResume subscribes
 * and dispatches a job fetch, and onStateChanged rebuilds viewState and pushes it into the visible
 * move notes child. Job notes come from the local database through fetchNotes, which fills
 * jobNotes on the main thread and rebuilds the job notes child once setupNotesFragment has run.
 * Child fragments live in one container, tracked by childFragments and currentChildFragmentId.
 * Back either leaves add-note mode or slides the panel down and pops the screen.
 */
package com.tornera.tornera.scenes.notes

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.TransactionTooLargeException
import android.transition.TransitionManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.tornera.tornera.BaseFragment
import com.tornera.tornera.R
import com.tornera.tornera.redux.state.AppState
import com.tornera.tornera.scenes.jobdetails.JobDetailsUiModel
import com.tornera.tornera.scenes.notes.noteschildfragments.NotesJobNotesFragment
import com.tornera.tornera.scenes.notes.noteschildfragments.NotesMoveNotesFragment
import com.tornera.tornera.scenes.notes.noteschildfragments.PostingBottomSheetFragment
import com.tornera.tornera.scenes.notes.noteschildfragments.noteslist.NoteListItem
import com.tornera.tornera.scenes.resting.JobRestingFragment
import com.tornera.tornera.storage.AppDatabase
import com.tornera.tornera.storage.Converters
import com.tornera.tornera.storage.entities.NoteModel
import com.tornera.tornera.storage.entities.NotePhotoModel
import com.tornera.tornera.utils.AnalyticsManager
import com.tornera.tornera.utils.TorneraUtils
import com.tornera.tornera.utils.StringUtils
import com.tornera.tornera.workers.ReduxWorker
import com.tornera.tornera.workers.ReduxWorkerInterface
import com.tornera.bellhopsredux.actions.ActionCreators
import com.tornera.bellhopsredux.state.location.models.Location
import com.tornera.bellhopsredux.state.propertyinfo.models.PropertyInfo
import com.tornera.bellhopsredux.state.user.models.Address
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.io.Serializable
import java.util.Date
import java.util.Properties
import java.util.UUID
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import redux.api.Store

/**
 * Receives store changes through onStateChanged only between onResume and onPause, while the
 * subscription is held.
 */
class NotesLandingFragment : BaseFragment(), Store.Subscriber {

    lateinit var props: Props
    private var whiteColor: Int = 0
    private lateinit var notesParentConstraintView: ConstraintLayout
    private lateinit var notesBottomConstraintLayout: ConstraintLayout
    private lateinit var backgroundConstraintView: ConstraintLayout
    private lateinit var notesTitleTextView: TextView
    private lateinit var addNoteActionTextView: TextView


    private lateinit var cancelImageView: ImageView

    /**
     * False while the move notes tab is shown. Only animateSegmentedControl flips it, and
     * setupMainTabView resets it to false.
     */
    var isViewingJobNotes: Boolean = false
    private lateinit var moveNotesTextView: TextView
    private lateinit var jobNotesTextView: TextView
    private lateinit var notesSegmentedToggle: ConstraintLayout
    private lateinit var iconView: ImageView

    /**
     * Set by addNote and cleared by setupMainTabView.
     */
    var isShowingAddNotes: Boolean = false
    private var orangeColor: Int = 0
    /**
     * True once setupNotesFragment has created jobNotesFragment; fetchNotes rebuilds the job notes
     * child only while this is true, and removeChildFragments clears it.
     */
    var isJobNotesInitialized = false

    private lateinit var notesBottomSheetContainer: LinearLayout
    private lateinit var notesBottomSheet: ConstraintLayout
    /**
     * For a fragment added to a container, its id is that container's view id, so this value
     * serves as the container argument of the replace calls.
     */
    private var currentChildFragmentId: Int = 0

    var reduxSubscription: Store.Subscription? = null
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>
    private lateinit var moveNotesFragment: NotesMoveNotesFragment
    private lateinit var jobNotesFragment: NotesJobNotesFragment
    lateinit var bottomSheetChildFragment: PostingBottomSheetFragment
    /**
     * Mutated only on the main thread by fetchNotes and handed to every new NotesJobNotesFragment
     * through its Props.
     */
    internal val jobNotes = mutableListOf<NoteListItem.Model>()
    /**
     * The running database load, kept so a new fetchNotes can cancel it before clearing jobNotes
     * and starting over.
     */
    private var notesLoadJob: Job? = null

    /**
     * Replaced with a copy on each store update; until the first one, every string field is empty
     * and locations is empty.
     */
    var viewState = ViewState()
    /**
     * The non-null assertion throws while the fragment is being constructed if the shared worker
     * has not been created yet.
     */
    var reduxWorker: ReduxWorkerInterface = ReduxWorker.sharedInstance!!
    /**
     * Holds the tab children added by setupNotesFragment and updateJobNotesFragment so
     * removeChildFragments can drop them together; the posting sheet child is not listed here and
     * is removed by setupMainTabView.
     */
    var childFragments = mutableListOf<Fragment>()

    /**
     * Serializable so it can travel in the arguments Bundle under the "props" key that onCreate
     * reads back.
     */
    data class Props(
        val jobId: UUID,
        val role: JobRestingFragment.Role
    ) : Serializable

    data class ViewState(
        var userId: UUID? = null,
        val gettingJob: Boolean = false,
        val homeAddress: Address? = null,
        val loading: Boolean = false,
        val service: String = "",
        val locations: MutableList<Location> = ArrayList(),
        val customerNotes: String = "",
        val hqNotes: String = "",
        val propertyNotes: String = "",
        val inventory: String = "",
        val reservationId: String = ""
    )

    companion object Static {
        /**
         * The "props" key must match the one onCreate reads; a fragment built without this method
         * has no arguments and fails in onCreate.
         */
        fun newInstance(props: Props): NotesLandingFragment {
            // Pass the props as an argument
            val fragment = NotesLandingFragment()
            val args = Bundle()
            args.putSerializable("props", props)
            fragment.arguments = args
            return fragment
        }
    }

    // == Lifecycle ==-

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        props = arguments?.getSerializable("props") as Props
        // Tied to this fragment's lifecycle, so system back reaches onBackPressed only while the
        // fragment is at least started.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    onBackPressed()
                }
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Colors are resolved once here; without a context they stay 0 and the tab labels would be
        // set to that value.
        context?.let { safeContext ->
            orangeColor = ContextCompat.getColor(safeContext, R.color.notes_orange)
            whiteColor = ContextCompat.getColor(safeContext, R.color.white)
        }

        val rootView = inflater.inflate(
            R.layout.fragment_notes_landing,
            container,
            false
        )

        // The load needs no views. Its first rebuild of the job notes child waits until
        // isJobNotesInitialized becomes true in the delayed block below.
        fetchNotes()

        notesParentConstraintView = rootView.findViewById(R.id.notesParentConstraintView)
        notesBottomConstraintLayout = rootView.findViewById(R.id.notesBottomConstraintLayout)
        backgroundConstraintView = rootView.findViewById(R.id.backgroundConstraintView)
        notesTitleTextView = rootView.findViewById(R.id.notesTitleTextView)
        addNoteActionTextView = rootView.findViewById(R.id.addNoteActionTextView)
        addNoteActionTextView.setOnClickListener {
            addNote()
        }

        moveNotesTextView = rootView.findViewById(R.id.moveNotesTextView)
        // Tapping the segment that is already selected does nothing; the toggle only animates when
        // the other tab is chosen.
        moveNotesTextView?.setOnClickListener {
            if (isViewingJobNotes) {
                animateSegmentedControl()
            }
        }

        jobNotesTextView = rootView.findViewById(R.id.jobNotesTextView)
        jobNotesTextView?.setOnClickListener {
            if (!isViewingJobNotes) {
                animateSegmentedControl()
            }
        }

        cancelImageView = rootView.findViewById(R.id.cancelImageView)
        cancelImageView.setOnClickListener {
            onBackPressed()
        }

        notesSegmentedToggle = rootView.findViewById(R.id.notesSegmentedToggle)
        iconView = rootView.findViewById(R.id.iconView)

        // manage bottom sheet
        notesBottomSheetContainer = rootView.findViewById(R.id.bottomSheetContainer)
        notesBottomSheet = rootView.findViewById(R.id.notesBottomSheet)

        // Hidden and not draggable, so only addNote and setupMainTabView change the sheet's state.
        bottomSheetBehavior = BottomSheetBehavior.from(notesBottomSheet!!)
        bottomSheetBehavior.isHideable = true
        bottomSheetBehavior.isDraggable = false
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN

        // After 300 ms on the main looper, the panel moves to its ending constraints, the move
        // notes child is added, and the title and add action bounce in.
        Handler(Looper.getMainLooper()).postDelayed({
            animateBottomNotesSlideUp()
            setupNotesFragment()
            val animation: Animation =
                AnimationUtils.loadAnimation(context, R.anim.medium_bounce_up)
            notesTitleTextView.startAnimation(animation)
            addNoteActionTextView.startAnimation(animation)
        }, 300)

        return rootView
    }

    override fun onResume() {
        super.onResume()
        analyticsManager.reportScreen(context, AnalyticsManager.Screens.jobDetails)
        // A new subscription is made on every resume, and onPause releases it.
        reduxSubscription = reduxWorker.store.subscribe(this)
        refreshJob()
    }

    private fun refreshJob() {
        // The dispatch result is only checked for being a Deferred and is not awaited, so the
        // fetched job reaches this screen through onStateChanged.
        val action = ActionCreators.getJob(props.jobId, true)
        val job = (
            reduxWorker.store.dispatch(action) as? Deferred<Unit>
                ?: return
            )
    }

    override fun onPause() {
        super.onPause()
        reduxSubscription?.unsubscribe()
    }

    override fun onDetach() {
        super.onDetach()
        reduxSubscription?.unsubscribe()
    }

    /**
     * tempCount is the list size before clearing; after each note, the job notes child is rebuilt
     * only if the current count differs. With 3 old notes and 3 new ones, rebuilds happen at
     * counts 1 and 2 but not 3; with 0 old and 2 new, after both.
     */
    internal fun fetchNotes() {
        notesLoadJob?.cancel()
        val tempCount: Int = jobNotes.count()
        jobNotes.clear()
        // Without a context the list is still cleared, but nothing is loaded.
        context?.let { safeContext ->
            val notesDao = AppDatabase.getDatabase(safeContext).notesDAO()
            val photoDAO = AppDatabase.getDatabase(safeContext).notePhotosDAO()

            // Notes and photos are read on the IO dispatcher, and jobNotes is filled on the main
            // thread.
            notesLoadJob = GlobalScope.launch(Dispatchers.IO) {
                // Notes are looked up by the job id in string form.
                val notes = notesDao.getNotes(props.jobId.toString())

                for (note: NoteModel in notes) {
                    val bitmaps = ArrayList<Bitmap>()
                    try {
                        val photos = photoDAO.getNotePhotos(note.noteId)
                        // Photo strings are turned into bitmaps here on the main thread, which is
                        // also the only thread that appends to jobNotes.
                        withContext(Dispatchers.Main) {
                            for (photo: NotePhotoModel in photos) {
                                val createdBitmap: Bitmap? = Converters.stringToBitmap(photo.photo)
                                if (createdBitmap != null) bitmaps.add(createdBitmap)
                            }
                            jobNotes.add(
                                NoteListItem.Model(note.noteTitle, note.noteText, bitmaps)
                            )
                        }
                    } catch (tooLarge: TransactionTooLargeException) {
                        Toast.makeText(context, R.string.photo_uploaded_too_large, Toast.LENGTH_SHORT)
                            .show()
                    }

                    withContext(Dispatchers.Main) {
                        // isAdded keeps childFragmentManager from being used after the fragment is
                        // detached.
                        if (isAdded && isJobNotesInitialized && (tempCount != jobNotes.count())) {
                            updateJobNotesFragment()
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds a new job notes child from the current jobNotes each time. It is swapped in only if
     * that tab is visible; otherwise the commit is empty and the new instance waits for
     * replaceMoveNotesWithJobNotes.
     */
    internal fun updateJobNotesFragment() {
        val fragmentTransaction = childFragmentManager.beginTransaction()
        jobNotesFragment =
            NotesJobNotesFragment.newInstance(NotesJobNotesFragment.Props(jobNotes))
        childFragments.add(jobNotesFragment)

        if (isViewingJobNotes) {
            fragmentTransaction.replace(notesBottomSheetContainer.id, jobNotesFragment)
        }
        fragmentTransaction.commit()
    }

    /**
     * The posting child goes into notesBottomSheet rather than the tab container, with a back
     * stack entry named after its id. reservationId is empty until a store update with a
     * reservation has arrived.
     */
    @SuppressLint("CommitTransaction")
    private fun setupBottomSheetChildFragment() {
        activity?.let {
            val fragmentTransaction = childFragmentManager.beginTransaction()
            val props = PostingBottomSheetFragment.Props(
                type = PostingBottomSheetFragment.PostingType.POSTING_NOTE,
                photos = ArrayList(),
                jobId = this.props.jobId,
                reservationId = viewState.reservationId
            )
            bottomSheetChildFragment = PostingBottomSheetFragment.newInstance(props)
            fragmentTransaction.add(notesBottomSheet.id, bottomSheetChildFragment)
            fragmentTransaction.addToBackStack(bottomSheetChildFragment.id.toString())
            fragmentTransaction.commit()
        }
    }

    /**
     * Leaves add-note mode: it reloads notes, hides the sheet, removes the posting child, resets
     * the toggle to move notes and recreates the tab children. onBackPressed calls it only when
     * the sheet is expanded, which only addNote does, so bottomSheetChildFragment is assigned by
     * then.
     */
    fun setupMainTabView() {
        fetchNotes()
        isShowingAddNotes = false
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN

        val fragmentTransaction = childFragmentManager.beginTransaction()
        fragmentTransaction.remove(bottomSheetChildFragment)
        fragmentTransaction.commit()
        if (isViewingJobNotes) {
            isViewingJobNotes = false
            val constraintSet = ConstraintSet()
            // Same end state and colors as replaceJobNotesWithMoveNotes, applied at once without a
            // transition.
            constraintSet.clone(context, R.layout.item_segemented_toggle_constraint_left)
            constraintSet.applyTo(notesSegmentedToggle)
            moveNotesTextView.setTextColor(whiteColor)
            jobNotesTextView.setTextColor(orangeColor)
        }
        setupNotesFragment()
    }

    @SuppressLint("CommitTransaction")
    private fun setupNotesFragment() {
        activity?.let {
            val fragmentTransaction = childFragmentManager.beginTransaction()
            val moveProps = NotesMoveNotesFragment.Props(
                hqNotes = viewState.hqNotes,
                customerNotes = viewState.customerNotes,
                propertyNotes = viewState.propertyNotes,
                inventoryNotes = viewState.inventory
            )
            moveNotesFragment = NotesMoveNotesFragment.newInstance(moveProps)
            jobNotesFragment = NotesJobNotesFragment.newInstance(NotesJobNotesFragment.Props(jobNotes))
            childFragments.add(moveNotesFragment)
            childFragments.add(jobNotesFragment)
            isJobNotesInitialized = true

            fragmentTransaction.add(notesBottomSheetContainer.id, moveNotesFragment)
            fragmentTransaction.commit()
            currentChildFragmentId = moveNotesFragment.id
        }
    }

    /**
     * New store values are pushed in place only when move notes is the visible tab and the child
     * found at currentChildFragmentId is that type; otherwise nothing is updated here.
     */
    private fun updateMoveNotesFragment() {
        if (!isViewingJobNotes) {
            if (childFragmentManager.findFragmentById(currentChildFragmentId) is NotesMoveNotesFragment) {
                val fragment =
                    childFragmentManager.findFragmentById(currentChildFragmentId) as NotesMoveNotesFragment
                fragment.updateView(
                    hqNotes = viewState.hqNotes,
                    customerNotes = viewState.customerNotes,
                    propertyNotes = viewState.propertyNotes,
                    inventoryNotes = viewState.inventory
                )
            }
        }
    }

    /**
     * The end layout is chosen from the state before the flip: when isViewingJobNotes is false,
     * the right layout is applied, the flag becomes true, and job notes replaces move notes.
     */
    private fun animateSegmentedControl() {
        val constraintSet = ConstraintSet()
        val endStateRes: Int = if (isViewingJobNotes) {
            R.layout.item_segemented_toggle_constraint_left
        } else {
            R.layout.item_segmented_toggle_constraint_right
        }
        isViewingJobNotes = !isViewingJobNotes
        constraintSet.clone(context, endStateRes)
        TransitionManager.beginDelayedTransition(notesSegmentedToggle)
        constraintSet.applyTo(notesSegmentedToggle)

        if (isViewingJobNotes) {
            replaceMoveNotesWithJobNotes()
        } else {
            replaceJobNotesWithMoveNotes()
        }
    }

    /**
     * removeChildFragments runs first and clears isJobNotesInitialized, so a load still in
     * progress cannot put a job notes child back while the posting sheet is open.
     */
    fun addNote() {
        removeChildFragments()
        setupBottomSheetChildFragment()
        isShowingAddNotes = true
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Each child is removed in its own transaction before the list is emptied.
     */
    fun removeChildFragments() {
        isJobNotesInitialized = false
        for (fragment in childFragments) {
            val fragmentTransaction = childFragmentManager.beginTransaction()
            fragmentTransaction.remove(fragment)
            fragmentTransaction.commit()
        }
        childFragments.clear()
    }

    @SuppressLint("CommitTransaction")
    private fun replaceJobNotesWithMoveNotes() {
        activity?.let {
            val fragmentTransaction = childFragmentManager.beginTransaction()
            // Move notes slides in from the right when returning from job notes.
            fragmentTransaction.setCustomAnimations(R.anim.better_slide_in_right, R.anim.slide_out_right)
            fragmentTransaction.replace(currentChildFragmentId, moveNotesFragment)
            currentChildFragmentId = moveNotesFragment.id
            fragmentTransaction.commit()
            // The label colors swap 150 ms after the commit instead of together with the
            // constraint transition.
            Handler(Looper.getMainLooper()).postDelayed({
                moveNotesTextView.setTextColor(whiteColor)
                jobNotesTextView.setTextColor(orangeColor)
            }, 150)
        }
    }

    @SuppressLint("CommitTransaction")
    private fun replaceMoveNotesWithJobNotes() {
        activity?.let {
            val fragmentTransaction = childFragmentManager.beginTransaction()
            fragmentTransaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left)

            fragmentTransaction.replace(
                currentChildFragmentId,
                jobNotesFragment
            )
            currentChildFragmentId = jobNotesFragment.id
            fragmentTransaction.commit()
            Handler(Looper.getMainLooper()).postDelayed({
                moveNotesTextView.setTextColor(orangeColor)
                jobNotesTextView.setTextColor(whiteColor)
            }, 150)
        }
    }

    /**
     * Runs on every store change while subscribed and does nothing until a current user id exists.
     * While gettingJob is true, only that flag is recorded.
     */
    override fun onStateChanged() {
        val appState = reduxWorker.store.state as AppState
        appState.torneraState.apply {
            metaState.currentUserId?.let { currentUserId ->
                val currentUser = userState.users[currentUserId]
                val jobState = jobState
                val gettingJob = jobState.gettingJob

                when (gettingJob) {
                    false -> {
                        val locations = arrayListOf<Location>()
                        val homeAddress = currentUser?.address
                        val job = jobState.jobs[props.jobId]

                        // When the job is absent from the store, the screen pops and viewState
                        // stays as it was.
                        if (job == null) {
                            // The job is gone, leave this screen
                            activity?.supportFragmentManager?.popBackStack()
                            return
                        }

                        // Inventory string
                        var inventory = ""

                        // Customer comment
                        var customerNotes = ""

                        var reservationId = ""

                        // Without a reservation, inventory, customer notes and reservation id all
                        // stay empty strings.
                        job.reservation?.let {
                            inventory = TorneraUtils.buildInventoryString(job.locations)
                            customerNotes = "" + it.notes
                            reservationId = it.id
                        }

                        // Locations
                        job.locations.forEach {
                            locations.add(it)
                        }

                        // The locations model is built from the home address and locations of
                        // this update.
                        val locationData = generateLocationsModel(
                            viewState.copy(homeAddress = homeAddress, locations = locations)
                        )

                        // With one location, its details are shown; with two, both appear with
                        // labels; with zero or three or more, the text is empty. propertyInfos is
                        // also empty when the home address is null.
                        val locationAsString: String = if (locationData.propertyInfos.size == 1) {
                            locationData.propertyInfos[0]
                        } else if (locationData.propertyInfos.size == 2) {
                            "First location: ${locationData.propertyInfos[0]}\n\nSecond Location: ${locationData.propertyInfos[1]}"
                        } else {
                            ""
                        }

                        viewState = viewState.copy(
                            userId = currentUserId,
                            gettingJob = gettingJob,
                            homeAddress = homeAddress,
                            locations = locations,
                            customerNotes = customerNotes,
                            propertyNotes = locationAsString,
                            inventory = inventory,
                            reservationId = reservationId
                        )

                        // An analytics event is sent on every store update that is not a job
                        // fetch.
                        reportEvent()

                        // Refresh the move notes tab
                        updateMoveNotesFragment()
                    }
                    true -> {
                        viewState = viewState.copy(gettingJob = gettingJob)
                    }
                }
            }
        }
    }

    /**
     * The address list starts with the home address, followed by each location's address, and
     * there is one detail string per location. For example, a home plus 2 locations gives 3
     * addresses and 2 strings; a null home address gives two empty lists.
     */
    fun generateLocationsModel(viewState: ViewState): JobDetailsUiModel.LocationsData {
        val locations = ArrayList<Address>()
        val propertyInfos = ArrayList<String>()

        val jobCurrentFrom = viewState.homeAddress
        jobCurrentFrom?.let {
            locations.add(it)
            viewState.locations.forEach {
                locations.add(it.address)
                propertyInfos.add(getJobNotesPerLocation(it))
            }
        }

        return JobDetailsUiModel.LocationsData(locations, propertyInfos)
    }

    /**
     * Returns an empty string when the location has no property info. Type, area and rooms are
     * always included; garage, stories and floor are left out when null or 0; attic and basement
     * appear only when true; elevator appears only when the metadata value equals "TRUE". All
     * parts are joined with ", ".
     */
    private fun getJobNotesPerLocation(location: Location): String {
        val details = ArrayList<String>()
        val propertyInfo: PropertyInfo? = location.propertyInfo

        propertyInfo?.let {
            val type =
                String.format(
                    StringUtils.getString(R.string.property_info_type_format),
                    TorneraUtils.formatLocationType(it.type)
                )
            details.add(type)

            val area = String.format(StringUtils.getString(R.string.property_info_area_format), it.area)
            details.add(area)

            val rooms =
                String.format(StringUtils.getString(R.string.property_info_rooms_format), it.rooms)
            details.add(rooms)

            it.garage?.let { garage ->
                if (garage.toInt() != 0) {
                    val garageFormatted =
                        String.format(
                            StringUtils.getString(R.string.property_info_garage_format),
                            garage.toInt()
                        )
                    details.add(garageFormatted)
                }
            }

            it.attic?.let { attic ->
                if (attic) {
                    val atticFormatted = String.format(StringUtils.getString(R.string.attic))
                    details.add(atticFormatted)
                }
            }

            it.basement?.let { basement ->
                if (basement) {
                    val basementFormatted = String.format(StringUtils.getString(R.string.basement))
                    details.add(basementFormatted)
                }
            }

            it.stories?.let { stories ->
                if (stories.toInt() != 0) {
                    val storiesFormatted =
                        String.format(
                            StringUtils.getString(R.string.property_info_stories_format),
                            stories.toInt()
                        )
                    details.add(storiesFormatted)
                }
            }

            it.floor?.let { floor ->
                if (floor.toInt() != 0) {
                    val floorFormatted =
                        String.format(
                            StringUtils.getString(R.string.property_info_floor_format),
                            floor.toInt()
                        )
                    details.add(floorFormatted)
                }
            }

            it.metadata["elevator"]?.let { elevatorAvailable: Any? ->
                if (elevatorAvailable as String == "TRUE") {
                    details.add(StringUtils.getString(R.string.elevator))
                }
            }
        }

        return details.joinToString(separator = ", ")
    }

    /**
     * An expanded sheet means add-note mode, so back returns to the tabs. Otherwise the children
     * are removed and the screen pops after the slide-down finishes.
     */
    private fun onBackPressed() {
        if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
            setupMainTabView()
        } else {
            removeChildFragments()
            animateBottomNotesSlideDown { activity?.supportFragmentManager?.popBackStack() }
        }
    }

    /**
     * Applies the ending constraints with an animated transition of the parent layout.
     */
    private fun animateBottomNotesSlideUp() {
        val constraintSet = ConstraintSet()
        constraintSet.clone(context, R.layout.item_notes_ending)

        TransitionManager.beginDelayedTransition(notesParentConstraintView)

        constraintSet.applyTo(notesParentConstraintView)
    }

    private fun animateBottomNotesSlideDown(completeAction: () -> Unit) {
        // The container is hidden before the constraints change, and completeAction runs 300 ms
        // later on the main looper.
        notesBottomSheetContainer.visibility = View.GONE

        val constraintSet = ConstraintSet()
        constraintSet.clone(context, R.layout.item_notes_starting)
        TransitionManager.beginDelayedTransition(notesParentConstraintView)

        constraintSet.applyTo(notesParentConstraintView)

        Handler(Looper.getMainLooper()).postDelayed({
            completeAction()
        }, 300)
    }

    /**
     * Only a timestamp, from Date.toString in the device's default format, is attached to the
     * event.
     */
    private fun reportEvent() {
        val properties = Properties()
        properties[AnalyticsManager.PropertyKeys.timestamp] = Date().toString()
        analyticsManager.reportEvent(context, AnalyticsManager.Events.onJobNotesView, properties)
    }

    override fun shouldShowActionBar(): Boolean {
        return false
    }

    override fun colorForStatusBar(): Int {
        return R.color.notes_dark_orange
    }
}
