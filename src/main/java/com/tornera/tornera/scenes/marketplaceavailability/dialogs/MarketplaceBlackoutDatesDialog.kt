/*
 * Shows a bottom sheet where the user picks the start and end dates of a pause, with a switch, a
 * close icon and a save button. onCreateView fills both date buttons from startDate and endDate.
 * Each button opens a system date picker, and the shared isStartDateSelected flag routes the
 * picked date to setStartDate or setEndDate. Those setters reject past dates with a toast and keep
 * the start no later than the end by moving the other date when needed. The save and close buttons
 * both only dismiss the sheet.
 */
package com.tornera.tornera.scenes.marketplaceavailability.dialogs

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.Toast

import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.DialogFragment

import com.tornera.tornera.R
import com.tornera.tornera.constants.Constants
import com.tornera.tornera.scenes.marketplaceavailability.MarketplaceAutoClaimInterface
import com.tornera.tornera.utils.TorneraUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import java.util.Calendar
import java.util.Date

class MarketplaceBlackoutDatesDialog : BottomSheetDialogFragment() {
    private lateinit var blackOutStartDateButton: Button
    private lateinit var blackOutEndDateButton: Button
    private lateinit var saveButton: Button
    private lateinit var pauseAvailabilitySwitch: SwitchCompat
    private lateinit var blackOutCloseButton: ImageView
    private var callback: MarketplaceAutoClaimInterface? = null
    /**
     * Records which button opened the picker. It must be set before showDatePickerDialog, because
     * the picker's listener reads it only later, when a date is chosen.
     */
    private var isStartDateSelected = false
    /**
     * Both dates start as the moment the dialog object is created, so the two buttons first show
     * the same day.
     */
    private var startDate = Date()
    private var endDate = Date()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = context
        val view = View.inflate(context, R.layout.marketplace_availability_auto_claim_organizer, null)
        saveButton = view.findViewById(R.id.saveButton)
        blackOutStartDateButton = view.findViewById(R.id.startPauseDateButton)
        blackOutEndDateButton = view.findViewById(R.id.endPauseDateButton)
        blackOutCloseButton = view.findViewById(R.id.closeImageView)
        pauseAvailabilitySwitch = view.findViewById(R.id.pauseAvailabilitySwitch)
        blackOutCloseButton.setOnClickListener {
            dismiss()
        }

        blackOutStartDateButton.text = formatDate(startDate)
        blackOutEndDateButton.text = formatDate(endDate)

        blackOutStartDateButton.setOnClickListener {
            isStartDateSelected = true
            showDatePickerDialog(startDate)
        }

        blackOutEndDateButton.setOnClickListener {
            isStartDateSelected = false
            showDatePickerDialog(endDate)
        }

        saveButton.setOnClickListener {
            dismiss()
        }
        return view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The custom bottom-sheet theme must be set here, before onCreateDialog reads it back as
        // theme to build the dialog.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        dialog.setOnShowListener {
        }
        return dialog
    }

    private fun setupFullHeight(bottomSheet: View) {
        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        bottomSheet.layoutParams = layoutParams
    }

    fun setCallback(callback: MarketplaceAutoClaimInterface?) {
        this.callback = callback
    }

    /**
     * Opens the picker at the given date's year, month and day. Calendar and DatePickerDialog both
     * count months from 0, so the month passes through unchanged.
     */
    fun showDatePickerDialog(date: Date) {
        val calendar = Calendar.getInstance()
        calendar.time = date

        val year = calendar[Calendar.YEAR]
        val month = calendar[Calendar.MONTH]
        val day = calendar[Calendar.DAY_OF_MONTH]

        val dateSetListener = DatePickerDialog.OnDateSetListener { _, selectedYear, selectedMonth, selectedDay ->
            val calendarSelected = Calendar.getInstance()
            // Only the year, month and day are replaced, so the chosen date keeps the current time
            // of day from Calendar.getInstance().
            calendarSelected[selectedYear, selectedMonth] = selectedDay

            if (isStartDateSelected) {
                setStartDate(calendarSelected.time)
            } else {
                setEndDate(calendarSelected.time)
            }
        }

        val context = context
        // No picker is shown once the fragment has no context, for example after it is detached.
        if (context != null) {
            DatePickerDialog(context, dateSetListener, year, month, day).show()
        }
    }

    /**
     * Past dates are compared against the current instant. If the new start is after the end, the
     * end is moved to the same date. setEndDate then finds that date not before the start, so the
     * mutual calls stop after one step. Example: with the end on the 10th, a new start on the 12th
     * leaves both on the 12th.
     */
    fun setStartDate(date: Date) {
        if (date.before(Date())) {
            showDatePastToast()
        } else {
            blackOutStartDateButton.text = formatDate(date)
            startDate = date
            if (date.after(endDate)) {
                val calendar = Calendar.getInstance()
                calendar.time = date
                setEndDate(calendar.time)
            }
        }
    }

    /**
     * Mirrors setStartDate: an end before the start pulls the start back to the end's date, and
     * the now-equal dates stop the recursion.
     */
    fun setEndDate(date: Date) {
        if (date.before(Date())) {
            showDatePastToast()
        } else {
            blackOutEndDateButton.text = formatDate(date)
            endDate = date

            if (date.before(startDate)) {
                val calendar = Calendar.getInstance()
                calendar.time = date
                setStartDate(calendar.time)
            }
        }
    }

    /**
     * Both buttons go through here, so their labels always share the weekday-month-day pattern.
     */
    fun formatDate(date: Date): String {
        val weekdayMonthDay = Constants.Companion.DateFormat.WEEKDAY_MONTH_DAY
        return TorneraUtils.formatDate(weekdayMonthDay.pattern, date)
    }

    fun showDatePastToast() {
        Toast.makeText(context, "Please choose a date in the future", Toast.LENGTH_SHORT).show()
    }
}
