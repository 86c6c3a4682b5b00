package com.tornera.bellhopsredux.actions

import com.apollographql.apollo.tornera.GetUserScheduleQuery

/**
 * Stores the GetUserScheduleQuery.Data object exactly as it was received.
 */
class ActionUserScheduleSuccess(val data: GetUserScheduleQuery.Data)
