/*
 * Moves the onboarding fragment on, either to the main tab bar through the activity or to the
 * profile steps fragment swapped into the onboarding container. It holds the fragment only weakly,
 * so each route does nothing once the fragment is gone.
 */
package com.tornera.tornera.scenes.onboarding

import com.tornera.tornera.MainActivity
import com.tornera.tornera.R
import com.tornera.tornera.scenes.onboarding.profile.StepsUpdateProfileFragment

import java.lang.ref.WeakReference

class OnboardingRouter(fragment: OnboardingFragment) : OnboardingRouterInterface {
   private var fragment: WeakReference<OnboardingFragment> = WeakReference(null)

   init {
      this.fragment = WeakReference(fragment)
   }

   override fun navigateToJobBoard() {
      this.fragment.get()?.let {
         (it.activity as? MainActivity)?.navigateToMainTabBar()
      }
   }

   override fun stepsProfileUpdate() {
      this.fragment.get()?.let {
         it.parentFragmentManager
            .beginTransaction()
            .replace(R.id.onboardContainer, StepsUpdateProfileFragment.newInstance())
            .commit()
      }
   }
}
