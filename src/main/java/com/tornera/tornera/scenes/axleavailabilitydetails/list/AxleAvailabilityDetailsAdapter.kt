/*
 * Feeds a RecyclerView with a header at position 0, the shift rows in between, and a template row
 * at the last position. Layout-change listeners on the header and template holders record their
 * measured heights, and the container height arrives through updateViewHeight. onBindViewHolder
 * combines these three heights to size each shift row. Every holder receives the same weak
 * listener reference, so row callbacks reach the screen only while that listener is still
 * reachable.
 */
package com.tornera.tornera.scenes.axleavailabilitydetails.list

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.lang.ref.WeakReference

/**
 * Lays out one header row, one row per shift selection model, then one template row. Shift rows share whatever
 * height is left after the header and template rows.
 */
class AxleAvailabilityDetailsAdapter(
    selectionHeaderModel: SelectionHeaderListItem.Model,
    axleShiftSelectionModels: List<AxleShiftSelectionListItem.Model>,
    axleShiftTemplateModel: AxleShiftTemplateListItem.Model,
    listener: AxleAvailabilityDetailsAdapterListener
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Last measured header height; it stays zero until the header row has been laid out, so early
     * binds give shift rows more room.
     */
    private var selectionHeaderHeight: Int = 0
    private var shiftTemplateHeight: Int = 0
    /**
     * Container height, set only through updateViewHeight.
     */
    private var viewHeight = 0
    var selectionHeaderModel: SelectionHeaderListItem.Model = selectionHeaderModel
    var axleShiftSelectionModels: List<AxleShiftSelectionListItem.Model> = axleShiftSelectionModels
    var axleShiftTemplateModel: AxleShiftTemplateListItem.Model = axleShiftTemplateModel
    /**
     * Passed unchanged to every shift and template holder, which call it through get() and skip
     * the call when it returns null.
     */
    var listener = WeakReference(listener)

    /**
     * Rebinds all rows only on a real change, because every shift row's height depends on this
     * value.
     */
    fun updateViewHeight(height: Int) {
        if (viewHeight != height) {
            viewHeight = height
            notifyDataSetChanged()
        }
    }

    /**
     * With an empty selection list only the header and template rows exist, so no shift row is ever bound.
     */
    override fun getItemCount(): Int {
        return axleShiftSelectionModels.size + 2 // 2 extra for the header and the template
    }

    private fun updateSelectionHeaderHeight(height: Int) {
        selectionHeaderHeight = height
    }

    private fun updateShiftTemplateHeight(height: Int) {
        shiftTemplateHeight = height
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            position == 0 -> RowType.selectionHeader.value
            // With three shift models itemCount is 5, so positions 1 to 3 are shift rows and
            // position 4 is the template.
            position in 1 until itemCount - 1 -> RowType.shiftSelection.value
            else -> RowType.shiftTemplate.value
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when {
            viewType == RowType.selectionHeader.value -> {
                val viewHolder = SelectionHeaderListItem.create(parent)
                // This records the height on every layout pass but triggers no rebind; shift rows
                // use the new value on their next bind.
                viewHolder.itemView.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
                    updateSelectionHeaderHeight(viewHolder.itemView.measuredHeight)
                }
                return viewHolder
            }
            viewType == RowType.shiftSelection.value -> {
                AxleShiftSelectionListItem.create(parent, listener)
            }
            else -> {
                val viewHolder = AxleShiftTemplateListItem.create(parent, listener)
                viewHolder.itemView.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
                    updateShiftTemplateHeight(viewHolder.itemView.measuredHeight)
                }
                return viewHolder
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            RowType.selectionHeader.value -> {
                val header = holder as SelectionHeaderListItem
                header.updateView(selectionHeaderModel)
            }
            RowType.shiftSelection.value -> {
                val cell = holder as AxleShiftSelectionListItem
                // Position 1 maps to model 0 because the header occupies position 0.
                val model = axleShiftSelectionModels[position - 1]
                // Example: viewHeight 1000, header 100, template 100 and four models give each row
                // 200; integer division drops any remainder.
                cell.updateView(model, (viewHeight - selectionHeaderHeight - shiftTemplateHeight) / axleShiftSelectionModels.size)
            }
            else -> {
                val template = holder as AxleShiftTemplateListItem
                template.updateView(axleShiftTemplateModel)
            }
        }
    }

    /**
     * getItemViewType returns these values, and both create and bind branch on them.
     */
    enum class RowType(val value: Int) {
        selectionHeader(0),
        shiftSelection(1),
        shiftTemplate(2)
    }
}
