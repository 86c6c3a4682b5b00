/*
 * Routes navigation away from the Me screen. Most methods push a new fragment into R.id.container
 * through the host activity's support FragmentManager, each under a named back-stack entry.
 * navigateToLanding delegates to MainActivity, and the email and URL methods start external
 * activities through Intents. The fragment is held weakly, so once it has been collected every
 * call does nothing. Most screens are added over the Me fragment, while scores and payouts replace
 * it.
 */
package com.tornera.tornera.scenes.me

import android.content.Intent
import android.net.Uri
import android.view.View

import com.tornera.tornera.MainActivity
import com.tornera.tornera.R
import com.tornera.tornera.scenes.availability.AvailabilityFragment
import com.tornera.tornera.scenes.availability.legacy.AvailabilityFragmentLegacy
import com.tornera.tornera.scenes.carrierdrivers.CarrierDriversFragment
import com.tornera.tornera.scenes.marketplaceavailability.MarketplaceAvailabilityFragment
import com.tornera.tornera.scenes.myinfo.MyInfoFragment
import com.tornera.tornera.scenes.notificationinbox.NotificationInboxFragment
import com.tornera.tornera.scenes.payoutsummaries.fragment.PayoutSummariesFragment
import com.tornera.tornera.scenes.preferences.PreferencesFragment
import com.tornera.tornera.scenes.scores.ScoresFragment
import com.tornera.tornera.scenes.support.SupportFragment

import java.lang.ref.WeakReference

class MeRouter(fragment: MeFragment) : MeRouterInterface {

    /**
     * Held weakly so the router does not keep MeFragment alive; the null initial value is
     * overwritten in init.
     */
    private var fragment = WeakReference<MeFragment?>(null)

    init {
        this.fragment = WeakReference(fragment)
    }

    override fun navigateToDrivers() {
        fragment.get()?.let {
            val fragment = CarrierDriversFragment.newInstance()
            // add keeps the Me fragment underneath in the container, so popping the "Drivers"
            // entry removes the driver list and shows the Me fragment again.
            it.activity?.supportFragmentManager?.beginTransaction()?.
                add(R.id.container, fragment)?.addToBackStack("Drivers")?.commit()
        }
    }

    override fun emailRecipient(
        recipient: String,
        subject: String,
        messageBody: String
    ) {
        val i = Intent(Intent.ACTION_SENDTO)
        // Each part is percent-encoded so that spaces, ? or & in the subject or body cannot break
        // the mailto query. For example, the subject "Hi there" becomes subject=Hi%20there.
        i.data = Uri.parse(
            ("mailto:"
                    + Uri.encode(recipient)
                    + "?subject="
                    + Uri.encode(subject)
                    + "&body="
                    + Uri.encode(messageBody)))
        fragment.get()?.startActivity(i)
    }

    override fun navigateToMarketplaceAvailability() {
        fragment.get()?.let {
            val fragment = MarketplaceAvailabilityFragment.newInstance()
            it.activity?.supportFragmentManager?.beginTransaction()?.add(R.id.container, fragment)?.addToBackStack("Marketplace Availability")?.commit()
        }
    }

    override fun navigateToAvailability() {
        fragment.get()?.let {
            val fragment = AvailabilityFragment.newInstance()
            it.activity?.supportFragmentManager?.beginTransaction()?.add(R.id.container, fragment)?.addToBackStack("Availability")?.commit()
        }
    }

    /**
     * Shares the "Availability" back-stack name with navigateToAvailability.
     */
    override fun navigateToAvailabilityLegacy() {
        fragment.get()?.let {
            val fragment = AvailabilityFragmentLegacy.newInstance()
            it.activity?.supportFragmentManager?.beginTransaction()
                ?.add(R.id.container, fragment)?.addToBackStack("Availability")?.commit()
        }
    }

    override fun navigateToMyInfo() {
        fragment.get()?.let {
            val fragment = MyInfoFragment.newInstance()
            it.activity?.supportFragmentManager?.beginTransaction()?.add(R.id.container, fragment)?.addToBackStack("My Info")?.commit()
        }
    }

    /**
     * Does nothing unless the host activity is a MainActivity, because the as? cast yields null
     * otherwise.
     */
    override fun navigateToLanding() {
        (fragment.get()?.activity as? MainActivity)?.navigateToLanding()
    }

    override fun navigateToMessages() {
        fragment.get()?.let {
            val fragment = NotificationInboxFragment.newInstance()
            it.activity?.supportFragmentManager?.beginTransaction()?.add(R.id.container, fragment)?.addToBackStack("NotificationInbox")?.commit()
        }
    }

    override fun navigateToScores(view: View) {
        fragment.get()?.let {
            val fragment = ScoresFragment.newInstance()
            // The shared-element transition links the tapped view to the transition name "scores"
            // in the entering fragment. replace removes the Me fragment's view, and popping the
            // "Scores" entry restores it.
            this.fragment.get()?.activity?.supportFragmentManager?.beginTransaction()?.addSharedElement(view, "scores")?.replace(R.id.container, fragment)?.addToBackStack("Scores")?.commit()
        }
    }

    override fun navigateToPayouts() {
        fragment.get()?.let {
            val fragment = PayoutSummariesFragment.newInstance()
            // Unlike most screens here, payouts replace the Me fragment rather than being added
            // over it.
            it.activity?.supportFragmentManager?.beginTransaction()?.replace(R.id.container, fragment)?.addToBackStack("Payouts")?.commit()
        }
    }

    override fun navigateToPreferences() {
        fragment.get()?.let {
            val fragment = PreferencesFragment.newInstance()
            it.activity?.supportFragmentManager?.beginTransaction()?.add(R.id.container, fragment)?.addToBackStack("Preferences")?.commit()
        }
    }

    override fun navigateToSupport() {
        fragment.get()?.let {
            val props = SupportFragment.Props(true)
            val fragment = SupportFragment.newInstance(props)
            it.activity?.supportFragmentManager?.beginTransaction()?.add(R.id.container, fragment)?.addToBackStack("Support")?.commit()
        }
    }

    override fun openUrlOutsideOfApp(url: Uri?) {
        // A null url still builds an ACTION_VIEW intent, just one with no data.
        val intent = Intent(Intent.ACTION_VIEW, url)
        fragment.get()?.startActivity(intent)
    }

}
