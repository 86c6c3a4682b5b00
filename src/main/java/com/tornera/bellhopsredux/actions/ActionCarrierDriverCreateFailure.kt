/*
 * Holds only a TorneraError and no userId, unlike the Remove and Update failures.
 */
package com.tornera.bellhopsredux.actions

import com.tornera.bellhopsredux.networking.TorneraError

class ActionCarrierDriverCreateFailure(val error: TorneraError)
