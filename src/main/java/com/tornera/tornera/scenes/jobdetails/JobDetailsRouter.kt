/*
 * Routes the job details screen to its next destinations: other fragments in the host activity's
 * container, a QR scan dialog, or apps outside the app reached by intents. The router holds the
 * job details fragment only weakly, and each method first reads it back, so once that fragment is
 * collected every call does nothing. Screens opened with add stay stacked over job details, while
 * screens opened with replace take its place. Either way the step is put on the back stack under a
 * name, so back returns to job details.
 */
package com.tornera.tornera.scenes.jobdetails

import android.content.Context
import android.content.Intent
import android.net.Uri

import com.tornera.tornera.MainActivity
import com.tornera.tornera.R
import com.tornera.tornera.dialogs.ScanPromptInterface
import com.tornera.tornera.dialogs.ScanQRCodePromptDialog
import com.tornera.tornera.scenes.availabilitydetails.AvailabilityDetailsFragment
import com.tornera.tornera.scenes.billoflading.BillOfLadingFragment
import com.tornera.tornera.scenes.confirmtime.ConfirmTimeFragment
import com.tornera.tornera.scenes.jobexpectation.JobExpectationFragment
import com.tornera.tornera.scenes.messagehub.conversation.ConversationFragment
import com.tornera.tornera.scenes.myjobsboard.MyJobsBoardFragment
import com.tornera.tornera.scenes.postjobreview.PostJobReviewFragment
import com.tornera.tornera.scenes.resting.JobRestingFragment
import com.tornera.tornera.scenes.support.SupportFragment
import com.tornera.tornera.utils.TorneraUtils
import com.tornera.bellhopsredux.state.availability.models.Availability
import com.tornera.bellhopsredux.state.user.models.Address

import java.lang.ref.WeakReference
import java.util.Date
import java.util.Locale
import java.util.UUID

class JobDetailsRouter(fragment: JobDetailsFragment): JobDetailsRouterInterface {

    /**
     * A weak reference, so the router never keeps a finished fragment or its activity alive.
     */
    private val fragment = WeakReference(fragment)

    override fun moveToAvailability() {
        fragment.get()?.let {
            (it.activity as? MainActivity)?.run {
                // The pop runs synchronously, so the top entry is gone before the tab changes.
                supportFragmentManager.popBackStackImmediate()
                switchTab(MainActivity.BottomNavigationTab.ME)
            }
        }
    }

    /**
     * Uses add rather than replace, so job details stays in the container beneath the form. The
     * third and fourth animations play when back pops the form.
     */
    override fun moveToAvailabilityForm(availabilityList: List<Availability>) {
        fragment.get()?.let {
            (it.activity as? MainActivity)?.let {
                val props = AvailabilityDetailsFragment.Props(
                    TorneraUtils.getSlotsForCurrentWeek(availabilityList)
                )
                val availabilityForm = AvailabilityDetailsFragment.newInstance(props)
                it.supportFragmentManager
                    .beginTransaction()
                    .setCustomAnimations(
                        R.anim.slide_in_left,
                        R.anim.slide_out_right,
                        R.anim.slide_in_left,
                        R.anim.slide_out_right
                    )
                    .add(
                        R.id.container,
                        availabilityForm
                    )
                    .addToBackStack("Availability Details")
                    .commit()
            }
        }
    }

    override fun moveToBillOfLading(jobId: UUID) {
        fragment.get()?.let {
            (it.activity as? MainActivity)?.let {
                val props = BillOfLadingFragment.Props(jobId)
                val billOfLadingf = BillOfLadingFragment.newInstance(props)
                it.supportFragmentManager
                    .beginTransaction()
                    .setCustomAnimations(
                        R.anim.slide_in_left,
                        R.anim.slide_out_right,
                        R.anim.slide_in_left,
                        R.anim.slide_out_right
                    )
                    .add(
                        R.id.container,
                        billOfLadingf
                    )
                    .addToBackStack("Bill of Lading")
                    .commit()
            }
        }
    }

    override fun moveToJobBoard() {
        fragment.get()?.run {
            // The fragment's own manager is null when the fragment is detached, and then nothing
            // is popped. The pop is queued rather than run at once.
            fragmentManager?.let {
                it.popBackStack()
            }
        }
    }

    /**
     * Replaces the container with no custom animations. Back brings job details back.
     */
    override fun moveToMyJobs() {
        fragment.get()?.run {
            (activity as? MainActivity)?.let {
                it.supportFragmentManager
                    .beginTransaction()
                        .replace(
                            R.id.container,
                            MyJobsBoardFragment.newInstance()
                        )
                        .addToBackStack("Job Board")
                    .commit()
            }
        }
    }

    override fun navigateToClockedIn(jobId: UUID, role: JobRestingFragment.Role) {
        fragment.get()?.run {
            (activity as? MainActivity)?.let {
                it.supportFragmentManager.beginTransaction().apply {
                    setCustomAnimations(
                        R.anim.better_slide_in_right,
                        R.anim.slide_out_left,
                        R.anim.slide_in_left,
                        R.anim.slide_out_right
                    )
                    replace(
                        R.id.container,
                        JobRestingFragment.newInstance(
                            JobRestingFragment.Props(jobId, role)
                       )
                    )
                    addToBackStack("Job Resting")
                    // Commits even if the activity has already saved its state. This transaction
                    // can then be lost if the activity is restored.
                    commitAllowingStateLoss()
                }
            }
        }
    }

    override fun navigateToConfirmTime(jobId: UUID) {
        fragment.get()?.run {
            val props = ConfirmTimeFragment.Props(jobId, true)
            val confirmTimeFragment =  ConfirmTimeFragment.newInstance(props)
            // Needs only a FragmentActivity, not MainActivity. Any null step along the chain skips
            // the transaction.
            activity?.supportFragmentManager?.beginTransaction()
                ?.replace(R.id.container, confirmTimeFragment)
                ?.addToBackStack("Job Details")
                ?.commit()
        }
    }

    override fun navigateToLogin() {
        fragment.get()?.run {
            (activity as? MainActivity)?.apply {
                // Does nothing unless the host activity is MainActivity.
                authTokenExpiration()
            }
        }
    }

    override fun moveToReview(jobId: UUID, jobSlotId: UUID, reservationId: String) {
        fragment.get()?.run {
            val props = PostJobReviewFragment.Props(jobId, jobSlotId, reservationId, 0)
            val postJobReviewFragment = PostJobReviewFragment.newInstance(props)
            activity?.supportFragmentManager
                ?.beginTransaction()
                ?.replace(
                    R.id.container,
                    postJobReviewFragment
                    )
                ?.addToBackStack("Post Job Review")
                ?.commit()
        }
    }

    /**
     * Both addresses are formatted before the fragment is checked. The context is used only to
     * read the URI format string, and the fragment starts the activity.
     */
    override fun openMaps(context: Context, origin: Address, destination: Address) {
        val originText = TorneraUtils.formatFullAddressNoStreetTwo(origin)
        val destinationText = TorneraUtils.formatFullAddressNoStreetTwo(destination)
        // The query is passed as the format argument. For example, origin "12 Main St" becomes
        // "origin=12%20Main%20St&destination=…".
        fragment.get()?.run {
            // Each address is encoded, so a reserved character such as '&' or '#' can't cut it short.
            val mapsLink = context.getString(
                R.string.google_maps_app_directions_uri_format,
                StringBuilder().append("origin=").append(Uri.encode(originText))
                    .append("&destination=").append(Uri.encode(destinationText))
            )
            // startActivity throws ActivityNotFoundException when no app handles the intent.
            // Nothing in this class catches it, and the same holds for the other intent methods.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(mapsLink)))
        }
    }

    override fun openUrl(url: Uri) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = url
        fragment.get()?.run {
            startActivity(intent)
        }
    }

    override fun call(phoneNumber: String) {
        // ACTION_DIAL only fills in the dialer, so no call-phone permission is needed and the user
        // places the call.
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse("tel:$phoneNumber")
        fragment.get()?.run {
            startActivity(intent)
        }
    }

    override fun sendGroupSMS(phoneNumbers: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        // The numbers go into the URI as passed, with no encoding. Any separator between them
        // comes from the caller.
        intent.data = Uri.parse("smsto:$phoneNumbers")
        fragment.get()?.run {
            startActivity(intent)
        }
    }

    override fun sendSMS(phoneNumber: String, messageBody: String?) {
        val intent = Intent(Intent.ACTION_VIEW)
        // A missing messageBody yields an empty body.
        // The body is URI-encoded, so '&' or '#' in it stay part of the text.
        intent.data = Uri.parse("sms:$phoneNumber?body=${Uri.encode(messageBody.orEmpty())}")
        fragment.get()?.run {
            startActivity(intent)
        }
    }

    override fun navigateToSupport() {
        fragment.get()?.run {
            val props = SupportFragment.Props(false)
            val supportFragment = SupportFragment.newInstance(props)
            // Added over job details without animations, so job details stays underneath.
            activity?.supportFragmentManager
                ?.beginTransaction()
                ?.add(
                    R.id.container,
                    supportFragment
                    )
                ?.addToBackStack("Support")
                ?.commit()
        }
    }

    override fun moveToJobExpectation() {
        fragment.get()?.run {
            // parentFragmentManager throws IllegalStateException if the fragment is not attached.
            // The two-argument animations give no pop animations.
            parentFragmentManager.beginTransaction()?.apply {
                val jobExpectation = JobExpectationFragment.newInstance()
                setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
                replace(R.id.container, jobExpectation)
                addToBackStack("Job expectation")
                commit()
            }
        }
    }

    override fun displayQRScanner(
        scanPromptType: ScanQRCodePromptDialog.ScanPromptType,
        jobId: UUID,
        leadName: String,
        startTime: Date?,
        reservationId: String,
        isAssignedAsDriver: Boolean
    ) {
        fragment.get()?.let {
            // The job UUID becomes reservationIdUuid, while the reservationId string is passed on
            // as boxCode.
            val props = ScanQRCodePromptDialog.Props(
                scanPromptType = scanPromptType,
                reservationIdUuid = jobId.toString().lowercase(Locale.ROOT),
                leadName = leadName,
                clockIn = startTime,
                boxCode = reservationId,
                isDriver = isAssignedAsDriver
            )
            val qrScanner =
                ScanQRCodePromptDialog.newInstance(
                    props
                )
            it.activity?.supportFragmentManager?.let { fragmentManager ->
                qrScanner.show(fragmentManager, qrScanner.id.toString())
            }
            // The host fragment must implement ScanPromptInterface, or this cast throws
            // ClassCastException. The callback is set even when no activity was found and the
            // dialog was never shown.
            qrScanner.setCallback(it as ScanPromptInterface)
        }
    }

    override fun navigateToJobConversation(reservationCode: String) {
        fragment.get()?.run {
            (activity as? MainActivity)?.apply {
                val props = ConversationFragment.Props(
                    ConversationFragment.ConversationType.Job(reservationCode)
                )
                val conversationFragment = ConversationFragment.newInstance(props)
                supportFragmentManager.beginTransaction().apply {
                    // The pop animations differ from the enter pair, so back slides from the other
                    // side.
                    setCustomAnimations(
                        R.anim.slide_in_left,
                        R.anim.slide_out_left,
                        R.anim.better_slide_in_right,
                        R.anim.slide_out_right
                    )
                    replace(R.id.container, conversationFragment)
                    addToBackStack("Conversations")
                    commit()
                }
            }
        }
    }
}
