package com.tornera.tornera.utils

import com.tornera.bellhopsredux.state.jobslot.models.JobSlot

/**
 * Uses the natural ordering of skill, not TorneraUtils.compareSkills, so the result may differ
 * from the other skill orders.
 */
class MainJobSkillOrder : Comparator<Pair<*, JobSlot>> {
    override fun compare(p0: Pair<*, JobSlot>, p1: Pair<*, JobSlot>): Int {
        return compareValues(p0.second.skill, p1.second.skill)
    }
}
