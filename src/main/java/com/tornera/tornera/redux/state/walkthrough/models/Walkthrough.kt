/*
 * Serializable holder pairing a job's UUID with string-keyed lists of walkthrough answers, both
 * null until set.
 */
package com.tornera.tornera.redux.state.walkthrough.models

import com.tornera.tornera.globals.WalkthroughAnswer
import java.io.Serializable
import java.util.UUID

class Walkthrough : Serializable {

    var jobId: UUID? = null
    var walkthrough: Map<String, List<WalkthroughAnswer>>? = null
    
    companion object Factory {
        private const val serialVersionUID = 1L
    }
}
