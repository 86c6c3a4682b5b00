/*
 * Binds one upcoming job or shift to a recyclable card row in the job board list. getView inflates
 * or reuses the card, keeps its ViewHolder in the view's tag and fills the date, time and
 * description from the Model. It then picks the status text: blank for third-party jobs, a
 * claimed-state lookup in the local database for non-marketplace types, or the auto-claim label
 * for marketplace types. Last, setupStatusState chooses between the rounded action pill (with
 * optional badge) and the plain role label. The viewHolder field is reassigned on every getView,
 * and statusTextView.tag records which item currently owns the row.
 */
package com.tornera.tornera.scenes.myjobsboard

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.apollographql.apollo.tornera.type.TimeLogStatus
import com.tornera.tornera.R
import com.tornera.tornera.storage.AppDatabase
import com.tornera.tornera.utils.TorneraUtils
import com.tornera.tornera.utils.StringUtils
import com.tornera.tornera.utils.ThrottleOnClickListener
import com.tornera.bellhopsredux.state.timelog.models.TimeLog

import it.sephiroth.android.library.tooltip.Tooltip

import java.util.Date
import java.util.UUID

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.joda.time.DateTime
import org.joda.time.Hours

class MyJobsBoardUpcomingJobListItem(internal var jobViewModel: Model) : MyJobsBoardListItem {

    /**
     * The row's role or shift kind; it drives the role label and which status path getView takes.
     */
    enum class JobShiftType {
        MARKETPLACE_PRO, MARKETPLACE_LEAD, PRO, LEAD, MORNING, AFTERNOON, ALL_DAY;

        /**
         * Both marketplace kinds reuse the plain pro and lead labels, so the role label alone
         * cannot tell them apart.
         */
        fun headerText(): String {
            return when (this) {
                PRO -> StringUtils.getString(R.string.pro)
                LEAD -> StringUtils.getString(R.string.lead)
                MORNING -> StringUtils.getString(R.string.shifts_morning)
                AFTERNOON -> StringUtils.getString(R.string.shifts_afternoon)
                ALL_DAY -> StringUtils.getString(R.string.shifts_all_day)
                MARKETPLACE_PRO -> StringUtils.getString(R.string.pro)
                MARKETPLACE_LEAD -> StringUtils.getString(R.string.lead)
            }
        }

        /**
         * True for the three time-of-day shift kinds only, none of which is a marketplace kind.
         */
        fun isShift(): Boolean {
            return when (this) {
                MORNING, AFTERNOON, ALL_DAY -> return true
                else -> return false
            }
        }

        fun isMarketplace(): Boolean {
            return when (this) {
                MARKETPLACE_LEAD, MARKETPLACE_PRO -> return true
                else -> return false

            }
        }
    }

    /**
     * Section heading shown above the card: NONE hides it, SHIFT shows the shifts title and JOB
     * shows the jobs title.
     */
    enum class JobShiftHeader {
        JOB, SHIFT, NONE
    }

    /**
     * Reassigned on every getView, so every private method below acts on whichever row was bound
     * last; none of them may run before the first getView.
     */
    lateinit var viewHolder: ViewHolder

    override val viewType: Int
        get() = MyJobsBoardListItem.RowType.UPCOMING_JOB.ordinal


    /**
     * Called from the database lookup in getView; a false value shows the matched text, so a
     * missing record reads as matched.
     */
    internal fun setMatchedOrClaimedText(isClaimed: Boolean) {
        viewHolder.statusTextView.text =
            StringUtils.getString(if (isClaimed) R.string.claimed else R.string.shifts_matched)

    }

    /**
     * Builds or refreshes one card. The steps run in a fixed order: fill the static text, choose
     * the status text, then set the pill and badge state.
     */
    override fun getView(inflater: LayoutInflater, convertView: View?, parent: ViewGroup): View {
        var view: View? = null
        // Only a freshly inflated view gets a new ViewHolder; a recycled one hands back the holder
        // stored in its tag.
        if (convertView == null) {
            view = inflater.inflate(R.layout.item_job_or_shift_card, parent, false)
            viewHolder = ViewHolder(view)
            view!!.tag = viewHolder
        } else {
            viewHolder = convertView.tag as ViewHolder
        }

        // A null jobId becomes the string "null" here and in the database lookup below.
        viewHolder.rootLayout.transitionName = jobViewModel.jobId.toString()

        viewHolder.headerTextView.visibility =
            if (jobViewModel.header == JobShiftHeader.NONE) View.GONE else View.VISIBLE
        // Any header other than SHIFT falls to the jobs title, but NONE has already hidden the
        // view.
        viewHolder.headerTextView.text =
            StringUtils.getString(if (jobViewModel.header == JobShiftHeader.SHIFT) R.string.shifts else R.string.jobs)

        viewHolder.jobDateTextView.text = String.format("%s, %s", jobViewModel.day, jobViewModel.date)

        // Only LEAD and PRO show the real time; marketplace and shift kinds show the matching
        // placeholder.
        viewHolder.jobTimeTextView.text =
            if (jobViewModel.jobShiftType === JobShiftType.LEAD || jobViewModel.jobShiftType === JobShiftType.PRO)
                jobViewModel.time
            else
                inflater.context.getString(R.string.shifts_matching_to_job)

        viewHolder.jobDescriptionTextView.text =
            if (jobViewModel.jobShiftType === JobShiftType.LEAD || jobViewModel.jobShiftType === JobShiftType.PRO)
                jobViewModel.description
            else
                inflater.context.getString(R.string.shifts_details_to_come)
        // INVISIBLE, not GONE, so the button still keeps its place in the layout.
        viewHolder.specialInstructionsTextViewButton.visibility = View.INVISIBLE

        viewHolder.roleTextView.text = jobViewModel.jobShiftType.headerText()
        // Marks this item as the row's current owner so the lookup below can tell when the row was
        // rebound before its result came back.
        viewHolder.statusTextView.tag = this

        if (jobViewModel.isThirdPartyJob) {
            viewHolder.statusTextView.text = ""
        } else if (!jobViewModel.jobShiftType.isMarketplace() || jobViewModel.jobShiftType.isShift()) {
            // Look up the stored claimed state off the main thread, then update the status text on it
            inflater.context?.let { context ->
                val jobClaimedDao = AppDatabase.getDatabase(context).jobsClaimedDAO()
                // The lookup runs on the IO dispatcher and the text is set back on Main; the
                // result is only written while the row is still bound to this item.
                GlobalScope.launch(context = Dispatchers.IO) {
                    val result = jobClaimedDao.getClaimedStatus(jobViewModel.jobId.toString())
                    if (result != null) {
                        GlobalScope.launch(context = Dispatchers.Main) {
                            // If the row was rebound to another item, this result is dropped and
                            // not written over the newer text.
                            if (viewHolder.statusTextView.tag === this@MyJobsBoardUpcomingJobListItem)
                                setMatchedOrClaimedText(result.isClaimed)
                        }
                    } else {
                        GlobalScope.launch(context = Dispatchers.Main) {
                            if (viewHolder.statusTextView.tag === this@MyJobsBoardUpcomingJobListItem)
                                setMatchedOrClaimedText(false)
                        }
                    }
                }
            }
        } else if (jobViewModel.jobShiftType.isMarketplace()) {
            setStatusText()
        }
        // Runs at once on every bind, without waiting for the claimed-state lookup.
        setupStatusState(inflater.context)
        // A recycled view is returned as it was given; otherwise the new view from the inflate
        // above is returned.
        return convertView ?: view!!
    }

    /**
     * Marketplace rows show the auto-claim label only when isAutoClaim is set; otherwise the
     * status is left blank.
     */
    private fun setStatusText() {
        viewHolder.statusTextView.text =
            if (jobViewModel.isAutoClaim) StringUtils.getString(R.string.marketplace_auto_claim) else ""
    }

    /**
     * Pill layout: the role label is hidden, the pill is shown and the badge is chosen separately.
     */
    private fun hideInfoTextShowButton(context: Context) {
        viewHolder.roleTextView.visibility = View.INVISIBLE
        viewHolder.jobRoundedTextView.visibility = View.VISIBLE
        showBadgeIfNeeded(context)
    }

    /**
     * The reverse of hideInfoTextShowButton; the badge is hidden too, so a badge appears only with
     * the pill.
     */
    private fun showInfoTextHideButton() {
        viewHolder.roleTextView.visibility = View.VISIBLE
        viewHolder.jobRoundedTextView.visibility = View.INVISIBLE
        viewHolder.badgeImageView.visibility = View.INVISIBLE
    }

    private fun showBadgeIfNeeded(context: Context) {
        // A captain gets the captain badge and no click listener; the driver-needed case sets its
        // own image and listener.
        if (TorneraUtils.isAssignedAsCaptain(jobViewModel.skillClaimed)) {
            viewHolder.badgeImageView.setImageResource(R.drawable.ic_rank_captain)
            viewHolder.badgeImageView.setOnClickListener(null)
            viewHolder.badgeImageView.isClickable = false
            viewHolder.badgeImageView.visibility = View.VISIBLE
        } else if (jobViewModel.carrierDriverNeeded) {
            viewHolder.badgeImageView.setImageResource(R.drawable.exclamation_circle_red)
            viewHolder.badgeImageView.visibility = View.VISIBLE
            viewHolder.badgeImageView.setOnClickListener(object : ThrottleOnClickListener() {
                override fun onThrottledClick(view: View) {
                    setUpToolTip(context, viewHolder.badgeImageView, StringUtils.getString(R.string.driver_needed))
                }
            })
        } else {
            // Neither captain nor driver needed: the badge stays hidden, with its old image and
            // listener left in place.
            viewHolder.badgeImageView.visibility = View.INVISIBLE
        }
    }

    /**
     * A local clockIn time wins over the time log status; both CLOCKED_IN cases give the same
     * clocked-in pill.
     */
    private fun setupStatusState(context: Context) {
        if (jobViewModel.clockIn != null) {
            setupButtonForClockedIn(context)
            hideInfoTextShowButton(context)
        } else {
            val status = jobViewModel.timeLog.status
            when (status) {

                TimeLogStatus.CLOCKED_IN -> {
                    setupButtonForClockedIn(context)
                    hideInfoTextShowButton(context)
                }

                else -> setupButtonForStartJob(context)
            }
        }
    }

    /**
     * Sets only the pill's look; the caller must still call hideInfoTextShowButton to make it
     * visible.
     */
    private fun setupButtonForClockedIn(context: Context) {
        viewHolder.jobRoundedTextView.background = ContextCompat.getDrawable(context, R.drawable.rounded_pill_yellow)
        viewHolder.jobRoundedTextView.setTextColor(ContextCompat.getColor(context, R.color.Black))
        viewHolder.jobRoundedTextView.text = StringUtils.getString(R.string.clocked_in)
    }

    /**
     * Picks the pill for a job not yet clocked in: start-job if clocking in is allowed now,
     * otherwise contact for a captain starting within 24 hours, else the plain role label.
     */
    private fun setupButtonForStartJob(context: Context) {
        val stopDateTime = DateTime(jobViewModel.startDate)
        val startDateTime = DateTime()
        // Hours.hoursBetween truncates toward zero, so a start 23 h 59 min away gives 23 and still
        // counts as within the day; a start 30 hours away gives 30.
        val hours = Hours.hoursBetween(startDateTime, stopDateTime).hours

        // The null check comes before the force-unwrap, so a null startDate skips this branch and
        // falls through to the hours test.
        if (jobViewModel.startDate != null && TorneraUtils.clockInValid(jobViewModel.startDate!!, Date())) {
            viewHolder.jobRoundedTextView.background =
                ContextCompat.getDrawable(context, R.drawable.rounded_pill_border_periwinkle)
            viewHolder.jobRoundedTextView.setTextColor(ContextCompat.getColor(context, R.color.Black))
            viewHolder.jobRoundedTextView.text = StringUtils.getString(R.string.start_job)
            hideInfoTextShowButton(context)
        } else {
            // Example: a captain whose job starts in 5 hours and cannot clock in yet gets the
            // light-blue contact pill; a non-captain gets the role label.
            if (hours < 24) {
                if (TorneraUtils.isAssignedAsCaptain(jobViewModel.skillClaimed)) {
                    viewHolder.jobRoundedTextView.background =
                        ContextCompat.getDrawable(context, R.drawable.textview_rounded_background_lightblue)
                    viewHolder.jobRoundedTextView.setTextColor(ContextCompat.getColor(context, R.color.Black))
                    viewHolder.jobRoundedTextView.text = StringUtils.getString(R.string.contact)
                    hideInfoTextShowButton(context)
                } else {
                    showInfoTextHideButton()
                }
            } else {
                showInfoTextHideButton()
            }
        }
    }

    /**
     * Anchors a tooltip below the badge with id 101; a touch inside or outside closes it, and it
     * activates after 800 ms and shows after 300 ms, with a width of at most 500.
     */
    private fun setUpToolTip(context: Context, view: View, tipMessage: String) {
        val tooltipConfig = Tooltip.Builder(101)
            .anchor(view, Tooltip.Gravity.BOTTOM)
            .closePolicy(
                Tooltip.ClosePolicy()
                    .insidePolicy(true, false)
                    .outsidePolicy(true, false), 0L
            )
            .activateDelay(800)
            .showDelay(300)
            .text(tipMessage)
            .maxWidth(500)
            .withArrow(false)
            .withOverlay(true)
            .withStyleId(R.style.ToolTipLayoutStyle)
            .build()

        Tooltip.make(context, tooltipConfig).show()
    }

    /**
     * Caches the card's child views once per inflated layout, so a recycled row skips repeated
     * findViewById calls.
     */
    inner class ViewHolder(view: View) {
        var rootLayout: LinearLayout
        var headerTextView: TextView
        var constraintLayout: ConstraintLayout
        var jobDateTextView: TextView
        var jobTimeTextView: TextView
        var jobDescriptionTextView: TextView
        var roleTextView: TextView
        var statusTextView: TextView
        var badgeImageView: ImageView
        var jobRoundedTextView: TextView
        var specialInstructionsTextViewButton: TextView

        init {

            rootLayout = view.findViewById(R.id.jobCardRootLayout)
            headerTextView = view.findViewById(R.id.headerTextView)
            constraintLayout = view.findViewById(R.id.jobCardConstraintLayout)
            jobDateTextView = view.findViewById(R.id.jobDateTextView)
            jobTimeTextView = view.findViewById(R.id.jobTimeTextView)
            jobDescriptionTextView = view.findViewById(R.id.jobDescriptionTextView)
            roleTextView = view.findViewById(R.id.roleTextView)
            statusTextView = view.findViewById(R.id.statusTextView)
            badgeImageView = view.findViewById(R.id.badgeImageView)
            jobRoundedTextView = view.findViewById(R.id.jobRoundedTextView)
            specialInstructionsTextViewButton = view.findViewById(R.id.jobDetailsServiceSpecialInstructionsButton)
        }
    }

    /**
     * Mutable display data for one card, filled in by the caller before binding. The defaults are
     * no header, the PRO kind and an empty TimeLog, which the status logic reads when clockIn is
     * null.
     */
    class Model {
        var header = JobShiftHeader.NONE
        var day = ""
        var date = ""
        var time = ""
        var description = ""
        var unread = true
        var jobId: UUID? = null
        var carrierDriverNeeded = false
        var startDate: Date? = null
        var timeLog: TimeLog = TimeLog()
        var jobShiftType = JobShiftType.PRO
        var skillClaimed: String? = null
        var clockIn: DateTime? = null
        var jobSlotId: UUID? = null
        var isThirdPartyJob: Boolean = false
        var isAutoClaim: Boolean = false
    }
}
