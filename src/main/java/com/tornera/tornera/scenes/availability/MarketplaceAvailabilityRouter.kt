/*
 * Carries out navigation requests for the marketplace availability fragment: going back, logging
 * in again through the main activity, swapping in the background-check screen, and opening two
 * bottom sheets. The fragment and its view model are held through weak references, so the router
 * does not keep them alive. Each action does nothing once the fragment has been collected. Actions
 * that go through the activity also need the host to be a MainActivity.
 */
package com.tornera.tornera.scenes.availability

import com.tornera.tornera.MainActivity
import com.tornera.tornera.R
import com.tornera.tornera.scenes.marketplaceavailability.MarketplaceAvailabilityFragment
import com.tornera.tornera.scenes.marketplaceavailability.MarketplaceAvailabilityViewModel
import com.tornera.tornera.scenes.marketplaceavailability.dialogs.AutoClaimDialog
import com.tornera.tornera.scenes.marketplaceavailability.dialogs.MarketplaceBlackoutDatesDialog
import com.tornera.tornera.scenes.onboarding.bgcheck.BgCheckFragment
import java.lang.ref.WeakReference

class MarketplaceAvailabilityRouter(
    fragment: MarketplaceAvailabilityFragment,
    viewModel: MarketplaceAvailabilityViewModel
) : MarketplaceAvailabilityRouterInterface {

    private var fragment = WeakReference<MarketplaceAvailabilityFragment>(null)
    private var viewModel = WeakReference<MarketplaceAvailabilityViewModel>(null)

    /**
     * The properties start empty and are filled here from the constructor parameters of the same
     * names.
     */
    init {
        this.fragment = WeakReference(fragment)
        this.viewModel = WeakReference(viewModel)
    }

    override fun navigateToLogin() {
        (fragment.get()?.activity as? MainActivity)?.run {
            authTokenExpiration()
        }
    }
    override fun navigateBack() {
        (fragment.get()?.activity as? MainActivity)?.run {
            supportFragmentManager.popBackStackImmediate()
        }
    }

    override fun navigateToBgCheck() {
        val fragment = fragment.get()
        fragment?.let {
            // parentFragmentManager throws if the fragment is not attached, so this needs an
            // attached fragment. The new fragment replaces whatever is in onboardContainer in that
            // manager.
            val fragmentManager = fragment.parentFragmentManager
            fragmentManager?.let {
                val newFragment = BgCheckFragment.newInstance()
                it.beginTransaction()
                    .replace(
                        R.id.onboardContainer,
                        newFragment
                    ).commit()
            }
        }
    }

    override fun showBlackOutDatesBottomSheet() {
        val fragment = fragment.get()
        fragment?.let {
            val fragmentManager = fragment.parentFragmentManager
            fragmentManager?.let {
                val bottomSheet = MarketplaceBlackoutDatesDialog()
                // The view model is passed as the dialog's callback, or null if it has been
                // collected.
                bottomSheet.setCallback(viewModel.get())
                bottomSheet.show(it, bottomSheet.id.toString())
            }
        }
    }

    override fun showAutoClaimBottomSheet() {
        val fragment = fragment.get()
        fragment?.let {
            val fragmentManager = fragment.parentFragmentManager
            fragmentManager?.let {
                val bottomSheet = AutoClaimDialog()
                bottomSheet.show(it, bottomSheet.id.toString())
            }
        }
    }
}
