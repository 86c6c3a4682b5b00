/*
 * Maps a job's service name to the set of service names that go with it, and tests whether an id
 * is the packing service.
 */
package com.tornera.bellhopsredux.util

object JobServiceUtil {
    const val LOADING_SERVICE_NAME = "LOADING"
    const val UNLOADING_SERVICE_NAME = "UNLOADING"
    const val PACKING_SERVICE_NAME = "PACKINGSERVICE"
    const val HOURLY_LABOR_SERVICE_NAME = "HOURLYLABOR"
    const val LOADING_AND_UNLOADING_SERVICE_NAME = "LOADINGUNLOADING"
    const val TRANSIT_SERVICE_NAME = "TRANSIT"

    /**
     * Every key includes itself. The three loading variants add TRANSIT, TRANSIT adds all three
     * variants, and packing and hourly labor stand alone.
     */
    private val JOB_SERVICE_MAP = mapOf(
        LOADING_SERVICE_NAME to setOf(LOADING_SERVICE_NAME, TRANSIT_SERVICE_NAME),
        UNLOADING_SERVICE_NAME to setOf(UNLOADING_SERVICE_NAME, TRANSIT_SERVICE_NAME),
        LOADING_AND_UNLOADING_SERVICE_NAME to setOf(LOADING_AND_UNLOADING_SERVICE_NAME, TRANSIT_SERVICE_NAME),
        TRANSIT_SERVICE_NAME to setOf(TRANSIT_SERVICE_NAME, LOADING_SERVICE_NAME, UNLOADING_SERVICE_NAME, LOADING_AND_UNLOADING_SERVICE_NAME),
        PACKING_SERVICE_NAME to setOf(PACKING_SERVICE_NAME),
        HOURLY_LABOR_SERVICE_NAME to setOf(HOURLY_LABOR_SERVICE_NAME)
    )

    /**
     * An unknown or differently cased name yields an empty set rather than null.
     */
    fun getServices(service: String): Set<String> {
        return JOB_SERVICE_MAP[service] ?: setOf()
    }

    fun isPackingService(serviceId: String): Boolean {
        return serviceId == PACKING_SERVICE_NAME
    }
}
