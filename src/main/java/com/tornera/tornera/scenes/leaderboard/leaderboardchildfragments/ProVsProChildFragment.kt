/*
 * Hosts two content child fragments for one market code and swaps between a rating view and a
 * total-moves view when the user taps the two header text views. onCreate reads Props from the
 * arguments, and onCreateView then builds both children, wires the taps, colors the headers and
 * adds the rating child. The isViewingTotal flag is shared by the tap guards, the header colors
 * and toggleChildFragment, so each accepted tap flips it exactly once. The two update methods
 * forward a market string to an existing child, so they rely on onCreateView having run first.
 */
package com.tornera.tornera.scenes.leaderboard.leaderboardchildfragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

import com.tornera.tornera.BaseFragment
import com.tornera.tornera.R
import com.tornera.tornera.scenes.leaderboard.LeaderboardFragment
import com.tornera.tornera.workers.ReduxWorker
import com.tornera.tornera.workers.ReduxWorkerInterface

import java.io.Serializable

import redux.api.Store

class ProVsProChildFragment : BaseFragment() {
    /**
     * Container id passed to replace on the next toggle; it stays 0 if setupInitialChildFragment
     * skipped its transaction.
     */
    private var currentChildFragmentId = 0
    private lateinit var props: Props
    private lateinit var proVsProChildFragmentLinearLayout: LinearLayout
    private lateinit var proVsProContentChildFragment: ProVsProContentChildFragment
    private lateinit var proVsProTotalMovesChildFragment: ProVsProContentChildFragment
    private var mediumEmphasisColor: Int = 0
    private var greenColor: Int = 0
    private lateinit var ratingTextView: TextView
    private lateinit var totalTextView: TextView
    /**
     * False means the rating child is shown and the rating header is green.
     */
    private var isViewingTotal = false
    var reduxSubscription: Store.Subscription? = null
    /**
     * The non-null assertion throws while the fragment is being constructed if the shared instance
     * is null.
     */
    var reduxWorker: ReduxWorkerInterface = ReduxWorker.sharedInstance!!

    companion object Static {
        /**
         * Props travel in the arguments bundle under "props", which is the key onCreate reads
         * back.
         */
        fun newInstance(props: Props): ProVsProChildFragment {
            val fragment = ProVsProChildFragment()
            val bundle = Bundle()
            bundle.putSerializable("props", props)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Serializable so it can be stored in a Bundle with putSerializable.
     */
    data class Props(val marketCode: String) : Serializable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the arguments are null or lack "props", this cast to a non-null type throws, so
        // instances must come from newInstance.
        props = arguments?.getSerializable("props") as Props
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // If context is null, both colors stay 0.
        context?.let {
            mediumEmphasisColor = ContextCompat.getColor(it, R.color.mediumEmphasis)
            greenColor = ContextCompat.getColor(it, R.color.Green)
        }
        // Reset on every view creation so the header colors match the rating child that
        // setupInitialChildFragment adds.
        isViewingTotal = false
        val rootView = View.inflate(context, R.layout.item_leaderboard_pro_vs_pro_child_fragment, null)

        // Both children share marketCode and differ only in the boolean flag, true here and false
        // for the total-moves child.
        proVsProContentChildFragment = ProVsProContentChildFragment.newInstance(ProVsProContentChildFragment.Props(props.marketCode, true))
        proVsProTotalMovesChildFragment = ProVsProContentChildFragment.newInstance(ProVsProContentChildFragment.Props(props.marketCode,false))

        proVsProChildFragmentLinearLayout = rootView.findViewById(R.id.proVsProChildFragmentLinearLayout)

        ratingTextView = rootView.findViewById(R.id.ratingTextView)
        // The guard matters because toggleChildFragment flips isViewingTotal unconditionally, so a
        // tap on the active header must do nothing or the flag would drift from the shown child.
        ratingTextView.setOnClickListener {
            if (isViewingTotal) {
                toggleChildFragment(LeaderboardFragment.ChildFragmentType.PRO_VS_PRO_RATING)
            }
        }

        totalTextView = rootView.findViewById(R.id.totalTextView)
        totalTextView.setOnClickListener {
            if (!isViewingTotal) {
                toggleChildFragment(LeaderboardFragment.ChildFragmentType.PRO_VS_PRO_TOTAL_MOVES)
            }
        }

        // With isViewingTotal false, rating is green and total is medium emphasis.
        ratingTextView.setTextColor(if (isViewingTotal) mediumEmphasisColor else greenColor)
        totalTextView.setTextColor(if (!isViewingTotal) mediumEmphasisColor else greenColor)

        setupInitialChildFragment()


        return rootView
    }

    private fun setupInitialChildFragment() {
        val activity = activity
        // Without an activity nothing is added and currentChildFragmentId keeps its old value.
        if (activity != null) {
            val transaction: FragmentTransaction = childFragmentManager.beginTransaction()
            transaction.add(proVsProChildFragmentLinearLayout.id, proVsProContentChildFragment)
            transaction.commit()

            currentChildFragmentId = proVsProContentChildFragment.id
        }
    }

    /**
     * Expects the type opposite the current view. From rating, a total tap flips the flag to true,
     * turns total green and slides the total-moves child in from the left.
     */
    fun toggleChildFragment(childFragmentType: LeaderboardFragment.ChildFragmentType) {
        isViewingTotal = !isViewingTotal
        ratingTextView.setTextColor(if (isViewingTotal) mediumEmphasisColor else greenColor)
        totalTextView.setTextColor(if (!isViewingTotal) mediumEmphasisColor else greenColor)

        val beginningAnimationId: Int
        val endingAnimationId: Int
        val targetFragment: Fragment

        when (childFragmentType) {
            LeaderboardFragment.ChildFragmentType.PRO_VS_PRO_TOTAL_MOVES -> {
                targetFragment = proVsProTotalMovesChildFragment
                beginningAnimationId = R.anim.slide_in_left
                endingAnimationId = R.anim.slide_out_left
                // The analytics event is reported through the child that is being left.
                proVsProContentChildFragment.reportEvent(LeaderboardFragment.LeaderboardAnalyticsType.leaderboardStarRatingView)
            }
            else -> {
                targetFragment = proVsProContentChildFragment
                beginningAnimationId = R.anim.better_slide_in_right
                endingAnimationId = R.anim.slide_out_right
                proVsProTotalMovesChildFragment.reportEvent(LeaderboardFragment.LeaderboardAnalyticsType.leaderboardTotalMoves)
            }
        }

        val fragmentTransaction = childFragmentManager.beginTransaction()
        fragmentTransaction.setCustomAnimations(beginningAnimationId, endingAnimationId)
        // Replaces whatever occupies the remembered container with the target child, animated by
        // the pair chosen above.
        fragmentTransaction.replace(currentChildFragmentId, targetFragment)
        fragmentTransaction.commit()

        currentChildFragmentId = targetFragment.id
    }

    fun updateProVsProRating(myMarket: String) {
        // Forwards to the rating child, even when it is not the one displayed.
        proVsProContentChildFragment.update(myMarket)
    }

    fun updateProVsProTotalMoves(myMarket: String) {
        proVsProTotalMovesChildFragment.update(myMarket)
    }

    override fun shouldShowActionBar(): Boolean {
        // This screen never shows the action bar.
        return false
    }

}
