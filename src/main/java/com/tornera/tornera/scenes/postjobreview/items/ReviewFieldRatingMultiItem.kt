/*
 * Shows one multi-select review question as a RecyclerView row whose answer choices become toggle
 * buttons, laid out up to three to a row. updateView binds a Model, rebuilds the buttons from its
 * choices and empties the selection. Each button press then flips that answer in selectedAnswers
 * along with its button's state, and sends the whole selection to the weakly held listener under
 * the model's id. updateFromCache restores a saved selection without sending it.
 */
package com.tornera.tornera.scenes.postjobreview.items

import android.content.Context
import android.content.res.Resources
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.tornera.tornera.R
import com.tornera.tornera.storage.entities.reviews.FormFieldAnswer
import com.tornera.tornera.utils.TorneraUtils

import java.lang.ref.WeakReference

import kotlin.math.min

class ReviewFieldRatingMultiItem private constructor (
    itemView: View,
    val context: Context,
    val resources: Resources,
    val listener: WeakReference<ReviewFieldItemListener>
) : RecyclerView.ViewHolder(itemView), ReviewFieldItem, ReviewButtonListener {

    // ----------------------------------------------------
    // Companion Object: Static Methods for Creating the View Holder
    // ----------------------------------------------------
    companion object Static {
        /**
         * The parent's context is kept as well as its resources, because generateAnswerButtons
         * builds row layouts and buttons from it.
         */
        fun create(parent: ViewGroup?, listener: WeakReference<ReviewFieldItemListener>) : ReviewFieldRatingMultiItem {
            val inflater = LayoutInflater.from(parent?.context)
            val view = inflater.inflate(R.layout.item_review_field_rating_multi, parent, false)
            return ReviewFieldRatingMultiItem(view, parent!!.context, parent.context.resources, listener)
        }
    }

    // ----------------------------------------------------
    // Model/Logic Class: Data used to configure the view holder
    // ----------------------------------------------------
    class Model (
        var answerChoices: MutableList<String> = mutableListOf()
    ): ReviewFieldItem.Model()

    // ----------------------------------------------------
    // Member Variables
    // ----------------------------------------------------
    override var model: ReviewFieldItem.Model? = null
    override var logic: ReviewFieldItem.Logic? = null
    var answerButtons = mutableListOf<ReviewButton>()
    /**
     * A Kotlin mutableSetOf keeps insertion order, so answers are reported in the order they were
     * picked, and each choice is held only once.
     */
    var selectedAnswers = mutableSetOf<String>()

    // ----------------------------------------------------
    // Views
    // ----------------------------------------------------
    val rootLayout: ConstraintLayout = itemView.findViewById(R.id.rootLayout)
    val titleTextView: TextView = itemView.findViewById(R.id.titleTextView)
    val buttonRowsLinearLayout: LinearLayout = itemView.findViewById(R.id.buttonRowsLinearLayout)

    // ----------------------------------------------------
    // View Holder Methods
    // ----------------------------------------------------
    override val viewType: Int
        get() = ReviewFieldItem.ReviewFieldType.RATING_MULTI.ordinal

    fun updateView(model: ReviewFieldItem.Model?) {
        (model as? Model)?.let { formTitle ->

            // Save the model.
            this.model = formTitle

            // Buttons are rebuilt before the selection is emptied, so a recycled holder keeps
            // neither the buttons nor the picks of the field it showed before.
            generateAnswerButtons(formTitle.answerChoices)
            selectedAnswers.clear()

            this.titleTextView.text = formTitle.label

            if (model.hidden) {
                hide()
            }
        }
    }

    /**
     * Hiding drops the picks locally but sends nothing to the listener, so the last reported
     * answers stay with it.
     */
    override fun hide() {
        TorneraUtils.hideItem(rootLayout)
        selectedAnswers.clear()
    }

    /**
     * On a later show, when initialPageLoad is false, the buttons are rebuilt from the model's
     * choices and replace the views that held earlier states; on the first page load the existing
     * buttons are kept.
     */
    override fun show(initialPageLoad: Boolean) {
        TorneraUtils.showItem(rootLayout)

        // Reset answers
        val modelObj = this.model
        (modelObj as? Model)?.let { formTitle ->
            if (!initialPageLoad) {
                generateAnswerButtons(formTitle.answerChoices)
            }
        }
    }

    override fun updateFromCache(formFieldAnswer: FormFieldAnswer) {
        // The cached answers replace the selection outright, and duplicates collapse into one. An
        // answer that matches no button text is still kept and goes out with the next press.
        selectedAnswers = formFieldAnswer.answers.toMutableSet()
        formFieldAnswer.answers.forEach { answer ->
            for (button in answerButtons) {
                // Only the first button whose text equals the answer is marked; buttons that are
                // already selected are not cleared here.
                if (button.text == answer) {
                    button.setSelectedState()
                    break
                }
            }
        }
    }

    /**
     * Pressing A, B, then A again sends [A], then [A, B], then [B]; deselecting the last choice
     * sends an empty list.
     */
    override fun buttonPressed(button: ReviewButton, answer: String) {
        // Save selected answer and update button color
        if (selectedAnswers.contains(answer)) {
            selectedAnswers.remove(answer)
            button.setDeselectedState()
        } else {
            selectedAnswers.add(answer)
            button.setSelectedState()
        }

        // Save selected answers
        this.model?.let { model ->
            this.listener.get()?.answerEntered(model.id, selectedAnswers.toMutableList())
        }
    }

    /**
     * Each new button gets this holder as its press listener, which is how buttonPressed is
     * reached.
     */
    private fun generateAnswerButtons(answerChoices: MutableList<String>) {
        // Clear Existing Rows
        this.buttonRowsLinearLayout.removeAllViews()
        this.answerButtons.clear()

        // Generate Rows
        getRowsFromAnswerChoices(answerChoices).forEach { rowButtons ->

            val layout = LinearLayout(this.context)
            layout.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT)
            layout.orientation = LinearLayout.HORIZONTAL
            layout.gravity = Gravity.CENTER

            // Add Buttons To Row
            rowButtons.forEach { buttonText ->
                val reviewButton = ReviewButton.create(this.context, this, ReviewButton.Model(
                    text = buttonText,
                    type = ReviewButton.Type.FILL,
                    primaryColor = R.color.fills_accentBlue,
                    primaryTextColor = R.color.neutral_snow,
                    secondaryColor = R.color.neutral_smoke,
                    secondaryTextColor = R.color.neutral_charcoal
                ))
                this.answerButtons.add(reviewButton)
                layout.addView(reviewButton)
            }

            // Add Row
            this.buttonRowsLinearLayout.addView(layout)
        }
    }

    // Splits the answer choices into rows of up to three
    private fun getRowsFromAnswerChoices(answerChoices: List<String>): List<List<String>> {
        // Row k takes the choices from 3k up to 3k+3, cut at the end of the list by min. For
        // example, 7 choices give numberOfRows 2 and rows of 3, 3 and 1.
        val rowsToCreate = mutableListOf<List<String>>()
        val numberOfRows = answerChoices.size / 3
        (0..numberOfRows).forEach { rowNum ->
            val newRow = mutableListOf<String>()
            answerChoices.subList(rowNum * 3, min((rowNum * 3) + 3, answerChoices.size)).forEach { answer ->
                newRow.add(answer)
            }
            rowsToCreate.add(newRow)
        }
        return rowsToCreate
    }

}
