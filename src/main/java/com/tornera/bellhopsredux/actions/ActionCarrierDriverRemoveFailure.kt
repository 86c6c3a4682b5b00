/*
 * Pairs the failing userId with its TorneraError so errors can be handled per driver.
 */
package com.tornera.bellhopsredux.actions

import com.tornera.bellhopsredux.networking.TorneraError

import java.util.UUID

class ActionCarrierDriverRemoveFailure(val userId: UUID, val error: TorneraError)
