/*
 * Renders one multi-select review question as a RecyclerView row: a title plus one CheckBox built
 * at runtime for each answer choice. The checked answers live in selectedAnswers, which the
 * checkbox click handlers edit and then report in full to the weakly held listener under the model
 * id. updateView empties that set and rebuilds the boxes, so a cached answer applied through
 * updateFromCache must come after it. show rebuilds the boxes from the same set, so the checks
 * survive.
 */
package com.tornera.tornera.scenes.postjobreview.items

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.tornera.tornera.R
import com.tornera.tornera.storage.entities.reviews.FormFieldAnswer
import com.tornera.tornera.utils.TorneraUtils
import java.lang.ref.WeakReference

class ReviewFieldMultiSelectItem private constructor(itemView: View,
                                                     val context: Context,
                                                     val resources: Resources,
                                                     val listener: WeakReference<ReviewFieldItemListener>)
    : RecyclerView.ViewHolder(itemView), ReviewFieldItem {

    /**
     * Holds the choices shown as checkboxes; the label, id and hidden flag come from the base
     * model.
     */
    class Model(var answerChoices: MutableList<String> = mutableListOf()) : ReviewFieldItem.Model()

    override val viewType: Int
        get() = ReviewFieldItem.ReviewFieldType.MULTI_SELECT.ordinal

    override var logic: ReviewFieldItem.Logic? = null

    override var model: ReviewFieldItem.Model? = null

    val rootLayout: ConstraintLayout = itemView.findViewById(R.id.rootLayout)
    val titleTextView: TextView = itemView.findViewById(R.id.titleTextView)
    private val checkBoxesLinearLayout: LinearLayout = itemView.findViewById(R.id.checkBoxesLinearLayout)

    var answerCheckBoxes: MutableList<CheckBox> = mutableListOf()

    /**
     * Kept across rebuilds of the checkboxes, since each new box starts checked when its text is
     * in this set; a linked set keeps answers in the order they were checked.
     */
    var selectedAnswers: MutableSet<String> = linkedSetOf()

    fun updateView(model: ReviewFieldItem.Model?) {
        // Models of any other type are ignored, leaving the row as it was.
        model as? Model ?: return

        this.model = model

        titleTextView.text = model.label

        if (model.hidden) {
            hide()
        }

        val answerChoices = model.answerChoices

        // Clearing before the rebuild makes every new checkbox start unchecked.
        selectedAnswers.clear()
        generateAnswerCheckboxes(answerChoices)
    }

    override fun hide() {
        TorneraUtils.hideItem(rootLayout)
    }

    override fun show(initialPageLoad: Boolean) {
        TorneraUtils.showItem(rootLayout)

        val model = model as? Model ?: return
        if (!initialPageLoad) {
            generateAnswerCheckboxes(model.answerChoices)
        }
    }

    override fun updateFromCache(formFieldAnswer: FormFieldAnswer) {
        // Replaces the whole set; answers that match no checkbox text stay in it and are sent with
        // the next click.
        selectedAnswers = formFieldAnswer.answers.toMutableSet()

        for (answer in selectedAnswers) {
            val checkbox = answerCheckBoxes.firstOrNull { it.text == answer }
            checkbox?.isChecked = true
        }
    }

    private fun generateAnswerCheckboxes(answerChoices: MutableList<String>) {
        checkBoxesLinearLayout.removeAllViews()
        answerCheckBoxes.clear()

        for (answer: String in answerChoices) {
            val checkBox = CheckBox(context)
            checkBox.text = answer
            checkBox.isChecked = selectedAnswers.contains(answer)

            checkBox.setOnClickListener {
                if (checkBox.isChecked) {
                    selectedAnswers.add(answer)
                } else {
                    selectedAnswers.remove(answer)
                }

                // The listener gets a new list, so later clicks do not change a list it kept; a
                // null model yields an empty id.
                listener.get()?.answerEntered(model?.id ?: "", selectedAnswers.toMutableList())
            }

            checkBox.textSize = 16f
            val layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT)
            // Margins are in pixels, so each box gets 20 px above and below.
            layoutParams.topMargin = 20
            layoutParams.bottomMargin = 20
            checkBox.layoutParams = layoutParams

            answerCheckBoxes.add(checkBox)
            checkBoxesLinearLayout.addView(checkBox)
        }
    }

    companion object Static {
        /**
         * The row is inflated without attaching, because the RecyclerView adds it itself; parent
         * must not be null, since its context is forced with !!.
         */
        fun create(parent: ViewGroup?, listener: WeakReference<ReviewFieldItemListener>) : ReviewFieldMultiSelectItem {
            return ReviewFieldMultiSelectItem(
                    LayoutInflater.from(parent?.context).inflate(
                            R.layout.item_review_field_multi_select,
                            parent,
                            false),
                    parent?.context!!,
                    parent.context.resources!!,
                    listener
            )
        }
    }
}
