/*
 * Lets a carrier or company set a quantity for each shift of a fixed set of slot ids passed in
 * Props. While resumed, the fragment is subscribed to the redux store. Each update rebuilds
 * ViewState from the slots in state, seeds the stepper values once from the saved quantities or a
 * stored template, and redraws the list and the loading dialog. Stepper edits change only
 * ViewState.values and re-evaluate the save item. Saving writes the quantities into the slot
 * objects and dispatches setAvailability. On success it records the new baseline and, if the
 * template option is on, stores the template in the activity's preferences.
 */
package com.tornera.tornera.scenes.axleavailabilitydetails

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tornera.tornera.BaseFragment
import com.tornera.tornera.MainActivity
import com.tornera.tornera.R
import com.tornera.tornera.dialogs.LoadingBlockDialog
import com.tornera.tornera.redux.state.AppState
import com.tornera.tornera.scenes.axleavailabilitydetails.list.AxleAvailabilityDetailsAdapter
import com.tornera.tornera.scenes.axleavailabilitydetails.list.AxleAvailabilityDetailsAdapterListener
import com.tornera.tornera.scenes.axleavailabilitydetails.list.AxleShiftSelectionListItem
import com.tornera.tornera.scenes.axleavailabilitydetails.list.AxleShiftTemplateListItem
import com.tornera.tornera.scenes.axleavailabilitydetails.list.SelectionHeaderListItem
import com.tornera.tornera.utils.AnalyticsManager
import com.tornera.tornera.utils.StringUtils
import com.tornera.tornera.utils.TorneraUtils
import com.tornera.tornera.views.StepperView
import com.tornera.tornera.workers.ReduxWorker
import com.tornera.tornera.workers.ReduxWorkerInterface
import com.tornera.bellhopsredux.actions.ActionCreators
import com.tornera.bellhopsredux.networking.TorneraError
import com.tornera.bellhopsredux.state.availability.models.Availability
import com.google.android.material.snackbar.Snackbar
import java.io.Serializable
import java.util.Locale
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat
import redux.api.Store

/**
 * Weekly availability of a carrier or company: how many workers or trucks it can supply per shift,
 * one stepper per shift, saved as each slot's quantity.
 */
class AxleAvailabilityDetailsFragment : BaseFragment(), Store.Subscriber, AxleAvailabilityDetailsAdapterListener {

    /**
     * Created in onCreate.
     */
    lateinit var router: AxleAvailabilityRouterInterface
    lateinit var adapter: AxleAvailabilityDetailsAdapter
    /**
     * The shared ReduxWorker must exist before this fragment is constructed; otherwise !! throws.
     */
    var reduxWorker: ReduxWorkerInterface = ReduxWorker.sharedInstance!!
    var reduxSubscription: Store.Subscription? = null
    /**
     * Replaced by copies when the store or the template toggle changes, but the values map inside
     * it is written in place by shiftValueChanged.
     */
    var viewState = ViewState()
    lateinit var props: Props
    /**
     * Steppers in the order the adapter reported them, at most one per tag; used to move focus
     * from one stepper to the next.
     */
    private val steppers = mutableListOf<StepperView>()

    data class Props(val slotIds: List<String>) : Serializable

    /**
     * values holds the stepper value per slot id; null until the first store update fills it.
     */
    data class ViewState(
        val gettingAvailability: Boolean = false,
        val settingAvailability: Boolean = false,
        val slots: List<Availability> = emptyList(),
        val values: HashMap<String, String>? = null,
        val originalValues: Map<String, String> = emptyMap(),
        val template: Boolean = false
    )

    companion object Static {
        fun newInstance(props: Props) =
            AxleAvailabilityDetailsFragment().apply {
                arguments = Bundle().apply {
                    // onCreate reads Props back under the same "props" key.
                    putSerializable("props", props)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws if the fragment was built without newInstance, because there is no
        // "props" argument then.
        props = arguments?.getSerializable("props") as Props
        setHasOptionsMenu(true)
        router = AxleAvailabilityRouter(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_availability_details, container, false)
        rootLayout = view.findViewById(R.id.rootLayout)
        recyclerView = view.findViewById(R.id.recyclerView)
        // These views of the shared layout are not used by this screen.
        listOf(R.id.conflictView, R.id.overlayView, R.id.errorFrameLayout, R.id.spinner).forEach {
            view.findViewById<View>(it).visibility = View.GONE
        }
        loadingBlockDialog = LoadingBlockDialog(activity)

        // Built from the empty initial ViewState; rows appear once onStateChanged has filled in
        // the slots.
        adapter = AxleAvailabilityDetailsAdapter(generateHeaderModel(viewState), generateShiftModels(viewState), AxleShiftTemplateListItem.Model(viewState.template), this)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
        // Runs on every layout pass and gives the adapter the list's current height.
        recyclerView.viewTreeObserver.addOnGlobalLayoutListener { adapter.updateViewHeight(recyclerView.height) }
        return view
    }

    override fun onResume() {
        super.onResume()
        analyticsManager.reportScreen(context, AnalyticsManager.Screens.availabilityDetail)
        reduxSubscription = reduxWorker.store.subscribe(this)
        // Renders the current state at once instead of waiting for the next store change.
        onStateChanged()
    }

    override fun onPause() {
        super.onPause()
        reduxSubscription?.unsubscribe()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.availability_detail_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Called again through invalidateOptionsMenu whenever the values, the template flag or the
        // loading flags change.
        menu.findItem(R.id.save_button)?.isEnabled = isSaveAvailable(viewState)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.save_button) {
            saveButtonPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun titleForActionBar(): String {
        // The span runs from the start of the first slot to the end of the last, in slot order,
        // which follows props.slotIds.
        return if (viewState.slots.isNotEmpty()) {
            val monthDayFormatter = DateTimeFormat.forPattern("MMM d")
            String.format(
                StringUtils.getString(R.string.interval_format_strings),
                monthDayFormatter.print(DateTime(viewState.slots.first().startDateTime)),
                monthDayFormatter.print(DateTime(viewState.slots.last().endDateTime))
            )
        } else {
            StringUtils.getString(R.string.availability)
        }
    }

    /**
     * Each slot gets the quantity of its stepper; a slot is available when that quantity is above
     * zero.
     */
    fun saveButtonPressed() {
        // Before the first store update has seeded values there is nothing to save.
        val values = viewState.values ?: return
        val slots = viewState.slots
        for (slot in slots) {
            // The slot objects taken from state are changed directly. A value that is missing or
            // not a number counts as 0. Example: "3" gives quantity 3 and available, while "" or
            // "0" makes the slot unavailable.
            slot.quantity = values[slot.id]?.toIntOrNull() ?: 0
            slot.available = slot.quantity > 0
        }

        GlobalScope.launch(Dispatchers.Main) {
            try {
                // setAvailability has to yield a Deferred that finishes with the request; any
                // other result throws before the await.
                val deferredAction = reduxWorker.store.dispatch(ActionCreators.setAvailability(slots)) as? Deferred<*> ?: throw Exception()
                deferredAction.await()
                // The fragment may have left its activity during the await, so the UI is touched
                // only while it is still attached.
                if (activity != null && isAdded) {
                    // The saved values become the new baseline, copied so that later edits do not
                    // change it, and the header and save item stop showing changes.
                    viewState = viewState.copy(originalValues = HashMap(values))
                    if (viewState.template) {
                        saveTemplate(values)
                    }
                    Snackbar.make(rootLayout, R.string.availability_updated, Snackbar.LENGTH_LONG).show()
                    updateView(viewState)
                }
            } catch (error: TorneraError) {
                if (activity != null && isAdded) {
                    // An indefinite snackbar stays until it is dismissed or replaced.
                    Snackbar.make(rootLayout, R.string.update_failed_please_try_again, Snackbar.LENGTH_INDEFINITE).show()
                }
            }
        }
    }

    fun isSaveAvailable(viewState: ViewState): Boolean {
        val loading = viewState.settingAvailability || viewState.gettingAvailability
        // Maps are compared by their entries, so editing a value and then setting it back counts
        // as unchanged.
        val changed = viewState.values != null && viewState.values != viewState.originalValues
        val unsubmitted = viewState.slots.isEmpty() || !viewState.slots.first().submitted
        // Example: a submitted week with unchanged values and the template off gives false;
        // changing one stepper enables save. An unsubmitted week can be saved whenever nothing is
        // loading.
        return !loading && (changed || viewState.template || unsubmitted)
    }

    /*
        AxleAvailabilityDetailsAdapterListener Interface
     */

    override fun nextButtonPressed(stepper: StepperView) {
        // indexOf gives -1 for an unknown stepper, so focus moves to the first stepper; after the
        // last stepper, nothing receives focus.
        val index = steppers.indexOf(stepper)
        steppers.getOrNull(index + 1)?.valueEditText?.requestFocus()
    }

    override fun addStepper(stepper: StepperView) {
        // A stepper bound again replaces the earlier one with the same tag and moves to the end of
        // the list.
        steppers.removeAll { it.tag == stepper.tag }
        steppers.add(stepper)
    }

    override fun shiftValueChanged(shitId: String, value: String) {
        // A new map is made only while values is still null; otherwise the existing map is written
        // in place and copy keeps the same reference.
        val values = viewState.values ?: hashMapOf()
        values[shitId] = value
        viewState = viewState.copy(values = values)
        activity?.invalidateOptionsMenu()
    }

    override fun templateToggled(checked: Boolean) {
        viewState = viewState.copy(template = checked)
        activity?.invalidateOptionsMenu()
    }

    /*
        Template: the stepper values by slot position, so another week of the same length reuses them
     */

    private fun templateKey(): String = getString(R.string.availability_template) + "axle" + props.slotIds.size

    /**
     * Stored as "index:value" strings under a key that ends in "axle" plus the number of slot ids,
     * so only weeks with the same number of slots share a template. Example: values {b: "2"} with
     * slotIds [a, b] store {"1:2"}.
     */
    private fun saveTemplate(values: Map<String, String>) {
        val entries = props.slotIds.mapIndexedNotNull { index, slotId -> values[slotId]?.let { "$index:$it" } }.toSet()
        // commit writes synchronously, before the snackbar is shown.
        activity?.getPreferences(Context.MODE_PRIVATE)?.edit()?.putStringSet(templateKey(), entries)?.commit()
    }

    /**
     * Maps stored positions back to this week's slot ids; positions beyond slotIds are dropped.
     */
    private fun loadTemplate(): Map<String, String> {
        val entries = activity?.getPreferences(Context.MODE_PRIVATE)?.getStringSet(templateKey(), emptySet()) ?: emptySet()
        return entries.mapNotNull { entry ->
            val (index, value) = entry.split(":")
            props.slotIds.getOrNull(index.toInt())?.let { it to value }
        }.toMap()
    }

    /*
        Update & Generate Views
     */

    private fun generateHeaderModel(viewState: ViewState): SelectionHeaderListItem.Model {
        val submitted = viewState.slots.firstOrNull()?.submitted ?: false
        val status = when {
            // Unsaved changes are shown only for a week that has already been submitted; an
            // unsubmitted week always shows as unsubmitted.
            submitted && viewState.values != null && viewState.values != viewState.originalValues -> SelectionHeaderListItem.Status.UnsavedChanges
            submitted -> SelectionHeaderListItem.Status.Submitted
            else -> SelectionHeaderListItem.Status.Unsubmitted
        }
        return SelectionHeaderListItem.Model(0, titleForActionBar(), "", status)
    }

    /**
     * One row per day of the week, each with a stepper per slot of that day.
     */
    private fun generateShiftModels(viewState: ViewState): List<AxleShiftSelectionListItem.Model> {
        val slots = viewState.slots
        if (slots.isEmpty()) return emptyList()
        // Every slot is read in the zone of the first slot, so all rows share one zone.
        val zone = DateTimeZone.forTimeZone(slots.first().startTimezone)
        // Every row spans the whole week's hours, from the earliest start to the latest end.
        // Example: slots from 8 to 12 and from 12 to 17 give 8 and 17.
        val dayStart = slots.minOf { DateTime(it.startDateTime).withZone(zone).hourOfDay }
        val dayEnd = slots.maxOf { DateTime(it.endDateTime).withZone(zone).hourOfDay }
        // groupBy keeps days in the order they first appear in the slots.
        return slots.groupBy { DateTime(it.startDateTime).withZone(zone).toLocalDate() }.map { (day, daySlots) ->
            AxleShiftSelectionListItem.Model(
                TorneraUtils.formatDate("EEE", day.toDate()).uppercase(Locale.getDefault()),
                TorneraUtils.formatDate("MMM d", day.toDate()),
                dayStart,
                dayEnd,
                daySlots.sortedBy { it.startDateTime }.map { slot ->
                    AxleShiftSelectionListItem.Model.Shift(
                        slot.id,
                        DateTime(slot.startDateTime).withZone(zone).hourOfDay,
                        DateTime(slot.endDateTime).withZone(zone).hourOfDay,
                        viewState.values?.get(slot.id) ?: "0",
                        ""
                    )
                }.toTypedArray(),
                daySlots.first().submitted
            )
        }
    }

    fun updateView(viewState: ViewState) {
        adapter.selectionHeaderModel = generateHeaderModel(viewState)
        adapter.axleShiftSelectionModels = generateShiftModels(viewState)
        adapter.axleShiftTemplateModel = AxleShiftTemplateListItem.Model(viewState.template)
        adapter.notifyDataSetChanged()
        activity?.invalidateOptionsMenu()
        // The blocking dialog stays up for as long as either request is running.
        if (viewState.settingAvailability || viewState.gettingAvailability) {
            loadingBlockDialog.show()
        } else {
            loadingBlockDialog.dismiss()
        }
    }

    // Store update
    override fun onStateChanged() {
        val appState: AppState = reduxWorker.store.state as AppState
        val availabilityState = appState.torneraState.availabilityState
        // Slots follow the order of props.slotIds; ids that are not in state are skipped.
        val slots = props.slotIds.mapNotNull { availabilityState.availability[it] }

        var values = viewState.values
        var originalValues = viewState.originalValues
        // On the first update a submitted week starts from its saved quantities, any other from the
        // template.
        if (values == null && slots.isNotEmpty()) {
            // An unavailable slot starts at "0", whatever quantity it holds.
            originalValues = slots.associate { it.id to if (it.available) it.quantity.toString() else "0" }
            // For an unsubmitted week, template entries override the saved ones, since the right
            // side of + wins on equal keys.
            values = if (slots.first().submitted) HashMap(originalValues) else HashMap(originalValues + loadTemplate())
        }

        viewState = viewState.copy(
            gettingAvailability = availabilityState.gettingAvailability,
            settingAvailability = availabilityState.settingAvailability,
            slots = slots,
            values = values,
            originalValues = originalValues
        )

        val mainActivity = activity as? MainActivity
        // The custom title is set only while the action bar still shows the generic availability
        // title, so a title set elsewhere is kept.
        if (mainActivity != null && mainActivity.supportActionBar?.title.toString() == getString(R.string.availability)) {
            mainActivity.setCustomTitle(titleForActionBar())
        }

        updateView(viewState)
    }

    // Views
    lateinit var loadingBlockDialog: LoadingBlockDialog
    /**
     * Set in onCreateView.
     */
    lateinit var recyclerView: RecyclerView
    /**
     * Set in onCreateView; the save snackbars are attached to it.
     */
    lateinit var rootLayout: CoordinatorLayout
}
