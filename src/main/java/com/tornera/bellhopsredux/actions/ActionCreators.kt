/*
 * Builds the store's network actions. Every GraphQL call goes through TorneraApollo.safeCall, and
 * result() waits for the last LoadingEvent of that Flow, then returns its data or throws its
 * TorneraError. Most calls are wrapped by thunk(): it dispatches the start action before launching
 * a GlobalScope coroutine, and the success or failure action then arrives from that coroutine
 * later, off the caller's path. The bearer token is shared state kept in
 * Interceptors.torneraRequestInterceptor. Login and every user update replace it and logout clears
 * it, so a request's authentication depends on which of these ran last.
 */
package com.tornera.bellhopsredux.actions

import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.tornera.AssignJobSlotMutation
import com.apollographql.apollo.tornera.BackgroundCheckQuery
import com.apollographql.apollo.tornera.BackgroundReportURLQuery
import com.apollographql.apollo.tornera.ClaimJobSlotMutation
import com.apollographql.apollo.tornera.ClockInJobSlotMutation
import com.apollographql.apollo.tornera.ClockOutJobSlotMutation
import com.apollographql.apollo.tornera.ConnectStripeMutation
import com.apollographql.apollo.tornera.CreateCarrierDriverMutation
import com.apollographql.apollo.tornera.CreateManagerConversationMutation
import com.apollographql.apollo.tornera.DoAuthMutation
import com.apollographql.apollo.tornera.EndJobMutation
import com.apollographql.apollo.tornera.EndSMSPasswordResetMutation
import com.apollographql.apollo.tornera.FetchCommunicationsQuery
import com.apollographql.apollo.tornera.FetchMarketConversationsQuery
import com.apollographql.apollo.tornera.FetchTwilioAccessTokenQuery
import com.apollographql.apollo.tornera.FetchOrderConversationsQuery
import com.apollographql.apollo.tornera.GetBatchJobSlotsQuery
import com.apollographql.apollo.tornera.GetCarrierDriversQuery
import com.apollographql.apollo.tornera.GetClaimedJobsQuery
import com.apollographql.apollo.tornera.GetCommunicationsQuery
import com.apollographql.apollo.tornera.GetContractStatusQuery
import com.apollographql.apollo.tornera.GetCoverageDetailsQuery
import com.apollographql.apollo.tornera.GetFormQuery
import com.apollographql.apollo.tornera.GetIsMarketPlaceQuery
import com.apollographql.apollo.tornera.GetJobQuery
import com.apollographql.apollo.tornera.GetMarketRatingLeaderboardQuery
import com.apollographql.apollo.tornera.GetMyJobLeaderboardQuery
import com.apollographql.apollo.tornera.GetMyRatingLeaderboardQuery
import com.apollographql.apollo.tornera.GetPayoutPeriodsQuery
import com.apollographql.apollo.tornera.GetPayoutsPeriodQuery
import com.apollographql.apollo.tornera.GetPhotoProfileQuery
import com.apollographql.apollo.tornera.GetSignedURLQuery
import com.apollographql.apollo.tornera.GetUserQuery
import com.apollographql.apollo.tornera.GetUserScheduleQuery
import com.apollographql.apollo.tornera.GetWorkerJobLeaderboardQuery
import com.apollographql.apollo.tornera.GetWorkerRatingLeaderboardQuery
import com.apollographql.apollo.tornera.InventoryWalkThroughFormMutation
import com.apollographql.apollo.tornera.OrderInventoryQuery
import com.apollographql.apollo.tornera.PostCustomerWalkThroughFormMutation
import com.apollographql.apollo.tornera.PostIssueFormMutation
import com.apollographql.apollo.tornera.PostNoteFormMutation
import com.apollographql.apollo.tornera.PostPodsFormMutation
import com.apollographql.apollo.tornera.PostPreMoveFormMutation
import com.apollographql.apollo.tornera.RemoveCarrierDriverMutation
import com.apollographql.apollo.tornera.RequestResetPasswordMutation
import com.apollographql.apollo.tornera.ResetContractMutation
import com.apollographql.apollo.tornera.ResetPasswordMutation
import com.apollographql.apollo.tornera.SaveWalkthroughFormMutation
import com.apollographql.apollo.tornera.SetAvailabilityMutation
import com.apollographql.apollo.tornera.SetAvailabilityScheduleMutation
import com.apollographql.apollo.tornera.StartJobMutation
import com.apollographql.apollo.tornera.StartSMSPasswordResetMutation
import com.apollographql.apollo.tornera.UnclaimJobSlotMutation
import com.apollographql.apollo.tornera.UpdateCarrierDriverMutation
import com.apollographql.apollo.tornera.UpdateJobMutation
import com.apollographql.apollo.tornera.UpdatePhotoLinkMutation
import com.apollographql.apollo.tornera.UpdateUserMutation
import com.apollographql.apollo.tornera.fragment.IsMarketplaceFields
import com.apollographql.apollo.tornera.fragment.OrderInventoryV2Fields
import com.apollographql.apollo.tornera.type.AddressInput
import com.apollographql.apollo.tornera.type.ArchiveDriverInput
import com.apollographql.apollo.tornera.type.AssignUserInput
import com.apollographql.apollo.tornera.type.AuthUserInput
import com.apollographql.apollo.tornera.type.AvailabilityInput
import com.apollographql.apollo.tornera.type.CreateDriverInput
import com.apollographql.apollo.tornera.type.CustomerWalkThroughAnswer
import com.apollographql.apollo.tornera.type.EquipmentType
import com.apollographql.apollo.tornera.type.FormType
import com.apollographql.apollo.tornera.type.InputRoomInventory
import com.apollographql.apollo.tornera.type.IssueAnswer
import com.apollographql.apollo.tornera.type.NotesAnswer
import com.apollographql.apollo.tornera.type.PodsAnswer
import com.apollographql.apollo.tornera.type.ScheduleFragment
import com.apollographql.apollo.tornera.type.SortOrder
import com.apollographql.apollo.tornera.type.UpdateDriverInput
import com.apollographql.apollo.tornera.type.UpdateJobInput
import com.tornera.bellhopsredux.RESTConnector
import com.tornera.bellhopsredux.ThunkAction
import com.tornera.bellhopsredux.TorneraApollo
import com.tornera.bellhopsredux.networking.Interceptors
import com.tornera.bellhopsredux.networking.LoadingEvent
import com.tornera.bellhopsredux.networking.RESTRouter
import com.tornera.bellhopsredux.networking.TorneraError
import com.tornera.bellhopsredux.networking.mapSuccess
import com.tornera.bellhopsredux.state.availability.models.Availability
import com.tornera.bellhopsredux.state.availabilityschedule.models.AvailabilitySchedule
import com.tornera.bellhopsredux.state.bgreport.model.BgReportUrl
import com.tornera.bellhopsredux.state.carrier.models.CarrierDriver
import com.tornera.bellhopsredux.state.conversations.models.Communication
import com.tornera.bellhopsredux.state.conversations.models.Conversation
import com.tornera.bellhopsredux.state.form.models.FormAnswer
import com.tornera.bellhopsredux.state.payoutperiod.models.PayoutPeriod
import com.tornera.bellhopsredux.state.user.models.User
import com.tornera.bellhopsredux.util.DateUtils
import com.apollographql.apollo.tornera.type.FormAnswer as FormAnswerInput
import java.io.IOException
import com.apollographql.apollo.tornera.PostJobReviewAnswersMutation
import com.apollographql.apollo.tornera.type.JobReviewAnswerPage
import java.util.Date
import java.util.UUID
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.withContext
import redux.api.Dispatcher

/**
 * The thunks the screens dispatch. Each sends its GraphQL operation through
 * [TorneraApollo.safeCall], dispatches the request's start, success and failure actions, and
 * returns a Deferred that completes with the value its callers read (Unit when they read none) or
 * fails with the [TorneraError], which is what the callers catch.
 *
 * A few members are called directly instead: they return a Deferred, a Flow of [LoadingEvent] or
 * suspend, and leave the store alone.
 */
class ActionCreators {

    /**
     * Every creator lives in this companion, so they are called as ActionCreators.login(...)
     * without an instance. The private helpers thunk and result serve all of them.
     */
    companion object Static {

        /**
         * The names of a market's shared conversations, as the app titles them.
         */
        private val MARKET_CONVERSATION_NAMES = listOf("All", "Captains", "Drivers", "Market Manager DM")

        //region session

        /**
         * Signs in; the returned token becomes the bearer of every later request.
         */
        fun login(email: String, password: String) = thunk(
            ActionLogin(), { ActionLoginFailure(it) },
            { TorneraApollo.safeCall(DoAuthMutation(AuthUserInput(email, password))).result() }
        ) {
            // The JWT is installed before ActionLoginSuccess goes out, so any request started in
            // reaction to that action already carries it.
            val authFields = it.authenticate.authFields
            Interceptors.torneraRequestInterceptor.setTokenAuthHeader(authFields.jwt)
            dispatch(ActionLoginSuccess(authFields))
            Unit
        }

        /**
         * Signs out: later requests carry no token, and the store drops the user's data.
         */
        fun logout() = ThunkAction { _, dispatcher ->
            Interceptors.torneraRequestInterceptor.clearAuthHeader()
            // This is dispatched after the header is cleared, so requests started in reaction to
            // ActionLogout go out without the old token.
            dispatcher.dispatch(ActionLogout())
            // Nothing here is asynchronous, so an already-completed Deferred is returned, giving
            // callers the same ThunkAction result shape as every other creator.
            CompletableDeferred(Unit)
        }

        /**
         * Sends a reset code: by e-mail to an address, by SMS to anything else (a phone number).
         */
        fun requestResetPassword(emailOrPhone: String) = if (emailOrPhone.contains("@")) {
            thunk(ActionRequestResetPassword(), { ActionRequestResetPasswordFailure(it) },
                { TorneraApollo.safeCall(RequestResetPasswordMutation(emailOrPhone)).result() }
            ) { dispatch(ActionRequestResetPasswordSuccess()); Unit }
        } else {
            // The phone text is passed through as typed; no normalization happens before the SMS
            // mutation.
            thunk(ActionRequestResetPassword(), { ActionRequestResetPasswordFailure(it) },
                { TorneraApollo.safeCall(StartSMSPasswordResetMutation(emailOrPhone)).result() }
            ) { dispatch(ActionRequestResetPasswordSuccess()); Unit }
        }

        /**
         * Sets a new password with the code sent by [requestResetPassword] to the same address or
         * phone.
         */
        fun resetPassword(code: String, emailOrPhone: String, newPassword: String) =
            if (emailOrPhone.contains("@")) {
                // The e-mail mutation takes its arguments in the order code, address, new
                // password.
                thunk(ActionResetPassword(), { ActionResetPasswordFailure(it) },
                    { TorneraApollo.safeCall(ResetPasswordMutation(code, emailOrPhone, newPassword)).result() }
                ) { dispatch(ActionResetPasswordSuccess()); Unit }
            } else {
                // The SMS mutation takes the phone before the code, the reverse of the e-mail
                // order. The branch uses the same "@" test as requestResetPassword, so a code sent
                // by SMS is always completed through the SMS mutation.
                thunk(ActionResetPassword(), { ActionResetPasswordFailure(it) },
                    { TorneraApollo.safeCall(EndSMSPasswordResetMutation(emailOrPhone, code, newPassword)).result() }
                ) { dispatch(ActionResetPasswordSuccess()); Unit }
            }

        //endregion

        //region user

        fun getUser(userId: UUID) = thunk(
            ActionUserGet(userId), { ActionUserGetFailure(userId, it) },
            { TorneraApollo.safeCall(GetUserQuery(userId.toString())).result() }
        ) { dispatch(ActionUserGetSuccess(userId, it.user.userFields)); Unit }

        /**
         * The user as the server has it now; the store is left as it is.
         */
        fun refreshUser(userId: UUID): Flow<LoadingEvent<User>> =
            TorneraApollo.safeCall(GetUserQuery(userId.toString()))
                .mapSuccess { User.createFromFields(it.user.userFields) }

        /**
         * Every field, autoClaim included, is wrapped in Optional.present. A null autoClaim is
         * therefore sent as an explicit null rather than left out of the request.
         */
        fun updateUser(
            firstName: String,
            lastName: String,
            email: String,
            phone: String,
            address: AddressInput,
            autoClaim: Boolean?
        ) = updateUser(
            UpdateUserMutation(
                firstName = Optional.present(firstName),
                lastName = Optional.present(lastName),
                email = Optional.present(email),
                phone = Optional.present(phone),
                address = Optional.present(address),
                autoClaim = Optional.present(autoClaim)
            )
        )

        /**
         * Only shirt_size is given, and the mutation's other arguments keep their defaults.
         * Because it goes through the private updateUser, success still replaces the session
         * token.
         */
        fun updateTShirtSize(size: String) = updateUser(UpdateUserMutation(shirt_size = Optional.present(size)))

        /**
         * This follows the same path as updateTShirtSize, with autoClaim as the only argument
         * given.
         */
        fun updateAutoclaim(isAutoClaim: Boolean) = updateUser(UpdateUserMutation(autoClaim = Optional.present(isAutoClaim)))

        /**
         * The update answers with a new session, whose token replaces the one sent so far.
         */
        private fun updateUser(mutation: UpdateUserMutation) = thunk(
            ActionUserUpdate(), { ActionUserUpdateFailure(it) },
            { TorneraApollo.safeCall(mutation).result() }
        ) {
            // The token from the update's response is installed before ActionUserUpdateSuccess is
            // dispatched, the same order as login, so requests triggered by the success action
            // already use it.
            val authFields = it.updateUser.authFields
            Interceptors.torneraRequestInterceptor.setTokenAuthHeader(authFields.jwt)
            dispatch(ActionUserUpdateSuccess(authFields))
            Unit
        }

        /**
         * Uploads the photo to the URL the server signs for it, then stores the photo the server
         * now has for the user.
         */
        fun postPhotoProfile(userId: UUID, image: ByteArray) = thunk(
            ActionPhotoProfilePost(), { ActionPhotoProfilePostFailure(it) },
            {
                // Step one of three: the server issues the URL to upload to. If this fails, the
                // thunk stops before any image bytes are sent.
                val preSignedUrl = TorneraApollo.safeCall(UpdatePhotoLinkMutation()).result().updatePhotoLink
                // The blocking execute() call runs on the IO dispatcher so it does not hold the
                // thunk's coroutine thread. withContext returns to that thread afterwards for the
                // photo query.
                withContext(Dispatchers.IO) {
                    // Like the GraphQL calls, a failed connection is reported as noConnection.
                    val call = RESTConnector.torneraHttpClient.newCall(RESTRouter.postPhotoProfile(preSignedUrl, image))
                    val response = try {
                        call.execute()
                    } catch (e: IOException) {
                        // Only connection-level IOExceptions land here. An HTTP error status still
                        // produces a response and is handled below.
                        throw TorneraError(TorneraError.Type.noConnection).apply { responseMessage = e.message ?: "" }
                    }
                    // use closes the response whether or not the status check below throws.
                    response.use { response ->
                            if (!response.isSuccessful) {
                                // A non-2xx upload fails as unknown, with the status kept as text;
                                // for example, a 403 gives responseCode "403". The photo query
                                // below never runs in that case.
                                throw TorneraError(TorneraError.Type.unknown).apply { responseCode = response.code.toString() }
                            }
                        }
                }
                // Step three reads the user's photo back from the server instead of relying on the
                // upload. A null photo fails as unknown, so the success action always carries
                // photo fields.
                TorneraApollo.safeCall(GetPhotoProfileQuery(userId.toString())).result().user.photo
                    ?: throw TorneraError(TorneraError.Type.unknown)
            }
        ) { dispatch(ActionPhotoProfilePostSuccess(userId, it.photoFields)); Unit }

        /**
         * Success passes on the user fields that connectStripe returns. Unlike updateUser, no new
         * token is installed.
         */
        fun postStripeAuthCode(code: String) = thunk(
            ActionStripeAuthCodeSet(), { ActionStripeAuthCodeSetFailure(it) },
            { TorneraApollo.safeCall(ConnectStripeMutation(code)).result() }
        ) { dispatch(ActionStripeAuthCodeSetSuccess(it.connectStripe.userFields)); Unit }

        /**
         * Completes with the user's marketplace flags, or null when the server has none.
         */
        fun getIsMarketplace() = thunk<GetIsMarketPlaceQuery.Data, IsMarketplaceFields?>(
            null, null, { TorneraApollo.safeCall(GetIsMarketPlaceQuery()).result() }
        ) { it.marketplace?.isMarketplaceFields }

        /**
         * This is called directly: nothing is dispatched, and a TorneraError fails the Deferred.
         * It completes with null when the server returns no background check.
         */
        fun backgroundCheck(): Deferred<String?> = GlobalScope.async {
            TorneraApollo.safeCall(BackgroundCheckQuery()).result().backgroundCheck?.value
        }

        fun backgroundReportURL(): Deferred<BgReportUrl> = GlobalScope.async {
            // A missing report still produces a BgReportUrl, with url and status both null, so
            // callers must test the fields rather than the object.
            TorneraApollo.safeCall(BackgroundReportURLQuery()).result().backgroundReportURL
                .let { BgReportUrl(it?.url, it?.status) }
        }

        //endregion

        //region jobs

        /**
         * [includeReviewed] asks for the slots' reviewed flags, which only jobs of the user need.
         */
        fun getJob(id: UUID, includeReviewed: Boolean = true) = thunk(
            ActionJobGet(), { ActionJobGetFailure(it) },
            { TorneraApollo.safeCall(GetJobQuery(id.toString(), includeReviewed)).result() }
        ) { dispatch(ActionJobGetSuccess(it.job.jobFields)); Unit }

        /**
         * The claimed jobs arrive as one jobsResultFields block, which is passed to the store
         * whole.
         */
        fun getMyJobs() = thunk(
            ActionMyJobs(), { ActionMyJobsFailure(it) },
            { TorneraApollo.safeCall(GetClaimedJobsQuery(true)).result() }
        ) { dispatch(ActionMyJobsSuccess(it.claimedJobs.jobsResultFields)); Unit }

        /**
         * The start and failure actions are keyed by jobSlotId, so the store can track that one
         * slot. jobId is never sent in the request; it goes only to the success action with the
         * returned slot fields.
         */
        fun claimJobSlot(jobId: UUID, jobSlotId: UUID) = thunk(
            ActionClaimJobSlot(jobSlotId), { ActionClaimJobSlotFailure(jobSlotId, it) },
            { TorneraApollo.safeCall(ClaimJobSlotMutation(jobSlotId.toString(), true)).result() }
        ) { dispatch(ActionClaimJobSlotSuccess(jobId, it.claimJobSlot.jobSlotFields)); Unit }

        /**
         * This mirrors claimJobSlot, and jobId again travels only to the success action.
         */
        fun unclaimJobSlot(jobId: UUID, jobSlotId: UUID) = thunk(
            ActionUnclaimJobSlot(jobSlotId), { ActionUnclaimJobSlotFailure(jobSlotId, it) },
            { TorneraApollo.safeCall(UnclaimJobSlotMutation(jobSlotId.toString(), true)).result() }
        ) { dispatch(ActionUnclaimJobSlotSuccess(jobId, it.unclaimJobSlot.jobSlotFields)); Unit }

        /**
         * One clock-in per slot, all at [dateTime] (ISO-8601) in [timezone]; the first failure
         * stops the rest.
         */
        fun clockInJobSlot(jobSlotIds: List<UUID>, dateTime: String, timezone: String) = thunk(
            ActionClockInJobSlot(), { ActionClockInJobSlotFailure(it) },
            {
                // Slots are clocked in one at a time, each waiting for its result before the next
                // starts. With ids [a, b, c], a failure at b leaves a clocked in and c untouched,
                // and only the failure action is dispatched. An empty list makes no call and still
                // dispatches success.
                jobSlotIds.forEach {
                    TorneraApollo.safeCall(ClockInJobSlotMutation(it.toString(), dateTime, timezone)).result()
                }
            }
        ) { dispatch(ActionClockInJobSlotSuccess()); Unit }

        fun clockOutJobSlot(jobSlotIds: List<UUID>, dateTime: String, timezone: String) = thunk(
            ActionClockOutJobSlot(), { ActionClockOutJobSlotFailure(it) },
            {
                // The same sequential rule as clock-in applies: earlier slots stay clocked out
                // when a later one fails.
                jobSlotIds.forEach {
                    TorneraApollo.safeCall(ClockOutJobSlotMutation(it.toString(), dateTime, timezone)).result()
                }
            }
        ) { dispatch(ActionClockOutJobSlotSuccess()); Unit }

        /**
         * The success action carries no data from the response.
         */
        fun startJob(jobId: UUID) = thunk(
            ActionStartJob(), { ActionStartJobFailure(it) },
            { TorneraApollo.safeCall(StartJobMutation(jobId.toString())).result() }
        ) { dispatch(ActionStartJobSuccess()); Unit }

        /**
         * This is built without actions, so the store never hears of the call. Only the returned
         * Deferred reports completion or the TorneraError.
         */
        fun endJob(jobId: UUID) = thunk(
            null, null, { TorneraApollo.safeCall(EndJobMutation(jobId.toString())).result() }
        ) { Unit }

        /**
         * Hands the job's lead to another pro.
         */
        fun updateJob(jobId: UUID, jobLeadUserId: UUID) = thunk(
            ActionUpdateJob(), { ActionUpdateJobFailure(it) },
            {
                // Both ids are sent as UUID strings, with the lead's id filling the field
                // UpdateJobInput calls jobLeadUserCode.
                TorneraApollo.safeCall(
                    UpdateJobMutation(Optional.present(UpdateJobInput(jobId.toString(), jobLeadUserId.toString())))
                ).result()
            }
        ) { dispatch(ActionUpdateJobSuccess()); Unit }

        /**
         * The slot ids become strings for the query. The success action receives the original UUID
         * list and reservationId together with the form, so the form arrives paired with the ids
         * it was requested for.
         */
        fun getJobReviews(jobSlotIds: MutableList<UUID>, reservationId: String) = thunk(
            ActionReviewsGet(), { ActionReviewsGetFailure(it) },
            { TorneraApollo.safeCall(GetFormQuery(reservationId, jobSlotIds.map { it.toString() })).result() }
        ) { dispatch(ActionReviewsGetSuccess(jobSlotIds, reservationId, it.jobReviewForm.formFields)); Unit }

        //endregion

        //region job forms

        fun saveWalkthroughQuestions(jobId: UUID, answers: List<FormAnswer>) = thunk(
            ActionWalkthroughQuestionPost(jobId), { ActionWalkthroughQuestionPostFailure(it) },
            {
                // Each app FormAnswer is rebuilt as the generated input type, imported as
                // FormAnswerInput, keeping questionId and answers in that order. jobId is sent in
                // its string form.
                TorneraApollo.safeCall(
                    SaveWalkthroughFormMutation(jobId.toString(), answers.map { FormAnswerInput(it.questionId, it.answers) })
                ).result()
            }
        ) { dispatch(ActionWalkthroughQuestionPostSuccess()); Unit }

        /**
         * The answers are already generated input objects and pass through unchanged.
         */
        fun postCustomerWalkthroughForm(reservationId: String, answers: List<CustomerWalkThroughAnswer>) = thunk(
            ActionWalkthroughAnswerPost(), { ActionWalkthroughAnswerPostFailure(it) },
            { TorneraApollo.safeCall(PostCustomerWalkThroughFormMutation(reservationId, answers)).result() }
        ) { dispatch(ActionWalkthroughAnswerPostSuccess()); Unit }

        /**
         * Nothing is dispatched; the caller learns the outcome only from the Deferred, which
         * completes with Unit.
         */
        fun postPodsForm(reservationId: String, answers: List<PodsAnswer>) = thunk(
            null, null, { TorneraApollo.safeCall(PostPodsFormMutation(reservationId, answers)).result() }
        ) { Unit }

        /**
         * The set of equipment is full when none is missing.
         */
        fun postPreMoveForm(
            reservationId: String,
            wasTruckOnTime: Boolean,
            missingEquipment: List<EquipmentType>,
            loadImages: List<String>,
            unloadImages: List<String>
        ) = thunk(
            null, null,
            {
                // The completeness flag is derived from the list rather than passed in, so the two
                // can never disagree: [] sends true, and any missing item sends false.
                TorneraApollo.safeCall(
                    PostPreMoveFormMutation(
                        reservationId, wasTruckOnTime, missingEquipment.isEmpty(), missingEquipment, loadImages, unloadImages
                    )
                ).result()
            }
        ) { Unit }

        /**
         * Like the other report forms, this dispatches nothing and reports only through its
         * Deferred.
         */
        fun postIssueForm(reservationId: String, answers: List<IssueAnswer>) = thunk(
            null, null, { TorneraApollo.safeCall(PostIssueFormMutation(reservationId, answers)).result() }
        ) { Unit }

        fun postNoteForm(reservationId: String, answers: List<NotesAnswer>) = thunk(
            null, null, { TorneraApollo.safeCall(PostNoteFormMutation(reservationId, answers)).result() }
        ) { Unit }

        fun postInventoryWalkthroughForm(
            orderId: String,
            elevator: Boolean,
            elevatorReserved: Boolean,
            moreFlights: Boolean,
            longWalk: Boolean,
            rooms: List<InputRoomInventory>
        ) = thunk(
            null, null,
            {
                // The four building flags and the rooms are passed in the mutation's positional
                // order. Swapping two of the Booleans would still compile but would send the wrong
                // answers.
                TorneraApollo.safeCall(
                    InventoryWalkThroughFormMutation(orderId, elevator, elevatorReserved, moreFlights, longWalk, rooms)
                ).result()
            }
        ) { Unit }

        /**
         * This completes with the order's inventory fields without dispatching, so the caller
         * holds them, not the store.
         */
        fun getOrderInventory(orderId: String) = thunk<OrderInventoryQuery.Data, OrderInventoryV2Fields>(
            null, null, { TorneraApollo.safeCall(OrderInventoryQuery(orderId)).result() }
        ) { it.orderInventory.orderInventoryV2Fields }

        /**
         * Completes with the URL to upload a form photo to and the URL it is read from afterwards.
         */
        fun getPreSignedURL(reservationID: String, question: String, type: FormType) =
            thunk<GetSignedURLQuery.Data, GetSignedURLQuery.GetSignedURL>(
                null, null, { TorneraApollo.safeCall(GetSignedURLQuery(reservationID, question, type)).result() }
            ) { it.getSignedURL }

        /**
         * The coverage the customer may add to the job's contract.
         */
        fun getRvcInfo(contractId: UUID): Flow<LoadingEvent<String>> =
            TorneraApollo.safeCall(GetCoverageDetailsQuery(contractId.toString()))
                .mapSuccess { it.job.additional_insurance.orEmpty() }

        /**
         * True once the customer has approved the job's contract.
         */
        fun getContractSigningStatus(contractId: UUID): Flow<LoadingEvent<Boolean>> =
            TorneraApollo.safeCall(GetContractStatusQuery(contractId.toString()))
                .mapSuccess { it.job.contract?.contract_approved == true }

        /**
         * The mutation's data is mapped to Unit, so the collector learns only whether the reset
         * succeeded, through the LoadingEvent it receives.
         */
        fun resetContract(reservationKey: String): Flow<LoadingEvent<Unit>> =
            TorneraApollo.safeCall(ResetContractMutation(reservationKey)).mapSuccess { }

        //endregion

        //region carrier drivers

        fun getCarrierDrivers() = thunk(
            ActionCarrierDriversGet(), { ActionCarrierDriversGetFailure(it) },
            { TorneraApollo.safeCall(GetCarrierDriversQuery()).result() }
        ) { dispatch(ActionCarrierDriversGetSuccess(it.drivers?.drivers.orEmpty())); Unit }

        /**
         * Success passes on the driver the server returns, not the local driver, so the store
         * receives the server's copy.
         */
        fun createCarrierDriver(driver: CarrierDriver) = thunk(
            ActionCarrierDriverCreate(), { ActionCarrierDriverCreateFailure(it) },
            {
                // CreateDriverInput is positional: receiveTexts comes before phone, and email goes
                // last as a present Optional.
                TorneraApollo.safeCall(
                    CreateCarrierDriverMutation(
                        CreateDriverInput(driver.firstName, driver.lastName, driver.receiveTexts, driver.phone, Optional.present(driver.email))
                    )
                ).result()
            }
        ) { dispatch(ActionCarrierDriverCreateSuccess(it.createDriver)); Unit }

        /**
         * The start and failure actions are keyed by driver.id, so the store can tell which driver
         * a pending or failed update belongs to.
         */
        fun updateCarrierDriver(driver: CarrierDriver) = thunk(
            ActionCarrierDriverUpdate(driver.id), { ActionCarrierDriverUpdateFailure(driver.id, it) },
            {
                // Every editable field is marked present, so the server receives the full local
                // driver rather than only the fields the user changed. id selects the driver to
                // update.
                TorneraApollo.safeCall(
                    UpdateCarrierDriverMutation(
                        UpdateDriverInput(
                            firstName = Optional.present(driver.firstName),
                            lastName = Optional.present(driver.lastName),
                            phone = Optional.present(driver.phone),
                            email = Optional.present(driver.email),
                            receiveTexts = Optional.present(driver.receiveTexts),
                            id = driver.id.toString()
                        )
                    )
                ).result()
            }
        ) { dispatch(ActionCarrierDriverUpdateSuccess(it.updateDriver)); Unit }

        /**
         * Success is keyed by driverId alone; the response data is not read.
         */
        fun removeCarrierDriver(driverId: UUID) = thunk(
            ActionCarrierDriverRemove(driverId), { ActionCarrierDriverRemoveFailure(driverId, it) },
            { TorneraApollo.safeCall(RemoveCarrierDriverMutation(ArchiveDriverInput(driverId.toString()))).result() }
        ) { dispatch(ActionCarrierDriverRemoveSuccess(driverId)); Unit }

        /**
         * The request sends only slotId and the driver's id. jobId goes only to the success
         * action, alongside the assignJobSlot result.
         */
        fun assignCarrierDriver(jobId: UUID, slotId: UUID, driver: CarrierDriver) = thunk(
            ActionCarrierDriverAssign(driver.id), { ActionCarrierDriverAssignFailure(driver.id, it) },
            {
                TorneraApollo.safeCall(
                    AssignJobSlotMutation(slotId.toString(), AssignUserInput(driver.id.toString()), true)
                ).result()
            }
        ) { dispatch(ActionCarrierDriverAssignSuccess(it.assignJobSlot, driver.id, jobId)); Unit }

        //endregion

        //region availability

        fun setAvailability(slots: List<Availability>) = thunk(
            ActionAvailabilitySet(), { ActionAvailabilitySetFailure(it) },
            {
                // One request carries every slot, and an empty list still sends the mutation.
                TorneraApollo.safeCall(
                    SetAvailabilityMutation(
                        slots.map {
                            // quantity is always marked present, while a null blackout is left out
                            // of the request rather than sent as null.
                            AvailabilityInput(it.id, it.available, Optional.present(it.quantity), Optional.presentIfNotNull(it.blackout))
                        }
                    )
                ).result()
            }
        ) { dispatch(ActionAvailabilitySetSuccess(it.setAvailability)); Unit }

        /**
         * The success action carries no data, so the store is not given the schedule the server
         * saved.
         */
        fun setAvailabilitySchedule(schedule: AvailabilitySchedule) = thunk(
            ActionAvailabilitySchedule(), { ActionAvailabilityScheduleFailure(it) },
            {
                // userId is sent as a string. Each fragment becomes a ScheduleFragment in (start,
                // end, day) order, which ScheduleFragment_InputAdapter writes as start_time,
                // end_time and day_of_week.
                TorneraApollo.safeCall(
                    SetAvailabilityScheduleMutation(
                        schedule.userId.toString(),
                        schedule.fragments.map { ScheduleFragment(it.startTime, it.endTime, it.dayOfWeek) }
                    )
                ).result()
            }
        ) { dispatch(ActionAvailabilityScheduleSuccess()); Unit }

        /**
         * The whole response data goes to the success action unmapped.
         */
        fun getUserSchedule(workerId: UUID) = thunk(
            ActionUserSchedule(), { ActionUserScheduleFailure(it) },
            { TorneraApollo.safeCall(GetUserScheduleQuery(workerId.toString())).result() }
        ) { dispatch(ActionUserScheduleSuccess(it)); Unit }

        //endregion

        //region payouts

        fun getPayoutPeriods() = thunk(
            ActionPayoutPeriodsGet(), { ActionPayoutPeriodsGetFailure(it) },
            { TorneraApollo.safeCall(GetPayoutPeriodsQuery()).result() }
        ) { data ->
            dispatch(ActionPayoutPeriodsGetSuccess(data))
            // The raw data goes to the store, while the Deferred completes with each entry
            // converted through PayoutPeriod.createFromFields, in the server's order.
            data.payoutPeriods.map { PayoutPeriod.createFromFields(it.payoutPeriodListFields) }.toTypedArray()
        }

        /**
         * The period starting at [startDate], with its payouts in detail.
         */
        fun getPayoutPeriod(startDate: Date) = thunk(
            ActionPayoutPeriodGet(), { ActionPayoutPeriodGetFailure(it) },
            { TorneraApollo.safeCall(GetPayoutsPeriodQuery(DateUtils.dateToUnixTime(startDate))).result() }
        ) {
            // startDate was sent as Unix time via DateUtils.dateToUnixTime. The single period
            // comes back in a one-element array, the same type that getPayoutPeriods completes
            // with.
            val fields = it.payoutPeriod.payoutPeriodFields
            dispatch(ActionPayoutPeriodGetSuccess(fields))
            arrayOf(PayoutPeriod.createFromFields(fields))
        }

        //endregion

        //region leaderboards

        fun getWorkerJobLeaderboard(marketCode: String) = thunk(
            ActionWorkerJobLeaderboardGet(), { ActionWorkerJobLeaderboardGetFailure(it) },
            { TorneraApollo.safeCall(GetWorkerJobLeaderboardQuery(marketCode)).result() }
        ) { dispatch(ActionWorkerJobLeaderboardGetSuccess(it)); Unit }

        /**
         * As with every leaderboard here, the full response data goes to the store unmapped;
         * marketCode picks the market.
         */
        fun getWorkerRatingLeaderboard(marketCode: String) = thunk(
            ActionWorkerRatingLeaderboardGet(), { ActionWorkerRatingLeaderboardGetFailure(it) },
            { TorneraApollo.safeCall(GetWorkerRatingLeaderboardQuery(marketCode)).result() }
        ) { dispatch(ActionWorkerRatingLeaderboardGetSuccess(it)); Unit }

        fun getMyJobLeaderboard() = thunk(
            ActionMyJobLeaderboardGet(), { ActionMyJobLeaderboardGetFailure(it) },
            { TorneraApollo.safeCall(GetMyJobLeaderboardQuery()).result() }
        ) { dispatch(ActionMyJobLeaderboardGetSuccess(it)); Unit }

        /**
         * The query takes no arguments: neither a user nor a market is sent.
         */
        fun getMyRatingLeaderboard() = thunk(
            ActionMyRatingLeaderboardGet(), { ActionMyRatingLeaderboardGetFailure(it) },
            { TorneraApollo.safeCall(GetMyRatingLeaderboardQuery()).result() }
        ) { dispatch(ActionMyRatingLeaderboardGetSuccess(it)); Unit }

        fun getMarketRatingLeaderboard() = thunk(
            ActionMarketRatingLeaderboardGet(), { ActionMarketRatingLeaderboardGetFailure(it) },
            { TorneraApollo.safeCall(GetMarketRatingLeaderboardQuery()).result() }
        ) { dispatch(ActionMarketRatingLeaderboardGetSuccess(it)); Unit }

        //endregion

        //region messages

        /**
         * The fulfillment communications (job opportunities), [limit] at most, ordered by
         * [sortField].
         */
        suspend fun getCommunicationsFulfillment(limit: Int, sortField: String, sortOrder: SortOrder): List<Communication> =
            TorneraApollo.safeCall(FetchCommunicationsQuery(limit, sortField, sortOrder)).result()
                .communications.orEmpty().mapNotNull { Communication.createFromFields(it.communicationFields) }

        /**
         * Every other communication (messages from HQ).
         */
        suspend fun getCommumicatonsNoFullfillment(limit: Int, sort: String, order: SortOrder): List<GetCommunicationsQuery.Communication> =
            TorneraApollo.safeCall(GetCommunicationsQuery(limit, sort, order)).result().communications.orEmpty()

        /**
         * The slots named by their codes, with their claim state; null when the server returns no
         * list.
         */
        fun getBatchJobSlots(ids: List<String>): Deferred<List<GetBatchJobSlotsQuery.GetBatchJobSlot>?> = GlobalScope.async {
            // filterNotNull drops null entries, so [a, null, b] becomes [a, b]. A missing list
            // stays null, which means null and an empty list report different things.
            TorneraApollo.safeCall(GetBatchJobSlotsQuery(Optional.present(ids))).result().getBatchJobSlots?.filterNotNull()
        }

        /**
         * The conversations of the reservation with [reservationCode].
         */
        fun getOrderConversations(reservationCode: String) = thunk(
            ActionOrderConversationsGet(), { ActionOrderConversationsGetFailure(it) },
            { TorneraApollo.safeCall(FetchOrderConversationsQuery(listOf(reservationCode))).result() }
        ) {
            // The store receives the full data keyed by reservationCode before the Deferred
            // completes. The caller gets the conversation list, which is empty when the server
            // returns none.
            dispatch(ActionOrderConversationsGetSuccess(reservationCode, it))
            it.conversations.orEmpty()
        }

        /**
         * The Twilio Conversations access token of the user with [userId].
         */
        fun getTwilioAccessToken(userId: String) = thunk(
            ActionTwilioAccessTokenGet(), { ActionTwilioAccessTokenGetFailure(it) },
            { TorneraApollo.safeCall(FetchTwilioAccessTokenQuery(userId)).result() }
        ) {
            dispatch(ActionTwilioAccessTokenGetSuccess(it.user.twilioAccessToken.token))
            // The same token goes to the store and completes the Deferred, so a caller can use it
            // without reading state.
            it.user.twilioAccessToken.token
        }

        /**
         * The market's conversations are requested by the fixed MARKET_CONVERSATION_NAMES list,
         * not by ids.
         */
        fun getMarketConversations() = thunk(
            ActionMarketConversationsGet(), { ActionMarketConversationsGetFailure(it) },
            { TorneraApollo.safeCall(FetchMarketConversationsQuery(MARKET_CONVERSATION_NAMES)).result() }
        ) {
            // This is dispatched before the Deferred completes, so the store already holds the
            // data when an awaiting caller resumes. A null list completes as empty.
            dispatch(ActionMarketConversationsGetSuccess(it))
            it.conversations.orEmpty()
        }

        /**
         * Opens the user's direct conversation with their market manager.
         */
        fun createCreateMangerConvo() = thunk<CreateManagerConversationMutation.Data, Conversation?>(
            null, null, { TorneraApollo.safeCall(CreateManagerConversationMutation()).result() }
        ) { Conversation.createFromFields(it.createManagerConversation?.conversationFields) }

        //endregion

        //region ext

        /**
         * Dispatches [started], runs [call], then runs [succeeded] with the data and the
         * dispatcher, whose result completes the returned Deferred. A [TorneraError] dispatches
         * what [failed] builds from it and fails the Deferred with it.
         */
        private fun <D, R> thunk(
            started: Any?,
            failed: ((TorneraError) -> Any)?,
            call: suspend () -> D,
            succeeded: Dispatcher.(D) -> R
        ) = ThunkAction { _, dispatcher ->
            started?.let { dispatcher.dispatch(it) }
            // The coroutine runs on GlobalScope and is tied to no screen, so it runs to the end
            // even if the caller is gone. started was dispatched before this point.
            GlobalScope.async {
                try {
                    // succeeded runs with the dispatcher as its receiver, which is how the
                    // creators' lambdas call dispatch(...) directly, and its return value
                    // completes the Deferred. A TorneraError thrown while mapping is caught below
                    // as well. Other exception types bypass the failure action and only fail the
                    // Deferred.
                    dispatcher.succeeded(call())
                } catch (error: TorneraError) {
                    // failed is null for creators that have no actions, and in that case nothing
                    // is dispatched.
                    failed?.let { dispatcher.dispatch(it(error)) }
                    // The error is rethrown after the store is told, so awaiting callers receive
                    // the same TorneraError.
                    throw error
                }
            }
        }

        /**
         * The data of the call's last event; an Error event throws its error.
         */
        private suspend fun <D> Flow<LoadingEvent<D>>.result(): D =
            when (val event = last()) {
                is LoadingEvent.Success -> event.data
                is LoadingEvent.Error -> throw event.error
                // last() waits for the Flow to complete and skips earlier Loading events. A Flow
                // that ends while still Loading has no data, so it fails as unknown.
                LoadingEvent.Loading -> throw TorneraError(TorneraError.Type.unknown)
            }

        //endregion

        //region post-job review

        /**
         * Sends the answered pages of a job's review form.
         */
        fun postJobReviewAnswers(jobSlotIds: List<UUID>, reservationId: String, pageAnswers: List<JobReviewAnswerPage>) = thunk(
            ActionReviewSave(jobSlotIds), { ActionReviewSaveFailure(jobSlotIds, it) },
            { TorneraApollo.safeCall(PostJobReviewAnswersMutation(reservationId, jobSlotIds.map { it.toString() }, pageAnswers)).result() }
        ) { dispatch(ActionReviewSaveSuccess(jobSlotIds)); Unit }

        //endregion

        //region availability (legacy calendar)

        /**
         * The user's availability slots from [from] to [to], both "yyyy-MM-dd".
         */
        fun getAvailability(from: String, to: String) = thunk(
            ActionAvailabilityGet(), { ActionAvailabilityGetFailure(it) },
            { TorneraApollo.safeCall(com.apollographql.apollo.tornera.GetAvailabilityQuery(from, to)).result() }
        ) { dispatch(ActionAvailabilityGetSuccess(it.availability)); Unit }

        //endregion
    }
}
