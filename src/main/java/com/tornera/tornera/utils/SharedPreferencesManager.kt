/*
 * Keeps small pieces of app state in the app's default shared preferences: one-way shown/seen
 * flags, last-shown timestamps, a view counter, a set of notified ids, token strings and a status
 * string. Every accessor fetches the default preferences from the Context it is given, so any
 * Context of the app reaches the same file, and each value sits under one of the private key
 * constants. Writes go through apply(), which updates the in-memory values at once and saves to
 * disk in the background, so a read right after a set already sees the new value. Missing keys
 * fall back to fixed defaults: false, 0, an empty string or set, "not_clear", or null for
 * timestamps. clearSharedPreferences wipes every key except two tutorial flags.
 */
package com.tornera.tornera.utils

import android.content.Context
import android.preference.PreferenceManager
import org.joda.time.DateTime

class SharedPreferencesManager {

  /**
   * Kotlin callers reach these members as SharedPreferencesManager.getX(context) without making an
   * instance; the companion's name, Static, is what Java code would see.
   */
  companion object Static {
    /**
     * The string values are the names stored on the device, not the constant names, so renaming a
     * string leaves values saved under the old name unreadable. For example, backgroundCheckStatus
     * is saved as "BGCheckStatus".
     */
    private const val hasSeenMainTutorial = "hasSeenMainTutorial"
    private const val hasShownShiftsTutorial = "hasShownShiftsTutorial"
    private const val hasShownMarketplaceAvailabilityTutorial = "hasShownMarketplaceAvailabilityTutorial"
    private const val hasShownMarketplaceAvailabilityIntro = "hasShownMarketplaceAvailabilityIntro"
    private const val lastShownShiftsTutorial = "lastShownShiftsTutorial"
    private const val lastShownMarketplaceAvailabilityTutorial = "lastShownMarketplaceAvailabilityTutorial"
    private const val currentUser = "CurrentUserId"
    private const val twilioToken = "TwilioToken"
    private const val fcmToken = "FCMToken"
    private const val currentFCMTokenRegisteredWithTwilio = "TwilioFCMToken"
    private const val backgroundCheckStatus = "BGCheckStatus"
    private const val hasShownAvailabilityOverlay = "hasShownAvailabilityOverlay"
    private const val lastShownAvailabilityDetailOverlay = "lastShownAvailabilityDetailOverlay"
    private const val itineraryViewsLeftUntilLocationPrompt = "itineraryViewsLeftUntilLocationPrompt"
    private const val ShowApplySchedule = "ShowApplySchedule"
    private const val notifiedAutoClaimedJobsIds = "NotifiedAutoClaimedJobsIds"

    /**
     * Returns an empty set when the key is unset; the elvis only covers the platform's nullable
     * return type. Treat the result as read-only: build a new set and pass it to
     * setNotifiedAutoClaimedJobsIds.
     */
    fun getNotifiedAutoClaimedJobsIds(context: Context): Set<String> {
      val defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
      return defaultSharedPreferences.getStringSet(notifiedAutoClaimedJobsIds, emptySet()) ?: emptySet()
    }

    /**
     * Overwrites the whole stored set rather than merging into it, so callers must pass the old
     * ids plus the new ones.
     */
    fun setNotifiedAutoClaimedJobsIds(context: Context, ids: Set<String>) {
      val defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
      defaultSharedPreferences
          .edit()
          .putStringSet(notifiedAutoClaimedJobsIds, ids)
          .apply()
    }

    /**
     * Reads 0 when never set and again after clearSharedPreferences.
     */
    fun getItineraryViewsLeftUntilLocationPrompt(context: Context): Int {
      val defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
      return defaultSharedPreferences.getInt(itineraryViewsLeftUntilLocationPrompt, 0)
    }

    fun setItineraryViewsLeftUntilLocationPrompt(context: Context, views: Int) {
      val defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
      defaultSharedPreferences
        .edit()
        .putInt(itineraryViewsLeftUntilLocationPrompt, views)
        .apply()
    }

    /**
     * Reads false until setShownAvailabilityOverlay runs. No method here sets it back except
     * clearSharedPreferences, which does not preserve this flag.
     */
    fun hasShownAvailabilityOverlay(context: Context): Boolean {
      val defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
      return defaultSharedPreferences.getBoolean(hasShownAvailabilityOverlay, false)
    }

    fun setShownAvailabilityOverlay(context: Context) {
      val defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
      defaultSharedPreferences
          .edit()
          .putBoolean(hasShownAvailabilityOverlay, true)
          .apply()
    }

    /**
     * Timestamps are stored as epoch milliseconds, and -1 marks "never set" so the getter can
     * return null. A stored 1000 comes back as DateTime(1000) in the default time zone. A real
     * instant of exactly -1 ms would read back as null.
     */
    fun getLastShownAvailabilityDetailOverlay(context: Context): DateTime? {
      val defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
      val longValue = defaultSharedPreferences.getLong(lastShownAvailabilityDetailOverlay, -1L)
      return if (longValue == -1L) null else DateTime(longValue)
    }

    /**
     * Only the millis are saved, so the original time zone is dropped and reads come back in the
     * default zone.
     */
    fun setLastShownAvailabilityDetailOverlay(context: Context, seen: DateTime) {
      val defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
      defaultSharedPreferences
        .edit()
        .putLong(lastShownAvailabilityDetailOverlay, seen.millis)
        .apply()
    }

    /**
     * One of the two flags that clearSharedPreferences restores after wiping the file.
     */
    fun getHasSeenMainTutorial(context: Context): Boolean {
      val defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
      return defaultSharedPreferences.getBoolean(hasSeenMainTutorial, false)
    }

    fun setSeenMainTutorial(context: Context) {
      val defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
      defaultSharedPreferences
          .edit()
          .putBoolean(hasSeenMainTutorial, true)
          .apply()
    }

    /**
     * Also restored by clearSharedPreferences; its companion timestamp, lastShownShiftsTutorial,
     * is not.
     */
    fun hasShownShiftsTutorial(context: Context): Boolean {
      val defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
      return defaultSharedPreferences.getBoolean(hasShownShiftsTutorial, false)
    }

    fun setShownShiftsTutorial(context: Context) {
      val defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
      defaultSharedPreferences
          .edit()
          .putBoolean(hasShownShiftsTutorial, true)
          .apply()
    }

    /**
     * Same -1 sentinel scheme as getLastShownAvailabilityDetailOverlay.
     */
    fun getLastShownShiftsTutorial(context: Context): DateTime? {
      val defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
      val longValue = defaultSharedPreferences.getLong(lastShownShiftsTutorial, -1L)
      return if (longValue == -1L) null else DateTime(longValue)
    }

    fun setLastShownShiftsTutorial(context: Context, seen: DateTime) {
      val defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
      defaultSharedPreferences
        .edit()
        .putLong(lastShownShiftsTutorial, seen.millis)
        .apply()
    }

    /**
     * Not preserved by clearSharedPreferences, so it reads false again after a clear.
     */
    fun hasShownMarketplaceAvailabilityTutorial(context: Context): Boolean {
      val defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
      return defaultSharedPreferences.getBoolean(hasShownMarketplaceAvailabilityTutorial, false)
    }

    fun setShownMarketplaceAvailabilityTutorial(context: Context) {
      val defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
      defaultSharedPreferences
        .edit()
        .putBoolean(hasShownMarketplaceAvailabilityTutorial, true)
        .apply()
    }

    /**
     * Not preserved by clearSharedPreferences either.
     */
    fun hasShownMarketplaceAvailabilityIntro(context: Context): Boolean {
      val defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
      return defaultSharedPreferences.getBoolean(hasShownMarketplaceAvailabilityIntro, false)
    }

    fun setShownMarketplaceAvailabilityIntro(context: Context) {
      val defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
      defaultSharedPreferences
        .edit()
        .putBoolean(hasShownMarketplaceAvailabilityIntro, true)
        .apply()
    }

    /**
     * Returns null when never set or after a clear, using the -1 sentinel.
     */
    fun getLastShownMarketplaceAvailabilityTutorial(context: Context): DateTime? {
      val defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
      val longValue = defaultSharedPreferences.getLong(lastShownMarketplaceAvailabilityTutorial, -1L)
      return if (longValue == -1L) null else DateTime(longValue)
    }

    fun setLastShownMarketplaceAvailabilityTutorial(context: Context, seen: DateTime) {
      val defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
      defaultSharedPreferences
        .edit()
        .putLong(lastShownMarketplaceAvailabilityTutorial, seen.millis)
        .apply()
    }

    /**
     * Stored as a plain string. The getter returns "" when unset, so callers test for emptiness
     * rather than null.
     */
    fun setTwilioToken(context: Context, token: String) {
      val defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
      defaultSharedPreferences
        .edit()
        .putString(twilioToken, token)
        .apply()
    }

    /**
     * Yields "" when the key is missing.
     */
    fun getTwilioToken(context: Context): String {
      val defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
      return defaultSharedPreferences.getString(twilioToken, "") ?: ""
    }

    fun setFCMToken(context: Context, token: String) {
      val defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
      defaultSharedPreferences
        .edit()
        .putString(fcmToken, token)
        .apply()
    }

    fun getFCMToken(context: Context): String {
      val defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
      return defaultSharedPreferences.getString(fcmToken, "") ?: ""
    }

    /**
     * Kept under its own key, separate from setFCMToken's, so the two stored strings can differ
     * and be compared by callers.
     */
    fun setTwilioCurrentFCMToken(context: Context, token: String) {
      val defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
      defaultSharedPreferences
          .edit()
          .putString(currentFCMTokenRegisteredWithTwilio, token)
          .apply()
    }

    fun getTwilioCurrentFCMToken(context: Context): String {
      val defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
      return defaultSharedPreferences.getString(currentFCMTokenRegisteredWithTwilio, "") ?: ""
    }

    fun setBackgroundCheckStatus(context: Context, status: String) {
      val defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
      defaultSharedPreferences
          .edit()
          .putString(backgroundCheckStatus, status)
          .apply()
    }

    /**
     * Defaults to "not_clear" when unset, including right after clearSharedPreferences.
     */
    fun getBackgroundCheckStatus(context: Context): String {
      val defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
      return defaultSharedPreferences.getString(backgroundCheckStatus, "not_clear") ?: "not_clear"
    }

    /**
     * The two flags must be read before clearing, because the clear removes them. The clear editor
     * is applied first, and the later put calls then rewrite the flags on top of the emptied
     * in-memory map, so the flags survive.
     */
    fun clearSharedPreferences(context: Context) {
      // The tutorial flags are kept across clearing
      val seenMainTutorial = getHasSeenMainTutorial(context)
      val seenShiftsTutorial = hasShownShiftsTutorial(context)
      val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

      // Removes every key in the default preferences file, including tokens, timestamps and any
      // values other code keeps in the same file.
      sharedPreferences.edit().clear().apply()

      // Rewritten only when the flag was true; a false flag needs no write because false is
      // already the default after clearing.
      if (seenShiftsTutorial) {
        setShownShiftsTutorial(context)
      }

      if (seenMainTutorial) {
        setSeenMainTutorial(context)
      }
    }
  }
}
