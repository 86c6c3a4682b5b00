/*
 * Opens the worker details screen or the create-worker screen from the worker list. Each one
 * replaces the activity's container with the new fragment and adds the change to the back stack,
 * so Back returns to the list.
 */
package com.tornera.tornera.scenes.thirdpartycrewworkerlist.viewworkers

import android.telephony.PhoneNumberUtils

import com.tornera.tornera.R
import com.tornera.tornera.scenes.thirdpartycrewworkerlist.viewworkers.add.ThirdPartyWorkerCreateFragment
import com.tornera.tornera.scenes.thirdpartycrewworkerlist.viewworkers.details.ThirdPartyWorkerDetailsFragment
import com.tornera.kmp.domain.model.ThirdPartyWorkerModel

import java.lang.ref.WeakReference

class ThirdPartyWorkerRouter(fragment: ThirdPartyWorkerListFragment) :
    ThirdPartyWorkerRouterInterface {

    /**
     * The list fragment is held weakly so the router never keeps it alive; each navigation quietly
     * does nothing once it is gone or has no activity.
     */
    private var fragment = WeakReference(fragment)

    override fun navigateToWorkerDetails(worker: ThirdPartyWorkerModel) {
        val thisFragment = fragment.get() ?: return
        // The phone is formatted with US rules before it reaches the details screen.
        val newFragment = ThirdPartyWorkerDetailsFragment.newInstance(
            worker.name,
            worker.primaryEmail,
            PhoneNumberUtils.formatNumber(worker.phone, "US"),
            worker.status
        )
        // The back-stack entry is named after the screen it opens.
        thisFragment.activity?.supportFragmentManager
            ?.beginTransaction()?.replace(R.id.container, newFragment)
            ?.addToBackStack("Third Party Worker Details")
            ?.commit()
    }

    override fun navigateToAddWorker() {
        val thisFragment = fragment.get() ?: return
        val newFragment = ThirdPartyWorkerCreateFragment.newInstance()
        thisFragment.activity?.supportFragmentManager
            ?.beginTransaction()?.replace(R.id.container, newFragment)
            ?.addToBackStack("Third Party Worker Create")
            ?.commit()
    }
}
