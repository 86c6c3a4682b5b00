/*
 * Feeds a RecyclerView with a selection counter row at position 0, one row per shift selection
 * model, and a shift template row last. Layout change listeners on the counter and template rows
 * record their measured heights. The shift rows are then bound with an equal share of whatever
 * view height those two rows leave. updateViewHeight must supply the container height for that
 * share to make sense. The listener is held weakly and passed on to the shift and template rows.
 */
package com.tornera.tornera.scenes.availabilitydetails.list

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.lang.ref.WeakReference

class AvailabilityDetailsAdapter(
    var selectionCounterModel: SelectionCounterListItem.Model,
    var shiftSelectionModels: List<ShiftSelectionListItem.Model>,
    var shiftTemplateListItem: ShiftTemplateListItem.Model,
    listener: AvailabilityDetailsAdapterListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var listener: WeakReference<AvailabilityDetailsAdapterListener> = WeakReference(null)
    /**
     * Total height for all rows; it stays 0 until updateViewHeight is called.
     */
    private var viewHeight: Int = 0
    /**
     * Written by layout listeners; a change here does not trigger a rebind, so shift rows keep
     * their old share until the next bind.
     */
    private var selectionCounterHeight = 0
    private var shiftTemplateHeight = 0

    enum class RowType(val value: Int) {
        selectionCounter(2),
        shiftSelection(3),
        shiftTemplate(4),
    }

    init {
        this.listener = WeakReference(listener)
    }

    fun updateViewHeight(height: Int) {
        if (this.viewHeight != height) {
            this.viewHeight = height
            // Rebinds every row so the shift rows get their new share; skipped when the height is
            // unchanged.
            notifyDataSetChanged()
        }
    }

    private fun updateSelectionCounterHeight(height: Int) {
        this.selectionCounterHeight = height
    }

    private fun updateShiftTemplateHeight(height: Int) {
        this.shiftTemplateHeight = height
    }

    override fun getItemCount(): Int {
        // The selection counter row and the shift template row
        val extraRows = 2
        return this.shiftSelectionModels.size + extraRows
    }

    override fun getItemViewType(position: Int): Int {
        // With 3 shift models, itemCount is 5: position 0 is the counter, positions 1..3 are
        // shifts and position 4 is the template.
        return when (position) {
            0 -> RowType.selectionCounter.value
            in 1..(itemCount - 2) -> RowType.shiftSelection.value
            else -> RowType.shiftTemplate.value
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, rowType: Int): RecyclerView.ViewHolder {
        if (rowType == RowType.selectionCounter.value) {
            val selectionCounterListItem = SelectionCounterListItem.create(parent)
            // Shift rows bound before this first layout subtract 0 for the counter height.
            selectionCounterListItem.itemView.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
                updateSelectionCounterHeight(selectionCounterListItem.itemView.measuredHeight)
            }
            return selectionCounterListItem
        } else {
            return if (rowType == RowType.shiftSelection.value) {
                ShiftSelectionListItem.create(parent, this.listener)
            } else {
                val shiftTemplateListItem = ShiftTemplateListItem.create(parent, this.listener)
                shiftTemplateListItem.itemView.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
                    updateShiftTemplateHeight(shiftTemplateListItem.itemView.measuredHeight)
                }
                return shiftTemplateListItem
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemViewType = holder.itemViewType
        if (itemViewType == RowType.selectionCounter.value) {
            (holder as SelectionCounterListItem).updateView(this.selectionCounterModel)
        } else if (itemViewType == RowType.shiftSelection.value) {
            // Position 1 maps to model 0 because the counter occupies position 0. Example:
            // viewHeight 1000, counter 200, template 100 and 3 shifts give each row 233, with
            // integer division dropping the remainder.
            val shiftSelectionModel = this.shiftSelectionModels[position - 1]
            // Shift rows share the height left over by the counter and template rows
            (holder as ShiftSelectionListItem).updateView(
                shiftSelectionModel,
                (this.viewHeight - this.selectionCounterHeight - this.shiftTemplateHeight) / this.shiftSelectionModels.size
            )
        } else {
            (holder as ShiftTemplateListItem).updateView(this.shiftTemplateListItem)
        }
    }
}
