package com.tornera.bellhopsredux.actions

import com.tornera.bellhopsredux.state.availability.models.Availability

/**
 * Availability + bonuses success
 */
class ActionAvailabilityBonusGetSuccess(val availability: List<Pair<Availability, Double>>)
