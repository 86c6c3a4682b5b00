/*
 * Action carrying a job's walkthrough answers, keyed by string, for caching.
 */
package com.tornera.tornera.redux.actions

import com.tornera.tornera.globals.WalkthroughAnswer
import java.util.UUID

class ActionWalkthroughAddToCache(val jobId: UUID, val walkthrough: Map<String, List<WalkthroughAnswer>>)
