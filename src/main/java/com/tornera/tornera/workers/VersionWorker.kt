/*
 * Supplies version texts for display and support, each falling back to an empty string rather than
 * null when the value cannot be read.
 */
package com.tornera.tornera.workers

import android.content.pm.PackageInfo
import android.os.Build
import com.tornera.tornera.utils.StringUtils

/**
 * VersionWorker.kt
 * Tornera Mobile
 *
 * Reads the installed app's version name and code from the PackageManager, through the
 * application context given to [StringUtils].
 */
class VersionWorker : VersionWorkerInterface {

    /**
     * Null when no context has been set yet or the package cannot be found.
     */
    private fun packageInfo(): PackageInfo? {
        val context = StringUtils.getContext() ?: return null
        return try {
            context.packageManager.getPackageInfo(context.packageName, 0)
        } catch (e: Exception) {
            // Any failure, such as the package not being found, yields null, which both getters
            // turn into empty text.
            null
        }
    }

    /** The version name, e.g. "4.12.0"; empty when unknown. */
    override fun getAppVersionString(): String {
        return packageInfo()?.versionName ?: ""
    }

    /** The version code as text, e.g. "412"; empty when unknown. */
    override fun getAppBuildString(): String {
        // The Long code is turned into text with toString; only a missing package gives empty
        // text.
        return packageInfo()?.longVersionCode?.toString() ?: ""
    }

    /** The Android release, e.g. "14". */
    override fun getAndroidVersionString(): String {
        return Build.VERSION.RELEASE ?: ""
    }
}
