/*
 * Delegating ListView adapter like the history one: each MyJobsBoardListItem inflates or reuses
 * its own row view, and the adapter passes on the item's viewType.
 */
package com.tornera.tornera.scenes.myjobsboard

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter

class MyJobsBoardListAdapter(context: Context, items: List<MyJobsBoardListItem>) :
    ArrayAdapter<MyJobsBoardListItem>(context, 0, items) {
    override fun getViewTypeCount(): Int {
        return MyJobsBoardListItem.RowType.values().size;
    }
    /**
     * ListView hands getView a convertView only from a row with the same type, so each item's
     * getView receives only views made for its own kind.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position)!!.viewType
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater;
        return getItem(position)!!.getView(inflater, convertView, parent);
    }
}
