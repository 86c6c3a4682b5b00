package com.tornera.tornera.scenes.resting

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.tornera.tornera.BaseFragment
import com.tornera.tornera.R
import com.tornera.tornera.dialogs.ScanPromptInterface
import com.tornera.tornera.dialogs.TimePickerDialogFragmentInterface
import com.tornera.tornera.scenes.captainleaveearly.CaptainLeaveEarlyInterface
import com.tornera.tornera.utils.AnalyticsManager
import com.tornera.tornera.utils.TorneraManager
import com.tornera.tornera.utils.TorneraUtils
import com.tornera.tornera.utils.StringUtils
import com.tornera.bellhopsredux.state.jobslot.models.JobSlot
import com.tornera.bellhopsredux.util.DateUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import redux.api.Store
import java.util.Date
import java.util.Locale

class JobRestingFragment : BaseFragment(), Store.Subscriber, TimePickerDialogFragmentInterface, ScanPromptInterface, CaptainLeaveEarlyInterface {

    // Timer
    lateinit var timeWorkedTextView: TextView

    private var timerHandler: Handler? = null
    private var timerRunnable: Runnable? = null

    @JvmField
        internal val MillisecondsPerSecond : Int  = 1000

    private lateinit var viewState : ViewState

    enum class RestingAnalyticsType {
        DETAILS_LEAD,
        DETAILS_PRO,
        ISSUES,
        WALKTHROUGH,
        NOTES_LEAD,
        NOTES_PRO,
        FAQ,
        OnJobContextualPopup,
        OnJobRestingLeadView,
        OnJobRestingProView,
        OnJobDetailsView,
        OnJobEndJobView,
        OnJobIssuesView,
        RestingScreenEditTime,
        QRClockOutSuccess,
        QRClockOutFailure,
        QREndJobSuccess,
        QREndJobFailure
    }

    enum class PickerAction() {
        EDIT_CLOCK_IN_ON_CLOCKED_IN,
        EDIT_CLOCK_IN_ON_CLOCK_OUT,
        EDIT_CLOCK_OUT_ON_CLOCK_OUT
    }

    companion object Static {
        /**
         * Props go into the arguments bundle under "props", so this key must match the one used
         * when reading them back.
         */
        fun newInstance(props: Props): JobRestingFragment {
            val fragment = JobRestingFragment()
            val bundle = Bundle()
            bundle.putSerializable("props", props)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * A clock-in with its timezone is preferred. Otherwise the time log start is used. With
     * neither, the start time is null and the display string stays empty.
     */
    private fun createTimeClockViewModel(assignedJobSlot: JobSlot?): TimeClockViewModel {
        var jobStartTime : Date? = null
        var jobStartTimeString = ""
        // We always want to ask for atual times to start the timer
        // This value we set locally
        if (assignedJobSlot?.clockIn != null && assignedJobSlot.clockInTimezone != null){
            jobStartTime = TorneraUtils.getDateFromDateTime(assignedJobSlot.clockIn, assignedJobSlot.clockInTimezone)
            // If the date cannot be parsed, the start time stays null and the time log fallback
            // below gets a chance.
            if (jobStartTime!= null){
                jobStartTimeString = StringUtils.getString(R.string.clocked_in_at_format,
                    TorneraUtils.formatDate("h:mm a", jobStartTime, assignedJobSlot.clockInTimezone))
            }
        }
        // Fall back to the time log when no clock-in date could be determined
        if (jobStartTime == null && assignedJobSlot?.timeLog?.startDateTime != null){
            // Get the date from the datetime
            jobStartTime = assignedJobSlot.timeLog?.startDateTime
            // set display based on timezone
            assignedJobSlot.timeLog?.startTimezone?.let {
                // Without a start timezone, the start time is still set for the timer but the
                // "clocked in at" text stays empty.
                jobStartTimeString = StringUtils.getString(R.string.clocked_in_at_format,
                    TorneraUtils.formatDate("h:mm a", assignedJobSlot.timeLog?.startDateTime, it))
            }
        }

        return TimeClockViewModel(
            // Uppercase must be using default locale
            StringUtils.getString(R.string.time_worked).uppercase(Locale.getDefault()),
            StringUtils.getString(R.string.click_to_edit).uppercase(Locale.getDefault()),
            jobStartTime, // We always want to ask for atual times to start the timer,
            jobStartTimeString
        ).also {
            // The timer is restarted every time a view model is built, so the live counter follows
            // the latest start time.
            setupClockedInTimer()
        }
    }

    private fun setupClockedInTimer() {
        doWithActivityIfAdded() {
            // The previous runnable is removed first so only one self-reposting loop drives the
            // text.
            stopClockedInTimer()

            // Refreshes the time worked text every second
            timerRunnable = object : Runnable {
                override fun run() {
                    updateTimeText()
                    // The runnable posts itself again, so it keeps ticking every second until
                    // removeCallbacks is called on it.
                    timerHandler?.postDelayed(this, MillisecondsPerSecond.toLong())
                }
            }

            // Find time since clocked in
            setTimerHandler(Handler(Looper.getMainLooper()))
            // The first tick comes one second after setup, and the text is not refreshed before
            // then.
            timerHandler?.postDelayed(timerRunnable!!, MillisecondsPerSecond.toLong())
        }
    }

    private fun stopClockedInTimer() {
        if (timerHandler != null && timerRunnable != null && timerHandler != null) {
            timerHandler!!.removeCallbacks(timerRunnable!!)
        }
    }

    // Update text of timer
    internal fun updateTimeText() {
        doWithActivityIfAdded() {
            // With no clocked-in time, the fixed zero timer string is shown instead.
            if (viewState.timeClockViewModel?.clockedInTime != null) {
                val now = Date()

                // These should be refactored to be shared between Job rating and the Resting view
                val minutes = DateUtils.minutesBetween(viewState.timeClockViewModel!!.clockedInTime!!, now) % 60
                val hours = DateUtils.hoursBetween(viewState.timeClockViewModel!!.clockedInTime!!, now)
                val seconds = DateUtils.secondsBetween(viewState.timeClockViewModel!!.clockedInTime!!, now) % 60

                // Get formatted time
                val js = getString(R.string.live_job_timer_format, hours, minutes, seconds)

                val spannableString = SpannableStringBuilder(js)
                // Only the last two characters of the formatted string get the neutral snow
                // colour. The span range assumes the string is at least two characters long.
                spannableString.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context!!, R.color.neutral_snow)),
                    js.length - 2,
                    js.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                timeWorkedTextView.text = spannableString
            } else {
                timeWorkedTextView.text = getString(R.string.zero_timer)
            }
        }
    }

    /**
     * The action runs on the UI thread only while the fragment is added and has an activity.
     * Otherwise orElse runs, which does nothing by default.
     */
    private fun doWithActivityIfAdded(orElse : () -> Unit = {}, action: (FragmentActivity) -> Unit) {
        val activity = activity
        if (isAdded && activity != null) {
            activity.runOnUiThread(Runnable { action(activity) })
        } else {
            orElse()
        }
    }

    fun displayTimeClockPopover() {
        // Setting a picker view model through updateView is what shows the picker. The clocked-out
        // time is null because this edits a clock-in.
        viewState = viewState.copy(
            timePickerViewModel = TimePickerViewModel(
                action = PickerAction.EDIT_CLOCK_IN_ON_CLOCKED_IN,
                currentTime = viewState.timeClockViewModel?.clockedInTime,
                clockedOutTime = null, // This is because it is a clock-in
                jobStartTime = viewState.jobStartTime,
                jobStartTimeZone = viewState.startTimeZone
            )
        )
        updateView(viewState)
    }

    /**
     * Cancelling clears the picker model so the next updateView dismisses it.
     */
    override fun timeCanceled() {
        viewState = viewState.copy(
            timePickerViewModel = null
        )
        updateView(viewState)
    }

    override fun timeSelectedSuccess(selectedTime: Date?, initialTime: Date?) {
        // The edit event is reported only when both the selected and initial times are known.
        if (selectedTime != null && initialTime != null) {
            val deltaTime = (selectedTime.time - initialTime.time)/24

            val analyticsParamsMap = mutableMapOf<String,Any>(
                AnalyticsManager.PropertyKeys.delta to deltaTime,
                AnalyticsManager.PropertyKeys.newTime to selectedTime.toString(),
                AnalyticsManager.PropertyKeys.initialTime to initialTime.toString(),
            )

            reportEvent(RestingAnalyticsType.RestingScreenEditTime, analyticsParamsMap)
        }

        // The live job is edited whenever a time was selected, even if the initial time was null
        // and nothing was reported.
        if (selectedTime != null) {
            // Callback on live job
            editLiveJob(selectedTime, viewState.startTimeZone)
        }

        // The picker is cleared after every selection, whether or not a time came back.
        viewState = viewState.copy(
            timePickerViewModel = null
        )
        updateView(viewState)
    }

    override fun timeSelectedFailed(originalTime : Date?) {
        // A failed selection only dismisses the picker and does not edit the job.
        viewState = viewState.copy(
            timePickerViewModel = null
        )
        updateView(viewState)
    }

    private fun showContactDialog(teamPhoneNumbers: String) {
        context?.let {
            val mBottomSheetDialog = BottomSheetDialog(it)
            mBottomSheetDialog.setContentView(R.layout.bottom_sheet)
            mBottomSheetDialog.show()

            // These buttons are looked up after setContentView, and each is used only if the
            // layout provides it.
            val buttonCall: Button? = mBottomSheetDialog.findViewById(R.id.buttonBottomSheetCall)
            val buttonEmail: Button? = mBottomSheetDialog.findViewById(R.id.buttonBottomSheetEmail)
            val buttonMessage: Button? = mBottomSheetDialog.findViewById(R.id.buttonBottomSheetMessage)

            buttonCall?.text = String.format(StringUtils.getString(R.string.bottom_sheet_call_format),
                StringUtils.getString(R.string.hq))
            buttonEmail?.text = String.format(StringUtils.getString(R.string.bottom_sheet_message_format),
                StringUtils.getString(R.string.hq))
            buttonMessage?.text = String.format(
                StringUtils.getString(R.string.bottom_sheet_message_format),
                StringUtils.getString(R.string.team).lowercase(Locale.getDefault())
            )

            // Call HQ
            buttonCall?.setOnClickListener {
                router.call(TorneraManager.urgentSupportNumber())
            }

            // Message HQ
            buttonEmail?.setOnClickListener {
                // The "message" button sends an SMS to the same urgent support number that the
                // call button dials.
                router.sendSMS(TorneraManager.urgentSupportNumber())
            }

            // message team via group text
            buttonMessage?.setOnClickListener {
                // The team numbers are passed through as given for a single group message.
                router.sendGroupSMS(teamPhoneNumbers)
            }
        }
    }
}
