/*
 * Wraps remote API calls for a signing group and signer activity. Each call is exposed as a
 * LiveData that first emits a loading Resource and then one success or one error. The group's JSON
 * is cached in private SharedPreferences under PS_GROUP_KEY. Within this class signedStatus is the
 * only writer of that entry, and pullPsGroup reads it back for sendActivity. So sendActivity
 * reports an error unless signedStatus has cached the group beforehand. After an activity is
 * recorded, the signer's last page is set to 1 through the onboarding remote service.
 */
package com.tornera.tornera.pactsafe

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.tornera.tornera.R
import com.tornera.tornera.pactsafe.api.ActivityAPI
import com.tornera.tornera.pactsafe.data.PSGroup
import com.tornera.tornera.pactsafe.data.PSSigner
import com.tornera.tornera.scenes.onboarding.OnboardingRemoteService
import com.tornera.tornera.utils.Resource
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PactService(private val api: ActivityAPI, private val context: Context) {

    companion object {
        const val TAG = "PactService"
        const val FILENAME = "PactService"
        const val PS_GROUP_KEY = "ps_group_key"

        // PactSafe site id, also sent as the access key
        private const val PS_SITE_ID = "YOUR_PACTSAFE_SITE_ID"
        private const val PS_GROUP = "YOUR_PACTSAFE_GROUP_KEY"
    }

    val service : OnboardingRemoteService = OnboardingRemoteService.newInstance()
    /**
     * Holds the cached group JSON; private mode keeps the file to this app.
     */
    private val prefs: SharedPreferences = context.getSharedPreferences(FILENAME, Context.MODE_PRIVATE)
    private val gson = Gson()

    /**
     * Fetches the group from the API and emits it without writing it to the cache, so pullPsGroup
     * will not see this result.
     */
    suspend fun preload(): LiveData<Resource<PSGroup?>> {
        return liveData {
            emit(Resource.loading(null))

            // I/O operations should be on an I/O thread
            withContext(Dispatchers.IO) {
                try {
                    val pSGroup = api.preload(accessKey = PS_SITE_ID, groupKey = PS_GROUP)
                    emit(Resource.success(pSGroup))
                } catch (ex: Exception) {
                    emit(Resource.error(ex.message ?: "", null))
                }
            }

        }
    }

    /**
     * Decodes the cached group and returns null both when nothing is stored and when the stored
     * JSON fails to parse, so callers cannot tell these two cases apart.
     */
    fun pullPsGroup(): PSGroup? {
        return prefs.getString(PS_GROUP_KEY, null)?.let {
            try {
                gson.fromJson<PSGroup>(it, object : TypeToken<PSGroup>() {}.type)
            } catch (ex: Exception) {
                null
            }
        }
    }

    suspend fun sendActivity(signer: PSSigner, et: String): LiveData<Resource<Unit?>> {
        return liveData {
            emit(Resource.loading(null))

            withContext(Dispatchers.IO) {
                val group = pullPsGroup()
                // A missing or unreadable cache ends the block here with a localized error, before
                // any network call is made.
                if (group == null) {
                    emit(Resource.error(context.getString(R.string.unable_init_ps_group), null))
                    return@withContext
                }

                // Builds the query for the activity call. Contract ids and versions are passed as
                // the group holds them, while custom data, group id and the confirmation flag are
                // turned into strings with toString.
                val params = mapOf(
                        "cid" to group.contract_ids,
                        "vid" to group.contract_versions,
                        "sig" to signer.signerId,
                        "et" to et,
                        "cus" to signer.customData.toString(),
                        "gid" to group.id.toString(),
                        "cnf" to group.confirmation_email.toString(),
                        "tm" to "false",
                        "sid" to PS_SITE_ID)

                try {
                    api.sendActivity(params = params)

                    // Runs only after sendActivity returns without throwing. If setLastPage
                    // throws, the activity has already been sent, yet an error is emitted.
                    service.setLastPage(
                        userId = signer.signerId,
                        page = 1
                    )

                    emit(Resource.success(null))
                } catch (ex: Exception) {
                    emit(Resource.error(ex.message ?: "", null))
                }
            }
        }
    }

    suspend fun signedStatus(signer: String): LiveData<Resource<Map<String, Boolean>?>> {
        return liveData {
            emit(Resource.loading(null))

            withContext(Dispatchers.IO) {
                // Reads the cache first, so the API preload runs only when the key is absent, such
                // as on the first call.
                var json = prefs.getString(PS_GROUP_KEY, null)
                if (json == null) {
                    try {
                        val psGroup = api.preload(accessKey = PS_SITE_ID, groupKey = PS_GROUP)
                        json = gson.toJson(psGroup)
                        // commit writes synchronously, so the JSON is stored before a later
                        // sendActivity reads it through pullPsGroup.
                        prefs.edit().putString(PS_GROUP_KEY, json).commit()
                    } catch (ex: Exception) {
                        // A failed fetch is only logged; json stays null and the check below emits
                        // the error.
                        Log.e(TAG, "Unable to fetch psGroup", ex)
                    }
                }

                if (json == null) {
                    emit(Resource.error(context.getString(R.string.unable_init_ps_group), null))
                    return@withContext
                }

                val group = gson.fromJson<PSGroup>(json, object : TypeToken<PSGroup>() {}.type)
                try {
                    // The status query names the group by its key rather than by the cached
                    // group's id.
                    val params = mapOf(
                            "sig" to signer,
                            "gkey" to PS_GROUP,
                            "tm" to "false",
                            "sid" to PS_SITE_ID)
                    val response = api.signedStatus(params = params)
                    emit(Resource.success(response))
                } catch (ex: Exception) {
                    Log.e(TAG, "Unable to fetch psGroup", ex)
                    emit(Resource.error(ex.message ?: "", null))
                }
            }
        }
    }

}
