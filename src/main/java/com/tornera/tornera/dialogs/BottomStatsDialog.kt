/*
 * Shows the details of one pro stats card in a bottom sheet. Callers build it through newInstance,
 * which stores a serialized Props in the fragment arguments under "props". onCreate applies the
 * sheet theme first. onCreateView then reads Props back, inflates and binds the views, and fills
 * the title, colors, update age, basis text and threshold warning. The close button dismisses the
 * sheet.
 */
package com.tornera.tornera.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.tornera.tornera.R
import com.tornera.tornera.scenes.prodashboard.ProStatsDashboardFragment
import com.tornera.tornera.utils.TorneraUtils
import com.tornera.tornera.utils.StringUtils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.io.Serializable

class BottomStatsDialog : BottomSheetDialogFragment() {

    /**
     * Serializable so the whole object can travel in the arguments Bundle. statsBackgroundDrawable
     * is a drawable resource id, while statsTextColor is passed straight to setTextColor as a
     * color value.
     */
    data class Props(
        var statsBackgroundDrawable: Int,
        var statsTextColor: Int,
        var statsRatingInfo: String,
        var statsThresholdInfo: String,
        var statsUpdated: String?,
        var statsCardType: ProStatsDashboardFragment.StatsCardType,
        var hasEnoughMoves: Boolean,
        var statsBasedOnInfo: String
    ) : Serializable

    lateinit var props: Props
    private lateinit var statsTitleTextView: TextView
    private lateinit var cancelButton: ImageView
    private lateinit var statsInfoMainTitleTextView: TextView
    private lateinit var statsWarningInfoTextView: TextView
    private lateinit var statsBasedOnTextView: TextView
    private lateinit var updatedInfoTextView: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Needs arguments set by newInstance: if they or the key are missing, the cast to non-null
        // Props throws.
        props = arguments?.getSerializable("props") as Props
        // Inflated with no parent, so the layout is not attached here and the fragment attaches
        // the returned view.
        val view: View = View.inflate(context, R.layout.bottom_stats_dialog, null)
        statsBasedOnTextView = view.findViewById(R.id.statsBasedOnTextView)
        statsTitleTextView = view.findViewById(R.id.statsTitleTextView)
        cancelButton = view.findViewById(R.id.cancelButton)
        statsInfoMainTitleTextView = view.findViewById(R.id.statsInfoMainTitleTextView)
        updatedInfoTextView = view.findViewById(R.id.updatedInfoTextView)
        statsWarningInfoTextView = view.findViewById(R.id.statsWarningInfoTextView)

        // Card types not listed keep the title the layout defines.
        when (props.statsCardType) {
            ProStatsDashboardFragment.StatsCardType.DAMAGES -> {
                statsTitleTextView.text = StringUtils.getString(R.string.damages)
            }
            ProStatsDashboardFragment.StatsCardType.REMOVAL -> {
                statsTitleTextView.text = StringUtils.getString(R.string.removals)
            }
            ProStatsDashboardFragment.StatsCardType.LATE -> {
                statsTitleTextView.text = StringUtils.getString(R.string.late_to_job)
            }
            ProStatsDashboardFragment.StatsCardType.PADDING -> {
                statsTitleTextView.text = StringUtils.getString(R.string.no_pad_and_wrap)
            }
            else -> {
                // Do nothing
            }
        }

        // All styling and text below runs only while a context is available; without one the views
        // keep their layout defaults.
        context?.let {
            statsInfoMainTitleTextView.background = ContextCompat.getDrawable(it, props.statsBackgroundDrawable)
            statsInfoMainTitleTextView.setTextColor(props.statsTextColor)

            // Updated info
            props.statsUpdated?.let { stats ->
                val daysSinceTodayFromISO = TorneraUtils.getDaysSinceTodayFromISO(stats)
                // The update line is set only when statsUpdated is non-null and the day count
                // parses; otherwise the layout text stays.
                daysSinceTodayFromISO?.let { days ->
                    updatedInfoTextView.text = StringUtils.getString(R.string.updated_days_ago_format, days)
                }
            }

            statsBasedOnTextView.text = props.statsBasedOnInfo

            // The percent sign is appended here, so a threshold of "5" reads "Note: If score
            // exceeds 5% you may be removed from the platform."
            val statsWarningText = "Note: If score exceeds " + props.statsThresholdInfo + "% you may be removed from the platform."

            statsWarningInfoTextView.text = statsWarningText

            // Without enough moves, the no-score text replaces the rating and the warning takes
            // the card's text color. Otherwise the warning keeps its layout color.
            if (props.hasEnoughMoves) {
                statsInfoMainTitleTextView.text = props.statsRatingInfo
            } else {
                statsInfoMainTitleTextView.text = StringUtils.getString(R.string.no_score_yet)
                statsWarningInfoTextView.setTextColor(props.statsTextColor)
            }
        }

        cancelButton.setOnClickListener {
            dismiss()
        }

        return view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate because the style must be in place before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    companion object Static {
        fun newInstance(props: Props): BottomStatsDialog {
            val dialog = BottomStatsDialog()
            val bundle = Bundle()
            bundle.putSerializable("props", props)
            dialog.arguments = bundle
            return dialog
        }
    }
}
