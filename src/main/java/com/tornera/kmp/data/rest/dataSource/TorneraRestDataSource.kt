/*
 * Fetches a user's third-party workers over HTTP and exposes them as a flow of loading events.
 * Each collection emits Loading, then one Success with decoded entities or one Error, with the
 * request running on the IO dispatcher. The mapSuccess step then copies each entity into a
 * ThirdPartyWorkerModel field by field.
 */
package com.tornera.kmp.data.rest.dataSource

import com.tornera.kmp.data.rest.torneraHttpClient
import com.tornera.kmp.data.rest.model.ThirdPartyWorkerEntity
import com.tornera.kmp.data.rest.request.ThirdPartyCrews
import com.tornera.kmp.domain.model.TorneraError
import com.tornera.kmp.domain.model.LoadingEvent
import com.tornera.kmp.domain.model.ThirdPartyWorkerModel
import com.tornera.kmp.domain.model.mapSuccess
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.resources.get
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class TorneraRestDataSource(private val httpClient: HttpClient = torneraHttpClient) : BaseRestDataSource() {

    /**
     * The inner flow is typed on entities so that decoding and domain mapping stay separate steps.
     */
    fun getThirdPartyWorkerList(userId: String): Flow<LoadingEvent<List<ThirdPartyWorkerModel>>> = flow<LoadingEvent<List<ThirdPartyWorkerEntity>>> {
        emit(LoadingEvent.Loading)
        emit(
            try {
                // The Workers resource is nested under the AccountCode built from userId, so the
                // request path is derived from both.
                val resource = ThirdPartyCrews.AccountCode.Workers(parent = ThirdPartyCrews.AccountCode(userId))
                val response = httpClient.get(resource)
                // Any 2xx status counts as success
                if (response.status.value in 200..299) {
                    LoadingEvent.Success(response.body<List<ThirdPartyWorkerEntity>>())
                } else {
                    // parseError comes from BaseRestDataSource and turns a non-2xx response into a
                    // TorneraError.
                    val error: TorneraError = parseError(response)
                    LoadingEvent.Error(error)
                }
            } catch (e: Throwable) {
                // Every throwable from the request or from body decoding ends up as noConnection.
                LoadingEvent.Error(TorneraError(TorneraError.Type.noConnection))
            }
        )
    }.flowOn(Dispatchers.IO).mapSuccess { workers ->
        workers.map { entity ->
            ThirdPartyWorkerModel(
                code = entity.code,
                name = entity.name,
                firstName = entity.firstName,
                lastName = entity.lastName,
                companyCode = entity.companyCode,
                phone = entity.phone,
                status = entity.status,
                primaryEmail = entity.primaryEmail,
                personalEmail = entity.personalEmail,
                accountType = entity.accountType
            )
        }
    }
}
