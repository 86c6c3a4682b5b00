/*
 * Renders a JobRestingFragment.ViewState onto the fragment's views when invoked with the host
 * activity. An auth error goes straight to login and an error state shows the error layout. Any
 * other state fills in job, pay and pro details, collapses the menus and opens or closes the clock
 * time picker. The fragment's timePickerDialogFragment field carries over between invocations, so
 * repeated renders reuse one dialog instead of stacking new ones.
 */
package com.tornera.tornera.scenes.resting

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.tornera.tornera.R
import com.tornera.tornera.dialogs.TimePickerDialogFragment
import com.tornera.tornera.utils.TorneraUtils
import com.tornera.tornera.utils.StringUtils
import java.util.TimeZone

internal class JobRestingUpdateViewLambda(
    private val viewState: JobRestingFragment.ViewState,
    private val restingFragment: JobRestingFragment
) : (FragmentActivity) -> Unit {

    override fun invoke(activity: FragmentActivity) {
        // authError is checked first, so it wins over errorViewVisible, and in that case no view
        // is touched at all.
        if (viewState.authError) {
            restingFragment.router.navigateToLogin()
        } else if (viewState.errorViewVisible) {
            // The main spinner is stopped here. The error layout's own spinner follows gettingJob,
            // so a retry in progress stays visible.
            restingFragment.swipeRefreshLayout.isRefreshing = false
            restingFragment.errorRefreshLayout.visibility =
                View.VISIBLE
            restingFragment.errorRefreshLayoutTitleTextView.text = viewState.errorTitle
            restingFragment.errorRefreshLayoutMessageTextView.text =
                viewState.errorMessage
            restingFragment.errorRefreshLayout.isRefreshing = viewState.gettingJob
            restingFragment.restingBottomButton.visibility = View.GONE
        } else {
            // Runs on every successful render, not only the first.
            restingFragment.setupChildrenFragments()

            restingFragment.errorRefreshLayout.visibility = View.GONE
            restingFragment.restingBottomButton.visibility = View.VISIBLE

            val text = if (viewState.userIsActingLead) {
                StringUtils.getString(R.string.begin_clock_out)
            } else {
                StringUtils.getString(R.string.clock_out_message)
            }
            restingFragment.restingBottomButton.text = text

            // Hidden only when the user is neither acting lead nor in the LEAD role. For example,
            // a non-lead role with userIsActingLead true still shows the row.
            restingFragment.restingScanQRLinearLayout.visibility =
                if (!viewState.userIsActingLead && (restingFragment.props.role != JobRestingFragment.Role.LEAD)) View.GONE else View.VISIBLE

            // Both the timer and the avatar menu's edit entry open the clock-in time picker.
            restingFragment.timeWorkedTextView.setOnClickListener {
                restingFragment.displayTimeClockPopover()
            }

            restingFragment.editStartTimeTextView.setOnClickListener {
                restingFragment.displayTimeClockPopover()
            }

            restingFragment.avatarMenuCardConstraintLayout.setOnClickListener {

            }

            restingFragment.userTextView.setOnClickListener {

            }

            restingFragment.userImageView.setOnClickListener {

            }

            // Every successful render rebuilds the options menu and closes both the support and
            // avatar menus.
            activity.invalidateOptionsMenu()
            restingFragment.supportMenuConstraintLayout.visibility =
                View.GONE
            restingFragment.supportMenuCardView.visibility = View.GONE
            restingFragment.avatarMenuCardConstraintLayout.visibility =
                View.GONE
            restingFragment.avatarMenuCardView.visibility = View.GONE

            restingFragment.jobTypeTextView.text =
                viewState.job?.service?.name
            restingFragment.jobDateTextView.text = viewState.date
            restingFragment.jobTimeTextView.text = viewState.time

            val reservationId = viewState.job?.reservation?.id
            // The reservation id is shown with a leading '#'; for example, id 123 shows as #123.
            val jobId = "#${reservationId}"
            restingFragment.jobIdTextView.text = jobId

            // Only two exact 0f values give the plain pay text. A null in either field fails this
            // test and falls through to the bonus text. For example, bonus 10f with travelBonus
            // null shows "Bonus 10.0".
            if ((viewState.bonus == 0f) && (viewState.travelBonus == 0f)) {
                restingFragment.payoutsTextView.text =
                    "Pay ${viewState.estimatedPayoutAmount}"
            } else {
                // A missing bonus counts as 0 in the sum
                val travelBonus: Number = (viewState.bonus ?: 0f) + (viewState.travelBonus ?: 0f)
                restingFragment.payoutsTextView.text =
                    "Pay ${viewState.estimatedPayoutAmount} + Bonus $travelBonus"
            }

            val jobPro = viewState.pro

            val pictureUrl = jobPro?.pictureUrl
            val firstName = jobPro?.firstName
            TorneraUtils.setAvatar(
                activity,
                restingFragment.userImageView,
                restingFragment.userTextView,
                pictureUrl,
                firstName,
                false
            )

            restingFragment.proNameTextView.text = viewState.pro?.fullName

            // While a time log is being submitted, the picker is neither created nor dismissed, so
            // an open dialog stays as it is.
            if (!viewState.submittingTimeLog) {
                viewState.timePickerViewModel?.let {
                    // The null check means a picker is built only once per view model, however
                    // many renders follow.
                    if (restingFragment.timePickerDialogFragment == null) {
                        val timePickerDialogFragment =
                            Bundle()
                        // Set to true for every action except EDIT_CLOCK_OUT_ON_CLOCK_OUT.
                        timePickerDialogFragment.putBoolean(
                            "EditingClockInTimeKey",
                            it.action != JobRestingFragment.PickerAction.EDIT_CLOCK_OUT_ON_CLOCK_OUT
                        )
                        // Each optional time is written only when present. An absent value leaves
                        // its key out of the bundle rather than storing a default.
                        it.currentTime?.run {
                            timePickerDialogFragment.putLong(
                                "CurrentSelected",
                                time
                            )
                        }
                        it.jobStartTime?.run {
                            timePickerDialogFragment.putLong(
                                "Start",
                                time
                            )
                        }
                        it.clockedInTime?.run {
                            timePickerDialogFragment.putLong(
                                "ClockIn",
                                time
                            )
                        }
                        it.jobStartTimeZone?.run {
                            timePickerDialogFragment.putString(
                                "JobTimeZone",
                                id
                            )
                        }
                        // The device zone is always included, next to the job zone when that is
                        // set, so the picker gets both.
                        timePickerDialogFragment.putString(
                            "CurrentTimeZone",
                            TimeZone.getDefault().id
                        )
                        // The field is set before show, so a render arriving while the dialog is
                        // open sees it as non-null.
                        restingFragment.timePickerDialogFragment =
                            TimePickerDialogFragment()
                        restingFragment.timePickerDialogFragment?.arguments =
                            timePickerDialogFragment
                        restingFragment.timePickerDialogFragment?.setCallback(restingFragment)
                        // The !! throws if the fragment has no fragment manager at this point, for
                        // example when it is detached.
                        restingFragment.timePickerDialogFragment?.show(
                            restingFragment.fragmentManager!!,
                            "TimePicker"
                        )
                    }
                }  ?: run {
                    // When there is no view model, any open picker is dismissed and the field
                    // cleared, so a later view model builds a fresh dialog.
                    if (restingFragment.timePickerDialogFragment != null) {
                        restingFragment.timePickerDialogFragment?.dismiss()
                        restingFragment.timePickerDialogFragment = null
                    }
                }
            }
        }
    }
}
