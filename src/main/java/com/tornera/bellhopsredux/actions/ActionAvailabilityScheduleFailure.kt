/*
 * Carries only a TorneraError and pairs by name with ActionAvailabilitySchedule.
 */
package com.tornera.bellhopsredux.actions

import com.tornera.bellhopsredux.networking.TorneraError

class ActionAvailabilityScheduleFailure(val error: TorneraError)
