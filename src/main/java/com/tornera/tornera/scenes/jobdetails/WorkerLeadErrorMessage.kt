/*
 * Uses a network error's responseMessage, unchanged, as the display string.
 */
package com.tornera.tornera.scenes.jobdetails

import com.tornera.bellhopsredux.networking.TorneraError

internal object WorkerLeadErrorMessage : (TorneraError) -> String {
    override fun invoke(error: TorneraError): String = error.responseMessage
}
