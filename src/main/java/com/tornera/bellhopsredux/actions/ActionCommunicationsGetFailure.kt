/*
 * Holds only a TorneraError from the communications fetch.
 */
package com.tornera.bellhopsredux.actions

import com.tornera.bellhopsredux.networking.TorneraError

class ActionCommunicationsGetFailure(val error: TorneraError)
