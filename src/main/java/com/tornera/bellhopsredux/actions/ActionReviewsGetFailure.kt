package com.tornera.bellhopsredux.actions

import com.tornera.bellhopsredux.networking.TorneraError

/**
 * Holds only a TorneraError, with no ids saying what the failure concerned.
 */
class ActionReviewsGetFailure(val error: TorneraError)
