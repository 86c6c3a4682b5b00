package com.tornera.bellhopsredux.actions

import com.tornera.bellhopsredux.networking.TorneraError

/**
 * Wraps a single TorneraError and, not being a data class, gets no generated equals.
 */
class ActionResetPasswordFailure(val error: TorneraError)
