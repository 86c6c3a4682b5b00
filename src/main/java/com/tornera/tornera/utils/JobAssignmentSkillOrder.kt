/*
 * Compares (job, slot) pairs by slot skill through TorneraUtils.compareSkills, passing on its
 * nullable result, so callers must handle null.
 */
package com.tornera.tornera.utils

import com.tornera.bellhopsredux.state.job.models.Job
import com.tornera.bellhopsredux.state.jobslot.models.JobSlot

internal object JobAssignmentSkillOrder : Function2<Pair<Job, JobSlot>, Pair<Job, JobSlot>, Int?> {
    override fun invoke(t: Pair<Job, JobSlot>, u: Pair<Job, JobSlot>) = TorneraUtils.compareSkills(t.second.skill, u.second.skill)
}
