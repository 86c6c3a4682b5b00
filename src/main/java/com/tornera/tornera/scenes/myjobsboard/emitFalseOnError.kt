/*
 * Replaces a flow failure with one false value; the exception is ignored.
 */
package com.tornera.tornera.scenes.myjobsboard

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Boolean>.emitFalseOnError(e: Throwable) {
    emit(false)
}
