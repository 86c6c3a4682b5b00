/*
 * Shows an availability calendar as one flat RecyclerView list: a key row, a row of day labels,
 * then each month row followed by rows for its weeks. computePositions turns the models into a map
 * from adapter position to model. The count, view type and bind methods all read that map and pick
 * the row type from the class of the model found there. Assigning monthModels rebuilds the map
 * through the observable delegate.
 */
package com.tornera.tornera.scenes.availability.list

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlin.properties.Delegates

class AvailabilityAdapter(
        keyModel: KeyListItem.Model,
        daysLabelModel: DaysLabelListItem.Model,
        initialMonthModels: List<MonthListItem.Model>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var keyModel: KeyListItem.Model = keyModel

    private var daysLabelModel: DaysLabelListItem.Model = daysLabelModel

    /**
     * Rebuilds positions on every assignment, passing the key and day-label models that were given
     * to the constructor.
     */
    var monthModels: List<MonthListItem.Model> by Delegates.observable(initialMonthModels) { _, _, newMonths ->
        positions = computePositions(keyModel, daysLabelModel, newMonths)
    }

    /**
     * Declared after monthModels so its initializer can read the initial months; its keys run from
     * 0 to size minus 1 with no gaps.
     */
    private var positions: Map<Int, Any> = computePositions(this.keyModel, this.daysLabelModel, monthModels)

    enum class RowType(val value: Int) {
        key(0), days(1), month(2), week(3)
    }

    override fun getItemCount(): Int {
        return positions.size
    }

    /**
     * Any model that is not a key, day-label or month model, including a missing one, is reported
     * as a week row.
     */
    override fun getItemViewType(position: Int): Int {
        val item = positions[position]

        return if (item is KeyListItem.Model) {
            RowType.key.value
        } else if (item is DaysLabelListItem.Model) {
            RowType.days.value
        } else if (item is MonthListItem.Model) {
            RowType.month.value
        } else {
            RowType.week.value
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == RowType.key.value) {
            KeyListItem.create(parent)
        } else if (viewType == RowType.days.value) {
            DaysLabelListItem.create(parent)
        } else if (viewType == RowType.month.value) {
            MonthListItem.create(parent)
        } else {
            throw NotImplementedError()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Casts the holder to the class matching the model, so it relies on getItemViewType having
        // chosen the same row type for this position.
        val item = positions[position]
        if (item is KeyListItem.Model) {
            (holder as KeyListItem).apply {
                updateView(item)
            }
        } else if (item is DaysLabelListItem.Model) {
            (holder as DaysLabelListItem).apply {
                updateView()
            }
        } else if (item is MonthListItem.Model) {
            (holder as MonthListItem).apply {
                updateView(item)
            }
        } else {
            (holder as WeekListItem).apply {
                updateView(item as WeekListItem.Model)
            }
        }
    }

    // Flattens key, day labels, and each month followed by its weeks into adapter positions.
    private fun computePositions(
            keyModel: KeyListItem.Model,
            daysLabelModel: DaysLabelListItem.Model,
            monthModels: List<MonthListItem.Model>
    ): Map<Int, Any> {
        val map: MutableMap<Int, Any> = mutableMapOf()
        // Example: one month with four weeks puts the key at 0, the labels at 1, the month at 2
        // and the weeks at 3 to 6, giving seven positions.
        var index = 0
        map[index] = keyModel
        index++
        map[index] = daysLabelModel
        monthModels.forEach { monthModel ->
            index++
            map[index] = monthModel
            monthModel.weeks.forEach { weekModel ->
                index++
                map[index] = weekModel
            }
        }

        return map
    }
}
