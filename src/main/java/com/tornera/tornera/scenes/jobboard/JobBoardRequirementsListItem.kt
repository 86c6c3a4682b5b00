/*
 * Contract for a row in the requirements list: the item reports its view type, may carry a
 * requirement, and builds its own view when the adapter asks.
 */
package com.tornera.tornera.scenes.jobboard

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.tornera.tornera.globals.Requirement

interface JobBoardRequirementsListItem {

    val viewType: Int
    val requirement: Requirement?

    fun getView(inflater: LayoutInflater?, convertView: View?, parent: ViewGroup): View
}
