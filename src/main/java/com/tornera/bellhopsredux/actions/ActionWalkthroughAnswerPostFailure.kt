package com.tornera.bellhopsredux.actions

import com.tornera.bellhopsredux.networking.TorneraError

/**
 *
 * Walkthrough Actions
 *
 */

class ActionWalkthroughAnswerPostFailure(val error: TorneraError)
