/*
 * Builds the RecyclerView row for one day of shift selection: a day and date label above a strip
 * in which each shift is a button placed by percentages of the day's hour span. The adapter
 * obtains the holder from create and then calls updateView on each bind, which rebuilds every
 * button from the Model. Each button keeps its shift id in its tag and toggles its own selected
 * state when tapped, reporting the change through the weakly held listener. Button colour depends
 * only on whether the model is submitted.
 */
package com.tornera.tornera.scenes.availabilitydetails.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.percentlayout.widget.PercentRelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.tornera.tornera.R
import java.lang.ref.WeakReference

/**
 * The listener is held weakly, so if its target has been collected taps still toggle the button
 * but report nothing.
 */
class ShiftSelectionListItem private constructor(itemView: View, val inflater: LayoutInflater, var listener: WeakReference<AvailabilityDetailsAdapterListener>) : RecyclerView.ViewHolder(itemView) {

        class Model(
                val dayText: String,
                val dateText: String,

                // Measured in hours, 0-23
                val dayStartHour: Int,
                val dayEndHour: Int,

                val shifts: Array<Shift>,
                val submitted: Boolean
        ) {
                class Shift(val id: String,
                    // Measured in hours, 0-23
                    val startHour: Int,
                            val endHour: Int,
                            val selected: Boolean,
                            val jobText: String?
                )
        }

                val rootLayout: LinearLayout = itemView.findViewById(R.id.rootLayout)
        private val dayTextView: TextView = itemView.findViewById(R.id.dayTextView)
        private val dateTextView: TextView = itemView.findViewById(R.id.dateTextView)
        private val shiftView: PercentRelativeLayout = itemView.findViewById(R.id.shiftView)


        /**
         * Inflates the row with attachToRoot false so the RecyclerView attaches it while parent
         * still supplies the layout params.
         */
        companion object Static {
                fun create(parent: ViewGroup?, listener: WeakReference<AvailabilityDetailsAdapterListener>): ShiftSelectionListItem {
                        val inflater = LayoutInflater.from(parent?.context)
                        val view = inflater.inflate(R.layout.item_availability_shift_selection, parent, false)
                        return ShiftSelectionListItem(view, inflater, listener)
                }
        }

        fun updateView(model: Model, height: Int) {
                dayTextView.text = model.dayText
                dateTextView.text = model.dateText

                // A recycled holder still has the previous day's buttons, so they are cleared
                // before the current shifts are added.
                shiftView.removeAllViews()
                for (shift in model.shifts) {
                        addButtonForShift(inflater.context, shiftView, shift.id, shift.selected, model.dayStartHour, model.dayEndHour, shift.startHour, shift.endHour, shift.jobText, model.submitted)
                }

                // The layout params are changed in place, which does not trigger a new layout pass
                // on its own, hence the requestLayout call.
                rootLayout.layoutParams.height = height
                rootLayout.requestLayout()
        }

        private fun addButtonForShift(context: Context, shiftView: PercentRelativeLayout, shiftId: String, selected: Boolean, dayStartHour: Int, dayEndHour: Int, shiftStartHour: Int, shiftEndHour: Int, jobText: String?, submitted: Boolean) {
                // The style is passed as the default style resource, giving green buttons once
                // submitted and orange ones before.
                val button = if(submitted) Button(context, null, 0, R.style.ShiftButtonGreen)
                             else Button(context, null, 0, R.style.ShiftButtonOrange)
                button.setOnClickListener {
                        button.isSelected = !button.isSelected

                        // Call the listener
                        if (button.isSelected) {
                                listener.get()?.shiftSelected(button.tag as String)
                        } else {
                                listener.get()?.shiftDeselected(button.tag as String)
                        }
                }
                shiftView.addView(button)
                val totalDayMinutes = (dayEndHour - dayStartHour).toFloat()
                // The cast depends on addView having run first, because the parent supplies
                // PercentRelativeLayout params when the child is added.
                val layoutParams = button.layoutParams as PercentRelativeLayout.LayoutParams
                val layoutInfo = layoutParams.percentLayoutInfo
                // The margin and width are fractions of the day span, inset by 1% at each end; for
                // a day of 8 to 20 and a shift of 10 to 14 the margin is 2/12+0.01 ≈ 0.177 and the
                // width is 4/12-0.02 ≈ 0.313.
                layoutInfo.startMarginPercent = (shiftStartHour - dayStartHour) / totalDayMinutes  + 0.01.toFloat()
                layoutInfo.widthPercent = (shiftEndHour - shiftStartHour) / totalDayMinutes - 0.02.toFloat()
                layoutInfo.topMarginPercent = 0.0.toFloat()
                layoutInfo.heightPercent = 1.0.toFloat()
                button.requestLayout()

                // Format the start and end hours
                var startString = shiftStartHour.toString()
                var endString = "${shiftEndHour}am"
                if (shiftStartHour > 12) {
                        startString = (shiftStartHour - 12).toString()
                } else if (shiftStartHour == 0) {
                        startString = "12"
                }
                if (shiftEndHour > 12) {
                        endString = "${shiftEndHour - 12}pm"
                } else if (shiftEndHour == 0) {
                        endString = "12am"
                } else if (shiftEndHour == 12) {
                        endString = "12pm"
                }
                var titleString = "$startString-$endString"
                // A second line is allowed only when there is job text to show below the hours.
                button.maxLines = 1
                jobText?.let {
                        titleString += "\n$it"
                        button.maxLines = 2
                }


                button.text = titleString
                // The model's selection is applied without firing the click listener, so binding
                // does not report selections.
                button.isSelected = selected
                button.tag = shiftId
        }
}
