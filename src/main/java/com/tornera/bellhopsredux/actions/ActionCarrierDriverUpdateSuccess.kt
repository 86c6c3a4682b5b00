/*
 * Holds the UpdateDriver mutation result and has no separate userId field.
 */
package com.tornera.bellhopsredux.actions

import com.apollographql.apollo.tornera.UpdateCarrierDriverMutation

class ActionCarrierDriverUpdateSuccess(val data: UpdateCarrierDriverMutation.UpdateDriver)
