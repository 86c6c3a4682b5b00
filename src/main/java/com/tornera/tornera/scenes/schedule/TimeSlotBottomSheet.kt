/*
 * A custom FrameLayout that lets the user pick an hour range for one day, with an all-day switch,
 * a clear action, a repeat row and an optional earnings label. Callers register the save and
 * repeat callbacks through initView, then call one of the public showWindows overloads. Each
 * overload records its own state and then hands off to the private showWindows, which loads slots
 * into TimeSlotAdapter and refreshes every label. Slot changes come back through
 * onHourTimeRangeChange, while the save and repeat clicks read adapter.getSelectedRange() and the
 * all-day group's visibility to build their callback arguments. getWindowOption snapshots the
 * state as SheetOptions so it can be passed back into showWindows.
 */
package com.tornera.tornera.scenes.schedule

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.util.TypedValue.COMPLEX_UNIT_DIP
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.tornera.tornera.R
import com.tornera.tornera.scenes.availability.AvailabilityFragment
import com.tornera.tornera.scenes.availability.HourTimeRange
import com.tornera.tornera.scenes.availability.slotHourToLocalTime
import com.tornera.tornera.scenes.schedule.list.ScheduleAdapter
import com.tornera.tornera.utils.StringUtils
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.util.Locale
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter

class TimeSlotBottomSheet(context: Context, attrs: AttributeSet) :
    FrameLayout(context, attrs) {

    /**
     * Prints an hour and its AM/PM marker, so a 14:00 time shows as "2 PM" in an English locale.
     */
    private val timeFormat: DateTimeFormatter = DateTimeFormat.forPattern("h a")
    private val sheetWeekDayFormat: DateTimeFormatter = DateTimeFormat.forPattern("EEEE")
    /**
     * Title format for the dated overload; the SheetOptions overload titles the sheet with the
     * weekday name alone.
     */
    private val sheetDayFormat: DateTimeFormatter = DateTimeFormat.forPattern("EEEE, MMM d")
    private lateinit var dayTextView: TextView
    private lateinit var bottomSheetStartTextView: TextView
    private lateinit var bottomSheetEndTimeTextView: TextView
    private lateinit var allDaySwitch: SwitchCompat
    private lateinit var allDayLockImageView: ImageView
    private lateinit var saveTextView: TextView
    /**
     * The visibility of this group decides "all day" in the save handler, the repeat handler and
     * the private showWindows; the switch listener keeps it in step with the switch.
     */
    private lateinit var alLDayViewGroup: ViewGroup
    private lateinit var allDayControlGroup: ViewGroup
    private lateinit var timeSlotRecyclerView: RecyclerView
    private lateinit var adapter: TimeSlotAdapter
    private lateinit var repeatViewGroup: ViewGroup
    private lateinit var weekdaysRepeatViewGroup: ViewGroup
    private lateinit var dynamicPricingViewGroup: ViewGroup
    private lateinit var divider: View
    private lateinit var earnLabelTextView: TextView
    private lateinit var repeatTextView: TextView
    private lateinit var shiftsKeyLinearLayout: LinearLayout

    /**
     * State variables
     */
    private var day: LocalDate? = null
    /**
     * Only stored so getWindowOption can hand it back.
     */
    private var windowHours: List<Int> = emptyList()
    private var isClearAfternoon = false
    /**
     * Joda day-of-week value, passed to withDayOfWeek and taken from LocalDate.dayOfWeek.
     */
    private var weekDay: Int = 1
    private var repeatOnDays: List<Int> = emptyList()
    private var dynamicPricing: Double? = null
    /**
     * A null value is labelled the same as false.
     */
    private var dynamicPricingExpired: Boolean? = null
    private var showRepeat: Boolean = false
    /**
     * The private showWindows sets this to true so that its own programmatic switch change keeps
     * the adapter's preselected range; once the listener has run, later toggles clear the
     * selection.
     */
    private var isFirstPass = true
    /**
     * Read at save time to tell a cleared day apart from a day that simply has no hours.
     */
    private var wasAllDaySelected = false
    /**
     * The save handler passes its computed clear flag as the third argument.
     */
    private var onSaveClicked: ((
        range: HourTimeRange,
        isAllDay: Boolean,
        wasAllDay: Boolean,
        isClearAfternoon: Boolean
    ) -> Unit)? = null

    private var onRepeatClicked: ((
        weekDay: Int,
        range: HourTimeRange,
        repeatDays: List<Int>
    ) -> Unit)? = null

    /**
     * A non-empty list hides the all-day control and switches the styling to the locked look;
     * Clear is refused only when one of these jobs is all day.
     */
    private var upcomingJobs: List<AvailabilityFragment.JobModel> = emptyList()

    init {
        // Inflated with attachToRoot false and then added explicitly, so the layout root becomes
        // this frame's single child.
        val view = LayoutInflater.from(context).inflate(R.layout.time_range_bottom_sheet_item, this, false)

        addView(view)

        allDayLockImageView = view.findViewById(R.id.allDayLockImageView)
        bottomSheetStartTextView = view.findViewById(R.id.bottomSheetStartTextView)
        dynamicPricingViewGroup = view.findViewById(R.id.dynamicPricingViewGroup)
        earnLabelTextView = view.findViewById(R.id.earnLabelTextView)
        dayTextView = view.findViewById(R.id.dayTextView)
        bottomSheetEndTimeTextView = view.findViewById(R.id.bottomSheetEndTimeTextView)
        timeSlotRecyclerView = view.findViewById(R.id.timeSlotRecyclerView)
        // The adapter is given onHourTimeRangeChange as its range-change callback.
        adapter = TimeSlotAdapter(::onHourTimeRangeChange)
        timeSlotRecyclerView.adapter = adapter
        allDaySwitch = view.findViewById(R.id.allDaySwitch)
        saveTextView = view.findViewById(R.id.saveTextView)
        alLDayViewGroup = view.findViewById(R.id.alLDayViewGroup)
        allDayControlGroup = view.findViewById(R.id.allDayControlGroup)
        repeatViewGroup = view.findViewById(R.id.repeatViewGroup)
        weekdaysRepeatViewGroup = view.findViewById(R.id.weekdaysRepeatViewGroup)
        divider = view.findViewById(R.id.divider)
        repeatTextView = view.findViewById(R.id.repeatTextView)
        shiftsKeyLinearLayout = view.findViewById(R.id.shiftsKeyLinearLayout)

        val clearViewGroup = view.findViewById<LinearLayout>(R.id.clearViewGroup)
        clearViewGroup.setOnClickListener {
            /** If any of the jobs are all day show error dialog */
            val showAlert = upcomingJobs.any { it.isAllDay() }
            // When Clear is allowed it empties the selection and unchecks the switch; if the
            // switch was on, unchecking it also runs the switch listener below.
            if (showAlert) {
                showChangeNotAllowedError()
            } else {
                adapter.clearSelection()
                allDaySwitch.isChecked = false
            }
        }

        // This listener also runs when isChecked is set in code, and that happens in the private
        // showWindows.
        allDaySwitch.setOnCheckedChangeListener { _, isChecked ->
            alLDayViewGroup.visibility = if (isChecked) VISIBLE else GONE
            timeSlotRecyclerView.visibility = if (!isChecked) VISIBLE else GONE

            if (!isFirstPass) adapter.clearSelection()
            isFirstPass = false

            // Read after any clearing, so a user toggle labels the emptied range, not the previous
            // one.
            val selectedRange = adapter.getSelectedRange()

            // All-day mode shows an inclusive start label and hides the end time; hour mode shows
            // a start label and uses updateEndTime.
            if (isChecked) {
                bottomSheetStartTextView.text = context.getString(
                    R.string.pre_time_inclusive,
                    timeFormat.print(selectedRange.start)
                )
                bottomSheetEndTimeTextView.visibility = INVISIBLE
            } else {
                bottomSheetStartTextView.text = context.getString(
                    R.string.pre_start_time,
                    timeFormat.print(selectedRange.start)
                )
                updateEndTime(selectedRange)
            }
        }

        saveTextView.setOnClickListener {
            val selectedRange = adapter.getSelectedRange()
            val isAllDay = alLDayViewGroup.visibility == VISIBLE
            // For example, unchecking all day on a day that was all day and then saving with no
            // hours selected gives isClear true.
            val isClear = !isAllDay && selectedRange.isZeroHours() && wasAllDaySelected

            onSaveClicked?.invoke(selectedRange, isAllDay, isClear, isClearAfternoon)
        }

        repeatViewGroup.setOnClickListener {
            // In all-day mode the repeat range spans from the first shift's start to the second
            // shift's end, not the adapter's selection.
            val range = if (alLDayViewGroup.visibility == VISIBLE) {
                HourTimeRange(ScheduleAdapter.SHIFT_1_START_TIME, ScheduleAdapter.SHIFT_2_END_TIME)
            } else {
                adapter.getSelectedRange()
            }

            onRepeatClicked?.invoke(weekDay, range, repeatOnDays)
        }

        // showWindows applies this styling again once the real job list is known.
        if (upcomingJobs.isNotEmpty()) {
            allDayLockImageView.visibility = View.VISIBLE
            alLDayViewGroup.background =
                ContextCompat.getDrawable(context, R.drawable.rounded_blue_bg)
        } else {
            allDayLockImageView.visibility = View.INVISIBLE
            alLDayViewGroup.background =
                ContextCompat.getDrawable(context, R.drawable.rounded_green_bg)
        }
    }

    /**
     * Both callbacks are invoked with safe calls, so taps on Save or Repeat do nothing until this
     * has been called.
     */
    fun initView(
        onSaveClicked: (
        range: HourTimeRange,
        isAllDay: Boolean,
        wasAllDay: Boolean,
        isClearAfternoon: Boolean
    ) -> Unit, onRepeatClicked: (
        (weekDay: Int, range: HourTimeRange, repeatDays: List<Int>) -> Unit)?
    ) {
        this.onSaveClicked = onSaveClicked
        this.onRepeatClicked = onRepeatClicked
    }

    /**
     *  Update state and view
     */
    fun showWindows(showOptions: SheetOptions) {
        // Clears the pricing so this overload always hides the earnings label.
        this.weekDay = showOptions.weekDay
        this.repeatOnDays = showOptions.repeatOnDays
        this.upcomingJobs = showOptions.upcomingJobs
        this.dynamicPricing = null
        this.dynamicPricingExpired = null

        // The title is only the weekday name, built from a date in the current week.
        this.showWindows(
            sheetWeekDayFormat.print(LocalDate.now().withDayOfWeek(weekDay)),
            showOptions.windowsHours,
            showOptions.selectedHour,
            showOptions.showAllDayControl,
            showOptions.showRepeat,
            showOptions.wasAllDaySelected,
            showOptions.upcomingJobs
        )

        // Only this overload lists repeat days; the dated one resets repeatOnDays and leaves
        // earlier labels in place.
        addWeekdaysOnRepeat(this.repeatOnDays)
    }

    /**
     *  Update state and view
     */
    fun showWindows(
        day: LocalDate,
        windowsHours: List<Int>,
        selectedHour: Int?,
        showAllDayControl: Boolean = true,
        showRepeat: Boolean = false,
        hasDynamicPricing: Double? = null,
        dynamicPricingExpired: Boolean? = null,
        wasAllDaySelected: Boolean = false,
        upcomingJobs: List<AvailabilityFragment.JobModel> = emptyList()
    ) {
        // The dated overload takes weekDay from the date itself and, unlike the SheetOptions one,
        // keeps any pricing values it is given.
        val title = sheetDayFormat.print(day)

        this.weekDay = day.dayOfWeek
        this.day = day
        this.upcomingJobs = upcomingJobs
        this.repeatOnDays = emptyList()
        this.dynamicPricing = hasDynamicPricing
        this.dynamicPricingExpired = dynamicPricingExpired

        this.showWindows(
            title,
            windowsHours,
            selectedHour,
            showAllDayControl,
            showRepeat,
            wasAllDaySelected,
            upcomingJobs
        )
    }

    private fun addDynamicPricingLabel() {
        // The label is visible only when a pricing amount was given.
        dynamicPricingViewGroup.visibility =
            if (dynamicPricing != null)
                VISIBLE
            else
                GONE

        // Expired amounts use a different string; the amount is cut to a whole number, so 12.9
        // prints as "12".
        when (dynamicPricingExpired) {
            true -> {
                earnLabelTextView.text = context.getString(
                    R.string.earn_additional_expired,
                    String.format("%d", dynamicPricing?.toInt() ?: 0)
                )
            }
            else -> {
                earnLabelTextView.text = context.getString(
                    R.string.earn_additional,
                    String.format("%d", dynamicPricing?.toInt() ?: 0)
                )
            }
        }
    }

    /**
     *  Should be run after updating UI
     */
    fun getWindowOption(): SheetOptions {
        // Positional arguments follow SheetOptions' constructor order; the all-day flags come from
        // the live control visibility and switch state.
        return SheetOptions(
            weekDay,
            windowHours,
            repeatOnDays,
            adapter.getSelectedRange().endInclusive.hourOfDay,
            allDayControlGroup.visibility == VISIBLE,
            showRepeat,
            allDaySwitch.isChecked,
            upcomingJobs
        )
    }

    /**
     * Called by the adapter whenever the selected range changes.
     */
    private fun onHourTimeRangeChange(hourTimeRange: HourTimeRange) {
        updateEndTime(hourTimeRange)
        showRepeatAction(showRepeat, hourTimeRange)
    }

    private fun addWeekdaysOnRepeat(repeatOnDays: List<Int>) {
        // Cleared first so that repeated calls do not stack labels.
        weekdaysRepeatViewGroup.removeAllViews()

        fun addWeekDay(weekDay: Int) {
            val text = TextView(context)
            text.setTextSize(COMPLEX_UNIT_DIP, 14.0F)
            // The short weekday name follows the default locale and is uppercased with
            // Locale.ROOT, giving e.g. "MON" in English.
            text.text = LocalDate.now().withDayOfWeek(weekDay).dayOfWeek()
                .asShortText.uppercase(Locale.ROOT)
            // Padding is in pixels, while the text size is in dip.
            text.setPadding(10, 0, 0, 0)
            weekdaysRepeatViewGroup.addView(text)
        }

        // The sheet's own weekday always comes first, followed by each repeat day in list order
        // with no de-duplication.
        addWeekDay(weekDay)
        repeatOnDays.forEach {
            addWeekDay(it)
        }
    }

    private fun showWindows(
        title: String,
        windowsHours: List<Int>,
        selectedHour: Int?,
        showAllDayControl: Boolean = true,
        showRepeat: Boolean = false,
        wasAllDaySelected: Boolean,
        upcomingJobs: List<AvailabilityFragment.JobModel> = emptyList()
    ) {

        this.showRepeat = showRepeat
        this.windowHours = windowsHours
        this.wasAllDaySelected = wasAllDaySelected
        isFirstPass = true
        // The all-day control appears only when the caller allows it and there are no upcoming
        // jobs.
        allDayControlGroup.visibility = if (showAllDayControl && upcomingJobs.isEmpty()) VISIBLE else GONE

        // Hours are turned into times with slotHourToLocalTime; a null selectedHour passes null
        // through.
        adapter.setSlots(
            windowsHours.map { it.slotHourToLocalTime() },
            selectedHour?.slotHourToLocalTime(),
            upcomingJobs
        )

        if (upcomingJobs.isNotEmpty()) {
            allDayLockImageView.visibility = View.VISIBLE
            alLDayViewGroup.background = ContextCompat.getDrawable(context, R.drawable.rounded_blue_bg)
            shiftsKeyLinearLayout.visibility = VISIBLE

            // Despite its name this holds the first shift job, if any; its presence picks the
            // calendar icon over the check icon.
            val shiftTaskQty = upcomingJobs.find { it.isShift }

            if (shiftTaskQty != null) {
                allDayLockImageView.setImageResource(R.drawable.icon_small_white_calendar)
            } else {
                allDayLockImageView.setImageResource(R.drawable.icon_blue_check)
            }
            allDayLockImageView.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.onSecondaryContainer))
        } else {
            allDayLockImageView.visibility = View.INVISIBLE
            alLDayViewGroup.background = ContextCompat.getDrawable(context, R.drawable.rounded_green_bg)
            shiftsKeyLinearLayout.visibility = GONE
        }

        val selectedRange = adapter.getSelectedRange()

        // Must run after adapter.setSlots: the listener reads adapter.getSelectedRange() and, on this
        // first pass, keeps it.
        allDaySwitch.isChecked = wasAllDaySelected

        showRepeatAction(showRepeat, selectedRange)
        // The divider follows showRepeat alone, while the repeat row also hides for an empty
        // range.
        divider.visibility = if (showRepeat) VISIBLE else GONE

        dayTextView.text = title

        val start = selectedRange.start

        // By now the switch listener has synced this visibility to wasAllDaySelected, if the
        // switch state changed.
        if (alLDayViewGroup.visibility == VISIBLE) {
            bottomSheetStartTextView.text = context.getString(
                R.string.pre_time_inclusive,
                timeFormat.print(selectedRange.start)
            )
            bottomSheetEndTimeTextView.visibility = INVISIBLE
        } else {
            bottomSheetStartTextView.text = context.getString(R.string.pre_start_time, timeFormat.print(start))
            updateEndTime(selectedRange)
        }

        // Runs last and reads the pricing fields that the public overload set before calling in.
        addDynamicPricingLabel()
    }

    private fun showRepeatAction(
        showRepeat: Boolean,
        selectedRange: HourTimeRange
    ) {
        // The repeat row is hidden for a zero-hour range, even when repeat is allowed.
        repeatViewGroup.visibility = if (showRepeat && !selectedRange.isZeroHours()) VISIBLE else GONE
    }

    private fun updateEndTime(selectedRange: HourTimeRange) {
        // With no hours selected there is no end time, so the view is hidden but keeps its space.
        if (selectedRange.isZeroHours()) {
            bottomSheetEndTimeTextView.visibility = INVISIBLE
        } else {
            bottomSheetEndTimeTextView.visibility = VISIBLE
            // The duration is the difference in hour of day: 9 AM to 1 PM prints "1 PM" with 13 −
            // 9 = 4.
            bottomSheetEndTimeTextView.text = context.getString(
                R.string.endtime_hours,
                timeFormat.print(selectedRange.endInclusive),
                (selectedRange.endInclusive.hourOfDay - selectedRange.start.hourOfDay)
            )
        }
    }

    /**
     * Builds a cancellable dialog whose neutral OK button only dismisses it; nothing on the sheet
     * changes.
     */
    private fun showChangeNotAllowedError() {
        val dialogBuilder = this.context?.let {
            MaterialAlertDialogBuilder(it, R.style.Widget_App_AlertDialogTheme)
        }

        dialogBuilder?.setTitle(StringUtils.getString(R.string.availability_locked_in))
        dialogBuilder?.setMessage(StringUtils.getString(R.string.availability_set_error))
            ?.setCancelable(true)
            ?.setNeutralButton(StringUtils.getString(R.string.ok)) { dialog, _ ->
                dialog.dismiss()
            }

        val alert = dialogBuilder?.create()
        alert?.show()
    }

    /**
     * A mutable holder that moves sheet state from getWindowOption back into
     * showWindows(SheetOptions); there, selectedHour is the end hour of the range.
     */
    class SheetOptions(
        var weekDay: Int,
        var windowsHours: List<Int>,
        var repeatOnDays: List<Int>,
        var selectedHour: Int?,
        var showAllDayControl: Boolean = true,
        var showRepeat: Boolean = false,
        var wasAllDaySelected: Boolean = false,
        var upcomingJobs: List<AvailabilityFragment.JobModel> = emptyList()
    )
}
