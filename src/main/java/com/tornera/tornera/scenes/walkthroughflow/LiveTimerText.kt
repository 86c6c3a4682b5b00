/*
 * Formats a TimeInterval's hours, minutes and seconds into a TextView through a string resource
 * and recolors the tail of the text with a span.
 */
package com.tornera.tornera.scenes.walkthroughflow

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.tornera.tornera.R
import com.tornera.tornera.scenes.walkthroughflow.rvc.model.TimeInterval

/** Shows the time in R.string.live_job_timer_format with its last two characters in neutral snow. */
fun TextView.showLiveTimer(time: TimeInterval) {
    val timeText = context.getString(R.string.live_job_timer_format, time.hours, time.minutes, time.seconds)
    text = SpannableStringBuilder(timeText).apply {
        // The span runs from length minus two to length, exclusive at both ends; for an
        // eight-character text it covers indices 6 and 7.
        setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.neutral_snow)),
            timeText.length - 2,
            timeText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
}
