package com.tornera.tornera.scenes.preferences.list

/**
 * Receives the user's choice from PushNotificationsListItem.
 */
interface PushNotificationsListItemListener {

    /**
     * Called when push (true) or SMS (false) notifications are selected.
     */
    fun pushNotificationRadioGroupSelected(prefersPushNotifications: Boolean?)

}
