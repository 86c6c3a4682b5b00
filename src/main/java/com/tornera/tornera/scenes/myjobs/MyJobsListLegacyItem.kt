/*
 * Contract for rows of the legacy My Jobs list: each item reports its row type and builds or
 * refills its own row view.
 */
package com.tornera.tornera.scenes.myjobs

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

interface MyJobsListLegacyItem {
    /**
     * Must be a RowType ordinal, because the adapters report RowType.values().size as the view
     * type count.
     */
    val viewType: Int

    /**
     * The ordinals are the view type numbers, so reordering or inserting constants renumbers them.
     */
    enum class RowType {
        UPCOMING_JOB,
        PAST_JOB,
    }

    /**
     * convertView is either null or a row this same item type built earlier.
     */
    fun getView(inflater: LayoutInflater, convertView: View?, parent: ViewGroup): View
}
