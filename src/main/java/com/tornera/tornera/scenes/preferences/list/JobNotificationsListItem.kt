/*
 * Shows the job-board notification choice as two tinted radio buttons and turns the selection into
 * a digest preference. A checked change on the group reports false for every new job and true for
 * twice a day to the weakly held listener. updateView sets the buttons from a Model while that
 * listener is detached, so programmatic state is not echoed back as a user choice.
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

class JobNotificationsListItem private constructor(
    itemView: View,
    val resources: Resources,
    val listener: WeakReference<JobNotificationsListItemListener>
) : RecyclerView.ViewHolder(itemView) {
    /**
     * A null prefersJobBoardDigest means the preference is unknown, and updateView then leaves the
     * buttons untouched.
     */
    class Model(val prefersJobBoardDigest: Boolean? = null)

    // Widgets
    private val jobBoardNotificationTypeTitleTextView: TextView = itemView.findViewById(R.id.jobBoardNotificationTextView)
    private val jobBoardNotificationTypeDescriptionTextView: TextView = itemView.findViewById(R.id.jobBoardNotificationDescriptionTextView)
    private val jobBoardNotificationTypeRadioGroup: RadioGroup = itemView.findViewById(R.id.jobBoardNotificationTypeRadioGroup)
    private val everyNewJobRadioButton: AppCompatRadioButton = itemView.findViewById(R.id.everyNewJobRadioButton)
    private val twiceADayRadioButton: AppCompatRadioButton = itemView.findViewById(R.id.twiceADayRadioButton)

    // Listeners
    private val jobBoardNotificationOnClick = RadioGroup.OnCheckedChangeListener { _, checkedId ->
        when (checkedId) {
            R.id.everyNewJobRadioButton -> listener.get()?.jobNotificationRadioGroupSelected(false)
            R.id.twiceADayRadioButton -> listener.get()?.jobNotificationRadioGroupSelected(true)
        }
    }

    init {
        // Unchecked buttons take highEmphasis and checked ones take Green. The negated attribute
        // matches any state without state_checked, and the first matching row wins.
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

        // Tinting goes through CompoundButtonCompat so it also applies on older platform versions.
        CompoundButtonCompat.setButtonTintList(everyNewJobRadioButton, colorStateList)
        CompoundButtonCompat.setButtonTintList(twiceADayRadioButton, colorStateList)

        jobBoardNotificationTypeRadioGroup.setOnCheckedChangeListener(jobBoardNotificationOnClick)
    }

    fun updateView(model: Model?) {
        model?.prefersJobBoardDigest?.let { prefersJobBoardDigest ->
            // Remove the click listener, update radio button state and re-add listener, so that setting the
            // state here does not report a selection to the listener
            jobBoardNotificationTypeRadioGroup.setOnCheckedChangeListener(null)

            // For example, true checks twiceADayRadioButton and unchecks everyNewJobRadioButton.
            everyNewJobRadioButton.isChecked = !prefersJobBoardDigest
            twiceADayRadioButton.isChecked = prefersJobBoardDigest

            jobBoardNotificationTypeRadioGroup.setOnCheckedChangeListener(jobBoardNotificationOnClick)
        }
    }

    companion object Static {
        fun create(parent: ViewGroup?, listener: WeakReference<JobNotificationsListItemListener>): JobNotificationsListItem {
            val inflater = LayoutInflater.from(parent?.context)
            val view = inflater.inflate(R.layout.item_preferences_job_notifications, parent, false)
            // A null parent fails the !! assertion and throws.
            return JobNotificationsListItem(view, parent?.context?.resources!!, listener)
        }
    }
}
