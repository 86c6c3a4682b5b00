/*
 * A RecyclerView row that shows one answer option and reports taps through a weakly held listener.
 * create inflates the row, init wires the click, updateView binds the text and index, and
 * setSelectedState swaps the background. A tap changes nothing visually by itself; the listener
 * must call setSelectedState.
 */
package com.tornera.tornera.scenes.walkthrough.answer

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.tornera.tornera.R
import java.lang.ref.WeakReference

class AnswerListItem private constructor(itemView: View, val context: Context, val listener: WeakReference<AnswerListItemListener>): RecyclerView.ViewHolder(itemView) {

    val optionTextView: TextView = itemView.findViewById(R.id.answerOptionTextView)

    /**
     * Stays null until updateView runs, so taps before the first bind are ignored.
     */
    var position: Int? = null

    init {
        optionTextView.background = ContextCompat.getDrawable(context, R.drawable.answer_unselected)
        optionTextView.isClickable = true
        optionTextView.setOnClickListener {
            position?.let {
                listener.get()?.answerClicked(it, this)
            }
        }
    }

    // vars

    var isSelected: Boolean = false

    companion object {
        fun create(parent: ViewGroup?, listener: WeakReference<AnswerListItemListener>): AnswerListItem {
            val view = LayoutInflater.from(parent?.context).inflate(R.layout.item_answer, parent, false)
            // Needs a non-null parent; its context is kept for loading the background drawables.
            return AnswerListItem(view, parent!!.context, listener)
        }
    }

    // Public Functions

    fun updateView(answer: String, position: Int) {
        optionTextView.text = answer
        this.position = position
    }

    /**
     * Nothing else resets the background, so a recycled holder keeps its old look until this is
     * called again.
     */
    fun setSelectedState(selected: Boolean) {
        isSelected = selected
        if (selected) {
            optionTextView.background = ContextCompat.getDrawable(context, R.drawable.answer_selected)
        } else {
            optionTextView.background = ContextCompat.getDrawable(context, R.drawable.answer_unselected)
        }
    }

}
