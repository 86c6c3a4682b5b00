/*
 * Shows one question whose answer opens and closes when the question is tapped. The holder keeps
 * its own expanded flag. updateView sets the labels, the answer's visibility and the button icon
 * from the model, and resets the flag. The click listener flips the visibility with an animation
 * and then flips the flag. Holders are built through create, since the constructor is private.
 */
package com.tornera.tornera.scenes.resting.faq.list

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageButton
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.tornera.tornera.R
import com.tornera.tornera.scenes.resting.faq.FAQFragment.FAQModel

class FAQQuestionAndAnswerListItem private constructor(itemView: View,
                                                       val resources: Resources,
                                                       private val viewGroup: ViewGroup): RecyclerView.ViewHolder(itemView) {

    private val questionLabel: TextView = itemView.findViewById<View>(R.id.questionLabel) as TextView
    private val answerLabel: TextView = itemView.findViewById<View>(R.id.answerLabel) as TextView
    private val plusButton: ImageButton = itemView.findViewById<View>(R.id.plusButton) as ImageButton
    /**
     * Starts from a default model's flag and stays there only until updateView overwrites it on
     * bind.
     */
    private var checkExpanded: Boolean = FAQModel().expanded


    /**
     * One listener serves the holder for its whole life; it reads checkExpanded rather than a
     * model, so it acts on whichever row was bound last.
     */
    init {
        questionLabel.setOnClickListener {
            // Example: a true flag means the answer is showing, so a tap hides it and shows the
            // add icon, and the flip below leaves the flag false.
            if (checkExpanded){
                answerLabel.visibility = View.GONE
                answerLabel.startAnimation(AnimationUtils.loadAnimation(viewGroup.context,
                        R.anim.cell_collapse))
                plusButton.setImageResource(R.drawable.add_item)
            } else{
                answerLabel.visibility = View.VISIBLE
                answerLabel.startAnimation(AnimationUtils.loadAnimation(viewGroup.context,
                        R.anim.cell_expand))
                plusButton.setImageResource(R.drawable.ic_subtract_icon)

            }
            // The flag is flipped after the branch so it names the state just shown. The model is
            // not changed, so a later rebind shows model.expanded again.
            checkExpanded = !checkExpanded
        }

    }

    fun updateView(model: FAQModel) {
        questionLabel.text = model.question
        answerLabel.text = model.answer
        // Keep the toggle state in sync with the bound model when the holder is recycled
        checkExpanded = model.expanded
        // No animation is started here, so a recycled row jumps straight to the model's state.
        if (model.expanded){
            answerLabel.visibility = View.VISIBLE
            plusButton.setImageResource(R.drawable.ic_subtract_icon)
        }else{
            answerLabel.visibility = View.GONE
            plusButton.setImageResource(R.drawable.add_item)
        }
    }

    companion object Static {
        /**
         * A null parent makes the !! below throw a NullPointerException. The view is inflated
         * without being attached, because RecyclerView adds item views itself.
         */
        fun create(parent: ViewGroup?): FAQQuestionAndAnswerListItem {
            val inflater = LayoutInflater.from(parent?.context)
            val view: View = inflater.inflate(R.layout.item_faq_question_and_answer, parent, false)
            val resources = parent?.context?.resources
            return FAQQuestionAndAnswerListItem(view, resources!!, parent!!)
        }
    }
}
