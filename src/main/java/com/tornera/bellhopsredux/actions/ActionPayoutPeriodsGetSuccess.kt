/*
 * Holds the whole GetPayoutPeriodsQuery response data rather than a fragment.
 */
package com.tornera.bellhopsredux.actions

import com.apollographql.apollo.tornera.GetPayoutPeriodsQuery

class ActionPayoutPeriodsGetSuccess(val data: GetPayoutPeriodsQuery.Data)
