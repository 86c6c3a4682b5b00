/*
 * Binds a week of availability rows in a RecyclerView. The ListAdapter diffs each submitted list
 * of MarketplaceAvailabilityModel with the model's DiffUtil callback. Each ViewHolder then paints
 * its AM, PM and all-day views from the row's flags. Taps do not change the row; they pass the
 * bound model and the tapped shift to the constructor's onClick. A change appears only after a new
 * list is submitted and the rows rebind.
 */
package com.tornera.tornera.scenes.marketplaceavailability.lists

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.tornera.tornera.R
import com.tornera.tornera.constants.Constants

import java.util.Locale

import org.joda.time.LocalDate

class MarketplaceDayRowAdapter(private val onClick: (MarketplaceAvailabilityModel, Constants.Companion.Shifts) -> Unit)
    : ListAdapter<MarketplaceAvailabilityModel, MarketplaceDayRowAdapter.ViewHolder>(MarketplaceAvailabilityModel.DIFF_UTIL_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_day_row, parent, false)
        return ViewHolder(view, onClick)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        // The weekday label comes from the position, not the model's dayOfWeek. Joda numbers
        // Monday as 1 through Sunday as 7, so position 0 shows Monday's short name in the default
        // locale, for example MON in English. A position past 6 falls outside that 1 to 7 range.
        val displayName = LocalDate.now()
            .withDayOfWeek(position + 1)
            .dayOfWeek()
            .asShortText
        // Locale.ROOT keeps upper-casing free of locale-specific rules such as the Turkish dotted
        // i.
        holder.weekDayTextView.text = displayName.uppercase(Locale.ROOT)
        holder.updateView(item)
    }

    /**
     * The adapter hands every holder the same click function, so all rows report to one handler.
     */
    class ViewHolder(itemView: View, private val onItemClick: (MarketplaceAvailabilityModel, Constants.Companion.Shifts) -> Unit) : RecyclerView.ViewHolder(itemView) {
        val weekDayTextView: TextView = itemView.findViewById(R.id.weekdayTextView)
        private val amTextView: TextView = itemView.findViewById(R.id.amTextView)
        private val pmTextView: TextView = itemView.findViewById(R.id.pmTextView)
        private val allDayTextView: TextView = itemView.findViewById(R.id.allDayTextView)

        /**
         * Every branch sets all three views, because a recycled holder still carries the styling
         * of the row it showed before.
         */
        fun updateView(model: MarketplaceAvailabilityModel) {
            when {
                // With both shifts on, the all-day label is shown and both the AM and PM views
                // are restyled as selected.
                model.am && model.pm -> {
                    allDayTextView.visibility = View.VISIBLE
                    showSelected(amTextView)
                    showSelected(pmTextView)
                }
                model.am -> {
                    showSelected(amTextView)
                    showUnSelected(pmTextView)
                    allDayTextView.visibility = View.GONE
                }
                model.pm -> {
                    showUnSelected(amTextView)
                    showSelected(pmTextView)
                    allDayTextView.visibility = View.GONE
                }
                else -> {
                    allDayTextView.visibility = View.GONE
                    showUnSelected(amTextView)
                    showUnSelected(pmTextView)
                }
            }

            // Listeners are replaced on each bind so that they capture this model, not one from an
            // earlier binding of the same holder.
            amTextView.setOnClickListener {
                onItemClick.invoke(model, Constants.Companion.Shifts.AM)
            }

            pmTextView.setOnClickListener {
                onItemClick.invoke(model, Constants.Companion.Shifts.PM)
            }

            allDayTextView.setOnClickListener {
                onItemClick.invoke(model, Constants.Companion.Shifts.ALL_DAY)
            }

        }

        /**
         * Unselected views get the light background with charcoal text, while selected ones get
         * the selected background with white text.
         */
        private fun showUnSelected(textView: TextView) {
            textView.background = ContextCompat.getDrawable(itemView.context, R.drawable.availability_unselected_hours_background)
            textView.setTextColor(ContextCompat.getColor(itemView.context, R.color.neutral_charcoal))
        }

        private fun showSelected(textView: TextView) {
            textView.background = ContextCompat.getDrawable(itemView.context, R.drawable.availability_selected_hours_background)
            textView.setTextColor(ContextCompat.getColor(itemView.context, R.color.white))
        }
    }
}
