/*
 * Connects the notification repository to the UI: the list LiveData is fetched once at
 * construction and passed through, and inserts run on the IO dispatcher in viewModelScope, so they
 * are cancelled when the view model is cleared.
 */
package com.tornera.tornera.storage

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tornera.tornera.storage.entities.PushNotification
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class PushNotificationViewModel(context: Context) : ViewModel() {
    private val repository: PushNotificationRepository
    val pushNotifications: LiveData<List<PushNotification>>

    init {
        val database = AppDatabase.getDatabase(context = context)
        repository = PushNotificationRepository(database.pushNotificationDAO())
        pushNotifications = repository.pushNotifications
    }

    fun insert(pushNotification: PushNotification): Job = viewModelScope.launch(Dispatchers.IO) {
        repository.insert(pushNotification)
    }
}
