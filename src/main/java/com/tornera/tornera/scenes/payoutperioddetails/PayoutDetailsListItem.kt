/*
 * Contract for a list row that reports its view type and builds its own view.
 */
package com.tornera.tornera.scenes.payoutperioddetails

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

interface PayoutDetailsListItem {

    val viewType: Int

    fun getView(inflater: LayoutInflater, convertView: View?, parent: ViewGroup): View

}
