package com.tornera.tornera.scenes.availability

import android.net.Uri

/**
 * Navigation actions for the availability screen, kept separate from the fragment so they can be
 * replaced.
 */
interface AvailabilityRouterInterface {
  /**
   * Initiates navigation to the schedule view.
   */
  fun navigateSchedule()

  /**
   * Shows the bottom intro sheet.
   * @param needsShift Boolean flag passed on to the intro sheet
   */
  fun showBottomIntro(needsShift: Boolean)

  /**
   * Opens the specified URI.
   * @param uri The URI to be opened
   */
  fun openUri(uri: Uri)

  /**
   * Navigates back to the previous screen.
   */
  fun navigateBack()

  /**
   * Initiates navigation to the login screen.
   */
  fun navigateToLogin()

  /**
   * Initiates navigation to the background check screen.
   */
  fun navigateToBgCheck()
}
