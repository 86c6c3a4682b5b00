/*
 * Pairs the error with the requested user's id, so the failure can be tied to one user.
 */
package com.tornera.bellhopsredux.actions

import com.tornera.bellhopsredux.networking.TorneraError
import java.util.UUID

class ActionUserGetFailure(val id: UUID, val error: TorneraError)
