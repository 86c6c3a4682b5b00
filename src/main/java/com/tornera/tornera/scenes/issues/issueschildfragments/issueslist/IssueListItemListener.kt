/*
 * Callback through which a row reports a toggle, after its model has been updated.
 */
package com.tornera.tornera.scenes.issues.issueschildfragments.issueslist

interface IssueListItemListener {
    fun issueItemTap(item: IssueListItem.Model, position: Int)
}
