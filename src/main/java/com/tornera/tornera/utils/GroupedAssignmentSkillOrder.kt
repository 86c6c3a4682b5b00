package com.tornera.tornera.utils

import com.tornera.bellhopsredux.state.job.models.Job
import com.tornera.bellhopsredux.state.jobslot.models.JobSlot

/**
 * Comparator function that orders job slot pairs by their [JobSlot.skill].
 *
 * See [TorneraUtils.compareSkills]
 */
internal object GroupedAssignmentSkillOrder : Function2<Pair<Job, JobSlot>, Pair<Job, JobSlot>, Int?> {
    /**
     * Compares only the second element of each pair. A null result means the skills could not be
     * ordered.
     */
    override fun invoke(x: Pair<Job, JobSlot>, y: Pair<Job, JobSlot>): Int? = TorneraUtils.compareSkills(x.second.skill, y.second.skill)
}
