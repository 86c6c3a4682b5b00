/*
 * Holds one recycled row of the scores list made of three optional cards (left, right and full
 * width), each with a title, message and image. The adapter builds it through Static.create and
 * calls updateView on each binding. updateView writes every field from the Model, so nothing from
 * an earlier row survives.
 */
package com.tornera.tornera.scenes.scores.list

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.tornera.tornera.R

class ScoresCardsListItem private constructor(itemView: View, val resources: Resources
): RecyclerView.ViewHolder(itemView) {

    /**
     * Defaults give a row with all three cards hidden, empty texts and no image; image fields hold
     * drawable resource ids.
     */
    class Model constructor(
        val leftCardVisible: Boolean = false,
        val leftCardTitleText: String = "",
        val leftCardMessageText: String = "",
        val leftCardImage: Int? = null,
        val rightCardVisible: Boolean = false,
        val rightCardTitleText: String = "",
        val rightCardMessageText: String = "",
        val rightCardImage: Int? = null,
        val fullCardVisible: Boolean = false,
        val fullCardTitleText: String = "",
        val fullCardMessageText: String = "",
        val fullCardImage: Int? = null
    )

    fun updateView(model: Model) {
        /**
         * GONE rather than INVISIBLE, so a hidden card takes no space in the layout.
         */
        leftCard.visibility = if (model.leftCardVisible) View.VISIBLE else View.GONE
        leftCardTitleTextView.text = model.leftCardTitleText
        leftCardMessageTextView.text = model.leftCardMessageText
        /**
         * A null image clears the previous resource, so a recycled holder never shows an image
         * from an earlier binding.
         */
        leftCardImageView.setImageResource(model.leftCardImage ?: 0)

        /**
         * Same steps as the left card; each half has its own flag, so a row can show one, both or
         * neither.
         */
        rightCard.visibility = if (model.rightCardVisible) View.VISIBLE else View.GONE
        rightCardTitleTextView.text = model.rightCardTitleText
        rightCardMessageTextView.text = model.rightCardMessageText
        rightCardImageView.setImageResource(model.rightCardImage ?: 0)

        /**
         * The full card's flag does not depend on the left and right flags; the model alone
         * decides which combination appears.
         */
        fullCard.visibility = if (model.fullCardVisible) View.VISIBLE else View.GONE
        fullCardTitleTextView.text = model.fullCardTitleText
        fullCardMessageTextView.text = model.fullCardMessageText
        fullCardImageView.setImageResource(model.fullCardImage ?: 0)
    }

    /**
     * Views are looked up once when the holder is built; each id must exist in item_scores_cards,
     * or construction fails on the non-null field.
     */
    private val leftCard: ConstraintLayout = itemView.findViewById(R.id.itemScoresCardLayoutLeft)
    private val leftCardTitleTextView: TextView = itemView.findViewById(R.id.leftTitleTextView)
    private val leftCardMessageTextView: TextView = itemView.findViewById(R.id.leftMessageTextView)
    private val leftCardImageView: ImageView = itemView.findViewById(R.id.leftImageView)

    private val rightCard: ConstraintLayout = itemView.findViewById(R.id.itemScoresCardLayoutRight)
    private val rightCardTitleTextView: TextView = itemView.findViewById(R.id.rightTitleTextView)
    private val rightCardMessageTextView: TextView = itemView.findViewById(R.id.rightMessageTextView)
    private val rightCardImageView: ImageView = itemView.findViewById(R.id.rightImageView)

    private val fullCard: ConstraintLayout = itemView.findViewById(R.id.itemScoresCardLayoutFull)
    private val fullCardTitleTextView: TextView = itemView.findViewById(R.id.fullTitleTextView)
    private val fullCardMessageTextView: TextView = itemView.findViewById(R.id.fullMessageTextView)
    private val fullCardImageView: ImageView = itemView.findViewById(R.id.fullImageView)

    companion object Static {
        // Inflates without attaching to the parent, as RecyclerView expects; a null parent makes
        // creation throw.
        fun create(parent: ViewGroup?): ScoresCardsListItem {
            return ScoresCardsListItem(
                LayoutInflater.from(parent?.context).inflate(R.layout.item_scores_cards, parent, false),
                parent?.context?.resources!!
            )
        }
    }
}
