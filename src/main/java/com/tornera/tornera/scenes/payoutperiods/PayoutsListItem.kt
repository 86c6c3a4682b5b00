package com.tornera.tornera.scenes.payoutperiods

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * Each item inflates and binds its own row, and must reuse convertView only when it carries that
 * item's own tag.
 */
interface PayoutsListItem {
    /**
     * This function shall return an integer representation of a view type.
     *
     * @return an integer representation of a view type
     */
    fun getViewType(): Int

    /**
     * This function shall return a view that sits within the ListView for the PayoutsListAdapter.
     *
     * @return a view that sits within the ListView for the PayoutsListAdapter
     */
    fun getView(inflater: LayoutInflater, convertView: View?, parent: ViewGroup): View
}
