package com.tornera.tornera.redux.actions

import java.util.UUID

/**
 * Action carrying the ids now on the job board and in my jobs, so jobs not seen before are marked
 * unread.
 */
class ActionUnreadJobsUpdate(val jobBoard: List<UUID>, val myJobs: List<UUID>)
