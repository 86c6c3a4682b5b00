/*
 * Checks TorneraUtils' rules for pros against models built in memory. Each test builds Users,
 * JobSlots, a Job or a CarrierDriver, calls one utility and asserts the result, so tests share no
 * state and make no network calls. The slot helper gives every JobSlot a fresh random id, and the
 * ownership checks then compare holders and job ids. Times are offsets from one Date read at the
 * start of a test, which keeps the minute and millisecond boundaries exact.
 */
package com.tornera.tornera.utils

import com.tornera.bellhopsredux.state.carrier.models.CarrierDriver
import com.tornera.bellhopsredux.state.job.models.Job
import com.tornera.bellhopsredux.state.jobslot.models.JobSlot
import com.tornera.bellhopsredux.state.user.models.User
import java.util.Date
import java.util.UUID
import java.util.concurrent.TimeUnit
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The rules of TorneraUtils that decide what a pro may do: the clock-in window, captain and
 * driver roles, whose slot is whose, and the user checks behind carrier, admiral and deactivated
 * screens.
 */
class TorneraUtilsRulesTest {

    /**
     * A null holder sets no user, so the slot has no holder for getJobSlotClaimed or
     * getCarrierDriverSlotClaimed to match.
     */
    private fun slot(skill: String, holder: UUID? = null, jobId: UUID? = null) = JobSlot(UUID.randomUUID()).apply {
        this.skill = skill
        this.jobId = jobId
        holder?.let { user = User(it) }
    }

    private fun minutes(n: Long) = TimeUnit.MINUTES.toMillis(n)

    @Test
    fun clockInOpensThirtyMinutesBeforeTheStart() {
        val start = Date()
        // The second argument is the clock-in moment. Exactly 30 minutes early passes, 31 minutes
        // early fails, and two hours after the start is still accepted.
        assertTrue(TorneraUtils.clockInValid(start, Date(start.time - minutes(30))))
        assertFalse(TorneraUtils.clockInValid(start, Date(start.time - minutes(31))))
        assertTrue(TorneraUtils.clockInValid(start, Date(start.time + minutes(120))))
        // hasClockInPast turns true only once the moment is after the start: one millisecond
        // before gives false, one millisecond after gives true.
        assertFalse(TorneraUtils.hasClockInPast(start, Date(start.time - 1)))
        assertTrue(TorneraUtils.hasClockInPast(start, Date(start.time + 1)))
    }

    @Test
    fun leadSkillsAreCaptainsAndDrivingIsDriver() {
        // A captain is found from a bare skill string or from a slot's skill. LOADING_LEAD and
        // PACKING_LEAD count, and plain LOADING does not.
        assertTrue(TorneraUtils.isAssignedAsCaptain("LOADING_LEAD"))
        assertTrue(TorneraUtils.isAssignedAsCaptain(slot("PACKING_LEAD")))
        assertFalse(TorneraUtils.isAssignedAsCaptain("LOADING"))
        // In a list, one DRIVING slot among other skills is enough to make a driver.
        assertTrue(TorneraUtils.isAssignedAsDriver(listOf(slot("LOADING"), slot("DRIVING"))))
        assertFalse(TorneraUtils.isAssignedAsDriver(slot("UNLOADING")))
        // Captains sort before drivers, drivers before the other pros.
        val sorted = listOf("LOADING", "DRIVING", "LOADING_LEAD").sortedWith { a, b -> TorneraUtils.compareSkills(a, b) }
        assertEquals(listOf("LOADING_LEAD", "DRIVING", "LOADING"), sorted)
    }

    @Test
    fun aCarrierGetsTheSlotOfItsDriverAndAProOnlyItsOwn() {
        val pro = UUID.randomUUID()
        val driver = UUID.randomUUID()
        val job = Job(UUID.randomUUID())
        // This slot gets a random job id, so only driverSlot carries job.id.
        val siblingSlot = slot("LOADING", pro, UUID.randomUUID())
        val driverSlot = slot("DRIVING", driver, job.id)
        job.slots = mutableListOf(siblingSlot, driverSlot)

        // The pro's slot belongs to a sibling job of the reservation, not to this job.
        assertNull(TorneraUtils.getJobSlotClaimed(pro, job))
        assertNull(TorneraUtils.getJobSlotClaimed(UUID.randomUUID(), job))
        // The carrier's own random id holds no slot, yet it gets the slot held by one of the
        // driver ids passed in the set.
        assertEquals(driverSlot, TorneraUtils.getCarrierDriverSlotClaimed(UUID.randomUUID(), job, setOf(driver)))
        assertEquals(driverSlot, TorneraUtils.getJobSlotClaimed(driver, job))

        // Neither LOADING nor DRIVING is a lead skill, so there is no captain yet. Adding a
        // LOADING_LEAD slot to the mutable list makes that slot the one returned.
        assertNull(TorneraUtils.getCaptainJobSlot(job))
        val captainSlot = slot("LOADING_LEAD")
        job.slots.add(captainSlot)
        assertEquals(captainSlot, TorneraUtils.getCaptainJobSlot(job))
    }

    @Test
    fun userChecksReadPermissionsDatesAndStatus() {
        // Only READ together with WRITE on MANAGE_RELATED_USERS allows assigning. READ alone and a
        // null user do not.
        val carrier = User(UUID.randomUUID()).apply { permissions["MANAGE_RELATED_USERS"] = listOf("READ", "WRITE") }
        val reader = User(UUID.randomUUID()).apply { permissions["MANAGE_RELATED_USERS"] = listOf("READ") }
        assertTrue(TorneraUtils.userHasAssignPermission(carrier))
        assertFalse(TorneraUtils.userHasAssignPermission(reader))
        assertFalse(TorneraUtils.userHasAssignPermission(null))

        // Dates are Joda DateTime strings. A user whose effective date was a day ago and who has
        // no end date is an admiral. A user whose end date passed yesterday is not, and neither is
        // a user with no dates.
        val admiral = User(UUID.randomUUID()).apply { admiralEffectiveDate = DateTime.now().minusDays(1).toString() }
        val pastAdmiral = User(UUID.randomUUID()).apply {
            admiralEffectiveDate = DateTime.now().minusDays(10).toString()
            admiralEndDate = DateTime.now().minusDays(1).toString()
        }
        assertTrue(TorneraUtils.isUserAdmiral(admiral))
        assertFalse(TorneraUtils.isUserAdmiral(pastAdmiral))
        assertFalse(TorneraUtils.isUserAdmiral(reader))

        // A null user counts as not deactivated rather than failing.
        assertTrue(TorneraUtils.userIsDeactivated(User(UUID.randomUUID()).apply { status = "DEACTIVATED" }))
        assertFalse(TorneraUtils.userIsDeactivated(User(UUID.randomUUID()).apply { status = "ACTIVE" }))
        assertFalse(TorneraUtils.userIsDeactivated(null))
        // A skill list that holds RECRUIT next to another skill still marks a recruit.
        assertTrue(TorneraUtils.userIsRecruit(User(UUID.randomUUID()).apply { skills = listOf("LOADING", "RECRUIT") }))

        // The driver status here is the capitalized word Active, unlike the upper-case user
        // statuses. A driver built without setting a status is not active.
        assertTrue(TorneraUtils.carrierDriverIsActive(CarrierDriver(UUID.randomUUID()).apply { status = "Active" }))
        assertFalse(TorneraUtils.carrierDriverIsActive(CarrierDriver(UUID.randomUUID())))
    }
}
