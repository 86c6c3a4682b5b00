/*
 * Wraps one TorneraError and holds no other data; equality is by identity.
 */
package com.tornera.bellhopsredux.actions

import com.tornera.bellhopsredux.networking.TorneraError

class ActionAvailabilityGetFailure(val error: TorneraError)
