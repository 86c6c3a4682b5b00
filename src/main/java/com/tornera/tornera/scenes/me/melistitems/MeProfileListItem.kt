/*
 * Builds the profile row of the Me list and binds it to a Profile view model. getView either
 * inflates a new row and stores a ViewHolder in its tag, or reuses a recycled row and its stored
 * ViewHolder. setupView then fills the name, avatar and stats, and shows the missing-stat string
 * for any stat that is null. Taps are sent to MeProfileListener: a photo tap goes straight
 * through, and a tap on the whole row passes through ThrottleOnClickListener. The listener is a
 * var, so the caller can replace it after construction.
 */
package com.tornera.tornera.scenes.me.melistitems

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.tornera.tornera.R
import com.tornera.tornera.scenes.me.MeFragment
import com.tornera.tornera.utils.TorneraUtils
import com.tornera.tornera.utils.StringUtils
import com.tornera.tornera.utils.ThrottleOnClickListener

/**
 * This file renders the view for the row item in the profile section of the [com.tornera.tornera.scenes.me.MeFragment]
 * @see: [com.tornera.tornera.scenes.me.melistitems.MeAdapter] For details on the general structure of the list item classes
 */

class MeProfileListItem(private val viewModel: MeFragment.MeCellsViewModel.Profile, var listener: MeProfileListener) : MeListItem {

    /**
     * The adapter uses this ordinal to tell row types apart, so it changes if PROFILE_ITEM moves
     * within RowType.
     */
    override val viewType: Int get() = MeAdapter.RowType.PROFILE_ITEM.ordinal

    @SuppressLint("InflateParams")
    override fun getView(inflater: LayoutInflater, convertView: View?, parent: ViewGroup): View {
        val context = inflater.context
        val view: View
        val viewHolder: ViewHolder
        // A recycled convertView must come from this method, because its tag is cast to this
        // ViewHolder without a check.
        if (convertView == null) {
            view = inflater.inflate(R.layout.item_me_profile, parent, false)
            viewHolder = ViewHolder(view)
            view.tag = viewHolder
        } else {
            view = convertView
            viewHolder = view.tag as ViewHolder
        }

        // Runs for both new and recycled rows, so every field and listener is reset and nothing is
        // left over from the row's earlier content.
        setupView(context, viewHolder)

        // Set the click listeners
        viewHolder.profileImageView.setOnClickListener { listener.profilePhotoPressed() }

        return view
    }

    private fun setupView(context: Context, viewHolder: ViewHolder) {
        // Set the values
        viewHolder.ratingTextView.text = viewModel.bellhopScore ?: StringUtils.getString(R.string.missing_stat)
        viewHolder.jobsTextView.text = viewModel.jobsWorked ?: StringUtils.getString(R.string.missing_stat)
        viewHolder.nameTextView.text = viewModel.name
        viewHolder.rankTextView.text = viewModel.rank ?: StringUtils.getString(R.string.missing_stat)
        // INVISIBLE keeps the stats area's space in the layout, so the profile row has the same
        // height for drivers and non-drivers.
        viewHolder.statsLayout.visibility = if (viewModel.isDriver) View.INVISIBLE else View.VISIBLE

        // Set the avatar image
        TorneraUtils.setAvatar(context, viewHolder.profileImageView, viewHolder.initialsTextView, viewModel.url, viewModel.name)

        // The click listener for going to the score breakdown screen
        viewHolder.rootLayout.setOnClickListener(object : ThrottleOnClickListener() {
            // Called by ThrottleOnClickListener's own click handling, not directly by the view;
            // the tapped view is passed on to the listener.
            override fun onThrottledClick(view: View) {
                listener.viewScoreBreakdownPressed(view)
            }
        })
    }

    /**
     * Listens for when a user taps in the Me screen from the list item for profile
     */
    interface MeProfileListener {
        fun profilePhotoPressed()

        fun viewScoreBreakdownPressed(view: View)
    }

    /**
     * Finds each child once when the row is inflated, so recycled rows skip the lookups; each cast
     * fails if the layout gives that id a different widget type.
     */
    class ViewHolder(view: View) {

        var profileImageView: ImageView = view.findViewById<View>(R.id.itemMeHeaderProfilePicImageView) as ImageView

        var initialsTextView: TextView = view.findViewById<View>(R.id.itemMeHeaderInitialsTextView) as TextView

        var nameTextView: TextView = view.findViewById<View>(R.id.itemMeHeaderNameTextView) as TextView

        var jobsTextView: TextView = view.findViewById<View>(R.id.itemMeHeaderJobsTextView) as TextView

        var rankTextView: TextView = view.findViewById<View>(R.id.itemMeHeaderRankTextView) as TextView

        var ratingTextView: TextView = view.findViewById<View>(R.id.itemMeHeaderRatingTextView) as TextView

        var rootLayout: ConstraintLayout = view.findViewById<View>(R.id.itemMeHeaderRootLayout) as ConstraintLayout

        var statsLayout: LinearLayout = view.findViewById<View>(R.id.itemMeHeaderStatsLayout) as LinearLayout

    }
}
