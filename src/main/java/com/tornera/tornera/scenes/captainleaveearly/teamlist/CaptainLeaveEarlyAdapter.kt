/*
 * Supplies a RecyclerView with team member rows from the fragment's ProItemsModel. Its
 * TeamMemberListItem holders pass switch changes to the listener, and each bind hands a holder its
 * row model, whether it is the final row, and the context.
 */
package com.tornera.tornera.scenes.captainleaveearly.teamlist

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tornera.tornera.scenes.captainleaveearly.CaptainLeaveEarlyFragment
import java.lang.ref.WeakReference

class CaptainLeaveEarlyAdapter constructor(
    private var teamListItems: CaptainLeaveEarlyFragment.ProItemsModel,
    private var teamListener: TeamListItemListener,
    private var context: Context
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var proListItemListener = WeakReference(teamListener)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return TeamMemberListItem.create(parent, WeakReference(teamListener))
    }

    /**
     * Assumes every entry in items is a TeamMemberListItem.Model; with 3 items, only position 2
     * counts as last, so only that row hides its divider.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as TeamMemberListItem).updateView(teamListItems.items[position] as TeamMemberListItem.Model, position == teamListItems.items.size - 1, context)
    }

    override fun getItemCount() = teamListItems.items.size

}
