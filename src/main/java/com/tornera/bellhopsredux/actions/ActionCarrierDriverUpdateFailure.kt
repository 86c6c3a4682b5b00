/*
 * Keeps the userId with the TorneraError so the failed update can be identified.
 */
package com.tornera.bellhopsredux.actions

import com.tornera.bellhopsredux.networking.TorneraError

import java.util.UUID

class ActionCarrierDriverUpdateFailure(val userId: UUID, val error: TorneraError)
