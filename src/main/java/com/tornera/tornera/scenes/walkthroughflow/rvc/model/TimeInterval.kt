/*
 * Holds a duration as separate hour, minute and second counts.
 */
package com.tornera.tornera.scenes.walkthroughflow.rvc.model

data class TimeInterval(val hours:Long, val minutes:Long, val seconds:Long)
