/*
 * Carries the TorneraError explaining why the claimed-jobs request failed.
 */
package com.tornera.bellhopsredux.actions

import com.tornera.bellhopsredux.networking.TorneraError

class ActionMyJobsFailure(val error: TorneraError)
