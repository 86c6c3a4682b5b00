/*
 * Turns availability screen actions into navigation from the legacy availability fragment. It
 * holds that fragment only through a weak reference, so each route first reads the reference and
 * does nothing once the fragment is gone. Detail routes swap a fragment into the activity
 * container, and login is handed to MainActivity.
 */
package com.tornera.tornera.scenes.availability.legacy

import android.content.Intent
import android.net.Uri
import com.tornera.tornera.MainActivity
import com.tornera.tornera.R
import com.tornera.tornera.scenes.availabilitydetails.AvailabilityDetailsFragment
import com.tornera.tornera.scenes.axleavailabilitydetails.AxleAvailabilityDetailsFragment
import java.lang.ref.WeakReference

class AvailabilityRouter(fragment: AvailabilityFragmentLegacy): AvailabilityRouterInterface {

    private var fragment: WeakReference<AvailabilityFragmentLegacy> = WeakReference(null)

    init {
        this.fragment = WeakReference(fragment)
    }

    /**
     * The permission flag picks the axle details screen over the plain one, and both receive the
     * same slot ids.
     */
    override fun navigateToAvailabilityDetails(slotIds: List<String>, hasCompanyAvailabilityPermission: Boolean) {
        this.fragment.get()?.let { fragment ->
           if(hasCompanyAvailabilityPermission) {
               val props = AxleAvailabilityDetailsFragment.Props(slotIds)
               val availabilityFragment = AxleAvailabilityDetailsFragment.newInstance(props)
               // Each safe call drops the transaction if the fragment has no activity, and the
               // back stack entry lets Back return to this list.
               fragment.activity?.supportFragmentManager?.beginTransaction()
                   ?.replace(R.id.container, availabilityFragment)
                   ?.addToBackStack("Availability Details")?.commit()
           }
            else {
                val props = AvailabilityDetailsFragment.Props(slotIds)
                val availabilityFragment = AvailabilityDetailsFragment.newInstance(props)
                fragment.activity?.supportFragmentManager?.beginTransaction()
                    ?.replace(R.id.container, availabilityFragment)
                    ?.addToBackStack("Availability Details")?.commit()
            }
        }

    }

    /**
     * Acts only when the host activity is a MainActivity, and otherwise the call is ignored.
     */
    override fun navigateToLogin() {
        (fragment.get()?.activity as? MainActivity)?.authTokenExpiration()
    }

    /**
     * Opens the URI through a generic view intent, so the system picks which app handles it.
     */
    override fun openUri(uri: Uri) {
        fragment.get()?.let { fragment ->
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = uri
            fragment.startActivity(intent)
        }
    }
}
