package com.tornera.bellhopsredux.actions

import com.tornera.bellhopsredux.networking.TorneraError

/**
 * Carries one read-only TorneraError and nothing else about the request.
 */
class ActionRequestResetPasswordFailure(val error: TorneraError)
