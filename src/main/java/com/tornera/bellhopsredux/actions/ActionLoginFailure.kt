/*
 * Carries the TorneraError explaining why the login attempt failed.
 */
package com.tornera.bellhopsredux.actions

import com.tornera.bellhopsredux.networking.TorneraError

class ActionLoginFailure(val error: TorneraError)
