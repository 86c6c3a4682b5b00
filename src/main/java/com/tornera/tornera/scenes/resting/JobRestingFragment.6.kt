package com.tornera.tornera.scenes.resting

import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.tornera.tornera.BaseFragment
import com.tornera.tornera.R
import com.tornera.tornera.dialogs.ScanPromptInterface
import com.tornera.tornera.dialogs.TimePickerDialogFragmentInterface
import com.tornera.tornera.scenes.captainleaveearly.CaptainLeaveEarlyInterface
import com.tornera.tornera.scenes.resting.modules.IssuesRestingModuleFragment
import com.tornera.tornera.scenes.resting.modules.NotesRestingModuleFragment
import com.tornera.tornera.scenes.resting.modules.PreMoveRestingModuleFragment
import com.tornera.tornera.scenes.resting.modules.WalkthroughRestingModuleFragment
import com.tornera.tornera.utils.RemoteConfig
import com.tornera.tornera.utils.RemoteConfigInterface
import com.tornera.bellhopsredux.actions.ActionCreators
import com.tornera.bellhopsredux.networking.TorneraError
import com.tornera.bellhopsredux.state.jobslot.models.JobSlot
import com.google.android.material.snackbar.Snackbar
import java.time.Instant
import java.util.Date
import java.util.TimeZone
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import redux.api.Store

class JobRestingFragment : BaseFragment(), Store.Subscriber, TimePickerDialogFragmentInterface,
    ScanPromptInterface, CaptainLeaveEarlyInterface {
    lateinit var avatarMenuCardConstraintLayout: ConstraintLayout
    lateinit var avatarMenuCardView: CardView
    private lateinit var contactHQTextView: TextView
    private var walkthroughRestingModuleFragment: WalkthroughRestingModuleFragment? = null
    private var notesRestingModuleFragment: NotesRestingModuleFragment? = null
    private var issuesRestingModuleFragment: IssuesRestingModuleFragment? = null
    private var premoveRestingModuleFragment: PreMoveRestingModuleFragment? = null
    private lateinit var remoteConfig: RemoteConfigInterface
    private lateinit var rootLayout: ConstraintLayout
    lateinit var supportMenuCardView: CardView
    lateinit var supportMenuConstraintLayout: ConstraintLayout

    enum class ModuleType {
        PRE_MOVE, WALKTHROUGH, NOTES, ISSUES, NONE
    }

    private lateinit var viewState: ViewState
    private val fragments: MutableList<Fragment> = ArrayList()

    companion object Static {
        fun newInstance(props: Props): JobRestingFragment {
            val fragment = JobRestingFragment()
            val bundle = Bundle()
            bundle.putSerializable("props", props)
            fragment.arguments = bundle
            return fragment
        }
    }

    // Moves the clock-in time of the assigned slot, then clocks out every assigned slot.
    private fun editLiveJob(newClockInTime: Date, startTimeZone: TimeZone) {
        // With no assigned slot nothing is changed and the failure path runs, which also refetches
        // the job and shows the time-change snackbar.
        val assignedJobSlotState: JobSlot = viewState.assignedJobSlot ?: return run { editLiveJobFailure() }
        loadingBlockDialog.show()
        // The new clock-in time is written straight onto the slot's time log before the clock-out
        // request is sent, so it is already set whether or not the request succeeds.
        assignedJobSlotState.timeLog.startDateTime = newClockInTime
        assignedJobSlotState.timeLog.startTimezone = startTimeZone
        // Every assigned slot is clocked out together, not just the assigned one whose clock-in
        // time was edited.
        val jobSlotIds = viewState.assignments.map { jobAssignment -> jobAssignment.second.id }
        // Falls back to the device zone when the slot has no clock-out zone; the zone is sent as
        // TimeZone.toString(), not as an ID.
        val timezone: TimeZone = assignedJobSlotState.clockOutTimezone ?: TimeZone.getDefault()
        // Instant.toString() gives an ISO-8601 UTC string, for example "2020-01-01T12:00:00Z".
        val clockOutDateTime = Instant.now().toString()
        val clockOutTimezone = timezone.toString()
        val clockOutAction = ActionCreators.clockOutJobSlot(jobSlotIds, clockOutDateTime, clockOutTimezone)

        GlobalScope.launch(Dispatchers.Main) {
            try {
                // Only a dispatch that returns a Deferred can be awaited; any other result throws
                // a plain Exception, which the TorneraError catch below does not handle.
                val editLiveJobRequest: Deferred<*> = (this@JobRestingFragment.reduxWorker.store.dispatch(clockOutAction) as? Deferred<*>)
                    ?: throw (Exception())
                editLiveJobRequest.await()
                editLiveJobSuccess()
            } catch (error: TorneraError) {
                editLiveJobFailure()
            }
        }
    }

    /**
     * Refetches the job so the store reflects the edited time and the clock-out.
     */
    fun editLiveJobSuccess() {
        loadingBlockDialog.dismiss()
        reduxWorker.store.dispatch(ActionCreators.getJob(props.jobId))
        loadingBlockDialog.dismiss()
    }

    /**
     * Runs only while the fragment is attached to an activity; the snackbar needs rootLayout,
     * which is set only after the view exists.
     */
    fun editLiveJobFailure() = doWithActivityIfAdded(action = { activity ->
        activity.runOnUiThread {
            loadingBlockDialog.dismiss()
            reduxWorker.store.dispatch(ActionCreators.getJob(props.jobId))
            loadingBlockDialog.dismiss()
            Snackbar.make(rootLayout, R.string.time_change_failed, Snackbar.LENGTH_LONG).show()
        }
    })

    private fun refreshOrder() {
        reduxWorker.store.dispatch(ActionCreators.getJob(props.jobId))
    }

    /**
     * Past the Zendesk launch date the contact-HQ entry is hidden every time the menu is toggled,
     * whether it is opening or closing.
     */
    private fun toggleSupportMenuConstraintLayoutDisplay() {
        if(remoteConfig.isPassedLaunchDate(RemoteConfig.LaunchType.ZENDESK)) {
            contactHQTextView.visibility = View.GONE
        }
        if (supportMenuCardView.visibility == View.GONE) {
            supportMenuConstraintLayout.visibility = View.VISIBLE
            supportMenuCardView.visibility = View.VISIBLE

            supportMenuCardView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.expand_in))
        } else {
            val mAnim = AnimationUtils.loadAnimation(context, R.anim.expand_out)
            supportMenuCardView.startAnimation(mAnim)
            // Visibility is set to GONE right after the collapse animation starts, so the view may
            // be hidden before the animation is seen.
            supportMenuCardView.visibility = View.GONE
            supportMenuConstraintLayout.visibility = View.GONE
        }
    }

    private fun toggleAvatarMenuCardConstraintLayoutDisplay() {
        reportEvent(RestingAnalyticsType.OnJobContextualPopup)
        if (avatarMenuCardView.visibility == View.GONE) {
            avatarMenuCardConstraintLayout.visibility = View.VISIBLE
            avatarMenuCardView.visibility = View.VISIBLE
            avatarMenuCardView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.expand_in))
        } else {
            val mAnim = AnimationUtils.loadAnimation(context, R.anim.expand_out)
            avatarMenuCardView.setAnimation(mAnim)
            avatarMenuCardView.startAnimation(mAnim)
            avatarMenuCardView.visibility = View.GONE
            avatarMenuCardConstraintLayout.visibility = View.GONE
        }
    }

    /**
     * Does nothing while the fragment is detached, so the child is neither added nor tracked.
     */
    private fun setupChildFragmentFor(moduleType: ModuleType, baseConstraintLayout: ConstraintLayout, childFragment: Fragment) {
        if (activity != null) {
            val transaction = childFragmentManager.beginTransaction()
            // Each module is pushed on the child back stack under its module type name.
            transaction.add(baseConstraintLayout.id, childFragment).addToBackStack(moduleType.name).commit()
            // Tracked here so removeAllChildren can remove it later.
            fragments.add(childFragment)

            // The cast must match moduleType, or a ClassCastException is thrown; NONE stores no
            // reference.
            when (moduleType) {
                ModuleType.PRE_MOVE -> {
                    premoveRestingModuleFragment = childFragment as PreMoveRestingModuleFragment
                }
                ModuleType.WALKTHROUGH -> {
                    walkthroughRestingModuleFragment = childFragment as WalkthroughRestingModuleFragment
                }
                ModuleType.NOTES -> {
                    notesRestingModuleFragment = childFragment as NotesRestingModuleFragment
                }
                ModuleType.ISSUES -> {
                    issuesRestingModuleFragment = childFragment as IssuesRestingModuleFragment
                }
                else -> {}
            }
        }
    }

    /**
     * Uses commitAllowingStateLoss so removal still goes through after state is saved. Only the
     * tracked list is cleared; the module reference fields keep pointing at the removed fragments.
     */
    private fun removeAllChildren() {
        for (fragment in fragments) {
            val transaction: FragmentTransaction = childFragmentManager.beginTransaction()
            transaction.remove(fragment)
            transaction.commitAllowingStateLoss()
        }
        fragments.clear()
    }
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
}
