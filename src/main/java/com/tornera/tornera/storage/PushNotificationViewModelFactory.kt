/*
 * Hands ViewModelProvider a PushNotificationViewModel built from the stored context, whatever
 * class is requested, which is why the unchecked cast to T is suppressed.
 */
package com.tornera.tornera.storage

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Builds PushNotificationViewModel with the context it opens the database from.
 */
class PushNotificationViewModelFactory(private val context: Context) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        PushNotificationViewModel(context) as T
}
