/*
 * Passes the user's third-party account type straight through from the Redux data source to the
 * job-details screen as an unchanged flow.
 */
package com.tornera.tornera.scenes.jobdetails

import com.tornera.tornera.model.ThirdPartyAccountType
import com.tornera.tornera.workers.ReduxDataSource
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class JobDetailsRepository @Inject constructor(private val reduxDataSource: ReduxDataSource) {
    fun userThirdPartyType(): Flow<ThirdPartyAccountType?> = reduxDataSource.userThirdPartyType()
}
