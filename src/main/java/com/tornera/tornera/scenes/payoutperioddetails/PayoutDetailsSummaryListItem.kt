/*
 * Builds the summary row of the payout details list from a Summary of display-ready strings and a
 * status color. getView inflates the row once and keeps its child views in a ViewHolder stored in
 * the view tag. On every later call it rewrites each field and visibility, because a recycled row
 * still shows the previous values. A color that matches alertRed turns on a warning icon, and
 * tapping it opens an explanation tooltip through setUpToolTip.
 */
package com.tornera.tornera.scenes.payoutperioddetails

import android.content.Context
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

class PayoutDetailsSummaryListItem constructor(var context: Context, var summary: Summary) : PayoutDetailsListItem {

    /**
     * Holds values the caller has already formatted; getView puts them into the views as given.
     */
    class Summary {
        var payoutPeriodString: String? = null
        var payoutTotalEarnedString: String? = null
        var totalMovesString: String? = null
        var totalTimeString: String? = null
        var payoutStatusAndDateString: String? = null
        /**
         * This is a resolved ARGB color int, not a resource id. The default 0 is fully
         * transparent. getView compares it with the resolved alertRed to detect a failed payout.
         */
        var successColor: Int = 0
        var asteriskExplanationString: String? = null
        var showErrorButton: Boolean = false

        var summaryComponents: List<PayoutDetailsExpandableComponentListItem.Component> = mutableListOf()
    }

    inner class ViewHolder(view: View) {
        var totalTextView: TextView = view.findViewById(R.id.summaryTotalTextView)
        var movesTextView: TextView = view.findViewById(R.id.summaryMovesTextView)
        var timeTextView: TextView = view.findViewById(R.id.summaryTimeTextView)
        var paidOnTextView: TextView = view.findViewById(R.id.summaryPaidOnTextView)
        var movesTitleTextView: TextView = view.findViewById(R.id.summaryMovesTitleTextView)
        var timeTitleTextView: TextView = view.findViewById(R.id.summaryTimeTitleTextView)
        var summaryHeaderTextView: TextView = view.findViewById(R.id.summaryHeaderTextView)
        var verifiedEarningsTextView: TextView = view.findViewById(R.id.summaryVerifiedEarningsTextView)
        var warningImageView: ImageView = view.findViewById(R.id.summaryWarningImageView)
        var asteriskExplanationTextView: TextView = view.findViewById(R.id.asteriskExplanationTextView)
    }

    /**
     * Reports the Summary cell ordinal so the list can tell this row apart from the other item
     * types.
     */
    override val viewType: Int
        get() = PayoutDetailsListAdapter.CellType.Summary.ordinal

    override fun getView(inflater: LayoutInflater, convertView: View?, parent: ViewGroup): View {
        var contentView = convertView
        val holder: ViewHolder

        // With no recycled view, the row is inflated without attaching it to the parent. The
        // holder is stored in the tag so that later reuse skips the findViewById lookups.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.item_payout_details_summary, parent, false)
            holder = ViewHolder(contentView)
            contentView!!.tag = holder
        } else {
            holder = contentView.tag as ViewHolder
        }

        // The label's asterisk points to the explanation line below it. Both use the same
        // null-or-empty check, so an empty string gives no asterisk and a hidden explanation.
        if (summary.asteriskExplanationString.isNullOrEmpty()) {
            holder.verifiedEarningsTextView.text = (StringUtils.getString(R.string.verified_earnings))
        } else {
            holder.verifiedEarningsTextView.text = (StringUtils.getString(R.string.verified_earnings) + "*")
        }
        holder.totalTextView.text = summary.payoutTotalEarnedString
        holder.movesTextView.text = summary.totalMovesString
        holder.timeTextView.text = summary.totalTimeString
        holder.paidOnTextView.text = summary.payoutStatusAndDateString
        holder.asteriskExplanationTextView.text = summary.asteriskExplanationString

        // The color is set on every bind, since a recycled row keeps its previous text color.
        holder.totalTextView.setTextColor(summary.successColor)

        //If transaction failed, show warning image
        if (summary.successColor == ContextCompat.getColor(context, R.color.alertRed)) {
            (holder.warningImageView.visibility == View.VISIBLE).let { holder.warningImageView.visibility = View.VISIBLE }
            // Taps run through onThrottledClick, which shows the failure explanation tooltip under
            // the warning icon.
            holder.warningImageView.setOnClickListener(object : ThrottleOnClickListener() {
                override fun onThrottledClick(v: View) {
                    setUpToolTip(holder.warningImageView, StringUtils.getString(R.string.transaction_failed_explanation))
                }
            })
        } else {
            (holder.warningImageView.visibility == View.GONE).let { holder.warningImageView.visibility = View.GONE }
        }

        // Visibility is set both ways on every bind, so a reused row never keeps a stale
        // explanation showing.
        holder.asteriskExplanationTextView.visibility =
                if (summary.asteriskExplanationString.isNullOrEmpty()) View.GONE else View.VISIBLE

        return contentView

    }

    /**
     * Shows a tooltip anchored below the view, with a dimming overlay and no arrow. A touch inside
     * or outside closes it. The two delays hold off how soon it can be dismissed and how soon it
     * appears.
     */
    private fun setUpToolTip(view: View, tipMessage: String) {
        Tooltip.make(context,
                Tooltip.Builder(101)
                        .anchor(view, Tooltip.Gravity.BOTTOM)
                        .closePolicy(Tooltip.ClosePolicy().insidePolicy(true, false).outsidePolicy(true, false), 0)
                        .activateDelay(800)
                        .showDelay(300)
                        .text(tipMessage)
                        .maxWidth(700)
                        .withArrow(false)
                        .withOverlay(true).withStyleId(R.style.ToolTipLayoutStyle)
                        .build()
        ).show()
    }
}
