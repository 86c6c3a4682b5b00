/*
 * Builds the cards row of the Me list. The row shows either one full availability card or a split
 * pair: payouts on the left and availability on the right. Which one shows depends on the payout
 * read permission in the Cards view model. A badge marks availability as due. Every card tap goes
 * to MeCardsListener as a CardType, so the listener never deals with view ids.
 */
package com.tornera.tornera.scenes.me.melistitems

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.tornera.tornera.R
import com.tornera.tornera.scenes.me.MeFragment

class MeCardsListItem(private val viewModel: MeFragment.MeCellsViewModel.Cards, var listener: MeCardsListener) :
    MeListItem {

    enum class CardType {
        PAYOUTS,
        AVAILABILITY
    }

    interface MeCardsListener {
        fun cardClicked(cardType: CardType)
    }

    override fun getView(inflater: LayoutInflater, convertView: View?, parent: ViewGroup): View {
        var rowView = convertView
        val holder: ViewHolder
        // A new view is inflated and its holder is stored in the tag. A recycled view reuses that
        // holder, because the adapter only passes back views of the CARDS_ITEM type.
        if (rowView == null) {
            rowView = inflater.inflate(R.layout.item_me_card, parent, false)

            holder = ViewHolder(rowView)
            rowView.tag = holder
        } else {
            holder = rowView.tag as ViewHolder
        }

        setupView(holder)

        return rowView!!
    }

    private fun setupView(viewHolder: ViewHolder) {
        // Order matters here
        viewHolder.leftCard.visibility = View.GONE
        viewHolder.rightCard.visibility = View.GONE
        viewHolder.fullCard.visibility = View.VISIBLE

        // With payout read permission, the full card is replaced by the left payouts card and the
        // right availability card.
        if (viewModel.hasPayoutReadPermission) {
            viewHolder.leftCard.visibility = View.VISIBLE
            viewHolder.rightCard.visibility = View.VISIBLE
            viewHolder.fullCard.visibility = View.GONE
        }

        // The due badge goes on whichever card is showing availability. That is the right card
        // when the cards are split, and the full card otherwise.
        if (viewModel.availabilityDue) {
            if (viewModel.hasPayoutReadPermission) {
                viewHolder.rightCardBadgeTextView.visibility = View.VISIBLE
            } else {
                viewHolder.fullCardBadgeTextView.visibility = View.VISIBLE
            }
        }
        viewHolder.leftCard.setOnClickListener {
            listener.cardClicked(CardType.PAYOUTS)
        }
        viewHolder.rightCard.setOnClickListener {
            listener.cardClicked(CardType.AVAILABILITY)
        }
        // The full card also reports AVAILABILITY, because without payout permission it takes the
        // place of the right card.
        viewHolder.fullCard.setOnClickListener {
            listener.cardClicked(CardType.AVAILABILITY)
        }
    }

    class ViewHolder(view: View) {
        var leftCard: ConstraintLayout =
            view.findViewById(R.id.itemMeCardLayoutLeft) as ConstraintLayout
        var rightCard: ConstraintLayout =
            view.findViewById(R.id.itemMeCardLayoutRight) as ConstraintLayout
        var rightCardBadgeTextView: TextView =
            view.findViewById(R.id.itemMeCardLayoutRightBadgeTextView) as TextView
        var fullCard: ConstraintLayout =
            view.findViewById(R.id.itemMeCardLayoutFull) as ConstraintLayout
        var fullCardBadgeTextView: TextView =
            view.findViewById(R.id.itemMeCardLayoutFullBadgeTextView) as TextView
    }

    /**
     * Marks this item as a CARDS_ITEM row for MeAdapter's view recycling.
     */
    override val viewType: Int
        get() = MeAdapter.RowType.CARDS_ITEM.ordinal
}
