/*
 * Navigation actions the availability screen asks its router for: detail screens, external links
 * and login.
 */
package com.tornera.tornera.scenes.availability.legacy

import android.net.Uri

interface AvailabilityRouterInterface {

    fun navigateToAvailabilityDetails(slotIds: List<String>, hasCompanyAvailabilityPermission: Boolean)
    fun openUri(uri: Uri)
    fun navigateToLogin()
}
