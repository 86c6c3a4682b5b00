/*
 * Carries the TorneraError explaining why the job request failed.
 */
package com.tornera.bellhopsredux.actions

import com.tornera.bellhopsredux.networking.TorneraError

class ActionJobGetFailure(val error: TorneraError)
