/*
 * Returns the third-party worker list for a user straight from the REST data source, adding no
 * mapping or error handling.
 */
package com.tornera.kmp.domain.repository

import com.tornera.kmp.data.rest.dataSource.TorneraRestDataSource
import com.tornera.kmp.domain.model.LoadingEvent
import com.tornera.kmp.domain.model.ThirdPartyWorkerModel
import kotlinx.coroutines.flow.Flow

class TorneraRepository(
    private val restDataSource: TorneraRestDataSource = TorneraRestDataSource(),
) {
    fun getThirdPartyWorkerList(userId: String): Flow<LoadingEvent<List<ThirdPartyWorkerModel>>> =
        restDataSource.getThirdPartyWorkerList(userId)
}
