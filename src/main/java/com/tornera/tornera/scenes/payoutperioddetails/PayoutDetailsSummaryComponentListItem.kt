/*
 * Renders one summary row of a payout details list, showing a title and an amount styled either as
 * a highlighted total or as an ordinary component. getView reuses a recycled row when one is
 * given, caching its child views in a ViewHolder kept in the view's tag, then rebinds the text,
 * typeface, colour and info icon on every call. Only total rows show the info icon, and a click on
 * it builds and shows a tooltip anchored below the icon.
 */
package com.tornera.tornera.scenes.payoutperioddetails

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.tornera.tornera.R
import com.tornera.tornera.utils.StringUtils
import com.tornera.tornera.utils.ThrottleOnClickListener
import it.sephiroth.android.library.tooltip.Tooltip

class PayoutDetailsSummaryComponentListItem(
    var context: Context,
    var title: String,
    var amount: String,
    var isTotal: Boolean,
    var totalColor: Int
) : PayoutDetailsListItem {

    /**
     * Returns the SummaryComponent ordinal of the adapter's CellType enum. The ViewHolder cast
     * below relies on the adapter passing back only views that were created for this same type.
     */
    override val viewType get() = PayoutDetailsListAdapter.CellType.SummaryComponent.ordinal

    override fun getView(
        inflater: LayoutInflater,
        convertView: View?,
        parent: ViewGroup
    ): View {
        val viewToReturn =
            convertView ?: inflater.inflate(
                R.layout.item_payout_details_summary_component,
                parent,
                false
            )
        // Typefaces are applied on every bind, since recycled views keep the previous item's style.
        val viewHolder = if (convertView == null) {
            // The holder is created only for a newly inflated row and stored in its tag, so later
            // binds of the recycled view skip the findViewById lookups.
            ViewHolder(viewToReturn).also {
                viewToReturn.tag = it
            }
        } else {
            viewToReturn.tag as ViewHolder
        }
        setupTypefaces(viewHolder, isTotal)

        viewHolder.titleTextView.text = this.title
        viewHolder.amountTextView.text = this.amount

        // Both branches set the colour and the icon visibility, because a recycled row may
        // previously have been a total row and would otherwise keep its colour and visible icon.
        if (isTotal) {
            viewHolder.titleTextView.setTextColor(totalColor)
            viewHolder.amountTextView.setTextColor(totalColor)
            viewHolder.infoImageView.visibility = View.VISIBLE

            // The listener is set again on each bind of a total row, and it routes the click
            // through onThrottledClick.
            viewHolder.infoImageView.setOnClickListener(
                object : ThrottleOnClickListener() {
                    override fun onThrottledClick(v: View) {
                        setUpToolTip(viewHolder.infoImageView, StringUtils.getString(R.string.payouts_open_description))
                    }
                }
            )
        } else {
            viewHolder.titleTextView.setTextColor(
                ContextCompat.getColor(context, R.color.mediumEmphasis)
            )
            viewHolder.amountTextView.setTextColor(
                ContextCompat.getColor(context, R.color.mediumEmphasis)
            )
            // GONE, rather than INVISIBLE, means the hidden icon takes up no space in the layout.
            viewHolder.infoImageView.visibility = View.GONE
        }

        return viewToReturn
    }

    /**
     * The flag is passed in rather than read from the property, although getView passes the same
     * isTotal value.
     */
    private fun setupTypefaces(viewHolder: ViewHolder, isTotal: Boolean) {
        if (isTotal) {
            viewHolder.titleTextView.setTypeface(null, Typeface.BOLD)
            viewHolder.amountTextView.setTypeface(null, Typeface.BOLD)
        } else {
            viewHolder.titleTextView.setTypeface(null, Typeface.NORMAL)
            viewHolder.amountTextView.setTypeface(null, Typeface.NORMAL)
        }
    }

    private fun setUpToolTip(anchorView: View, tipMessage: String) {

        // A new tooltip is built on every click. It is anchored below the icon, shown after a 300
        // ms delay, has its width capped at 500, draws an overlay and has no arrow.
        val tooltip = Tooltip.make(
            context,
            Tooltip.Builder(101).anchor(anchorView, Tooltip.Gravity.BOTTOM).closePolicy(
                Tooltip.ClosePolicy().insidePolicy(true, false).outsidePolicy(true, false),
                0L
            )
                .activateDelay(800).showDelay(300).text(tipMessage).maxWidth(500)
                .withArrow(false)
                .withOverlay(true).withStyleId(R.style.ToolTipLayoutStyle).build()
        )
        tooltip.show()
    }

    /**
     * Each lookup runs once per inflated row, and every field is cast to the widget type the
     * layout is expected to hold.
     */
    inner class ViewHolder constructor(view: View) {
        var titleTextView: TextView =
            view.findViewById(R.id.summaryComponentTitleTextView) as TextView
        var amountTextView: TextView =
            view.findViewById(R.id.summaryComponentAmountTextView) as TextView
        var infoImageView: ImageView =
            view.findViewById(R.id.summaryComponentInfoImageView) as ImageView
    }
}
