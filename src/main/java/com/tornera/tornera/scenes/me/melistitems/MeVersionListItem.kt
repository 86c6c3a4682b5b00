/*
 * Builds a one-line row that shows the version from a Social view model. getView inflates
 * item_me_version or reuses a recycled row, keeping the ViewHolder in the view's tag. setupView
 * then writes the formatted version text on every call, so a recycled row always shows this item's
 * value.
 */
package com.tornera.tornera.scenes.me.melistitems

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.tornera.tornera.R
import com.tornera.tornera.scenes.me.MeFragment
import com.tornera.tornera.utils.StringUtils

/**
 * This file renders the view for the row item in the social section of the [com.tornera.tornera.scenes.me.MeFragment]
 * @see: [com.tornera.tornera.scenes.me.melistitems.MeAdapter] For details on the general structure of the list item classes
 */
class MeVersionListItem : MeListItem {

    var viewModel: MeFragment.MeCellsViewModel.Social

    var context: Context? = null

    constructor(context: Context?, socialViewModel: MeFragment.MeCellsViewModel.Social) {
        this.context = context
        viewModel = socialViewModel
    }

    /**
     * Declares the row as SOCIAL_ITEM, so any convertView the adapter passes in should be one that
     * this class inflated.
     */
    override val viewType: Int get() = MeAdapter.RowType.SOCIAL_ITEM.ordinal

    @SuppressLint("InflateParams")
    override fun getView(inflater: LayoutInflater, convertView: View?, parent: ViewGroup): View {
        val view: View
        val viewHolder: ViewHolder
        if (convertView == null) {
            view = inflater.inflate(R.layout.item_me_version, parent, false)
            viewHolder = ViewHolder(view)
            view.tag = viewHolder
        } else {
            view = convertView
            // The unchecked cast assumes the view's tag was set by this class; a row of another
            // type would throw here.
            viewHolder = view.tag as ViewHolder
        }

        setupView(viewHolder)

        return view
    }

    private fun setupView(viewHolder: ViewHolder) {
        // For example, a format resource with one %s placeholder and a version of "2.1" puts "2.1"
        // in that place. String.format uses the device's default locale.
        viewHolder.nameTextView.text = String.format(StringUtils.getString(R.string.version_format), viewModel.version)
    }

    internal class ViewHolder(view: View) {

        var nameTextView: TextView = view.findViewById<View>(R.id.nameTextView) as TextView

    }
}
