/*
 * Binds one preferences row where a radio group chooses between push and SMS notifications. create
 * inflates the row and builds the holder. The init block tints both buttons and attaches the
 * checked-change listener, which reports push as true and SMS as false to the weakly held
 * listener. updateView writes a stored preference into the buttons, so that only user taps reach
 * the listener.
 */
package com.tornera.tornera.scenes.preferences.list

import android.content.res.ColorStateList
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.content.ContextCompat
import androidx.core.widget.CompoundButtonCompat
import androidx.recyclerview.widget.RecyclerView

import com.tornera.tornera.R

import java.lang.ref.WeakReference

class PushNotificationsListItem private constructor(
    itemView: View,
    val resources: Resources,
    val listener: WeakReference<PushNotificationsListItemListener>
) : RecyclerView.ViewHolder(itemView) {

    class Model(
        val prefersPushNotifications:Boolean? = null
    )

    companion object Static {
        /**
         * parent must be non-null, because its context's resources are forced with !!. The view is
         * inflated unattached because RecyclerView adds it itself.
         */
        fun create(parent: ViewGroup?, listener: WeakReference<PushNotificationsListItemListener>): PushNotificationsListItem {
            return PushNotificationsListItem(
                LayoutInflater.from(parent?.context).inflate(R.layout.item_preferences_push_notifications, parent, false),
                parent?.context?.resources!!,
                listener
            )
        }
    }

    private val notificationTypeTitleTextView = itemView.findViewById<View>(R.id.notificationTypeTextView) as TextView
    private val notificationTypeDescriptionTextView = itemView.findViewById<View>(R.id.notificationDescriptionTextView) as TextView
    private val notificationTypeRadioGroup = itemView.findViewById<View>(R.id.notificationTypeRadioGroup) as RadioGroup
    private val pushNotificationsRadioButton = itemView.findViewById<View>(R.id.pushNotificationsRadioButton) as AppCompatRadioButton
    private val smsNotificationsRadioButton = itemView.findViewById<View>(R.id.smsNotificationsRadioButton) as AppCompatRadioButton

    private val pushNotificationsOnClick = RadioGroup.OnCheckedChangeListener { _, checkedId ->
        when(checkedId) {
            // Any other id, such as -1 when the group is cleared, matches no branch and reports
            // nothing.
            R.id.pushNotificationsRadioButton -> listener.get()?.pushNotificationRadioGroupSelected(true)
            R.id.smsNotificationsRadioButton -> listener.get()?.pushNotificationRadioGroupSelected(false)
        }
    }

    init {
        // The unchecked state is listed first. A state list uses the first entry that matches, and
        // the negated attribute matches only while a button is unchecked, so a checked button gets
        // the second color.
        val colorStateList = ColorStateList(
            arrayOf(
                intArrayOf(-android.R.attr.state_checked),
                intArrayOf(android.R.attr.state_checked)
            ),
            intArrayOf(
                ContextCompat.getColor(itemView.context, R.color.highEmphasis),
                ContextCompat.getColor(itemView.context, R.color.Green)
            )
        )

        CompoundButtonCompat.setButtonTintList(pushNotificationsRadioButton, colorStateList)
        CompoundButtonCompat.setButtonTintList(smsNotificationsRadioButton, colorStateList)

        notificationTypeRadioGroup.setOnCheckedChangeListener(pushNotificationsOnClick)
    }

    fun updateView(model: Model?) {
        // A null model or a null preference leaves the buttons as they were, which in a recycled
        // holder may be the previous row's state.
        val pushNotifications = model?.prefersPushNotifications ?: return

        // Detach the listener so setting the state doesn't report a user selection
        notificationTypeRadioGroup.setOnCheckedChangeListener(null)

        pushNotificationsRadioButton.isChecked = pushNotifications
        smsNotificationsRadioButton.isChecked = !pushNotifications

        // Reattached so that later taps are reported again.
        notificationTypeRadioGroup.setOnCheckedChangeListener(pushNotificationsOnClick)
    }
}
