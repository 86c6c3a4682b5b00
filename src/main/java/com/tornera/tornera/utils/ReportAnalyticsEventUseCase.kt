/*
 * Forwards an analytics event to the injected manager together with the application context.
 */
package com.tornera.tornera.utils

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class ReportAnalyticsEventUseCase @Inject constructor(
    private val analyticsManager: AnalyticsManagerInterface,
    @ApplicationContext private val context: Context
) {

    operator fun invoke(event: String, properties: Map<Any, Any>? = null) {
        // Calls the properties overload only when a map is given; null uses the two-argument
        // reportEvent.
        properties?.let { analyticsManager.reportEvent(context, event, it) } ?: analyticsManager.reportEvent(context, event)
    }
}
