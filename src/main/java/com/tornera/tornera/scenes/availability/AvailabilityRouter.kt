package com.tornera.tornera.scenes.availability

import android.content.Intent
import android.net.Uri
import com.tornera.tornera.MainActivity
import com.tornera.tornera.R
import com.tornera.tornera.scenes.onboarding.bgcheck.BgCheckFragment
import com.tornera.tornera.scenes.schedule.SchedulerFragment
import java.lang.ref.WeakReference

/**
 * A router implementation for managing navigation in the Availability fragment.
 *
 * This class handles the navigation logic between different screens and views
 * using a WeakReference to the fragment to prevent memory leaks.
 *
 * @property fragmentRef WeakReference to the AvailabilityFragment to prevent memory leaks
 *                       while allowing navigation operations.
 *
 * @see AvailabilityRouterInterface
 * @see AvailabilityFragment
 */
class AvailabilityRouter(
  fragment: AvailabilityFragment,
) : AvailabilityRouterInterface {

  /**
   * Starts empty and is set in init, so every method checks get() and does nothing once the
   * fragment is collected.
   */
  private var fragmentRef: WeakReference<AvailabilityFragment> = WeakReference(null)

  init {
    fragmentRef = WeakReference(fragment)
  }

  /**
   * Navigates to the scheduler screen.
   *
   * This method replaces the current fragment with the SchedulerFragment and adds
   * the transaction to the back stack. It also reports the navigation event
   * for analytics purposes.
   */
  override fun navigateSchedule() {
    // The analytics event is reported before the transaction, so it is logged even when the
    // activity is null and no navigation happens.
    this.fragmentRef.get()?.apply {
      reportEvent(AvailabilityFragment.AvailabilityReportAnalyticsType.AvailabilityMyScheduleOpen)
      // Adding to the back stack lets navigateBack return here from the scheduler.
      activity?.supportFragmentManager?.beginTransaction()?.replace(R.id.container, SchedulerFragment.newInstance())
        ?.addToBackStack("Schedule Availability")?.commit()
    }
  }

  /**
   * Navigates to the login screen due to authentication token expiration.
   *
   * This method triggers the authentication flow by calling the `authTokenExpiration`
   * method on the MainActivity instance.
   */
  override fun navigateToLogin() {
    // Only a MainActivity can handle token expiry; any other host activity makes this a no-op.
    this.fragmentRef.get()?.apply {
      (this.activity as? MainActivity)?.authTokenExpiration()
    }
  }

  /**
   * Shows a bottom introduction sheet to the user.
   *
   * This method displays an [IntroBottomSheet] with the specified configuration
   * and handles its dismissal through a callback to the associated fragment.
   *
   * @param needsShift Boolean flag passed on to the [IntroBottomSheet].
   */
  override fun showBottomIntro(needsShift: Boolean) {
    // The dismiss callback looks up the fragment again at dismissal time instead of capturing it,
    // keeping the sheet from holding it alive.
    val bottomSheet = IntroBottomSheet ({
      this.fragmentRef.get()?.overlayDismissPressed()
    }, needsShift).apply {
      // Not cancelable, so the sheet closes only through its own dismiss callback.
      isCancelable = false
    }
    // If the fragment is already gone, the sheet is built but never shown.
    this.fragmentRef.get()?.parentFragmentManager?.let { sheet ->
      bottomSheet.show(sheet, "intro_bottom_sheet")
    }
  }

  /**
   * Opens the specified URI using an implicit Intent.
   *
   * This method creates a new Intent with ACTION_VIEW and starts an activity
   * that can handle the given URI.
   *
   * @param uri The Uri to be opened.
   *
   * @apiNote You should ensure there's an app available to handle this Intent
   * to avoid runtime errors.
   */
  override fun openUri(uri: Uri) {
    this.fragmentRef.get()?.apply {
      val implicitIntent = Intent(Intent.ACTION_VIEW).apply {
        data = uri
      }
      // startActivity throws ActivityNotFoundException when no app can handle the URI.
      startActivity(implicitIntent)
    }
  }

  /**
   * Navigates back to the previous screen in the fragment's activity.
   *
   * This method uses the activity's fragment manager to pop the back stack,
   * returning to the previous screen in the navigation history.
   */
  override fun navigateBack() {
    // popBackStackImmediate runs synchronously, and nothing happens when the back stack is empty.
    this.fragmentRef.get()?.apply {
      (this.activity as? MainActivity)?.supportFragmentManager?.popBackStackImmediate()
    }
  }

  /**
   * Navigates to the background check fragment.
   *
   * This method replaces the current fragment with the BgCheckFragment
   * and commits the transaction.
   *
   * @see BgCheckFragment
   */
  override fun navigateToBgCheck() {
    this.fragmentRef.get()?.apply {
      // The label lets the inner apply reach the manager while this refers to the new
      // BgCheckFragment.
      parentFragmentManager?.apply manager@{
        BgCheckFragment.newInstance().apply {
          // Not added to the back stack, so back does not return to this screen.
          this@manager.beginTransaction()
              .replace(R.id.onboardContainer, this)
              .commit()
        }
      }
    }
  }
}
