/*
 * Passes b before a to compareValues, which treats null as smallest, so undated models come last.
 * Elements must be past-job Models.
 */
package com.tornera.tornera.scenes.myjobs

// Orders past jobs newest first.
class MyJobsPastStartDateDescendingComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        return compareValues(
                (b as MyJobsPastListItem.Model).startDate,
                (a as MyJobsPastListItem.Model).startDate
        )
    }
}
