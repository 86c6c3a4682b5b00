/*
 * Carries out navigation for the job board screen: it swaps fragments in the host activity's
 * container, launches mail and browser intents, and hands session expiry to the main activity. The
 * fragment is held only through a WeakReference, so each method resolves it first and does nothing
 * if it has been collected or has no activity. The two availability screens and job details
 * replace the current content, while Stripe and My Info are added on top. All five push a named
 * back stack entry, which navigateBack pops.
 */
package com.tornera.tornera.scenes.jobboard

import android.content.Intent
import android.net.Uri
import android.view.View
import com.apollographql.apollo.tornera.type.PayoutAccountStatus
import com.tornera.tornera.MainActivity
import com.tornera.tornera.R
import com.tornera.tornera.scenes.availability.AvailabilityFragment
import com.tornera.tornera.scenes.availability.legacy.AvailabilityFragmentLegacy
import com.tornera.tornera.scenes.jobdetails.JobDetailsFragment
import com.tornera.tornera.scenes.myinfo.MyInfoFragment
import com.tornera.tornera.scenes.stripe.StripeFragment
import java.lang.ref.WeakReference
import java.util.UUID

class JobBoardRouter(fragment: JobBoardFragment) : JobBoardRouterInterface {

    /**
     * Held weakly so the router does not keep the fragment alive after it is gone.
     */
    private var fragment: WeakReference<JobBoardFragment>

    init {
        this.fragment = WeakReference(fragment)
    }

    override fun emailRecipient(recipient: String, subject: String, messageBody: String) {
        // Each part is percent-encoded so characters such as & or ? in the subject or body do not
        // split the mailto query; for example "A&B" becomes "A%26B".
        val email = Uri.encode(recipient)
        val subject = Uri.encode(subject)
        val messageBody = Uri.encode(messageBody)

        // ACTION_SENDTO with a mailto URI resolves only to apps that handle email.
        val sendMailIntent = Intent(Intent.ACTION_SENDTO)
        sendMailIntent.data = Uri.parse("mailto:" + email + "?subject=" + subject + "&body=" + messageBody)

        this.fragment.get()?.startActivity(sendMailIntent)
    }

    override fun navigateToAvailability() {
        val fragment = this.fragment.get() ?: return
        val availabilityFragment = AvailabilityFragment.newInstance()

        fragment.activity?.supportFragmentManager
                ?.beginTransaction()
                ?.replace(R.id.container, availabilityFragment)
                ?.addToBackStack("Availability")
                ?.commit()
    }

    override fun navigateToLegacyAvailability() {
        val fragment = this.fragment.get() ?: return
        val availabilityFragment = AvailabilityFragmentLegacy.Static.newInstance()

        fragment.activity?.supportFragmentManager
                ?.beginTransaction()
                ?.replace(R.id.container, availabilityFragment)
                ?.addToBackStack("Availability")
                ?.commit()
    }

    override fun navigateToStripeExpress(payoutAccountStatus: PayoutAccountStatus?, firstName: String, lastName: String, email: String, phone: String) {
        val fragment = this.fragment.get() ?: return
        // Only a MainActivity host is accepted; any other activity type makes this a no-op.
        val activity = fragment.activity as? MainActivity ?: return
        val props = StripeFragment.Props(payoutAccountStatus, firstName, lastName, email, phone, false)
        val stripeFragment = StripeFragment.newInstance(props)

        activity.supportFragmentManager
                .beginTransaction()
                .setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right, R.anim.slide_in_left, R.anim.slide_out_right)
                .add(R.id.container, stripeFragment)
                .addToBackStack("Stripe")
                .commit()
    }

    override fun navigateToJobDetails(jobId: UUID, type: JobDetailsFragment.Type, view: View) {
        val props = JobDetailsFragment.Props(jobId, type = type)
        val jobDetailsFragment = JobDetailsFragment.Static.newInstance(props)

        this.fragment.get()?.activity?.supportFragmentManager
                ?.beginTransaction()
                ?.addSharedElement(view, jobId.toString())
                ?.replace(R.id.container, jobDetailsFragment)?.addToBackStack("Job Details")?.commit()

    }

    override fun navigateToLogin() {
        val fragment = this.fragment.get() ?: return
        val activity = fragment.activity as? MainActivity ?: return
        // Login is reached by delegating to MainActivity.authTokenExpiration rather than by
        // pushing a fragment here.
        activity.authTokenExpiration()
    }

    override fun navigateToMyInfo() {
        val fragment = this.fragment.get() ?: return
        val activity = fragment.activity as? MainActivity ?: return
        val myInfoFragment = MyInfoFragment.Static.newInstance()

        activity.supportFragmentManager.beginTransaction()
                .add(R.id.container, myInfoFragment)
                .addToBackStack("My Info")
                .commit()
    }

    override fun openDashboard(url: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        // Uri.parse does not validate the string; what opens depends on which app resolves
        // ACTION_VIEW for it.
        intent.data = Uri.parse(url)
        this.fragment.get()?.startActivity(intent)
    }

    override fun navigateBack() {
        // popBackStack is asynchronous and removes only the top entry, such as "Job Details" or
        // "Stripe".
        this.fragment.get()?.activity?.supportFragmentManager?.popBackStack()
    }
}
