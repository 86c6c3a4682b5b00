/*
 * Builds the pill-shaped answer buttons of the review form and switches them between selected and
 * deselected looks. Static.create stores the model, applies the pill background and the deselected
 * styling, and sets a click handler that passes the model's text to the ReviewButtonListener. The
 * caller then calls setSelectedState or setDeselectedState. Each of these reads the model's type
 * and colours.
 */
package com.tornera.tornera.scenes.postjobreview.items

import android.annotation.SuppressLint
import android.content.Context
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.tornera.tornera.R

/**
 * Pill-shaped answer button used in the post job review form
 */
@SuppressLint("ViewConstructor")
class ReviewButton private constructor(
    context: Context,
    val listener: ReviewButtonListener
) : AppCompatButton(context) {

    /**
     * Decides how the state methods style the button. BORDER swaps between two drawables, while
     * FILL only re-tints the pill background.
     */
    enum class Type {
        BORDER,
        FILL
    }

    /**
     * Reading this before it is assigned throws. Create assigns it before calling
     * setDeselectedState.
     */
    lateinit var model: Model

    companion object Static {
        /**
         * Creates a review button for the given model
         */
        fun create(context: Context, listener: ReviewButtonListener, model: Model): ReviewButton {
            val button = ReviewButton(context, listener)

            button.model = model
            button.text = model.text

            // The filled pill is set first, so a FILL button has a background to tint.
            button.setBackgroundResource(R.drawable.rounded_corners_pill)
            button.setDeselectedState()
            button.isAllCaps = false
            button.textSize = 16f

            // Reports the text of the model passed to create. Reassigning button.model later does
            // not change the reported answer.
            button.setOnClickListener {
                listener.buttonPressed(button, model.text)
            }

            button.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                // Margins are raw pixel values and are not scaled for screen density.
                setMargins(10, 10, 10, 10)
            }

            return button
        }
    }

    /**
     * Sets deselected state for ui
     */
    fun setDeselectedState() {
        when (model.type) {
            Type.BORDER -> setBackgroundResource(R.drawable.rounded_corners_pill_border)
            Type.FILL -> {
                // A null secondaryColor keeps whatever tint was applied last, for example the
                // primary tint left by an earlier selection.
                model.secondaryColor?.let {
                    DrawableCompat.setTint(
                        DrawableCompat.wrap(this.background),
                        ContextCompat.getColor(context, it)
                    )
                }
            }
        }

        // A null secondaryTextColor likewise leaves the current text colour unchanged.
        model.secondaryTextColor?.let { setTextColor(ContextCompat.getColor(context, it)) }
    }

    /**
     * Sets selected state ui
     */
    fun setSelectedState() {
        when (model.type) {
            Type.BORDER -> {
                // Replaces the border drawable with the filled pill before tinting it, which
                // reverses the deselected swap.
                setBackgroundResource(R.drawable.rounded_corners_pill)
                model.primaryColor?.let {
                    DrawableCompat.setTint(
                        DrawableCompat.wrap(this.background),
                        ContextCompat.getColor(context, it)
                    )
                }
            }
            Type.FILL -> {
                model.primaryColor?.let {
                    DrawableCompat.setTint(
                        DrawableCompat.wrap(this.background),
                        ContextCompat.getColor(context, it)
                    )
                }
            }
        }

        model.primaryTextColor?.let { setTextColor(ContextCompat.getColor(context, it)) }
    }

    /**
     * The colour fields hold colour resource ids, which are resolved through
     * ContextCompat.getColor. The text is both the label and the reported answer.
     */
    data class Model(
        var text: String = "",
        var type: Type = Type.BORDER,
        var primaryColor: Int? = null,
        var primaryTextColor: Int? = null,
        var secondaryColor: Int? = null,
        var secondaryTextColor: Int? = null
    )
}
