package com.tornera.bellhopsredux.actions

import com.tornera.bellhopsredux.state.availability.models.Availability

/**
 * Availability + bonuses request
 */
class ActionAvailabilityBonusGet(val availability: List<Availability>)
