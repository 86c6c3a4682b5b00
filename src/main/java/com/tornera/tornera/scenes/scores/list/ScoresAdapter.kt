/*
 * Feeds a RecyclerView with one row per card model, then one fixed final row for the
 * fifty-jobs-completed model. The position picks the row type, the type picks which holder is
 * created, and binding casts back to that holder.
 */
package com.tornera.tornera.scenes.scores.list

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class ScoresAdapter(
    var cardsModels: List<ScoresCardsListItem.Model>,
    var fiftyJobsCompletedModel: ScoresFiftyJobsCompletedListItem.Model
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    enum class RowType(val value: Int) {
        cards(0),
        fiftyJobsCompleted(1)
    }

    /**
     * With two card models, positions 0 and 1 are cards and position 2 is the final row; an empty
     * list leaves only that row.
     */
    override fun getItemViewType(position: Int): Int =
        if (position < cardsModels.size) RowType.cards.value else RowType.fiftyJobsCompleted.value

    // One extra row at the end for the fifty-jobs-completed item
    override fun getItemCount(): Int = cardsModels.size + 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == RowType.cards.value) {
            ScoresCardsListItem.create(parent)
        } else {
            ScoresFiftyJobsCompletedListItem.create(parent)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            RowType.cards.value -> {
                (holder as ScoresCardsListItem).updateView(cardsModels[position])
            }
            RowType.fiftyJobsCompleted.value -> {
                (holder as ScoresFiftyJobsCompletedListItem).updateView(fiftyJobsCompletedModel)
            }
        }
    }
}
