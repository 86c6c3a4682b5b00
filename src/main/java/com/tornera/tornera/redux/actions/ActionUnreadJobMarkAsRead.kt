package com.tornera.tornera.redux.actions

import java.util.UUID

/**
 * Action marking the given job as read, from the job board or from my jobs.
 */
class ActionUnreadJobMarkAsRead(val jobId: UUID, val isClaimable: Boolean)
