package com.tornera.bellhopsredux.actions

import com.tornera.bellhopsredux.networking.TorneraError

/**
 * Carries one TorneraError, and no job UUID is kept with it.
 */
class ActionWalkthroughQuestionPostFailure(val error: TorneraError)
