/*
 * Caches a user's worker stats in a private preferences file as JSON of a map from user id to
 * stats. setLastProfileStats writes a map holding only the given user, and lastProfileStats parses
 * the stored map and picks the entry for the requested id.
 */
package com.tornera.tornera.workers

import android.content.Context
import com.tornera.bellhopsredux.state.user.models.WorkerStats
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class ProfileWorker : ProfileWorkerInterface {

    private val gson = Gson()

    /* Singleton */
    companion object {
        val sharedInstance: ProfileWorker by lazy { Holder.instance }
        const val FILE_NAME = "profile_worker"
        const val PROFILE_STATS_KEY = "profile_stats_key"
    }

    private object Holder {
        val instance = ProfileWorker()
    }

    override fun lastProfileStats(context: Context, userId: String) : WorkerStats? {
        val sharedPreferences = context.getSharedPreferences(ProfileWorker.FILE_NAME, Context.MODE_PRIVATE)
        val workerStatsString = sharedPreferences.getString(ProfileWorker.PROFILE_STATS_KEY, null)
        // Stays null when nothing has been stored, which makes the method return null.
        var cachedWorkerStatsMap : Map<String, WorkerStats>? = null
        workerStatsString?.let {
            val type = object: TypeToken<Map<String, WorkerStats>>() {}.type
            cachedWorkerStatsMap = gson.fromJson(workerStatsString, type)
        }
        // Also yields null when the stored map has no entry for userId.
        return cachedWorkerStatsMap?.let { workerStatsMap ->
            return workerStatsMap[userId]
        }
    }

    override fun setLastProfileStats(context: Context, userId: String, profileStats: WorkerStats?) {
        val sharedPreferences = context.getSharedPreferences(ProfileWorker.FILE_NAME, Context.MODE_PRIVATE)
        // The written map holds only this user, so entries stored earlier for other users are
        // overwritten.
        val value = mapOf(userId to profileStats)
        val type = object: TypeToken<Map<String, WorkerStats>>() {}.type
        val json = gson.toJson(value, type)
        // commit writes synchronously before the method returns.
        sharedPreferences.edit().putString(ProfileWorker.PROFILE_STATS_KEY, json).commit()
    }
}
