/*
 * Collects how many unboxed TVs are being moved through a plus/minus counter that cannot go below
 * zero, and returns that number to the hosting WalkthroughLandingFragment. The count lives in a
 * fragment field that the listeners set up in onCreateView read and change. The subtract icon is
 * blue while the count is above zero and gray once it reaches zero. Continue passes the count on
 * to the parent for the signature step. Back swaps this screen for
 * WalkthroughUnboxedTVsQuestionFragment.
 */
package com.tornera.tornera.scenes.walkthroughflow.walkthroughchildfragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.tornera.tornera.BaseFragment
import com.tornera.tornera.R
import com.tornera.tornera.scenes.moveexperience.ContextState
import com.tornera.tornera.scenes.walkthroughflow.WalkthroughLandingFragment
import com.tornera.tornera.utils.AnalyticsManager
import com.tornera.tornera.utils.StringUtils

class WalkthroughUnboxedTVCountFragment : BaseFragment(), ContextState {

    override val contextIsShowingActiveTime: Boolean = true
    override val contextTitle: String = StringUtils.getString(R.string.walkthrough)
    override val contextMessage: String = StringUtils.getString(R.string.unboxed_tvs_count_question)
    override val contextIsShowingStartDateTime: Boolean = false
    override val contextMessageRequiresFormat: Boolean = false
    override val contextIconIsLarge: Boolean = false
    override val contextLogoIsShowing: Boolean = false
    private lateinit var tvCountTextView: TextView
    private lateinit var tvCountAddImageView: ImageView
    private lateinit var tvCountSubtractImageView: ImageView
    private lateinit var continueButton: Button
    private lateinit var backButton: ImageView
    /**
     * Starts at 0 and changes only through the add and subtract listeners; it is kept on the
     * fragment instance, so it outlives a rebuilt view.
     */
    private var tvCount: Int = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.item_walkthrough_unboxed_tv_count, container, false)

        backButton = view.findViewById(R.id.backButton)
        backButton.setOnClickListener { onBackPressed() }

        tvCountAddImageView = view.findViewById(R.id.tvCountAddImageview)
        tvCountSubtractImageView = view.findViewById(R.id.tvCountSubtractImageView)
        tvCountTextView = view.findViewById(R.id.tvCountTextView)
        // Shows the current count, so a rebuilt view shows the stored value rather than a reset
        // one.
        tvCountTextView.text = tvCount.toString()

        continueButton = view.findViewById(R.id.primaryButton)

        val linearLayout: LinearLayout = view.findViewById(R.id.walkthroughProgressViewLinearLayout)
        linearLayout.visibility = View.INVISIBLE

        // The unchecked cast needs this fragment to be a child of WalkthroughLandingFragment,
        // otherwise the click throws; a count of 0 is passed on as is.
        continueButton.setOnClickListener {
            (parentFragment as WalkthroughLandingFragment).apply {
                prepareForSignature(tvCount)
                reportEvent(AnalyticsManager.Events.preMoveWalkthroughTVSYes)
            }
        }

        // There is no upper bound, so each tap adds one, and the subtract icon turns blue because
        // the count is now at least 1 (0 → 1).
        tvCountAddImageView.setOnClickListener {
            tvCount++
            tvCountTextView.text = tvCount.toString()
            tvCountSubtractImageView.setImageDrawable(ContextCompat.getDrawable(context!!, R.drawable.icon_circle_subtract_blue))
        }

        // Only matters when the view is rebuilt with a stored count above zero; the layout's own
        // subtract icon is otherwise kept.
        if (tvCount != 0) {
            tvCountSubtractImageView.setImageDrawable(ContextCompat.getDrawable(context!!, R.drawable.icon_circle_subtract_blue))
        }


        tvCountSubtractImageView.setOnClickListener {
            // True only while tvCount is at least 1, so the count stops at zero: at 1 it drops to
            // 0, at 0 nothing changes.
            if (tvCount - 1 > -1) {
                tvCount--
                tvCountTextView.text = tvCount.toString()
            }
            // Runs after the decrement, so stepping from 1 to 0 grays the icon at once; a tap at 0
            // just sets gray again.
            if (tvCount == 0) {
                tvCountSubtractImageView.setImageDrawable(ContextCompat.getDrawable(context!!, R.drawable.icon_circle_subtract_gray))
            }
        }

        return view
    }

    private fun onBackPressed() {
        activity?.apply {
            val parent = parentFragment as WalkthroughLandingFragment
            val newFragment = WalkthroughUnboxedTVsQuestionFragment()
            // Compares the next screen's context flags with this screen's; both screens use false
            // for the large icon and true for active time, so this is false here.
            val isAnimated = newFragment.contextIconIsLarge != contextIconIsLarge || newFragment.contextIsShowingActiveTime != contextIsShowingActiveTime
            parent.backPressedReplaceChildFragmentWith(newFragment)
            parent.setupFlowStateFor(newFragment, isAnimated)
        }
    }

    override fun shouldShowActionBar(): Boolean {
        return false
    }
}
