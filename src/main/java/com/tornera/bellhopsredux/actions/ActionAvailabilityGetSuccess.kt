/*
 * Holds Apollo availability results whose entries are nullable, so readers must check each one.
 */
package com.tornera.bellhopsredux.actions

import com.apollographql.apollo.tornera.GetAvailabilityQuery

class ActionAvailabilityGetSuccess(val data: List<GetAvailabilityQuery.Availability?>)
