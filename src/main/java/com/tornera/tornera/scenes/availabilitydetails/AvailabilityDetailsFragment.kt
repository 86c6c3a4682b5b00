/*
 * Lets a user choose which of a fixed list of availability slots they are free for, saves that
 * choice through a Redux store, and can keep it as a reusable template. The slot ids arrive in
 * Props. While the fragment is resumed it subscribes to the store, and each onStateChanged
 * rebuilds viewState from AppState (slots in Props order, upcoming jobs, loading flags) and
 * redraws through updateView. Adapter callbacks edit the selection sets in viewState.
 * saveButtonPressed writes the selection into the slot objects and dispatches them, and
 * setAvailabilitySuccess or setAvailabilityFailure handles the result. viewState is replaced with
 * copy, yet the copies share the same jobs and selection sets, which are changed in place.
 */
package com.tornera.tornera.scenes.availabilitydetails

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tornera.tornera.BaseFragment
import com.tornera.tornera.MainActivity
import com.tornera.tornera.R
import com.tornera.tornera.dialogs.LoadingBlockDialog
import com.tornera.tornera.redux.state.AppState
import com.tornera.tornera.scenes.availabilitydetails.list.AvailabilityDetailsAdapter
import com.tornera.tornera.scenes.availabilitydetails.list.AvailabilityDetailsAdapterListener
import com.tornera.tornera.scenes.availabilitydetails.list.SelectionCounterListItem
import com.tornera.tornera.scenes.availabilitydetails.list.ShiftSelectionListItem
import com.tornera.tornera.scenes.availabilitydetails.list.ShiftTemplateListItem
import com.tornera.tornera.utils.AnalyticsManager
import com.tornera.tornera.utils.TorneraUtils
import com.tornera.tornera.utils.LoggingManager
import com.tornera.tornera.utils.StringUtils
import com.tornera.tornera.workers.ReduxWorker
import com.tornera.tornera.workers.ReduxWorkerInterface
import com.tornera.tornera.workers.TutorialWorker
import com.tornera.bellhopsredux.actions.ActionCreators
import com.tornera.bellhopsredux.networking.TorneraError
import com.tornera.bellhopsredux.state.availability.models.Availability
import com.tornera.bellhopsredux.state.job.models.Job
import com.tornera.bellhopsredux.util.DateUtils
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.transition.MaterialSharedAxis

import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.Properties
import java.util.UUID

import kotlin.math.abs

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.Days
import org.joda.time.Hours
import org.joda.time.Interval
import org.joda.time.format.DateTimeFormat

import redux.api.Store

/**
 * Acts both as a store subscriber and as the listener for the list adapter. Every visual change
 * goes through updateView, which reads only the viewState handed to it, so any change to state
 * must be followed by a call to it.
 */
class AvailabilityDetailsFragment: BaseFragment(), Store.Subscriber, AvailabilityDetailsAdapterListener {

    lateinit var router: AvailabilityDetailsRouterInterface
    lateinit var adapter: AvailabilityDetailsAdapter
    /**
     * Evaluated when the fragment is constructed, so ReduxWorker.sharedInstance must already be
     * set or construction throws.
     */
    var reduxWorker: ReduxWorkerInterface = ReduxWorker.sharedInstance!!
    /**
     * Taken in onResume and released in onPause, so store updates reach this fragment only while
     * it is resumed.
     */
    var reduxSubscription: Store.Subscription? = null
    private var tutorialWorker: TutorialWorker = TutorialWorker.sharedInstance
    /**
     * Data class copies are shallow and keep the same HashSet instances, so a set changed through
     * one copy is changed for every copy that holds it.
     */
    var viewState = ViewState()
    /**
     * Positions of the slots in the last saved template, held as strings. Loaded once in onCreate
     * and read by onStateChanged and isSaveAvailable.
     */
    private var templateDefined = setOf<String>()
    lateinit var props: Props

    /**
     * Serializable so it can travel in the arguments Bundle. The order of slotIds sets the order
     * of the slots and the positions stored in a template.
     */
    data class Props(val slotIds: List<String>): Serializable

    /**
     * slotIdsCurrentSelection stays null until the first onStateChanged, which also fills
     * slotIdsOriginalSelection. Comparing the two finds unsaved edits.
     */
    data class ViewState(val errorViewMessage: String? = null,
                         val errorViewTitle: String? = null,
                         val errorViewVisible: Boolean = false,
                         val gettingAvailability: Boolean = false,
                         val jobs: HashSet<Job> = hashSetOf(),
                         val overlayVisible: Boolean = false,
                         val setAvailabilityError: TorneraError? = null,
                         val settingAvailability: Boolean = false,
                         val slotIdsCurrentSelection: HashSet<String>? = null,
                         val slotIdsOriginalSelection: HashSet<String>? = null,
                         val slots: MutableList<Availability> = mutableListOf(),
                         val template: Boolean = false,
                         val userId: UUID? = null,
                         val firstAvailabilitySlot: Availability? = null)

    companion object {
        /**
         * onCreate reads "props" back with a cast to a non-null Props, so a fragment built without
         * this argument fails there.
         */
        fun newInstance(props: Props) =
            AvailabilityDetailsFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("props", props)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before loadTemplate, whose preference key includes props.slotIds.size.
        props = arguments?.getSerializable("props") as Props

        setHasOptionsMenu(true)
        router = AvailabilityDetailsRouter(this)

        // Reads shared preferences from the host activity. When activity is null the template is
        // empty.
        templateDefined = loadTemplate()

        // Set transitions
        val enterTransition = MaterialSharedAxis(MaterialSharedAxis.X, true)
        val returnTransition = MaterialSharedAxis(MaterialSharedAxis.X, false)
        setEnterTransition(enterTransition)
        setReturnTransition(returnTransition)
    }

    /**
     * Binds the views, wires the three buttons, creates the loading dialog and builds the adapter
     * from whatever viewState holds at this point. In a fresh fragment no store data has arrived
     * yet.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_availability_details, container, false)

        // Get references to views
        conflictView = view.findViewById(R.id.conflictView)
        conflictViewTitleTextView = view.findViewById(R.id.conflictViewTitleTextView)
        conflictViewMessageTextView = view.findViewById(R.id.conflictViewMessageTextView)
        conflictViewButton = view.findViewById(R.id.conflictViewButton)
        errorView = view.findViewById(R.id.errorFrameLayout)
        errorViewTitleTextView = view.findViewById(R.id.errorTitleTextView)
        errorViewMessageTextView = view.findViewById(R.id.errorMessageTextView)
        errorViewButton = view.findViewById(R.id.errorButton)
        overlayView = view.findViewById(R.id.overlayView)
        overlayTitle = view.findViewById(R.id.overlayTitleTextView)
        overlayDescription = view.findViewById(R.id.overlayDescriptionTextView)
        overlayButton = view.findViewById(R.id.overlayButton)
        rootLayout = view.findViewById(R.id.rootLayout)
        recyclerView = view.findViewById(R.id.recyclerView)
        spinner = view.findViewById(R.id.spinner)

        // Set view listeners
        conflictViewButton.setOnClickListener { conflictViewButtonPressed() }
        errorViewButton.setOnClickListener { errorButtonPressed() }
        overlayButton.setOnClickListener { overlayButtonPressed() }

        // Initialize loading block dialog
        loadingBlockDialog = LoadingBlockDialog(activity)

        // Initialize availability list
        val selectionCounter = generateSelectionCounterModel(viewState)
        // These first models are replaced on each later redraw through updateRecyclerView.
        val shiftSelection = generateShiftSelectionModels(viewState)
        val shiftTemplate = generateShiftTemplateModel(viewState)
        adapter = AvailabilityDetailsAdapter(selectionCounter, shiftSelection, shiftTemplate, this)
        recyclerView.setHasFixedSize(true)
        // The list cannot scroll by itself. The recycler's height is passed to the adapter on
        // every global layout pass below.
        recyclerView.layoutManager = object : LinearLayoutManager(context) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        recyclerView.adapter = adapter
        // This listener is never removed, so the adapter receives the height again on each layout
        // of the view tree.
        recyclerView.viewTreeObserver.addOnGlobalLayoutListener { adapter.updateViewHeight(recyclerView.height) }

        return view
    }

    /**
     * The overlay is shown only while the tutorial worker has no record of it being shown. If
     * context is null, the previous overlay flag is kept.
     */
    override fun onResume() {
        super.onResume()
        analyticsManager.reportScreen(context, AnalyticsManager.Screens.availabilityDetail)

        // Check for overlay
        context?.let {
            if (tutorialWorker.lastShownAvailabilityDetailOverlay(it) != null) {
                //Already shown
                viewState = viewState.copy(overlayVisible = false)
            } else {
                //Need to show
                viewState = viewState.copy(overlayVisible = true)
            }
        }
        updateView(viewState)

        // A new subscription is taken on each resume, replacing the reference released in onPause.
        reduxSubscription = reduxWorker.store.subscribe(this)
    }

    override fun onPause() {
        super.onPause()
        reduxSubscription?.let {
            it.unsubscribe()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Inflate menu with save button
        inflater.inflate(R.menu.availability_detail_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Runs after updateView calls invalidateOptionsMenu, so the save button follows
     * isSaveAvailable for the latest viewState.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        val item = menu.findItem(R.id.save_button)
        if (item != null) {
            item.setEnabled(isSaveAvailable(viewState))
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the save item is handled here. Other items go to the superclass.
        return if (item.getItemId() == R.id.save_button) {
            saveButtonPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * Shows the span from the first slot's start to the last slot's end, e.g. "Mar 4" and "Mar 10"
     * placed into interval_format_strings. First and last follow Props order. With no slots it
     * falls back to the plain availability title.
     */
    override fun titleForActionBar(): String {
        return if (viewState.slots.isNotEmpty()) {
            val firstSlotStart = DateTime(viewState.slots.first().startDateTime)
            val lastSlotEnd = DateTime(viewState.slots.last().endDateTime)
            val monthDayFormatter = DateTimeFormat.forPattern("MMM d")
            val fromFormat = StringUtils.getString(R.string.interval_format_strings)
            val from = monthDayFormatter.print(firstSlotStart)
            val to = monthDayFormatter.print(lastSlotEnd)
            String.format(fromFormat, from, to)
        } else {
            StringUtils.getString(R.string.availability)
        }
    }

    /**
     * Only hides the view. No state records this, so updateView never brings the view back.
     */
    private fun conflictViewButtonPressed() {
        conflictView.visibility = View.GONE
    }

    private fun errorButtonPressed() {
        viewState = viewState.copy(errorViewVisible = false)
        updateView(viewState)
    }

    /**
     * Records both tutorials as shown at the current time. Without a context, only this session's
     * flag is cleared, and the overlay returns on the next onResume.
     */
    private fun overlayButtonPressed() {
        context?.let {
            tutorialWorker.setShownAvailabilityDetailOverlay(it, org.joda.time.DateTime())
            tutorialWorker.setShownShiftsTutorial(it, org.joda.time.DateTime())
        }
        viewState = viewState.copy(overlayVisible = false)
        updateView(viewState)
    }

    /**
     * Copies the selection into the slot objects themselves (available, and quantity 1 or 0)
     * before dispatching them. The selection is null until the first store update. In that case,
     * or when there are no slots, only a failure snackbar is shown.
     */
    private fun saveButtonPressed() {
        val slotIds = viewState.slotIdsCurrentSelection
        val slots = viewState.slots
        if (slotIds != null && slots.isNotEmpty()) {
            // Update slots to match selection
            for (slot in slots) {
                // Example: selection {b} with slots a and b → a becomes unavailable with quantity
                // 0, and b available with quantity 1.
                slot.available = slotIds.contains(slot.id)
                if (slot.available) {
                    slot.quantity = 1
                } else {
                    slot.quantity = 0
                }
            }
        } else {
            // LENGTH_INDEFINITE keeps the snackbar on screen until its dismiss action is tapped.
            val snackbar = Snackbar.make(rootLayout, R.string.update_failed_please_try_again, Snackbar.LENGTH_INDEFINITE)
            snackbar.setAction(R.string.dismiss, View.OnClickListener {
                snackbar.dismiss()
            })
            context?.let {
                snackbar.setActionTextColor(ContextCompat.getColor(it, R.color.alertRed))
            }
            snackbar.show()
            return
        }

        // Report save event
        val eventParams = Properties()
        // These params are built from the state before dispatch and are reused by both result
        // handlers.
        eventParams.put(AnalyticsManager.PropertyKeys.recurring, viewState.template.toString())
        // slots is non-empty past the check above, so firstOrNull finds a slot here.
        eventParams.put(AnalyticsManager.PropertyKeys.submissionStatus, if (viewState.slots.firstOrNull()?.submitted!!) "submit" else "modify")
        slots.firstOrNull()?.let {
            it.startDateTime?.let { startDateTime ->
                eventParams.put(AnalyticsManager.PropertyKeys.week, startDateTime.toString())
            }
        }
        // Whole hours of the current selection; see totalHoursSelected.
        eventParams.put(AnalyticsManager.PropertyKeys.totalAvailableHours, totalHoursSelected(viewState).toString())

        // Set availabilities on Redux Store
        GlobalScope.launch(Dispatchers.Main) {
            // Runs on the main dispatcher because both handlers touch views. The scope is not tied
            // to the fragment, so the handlers check activity and isAdded before touching views.
            try {
                // The dispatch result must be a Deferred to be awaited. Only a TorneraError is
                // caught here, so a plain Exception thrown by this line is not handled by the
                // catch below.
                val deferredAction = reduxWorker.store.dispatch(ActionCreators.setAvailability(slots)) as? Deferred<*> ?: throw Exception()
                deferredAction.await()
                // Reached only after the awaited dispatch completes without throwing.
                setAvailabilitySuccess(eventParams)
            } catch (error: TorneraError) {
                // the failure reaches this await before the store's subscribers have it
                viewState = viewState.copy(setAvailabilityError = error)
                // The copy above puts the error where this handler reads it from viewState, so the
                // copy must come first.
                setAvailabilityFailure(error, eventParams)
            }
        }
    }

    /**
     * Moves the baseline to the saved selection and stores the template if it is enabled. Then it
     * reports one updateShift event per newly chosen slot plus an overall success event, and
     * redraws. Nothing happens when the fragment is detached.
     */
    private fun setAvailabilitySuccess(eventParams: Properties) {
        if (activity != null && isAdded) {
            // Collect the newly selected ids while the previous baseline is still in place
            val newSelections = newlySelectedSlotIds(viewState)

            // Set original selection
            val slotIdsCurrentSelection = viewState.slotIdsCurrentSelection
            if (slotIdsCurrentSelection != null) {
                // A separate HashSet copy is needed because shiftSelected and shiftDeselected
                // change the current set in place, and would otherwise change the baseline too.
                viewState = viewState.copy(slotIdsOriginalSelection = HashSet(slotIdsCurrentSelection))

                // Set template
                if (viewState.template) {
                    saveTemplate(slotIdsCurrentSelection)
                }
            }

            // Report shiftSelected events
            for (newSelection in newSelections) {
                // Example: a baseline of {a, b} and a saved selection of {b, c} → one event, for
                // c.
                val selectEventParams = Properties()
                selectEventParams.put(AnalyticsManager.PropertyKeys.shiftId, newSelection)
                // US-locale pattern of full month, day, year, 12-hour time and zone name, in the
                // device's default zone.
                selectEventParams.put(AnalyticsManager.PropertyKeys.sentAt, SimpleDateFormat("MMMM d yyyy h:mm a z", Locale.US).format(DateTime.now().toDate()))
                selectEventParams.put(AnalyticsManager.PropertyKeys.state, "saved")
                analyticsManager.reportEvent(context, AnalyticsManager.Events.updateShift, selectEventParams);
            }

            // Report update successful
            analyticsManager.reportEvent(context, AnalyticsManager.Events.updateAvailabilitySuccessful, eventParams)

            // Shown snackbar indicating success
            val snackbar = Snackbar.make(rootLayout, R.string.availability_updated, Snackbar.LENGTH_LONG)
            snackbar.show()

            // With the baseline now equal to the selection, haveShiftsChanged is false. The
            // counter shows Submitted, and the save button depends on the other conditions in
            // isSaveAvailable.
            updateView(viewState)
        }
    }

    /**
     * Logs the error even when detached. On screen it shows either the conflict view or an
     * indefinite failure snackbar, then reports the failure event with the params built before
     * dispatch.
     */
    private fun setAvailabilityFailure(error: TorneraError, eventParams: Properties) {
        LoggingManager.logMessage(this::class.java.toString(), "setAvailabilityFailure=" + error.message, LoggingManager.LogLevel.ERROR)

        if (activity != null && isAdded) {
            // The conflict view stays visible until conflictViewButtonPressed hides it. A null
            // error gets the snackbar.
            val setAvailabilityError = viewState.setAvailabilityError

            // The error read here is the caught one, put in the state when the save failed. The
            // conflict view appears only for cannotRemoveShiftWithJob.
            if (setAvailabilityError?.type == TorneraError.Type.cannotRemoveShiftWithJob) {
                // Show on conflict view
                conflictView.visibility = View.VISIBLE
            } else {
                // Shown a snackbar indicating failure
                val snackbar = Snackbar.make(rootLayout, R.string.update_failed_please_try_again, Snackbar.LENGTH_INDEFINITE)
                snackbar.setAction(R.string.dismiss, View.OnClickListener {
                    snackbar.dismiss()
                })
                context?.let {
                    snackbar.setActionTextColor(ContextCompat.getColor(it, R.color.alertRed))
                }
                snackbar.show()
            }

            // Report failure event
            analyticsManager.reportEvent(context, AnalyticsManager.Events.updateAvailabilityFailed, eventParams)
        }
    }

    /*
        AvailabilityDetailsAdapterListener Interface
     */

    override fun shiftSelected(shiftId: String) {
        // Select shift in view state
        val slotIdsCurrentSelection = viewState.slotIdsCurrentSelection ?: hashSetOf()
        // Adds to the set in place, creating the set if the first store update has not run yet.
        // The analytics event is sent only once onStateChanged has stored a user id.
        slotIdsCurrentSelection.add(shiftId)
        viewState = viewState.copy(slotIdsCurrentSelection = slotIdsCurrentSelection)

        // Report analytics event
        val userId = viewState.userId
        if (userId != null) {
            val eventParams = Properties()
            eventParams.put(AnalyticsManager.PropertyKeys.userId, userId)
            eventParams.put(AnalyticsManager.PropertyKeys.shiftId, shiftId)
            eventParams.put(AnalyticsManager.PropertyKeys.sentAt, SimpleDateFormat("MMMM d yyyy h:mm a z", Locale.US).format(DateTime.now().toDate()))
            eventParams.put(AnalyticsManager.PropertyKeys.state, "selected")
            analyticsManager.reportEvent(context, AnalyticsManager.Events.updateShift, eventParams)
        }

        updateView(viewState)
    }

    /**
     * Refuses to drop a slot that overlaps any upcoming job in viewState.jobs. A slot id not found
     * in slots is dropped like any other.
     */
    override fun shiftDeselected(shiftId: String) {
        // Make sure shift can be removed
        val slot = viewState.slots.firstOrNull { it.id == shiftId }
        if (slot != null && jobsOverlappingShift(slot, viewState.jobs).size > 0) {
            // Cannot remove because it conflicts with a job
            // Shown a snackbar indicating failure
            val snackbar = Snackbar.make(rootLayout, R.string.cannot_remove_availability_during_job, Snackbar.LENGTH_LONG)
            // After the snackbar, the list is rebuilt from viewState, where the slot is still
            // selected, so the row shows as selected again.
            snackbar.show()

            // Reset view
            updateRecyclerView(viewState)
        } else {
            // Deselect shift in view state
            val slotIdsCurrentSelection = viewState.slotIdsCurrentSelection ?: hashSetOf()
            slotIdsCurrentSelection.remove(shiftId)
            viewState = viewState.copy(slotIdsCurrentSelection = slotIdsCurrentSelection)

            // Report analytics event
            val userId = viewState.userId
            if (userId != null) {
                val eventParams = Properties()
                eventParams.put(AnalyticsManager.PropertyKeys.userId, userId)
                eventParams.put(AnalyticsManager.PropertyKeys.shiftId, shiftId)
                eventParams.put(AnalyticsManager.PropertyKeys.sentAt, SimpleDateFormat("MMMM d yyyy h:mm a z", Locale.US).format(DateTime.now().toDate()))
                eventParams.put(AnalyticsManager.PropertyKeys.state, "unselected")
                analyticsManager.reportEvent(context, AnalyticsManager.Events.updateShift, eventParams)
            }
        }

        // Runs for both branches. It rebuilds the list again and refreshes the save button.
        updateView(viewState)
    }

    /**
     * Only the flag changes here. The template itself is written on a successful save.
     */
    override fun templateToggled(checked: Boolean) {
        viewState = viewState.copy(template = checked)
        updateView(viewState)
    }

    /*
        Template
     */

    private fun saveTemplate(currentSelection: HashSet<String>) {
        // Stores positions within props.slotIds rather than ids, so a template fits any week with
        // the same slot count. Example: slotIds [a, b, c, d] with selection {b, d} → {"1", "3"}.
        // An id missing from slotIds gives "-1", which slots.getOrNull ignores when the template
        // is applied.
        val indexes = HashSet<String>()
        currentSelection.forEach { slotId ->
            val availabilityIndex = props.slotIds.indexOf(slotId)
            indexes.add(availabilityIndex.toString())
        }
        val sharedPref = activity?.getPreferences(Context.MODE_PRIVATE) ?: return
        with(sharedPref.edit()) {
            putStringSet(getTemplateKey(), indexes)
            // commit writes synchronously. Nothing is saved when activity is null.
            commit()
        }
    }

    /**
     * Example: with 7 slot ids the key is the availability_template string followed by "7". Every
     * screen with the same slot count shares one template.
     */
    private fun getTemplateKey(): String {
        return getString(R.string.availability_template) + props.slotIds.size
    }

    /**
     * Yields an empty set when the activity is missing or no set is stored under the key.
     */
    private fun loadTemplate(): Set<String> {
        return activity?.getPreferences(Context.MODE_PRIVATE)?.getStringSet(getTemplateKey(), HashSet()) ?: HashSet()
    }


    /*
        Update & Generate Views
     */

    private fun generateSelectionCounterModel(viewState: ViewState): SelectionCounterListItem.Model {
        // A submitted week shows Submitted or UnsavedChanges with a count of 0. An unsubmitted
        // week gets a due status from the day arithmetic below. With no slots the result is
        // Unsubmitted with a count of 0.
        var status = SelectionCounterListItem.Status.Unsubmitted
        var weeksFromDue = 0

        // Status
        if (viewState.slots.firstOrNull() != null) {
            val submitted = viewState.slots.first().submitted
            if (submitted) {
                status = if (haveShiftsChanged(viewState)) {
                    SelectionCounterListItem.Status.UnsavedChanges
                } else {
                    SelectionCounterListItem.Status.Submitted
                }
            } else {
                // Weeks from due

                // Get days from first availability that week
                val firstAvailabilityDateTime = viewState.firstAvailabilitySlot?.startDateTime ?: return SelectionCounterListItem.Model(
                    0,
                    totalHoursSelected(viewState),
                    status,
                    true
                )
                // Reached only when the store's first slot has a start; otherwise an Unsubmitted
                // model with a count of 0 was returned above. Both dates are taken from midnight
                // in the default zone.
                val firstAvailabilityDayStart: DateTime = DateTime(firstAvailabilityDateTime.time).withTimeAtStartOfDay()

                // Get days from this week to first availability
                val slotAvailabilityDateTime = viewState.slots.firstOrNull()?.startDateTime ?: return SelectionCounterListItem.Model(
                    0,
                    totalHoursSelected(viewState),
                    status,
                    true
                )
                val slotAvailabilityDayStart: DateTime = DateTime(slotAvailabilityDateTime.time).withTimeAtStartOfDay()
                // A negative difference truncates toward zero in the division below, so a
                // reference slot up to six days later still counts as week 0.
                val daysDifference: Int = Days.daysBetween(firstAvailabilityDayStart, slotAvailabilityDayStart).days

                // Figure out the day of the week today
                val today = Calendar.getInstance()
                // Calendar numbers Sunday 1 through Saturday 7. This maps Monday to 1 through
                // Saturday to 6, and Sunday to 7.
                val weekDay: Int = if (today.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                    7
                } else {
                    (today.get(Calendar.DAY_OF_WEEK) - 1)
                }

                // Integer division: 13 days → 1 and 14 days → 2.
                val weeksFromFirst = daysDifference / 7
                // The result counts days, not weeks. Example on Wednesday (3): weeksFromFirst 0 →
                // -10, shown as Overdue 10. weeksFromFirst 1 → -3, shown as Overdue.
                // weeksFromFirst 2 → 4, shown as DueSoon. On Sunday with weeksFromFirst 2 → 0,
                // shown as DueNow.
                weeksFromDue = when (weeksFromFirst) {
                    0 -> (7+weekDay) * -1
                    1 -> -weekDay
                    2 -> 7-weekDay
                    else -> 14-weekDay
                }

                // Due Now
                if (weeksFromDue == 0) {
                    status = SelectionCounterListItem.Status.DueNow

                    // Overdue
                } else if (weeksFromDue < 0) {
                    status = SelectionCounterListItem.Status.Overdue

                    // Due soon
                } else if (weeksFromDue > 0 && weeksFromDue < 7) {
                    // Values of 7 or more, reached when weeksFromFirst is 3 or more, keep the
                    // Unsubmitted status.
                    status = SelectionCounterListItem.Status.DueSoon
                }
            }
        }
        // abs turns negative overdue values into a positive count, e.g. -10 → 10.
        return SelectionCounterListItem.Model(
            abs(weeksFromDue),
            totalHoursSelected(viewState),
            status,
            true
        )
    }

    /**
     * Builds one row per calendar date. Each row holds that date's slots as shifts, with hours in
     * each slot's own zone, the selection flag, and an optional job label.
     */
    private fun generateShiftSelectionModels(viewState: ViewState): MutableList<ShiftSelectionListItem.Model> {
        val dayModels: MutableList<ShiftSelectionListItem.Model> = mutableListOf()

        if (viewState.slots.isNotEmpty()) {
            val firstAvailability = viewState.slots.first()
            val lastAvailability = viewState.slots.last()
            // The start hour of the first slot and the end hour of the last slot, each in its own
            // zone. Every day row gets these same two bounds.
            val slotStart: DateTime = DateTime(firstAvailability.startDateTime).withZone(DateTimeZone.forTimeZone(firstAvailability.startTimezone))
            val slotEnd: DateTime = DateTime(lastAvailability.endDateTime).withZone(DateTimeZone.forTimeZone(lastAvailability.endTimezone))
            // The submitted flag comes from the first slot only and is applied to every row.
            val submitted = viewState.slots.first().submitted

            // Collect hours for each day
            var day: DateTime = DateTime(firstAvailability.startDateTime)
            // Inclusive loop over dates in the default zone, from the first slot's start date to
            // the last slot's start date. Example: Monday to Sunday → 7 models. A day without
            // slots still gets a row with no shifts.
            while (!day.toLocalDate().isAfter(DateTime(lastAvailability.startDateTime).toLocalDate())) {
                // Get label texts
                val weekDayText = TorneraUtils.formatDate("EEE", day.toDate(), firstAvailability.startTimezone).uppercase(Locale.getDefault())
                val monthDayText = TorneraUtils.formatDate("MMM d", day.toDate(), firstAvailability.startTimezone)

                // Generate shift selection models
                val availabilitiesForDay = viewState.slots.filter { availability ->
                    return@filter DateTime(availability.startDateTime).year == day.year
                        && DateTime(availability.startDateTime).monthOfYear == day.monthOfYear
                        && DateTime(availability.startDateTime).dayOfMonth == day.dayOfMonth
                }
                var selectionModelShifts: List<ShiftSelectionListItem.Model.Shift> = emptyList()
                for(availability in availabilitiesForDay) {
                    // Jobs
                    var text: String? = null
                    // Only the first overlapping job is labeled. Pattern "Ka" prints the hour 0–11
                    // and the AM/PM marker, so a 3 PM start gives "3pm" after lowercasing.
                    val job = jobsOverlappingShift(availability, viewState.jobs).firstOrNull()
                    if (job != null) {
                        val formatter = org.joda.time.format.DateTimeFormat.forPattern("Ka")

                        // getString needs an attached fragment. When detached, the shift gets no
                        // job text.
                        if (isAdded) {
                            text = String.format(getString(R.string.time_job_format), formatter.print(DateTime(job.start)).lowercase(
                                Locale.getDefault()))
                        }
                    }

                    // Hours are hourOfDay in each slot's own zone, e.g. a slot ending at midnight
                    // gives an end hour of 0.
                    val selectionModelShift = ShiftSelectionListItem.Model.Shift(
                        availability.id,
                        DateTime(availability.startDateTime).withZone(DateTimeZone.forTimeZone(availability.startTimezone)).hourOfDay,
                        DateTime(availability.endDateTime).withZone(DateTimeZone.forTimeZone(availability.endTimezone)).hourOfDay,
                        viewState.slotIdsCurrentSelection?.contains(availability.id) ?: false,
                        text)
                    selectionModelShifts = selectionModelShifts + selectionModelShift
                }
                // Rows list their shifts by start hour, whatever the Props order was.
                selectionModelShifts = selectionModelShifts.sortedBy { it.startHour }

                // Generate day model
                val dayModel = ShiftSelectionListItem.Model(
                    weekDayText,
                    monthDayText,
                    slotStart.hourOfDay,
                    slotEnd.hourOfDay,
                    selectionModelShifts.toTypedArray(),
                    submitted)
                dayModels.add(dayModel)

                //Increment day
                day = day.plusDays(1)
            }
        }

        return dayModels
    }

    private fun generateShiftTemplateModel(viewState: ViewState): ShiftTemplateListItem.Model {
        return ShiftTemplateListItem.Model(viewState.template)
    }

    /**
     * Replaces all three models and notifies a full data change, so every row is redrawn from the
     * given viewState.
     */
    fun updateRecyclerView(viewState: ViewState) {
        adapter.selectionCounterModel = generateSelectionCounterModel(viewState)
        adapter.shiftSelectionModels = generateShiftSelectionModels(viewState)
        adapter.shiftTemplateListItem = generateShiftTemplateModel(viewState)
        adapter.notifyDataSetChanged()
    }



    // Helper
    fun isSaveAvailable(viewState: ViewState): Boolean {
        // Any store loading flag disables saving. Otherwise saving is allowed for edits, an
        // enabled template with stored positions, or a week that is not yet submitted.
        val newChanges = haveShiftsChanged(viewState)
        val loading = viewState.settingAvailability || viewState.gettingAvailability
        val useTemplate = viewState.template && templateDefined.isNotEmpty()
        val newAvailabilities = viewState.slots.isEmpty() || !viewState.slots.first().submitted
        // Example: a submitted week with no edits and the template off → disabled. Turning the
        // template on while a template is stored → enabled.
        return !loading && (newChanges || useTemplate || newAvailabilities)
    }

    /**
     * A null current selection means no store data yet and counts as unchanged. A missing baseline
     * counts as empty. The comparison is set equality, e.g. {a, b} against {b, a} → false.
     */
    fun haveShiftsChanged(viewState: ViewState): Boolean {
        return if (viewState.slotIdsCurrentSelection != null) {
            val originalSelection = viewState.slotIdsOriginalSelection?.toSet() ?: setOf()
            val currentSelection = viewState.slotIdsCurrentSelection.toSet()
            originalSelection != currentSelection
        } else {
            false
        }
    }

    /**
     * Sums whole hours per selected slot, truncating partial hours: 9:00–13:30 adds 4. Ids not
     * present in slots are skipped.
     */
    private fun totalHoursSelected(viewState: ViewState): Int {
        var sum = 0
        for(slotId in viewState.slotIdsCurrentSelection ?: hashSetOf()) {
            viewState.slots.firstOrNull{ it.id == slotId }?.let {
                val hours = Hours.hoursBetween(DateTime(it.startDateTime),
                    DateTime(it.endDateTime)).hours
                sum += hours
            }
        }
        return sum
    }

    /**
     * Intervals are half-open, so a job from 14:00 to 18:00 does not overlap a shift from 18:00 to
     * 22:00. Interval throws IllegalArgumentException when an end is before its start. The loop
     * then stops, the slot is logged, and the jobs found so far are returned.
     */
    fun jobsOverlappingShift(slot: Availability, jobs: Set<Job>) : HashSet<Job> {
        val jobsOverlapping: HashSet<Job> = HashSet()
        try {
            val slotInterval = Interval(DateTime(slot.startDateTime).millis, DateTime(slot.endDateTime).millis)
            for (job in jobs) {
                val jobInterval = Interval(DateTime(job.start).millis, DateTime(job.end).millis)
                if (jobInterval.overlaps(slotInterval)) {
                    jobsOverlapping.add(job)
                }
            }
        } catch (error: IllegalArgumentException) {
            val start = DateUtils.GQL_DATE_PARSER.format(slot.startDateTime)
            val end = DateUtils.GQL_DATE_PARSER.format(slot.endDateTime)
            LoggingManager.logMessage(this::class.java.toString(), "Error for availability=" + slot.id + "|start=" + start + "|end=" + end, LoggingManager.LogLevel.INFO)
        }

        return jobsOverlapping
    }

    /**
     * Returns the ids in the current selection that are not in the baseline. The result is empty
     * when either set is null.
     */
    private fun newlySelectedSlotIds(viewState: ViewState): Set<String> {
        val slotIdsCurrentSelection = viewState.slotIdsCurrentSelection
        val slotIdsOriginalSelection = viewState.slotIdsOriginalSelection
        var diff: Set<String> = hashSetOf()
        if (slotIdsCurrentSelection != null && slotIdsOriginalSelection != null) {
            diff = slotIdsCurrentSelection.filter { !slotIdsOriginalSelection.contains(it) }.toSet()
        }
        return diff
    }


    // Store update
    override fun onStateChanged() {
        // Rebuilds viewState from the store on every update while subscribed. The cast requires
        // the store's state to be an AppState.
        val appState: AppState = reduxWorker.store.state as AppState

        // Process availability
        var slots: MutableList<Availability> = mutableListOf()
        // The template flag lives only in this fragment, so it is carried over unchanged.
        val template = viewState.template

        // MyJobs
        val userId: UUID? = appState.torneraState.metaState.currentUserId
        if (userId != null) {
            //Check current user exists
            if (appState.torneraState.userState.users.containsKey(userId)) {
                // Upcoming jobs are added to the shared viewState.jobs set in place. Nothing here
                // removes a job, so the set only grows during the fragment's life.
                for (jobId: UUID in appState.torneraState.jobState.myJobs) {
                    appState.torneraState.jobState.jobs[jobId]?.let {
                        //Check job is upcoming
                        if (it.start.after(Date())) {
                            viewState.jobs.add(it)
                        }
                    }
                }
            }
        }

        // Get other values
        val gettingAvailability = appState.torneraState.availabilityState.gettingAvailability
        val settingAvailability = appState.torneraState.availabilityState.settingAvailability
        // This store error replaces, in the copy below, any error stored after a failed save.
        val setAvailabilityError = appState.torneraState.availabilityState.setAvailabilityError
        // Slots follow Props order. Ids the store does not hold are skipped, and the later slots
        // each move up one position.
        for(slotId in props.slotIds) {
            appState.torneraState.availabilityState.availability[slotId]?.let {
                slots.add(it)
            }
        }
        // The first value the store's availability map yields, used as the reference date for the
        // due counter.
        val firstAvailabilitySlot: Availability? = appState.torneraState.availabilityState.availability.values.firstOrNull()
        var slotIdsCurrentSelection = viewState.slotIdsCurrentSelection
        var slotIdsOriginalSelection = viewState.slotIdsOriginalSelection

        // Initialize selection on first update
        if (slotIdsCurrentSelection == null) {
            // Runs once per fragment instance. Afterwards both sets are non-null whether or not
            // slots were present, so later updates keep the user's edits.
            slotIdsCurrentSelection = hashSetOf()
            slotIdsOriginalSelection = hashSetOf()

            // Only a submitted week starts with its saved choices selected. An unsubmitted week
            // starts with nothing selected.
            if (slots.isNotEmpty() && slots.first().submitted) {
                // Select all currently selected
                for (slot in slots) {
                    if (slot.available) {
                        slotIdsCurrentSelection.add(slot.id)
                    }
                }

                // Set original selected ids
                for (slot in slots) {
                    // Filled separately, so the baseline is a different set instance from the one
                    // that is later edited.
                    if (slot.available) {
                        slotIdsOriginalSelection.add(slot.id)
                    }
                }
            }

            // Handle template when nothing is selected yet
            if (slotIdsCurrentSelection.isEmpty() && templateDefined.isNotEmpty()) {
                // Example: an unsubmitted week, template {"0", "2"} and slots [a, b, c] → a and c
                // are selected. The baseline stays empty, so the selection counts as changed.
                templateDefined.forEach { availabilityIndex ->
                    slots.getOrNull(availabilityIndex.toInt())?.let { slotIdsCurrentSelection.add(it.id) }
                }
            }
        }

        // Update view state
        viewState = viewState.copy(
            gettingAvailability   = gettingAvailability,
            jobs                  = viewState.jobs,
            setAvailabilityError  = setAvailabilityError,
            settingAvailability   = settingAvailability,
            slotIdsCurrentSelection = slotIdsCurrentSelection,
            slotIdsOriginalSelection = slotIdsOriginalSelection,
            slots                 = slots,
            template              = template,
            userId                = userId,
            firstAvailabilitySlot = firstAvailabilitySlot
        )

        // Show week range in action bar
        val mainActivity = activity as? MainActivity
        if (mainActivity != null) {
            // The title is replaced only while it still shows the generic availability title. A
            // null title compares as the text "null".
            if (mainActivity.supportActionBar?.title.toString() == getString(R.string.availability)) {
                mainActivity.setCustomTitle(titleForActionBar())
            }
        }

        updateView(viewState)
    }


    /*
        Update Views
     */

    fun updateView(viewState: ViewState) {
        // Update adapters
        updateRecyclerView(viewState)

        // Save button enabled
        activity?.invalidateOptionsMenu()

        // Loading
        if (viewState.settingAvailability || viewState.gettingAvailability) {
            // Shown for either store loading flag and dismissed otherwise, on every redraw. This
            // needs onCreateView to have run, since the dialog and views are lateinit.
            loadingBlockDialog.show()
        } else {
            loadingBlockDialog.dismiss()
        }

        // Error View
        if (viewState.errorViewVisible) {
            errorView.visibility = View.VISIBLE
            errorViewMessageTextView.setText(viewState.errorViewMessage)
            errorViewTitleTextView.setText(viewState.errorViewTitle)
        } else {
            errorView.visibility = View.GONE
        }

        // Overlay
        overlayView.visibility = if (viewState.overlayVisible) View.VISIBLE else View.GONE
    }


    // Views
    lateinit var loadingBlockDialog: LoadingBlockDialog
    /**
     * All views below are assigned in onCreateView. Reading one before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var conflictView: FrameLayout
    private lateinit var conflictViewTitleTextView: TextView
    private lateinit var conflictViewMessageTextView: TextView
    private lateinit var conflictViewButton: Button
    private lateinit var errorView: FrameLayout
    private lateinit var errorViewTitleTextView: TextView
    private lateinit var errorViewMessageTextView: TextView
    private lateinit var errorViewButton: Button
    private lateinit var overlayView: LinearLayout
    private lateinit var overlayTitle: TextView
    private lateinit var overlayDescription: TextView
    private lateinit var overlayButton: Button
    lateinit var recyclerView: RecyclerView
    private lateinit var spinner: Spinner

    /**
     * Anchor for every snackbar shown on this screen.
     */
    lateinit var rootLayout: CoordinatorLayout
}
