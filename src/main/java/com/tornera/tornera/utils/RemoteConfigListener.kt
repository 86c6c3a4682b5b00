/*
 * Callback that RemoteConfig.fetch invokes after remote values load successfully.
 */
package com.tornera.tornera.utils

interface RemoteConfigListener {
    fun onRemoteConfigComplete()
}
