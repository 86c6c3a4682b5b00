/*
 * Row contract for both adapters: viewType indexes into RowType, and getView inflates or reuses
 * the row's view.
 */
package com.tornera.tornera.scenes.myjobsboard

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

interface MyJobsBoardListItem {
    enum class RowType {
        UPCOMING_JOB,
        PAST_JOB;
    }
    val viewType: Int

    fun getView(inflater: LayoutInflater, convertView: View?, parent: ViewGroup): View;
}
