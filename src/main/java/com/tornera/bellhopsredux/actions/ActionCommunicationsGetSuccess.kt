/*
 * Keeps the whole FetchCommunicationsQuery.Data object rather than an extracted list.
 */
package com.tornera.bellhopsredux.actions

import com.apollographql.apollo.tornera.FetchCommunicationsQuery

class ActionCommunicationsGetSuccess(val data: FetchCommunicationsQuery.Data)
