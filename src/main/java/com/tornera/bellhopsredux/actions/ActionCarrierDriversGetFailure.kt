/*
 * Carries only a TorneraError for the failed fetch of the driver list.
 */
package com.tornera.bellhopsredux.actions

import com.tornera.bellhopsredux.networking.TorneraError

class ActionCarrierDriversGetFailure(val error: TorneraError)
