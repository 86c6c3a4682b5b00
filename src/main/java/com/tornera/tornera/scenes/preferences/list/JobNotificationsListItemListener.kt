/*
 * Callback for the job-board notification choice, where true means digest.
 */
package com.tornera.tornera.scenes.preferences.list

interface JobNotificationsListItemListener {
    fun jobNotificationRadioGroupSelected(prefersJobBoardDigest: Boolean?)
}
