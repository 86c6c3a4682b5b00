/*
 * Wraps a LiveData in a MediatorLiveData that forwards a value only when it differs, by equals,
 * from the last value forwarded.
 */
package com.tornera.tornera.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

fun <T> LiveData<T>.distinctUntilChanged(): LiveData<T> {
    val mediatorLiveData = MediatorLiveData<T>()
    mediatorLiveData.addSource(this, object : Observer<T> {
        // This flag is kept apart from previousValue, which starts as null, so a first value of
        // null is still forwarded.
        private var isInitialized = false
        private var previousValue: T? = null

        override fun onChanged(value: T) {
            val wasInitialized = isInitialized
            if (!wasInitialized) {
                isInitialized = true
            }
            // The first value always passes, later ones only when changed
            if (!wasInitialized || value != previousValue) {
                previousValue = value
                // postValue delivers the value asynchronously, so observers get it later, and
                // several quick posts may reach them as only the last one.
                mediatorLiveData.postValue(value)
            }
        }
    })
    return mediatorLiveData
}
