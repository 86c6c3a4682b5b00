/*
 * Routes from the steps screen to photo setup by replacing the onboarding container's fragment.
 */
package com.tornera.tornera.scenes.onboarding.profile

import com.tornera.tornera.R
import java.lang.ref.WeakReference

class StepsUpdateProfileRouter(private val fragment: WeakReference<StepsUpdateProfileFragment>) : StepsUpdateProfileRouterInterface {

  override fun gotoPhotoSetup() {

    // Does nothing if the fragment has already been collected.
    fragment.get()?.let {
      val profileSetupRoutingFragment = UpdatePhotoFragment.newInstance()
      it.parentFragmentManager.beginTransaction().replace(R.id.onboardContainer, profileSetupRoutingFragment).commit()
    }
  }
}
