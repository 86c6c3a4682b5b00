/*
 * Limits how often the job expectation notice appears by keeping a counter in a private
 * preferences file. Callers ask showJobExpectationNotice before showing it and call
 * countTimesShownJobExpectationNotice after each showing.
 */
package com.tornera.tornera.workers

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences

class NoticesWorker : NoticesWorkerInterface {
    /* Singleton */
    companion object {
        val sharedInstance: NoticesWorker by lazy { Holder.instance }
        private const val FILE_NAME = "notices_worker"
        private const val JOB_EXPECTATION_SHOWN_COUNT = "job_expectation_shown_count"
        /**
         * With this limit the notice is shown while the count is 0, 1 or 2; after the third count
         * it returns false.
         */
        private const val JOB_EXPECTATION_SHOW_LIMIT = 3
    }

    private object Holder {
        val instance = NoticesWorker()
    }

    override fun showJobExpectationNotice(context: Context): Boolean {
        val sharedPreferences = context.getSharedPreferences(FILE_NAME, Activity.MODE_PRIVATE)
        val value = getExpectationShownCount(sharedPreferences)
        return value < JOB_EXPECTATION_SHOW_LIMIT
    }

    private fun getExpectationShownCount(sharedPreferences: SharedPreferences) : Int {
        // A missing key reads as 0, so the notice shows when nothing has been counted yet.
        return sharedPreferences.getInt(JOB_EXPECTATION_SHOWN_COUNT, 0)
    }

    override fun countTimesShownJobExpectationNotice(context: Context) {
        val sharedPreferences = context.getSharedPreferences(FILE_NAME, Activity.MODE_PRIVATE)
        val value = getExpectationShownCount(sharedPreferences)
        // commit writes synchronously, so the next showJobExpectationNotice call sees the new
        // count.
        sharedPreferences.edit().putInt(JOB_EXPECTATION_SHOWN_COUNT, value + 1).commit()
    }
}
