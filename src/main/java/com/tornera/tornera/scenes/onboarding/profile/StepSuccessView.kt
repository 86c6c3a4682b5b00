/*
 * Shows step progress using the steps_complete_template string, filled with step and totalSteps.
 * Setting either value re-renders the text, and both start from XML attributes.
 */
package com.tornera.tornera.scenes.onboarding.profile

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView

import com.tornera.tornera.R

class StepSuccessView : FrameLayout {
    private val stepTextView: TextView

    var step = 0
        set(value) {
            field = value
            setStepText()
        }
    var totalSteps = 0
        set(value) {
            field = value
            setStepText()
        }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val view = LayoutInflater.from(context).inflate(R.layout.fragment_step_success, this, true)
        // Must be assigned before step and totalSteps are set below, since their setters write to
        // this view.
        stepTextView = view.findViewById(R.id.stepTextView)

        val successPageAttr = context.theme.obtainStyledAttributes(attrs, R.styleable.SuccessPageAttr, 0, 0)
        try {
            // Values are read at indexes 0 and 1 of SuccessPageAttr and default to 0. The text is
            // rendered twice here, the first time with totalSteps still 0.
            step = successPageAttr.getInt(0, 0)
            totalSteps = successPageAttr.getInt(1, 0)
        } finally {
            successPageAttr.recycle()
        }
    }

    private fun setStepText() {
        stepTextView.text =
                context.getString(
                        R.string.steps_complete_template,
                        step.toString(),
                        totalSteps.toString()
                )
    }
}
