/*
 * Binds a list of IssueListItem.Model entries to IssueListItem rows in a RecyclerView with one
 * view type. Every row shares the same IssueListItemListener.
 */
package com.tornera.tornera.scenes.issues.issueschildfragments.issueslist

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class IssueListAdapter(
    val context: Context,
    private var issueListItems : List<IssueListItem.Model>,
    private var issueListener: IssueListItemListener)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return IssueListItem.Static.create(context, parent, issueListener)
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates IssueListItem. The position is
     * passed on so the listener can tell rows apart.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as IssueListItem).updateView(issueListItems[position], position)
    }

    override fun getItemCount(): Int {
        return issueListItems.size
    }

}
