/*
 * Contract for a Me list row: it gives its view type and builds its own view.
 */
package com.tornera.tornera.scenes.me.melistitems

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

interface MeListItem {
    val viewType: Int
    fun getView(inflater: LayoutInflater, convertView: View?, parent: ViewGroup): View
}
