/*
 * Holds one reusable, named argument descriptor for each argument of each root mutation field,
 * plus the object type descriptor for the root mutation type itself. Everything lives in a
 * companion object, so the values are built once, when the class is first used, and are then
 * shared read-only by any code that names a mutation argument. Each `CompiledArgumentDefinition`
 * is built from its name alone, so that string is the only data it carries. Identifiers follow the
 * pattern `__<field>_<argument>`. The field part tells apart arguments whose strings are
 * identical.
 */
package com.apollographql.apollo.tornera.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

/**
 * Never instantiated for its data: every member is in the companion, so callers read
 * `Mutation.__x` or `Mutation.type` without an instance.
 */
class Mutation {
  /**
   * Companion properties are initialized in declaration order on first access. No value here
   * depends on another, so reordering them is harmless.
   */
  companion object {
    /**
     * The string passed to `Builder` must match the schema's argument spelling exactly. Renaming
     * the Kotlin identifier leaves that string unchanged, but editing the string changes the
     * argument the definition names.
     */
    val __authenticate_user: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("user").build()

    /**
     * The seven `__updateUser_*` values describe one field with seven separate arguments. Examples
     * are `firstName`, `shirt_size` and `autoClaim`, and each is looked up by its own identifier.
     */
    val __updateUser_firstName: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("firstName").build()

    val __updateUser_lastName: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("lastName").build()

    val __updateUser_email: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("email").build()

    val __updateUser_phone: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("phone").build()

    val __updateUser_shirt_size: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("shirt_size").build()

    val __updateUser_address: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("address").build()

    val __updateUser_autoClaim: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("autoClaim").build()

    /**
     * "input" is the argument name for several fields: createDriver, updateDriver, archiveDriver,
     * assignJobSlot, setAvailability and updateJob. Each gets its own instance, so changing one
     * leaves the others untouched.
     */
    val __createDriver_input: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("input").build()

    val __updateDriver_input: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("input").build()

    /**
     * Shares the "input" string with the driver create and update entries. Only the identifier
     * prefix shows that it belongs to archiveDriver.
     */
    val __archiveDriver_input: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("input").build()

    val __claimJobSlot_id: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("id").build()

    /**
     * assignJobSlot takes two arguments, "jobSlotID" and "input". Both need definitions, with one
     * property each.
     */
    val __assignJobSlot_jobSlotID: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("jobSlotID").build()

    val __assignJobSlot_input: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("input").build()

    /**
     * The camel-cased "slotID" here differs from "jobSlotID" and "id" used by sibling job-slot
     * fields. Each string has to follow its own field's argument.
     */
    val __unassignJobSlot_slotID: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("slotID").build()

    /**
     * Same "id" string as `__claimJobSlot_id`, but a separate object tied to unclaimJobSlot.
     */
    val __unclaimJobSlot_id: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("id").build()

    val __setAvailability_input: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("input").build()

    val __submitTimeV2_jobSlotIDs: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("jobSlotIDs").build()

    val __submitTimeV2_startDate: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("startDate").build()

    val __submitTimeV2_startTime: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("startTime").build()

    val __submitTimeV2_startCoordinates: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("startCoordinates").build()

    val __submitTimeV2_endDate: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("endDate").build()

    val __submitTimeV2_endTime: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("endTime").build()

    val __submitTimeV2_endCoordinates: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("endCoordinates").build()

    val __submitTimeV2_teamSlotIDs: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("teamSlotIDs").build()

    val __submitTimeV2_dispute: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("dispute").build()

    val __submitTimeV2_reason: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("reason").build()

    /**
     * The V3 block repeats the V2 argument names one for one. Editing a name in one version does
     * not carry over to the other, so matching changes must be made in both places.
     */
    val __submitTimeV3_jobSlotIDs: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("jobSlotIDs").build()

    val __submitTimeV3_startDate: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("startDate").build()

    val __submitTimeV3_startTime: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("startTime").build()

    val __submitTimeV3_startCoordinates: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("startCoordinates").build()

    val __submitTimeV3_endDate: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("endDate").build()

    val __submitTimeV3_endTime: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("endTime").build()

    val __submitTimeV3_endCoordinates: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("endCoordinates").build()

    val __submitTimeV3_teamSlotIDs: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("teamSlotIDs").build()

    val __submitTimeV3_dispute: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("dispute").build()

    val __submitTimeV3_reason: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("reason").build()

    /**
     * saveWalkthroughForm takes a reference id and an answers argument, unlike the post*Form
     * fields below, which use "reservationID".
     */
    val __saveWalkthroughForm_referenceID: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("referenceID").build()

    val __saveWalkthroughForm_answers: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("answers").build()

    val __connectStripe_authCode: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("authCode").build()

    /**
     * "email" also appears in `__updateUser_email` and `__resetPassword_email`. The three are
     * distinct instances that happen to share the string.
     */
    val __requestResetPassword_email: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("email").build()

    /**
     * resetPassword takes three arguments: "code", "email" and "newPassword". Its snake-case SMS
     * counterpart appears further down.
     */
    val __resetPassword_code: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("code").build()

    val __resetPassword_email: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("email").build()

    val __resetPassword_newPassword: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("newPassword").build()

    /**
     * deactivateMe has three arguments: "workerID", "reason" and "reasonDetails".
     */
    val __deactivateMe_workerID: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("workerID").build()

    val __deactivateMe_reason: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("reason").build()

    val __deactivateMe_reasonDetails: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("reasonDetails").build()

    /**
     * The pair "reservationID" and "moveAnswers" recurs for postPodsForm, postPreMoveForm,
     * postCustomerWalkThroughForm, postIssueForm and postNoteForm. Each field still gets its own
     * two instances.
     */
    val __postPodsForm_reservationID: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("reservationID").build()

    val __postPodsForm_moveAnswers: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("moveAnswers").build()

    /**
     * postJobReviewAnswers differs from the other form posts. It takes "jobSlotIDs" and
     * "pageAnswers" besides "reservationID".
     */
    val __postJobReviewAnswers_reservationID: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("reservationID").build()

    val __postJobReviewAnswers_jobSlotIDs: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("jobSlotIDs").build()

    val __postJobReviewAnswers_pageAnswers: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("pageAnswers").build()

    val __postPreMoveForm_reservationID: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("reservationID").build()

    val __postPreMoveForm_moveAnswers: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("moveAnswers").build()

    val __postCustomerWalkThroughForm_reservationID: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("reservationID").build()

    val __postCustomerWalkThroughForm_moveAnswers: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("moveAnswers").build()

    val __postIssueForm_reservationID: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("reservationID").build()

    val __postIssueForm_moveAnswers: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("moveAnswers").build()

    val __postNoteForm_reservationID: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("reservationID").build()

    val __postNoteForm_moveAnswers: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("moveAnswers").build()

    /**
     * inventoryWalkThroughForm has six arguments: the reservation id, four elevator, stair and
     * walk-distance values, and "roomInventory".
     */
    val __inventoryWalkThroughForm_reservationID: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("reservationID").build()

    val __inventoryWalkThroughForm_elevator: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("elevator").build()

    val __inventoryWalkThroughForm_elevatorReserved: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("elevatorReserved").build()

    val __inventoryWalkThroughForm_greaterNumberOfStairs: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("greaterNumberOfStairs").build()

    val __inventoryWalkThroughForm_longWalkToTruck: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("longWalkToTruck").build()

    val __inventoryWalkThroughForm_roomInventory: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("roomInventory").build()

    /**
     * The SMS reset fields use snake-case names ("phone_number", "verification_code",
     * "new_password"). The strings must stay in that form even though the identifiers mix styles.
     */
    val __startSMSPasswordReset_phone_number: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("phone_number").build()

    /**
     * endSMSPasswordReset needs three definitions, one for each of its arguments.
     * startSMSPasswordReset needs only the phone number.
     */
    val __endSMSPasswordReset_phone_number: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("phone_number").build()

    val __endSMSPasswordReset_verification_code: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("verification_code").build()

    val __endSMSPasswordReset_new_password: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("new_password").build()

    /**
     * resetContract's single argument is "reservation_id" in snake case, not the "reservationID"
     * used by the form fields above.
     */
    val __resetContract_reservation_id: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("reservation_id").build()

    /**
     * startJob and endJob each take one "jobID" argument, held in separate instances.
     */
    val __startJob_jobID: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("jobID").build()

    val __endJob_jobID: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("jobID").build()

    val __updateJob_input: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("input").build()

    /**
     * clockInJobSlot takes three arguments: the slot id, a date-time and a timezone.
     * clockOutJobSlot below mirrors the shape with "clockOut" prefixes.
     */
    val __clockInJobSlot_jobSlotID: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("jobSlotID").build()

    val __clockInJobSlot_clockInDateTime: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("clockInDateTime").build()

    val __clockInJobSlot_clockInTimezone: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("clockInTimezone").build()

    val __clockOutJobSlot_jobSlotID: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("jobSlotID").build()

    val __clockOutJobSlot_clockOutDateTime: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("clockOutDateTime").build()

    val __clockOutJobSlot_clockOutTimezone: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("clockOutTimezone").build()

    /**
     * putUserAvailabilitySchedule takes "user_id" and "schedule". It is the last field described
     * in this companion.
     */
    val __putUserAvailabilitySchedule_user_id: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("user_id").build()

    val __putUserAvailabilitySchedule_schedule: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("schedule").build()

    /**
     * Descriptor for the root type itself, built from the name "Mutation" alone, with no other
     * builder options set.
     */
    val type: ObjectType = ObjectType.Builder("Mutation").build()
  }
}
