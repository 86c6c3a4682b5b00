/*
 * Wraps the non-null CreateDriver result from CreateCarrierDriverMutation.
 */
package com.tornera.bellhopsredux.actions

import com.apollographql.apollo.tornera.CreateCarrierDriverMutation

class ActionCarrierDriverCreateSuccess(val data: CreateCarrierDriverMutation.CreateDriver)
