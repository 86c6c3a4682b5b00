/*
 * Confirm time navigation: back and job complete come from PushRouter, and moveToLeadConfirmTime
 * pushes the lead's screen as a named back stack entry.
 */
package com.tornera.tornera.scenes.confirmtime

import com.tornera.bellhopsredux.state.timelog.models.TimeLog
import java.util.UUID

class ConfirmTimeRouter(fragment: ConfirmTimeFragment) :
    PushRouter<ConfirmTimeFragment>(fragment), ConfirmTimeRouterInterface {

    override fun moveToLeadConfirmTime(jobId: UUID, timeLog: TimeLog) {
        pushFragment(LeadConfirmTimeFragment.newInstance(LeadConfirmTimeFragment.Props(jobId, timeLog)), "Lead Confirm Time")
    }
}
