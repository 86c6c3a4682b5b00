/*
 * Turns home-screen navigation requests into fragment transactions on the hosting activity's
 * support fragment manager, into calls on MainActivity, or into external view intents. The
 * HomeFragment is held only weakly, so each method first resolves it and does nothing once it has
 * been collected. Most screens replace the content of R.id.container and are pushed onto the back
 * stack under a name, so pressing back returns to home. The My Jobs board path may first show a
 * non-cancelable shifts tutorial dialog, which records when it was shown through the shared
 * TutorialWorker before navigation completes. Onboarding is pushed at most once, which is checked
 * by scanning the names of the back-stack entries.
 */
package com.tornera.tornera.scenes.home

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentManager
import com.tornera.tornera.MainActivity
import com.tornera.tornera.R
import com.tornera.tornera.dialogs.ShiftsTutorialDialog
import com.tornera.tornera.scenes.availability.AvailabilityFragment
import com.tornera.tornera.scenes.availability.legacy.AvailabilityFragmentLegacy
import com.tornera.tornera.scenes.jobboard.JobBoardFragment
import com.tornera.tornera.scenes.jobdetails.JobDetailsFragment
import com.tornera.tornera.scenes.marketplaceavailability.MarketplaceAvailabilityFragment
import com.tornera.tornera.scenes.myjobs.MyJobsLegacyFragment
import com.tornera.tornera.scenes.myjobsboard.MyJobsBoardFragment
import com.tornera.tornera.scenes.notificationinbox.NotificationInboxFragment
import com.tornera.tornera.scenes.onboarding.OnboardContainer
import com.tornera.tornera.scenes.payoutsummaries.fragment.PayoutSummariesFragment
import com.tornera.tornera.scenes.resting.JobRestingFragment
import com.tornera.tornera.scenes.support.SupportFragment
import com.tornera.tornera.utils.TorneraManager
import com.tornera.tornera.workers.TutorialWorker
import org.joda.time.DateTime
import java.lang.ref.WeakReference
import java.util.UUID

class HomeRouter(fragment: HomeFragment) : HomeRouterInterface {


    /**
     * Weak so the router does not keep a destroyed fragment alive; every caller must handle get()
     * returning null.
     */
    private var fragment = WeakReference<HomeFragment>(fragment)

    /**
     * Shared instance, used here only to store when the shifts tutorial was shown.
     */
    private val tutorialWorker: TutorialWorker = TutorialWorker.sharedInstance

    override fun navigateToJobBoard(isMarketplace: Boolean) {
        val fragment: HomeFragment = fragment.get() ?: return
        val props = JobBoardFragment.Props(isMarketplace)
        val nextViewController = JobBoardFragment.newInstance(props)
        // Each safe call drops the whole transaction if the fragment is no longer attached to an
        // activity, so navigation is skipped silently rather than failing.
        fragment.activity?.supportFragmentManager?.beginTransaction()
                ?.replace(R.id.container, nextViewController)
                ?.addToBackStack("Job Board")
                ?.commit()
    }

    /**
     * With hasShownShiftsTutorial false the dialog is shown and navigation waits for its callback;
     * with true the board opens at once.
     */
    override fun navigateToMyJobsBoard(hasShownShiftsTutorial: Boolean, isMarketplace: Boolean) {
        val fragment: HomeFragment = fragment.get() ?: return
        val context: Context = fragment.context ?: return
        if (hasShownShiftsTutorial == false) {
            // The callback stamps the current time as the tutorial-shown date before navigating,
            // using the context captured before the dialog opened.
            val tutorialDialog = ShiftsTutorialDialog {
                tutorialWorker.setShownShiftsTutorial(context, DateTime())
                completeNavigationToMyJobsBoard()
            }
            // Back presses and outside taps cannot dismiss it, so the user leaves only through the
            // dialog's own controls and the callback.
            tutorialDialog.isCancelable = false
            tutorialDialog.show(fragment.parentFragmentManager, "shifts_tutorial")
        } else {
            completeNavigationToMyJobsBoard()
        }
    }

    /**
     * Resolves the weak reference again because it may run later from the dialog callback, after
     * the fragment has gone.
     */
    private fun completeNavigationToMyJobsBoard() {
        val fragment: HomeFragment = fragment.get() ?: return
        val nextViewController = MyJobsBoardFragment.newInstance()
        fragment.activity?.supportFragmentManager?.beginTransaction()
                ?.replace(R.id.container, nextViewController)
                ?.addToBackStack("Job Board")
                ?.commit()
    }

    override fun navigateToMyJobsLegacy() {
        val fragment: HomeFragment = fragment.get() ?: return
        fragment.activity?.supportFragmentManager?.beginTransaction()
                ?.replace(R.id.container, MyJobsLegacyFragment.newInstance())
                ?.addToBackStack("Job Board")
                ?.commit()
    }

    override fun navigateToResting(jobId: UUID, role: JobRestingFragment.Role){
        val fragment: HomeFragment = fragment.get() ?: return
        val props = JobRestingFragment.Props(jobId, role)
        val nextViewController = JobRestingFragment.newInstance(props)
        // Fades instead of the default transition, and only for the resting screen and onboarding.
        fragment.activity?.supportFragmentManager?.beginTransaction()
                ?.setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
                ?.replace(R.id.container, nextViewController)
                ?.addToBackStack("Job Resting")
                ?.commit()
    }

    override fun navigateToJobDetails(jobId: UUID, type: JobDetailsFragment.Type) {
        val fragment: HomeFragment = fragment.get() ?: return
        val props = JobDetailsFragment.Props(jobId, type)
        val nextViewController = JobDetailsFragment.newInstance(props)
        fragment.activity?.supportFragmentManager?.beginTransaction()
            ?.replace(R.id.container, nextViewController)
            ?.addToBackStack("Job Details")
            ?.commit()
    }

    override fun navigateToAuthTokenLogin(){
        // The safe cast makes this a no-op when the host activity is not MainActivity; the same
        // applies to sign-out and tab switching below.
        val fragment: HomeFragment = fragment.get() ?: return
        (fragment.activity as? MainActivity)?.authTokenExpiration()
    }

    override fun navigateToLogin(){
        val fragment: HomeFragment = fragment.get() ?: return
        (fragment.activity as? MainActivity)?.signOut()
    }

    override fun navigateToStats() {
        val fragment: HomeFragment = fragment.get() ?: return
        (fragment.activity as? MainActivity)?.switchTab(MainActivity.BottomNavigationTab.ME)
    }

    override fun navigateToInbox() {
        val fragment: HomeFragment = fragment.get() ?: return
        val nextViewController = NotificationInboxFragment.newInstance()
        fragment.activity?.supportFragmentManager?.beginTransaction()
                ?.replace(R.id.container, nextViewController)
                ?.addToBackStack("NotificationInbox")
                ?.commit()
    }

    override fun navigateToSupport() {
        val fragment: HomeFragment = fragment.get() ?: return
        val props = SupportFragment.Props(false)
        val nextViewController = SupportFragment.newInstance(props)
        fragment.activity?.supportFragmentManager?.beginTransaction()
                ?.replace(R.id.container, nextViewController)
                ?.addToBackStack("Support")
                ?.commit()
    }

    override fun navigateToFAQ(isPro: Boolean) {
        // A pro user gets the bellhop hints URL; anyone else gets the driver hints URL.
        if (isPro)
            openUrlOutsideOfApp(TorneraManager.helpfulHintsBellhopUrl())
        else
            openUrlOutsideOfApp(TorneraManager.helpfulHintsDriverUrl())

    }

    /**
     * Opens the URL in another app through ACTION_VIEW; startActivity throws
     * ActivityNotFoundException if no app can handle the intent.
     */
    private fun openUrlOutsideOfApp(url: Uri?) {
        val intent = Intent(Intent.ACTION_VIEW, url)
        val fragment: HomeFragment = fragment.get() ?: return
        fragment.startActivity(intent)
    }

    override fun navigateToAvailability(isInShiftAssignmentMarket: Boolean) {
        val fragment: HomeFragment = fragment.get() ?: return
        val context: Context = fragment.context ?: return
        // Runs only while both the fragment and its context are still available.
        completeNavigationToAvailability()
    }

    private fun completeNavigationToAvailability(){
        val fragment: HomeFragment = fragment.get() ?: return
        val nextViewController = AvailabilityFragment.newInstance()
        fragment.activity?.supportFragmentManager?.beginTransaction()
                ?.replace(R.id.container, nextViewController)
                ?.addToBackStack("Availability")
                ?.commit()
    }

    override fun navigateToAvailabilityLegacy() {
        val fragment: HomeFragment = fragment.get() ?: return
        val nextViewController = AvailabilityFragmentLegacy.newInstance()
        // Uses the same back-stack name as the other availability screens, so entries from these
        // screens cannot be told apart by name.
        fragment.activity?.supportFragmentManager?.beginTransaction()
                ?.replace(R.id.container, nextViewController)
                ?.addToBackStack("Availability")
                ?.commit()
    }

    override fun navigateToMarketplaceAvailability() {
        val fragment: HomeFragment = fragment.get() ?: return
        val nextViewController = MarketplaceAvailabilityFragment.newInstance()
        fragment.activity?.supportFragmentManager?.beginTransaction()
            ?.replace(R.id.container, nextViewController)
            ?.addToBackStack("Availability")
            ?.commit()
    }

    override fun navigateTo3PCAdjustTeam() { /* NO OP */ }

    override fun navigateToPayments(){
        val fragment: HomeFragment = fragment.get() ?: return
        val nextViewController = PayoutSummariesFragment.newInstance()
        fragment.activity?.supportFragmentManager?.beginTransaction()
            ?.replace(R.id.container, nextViewController)
            ?.addToBackStack("Payouts")
            ?.commit()
    }

    override fun navigateLastOnboardingPage(userId: String, lastPage: Int?) {
        // A lastPage of 5 ends here without any navigation.
        if (lastPage != null && lastPage == 5){
            return
        }
        val fragment: HomeFragment = fragment.get() ?: return
        // requireActivity throws IllegalStateException when the fragment is detached, unlike the
        // safe-call chains elsewhere in this class.
        val fragmentManager: FragmentManager = fragment.requireActivity().supportFragmentManager
        var hasPushed = false
        // Scans every entry. For example, a stack of [Job Board, onboarding] sets hasPushed, so a
        // repeated call does not push a second onboarding screen.
        for (entry in 0 until fragmentManager.backStackEntryCount) {
            if (fragmentManager.getBackStackEntryAt(entry).name == "onboarding") {
                hasPushed = true
            }
        }
        if (!hasPushed) {
            // A null lastPage starts at page 0; lastPage 3 resumes at page 3.
            val nextViewController = if (lastPage == null) OnboardContainer.newInstance(userId, 0) else OnboardContainer.newInstance(userId, lastPage)
            fragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
                .replace(R.id.container, nextViewController)
                .addToBackStack("onboarding")
                .commit()
        }
    }

    /**
     * Does the same as openUrlOutsideOfApp but takes a non-null Uri and is callable from outside
     * the router.
     */
    override fun openUri(uri: Uri) {
        val fragment: HomeFragment = fragment.get() ?: return
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        intent.data = uri
        fragment.startActivity(intent)
    }

}
