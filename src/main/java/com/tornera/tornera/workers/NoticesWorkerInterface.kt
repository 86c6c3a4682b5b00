package com.tornera.tornera.workers

import android.content.Context

/**
 * Decides whether the job expectation notice is shown and records each showing.
 */
interface NoticesWorkerInterface {

    fun showJobExpectationNotice(context: Context): Boolean
    fun countTimesShownJobExpectationNotice(context: Context)

}
