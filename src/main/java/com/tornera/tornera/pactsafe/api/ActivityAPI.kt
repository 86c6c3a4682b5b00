/*
 * Declares the PactSafe Activity endpoints for Retrofit. The suspend functions are called from
 * coroutines, and Gson turns the JSON replies into PSGroup or a map. Callers share retrofitApi
 * instead of building their own client.
 */
package com.tornera.tornera.pactsafe.api

import com.tornera.tornera.Constants
import com.tornera.tornera.pactsafe.data.PSGroup
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * The PactSafe Activity API: loads a clickwrap group, records acceptance and reports what a signer
 * has signed. Every call carries the site id; parameters go in the query.
 */
interface ActivityAPI {

    /**
     * The group with its contracts, their versions and the acceptance text.
     */
    @GET("load/json")
    suspend fun preload(@Query("sid") accessKey: String, @Query("gkey") groupKey: String): PSGroup

    /**
     * Records an event, such as "agreed", of a signer on the group's contracts.
     */
    @POST("send")
    suspend fun sendActivity(@QueryMap params: Map<String, String>)

    /**
     * Contract id to whether the signer has accepted its latest version.
     */
    @GET("latest")
    suspend fun signedStatus(@QueryMap params: Map<String, String>): Map<String, Boolean>

    companion object {
        // Built on first use and then shared. The relative paths resolve against
        // Constants.pactSafeBaseUrl, which Retrofit requires to end with a slash.
        val retrofitApi: ActivityAPI by lazy {
            Retrofit.Builder()
                .baseUrl(Constants.pactSafeBaseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ActivityAPI::class.java)
        }
    }
}
