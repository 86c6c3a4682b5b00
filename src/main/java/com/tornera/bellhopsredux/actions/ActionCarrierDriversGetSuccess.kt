/*
 * Holds the driver list from GetCarrierDriversQuery; its elements are nullable, so readers must
 * filter them.
 */
package com.tornera.bellhopsredux.actions

import com.apollographql.apollo.tornera.GetCarrierDriversQuery

class ActionCarrierDriversGetSuccess(val data: List<GetCarrierDriversQuery.Driver?>)
