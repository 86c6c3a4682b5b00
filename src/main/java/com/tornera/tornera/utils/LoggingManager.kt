package com.tornera.tornera.utils

import com.newrelic.agent.android.instrumentation.LogInstrumentation

/*
* The LoggingManager class wraps the log instrumentation class from the LoggingAgent
* into a more easily understandable function call.
*
* To use the Logging Manager, call it with an appropriate tag, message and level,
* Oftentimes a title for your function is sufficient.
*/
object LoggingManager {
    /**
     * Each level maps to the matching LogInstrumentation call; the when is exhaustive, so adding a
     * level forces a new branch here.
     */
    fun logMessage(tag: String, message: String, level: LogLevel) {
        when (level) {
            LogLevel.ERROR -> LogInstrumentation.e(tag, message)
            LogLevel.WARN -> LogInstrumentation.w(tag, message)
            LogLevel.INFO -> LogInstrumentation.i(tag, message)
            LogLevel.DEBUG -> LogInstrumentation.d(tag, message)
            LogLevel.VERBOSE -> LogInstrumentation.v(tag, message)
        }
    }

    /**
     * The values match android.util.Log priorities, ERROR 6 down to VERBOSE 2, so a higher value
     * means more severe.
     */
    enum class LogLevel(val value: Int) {
        ERROR(6),
        WARN(5),
        INFO(4),
        DEBUG(3),
        VERBOSE(2),
    }
}
