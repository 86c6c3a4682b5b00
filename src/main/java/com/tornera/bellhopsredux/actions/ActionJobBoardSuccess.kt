/*
 * Action that carries the JobsResultFields fragment returned for the job board.
 */
package com.tornera.bellhopsredux.actions

import com.apollographql.apollo.tornera.fragment.JobsResultFields

class ActionJobBoardSuccess(
        val data: JobsResultFields
)
