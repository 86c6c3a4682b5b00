/*
 * Stores one job resting state through the app database's DAO. It suspends, so it must run inside
 * a coroutine.
 */
package com.tornera.tornera.scenes.jobdetails

import android.content.Context
import com.tornera.tornera.storage.AppDatabase
import com.tornera.tornera.storage.entities.JobRestingStateModel

internal suspend fun saveJobRestingState(context: Context, jobRestingState: JobRestingStateModel) {
    AppDatabase.getDatabase(context).jobRestingStateDAO().insert(jobRestingState)
}
