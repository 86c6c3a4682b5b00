/*
 * Sends one analytics event through the view model, first filling each null property value by
 * lookup and adding a looked-up value for every listed key.
 */
package com.tornera.tornera.scenes.jobdetails

import kotlinx.coroutines.CoroutineScope

/** Reports [event] with [properties], resolving missing values and the values of [propertiesKeys]. */
internal class JobDetailsViewModelReportEvent(
    private val properties: Map<Any?, Any?>,
    private val propertiesKeys: Set<Any?>,
    private val model: JobDetailsViewModel,
    private val event: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        val resolvedProperties = properties.mapValues { (key, enumProperty) ->
            enumProperty ?: model.resolveAnalyticsValue(key)
        }
        val mapOfEnumsToProperties = propertiesKeys.associateWith { model.resolveAnalyticsValue(it) }
        // With +, the right map wins where keys overlap.
        model.reportAnalyticsEvent(event, resolvedProperties + mapOfEnumsToProperties)
    }
}
