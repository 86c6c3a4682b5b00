/*
 * A numeric counter shows a minus button, an editable value above a shift label, and a plus
 * button, laid out 1:2:1 by weight. state holds the value as a decimal string together with an
 * isZero flag. The buttons and the text watcher change state and then call update(). update() caps
 * the value at MAX_ALLOWED, reports it to the StepperViewListener and restyles the view grey for
 * zero or green otherwise. setup() must run once after construction, because it creates the child
 * layout and attaches all handlers.
 */
package com.tornera.tornera.views

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat

import com.tornera.tornera.R
import com.tornera.tornera.utils.LoggingManager

import java.lang.reflect.Field

class StepperView(context: Context, listener: StepperViewListener) : LinearLayout(context),
    StepperViewEditTextListener {
    /**
     * A caller can set shift and isZero before setup(), because setup() reads them at its end to
     * style the view.
     */
    var state = StepperState()
    var listener = listener
    private val MAX_ALLOWED = 100

    /**
     * value is parsed with toInt on each button press and each update, so it must hold only
     * digits.
     */
    data class StepperState(var isZero: Boolean = true, var value: String = "", var shift: String = "", var shiftId: String = "")
    private val leftButton = Button(context)
    private val rightButton = Button(context)
    /**
     * This view is passed as the Enter listener, which is why the class implements
     * StepperViewEditTextListener.
     */
    val valueEditText: AppCompatEditText = CustomEditText(context, this)
    private val shiftTextView = TextView(context)
    private val valueLayout = LinearLayout(context)

    fun setup() {
        this.setBackgroundColor(ContextCompat.getColor(context, R.color.greyBackground))

        leftButton.text = "-"
        leftButton.setBackgroundColor(Color.TRANSPARENT)
        leftButton.setOnClickListener {
            leftButtonPressed()
        }

        rightButton.text = "+"
        rightButton.setBackgroundColor(Color.TRANSPARENT)
        rightButton.setOnClickListener {
            rightButtonPressed()
        }

        valueEditText.setTextColor(ContextCompat.getColor(context, R.color.darkGreyTextColor))
        valueEditText.textSize = 35f
        valueEditText.setText("0")
        valueEditText.setBackgroundColor(Color.TRANSPARENT)
        valueEditText.textAlignment = TEXT_ALIGNMENT_CENTER
        valueEditText.inputType = InputType.TYPE_CLASS_NUMBER
        try {
            // The cursor drawable is set by reflection on a private TextView field. Any failure is
            // logged, and the default cursor is kept.
            var f: Field = TextView::class.java.getDeclaredField("mCursorDrawableRes")
            f.setAccessible(true)
            f.set(valueEditText, R.drawable.cursor)
        } catch (e: Exception) {
            LoggingManager.logMessage("cursorError", "Unable to set cursor drawable", LoggingManager.LogLevel.ERROR)
        }
        valueEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // The caret moves to the end after every change, including the setText calls made
                // by update().
                valueEditText.setSelection(valueEditText.text!!.length)

                // update() calls setText, which fires this watcher again. This early return ends
                // that loop once the text matches state.value.
                if (s.toString() == state.value) return

                // An empty field counts as zero, and update() then writes "0" back into the field.
                if (s.toString() == "") {
                    state.value = "0"
                    state.isZero = true
                } else if (s.toString().length > 1 && s?.subSequence(0, 1)?.toString() == "0") {
                    state.value = s.toString().substring(1)
                    state.isZero = state.value == "0"
                } else {
                    state.value = s.toString()
                    state.isZero = state.value == "0"
                }

                update()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        shiftTextView.setTextColor(ContextCompat.getColor(context, R.color.lightGreyTextColor))
        shiftTextView.textSize = 16f
        /**
         * This text is replaced by state.shift a few lines below.
         */
        shiftTextView.setText("8-2pm")
        shiftTextView.textAlignment = TEXT_ALIGNMENT_CENTER

        valueLayout.orientation = VERTICAL
        valueLayout.addView(valueEditText)
        valueLayout.addView(shiftTextView)
        this.addView(leftButton)
        this.addView(valueLayout)
        this.addView(rightButton)

        layoutSubviews()

        // update values
        shiftTextView.text = state.shift

        /**
         * The styling matches update(), but setup() applies no cap and does not call the listener.
         */
        if (state.isZero) {
            valueEditText.setText("0")
            valueEditText.setTextColor(ContextCompat.getColor(context, R.color.darkGreyTextColor))
            shiftTextView.setTextColor(ContextCompat.getColor(context, R.color.lightGreyTextColor))
            leftButton.visibility = INVISIBLE
            rightButton.setTextColor(ContextCompat.getColor(context, R.color.Black))
            this.setBackgroundColor(ContextCompat.getColor(context, R.color.greyBackground))
        } else {
            valueEditText.setText(state.value)
            valueEditText.setTextColor(ContextCompat.getColor(context, R.color.white))
            shiftTextView.setTextColor(ContextCompat.getColor(context, R.color.white))
            leftButton.visibility = VISIBLE
            leftButton.setTextColor(ContextCompat.getColor(context, R.color.white))
            rightButton.setTextColor(ContextCompat.getColor(context, R.color.white))
            this.setBackgroundColor(ContextCompat.getColor(context, R.color.Green))
        }
    }

    private fun layoutSubviews() {
        val buttonParams = LinearLayout.LayoutParams(
            0,
            LinearLayout.LayoutParams.MATCH_PARENT,
            1f
        )

        leftButton.layoutParams = buttonParams
        rightButton.layoutParams = buttonParams

        val valueParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // A negative bottom padding of 15 px pulls the shift label closer to the value.
        valueEditText.setPadding(0, 0, 0, -15)
        valueEditText.layoutParams = valueParams

        val shiftTextParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        shiftTextView.setPadding(0, 0, 0, 0)
        shiftTextView.layoutParams = shiftTextParams

        // A weight of 2 against 1 for each button gives the value column half the width.
        val evParams =
            LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 2f).apply {
                gravity = Gravity.CENTER_VERTICAL
            }

        valueLayout.setPadding(0, 0, 0, 0)
        valueLayout.layoutParams = evParams
    }

    fun update() {
        // Example: typing 150 stores "100". setText("100") then re-enters the watcher, which
        // returns early because the text matches. isZero is not recomputed here, so callers set it
        // before calling update().
        if (state.value.toInt() > MAX_ALLOWED) {
            state.value = MAX_ALLOWED.toString()
        }
        listener.stepperValueChanged(state.value, this)
        shiftTextView.text = state.shift
        if (state.isZero) {
            valueEditText.setText("0")
            valueEditText.setTextColor(ContextCompat.getColor(context, R.color.darkGreyTextColor))
            shiftTextView.setTextColor(ContextCompat.getColor(context, R.color.lightGreyTextColor))
            leftButton.visibility = INVISIBLE
            rightButton.setTextColor(ContextCompat.getColor(context, R.color.Black))
            this.setBackgroundColor(ContextCompat.getColor(context, R.color.greyBackground))
        } else {
            valueEditText.setText(state.value)
            valueEditText.setTextColor(ContextCompat.getColor(context, R.color.white))
            shiftTextView.setTextColor(ContextCompat.getColor(context, R.color.white))
            leftButton.visibility = VISIBLE
            leftButton.setTextColor(ContextCompat.getColor(context, R.color.white))
            rightButton.setTextColor(ContextCompat.getColor(context, R.color.white))
            this.setBackgroundColor(ContextCompat.getColor(context, R.color.Green))
        }
    }

    private fun leftButtonPressed() {
        // Minus does nothing at 0, so this button never takes the value below zero.
        var currentValue = state.value.toInt()
        if (currentValue > 0) {
            state.value = (currentValue - 1).toString()
            state.isZero = state.value == "0"
            update()
        }
    }

    private fun rightButtonPressed() {
        val currentValue = state.value.toInt()
        state.value = (currentValue + 1).toString()
        // Any increment leaves zero. At 100, the cap in update() keeps the value at 100.
        state.isZero = false
        update()
    }

    /**
     * Enter from the edit text goes on to the outer listener, with this stepper attached.
     */
    override fun nextButtonPressed() {
        listener.nextButtonPressed(this)
    }
}
