/*
 * Action that carries a TorneraError to report a job board failure.
 */
package com.tornera.bellhopsredux.actions

import com.tornera.bellhopsredux.networking.TorneraError

class ActionJobBoardFailure(
        val error: TorneraError
)
