/*
 * Contract for the stored job itinerary view count and first-login flag; getters take a fallback
 * for when nothing has been saved, and the flag is kept per user id.
 */
package com.tornera.tornera.workers

import android.content.Context

interface PreferencesWorkerInterface {

    fun getJobItineraryViewCount(context: Context, defaultCount: Int) : Int
    fun getIsFirstLogin(context: Context, defaultIsFirstLogin: Boolean, userID: Int) : Boolean

    fun setJobItineraryViewCount(context: Context, count: Int)
    fun setIsFirstLogin(context: Context, isFirstLogin: Boolean, userID: Int)


}
