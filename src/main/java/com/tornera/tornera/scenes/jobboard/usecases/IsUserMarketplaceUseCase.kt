/*
 * Exposes the redux data source's marketplace flag as a flow, without changing it.
 */
package com.tornera.tornera.scenes.jobboard.usecases

import com.tornera.tornera.workers.ReduxDataSource
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class IsUserMarketplaceUseCase @Inject constructor(
    private val reduxDataSource: ReduxDataSource
) {

    fun invoke(): Flow<Boolean> = reduxDataSource.getIsUserMarketplace()
}
