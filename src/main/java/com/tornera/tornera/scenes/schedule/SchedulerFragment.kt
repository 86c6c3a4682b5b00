/*
 * Shows a week of morning and afternoon hour windows in a list, lets the user edit one window at a
 * time in a bottom sheet, and saves the result through ScheduleWorker when Done is tapped. Stored
 * schedules arrive from the worker's flow into ViewState, and updateView applies them to the
 * adapter. A tap on a window opens the sheet, and a pick comes back through onRangeSelect, which
 * rebuilds that day in the adapter and recounts the hours. ViewState outlives the view and holds
 * one-shot values that updateView applies and then clears. onStop fills these values so a
 * recreated view gets back the unsaved list, the sheet state and the sheet options.
 */
package com.tornera.tornera.scenes.schedule

import android.app.Service
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import com.tornera.tornera.R
import com.tornera.tornera.dialogs.FadeBackSheetCallback
import com.tornera.tornera.redux.state.AppState
import com.tornera.tornera.scenes.availability.HourTimeRange
import com.tornera.tornera.scenes.availability.Slots
import com.tornera.tornera.scenes.schedule.list.ScheduleAdapter
import com.tornera.tornera.scenes.schedule.list.WeekSchedule
import com.tornera.tornera.utils.AnalyticsManager.Events
import com.tornera.tornera.utils.AnalyticsManager.PropertyKeys
import com.tornera.tornera.workers.ReduxWorker
import com.tornera.tornera.workers.ReduxWorkerInterface
import com.tornera.tornera.workers.ScheduleWorker
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.transition.MaterialSharedAxis
import com.squareup.picasso.Picasso
import dagger.hilt.android.AndroidEntryPoint
import java.util.Date
import java.util.Properties
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import redux.api.Store

@AndroidEntryPoint
class SchedulerFragment: Hilt_SchedulerFragment(), Store.Subscriber {
    /**
     * The !! throws if ReduxWorker.sharedInstance is still null when the fragment is constructed.
     */
    var reduxWorker: ReduxWorkerInterface = ReduxWorker.sharedInstance!!
    /**
     * Set in onViewCreated and released in onDestroyView, so each view has its own subscription.
     */
    lateinit var reduxSubscription: Store.Subscription

    @Inject
    lateinit var scheduleWorker: ScheduleWorker

    private val router: ScheduleRouter =
        ScheduleRouter(this)

    /**
     * Created in onCreate rather than with the view, so pending values saved in onStop survive the
     * view being recreated.
     */
    internal lateinit var viewState: ViewState
        private set

    private lateinit var profileImageView: ImageView

    private lateinit var hoursTextView: TextView

    private lateinit var scheduleRecyclerView: RecyclerView

    private lateinit var scheduleAdapter: ScheduleAdapter

    private lateinit var scheduleBottomSheet: FrameLayout

    private lateinit var timeSlotBottomSheet: TimeSlotBottomSheet

    private lateinit var scheduleBottomSheetBehaviour: BottomSheetBehavior<View>

    private lateinit var fadeBackSheetCallback: BottomSheetBehavior.BottomSheetCallback

    private lateinit var fadeBgView: View

    /**
     * The day whose window was last tapped. onRangeChange sets it and onRangeSelect reads it;
     * while it is null, picks change nothing in the adapter.
     */
    private var selectedWeekSchedule: WeekSchedule? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu is not called and the Done item never appears.
        setHasOptionsMenu(true)

        // Enter and return slide on the Y axis, and exit and reenter slide on the X axis; the
        // false flag plays return and reenter in the backward direction.
        val shareEnter = MaterialSharedAxis(
            MaterialSharedAxis.Y,
            true
        )
        val shareExit = MaterialSharedAxis(
            MaterialSharedAxis.X,
            true
        )
        val shareReturn = MaterialSharedAxis(
            MaterialSharedAxis.Y,
            false
        )

        val shareReenter = MaterialSharedAxis(
            MaterialSharedAxis.X,
            false
        )
        enterTransition = shareEnter
        exitTransition = shareExit

        returnTransition = shareReturn
        reenterTransition = shareReenter

        viewState = ViewState()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_schedule, container, false)
        initView(view)
        return view
    }

    /**
     * The lookups here must finish before onViewCreated runs setupBottomSheet and setUpAdapter,
     * which use these views.
     */
    private fun initView(view: View) {
        profileImageView = view.findViewById(R.id.profileImageView)
        hoursTextView = view.findViewById(R.id.hoursTextView)
        scheduleRecyclerView = view.findViewById(R.id.scheduleRecyclerView)
        scheduleBottomSheet = view.findViewById(R.id.scheduleBottomSheet)
        timeSlotBottomSheet = view.findViewById(R.id.timeSlotBottomSheet)
        fadeBgView = view.findViewById(R.id.fadeBgView)

        // Picks go to onRangeSelect. The repeat action logs analytics and opens the repeat screen,
        // whose answer returns as the "repeat_every_week" result.
        timeSlotBottomSheet.initView(onRangeSelect) { nextDay, range, selectedDays ->
            reportEvent(selectedDays)
            router.repeatEvery(
                nextDay,
                range,
                selectedDays
            )
        }

    }

    /**
     * The fourth argument is ignored. clearDay empties both windows of the day, while zeroHours
     * empties only the window being edited; for example, a zero-hour morning pick keeps the day's
     * afternoon window.
     */
    private val onRangeSelect = { selectedRange: HourTimeRange, allDay: Boolean, clearDay: Boolean, _: Boolean ->
        scheduleBottomSheetBehaviour.state = BottomSheetBehavior.STATE_HIDDEN
        val zeroHours = selectedRange.isZeroHours()
        val schedule = selectedWeekSchedule
        val repeatOnDays = timeSlotBottomSheet.getWindowOption().repeatOnDays
        if (allDay) {
            // All day sets both shifts, and the afternoon starts at SHIFT_1_END_TIME, exactly
            // where the morning ends.
            if (schedule != null) {
                // The adapter update is posted to the list's queue; numHours is recounted in a
                // later post, once the adapter holds the new schedule.
                scheduleRecyclerView.post {
                    scheduleAdapter.setSchedule(
                        WeekSchedule(
                            schedule.weekDay,
                            HourTimeRange(
                                ScheduleAdapter.SHIFT_1_START_TIME,
                                ScheduleAdapter.SHIFT_1_END_TIME
                            ),
                            HourTimeRange(
                                ScheduleAdapter.SHIFT_1_END_TIME,
                                ScheduleAdapter.SHIFT_2_END_TIME
                            )
                        ),
                        repeatOnDays
                    )
                }
            }
        } else {
            // The range's start chooses the window: a start equal to SHIFT_1_START_TIME replaces
            // the morning window and keeps the afternoon one.
            if (selectedRange.start.isEqual(ScheduleAdapter.SHIFT_1_START_TIME)) {
                if (schedule != null) {
                    scheduleRecyclerView.post {
                        scheduleAdapter.setSchedule(
                            WeekSchedule(
                                schedule.weekDay,
                                if (clearDay || zeroHours) null else selectedRange,
                                if (clearDay) null else schedule.afternoonWindow
                            ),
                            repeatOnDays
                        )
                    }
                }
            } else {
                // Any other start is treated as an afternoon pick.
                if (schedule != null) {
                    scheduleRecyclerView.post {
                        scheduleAdapter.setSchedule(
                            WeekSchedule(
                                schedule.weekDay,
                                if (clearDay) null else schedule.mornWindow,
                                if (clearDay || zeroHours) null else selectedRange
                            ),
                            repeatOnDays
                        )
                    }
                }
            }
        }
        scheduleRecyclerView.post {
            viewState.numHours = getNumberHours()
            updateView()
        }
        updateView()
    }

    /**
     * after repeat button press
     */
    private fun onRepeatResult(result: Bundle) {
        // The !! on the range and on the weekdays throws if the result lacks either key.
        val weekDay = result.getInt("current_weekday")
        val range = result.getParcelable<HourTimeRange>("repeat_range")!!
        val weekdays = result.getIntArray("repeat_weekdays")!!
        // The view comes back new from the repeat screen, so the sheet's options are the ones
        // onStop saved.
        val winOption = viewState.windowOption ?: timeSlotBottomSheet.getWindowOption()
        // Keeps the sheet's hours and flags but takes the weekday, repeat days and end hour from
        // the result; updateView shows it and then clears it.
        viewState.windowOption = TimeSlotBottomSheet.SheetOptions(
            weekDay,
            winOption.windowsHours,
            weekdays.toList(),
            range.endInclusive.hourOfDay,
            winOption.showAllDayControl,
            winOption.showRepeat
        )
        // updateView shows the rebuilt options in the sheet and clears them.
        updateView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both setup calls must run before getNumberHours, which reads the adapter.
        setupBottomSheet()
        setUpAdapter()
        viewState.numHours = getNumberHours()
        reduxSubscription = reduxWorker.store.subscribe(this)

        // The listener is bound to the fragment's lifecycle, not the view's, so a result that
        // arrives while the view is being rebuilt is still delivered.
        parentFragmentManager.setFragmentResultListener("repeat_every_week", this) { _, r ->
            onRepeatResult(r)
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while resumed and restarts on each resume; collectLatest drops
            // work on an older schedule when a newer one arrives. A schedule onStop saved and not
            // yet applied wins over the stored one, so unsaved edits are kept.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                scheduleWorker.getWeekSchedule().collectLatest { weekSchedule ->
                    viewState.weekSchedule = viewState.weekSchedule ?: weekSchedule
                    updateView()
                    // Queued behind the post that updateView makes, so the count runs after the
                    // adapter holds the new list.
                    scheduleRecyclerView.post {
                        viewState.numHours = getNumberHours()
                        updateView()
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the subscribe in onViewCreated, so store changes no longer reach this
        // destroyed view.
        reduxSubscription.unsubscribe()
    }

    private fun setUpAdapter() {
        // The adapter gets the list itself plus three callbacks, one each for a morning tap, an
        // afternoon tap and an all-day toggle.
        scheduleAdapter = ScheduleAdapter(
            scheduleRecyclerView,
            this::onMornWindowClick,
            this::onAfternoonWindowClick,
            this::onAllDayClick
        )
        scheduleRecyclerView.adapter = scheduleAdapter
    }

    /**
     * Sums end hour minus start hour over every window of every day, and a missing window counts
     * as 0. Minutes are ignored. For example, 9–13 plus 14–17 gives 4 + 3 = 7.
     */
    private fun getNumberHours(): Int {
        return scheduleAdapter.getSchedules().map {
            val mornWindow = it.mornWindow?.let { mWindow ->
                mWindow.endInclusive.hourOfDay - mWindow.start.hourOfDay
            } ?: 0
            val afternoonWindow = it.afternoonWindow?.let { aWindow ->
                aWindow.endInclusive.hourOfDay - aWindow.start.hourOfDay
            } ?: 0
            mornWindow + afternoonWindow
        }.sum()
    }

    /**
     * The sheet starts hidden, and a tap on the faded background hides it again.
     */
    private fun setupBottomSheet() {
        scheduleBottomSheetBehaviour = BottomSheetBehavior.from(scheduleBottomSheet)
        scheduleBottomSheetBehaviour.state = BottomSheetBehavior.STATE_HIDDEN
        fadeBgView.setOnClickListener {
            scheduleBottomSheetBehaviour.state = BottomSheetBehavior.STATE_HIDDEN
        }
        // The same callback is also called directly in updateView when an expanded sheet is
        // restored.
        fadeBackSheetCallback = FadeBackSheetCallback(fadeBgView)
        scheduleBottomSheetBehaviour.addBottomSheetCallback(fadeBackSheetCallback)
    }

    override fun onStop() {
        super.onStop()
        // toList copies the adapter's list, so the pending value does not change with later
        // adapter edits.
        viewState.weekSchedule = scheduleAdapter.getSchedules().toList()
        // After onStop this is never null, so the next updateView always sets the sheet state.
        viewState.prevSheetState = scheduleBottomSheetBehaviour.state == BottomSheetBehavior.STATE_EXPANDED
        if (viewState.prevSheetState == true) {
            // Options are kept only for an open sheet, because a hidden sheet has nothing to
            // reopen.
            viewState.windowOption = timeSlotBottomSheet.getWindowOption()
        }
    }

    /**
     * Opens the sheet with the morning slots, no repeat days chosen, and the current morning end
     * hour, which is null if there is no window. Unlike the afternoon, the last flag is taken from
     * the day's all-day state.
     */
    internal fun onMornWindowClick(window: WeekSchedule) {
        val windows = Slots.morning()
        onRangeChange(window)
        timeSlotBottomSheet.showWindows(
            TimeSlotBottomSheet.SheetOptions(
                window.weekDay,
                windows,
                emptyList(),
                window.mornWindow?.endInclusive?.hourOfDay,
                true,
                true,
                window.isAllDaySelected()
            )
        )
    }

    /**
     * Only recounts and shows the hours; the adapter has already changed the schedule.
     */
    internal fun onAllDayClick() {
        viewState.numHours = getNumberHours()
        updateView()
    }

    internal fun onAfternoonWindowClick(window: WeekSchedule) {
        val windows = Slots.afternoon()
        onRangeChange(window)
        timeSlotBottomSheet.showWindows(
            TimeSlotBottomSheet.SheetOptions(
                window.weekDay,
                windows,
                emptyList(),
                window.afternoonWindow?.endInclusive?.hourOfDay,
                true,
                true,
                false
            )
        )
    }

    /**
     * Records the day before the sheet can return a pick, so onRangeSelect rebuilds the right day.
     */
    private fun onRangeChange(window: WeekSchedule) {
        scheduleBottomSheetBehaviour.state = BottomSheetBehavior.STATE_EXPANDED
        selectedWeekSchedule = window
    }

    /**
     * The URL changes only when a current user id and that user's photo URL both exist; otherwise
     * the last URL stays.
     */
    override fun onStateChanged() {
        val state = reduxWorker.store.state as AppState
        state.torneraState.metaState.currentUserId?.let {
            state.torneraState.userState.users[it]?.photo?.url?.let { url ->
                viewState.userPhotoUrl = url
            }
        }
        updateView()
    }

    /**
     * Edits live only in the adapter until this point, so leaving without Done writes nothing to
     * the worker.
     */
    private fun saveButtonPressed() {
        scheduleWorker.setWeekSchedule(scheduleAdapter.getSchedules().toList())
        router.finish()
    }

    internal fun updateView() {
        // Guards calls from the store and from posts that may run after the fragment is detached.
        if (activity == null || !isAdded) return
        if (!viewState.userPhotoUrl.isNullOrBlank()) {
            // The image is requested again on each call while a URL is set.
            Picasso.with(context)
                .load(viewState.userPhotoUrl)
                .placeholder(R.drawable.ic_avatar_pro)
                .into(profileImageView)
        }

        hoursTextView.text = getString(R.string.hours_per_week, viewState.numHours)
        viewState.weekSchedule?.let {
            scheduleRecyclerView.post {
                // Read when the post runs, so a later post of the same value finds it cleared.
                viewState.weekSchedule?.let { list -> scheduleAdapter.setSchedule(list) }
                viewState.weekSchedule = null
            }
        }
        // A one-shot restore: true expands the sheet and its faded background, false hides the
        // sheet, and null leaves it alone.
        viewState.prevSheetState?.let { prevSheetExp ->
            val sheetOpts = if (prevSheetExp) {
                fadeBackSheetCallback.onStateChanged(scheduleBottomSheet, BottomSheetBehavior.STATE_EXPANDED)
                BottomSheetBehavior.STATE_EXPANDED
            } else {
                BottomSheetBehavior.STATE_HIDDEN
            }
            scheduleBottomSheetBehaviour.state = sheetOpts
            viewState.prevSheetState = null
        }

        // Reopens the sheet with saved or rebuilt options once, then clears them so later updates
        // do not reset the sheet.
        viewState.windowOption?.let {
            timeSlotBottomSheet.showWindows(it)
            viewState.windowOption = null
        }
    }

    /**
     * Sends nothing while detached, since the call runs only when context is non-null. A missing
     * service is logged as an empty value.
     */
    fun reportEvent(selectedWeekDays: List<Int>) {
        val propertiesDict = Properties()
        propertiesDict[PropertyKeys.typeOfJob] = viewState.service ?: ""
        propertiesDict[PropertyKeys.userId] = viewState.userId.toString().uppercase()
        propertiesDict[PropertyKeys.timestamp] = Date().toString()
        propertiesDict[PropertyKeys.availabilityRepeatsDaysSelected] = selectedWeekDays

        context?.let {
            analyticsManager.reportEvent(
                it,
                Events.availabilityScheduleRepeatsEvery,
                propertiesDict
            )
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Done saves and closes, and every other item goes to the superclass.
        return if (item.itemId == R.id.doneButton) {
            saveButtonPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clearing first means only this fragment's items show.
        menu.clear()
        inflater.inflate(R.menu.schedule_availability, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun titleForActionBar(): String {
        super.titleForActionBar()
        return getString(R.string.schedule)
    }

    companion object {
        fun newInstance(): SchedulerFragment {
            return SchedulerFragment()
        }
    }

    /**
     * Apart from numHours, userId and service, each field is a pending value that updateView
     * applies once and then resets to null.
     */
    internal class ViewState {
        var userPhotoUrl: String? = null

        var numHours = 0

        /**
         * Non-null only while a list from the worker or from onStop still waits to be put into the
         * adapter.
         */
        var weekSchedule: List<WeekSchedule>? = null

        /**
         * Null means nothing to restore; true means the sheet was expanded and false means it was
         * not.
         */
        var prevSheetState: Boolean? = null

        var userId: UUID? = null

        var service: Service? = null

        var windowOption: TimeSlotBottomSheet.SheetOptions? = null
    }

}
