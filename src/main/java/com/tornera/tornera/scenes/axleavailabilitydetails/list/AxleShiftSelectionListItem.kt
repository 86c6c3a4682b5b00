/*
 * Shows one day as day and date labels above a percent-based layout holding one StepperView per
 * shift. updateView rebuilds those steppers on every bind. It places each stepper horizontally by
 * where its shift starts within the day's hour range and forces the row to the height the adapter
 * computed. The holder acts as each stepper's listener and forwards value changes, keyed by the
 * shift id stored in the stepper's tag, and next presses to the adapter listener.
 */
package com.tornera.tornera.scenes.axleavailabilitydetails.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.percentlayout.widget.PercentRelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.tornera.tornera.R
import com.tornera.tornera.views.StepperView
import com.tornera.tornera.views.StepperViewListener
import java.lang.ref.WeakReference

class AxleShiftSelectionListItem private constructor(itemView: View, val inflater: LayoutInflater, var listener: WeakReference<AxleAvailabilityDetailsAdapterListener>) : RecyclerView.ViewHolder(itemView), StepperViewListener {

    val rootLayout: LinearLayout = itemView.findViewById(R.id.rootLayout)
    private val dayTextView: TextView = itemView.findViewById(R.id.dayTextView)
    private val dateTextView: TextView = itemView.findViewById(R.id.dateTextView)
    private val shiftView: PercentRelativeLayout = itemView.findViewById(R.id.shiftView)

    companion object Static {
        fun create(parent: ViewGroup?, listener: WeakReference<AxleAvailabilityDetailsAdapterListener>): AxleShiftSelectionListItem {
            val inflater = LayoutInflater.from(parent?.context)
            val view = inflater.inflate(R.layout.item_axle_availability_shift_selection, parent, false)
            return AxleShiftSelectionListItem(view, inflater, listener)
        }
    }

    override fun stepperValueChanged(value: String, stepper: StepperView) {
        // addStepperForShift sets the tag to the shift id before setup, so the cast holds for
        // steppers this holder created.
        val id = stepper.tag as String
        listener.get()?.shiftValueChanged(id, value)
    }

    override fun nextButtonPressed(stepper: StepperView) {
        listener.get()?.nextButtonPressed(stepper)
    }

    fun updateView(model: Model, height: Int) {
        dateTextView.text = model.dateText
        dayTextView.text = model.dayText

        // Clearing first stops a recycled holder from stacking the previous day's steppers under
        // the new ones.
        shiftView.removeAllViews()
        model.shifts.forEach {
            val context = inflater.context
            addStepperForShift(context, shiftView, it.id, it.value, model.dayStartHour, model.dayEndHour, it.startHour, it.endHour)
        }

        // The height comes from the adapter, which shares the space left after the header and
        // template among all shift rows.
        rootLayout.layoutParams.apply {
            this.height = height
        }
        rootLayout.requestLayout()
    }

    private fun addStepperForShift(context: Context, shiftView: PercentRelativeLayout, shiftId: String, value: String, dayStartHour: Int, dayEndHour: Int, shiftStartHour: Int, shiftEndHour: Int) {
        val stepper = StepperView(context, this)
        shiftView.addView(stepper)

        val layoutParams = stepper.layoutParams as PercentRelativeLayout.LayoutParams
        layoutParams.percentLayoutInfo.apply {

            // The start offset is the fraction of the day already elapsed at shift start, plus a
            // 0.03 inset; a 6 to 22 day with a shift at 14 gives 8/16 + 0.03 = 0.53.
            startMarginPercent = ((shiftStartHour - dayStartHour).toFloat() / (dayEndHour - dayStartHour).toFloat()) + 0.03f
            // Every stepper gets the same width whatever the shift's length.
            widthPercent = 0.44f

            topMarginPercent = 0f
            bottomMarginPercent = 0f
            heightPercent = 1f
        }

        // Shows the start hour in 12-hour form with no suffix: 14 gives "2", 0 gives "12", and 12
        // stays "12".
        val stringPadding1 = if (shiftStartHour > 12) {
            "${shiftStartHour - 12}"
        } else if (shiftStartHour == 0) {
            "12"
        } else {
            "$shiftStartHour"
        }

        // Shows the end hour with a suffix: 18 gives "6pm", 12 gives "12pm", 0 gives "12am" and 9
        // gives "9am", so a 14 to 18 shift reads "2-6pm".
        val stringPadding2 = if (shiftEndHour > 12) {
            "${shiftEndHour - 12}pm"
        } else if (shiftEndHour == 0) {
            "12am"
        } else if (shiftEndHour == 12) {
            "12pm"
        } else {
            "${shiftEndHour}am"
        }

        // The first flag is true only when value is exactly the string "0".
        stepper.state = StepperView.StepperState(
                value == "0",
                value,
                "$stringPadding1-$stringPadding2",
                shiftId
        )
        stepper.tag = shiftId
        stepper.requestLayout()
        stepper.setup()

        // Runs once per shift on every bind, so the listener hears about each rebuilt stepper
        // again.
        listener.get()?.addStepper(stepper)
    }

    class Model(
            val dayText: String,
            val dateText: String,
            val dayStartHour: Int,
            val dayEndHour: Int,
            val shifts: Array<Shift>,
            val submitted: Boolean) {
        class Shift(val id: String, val startHour: Int, val endHour: Int, val value: String, val jobText: String)
    }
}
