/*
 * Feeds a ListView with job rows where each item builds its own view. The adapter only reports row
 * types and delegates drawing, so recycled views go back to items of the same type. The layout id
 * 0 is never inflated because getView is overridden.
 */
package com.tornera.tornera.scenes.myjobsboard

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter

class MyJobsBoardHistoryListAdapter(context: Context, items: List<MyJobsBoardListItem>) :
    ArrayAdapter<MyJobsBoardListItem>(context, 0, items) {
    /**
     * Two RowType values give two view types, so every item's viewType must be 0 or 1, as ListView
     * requires.
     */
    override fun getViewTypeCount(): Int {
        return MyJobsBoardListItem.RowType.values().size;
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater;
        return getItem(position)!!.getView(inflater, convertView, parent);
    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position)!!.viewType
    }
}
