/*
 * Holds the single closing row of the scores list. It has one text view that shows the
 * moves-completed text when the model has one and collapses otherwise.
 */
package com.tornera.tornera.scenes.scores.list

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tornera.tornera.R

class ScoresFiftyJobsCompletedListItem private constructor(itemView: View, val resources: Resources
): RecyclerView.ViewHolder(itemView) {

    /**
     * The text is a var, but a change shows on screen only after the row is bound again.
     */
    class Model constructor(
        var movesCompletedText: String? = null
    )

    fun updateView(model: Model) {
        /**
         * A null text clears and hides the view, so a recycled holder does not keep earlier
         * text and visibility.
         */
        model.movesCompletedText?.let {
            fiftyMovesTextView.text = it
            fiftyMovesTextView.visibility = View.VISIBLE
        } ?: run {
            fiftyMovesTextView.text = null
            fiftyMovesTextView.visibility = View.GONE
        }
    }

    private val fiftyMovesTextView: TextView = itemView.findViewById(R.id.fiftyJobsCompletedTextView)

    companion object Static {
        // Inflation mirrors the card holder: not attached to the parent, and a null parent makes
        // creation throw.
        fun create(parent: ViewGroup?): ScoresFiftyJobsCompletedListItem {
            return ScoresFiftyJobsCompletedListItem(
                LayoutInflater.from(parent?.context).inflate(R.layout.item_scores_fifty_jobs_completed, parent, false),
                parent?.context?.resources!!
            )
        }
    }

}
