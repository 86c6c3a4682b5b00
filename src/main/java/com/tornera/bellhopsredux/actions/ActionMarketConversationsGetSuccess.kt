/*
 * Holds the whole FetchMarketConversationsQuery response data, not a single fragment.
 */
package com.tornera.bellhopsredux.actions

import com.apollographql.apollo.tornera.FetchMarketConversationsQuery

class ActionMarketConversationsGetSuccess(val data: FetchMarketConversationsQuery.Data)
