/*
 * Contract for reading the seen communication ids and recording one more as seen.
 */
package com.tornera.tornera.workers

import android.content.Context

interface CommunicationWorkerInterface {

    suspend fun indexedComms(context: Context): Set<String>
    suspend fun seenComms(context: Context, id: String)

}
