/*
 * Presents a time picker for editing a clock-in or clock-out time, configured entirely from the
 * arguments bundle read in onCreateDialog. The picked hour and minute are combined with the start
 * date in the job's time zone. The result is checked in order: not in the future, then
 * TorneraUtils.clockInValid when editing clock-in, then not crossing the opposite clock time. The
 * first failure shows a non-cancelable alert whose button reports timeSelectedFailed. A pass
 * reports timeSelectedSuccess, and cancelling reports timeCanceled, all through the callback set
 * with setCallback.
 */
package com.tornera.tornera.dialogs

import android.app.Dialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.format.DateFormat
import android.widget.TimePicker

import androidx.fragment.app.DialogFragment

import com.tornera.tornera.R
import com.tornera.tornera.utils.TorneraUtils
import com.google.android.material.dialog.MaterialAlertDialogBuilder

import java.util.Calendar
import java.util.Date
import java.util.TimeZone

class TimePickerDialogFragment: DialogFragment(), TimePickerDialog.OnTimeSetListener, DialogInterface.OnCancelListener {

    /**
     * Base date for the picked time; if it is null, onTimeSet returns without any callback.
     */
    private var startTime: Date? = null
    private var currentSelectedTime: Date? = null
    private var callback: TimePickerDialogFragmentInterface? = null
    private var currentTimeZone: TimeZone? = null
    private var jobTimeZone: TimeZone? = null
    private var clockInTime: Date? = null
    private var clockOutTime: Date? = null
    /**
     * Selects which validations run in onTimeSet and which future-time message is shown.
     */
    private var editingClockIn = false

    companion object {
        /**
         * Callers put the dialog's arguments under these keys. ClockIn and ClockOut may be left
         * out.
         */
        const val EditingClockInTimeKey = "EditingClockInTimeKey"
        const val CurrentTimeZoneKey = "CurrentTimeZone"
        const val JobTimeZoneKey = "JobTimeZone"
        const val StartKey = "Start"
        const val CurrentSelectedKey = "CurrentSelected"
        const val ClockInKey = "ClockIn"
        const val ClockOutKey = "ClockOut"
        const val MILISECONDS_PER_DAY: Long = 86400000
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val arguments = this.arguments
        arguments?.let {
            this.editingClockIn = arguments.getBoolean(EditingClockInTimeKey)
            val currentTimeZoneString = arguments.getString(CurrentTimeZoneKey)
            this.currentTimeZone = TimeZone.getTimeZone(currentTimeZoneString)
            val jobTimeZoneString = arguments.getString(JobTimeZoneKey)
            this.jobTimeZone = TimeZone.getTimeZone(jobTimeZoneString)
            this.startTime = Date(arguments.getLong(StartKey))
            this.currentSelectedTime = Date(arguments.getLong(CurrentSelectedKey))

            //Converts time in job timezone
            this.currentSelectedTime = TorneraUtils.convertToTimezone(this.currentSelectedTime!!, this.currentTimeZone!!, this.jobTimeZone!!)


            // Presence is tested with get because getLong returns 0 for a missing key, which would
            // be read as the epoch.
            var clockIn = arguments.get(ClockInKey)
            if (clockIn != null) {
                this.clockInTime = Date(arguments.getLong(ClockInKey))
            }

            var clockOut = arguments.get(ClockOutKey)
            if (clockOut != null) {
                this.clockOutTime = Date(arguments.getLong(ClockOutKey))
            }
        }

        // Date.hours and minutes are read in the JVM default time zone. Without arguments the
        // picker opens at 0:00.
        return TimePickerDialog(
            activity,
            R.style.Dialog_Theme,
            this,
            this.currentSelectedTime?.hours ?: 0,
            this.currentSelectedTime?.minutes ?: 0,
            DateFormat.is24HourFormat(activity)
        )
    }

    override fun onTimeSet(view: TimePicker, hourOfDay: Int, minute: Int) {
        val gmtStartTime = this.startTime ?: return

        // Seconds and milliseconds are carried over from startTime. The hour and minute are set
        // before the zone is switched, so getTime resolves those pending field values against
        // jobTimeZone.
        val calendar = Calendar.getInstance()
        calendar.setTime(gmtStartTime)
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay)
        calendar.set(Calendar.MINUTE, minute)
        calendar.setTimeZone(this.jobTimeZone)
        val selectedTime = calendar.getTime()


        // if selected time is in the future, show an error
        if (selectedTime.after(Date())){
            val errorMessage = getString(if (this.editingClockIn) R.string.clock_in_attempt_in_future else R.string.clock_out_attempt_in_future)
            val errorTitle = getString(R.string.error)
            this.showFailureAlert(errorTitle, errorMessage)
            return
        }

        // clock in is not valid for the start time
        if (this.editingClockIn) {
            val clockInValid = TorneraUtils.clockInValid(gmtStartTime, selectedTime)
            if (!clockInValid) {
                // Without a job time zone, an invalid clock-in returns silently, with no alert and
                // no callback.
                val timeZone = this.jobTimeZone ?: return
                val startTime = TorneraUtils.formatDate("h:mm a", gmtStartTime, timeZone)
                val errorTitle = getString(R.string.error)
                val errorMessage = getString(R.string.invalid_clock_in_time_format, startTime)
                this.showFailureAlert(errorTitle, errorMessage)
                return
            }
        }

        // clock in is after the clock out time
        if (this.editingClockIn && this.clockOutTime != null && selectedTime.after(this.clockOutTime)) {
            val errorTitle = getString(R.string.error)
            val errorMessage = getString(R.string.invalid_clock_out_time)
            this.showFailureAlert(errorTitle, errorMessage)
            return
        }

        // clock out is before the clock in time
        if (!this.editingClockIn && this.clockInTime != null && selectedTime.before(this.clockInTime)) {
            val errorTitle = getString(R.string.error)
            val errorMessage = getString(R.string.invalid_clock_out_time)
            this.showFailureAlert(errorTitle, errorMessage)
            return
        }

        this.callback?.timeSelectedSuccess(selectedTime, gmtStartTime)
    }

    /**
     * Reached when the picker is backed out of or touched outside, not when a time is set.
     */
    override fun onCancel(dialog: DialogInterface) {
        this.callback?.timeCanceled()
    }

    private fun showFailureAlert(errorTitle: String, errorMessage: String) {
        // Not cancelable, so the only way out is the button, which reports the failure with the
        // previously selected time.
        val alertBuilder = MaterialAlertDialogBuilder(this.activity!!, R.style.Widget_App_AlertDialogTheme)
        alertBuilder.setTitle(errorTitle).setMessage(errorMessage).setCancelable(false)
            .setPositiveButton(context!!.getString(R.string.dismiss)) {_, _ ->
                this.callback?.timeSelectedFailed(this.currentSelectedTime)

            }

        val alert = alertBuilder.create()
        alert.show()
    }

    /**
     * The callback is held only in this field. Every call site uses a safe call, so a null
     * callback silently drops results.
     */
    fun setCallback(callback: TimePickerDialogFragmentInterface?) {
        this.callback = callback
    }
}
