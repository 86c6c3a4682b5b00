package com.tornera.bellhopsredux.actions

import com.apollographql.apollo.tornera.FetchOrderConversationsQuery

/**
 * The reservation's conversations, stored under its code.
 */
class ActionOrderConversationsGetSuccess(val reservationCode: String, val data: FetchOrderConversationsQuery.Data)
