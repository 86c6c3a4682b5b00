/*
 * Action naming the job whose cached walkthrough should be removed.
 */
package com.tornera.tornera.redux.actions

import java.util.UUID

class ActionWalkthroughRemoveFromCache(val jobId: UUID)
