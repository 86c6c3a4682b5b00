/*
 * Carries the TorneraError from a failed market manager id request.
 */
package com.tornera.bellhopsredux.actions

import com.tornera.bellhopsredux.networking.TorneraError

class ActionMarketManagerIdGetFailure(val error: TorneraError)
