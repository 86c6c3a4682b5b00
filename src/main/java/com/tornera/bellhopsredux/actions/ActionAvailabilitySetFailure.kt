/*
 * Carries a single TorneraError payload and is the counterpart by name to ActionAvailabilitySet.
 */
package com.tornera.bellhopsredux.actions

import com.tornera.bellhopsredux.networking.TorneraError

class ActionAvailabilitySetFailure(val error: TorneraError)
