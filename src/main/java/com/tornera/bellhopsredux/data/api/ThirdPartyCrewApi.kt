/*
 * Lists a third-party crew's workers and creates new worker accounts, both on one path keyed by
 * account code; the Response wrapper means HTTP errors don't throw, so callers must check for
 * success themselves.
 */
package com.tornera.bellhopsredux.data.api

import com.tornera.bellhopsredux.data.model.ThirdPartyWorkerCreationEntity
import com.tornera.bellhopsredux.data.model.ThirdPartyWorkerEntity
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit API for third-party crew worker endpoints
 */
interface ThirdPartyCrewApi {

    /**
     * Unless the caller overrides them, limit=50 and status=Active are sent, so by default at most
     * 50 active workers are requested.
     */
    @GET("v1/accounts/thirdpartycrews/{account_code}/workers")
    suspend fun getThirdPartyCrewWorkerList(
        @Path("account_code") userId: String,
        @Query("limit") limit: Int = 50,
        @Query("status") status: String = "Active"
    ): Response<List<ThirdPartyWorkerEntity>>

    /**
     * Uses the same path as the list call but with POST; the reply body stays untyped.
     */
    @POST("v1/accounts/thirdpartycrews/{account_code}/workers")
    suspend fun createThirdPartyCrewWorkerAccount(
        @Path("account_code") userId: String,
        @Body body: ThirdPartyWorkerCreationEntity
    ): Response<Any>
}
