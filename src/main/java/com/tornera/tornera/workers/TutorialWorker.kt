/*
 * Records which tutorials and overlays the user has already seen. It forwards every call, along
 * with the caller's Context, to SharedPreferencesManager. Most calls read or set a flag. The
 * availability detail overlay and the shifts tutorial also have a date. Shared code reaches one
 * instance through sharedInstance, which is built lazily via a private holder object on first
 * access.
 */
package com.tornera.tornera.workers

import android.content.Context
import com.tornera.tornera.utils.SharedPreferencesManager
import org.joda.time.DateTime

class TutorialWorker: TutorialWorkerInterface {
    companion object Static {
        /**
         * The holder's instance is created only when sharedInstance is first read.
         */
        val sharedInstance: TutorialWorker by lazy { Holder.instance }
    }
    
    private object Holder {
        val instance = TutorialWorker()
    }
    
    override fun hasSeenMainTutorial(context: Context): Boolean {
        return SharedPreferencesManager.getHasSeenMainTutorial(context)
    }
    
    override fun setSeenMainTutorial(context: Context) {
        SharedPreferencesManager.setSeenMainTutorial(context)
    }
    
    override fun hasShownAvailabilityOverlay(context: Context): Boolean {
        return SharedPreferencesManager.hasShownAvailabilityOverlay(context)
    }
    
    /**
     * Returns the stored date from the last time the detail overlay was shown, or null.
     */
    override fun lastShownAvailabilityDetailOverlay(context: Context): DateTime? {
        return SharedPreferencesManager.getLastShownAvailabilityDetailOverlay(context)
    }
    
    /**
     * Sets only the overlay flag. The detail overlay's date is stored separately through
     * setShownAvailabilityDetailOverlay.
     */
    override fun setShownAvailabilityOverlay(context: Context) {
        SharedPreferencesManager.setShownAvailabilityOverlay(context)
    }
    
    /**
     * Stores only the date. Unlike the shifts variant, it does not also set a shown flag.
     */
    override fun setShownAvailabilityDetailOverlay(context: Context, date: DateTime) {
        SharedPreferencesManager.setLastShownAvailabilityDetailOverlay(context, date)
    }
    
    override fun hasShownShiftsTutorial(context: Context): Boolean {
        return SharedPreferencesManager.hasShownShiftsTutorial(context)
    }
    
    override fun lastShownShiftsTutorial(context: Context): DateTime? {
        return SharedPreferencesManager.getLastShownShiftsTutorial(context)
    }
    
    /**
     * Sets the flag without recording a date, so lastShownShiftsTutorial keeps any earlier value.
     */
    override fun setShownShiftsTutorial(context: Context) {
        return SharedPreferencesManager.setShownShiftsTutorial(context)
    }
    
    /**
     * Records the date first and then sets the flag, so one call updates both values that the
     * shifts reads use.
     */
    override fun setShownShiftsTutorial(context: Context, date: DateTime) {
        SharedPreferencesManager.setLastShownShiftsTutorial(context, date)
        SharedPreferencesManager.setShownShiftsTutorial(context)
    }
    
    override fun hasShownMarketplaceAvailabilityTutorial(context: Context): Boolean {
        return SharedPreferencesManager.hasShownMarketplaceAvailabilityTutorial(context)
    }
    
    override fun setShownMarketplaceAvailabilityTutorial(context: Context) {
        return SharedPreferencesManager.setShownMarketplaceAvailabilityTutorial(context)
    }
    
    override fun hasShownMarketplaceAvailabilityIntro(context: Context): Boolean {
        return SharedPreferencesManager.hasShownMarketplaceAvailabilityIntro(context)
    }
    
    override fun setShownMarketplaceAvailabilityIntro(context: Context) {
        return SharedPreferencesManager.setShownMarketplaceAvailabilityIntro(context)
    }
}
