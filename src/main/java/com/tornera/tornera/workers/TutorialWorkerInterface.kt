/*
 * Declares the contract for checking and recording which tutorials and overlays the user has seen.
 * Each "has" or "last" query is paired with a "set" call, and every method takes a Context.
 */
package com.tornera.tornera.workers

import android.content.Context
import org.joda.time.DateTime

interface TutorialWorkerInterface {
    fun hasSeenMainTutorial(context: Context): Boolean
    fun setSeenMainTutorial(context: Context)
    
    fun hasShownAvailabilityOverlay(context: Context): Boolean
    /**
     * Null means no detail overlay date is available.
     */
    fun lastShownAvailabilityDetailOverlay(context: Context): DateTime?
    fun setShownAvailabilityOverlay(context: Context)
    fun setShownAvailabilityDetailOverlay(context: Context, date: DateTime)
    
    fun hasShownShiftsTutorial(context: Context): Boolean
    fun lastShownShiftsTutorial(context: Context): DateTime?
    fun setShownShiftsTutorial(context: Context)
    /**
     * This overload also records when the tutorial was shown.
     */
    fun setShownShiftsTutorial(context: Context, date: DateTime)
    
    fun hasShownMarketplaceAvailabilityTutorial(context: Context): Boolean
    fun setShownMarketplaceAvailabilityTutorial(context: Context)
    
    fun hasShownMarketplaceAvailabilityIntro(context: Context): Boolean
    fun setShownMarketplaceAvailabilityIntro(context: Context)
}
