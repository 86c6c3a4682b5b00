/*
 * Shows one row per weekday in a RecyclerView, each with an uppercase short day label, a selected
 * or unselected style and a lock icon. Items arrive as RecurringDayModel values through
 * ListAdapter, which diffs them by weekday. Tapping a row's all-day area passes that row's layout
 * position to the onDayClick constructor callback. Each ViewHolder keeps a reference to the
 * adapter so its click listener can reach that callback.
 */
package com.tornera.tornera.scenes.schedule.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.tornera.tornera.R
import java.time.DayOfWeek
import org.joda.time.LocalDate

class RecurringScheduleAdapter(
    private val onDayClick: (Int) -> Unit
) : ListAdapter<RecurringScheduleAdapter.RecurringDayModel, RecurringScheduleAdapter.ViewHolder>(
    RecurringDayModel.DIFF_UTIL_CALLBACK
) {
    private lateinit var context: Context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.recurring_schedule_list_item, parent, false),
            this
        )


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        context = holder.itemView.context
        val item = getItem(position)
        // java.time and Joda both number Monday as 1 and Sunday as 7, so the value maps directly.
        // For example, THURSDAY (4) moves today's date to Thursday of the current week, which is
        // used only for its localized short name.
        val date = LocalDate.now().withDayOfWeek(item.dayOfWeek.value)
        holder.weekDayTextView.text = date.dayOfWeek().asShortText.uppercase()
        holder.updateView(item)
    }

    data class RecurringDayModel(val dayOfWeek: DayOfWeek, val isSelected: Boolean, val isLocked: Boolean) {
        companion object {
            val DIFF_UTIL_CALLBACK = object : DiffUtil.ItemCallback<RecurringDayModel>() {
                // Rows are keyed by weekday, so toggling selection or lock rebinds the existing
                // row instead of replacing it.
                override fun areItemsTheSame(oldItem: RecurringDayModel, newItem: RecurringDayModel): Boolean {
                    return oldItem.dayOfWeek == newItem.dayOfWeek
                }

                override fun areContentsTheSame(oldItem: RecurringDayModel, newItem: RecurringDayModel): Boolean {
                    return oldItem == newItem
                }
            }
        }
    }

    class ViewHolder(
        itemView: View,
        adapter: RecurringScheduleAdapter
    ) : RecyclerView.ViewHolder(itemView) {

        val weekDayTextView: TextView = itemView.findViewById(R.id.recurringWeekDayTextView)
        val alLDayViewGroup: LinearLayout = itemView.findViewById(R.id.alLDayViewGroup)
        val allDayTimeTextView: TextView = itemView.findViewById(R.id.allDayTimeTextView)
        val recurringItemLockImageView: ImageView = itemView.findViewById(R.id.recurringItemLockImageView)

        init {
            // layoutPosition is read when the click happens, so the reported index follows the
            // row's current place in the layout.
            alLDayViewGroup.setOnClickListener {
                adapter.onDayClick(layoutPosition)
            }
        }

        /**
         * Sets only the selection style and the lock icon; the day label is set in
         * onBindViewHolder.
         */
        fun updateView(model: RecurringDayModel) {
            if (model.isSelected) showSelected() else showUnSelected()
            // INVISIBLE keeps the icon's space, so unlocked rows stay aligned with locked ones.
            recurringItemLockImageView.visibility = if (model.isLocked) View.VISIBLE else View.INVISIBLE
        }

        private fun showUnSelected() {
            alLDayViewGroup.background =
                ContextCompat.getDrawable(itemView.context, R.drawable.rounded_neutral_smoke_bg)
            allDayTimeTextView.setTextColor(ContextCompat.getColor(itemView.context, R.color.neutral_charcoal))
        }

        private fun showSelected() {
            alLDayViewGroup.background =
                ContextCompat.getDrawable(itemView.context, R.drawable.rounded_periwinkle_bg)
            allDayTimeTextView.setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    R.color.onSecondaryContainer
                )
            )
        }
    }
}
