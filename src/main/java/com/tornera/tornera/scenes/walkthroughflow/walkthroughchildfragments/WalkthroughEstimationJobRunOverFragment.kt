/*
 * Displays the job end time from the parent WalkthroughLandingFragment's view state and offers two
 * actions. Continuing passes the parent's service type to displayDamages, or LOADING_AND_UNLOADING
 * when none is set. Contacting opens a bottom sheet that dials or texts the urgent support number.
 * Analytics events are routed through the parent and are dropped when another fragment hosts this
 * one. Unlike its sibling steps, this fragment registers no back-press callback.
 */
package com.tornera.tornera.scenes.walkthroughflow.walkthroughchildfragments

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import com.tornera.tornera.BaseFragment
import com.tornera.tornera.R
import com.tornera.tornera.scenes.moveexperience.ContextState
import com.tornera.tornera.scenes.walkthroughflow.WalkthroughLandingFragment
import com.tornera.tornera.utils.AnalyticsManager
import com.tornera.tornera.utils.TorneraManager
import com.tornera.tornera.utils.TorneraUtils
import com.tornera.tornera.utils.StringUtils
import com.google.android.material.bottomsheet.BottomSheetDialog

class WalkthroughEstimationJobRunOverFragment : BaseFragment(), ContextState {

    // ContextState
    override val contextTitle = StringUtils.getString(R.string.walkthrough)
    override val contextMessage = StringUtils.getString(R.string.estimation_title)
    override val contextMessageRequiresFormat = false
    override val contextIconIsLarge = false
    override val contextLogoIsShowing = false
    override val contextIsShowingStartDateTime = false
    override val contextIsShowingActiveTime = true

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.item_job_runover, container, false)

        val endTimeTextView = view.findViewById<TextView>(R.id.jobEndTextView)
        val fragment = parentFragment as? WalkthroughLandingFragment
        fragment?.viewState?.run {
            // When jobEndTime is null, the end-time label keeps its layout text. Otherwise the
            // time is built with endTimeZone and inserted into estimation_job_end_format.
            jobEndTime?.let {
                val time = TorneraUtils.buildEndTimeString(it, endTimeZone)
                val jobEnd = StringUtils.getString(R.string.estimation_job_end_format, time)
                endTimeTextView.text = String.format(jobEnd)
            }
        }

        view.findViewById<Button>(R.id.primaryButton).setOnClickListener {
            // fragment is null when the host is not a WalkthroughLandingFragment, and then this
            // button only attempts the event report, which is also dropped.
            fragment?.displayDamages(
                fragment.viewState.serviceType ?: WalkthroughLandingFragment.ServiceType.LOADING_AND_UNLOADING
            )
            reportEvent(AnalyticsManager.Events.walkthroughEstimationIssueContinue)
        }
        view.findViewById<Button>(R.id.secondaryButton).setOnClickListener {
            showContactDialog()
        }

        // This event is reported on every view creation, so recreating the view reports it again.
        reportEvent(AnalyticsManager.Events.walkthroughEstimationIssueView)
        return view
    }

    private fun reportEvent(event: String) {
        (parentFragment as? WalkthroughLandingFragment)?.reportEvent(event)
    }

    private fun showContactDialog() {
        // No dialog is shown while the fragment has no context.
        context?.let {
            val bottomSheet = BottomSheetDialog(it)
            bottomSheet.setContentView(R.layout.bottom_sheet)
            bottomSheet.show()

            // These lookups are nullable, so each use below is null-guarded. The
            // buttonBottomSheetEmail view carries the text-message action, and
            // buttonBottomSheetMessage is hidden, which leaves two actions.
            val callButton = bottomSheet.findViewById<Button>(R.id.buttonBottomSheetCall)
            val messageButton = bottomSheet.findViewById<Button>(R.id.buttonBottomSheetEmail)
            bottomSheet.findViewById<Button>(R.id.buttonBottomSheetMessage)?.visibility =
                View.GONE

            callButton?.text =
                String.format(StringUtils.getString(R.string.bottom_sheet_call_format),
                    StringUtils.getString(R.string.hq))
            messageButton?.text =
                String.format(StringUtils.getString(R.string.bottom_sheet_message_format),
                    StringUtils.getString(R.string.hq))

            callButton?.setOnClickListener {
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call, so no call permission is needed.
                val callFromPhone = Intent(Intent.ACTION_DIAL)
                callFromPhone.data = Uri.parse("tel:" + TorneraManager.Static.urgentSupportNumber())
                startActivity(callFromPhone)
                reportEvent(AnalyticsManager.Events.walkthroughEstimationIssueCall)
            }
            messageButton?.setOnClickListener {
                val intent = Intent(Intent.ACTION_VIEW)
                // Opens a messaging app through the sms: scheme. Unlike the call button, this
                // reports no analytics event.
                intent.data = Uri.parse("sms:" + TorneraManager.Static.urgentSupportNumber())
                startActivity(intent)
            }
        }
    }

    override fun shouldShowActionBar(): Boolean {
        return false
    }
}
