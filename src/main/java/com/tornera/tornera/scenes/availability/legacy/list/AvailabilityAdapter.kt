/*
 * Drives the availability calendar RecyclerView from one flat position map. computePositions lays
 * out a key row, a weekday header row, and then each month row followed by its weeks. Item count,
 * view types and binding all read that map. Assigning monthModels rebuilds the map using the
 * current key and header models. Week holders receive the listener as a weak reference.
 */
package com.tornera.tornera.scenes.availability.legacy.list

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.lang.ref.WeakReference
import kotlin.properties.Delegates

class AvailabilityAdapter (keyModel: KeyListItem.Model, daysLabelModel: DaysLabelListItem.Model, initialMonthModels: List<MonthListItem.Model>, listener: AvailabilityAdapterListener): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var keyModel: KeyListItem.Model
    private var daysLabelModel: DaysLabelListItem.Model
    /**
     * Runs after every assignment, even of an equal list, and replaces the whole map.
     */
    var monthModels: List<MonthListItem.Model> by Delegates.observable(initialMonthModels) {
            _, _, newValue ->
        positions = computePositions(this.keyModel, this.daysLabelModel, newValue)
    }
    var listener: WeakReference<AvailabilityAdapterListener> = WeakReference(null)
    /**
     * Keys run from zero with no gaps, so the map size is also the item count.
     */
    private var positions: Map<Int, Any>

    init {
        this.keyModel = keyModel
        this.daysLabelModel = daysLabelModel
        this.listener = WeakReference(listener)
        this.positions = computePositions(keyModel, daysLabelModel, initialMonthModels)
    }

    override fun getItemCount(): Int {
        return this.positions.size
    }

    /**
     * Any model that is not a key, header or month model is treated as a week row.
     */
    override fun getItemViewType(position: Int): Int {
        return when (this.positions[position]) {
            is KeyListItem.Model -> RowType.key.value
            is DaysLabelListItem.Model -> RowType.days.value
            is MonthListItem.Model -> RowType.month.value
            else -> RowType.week.value
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType) {
            RowType.key.value -> KeyListItem.Static.create(parent)
            RowType.days.value -> DaysLabelListItem.Static.create(parent)
            RowType.month.value -> MonthListItem.Static.create(parent)
            else -> WeekListItem.Static.create(parent, this.listener)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val model = this.positions[position]) {
            is KeyListItem.Model -> (holder as KeyListItem).updateView(model)
            is DaysLabelListItem.Model -> (holder as DaysLabelListItem).updateView()
            is MonthListItem.Model -> (holder as MonthListItem).updateView(model)
            else -> (holder as WeekListItem).updateView(model as WeekListItem.Model)
        }
    }

    /**
     * For two months of four and five weeks, the key is at 0 and the header at 1. The first month
     * is at 2 with its weeks at 3 to 6, and the second month is at 7 with its weeks at 8 to 12,
     * giving thirteen rows. With no months, only positions 0 and 1 exist.
     */
    private fun computePositions(
        keyModel: KeyListItem.Model,
        daysLabelModel: DaysLabelListItem.Model,
        monthModels: List<MonthListItem.Model>
    ): Map<Int, Any> {
        var currentPosition = 0
        val models: MutableMap<Int, Any> = mutableMapOf()

        // Add the key row to the positions map
        models[currentPosition] = keyModel
        currentPosition++

        // Add the days row to the positions map
        models[currentPosition] = daysLabelModel

        // For each month, add the month label followed by each week the month contains
        monthModels.forEach { month: MonthListItem.Model ->
            currentPosition++
            models[currentPosition] = month
            month.weeks.forEach { week: WeekListItem.Model ->
                currentPosition++
                models[currentPosition] = week
            }
        }

        return models
    }

    /**
     * These values link getItemViewType to onCreateViewHolder, so both must use the same mapping.
     */
    enum class RowType(val value: Int) {
        key(0),
        days(1),
        month(2),
        week(3)
    }
}
