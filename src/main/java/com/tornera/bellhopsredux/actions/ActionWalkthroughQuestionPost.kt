package com.tornera.bellhopsredux.actions

import java.util.UUID

/**
 * Holds one job UUID, the only constructor argument it takes.
 */
class ActionWalkthroughQuestionPost(val jobId: UUID)
