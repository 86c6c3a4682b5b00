package com.tornera.bellhopsredux.actions

import com.tornera.bellhopsredux.networking.TorneraError

/**
 * Wraps one TorneraError, which callers read through the error property.
 */
class ActionStartJobFailure(val error: TorneraError)
