/*
 * A fragment that hosts the onboarding steps in its own child fragment manager, starting at the
 * step saved as lastPage. newInstance packs userId and lastPage into arguments; onCreate reads
 * them, listens for the background-check result and makes back finish the activity. onCreateView
 * hides the bottom navigation and places the first step. Later steps can call
 * navigateOnboardToPage to swap the step shown in onboardContainer.
 */
package com.tornera.tornera.scenes.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.FragmentManager
import com.tornera.tornera.BaseFragment
import com.tornera.tornera.MainActivity
import com.tornera.tornera.R
import com.tornera.tornera.scenes.availability.AvailabilityFragment
import com.tornera.tornera.scenes.marketplaceavailability.MarketplaceAvailabilityFragment
import com.tornera.tornera.scenes.onboarding.DefaultOnboardingRemoteService.Companion.AVAILABILITY_INTRO_PAGE
import com.tornera.tornera.scenes.onboarding.DefaultOnboardingRemoteService.Companion.AVAILABILITY_PAGE
import com.tornera.tornera.scenes.onboarding.DefaultOnboardingRemoteService.Companion.BACKGROUND_CHECK
import com.tornera.tornera.scenes.onboarding.DefaultOnboardingRemoteService.Companion.MARKETPLACE_AVAILABILITY
import com.tornera.tornera.scenes.onboarding.DefaultOnboardingRemoteService.Companion.PROFILE_UPDATE_PAGE
import com.tornera.tornera.scenes.onboarding.DefaultOnboardingRemoteService.Companion.STRIPE_UPDATE_PAGE
import com.tornera.tornera.scenes.onboarding.DefaultOnboardingRemoteService.Companion.SUCCESS_PAGE
import com.tornera.tornera.scenes.onboarding.bgcheck.BgCheckFragment
import com.tornera.tornera.scenes.onboarding.profile.StepSuccessView
import com.tornera.tornera.scenes.stripe.AvailabilityIntroFragment
import com.tornera.tornera.scenes.stripe.StripeIntroFragment

class OnboardContainer : BaseFragment() {

    private lateinit var userId: String
    /**
     * Read from the arguments in onCreate; nothing else in this class reads it.
     */
    private var isMarketplace: Boolean? = null
    private lateinit var stepSuccessView: StepSuccessView

    companion object {

        /**
         * Swaps the step in onboardContainer for the page number; for example, 2 places
         * AvailabilityFragment.newInstance(true). Numbers that match no constant change nothing.
         * It lives in the companion so that any fragment manager holding onboardContainer can
         * drive it.
         */
        fun navigateOnboardToPage(lastPage: Int, supportFragmentManager: FragmentManager) {
            when (lastPage) {
                PROFILE_UPDATE_PAGE -> {
                    val fragment = OnboardingFragment.newInstance()
                    supportFragmentManager.beginTransaction()
                        .replace(R.id.onboardContainer, fragment)
                        .commit()
                }
                STRIPE_UPDATE_PAGE -> {
                    val fragment = StripeIntroFragment.newInstance()
                    supportFragmentManager.beginTransaction()
                        .replace(R.id.onboardContainer, fragment)
                        .commit()
                }
                AVAILABILITY_PAGE -> {
                    val fragment = AvailabilityFragment.newInstance(true)
                    supportFragmentManager.beginTransaction()
                        .replace(R.id.onboardContainer, fragment)
                        .commit()
                }
                AVAILABILITY_INTRO_PAGE -> {
                    val fragment = AvailabilityIntroFragment.newInstance()
                    supportFragmentManager.beginTransaction()
                        .replace(R.id.onboardContainer, fragment)
                        .commit()
                }
                MARKETPLACE_AVAILABILITY -> {
                    val fragment = MarketplaceAvailabilityFragment.newInstance(true)
                    supportFragmentManager.beginTransaction()
                        .replace(R.id.onboardContainer, fragment)
                        .commit()
                }
                // No step is placed for this page; the container keeps whatever children it
                // already has.
                SUCCESS_PAGE -> {
                }
                BACKGROUND_CHECK -> {
                    val fragment = BgCheckFragment.newInstance(true)
                    supportFragmentManager.beginTransaction()
                        .replace(R.id.onboardContainer, fragment)
                        .commit()
                }
            }
        }

        fun newInstance(
            userId: String,
            lastPage: Int,
        ) = OnboardContainer().apply {
            // These keys are read back in onCreate and onCreateView.
            arguments = Bundle().apply {
                putInt("lastPage", lastPage)
                putString("userId", userId)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing userId argument stops creation with IllegalStateException.
        userId = arguments?.getString("userId") ?: throw IllegalStateException()
        // getBoolean returns false for an absent key, so this throws only when there are no
        // arguments at all.
        isMarketplace = arguments?.getBoolean("isMarketplace") ?: throw IllegalStateException()


        // A result from BgCheckFragment, a step in this container's child manager, closes
        // onboarding through showSuccessAvailable.
        childFragmentManager.setFragmentResultListener(
            "BgCheckFragment", this
        ) { _, _ ->
            showSuccessAvailable(userId)
        }

        // The callback is bound to this fragment's lifecycle, so it is removed when the fragment
        // is destroyed. Back leaves onboarding by finishing the activity instead of stepping back
        // through earlier steps.
        activity?.onBackPressedDispatcher?.addCallback(this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Disabling first stops this callback from catching any further back press
                    // while the activity finishes.
                    isEnabled = false
                    activity?.finish()
                }
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.onboard_container, container, false)
        // No tabs lead out of onboarding; showSuccessAvailable brings them back.
        (activity as? MainActivity)?.binding?.bottomNavigationView?.visibility = View.GONE
        stepSuccessView = view.findViewById(R.id.stepSuccessView)
        // getInt returns 0 for a missing key, which is PROFILE_UPDATE_PAGE, so a missing lastPage
        // starts at the profile step.
        val lastPage = arguments?.getInt("lastPage") ?: PROFILE_UPDATE_PAGE
        // Steps go into the child manager, the same one the BgCheckFragment result listener in
        // onCreate watches.
        navigateOnboardToPage(lastPage, childFragmentManager)
        return view
    }

    private fun showSuccessAvailable(userId: String) {
        // Back to the tab bar on its home tab; the userId argument is not used.
        (activity as? MainActivity)?.navigateToMainTabBar()
    }
}
