/*
 * Menu actions the menu scene asks its router for: opening other scenes, outside links and mail
 * drafts, and signing out.
 */
package com.tornera.tornera.scenes.menu

import android.net.Uri

interface MenuFragmentRouterInterface {
  fun navigateToLogin()

  fun navigateToInbox()

  fun navigateToFAQ(isPro: Boolean)

  fun navigateToPreferences()

  fun navigateToProfile()

  fun openUrlOutsideOfApp(uri: Uri?)

  fun navigateToDrivers()

  fun openUri(uri: Uri)

  fun emailRecipient(recipient: String?, subject: String, messageBody: String)

  fun navigateToThirdPartyWorkerList()
}
