/*
 * VersionWorker returns an empty string rather than null for any value it cannot read.
 */
package com.tornera.tornera.workers

/**
 * Version strings shown to the user and sent with support messages.
 */
interface VersionWorkerInterface {
    fun getAppVersionString(): String
    fun getAppBuildString(): String
    fun getAndroidVersionString(): String
}
