/*
 * Reads and writes two values in the app's default shared preferences: a job itinerary view count
 * and a per-user first-login flag. Each getter takes the default to return when nothing is stored,
 * and each setter writes asynchronously with apply.
 */
package com.tornera.tornera.workers

import android.content.Context
import android.preference.PreferenceManager

class PreferencesWorker : PreferencesWorkerInterface {

    private val JOB_ITINERARY_VIEW_COUNT_KEY = "JOB_ITINERARY_VIEW_COUNT_KEY"
    private val IS_FIRST_LOGIN_KEY = "IS_FIRST_LOGIN_KEY"

    /*
        Getters
    */

    override fun getJobItineraryViewCount(context: Context, defaultCount: Int): Int {
        val pref = PreferenceManager.getDefaultSharedPreferences(context)
        // One app-wide count, not kept per user.
        return pref.getInt(JOB_ITINERARY_VIEW_COUNT_KEY, defaultCount)
    }

    override fun getIsFirstLogin(context: Context, defaultIsFirstLogin: Boolean, userID: Int): Boolean {
        val pref = PreferenceManager.getDefaultSharedPreferences(context)
        // The key joins the base key and the user id, e.g. user 42 reads "IS_FIRST_LOGIN_KEY/42",
        // so each user has a separate flag.
        return pref.getBoolean("$IS_FIRST_LOGIN_KEY/$userID", defaultIsFirstLogin)
    }

    /*
        Setter
     */

    override fun setJobItineraryViewCount(context: Context, count: Int) {
        val preferences = PreferenceManager.getDefaultSharedPreferences(context)
        val editor = preferences.edit()
        editor.putInt(JOB_ITINERARY_VIEW_COUNT_KEY, count)
        // apply returns before the write reaches disk, but a read right after already sees the new
        // value in memory.
        editor.apply()
    }

    override fun setIsFirstLogin(context: Context, isFirstLogin: Boolean, userID: Int) {
        val preferences = PreferenceManager.getDefaultSharedPreferences(context)
        val editor = preferences.edit()
        editor.putBoolean("$IS_FIRST_LOGIN_KEY/$userID", isFirstLogin)
        editor.apply()
    }



}
