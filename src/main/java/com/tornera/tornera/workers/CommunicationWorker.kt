/*
 * Keeps the ids of communications that have been seen, stored as a JSON array string in a private
 * preferences file. seenComms reads the current set through indexedComms, adds one id and writes
 * the whole set back, so both methods share one key and each write replaces the stored array.
 */
package com.tornera.tornera.workers

import android.app.Activity
import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class CommunicationWorker : CommunicationWorkerInterface {

    /* Singleton */
    companion object {
        /**
         * Created lazily through Holder, so every caller shares one instance.
         */
        val sharedInstance: CommunicationWorker by lazy { Holder.instance }
        private const val FILE_NAME = "communication_worker"
        private const val INDEXED_COMMS = "indexed_comms"
    }

    private object Holder {
        val instance = CommunicationWorker()
    }

    override suspend fun indexedComms(context: Context): Set<String> {
        val sharedPreferences = context.getSharedPreferences(FILE_NAME, Activity.MODE_PRIVATE)
        val indexedComms = sharedPreferences.getString(INDEXED_COMMS, null)
        val gson = Gson()
        // A malformed stored value makes fromJson throw; the catch logs it and returns an empty
        // set instead.
        return try {
            val type = object : TypeToken<Set<String>>() {}.type
            gson.fromJson<Set<String>>(indexedComms, type)
        } catch (e: Exception) {
            Log.d("RemoteConfig", "Error serializing indexed communication", e)
            emptySet()
        }
    }

    override suspend fun seenComms(context: Context, id: String) {
        val sharedPreferences = context.getSharedPreferences(FILE_NAME, Activity.MODE_PRIVATE)
        val gson = Gson()
        val comms = indexedComms(context).toMutableSet()
        comms.add(id)
        // Adding an id that is already present leaves the set unchanged, so no id is stored twice;
        // apply writes asynchronously.
        sharedPreferences.edit().putString(INDEXED_COMMS, gson.toJson(comms)).apply()
    }
}
