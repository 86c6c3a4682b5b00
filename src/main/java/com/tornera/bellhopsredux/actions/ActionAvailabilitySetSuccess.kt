/*
 * Holds a list of SetAvailability mutation results, and any element may be null.
 */
package com.tornera.bellhopsredux.actions

import com.apollographql.apollo.tornera.SetAvailabilityMutation

class ActionAvailabilitySetSuccess(val data: List<SetAvailabilityMutation.SetAvailability?>)
