/*
 * Holds stateless helpers for the screens: date, money, address and name formatting; slot and role
 * lookups over jobs and the app state; clock-in and past-job rules; user status checks; and small
 * view, image and confetti helpers. The slot lookups share one rule: a slot belongs to a job when
 * its jobId is null or equals the job's id, which separates a job's own slots from those it
 * carries for sibling jobs. compareSkills turns SKILL_ORDER into the ordering that the role names
 * and the assignment lists are sorted by. Date helpers use the zones they are given and fall back
 * to the device zone otherwise.
 */
package com.tornera.tornera.utils

import android.Manifest
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.apollographql.apollo.tornera.type.TimeLogStatus
import com.squareup.picasso.Picasso
import com.tornera.tornera.R
import com.tornera.tornera.redux.state.AppState
import com.tornera.tornera.views.CircleTransform
import com.tornera.bellhopsredux.state.availability.models.Availability
import com.tornera.bellhopsredux.state.carrier.models.CarrierDriver
import com.tornera.bellhopsredux.state.customer.models.Customer
import com.tornera.bellhopsredux.state.job.models.Job
import com.tornera.bellhopsredux.state.jobslot.models.JobSlot
import com.tornera.bellhopsredux.state.location.models.Location
import com.tornera.bellhopsredux.state.payoutperiod.models.PayoutPeriod
import com.tornera.bellhopsredux.state.reservation.models.Reservation
import com.tornera.bellhopsredux.state.timelog.models.TimeLog
import com.tornera.bellhopsredux.state.user.models.Address
import com.tornera.bellhopsredux.state.user.models.User
import com.tornera.bellhopsredux.util.JobServiceUtil
import com.tornera.bellhopsredux.util.JobSkill
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.identity.Registration
import java.io.ByteArrayOutputStream
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import java.util.concurrent.TimeUnit
import nl.dionsegijn.konfetti.core.Party
import nl.dionsegijn.konfetti.core.Position
import nl.dionsegijn.konfetti.core.Rotation
import nl.dionsegijn.konfetti.core.emitter.Emitter
import nl.dionsegijn.konfetti.core.models.Size
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.Days
import org.joda.time.LocalDate

/**
 * TorneraUtils.kt
 * Tornera Mobile
 *
 * Shared rules and formatting for jobs, slots, users and dates, used by most screens.
 */
object TorneraUtils {

    /**
     * Markets where recruits finish onboarding in the app; none by default.
     */
    val ONBOARDING_MARKETS: List<String> = listOf()

    /**
     * How long before the job start a clock-in is accepted.
     */
    private const val CLOCK_IN_WINDOW_MINUTES = 30L

    /**
     * This permission name and WRITE are passed together to User.hasPermission in
     * userHasAssignPermission.
     */
    private const val MANAGE_RELATED_USERS = "MANAGE_RELATED_USERS"
    private const val WRITE = "WRITE"
    /**
     * Matched against the user status ignoring case, so "deactivated" also counts.
     */
    private const val DEACTIVATED = "DEACTIVATED"
    private const val ACTIVE = "Active"
    /**
     * Matched as a substring of upper-cased skill names, so any skill whose name contains it
     * counts as a recruit skill.
     */
    private const val RECRUIT = "RECRUIT"
    private const val PODS_PARTNER_CODE = "PODS"

    /**
     * Lead skills first, then driving, then the other skills in [JobSkill] order.
     */
    private val SKILL_ORDER = listOf(
        JobSkill.LOADING_LEAD, JobSkill.PACKING_LEAD, JobSkill.DRIVING,
        JobSkill.LOADING, JobSkill.UNLOADING, JobSkill.PACKING
    ).map { it.name }

    /**
     * Service ids that have a fixed display name; getServiceName prettifies any other id through
     * formatLocationType.
     */
    private val SERVICE_NAMES = mapOf(
        JobServiceUtil.LOADING_SERVICE_NAME to "Loading",
        JobServiceUtil.UNLOADING_SERVICE_NAME to "Unloading",
        JobServiceUtil.LOADING_AND_UNLOADING_SERVICE_NAME to "Loading & Unloading",
        JobServiceUtil.PACKING_SERVICE_NAME to "Packing",
        JobServiceUtil.HOURLY_LABOR_SERVICE_NAME to "Hourly Labor",
        JobServiceUtil.TRANSIT_SERVICE_NAME to "Transit"
    )

    // region Formatting

    /**
     * Formats the date with the pattern in the given zone; a null date gives "" and a null zone
     * the device zone.
     */
    fun formatDate(pattern: String, date: Date?, timeZone: TimeZone? = TimeZone.getDefault()): String {
        if (date == null) return ""
        // A new SimpleDateFormat is made on each call because the class is not thread-safe, and
        // Locale.US keeps month names and AM/PM in English whatever the device language.
        val format = SimpleDateFormat(pattern, Locale.US)
        format.timeZone = timeZone ?: TimeZone.getDefault()
        return format.format(date)
    }

    /**
     * The hour pattern without minutes on the hour: "h a" for 9:00, "h:mm a" for 9:30.
     */
    fun trimHourFormat(calendar: Calendar, timeZone: TimeZone, date: Date): String {
        // Changes the caller's calendar, which keeps this zone and time after the call returns.
        calendar.timeZone = timeZone
        calendar.time = date
        // The minute is read in the given zone, which matters for zones with half-hour offsets:
        // 14:00 UTC is 19:30 in India, which gives "h:mm a".
        return if (calendar.get(Calendar.MINUTE) == 0) "h a" else "h:mm a"
    }

    /**
     * Start and end as "9:00 AM - 5:00 PM", each in its own zone.
     */
    fun buildTimeString(start: Date, startTimeZone: TimeZone, end: Date, endTimeZone: TimeZone): String {
        return StringUtils.getString(
            R.string.time_format,
            formatDate("h:mm a", start, startTimeZone),
            formatDate("h:mm a", end, endTimeZone)
        )
    }

    /**
     * A null zone falls back to the device zone inside formatDate.
     */
    fun buildEndTimeString(end: Date, endTimeZone: TimeZone?): String {
        return formatDate("h:mm a", end, endTimeZone)
    }

    /**
     * The clocked time of a time log, or null until it has both a start and an end.
     */
    fun getWorkedTimeText(timeLog: TimeLog?): String? {
        val start = timeLog?.startDateTime ?: return null
        val end = timeLog.endDateTime ?: return null
        // The end zone falls back to the start zone and then to the device zone, so a log without
        // an end zone shows both times in the same zone.
        return buildTimeString(
            start, timeLog.startTimezone ?: TimeZone.getDefault(),
            end, timeLog.endTimezone ?: timeLog.startTimezone ?: TimeZone.getDefault()
        )
    }

    fun getWorkedTimeText(clockIn: DateTime, clockOut: DateTime): String {
        // Each DateTime carries its own zone, so a clock-out recorded in another zone is shown in
        // that zone.
        return buildTimeString(
            clockIn.toDate(), clockIn.zone.toTimeZone(),
            clockOut.toDate(), clockOut.zone.toTimeZone()
        )
    }

    /**
     * Dollars with cents, e.g. 120.5 gives "$120.50".
     */
    fun formatPayoutAmount(amount: Float): String {
        // Always keeps two fraction digits, so 120 gives "$120.00", unlike formatAmount.
        return NumberFormat.getCurrencyInstance(Locale.US).format(amount)
    }

    /**
     * Dollars, with cents only when there are any: 120 gives "$120", 120.5 gives "$120.50".
     */
    fun formatAmount(amount: Float): String {
        val format = NumberFormat.getCurrencyInstance(Locale.US)
        // Only whole amounts drop the cents: 120f % 1f is 0, while 120.5f % 1f is 0.5 and keeps
        // the default two digits.
        if (amount % 1f == 0f) format.maximumFractionDigits = 0
        return format.format(amount)
    }

    /**
     * 1 gives "1st", 2 "2nd", 3 "3rd", 11 to 13 "th".
     */
    fun getOrdinalOf(number: Int): String {
        val suffix = when {
            // Checked before the last digit so that 11 to 13 get "th"; 112 also gets "th" because
            // 112 % 100 is 12, while 21 gives "21st".
            number % 100 in 11..13 -> "th"
            number % 10 == 1 -> "st"
            number % 10 == 2 -> "nd"
            number % 10 == 3 -> "rd"
            else -> "th"
        }
        return "$number$suffix"
    }

    fun formatStreet(address: Address): String {
        // Null or blank lines are dropped, so an address without a second line gives the first
        // line alone, with no trailing comma.
        return listOf(address.streetOne, address.streetTwo)
            .filter { !it.isNullOrBlank() }
            .joinToString(", ")
    }

    /**
     * "City, ST 12345".
     */
    fun formatCityStateZip(address: Address): String {
        return "${address.city}, ${address.region} ${address.zipCode}".trim()
    }

    fun formatFullAddress(address: Address): String {
        // Goes through formatStreet, so the second street line is included when present; the
        // NoStreetTwo variant below uses streetOne only.
        return "${formatStreet(address)}, ${formatCityStateZip(address)}"
    }

    fun formatFullAddressNoStreetTwo(address: Address): String {
        return "${address.streetOne}, ${formatCityStateZip(address)}"
    }

    /**
     * A property type such as "SINGLE_FAMILY_HOME" as "Single Family Home".
     */
    fun formatLocationType(type: String): String {
        // Lowercases the whole string, then splits on underscores and spaces and drops empty
        // pieces: "MULTI__UNIT" gives "multi" and "unit" with no double space. Each piece then
        // goes through StringUtils.capitalize.
        return type.lowercase(Locale.US).split('_', ' ')
            .filter { it.isNotEmpty() }
            .joinToString(" ") { StringUtils.capitalize(it) }
    }

    fun formatMarket(marketCode: String?): String {
        // A null code gives an empty string.
        return marketCode.orEmpty().uppercase(Locale.US)
    }

    fun getCustomerFullName(customer: Customer): String {
        return "${customer.firstName} ${customer.lastName}".trim()
    }

    fun getUserFullName(user: User?): String {
        if (user == null) return ""
        // A missing first or last name counts as empty, and trim removes the leftover space, so a
        // user with only a first name gives that name alone.
        return "${user.firstName.orEmpty()} ${user.lastName.orEmpty()}".trim()
    }

    /**
     * The display name of a service id, e.g. "PACKINGSERVICE" gives "Packing".
     */
    fun getServiceName(serviceId: String): String {
        // An id outside the map is prettified the same way as a property type.
        return SERVICE_NAMES[serviceId] ?: formatLocationType(serviceId)
    }

    fun getServiceDescription(job: Job): String {
        return job.service.description
    }

    /**
     * The distinct service descriptions of the assigned jobs, joined by " + ".
     */
    fun getCombinedServiceDescription(assignments: List<Pair<Job, JobSlot>>): String {
        // Duplicates are removed before joining, so two jobs with the same service show it once,
        // in the order of the assignments. Each remaining description goes through
        // CombinedServiceDescriptionPart as it is joined.
        return assignments.map { getServiceDescription(it.first) }
            .distinct()
            .joinToString(" + ", transform = CombinedServiceDescriptionPart)
    }

    /**
     * Captain for a lead skill, driver for driving, pro for every other skill.
     */
    fun getSkillDisplayName(skill: String?): String {
        return when {
            // The captain check runs first, so lead skills never fall through to driver or pro; a
            // null skill gives pro.
            isAssignedAsCaptain(skill) -> StringUtils.getString(R.string.captain)
            skill == JobSkill.DRIVING.name -> StringUtils.getString(R.string.driver)
            else -> StringUtils.getString(R.string.pro)
        }
    }

    /**
     * The distinct role names of the slots in skill order, joined by " + ".
     */
    fun getCombinedSkillDisplayName(slots: List<JobSlot>): String {
        // Sorting comes before distinct, so slots DRIVING and LOADING_LEAD give the captain name
        // first and then the driver name, whatever order the slots arrive in.
        return slots.sortedWith { a, b -> compareSkills(a.skill, b.skill) }
            .map { getSkillDisplayName(it.skill) }
            .distinct()
            .joinToString(" + ")
    }

    fun getImageForRole(slot: JobSlot): Int {
        return when {
            // Checked in this order; a slot that is neither captain nor recruit, a driver
            // included, gets the standard icon.
            isAssignedAsCaptain(slot) -> R.drawable.ic_rank_captain
            isAssignedAsRecruit(slot) -> R.drawable.ic_rank_recruit
            else -> R.drawable.ic_rank_standard
        }
    }

    /**
     * One line per inventory entry of each location, e.g. "Sofa: 2".
     */
    fun buildInventoryString(locations: List<Location>): String {
        // Locations without property info or metadata add no lines, and entries keep the metadata
        // map's iteration order.
        return locations.flatMap { location ->
            location.propertyInfo?.metadata?.map { (key, value) -> "$key: $value" } ?: listOf()
        }.joinToString("\n")
    }

    // endregion

    // region Slots and roles

    /**
     * Orders skills as [SKILL_ORDER]; unknown or missing skills come last, by name.
     */
    fun compareSkills(skill: String?, otherSkill: String?): Int {
        // indexOf gives -1 for null and for skills missing from SKILL_ORDER; mapping -1 to
        // SKILL_ORDER.size makes all of them tie after the known skills.
        val index = SKILL_ORDER.indexOf(skill).let { if (it < 0) SKILL_ORDER.size else it }
        val otherIndex = SKILL_ORDER.indexOf(otherSkill).let { if (it < 0) SKILL_ORDER.size else it }
        // Two known skills always differ in index, e.g. LOADING_LEAD (0) against DRIVING (2) is
        // negative. Ties between unknown skills are broken by name, and compareValues puts null
        // first.
        return if (index != otherIndex) index.compareTo(otherIndex) else compareValues(skill, otherSkill)
    }

    fun isAssignedAsCaptain(skill: String?): Boolean {
        return skill == JobSkill.LOADING_LEAD.name || skill == JobSkill.PACKING_LEAD.name
    }

    fun isAssignedAsCaptain(slot: JobSlot?): Boolean = isAssignedAsCaptain(slot?.skill)

    /**
     * A null slot or a null skill gives false.
     */
    fun isAssignedAsDriver(slot: JobSlot?): Boolean = slot?.skill == JobSkill.DRIVING.name

    /**
     * True when any of the slots is a driving slot.
     */
    fun isAssignedAsDriver(slots: List<JobSlot>): Boolean = slots.any { isAssignedAsDriver(it) }

    /**
     * Any skill whose upper-cased name contains RECRUIT matches, so this is a substring check and
     * not a match against one exact skill.
     */
    fun isAssignedAsRecruit(slot: JobSlot?): Boolean =
        slot?.skill?.uppercase(Locale.US)?.contains(RECRUIT) == true

    /**
     * The user is a driver when driving is among the user's skills.
     */
    fun isDriver(user: User?): Boolean = user?.skills?.contains(JobSkill.DRIVING.name) == true

    /**
     * The job's own slot held by the user. Slots of sibling jobs that the job carries are skipped.
     */
    fun getJobSlotClaimed(userId: UUID, job: Job): JobSlot? {
        // A slot with no jobId counts as the job's own. When the user holds several slots, the
        // first in slot order wins.
        return job.slots.firstOrNull { it.user?.id == userId && (it.jobId == null || it.jobId == job.id) }
    }

    /**
     * For a carrier: the job's own slot held by the carrier or by one of the carrier's drivers.
     */
    fun getCarrierDriverSlotClaimed(userId: UUID, job: Job, carrierDrivers: Set<UUID>): JobSlot? {
        // Matches the carrier's own id or any id in carrierDrivers, with the same own-slot rule as
        // getJobSlotClaimed.
        return job.slots.firstOrNull { slot ->
            val holder = slot.user?.id
            (holder == userId || holder in carrierDrivers) && (slot.jobId == null || slot.jobId == job.id)
        }
    }

    /**
     * The slot of the job that belongs to the user, or to the user's drivers when the user may
     * assign.
     */
    fun getSlotClaimed(userId: UUID, job: Job, state: AppState): JobSlot? {
        val user = state.torneraState.userState.users[userId]
        // A user id that is not in the state, like any user without the assign permission, gets
        // the plain lookup.
        return if (user != null && userHasAssignPermission(user)) {
            getCarrierDriverSlotClaimed(userId, job, state.torneraState.carrierState.carrierDrivers.keys)
        } else {
            getJobSlotClaimed(userId, job)
        }
    }

    /**
     * The captain slot of the job, or null while the job has none.
     */
    fun getCaptainJobSlot(job: Job): JobSlot? = job.slots.firstOrNull { isAssignedAsCaptain(it) }

    /**
     * The open slot paying the most, shown to a pro who has not claimed one.
     */
    fun getJobSlotMaxAvailablePayout(job: Job): JobSlot? {
        // Only unclaimed slots count, and a slot without pay counts as 0. maxByOrNull keeps the
        // first of equal amounts and gives null when every slot is taken.
        return job.slots.filter { it.user == null }.maxByOrNull { it.pay?.amount ?: 0f }
    }

    /**
     * The key under which my jobs group the job: its reservation key, with packing jobs in a group
     * of their own (see JobReducer).
     */
    fun getMyGroupedJobsKey(job: Job): String {
        // Appending PACKINGSERVICE to the reservation key puts packing jobs under their own key,
        // apart from the other jobs on the same reservation.
        return if (JobServiceUtil.isPackingService(job.service.id)) {
            "${job.getReservationKey()}PACKINGSERVICE"
        } else {
            job.getReservationKey()
        }
    }

    /**
     * The user's slots on every job grouped with the given one, in skill order. A carrier also
     * gets the slots of the carrier's drivers.
     */
    fun getGroupedAssignments(
        model: Job,
        currentUserId: UUID,
        isCarrierDriver: Boolean,
        myGroupedJobs: Map<String, List<UUID>>,
        allJobs: Map<UUID, Job>,
        carrierDrivers: Set<UUID>
    ): List<Pair<Job, JobSlot>> {
        // When no group exists for the key, the model job stands alone.
        val jobIds = myGroupedJobs[getMyGroupedJobsKey(model)] ?: listOf(model.id)
        return jobIds.mapNotNull { jobId ->
            val job = if (jobId == model.id) model else allJobs[jobId] ?: return@mapNotNull null
            // isCarrierDriver selects the carrier lookup, which also matches slots held by ids in
            // carrierDrivers.
            val slot = if (isCarrierDriver) {
                getCarrierDriverSlotClaimed(currentUserId, job, carrierDrivers)
            } else {
                getJobSlotClaimed(currentUserId, job)
            }
            // Jobs where no matching slot is found are left out. A null result from
            // GroupedAssignmentSkillOrder counts as a tie through the elvis.
            slot?.let { Pair(job, it) }
        }.sortedWith { a, b -> GroupedAssignmentSkillOrder(a, b) ?: 0 }
    }

    /**
     * Every slot on the job and the sibling jobs it carries that belongs to the user, to the
     * user's drivers when the user may assign, or to the crew workers with the given codes.
     */
    fun getAssignmentsForJob(job: Job, user: User, state: AppState, workerCodes: List<String> = listOf()): List<Pair<Job, JobSlot>> {
        // Ids are held as strings so that user ids and crew worker codes can share one set.
        val holders = mutableSetOf(user.id.toString())
        holders.addAll(workerCodes)
        if (userHasAssignPermission(user)) {
            // The keys of the carrier driver map join the holders, so slots held by those users
            // match too.
            holders.addAll(state.torneraState.carrierState.carrierDrivers.keys.map { it.toString() })
        }
        val jobs = state.torneraState.jobState.jobs
        // Only the given job's slots are scanned. A slot whose jobId names a loaded job is paired
        // with that job; otherwise, including when jobId names a job not in the state, it is
        // paired with the given job.
        return job.slots.filter { it.user?.id?.toString() in holders }
            .map { slot -> Pair(slot.jobId?.let { jobs[it] } ?: job, slot) }
            .sortedWith { a, b -> JobAssignmentSkillOrder(a, b) ?: 0 }
    }

    /**
     * The assignment that stands for the whole group; see [MainJobSkillOrder].
     */
    fun getMainJobFromAssignments(assignments: List<Pair<Job, JobSlot>>): Pair<Job, JobSlot> {
        // first() throws NoSuchElementException on an empty list, so callers need to pass at least
        // one assignment.
        return assignments.sortedWith(MainJobSkillOrder()).first()
    }

    /**
     * The reservation's job clips in itinerary order.
     */
    fun getDriverItineraryJobClips(jobClips: Map<UUID, Reservation.JobClip>): List<Reservation.JobClip> {
        return jobClips.values.sortedWith(DriverItineraryJobClipOrder())
    }

    fun isJobSlotInactive(slot: JobSlot): Boolean {
        // Either a clock-out on the slot or an end time on its time log is enough to make it
        // inactive.
        return slot.clockOut != null || slot.timeLog.endDateTime != null
    }

    fun carrierDriverIsActive(carrierDriver: CarrierDriver): Boolean {
        // Compared ignoring case, so "ACTIVE" and "active" also count.
        return carrierDriver.status.equals(ACTIVE, ignoreCase = true)
    }

    // endregion

    // region Users

    /**
     * A user who may manage related users (a carrier or crew) assigns slots to them.
     */
    fun userHasAssignPermission(user: User?): Boolean = user?.hasPermission(MANAGE_RELATED_USERS, WRITE) == true

    /**
     * An admiral is a user inside the admiral period: from its start date, until its end date
     * when there is one.
     */
    fun isUserAdmiral(user: User?): Boolean {
        // A user without an effective date, or with one that does not parse, is never an admiral.
        val start = user?.admiralEffectiveDate?.let { parseDate(it) } ?: return false
        // An end date that does not parse gives null, which is treated the same as having no end
        // date.
        val end = user.admiralEndDate?.let { parseDate(it) }
        val now = Date()
        // The start is inclusive and the end exclusive, so at exactly the end instant the user is
        // no longer an admiral.
        return !now.before(start) && (end == null || now.before(end))
    }

    /**
     * For a null user the status is null, and null.equals gives false, so a null user is not
     * deactivated.
     */
    fun userIsDeactivated(user: User?): Boolean = user?.status.equals(DEACTIVATED, ignoreCase = true)

    /**
     * Applies the substring rule of isAssignedAsRecruit to every skill of the user; a null user or
     * null skills give false.
     */
    fun userIsRecruit(user: User?): Boolean =
        user?.skills?.any { it.uppercase(Locale.US).contains(RECRUIT) } == true

    /**
     * True only for codes listed in ONBOARDING_MARKETS; with the list empty, every code, null
     * included, gives false.
     */
    fun isProInOnboardingMarket(marketCode: String?): Boolean = ONBOARDING_MARKETS.contains(marketCode)

    fun registerIntercom(user: User) {
        // The user id is what identifies the user to Intercom.
        val registration = Registration.create().withUserId(user.id.toString())
        user.email?.let { registration.withEmail(it) }
        Intercom.client().registerIdentifiedUser(registration)
    }

    // endregion

    // region Time

    /**
     * A clock-in is accepted from [CLOCK_IN_WINDOW_MINUTES] before the job start on.
     */
    fun clockInValid(start: Date, time: Date): Boolean {
        // Example: a 9:00 start opens the window at 8:30, so 8:29 is rejected while 8:30 or any
        // later time, even after the start, is accepted.
        val windowStart = start.time - TimeUnit.MINUTES.toMillis(CLOCK_IN_WINDOW_MINUTES)
        return time.time >= windowStart
    }

    /**
     * True once the scheduled start has passed.
     */
    fun hasClockInPast(start: Date, now: Date): Boolean = now.after(start)

    /**
     * The instant of the date time, read in the given zone; null when it cannot be converted.
     */
    fun getDateFromDateTime(dateTime: DateTime, timeZone: TimeZone): Date? {
        return try {
            dateTime.withZone(DateTimeZone.forTimeZone(timeZone)).toDate()
        } catch (e: Exception) {
            null
        }
    }

    /**
     * The same wall-clock time moved from one zone to the other, e.g. 9:00 in New York gives a
     * date that reads 9:00 in Chicago.
     */
    fun convertToTimezone(date: Date, fromTimeZone: TimeZone, toTimeZone: TimeZone): Date {
        // For 9:00 in New York in winter (offset -5 h) moved to Chicago (offset -6 h), the instant
        // moves by -5 h - (-6 h) = +1 h. That gives 10:00 New York time, which reads 9:00 in
        // Chicago.
        return Date(date.time + fromTimeZone.getOffset(date.time) - toTimeZone.getOffset(date.time))
    }

    /**
     * Whole calendar days from one date to the other in the device zone; negative when to is
     * earlier.
     */
    fun getDaysBetween(from: Date, to: Date): Int {
        // Both dates become LocalDates in Joda's default zone, so the time of day is ignored:
        // 23:00 and 01:00 on the next day are one day apart.
        return Days.daysBetween(LocalDate(from), LocalDate(to)).days
    }

    /**
     * Days from an ISO date to today, or null when it cannot be parsed.
     */
    fun getDaysSinceTodayFromISO(isoDate: String): Int? {
        val date = parseDate(isoDate) ?: return null
        // Positive for dates in the past and negative for dates in the future.
        return getDaysBetween(date, Date())
    }

    /**
     * Every day from one date to the other, both included.
     */
    fun getListOfDatesBetween(from: Date, to: Date): List<Date> {
        val dates = mutableListOf<Date>()
        var day = LocalDate(from)
        val last = LocalDate(to)
        // Each entry is midnight of its day. The list is empty when the day of from comes after
        // the day of to.
        while (!day.isAfter(last)) {
            dates.add(day.toDate())
            day = day.plusDays(1)
        }
        return dates
    }

    /**
     * A job is past once its time log was submitted, or once the day of its end is over, unless
     * the slot is still clocked in.
     */
    fun isPastJob(job: Job, assignedJobSlot: JobSlot): Boolean {
        // A clock-out settles the question; a clock-in without a clock-out keeps the job current
        // whatever the time log or the date says.
        if (assignedJobSlot.clockOut != null) return true
        if (assignedJobSlot.clockIn != null) return false
        return when (assignedJobSlot.timeLog.status) {
            // A time log that has reached any of these statuses counts as submitted.
            TimeLogStatus.UNCONFIRMED, TimeLogStatus.CONFIRMED, TimeLogStatus.CUSTOMER_VERIFIED -> true
            TimeLogStatus.CLOCKED_IN -> false
            else -> {
                // Builds midnight after the end day in the job's end zone: a job ending at 18:00
                // becomes past at 00:00 of the next day in that zone.
                val endOfDay = Calendar.getInstance(job.endTimeZone)
                endOfDay.time = job.end
                endOfDay.add(Calendar.DATE, 1)
                endOfDay.set(Calendar.HOUR_OF_DAY, 0)
                endOfDay.set(Calendar.MINUTE, 0)
                endOfDay.set(Calendar.SECOND, 0)
                endOfDay.set(Calendar.MILLISECOND, 0)
                // At exactly that midnight the job already counts as past.
                !endOfDay.time.after(Date())
            }
        }
    }

    /**
     * A payout period stays open until its end.
     */
    fun isPayoutPeriodOpen(payoutPeriod: PayoutPeriod): Boolean = Date().before(payoutPeriod.endDate)

    /**
     * The ids of the availability slots that fall in the current week, Monday to Sunday.
     */
    fun getSlotsForCurrentWeek(availability: List<Availability>): List<String> {
        // withDayOfWeek(1) is Monday in Joda, which gives the Monday of the current ISO week; both
        // ends of the range are inclusive.
        val monday = LocalDate.now().withDayOfWeek(1)
        val sunday = monday.plusDays(6)
        return availability.filter { !it.date().isBefore(monday) && !it.date().isAfter(sunday) }
            .map { it.id }
    }

    private fun parseDate(isoDate: String): Date? {
        return try {
            // Strings with an offset keep their instant, while those without one are read in
            // Joda's default zone; anything DateTime.parse rejects gives null.
            DateTime.parse(isoDate).toDate()
        } catch (e: Exception) {
            null
        }
    }

    // endregion

    // region Job types

    fun jobIsPODSMove(job: Job): Boolean = job.partnerCode == PODS_PARTNER_CODE

    fun jobIsHourlyLabor(job: Job): Boolean = job.service.id == JobServiceUtil.HOURLY_LABOR_SERVICE_NAME

    /**
     * Unlike its neighbours, which each compare the service id to one name, this check is
     * delegated to JobServiceUtil.
     */
    fun jobIsPackingService(job: Job): Boolean = JobServiceUtil.isPackingService(job.service.id)

    fun jobIsLoading(job: Job): Boolean = job.service.id == JobServiceUtil.LOADING_SERVICE_NAME

    fun jobIsUnloading(job: Job): Boolean = job.service.id == JobServiceUtil.UNLOADING_SERVICE_NAME

    fun jobIsLoadingAndUnloading(job: Job): Boolean =
        job.service.id == JobServiceUtil.LOADING_AND_UNLOADING_SERVICE_NAME

    // endregion

    // region UI

    /**
     * Shows the photo at url in a circle, or else the initials of name; without either, the
     * placeholder icon when showPlaceholderIcon is set.
     */
    fun setAvatar(
        context: Context?,
        imageView: ImageView,
        textView: TextView,
        url: String?,
        name: String?,
        showPlaceholderIcon: Boolean = true
    ) {
        // Nothing is shown without a context.
        val ctx = context ?: return
        if (!url.isNullOrBlank()) {
            // Hides the initials so that only the photo shows.
            textView.visibility = View.GONE
            imageView.visibility = View.VISIBLE
            // Picasso loads the image asynchronously and fills the image view when the download
            // completes.
            Picasso.with(ctx).load(url).transform(CircleTransform).into(imageView)
        } else if (!name.isNullOrBlank()) {
            // Clears any earlier photo so that only the initials show.
            imageView.setImageDrawable(null)
            textView.visibility = View.VISIBLE
            textView.text = StringUtils.getInitialsFromFullName(name)
        } else {
            textView.visibility = View.GONE
            // Without the placeholder flag, the image view keeps whatever it showed before.
            if (showPlaceholderIcon) imageView.setImageResource(R.drawable.ic_profile_placeholder)
        }
    }

    fun createSnackbar(view: View, text: String, duration: Int) {
        Snackbar.make(view, text, duration).show()
    }

    /**
     * Shows a list row again after [hideItem].
     */
    fun showItem(view: View) {
        view.visibility = View.VISIBLE
        // WRAP_CONTENT undoes the zero height set by hideItem. Assigning layoutParams again makes
        // the view lay out anew; a view without layout params only has its visibility changed.
        view.layoutParams = view.layoutParams?.apply { height = ViewGroup.LayoutParams.WRAP_CONTENT }
    }

    /**
     * Hides a list row so it takes no room.
     */
    fun hideItem(view: View) {
        view.visibility = View.GONE
        // The height is also set to 0, and assigning layoutParams again lays the row out with that
        // height.
        view.layoutParams = view.layoutParams?.apply { height = 0 }
    }

    /**
     * Explains why location is needed, then asks for it for the fragment with the request code.
     */
    fun showLocationPermissionsDialog(context: Context?, fragment: Fragment, requestCode: Int) {
        val ctx = context ?: return
        // Permission is requested only after the user taps OK, and cancel dismisses the dialog
        // with no request. The result reaches the fragment's onRequestPermissionsResult with
        // requestCode.
        AlertDialog.Builder(ctx)
            .setTitle(R.string.location_permissions_title)
            .setMessage(R.string.cant_clock_in_need_location_permissions)
            .setPositiveButton(R.string.ok) { _, _ ->
                fragment.requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), requestCode)
            }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    /**
     * A square QR code of the content, black on white.
     */
    fun buildQRCodeBitmap(content: String, size: Int = 512): Bitmap {
        // encode returns a size-by-size bit matrix in which true marks a dark module.
        val matrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size)
        // RGB_565 has no alpha and uses two bytes per pixel, which is enough for black and white.
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.RGB_565)
        for (x in 0 until size) {
            for (y in 0 until size) {
                // Pixels are set one at a time, so the default size of 512 makes 262144 calls.
                bitmap.setPixel(x, y, if (matrix.get(x, y)) Color.BLACK else Color.WHITE)
            }
        }
        return bitmap
    }

    /**
     * The photos as JPEG bytes, each scaled to at most 1280 px; unreadable ones are skipped.
     */
    fun getPhotosByteArrayFromURIs(context: Context?, uris: List<Uri>): List<ByteArray> {
        val ctx = context ?: return listOf()
        // A uri that gives no stream or no decodable bitmap is dropped by mapNotNull; the rest
        // keep the order of uris.
        return uris.mapNotNull { uri ->
            val bitmap = ctx.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
                ?: return@mapNotNull null
            val stream = ByteArrayOutputStream()
            // Compressed as JPEG at quality 80 of 100 after scaling.
            getScaledBitmap(bitmap, 1280).compress(Bitmap.CompressFormat.JPEG, 80, stream)
            stream.toByteArray()
        }
    }

    /**
     * The bitmap scaled down so its longer side is at most maxSize; smaller ones are returned as
     * they are.
     */
    fun getScaledBitmap(bitmap: Bitmap, maxSize: Int): Bitmap {
        val longer = maxOf(bitmap.width, bitmap.height)
        if (longer <= maxSize) return bitmap
        // Example: 4000x3000 with a maxSize of 1280 gives a scale of 0.32 and a result of
        // 1280x960; the aspect ratio is kept and the sizes are truncated toward zero.
        val scale = maxSize.toFloat() / longer
        return Bitmap.createScaledBitmap(bitmap, (bitmap.width * scale).toInt(), (bitmap.height * scale).toInt(), true)
    }

    /**
     * Bursts of confetti in the app colours, fired upward from the bottom centre.
     */
    fun bellhopConfetti(context: Context): List<Party> {
        // Each burst emits for 100 ms, with at most 30 pieces that each live for 3000 ms.
        val party = Party(
            angle = 270,
            spread = 45,
            speed = 30f,
            maxSpeed = 50f,
            damping = 0.9f,
            size = listOf(Size.SMALL, Size.LARGE),
            colors = listOf(
                context.getColor(R.color.blue_periVanWinkle),
                context.getColor(R.color.bellhop_green),
                context.getColor(R.color.blue_darkestPeriwinkle),
                context.getColor(R.color.darkYellow)
            ),
            timeToLive = 3000L,
            position = Position.Relative(0.5, 1.0),
            rotation = Rotation(),
            emitter = Emitter(duration = 100, TimeUnit.MILLISECONDS).max(30)
        )
        // The second party copies the first but is narrower and faster and has at most 10 pieces,
        // so a thin, fast column rises through the wider spray.
        return listOf(
            party,
            party.copy(spread = 10, speed = 55f, maxSpeed = 65f, emitter = Emitter(duration = 100, TimeUnit.MILLISECONDS).max(10))
        )
    }

    // endregion
}
