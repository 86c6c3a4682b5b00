/*
 * Sends named analytics events to Mixpanel and Firebase Analytics and writes a matching breadcrumb
 * to Crashlytics, all through one shared singleton. Callers take event names from Events and
 * property names from PropertyKeys, then call one of three reportEvent overloads. The two shorter
 * overloads normalize their input and pass it to the Properties overload, which does all of the
 * sending. The Firebase Analytics handle sits in a lateinit field that initialize must fill before
 * any event is sent outside testing mode. Screen names are kept in Screens, but reportScreen
 * ignores them, so no screen views leave this object.
 */
package com.tornera.tornera.utils

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import com.tornera.tornera.Constants
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.mixpanel.android.mpmetrics.MixpanelAPI
import java.util.Properties
import org.json.JSONObject

/**
 * As a Kotlin object there is one instance per process, so the Firebase handle set by initialize
 * is shared by every caller of reportEvent and getFirebaseAnalyticsInstance.
 */
object AnalyticsManager: AnalyticsManagerInterface {
    /**
     * Screen names are plain mutable vars. Because reportScreen discards its arguments, changing
     * these values alters nothing sent by this object. Most values use underscores, such as
     * Job_Board, but a few, such as PreMoveFlow and NotificationInbox, do not, so match the exact
     * string when searching for one.
     */
    object Screens {
        var login = "Login"
        var jobBoard = "Job_Board"
        var jobDetails = "Job_Details"
        var payouts = "Payouts"
        var payoutDetails = "Payout_Details"
        var stripe = "Stripe"
        var billOfLading = "Bill_of_Lading"
        var more = "More"
        var support = "Support"
        var jobResting = "Job_Resting"
        var drivers = "Drivers"
        var preMove = "PreMoveFlow"
        var walkthrough = "Walkthrough"
        var Issues = "Issues"
        var Notes = "Notes"
        var availability = "Availability_Calendar"
        var availabilityDetail = "Availability_Detail"
        var PeerReview = "Peer_Review"
        var TacticalReview = "Tactical_Review"
        var LaborOnlyTacticalReview = "Labor_Only_Tactical_Review"
        var TruckFollowUp = "Truck_Follow_Up"
        var PostJobReview = "Post_Job_Review"
        var ReviewWebView = "Review_Web_View"
        var past = "Past"
        var upcoming = "Upcoming"
        var NonBellhop = "Non_Bellhop"
        var moveConditions = "Move_Conditions"
		var notificationInbox = "NotificationInbox"
        var driverDetails = "Driver_Details"
    }

    /**
     * The annotation only silences the lint warning about keeping a context-holding object in a
     * static field. The field lives as long as the process because its owner is a singleton. Being
     * lateinit, it throws UninitializedPropertyAccessException if read before initialize assigns
     * it.
     */
    @SuppressLint("StaticFieldLeak")
    private lateinit var firebaseAnalytics: FirebaseAnalytics

    /**
     * Returns the same handle that reportEvent logs to, for callers that need Firebase directly.
     * It throws UninitializedPropertyAccessException if initialize has not run yet.
     */
    fun getFirebaseAnalyticsInstance(): FirebaseAnalytics {
        return firebaseAnalytics
    }

    /**
     * Each value is sent verbatim as both the Mixpanel event name and the Firebase event name, so
     * renaming a value splits that event's history in both dashboards. Entries declared var can be
     * reassigned at runtime, while val and const val entries cannot. const val entries are also
     * inlined into calling code at compile time.
     */
    object Events {
        // Reservation Page
        var availabilityMyScheduleOpen = "Availability - Default Schedule - Open"
        var availabilityMyScheduleClose = "Availability - Default Schedule - Close"
        var availabilityMyScheduleDone = "Availability - Default Schedule - Done"
        var availabilityScheduleRepeatsEvery = "Availability - Default Schedule - Repeat Availability"
        var availabilityHomeSubmit = "Availability - Availability Home - Submit"


        // Resting Page
        var restingScreenOpenFAQ = "On Job - Resting Screen Popover - Open FAQ"
        var restingScreenLeadJobDetails = "On Job - Resting Screen Lead - View Details"
        var restingScreenProJobDetails = "On Job - Resting Screen Non-Lead - View Details"
        var restingScreenIssuesReportLead = "On Job - Resting Screen Lead - Issues"
        var restingScreenIssuesReportPro = "On Job - Resting Screen - Issues"
        var restingScreenNotesReportLead = "On Job - Resting Screen Lead - Notes"
        var restingScreenNotesReportPro = "On Job - Resting Screen - Notes"
        var restingScreenEditTime = "On Job - Avatar Pop Up - Edit Start"

        // Notes Page
        var onJobNotesAddPhoto = "On Job - Notes - Add Photo"
        var OnJobTextTeamNotesInventory = "On Job - Job Details - Text Team - Notes, Inventory"
        var OnJobTextTeamInventory = "On Job - Job Details - Text Team - Inventory"
        var OnJobTextTeamNoDetails = "On Job - Job Details - Text Team - No Details"
        var OnJobEndJob = "On Job - Pop Up - End Job"
        var onJobCancelEndJob = "On Job - Pop Up - Cancel End Job"
        var onJobContextualPopup = "Info+Help - On Job Screen - Open Menu"
        var onJobRestingLeadView = "On Job - Resting Screen Lead- View"
        var onJobRestingProView = "On Job - Resting Screen Non lead - View"
        var onJobDetailsView = "On Job - Job Details - View"
        var onJobEndJobView = "On Job - End Job - View"
        var onJobIssuesView = "On Job - Issues - View"
        var onJobNotesView = "On Job - Notes - View"
        var onJobLeadClockout ="On Job - Resting Screen - Lead - Clock Out"
        var onJobNonLeadClockout = "On Job - Resting Screen - Non Lead - Clock Out"

        // Pre Move
        var preMoveExpectationsClose = "Pre-Move - Expectations - Close"
        var preMoveWalkthroughTVSYes = "Pre-Move - Walkthrough TVs - Signature - Yes"
        var preMoveWalkthroughTVSNO = "Pre-Move - Walkthrough TVs - Signature - No"
        var preMoveLDLoadView ="Pre-Move - Load Details - View"
        var preMoveLDUnloadView = "Pre-Move - Unload Details - View"
        var preMoveStartView = "Pre Move - Start Checklist - View"
        var preMoveDriverStatus = "Pre Move - Driver Status - View"
        var preMoveEquipmentList = "Pre Move - Equipment list - View"
        var preMoveDriverNoShow = "Pre Move - Driver No Show - View"
        var preMoveNextSteps = "Pre Move - Next Steps - View"
        var preMoveTruckPhotoLoadView = "Pre Move - Truck Photo Load - View"
        var preMoveStartCustomerWalkthrough = "Pre Move - Start Customer Walkthrough - View"
        var preMoveDamageCWView = "Pre Move - Damage CW - View"
        var preMoveDamagePhotoCWView = "Pre Move - Damage Photo CW - View"
        var preMoveTVWaiverView = "Pre Move - TV Waiver CW - View"
        var preMoveExpectationsView = "Pre Move - Expectations - View"

        // Dashboard
        var dashBoardView = "Dashboard - Home - View"
        var dashBoardMenuDrawer = "Menu Drawer - Home - View"

        var homeMenuFAQ = "Home - Menu - FAQ"
        var homeMenuInbox = "Home - Menu - Inbox"
        var homeMenuSupport = "Home - Menu - Support"
        var homeStatsOpen = "Stats - Home - Open"
        var homeJobBoardOpen = "Job Board - Home - Open"
        var homeMenuSignOut = "Home - Menu - Sign-Out"

        var meStatsView = "Dashboard - Me+Stats - View"
        var meLeaderBoardOpen = "Leaderboard - Dashboard - Open"
        var meRewardsOpen = "Rewards - Dashboard - Open"
        var meStatsDamagesOpen = "Stat - Damages - Dashboard - Open"
        var meStatsRemovalsOpen = "Stat - Removals - Dashboard - Open"
        var meStatsLateOpen = "Stat - Late - Dashboard - Open"
        var meStatsPadAndWrapOpen = "Stat - Pad+Wrap - Dashboard - Open"
        var meDashboardProfileView = "Dashboard - Profile - View"

        // Menu
        var menuInboxOpen = "Menu - Inbox - Open"
        var menuFAQOpen = "Menu - FAQ - Open"
        var menuTutorialsOpen = "Menu - Tutorials - Open"
        var menuSignOut = "Menu - Menu - Sign-Out"
        var menuProfileView = "Menu - My Profile - View"
        var menuView = "Menu - Menu - View"

        /**
         * The leaderboard names join their parts with hyphens and no spaces, unlike the spaced
         * Menu names above. The exact string is what both backends group on, so keep its spelling
         * when referring to an existing event.
         */
        var leaderboardTotalMoves = "Leaderboard-Total_Moves-View"
        var leaderboardMarketVsmarket = "Leaderboard-Market_vs_Market-View"
        var leaderboardStarRatingView = "Leaderboard-Star_Rating-View"

        var rewardsView = "Rewards - Rewards - View"

        var jobAlertRemovalClose = "Job Alert - Removal Notification - Close"
        var jobAlertRemovalView = "Job Alert - Removal Notification - View"
        var jobAlertLateClose = "Job Alert - Late Notification - Close"
        var jobAlertLateView = "Job Alert - Late Notification - View"
        var jobAlertPadWrapClose = "Job Alert - Pad+Wrap Notification - Close"
        var jobAlertPadWrapView = "Job Alert - Pad+Wrap Notification - View"
        var jobAlertDamageClose = "Job Alert - Damage Notification - Close"
        var jobAlertDamageView = "Job Alert - Damage Notification - View"
        var jobAlertRemovalAccept = "Job Alert - Alert Notification - Accept Removal"
        var jobAlertRemovalCancel = "Job Alert - Alert Notification - Cancel Removal"

        /**
         * The walkthrough estimation names are val, so they are fixed once the object loads. They
         * mix upper- and lower-case starts, such as walkthrough-room_view-next, and that case is
         * kept when sent.
         */
        val walkthroughEstimationIssueView = "Walkthrough-Estimation_issue-View"
        val walkthroughEstimationIssueCall = "Walkthrough-Estimation_issue-Call"
        val walkthroughEstimationIssueContinue = "Walkthrough-Estimation_issue-continue"
        val walkthroughEstimationDistanceContinue = "Walkthrough-estimation_distance-continue"
        val walkthroughEstimationElevatorContinue = "Walkthrough-estimation_elevator-continue"
        val walkthroughEstimationStairsContinue = "Walkthrough-estimation_stairs-continue"
        val walkthroughEstimationRoomNext = "walkthrough-room_view-next"
        val walkthroughEstimationAdditionalRoomNext = "Walkthrough-Estimation_non_rooms-view"



        var commsHomeView = "Communication-Home-View"
        var commsManagerDmClick = "Communication-Manager_DM-click"

        var commsMarketClick = "Communication-Market-click"
        var commsAllClick = "Communication-All-click"
        var commsCaptainsClick = "Communication-Captains-click"
        var commsDriversClick = "Communication-Drivers-click"

        var commsInboxClick = "Communication-Inbox-click"
        var commsJobsClick = "Communication-Jobs-click"
        var commsSupportClick = "Communication-Support-click"

        var commsInboxView = "Communication-Inbox-Messages"
        var commsInboxPast = "Communication-Inbox-Past"

        var commsMessageView = "Communication-Message-View"

        var commsAllSend = "Communication-All-send"
        var commsCaptainsSend = "Communication-Captains-send"
        var commsDriversSend = "Communication-Drivers-send"
        var commsMMSend = "Communication-MM-send"

        var commsIndividualJobSend = "Communication-Individual_job-send"
        var commsIndividualJobView = "Communication-Individual_job-View"

        var commsSupportView = "Communication-Support-View"
        var commsGeneralSupportClick = "Communication-General_Support-Click"
        var commsMoveSupportClick = "Communication-Move_support-Click"

        var commsOpportunityViewJob = "Communication - Job Opportunities - View Job"
        var commsOpportunityClose = "Communication - Job Opportunities - Close"
        var commsOpportunityOpen = "Communication - Job Opportunities - Open"
        var commsOpportunityClaimJob = "Communication - Job Opportunities - Claim Job"
        var commsOpportunityClaimJobException = "Communication - Job Opportunities - Claim Job Failure"


        /**
         * This group mixes snake_case values with spaced, hyphenated ones. Both forms reach
         * Mixpanel and Firebase unchanged, so reports must use the exact string rather than a
         * normalized form.
         */
        var updateAvailabilitySuccessful = "user_updated_availability"
        var updateAvailabilityFailed = "failed_to_update_availability"
        var updateShift = "user_updated_shift"
        var AvailabilityValidationFailureDesiredHours = "Availability:_User_missing_desired_hours"
        var AvailabilityValidationFailureShifts = "Availability:_Does_not_meet_submission_requirements"
        var availabilityDefaultScheduleView = "Default Schedule - Home - View"
        var availabilityHomeView = "Availabilty - Home - View"
        const val AvailabilityHomeSubmitError = "Availability - Availability Home - Submit - Error"
        var DeclinedLocationServices = "Declined_location_services"

        // Availability
        const val AvailabilityTimeOffSubmit= "Availability-time-off-Submit"
        const val AvailabilityTimeOffView= " Availability-time-off-View"
        const val AvailabilityTimeOffPauseAll= "Availability-time-off-pause-all"

        const val AvailabilityMarketplaceView = "Availability-Marketplace-View"
        const val AvailabilityMarketplaceSubmit = "Availability-Marketplace-Submit"

        const val AvailabilityMarketplaceAutoClaimOn = "Availability-Auto_claim-on"
        const val AvailabilityMarketplaceAutoClaimOff = "Availability-Auto_claim-off"
        const val AvailabilityMarketplaceAutoClaimView = "Availability-Auto_claim-view"

        // Onboarding AC
        const val OnboardingACView = "Onboarding-AC_Intro-View"
        const val OnboardingACSlider1 = "Onboarding-AC slider 1-next"
        const val OnboardingACSlider2 = "Onboarding-AC slider 2-next"
        const val OnboardingACSlider3Positive = "Onboarding-AC slider 3-Turn on"
        const val OnboardingACSlider3Negative = "Onboarding-AC slider 3-Skip for now"


        const val reassignJob = "My Jobs - Job Details - Reassign"

        const val requestReviewScreen = "Request a review"
        const val requestReviewScreenFailure = "Request a review failuire"
        const val viewRvcScreen = "View RVC screen"
        const val carrierAssignDriverSuccess = "Job Details - Assign Driver - Success"
        const val carrierAssignDriverError = "Job Details - Assign Driver - Failure"
        /**
         * This value differs from reassignJob only by My Job versus My Jobs, so the two are
         * counted as separate events.
         */
        const val threePCReassignSuccess = "My Job - Job Details - Reassign"
        /**
         * threePCReassignError and reassignJobError hold the same string, Crew Lead - Assign -
         * Failed, so events logged under either name cannot be told apart once sent.
         */
        const val threePCReassignError = "Crew Lead - Assign - Failed"
        const val reassignJobError = "Crew Lead - Assign - Failed"
        const val waitingScreenShow = "Waiting Screen"
        const val waitingScreenConfirmed = "Waiting Screen - Confirmed"
        const val declineCoverage = "Decline Coverage"
        const val updateCoverage = "Update Coverage"
        var onboardingSuccess1View = "Onboarding-Success 1-view"

        // On the Job Post Move AC
        var postMoveContactSupport = "End-of-move_contact-support_Click"
        var postMoveCustomerSignature = "End-of-move_Customer-signoff_View"
        var postMoveLoadPicture = "End-of-move_Load-Picture_Click"
        var postMoveLoadPictureSubmit = "End-of-move_Load-Picture_submit"

        //QR - codes
        var qrScanSuccess = "QR - Scan - Success"
        var qrScanFailure = "QR - Scan - Failure"
        var qrClockInSuccess = "QR - Clock In - Success"
        var qrClockInFailure = "QR - Clock In - Failure"
        var qrClockOutSuccess = "QR - Clock Out - Success"
        var qrClockOutFailure = "QR - Clock Out - Failure"
        var qrStartJobSuccess = "QR - Start Job - Success"
        var qrStartJobFailure = "QR - Start Job - Failure"
        var qrEndJobSuccess = "QR - End Job - Success"
        var qrEndJobFailure = "QR - End Job - Failure"
        var qrLeadCodeView = "QR - Lead code - View"

        var CarrierUpdateAvailabilitySuccessful = "Carrier_submitted_availability"
        var CarrierUpdateAvailabilityFailed = "Carrier_availability_submission_failed"
        var calledCustomer = "lead_calls_customer"
        var calledOtherBellhop = "user_calls_other_bellhop"
        var SMSCustomer = "lead_texts_customer"
        var SMSGroup = "lead_starts_group_text"
        var SMSOtherBellhop = "user_SMS_other_bellhop"
        var EditProfileSuccess = "user_updates_their_profile"
        var EditProfileFailure = "user_fails_to_update_their_profile"
        var CloseOutOpened = "User_opens_close_out_form"
        var OnTheJobOpened = "User_opens_on_the_job_form"
        var walkthroughOpened = "User_opens_walkthrough_form"
        var UserRequestReplacement = "User_requests_replacement"
        var UserUtilizesCoverageReplacement = "User_utilizes_coverage_replacement"
        var UserViewsClockInPolicy = "User_views_clock_in_policy"
        var UserViewsOutOfScopeItemsList = "User_views_out_of_scope_items_list"
        var UserViewsOnTheJobFAQ = "User_views_on_the_job_FAQ"
        var UserViewsDamageFAQ = "User_views_damage_FAQ"
        var UserViewsSecureLoadExample = "User_views_secure_load_example"
        var UserViewsTruckCleanUpExample = "User_views_truck_clean_up_example"
        var loadingJobBoardFailed = "loading_job_board_timed_out/failed"
        var jobBoardEmpty = "job_board_is_empty"
        var jobBoardRefresh = "user_refreshes_the_job_board"
        var ClaimFailed = "user_fails_to_claim_a_job"
        var ClaimSuccessful = "user_claims_a_job"
        var unclaimFailed = "user_fails_to_unclaim_a_job"
        var UnclaimSuccessful = "user_unclaims_a_job"
        var Directions = "User_gets_directions"
        var LateTimeLogSubmission = "late_time_log_submission"
        var LateTimeLogSubmissionFailed = "late_time_log_submission_failed"
        var LeadFAQ = "lead_views_FAQ"
        var NonLeadFAQ = "non_lead_views_FAQ"
        var LeadRestingRunover = "lead_clicks_report_runover_button"
        var LeadRestingConditions = "lead_clicks_job_conditions_button"
        var clockInFailed = "user_fails_to_clock_into_a_job"
        var clockInSuccessful = "user_clocks_into_a_job"
        var ClockOutFailed = "User_fails_to_clock_out_of_a_job"
        var clockOutSuccessful = "user_clocks_out_of_a_job"
        var loginFailed = "user_fails_to_log_in"
        var loginSuccessful = "user_logged_in"
        var logoutPressed = "user_pressed_logout"
        var AcceptedLocationServices = "Accepted_location_services"
        var NoThanksShareMyLocation = "User_taps_no_thanks_to_sharing_their_location"
        var NotDeterminedLocationServices = "Location_services_authorization_status_not_determined"
        var ShareMyLocation = "User_taps_share_my_location"
        var appFeedback = "user_sends_app_feedback"
        var ViewMessages = "User_views_previous_messages"
        var DismissedPeerReview = "Dismissed_peer_review"
        var DismissedTruckFeedback = "Dismissed_truck_feedback"
        var DismissedTruckFeedbackJotForm = "Dismissed_truck_feedback_jotform"
        var SubmitPeerReviewSuccessful = "User_submitted_peer_review"
        var SubmitPeerReviewFailure = "User_failed_to_submit_peer_review"
        var SubmitTacticalPeerReviewSuccessful = "User_submitted_tactical_peer_review"
        var SubmitTacticalPeerReviewFailure = "User_failed_to_submit_tactical_peer_review"
        var SubmitTruckReviewSuccessful = "User_submitted_truck_review"
        var SubmitTruckReviewFailure = "User_failed_to_submit_truck_review"
        var SubmitLaborOnlyTacticalFeedbackSuccessful = "User_submitted_labor_only_tactical_review"
        var SubmitLaborOnlyTacticalFeedbackFailure = "User_failed_to_submit_labor_only_tactical_review"
        var SubmitTruckFollowUpSuccessful = "User_submitted_truck_follow_up_review"
        var SubmitTruckFollowUpFailure = "User_failed_to_submit_truck_follow_up_review"
        var SubmittedTruckFeedbackJotForm = "Submitted_truck_feedback_jotform"
        var loadingMyJobsFailed = "loading_my_jobs_times_out_or_failed"
        var myJobsRefresh = "user_refreshes_the_my_jobs_screen"
        var pastJobsEmpty = "past_jobs_is_empty"
        var upcomingJobsEmpty = "upcoming_jobs_is_empty"
        var clickBeforeJob = "user_clicked_job_details_before_clock_in"
        var clickAfterJob = "user_clicked_job_details_after_clock_out"
        var UserFinishedOnboarding = "user_finished_onboarding"
        var UserSkippedOnboarding = "user_skipped_onboarding"
        var onboardingPage1 = "Onboarding-Welcome 1-view"
        var onboardingPage2 = "Onboarding-Welcome 2-view"
        var onboardingPage3 = "Onboarding-Welcome 3-view"
        var onboardingPage3Click = "Onboarding-Welcome 3-click"
        var onboardingConfirmInfoClick = "Onboarding-Confirminfo-Click"
        var onboardingSuccess3View = "Onboarding-Success 3-view"
        var onboardingSuccess2View = "Onboarding-Success 2-view"
        var onboardingBackgroundCheckException = "Onboarding-Background_Check-Exception"
        var onboardingBackgroundCheckResponse = "Onboarding-Background_Check-Response"
        var UpdatedPreferredServiceArea = "Updated_preferred_service_area"
        var FailedToUpdatePreferredServiceArea = "Failed_to_update_preferred_service_area"
        var bellhopHandbook = "user_taps_to_knowledge_base"
        var calledUrgentSupport = "user_calls_urgent_support"
        var emailedQualityControl = "user_emails_about_damages"
        var emailedGeneralSupport = "user_emails_general_support"
        var textedUrgentSupport = "user_texts_urgent_support"
        var updateProfilePhotoFailed = "user_fails_to_update_profile_photo"
        var updatedProfilePhoto = "user_updated_profile_photo"
        var onboardingProfileClick = "Onboarding-profile photo-click"
        var onboardingTshirtClick = "onboarding-tshirt-click"
        var onboardingProfileCompleteClick = "onboarding-profile complete-click"
        var assessJobConditions = "lead_assesses_job_conditions"
        var leadReportsRunovers = "lead_reports_runovers"
        var leadStartsWalkthrough = "lead_starts_walkthrough"
        var leadViewsGreetingScreen = "lead_views_greeting_screen"

        var bgReportInProgress = "Home-BC_not passed-View"
        var homeBackgroundCheckException = "Home-Background_Check-Exception"
        var homeBackgroundCheckResponse = "Home-Background_Check_Response"
        var imageUpload = "Image Upload"

        /**
         * The 3PC onboarding names are val rather than var, so they cannot be reassigned at
         * runtime like most entries above.
         */
        val threePCIntroView = "3PC Onboarding intro-View"
        val threePCPhotoUploadView = "3PC Profile Intro-View"
        val threePCContactInfoView = "3PC Agreement-View"
        val threePCAgreementContinue = "3PC Agreement-Continue"
        val threePCCrewSetupIntroView = "3PC Crew Setup Intro-View"
        val threePCCrewSetupServicesView = "3PC Crew Setup Services-View"
        val threePCCrewSetupTrucksView = "3PC Crew Setup Trucks-View"
        val threePCCrewSetupProsView = "3PC Crew Setup Pros-View"
        val threePCCrewSetupInviteView = "3PC Crew Setup Invite-View"
    }

    /**
     * Keys for the property maps passed to reportEvent. After the Map overload converts them, they
     * become Properties keys, Bundle parameter names and Mixpanel JSON field names without change.
     * Like Events, this group mixes var, val and const val, and mixes spaced title-case keys with
     * snake_case keys.
     */
    object PropertyKeys {
        const val qrCodeUrl = "QR Code URL"
        var typeOfJob = "Type of Job"
        var userId = "User ID"
        var errorMessage = "Error Message"
        var userName  = "Name"
        var userEmail = "Email"
        var userRank = "User Rank"
        var userMarketCode ="Market Code"
        var userWorkerType = "Worker Type"
        var valuesSubmitted = "Values Submitted"
        var initialTime = "Initial Time"
        var newTime = "New Time"
        var conversationId = "Conversation ID"
        var duration = "Duration"
        var bgCheckResponse = "BG Check Response"
        var bgReportURLResponse = "BG Report URL Response"
        var afternoonHours = "Afternoon Hours"
        var availabilityRepeatsDaysSelected = "Options Selected"
        var demandBasedPayHours = "Demand Based Pay Hours"
        var expectedClockOut = "Expected Clock Out"
        var actualClockOut = "Actual Clock Out"
        var delta = "Delta (hours)"
        var hoursSelected = "Total Hours Selected"
        var morningHours = "Morning Hours"
        var daysUntilDue = "Days Until Due"
        var timestamp = "Timestamp"
        var qrContents = "QR Code Content"
        var qrExpected = "QR Code Expected"


        /**
         * These const val keys are compile-time constants, inlined into callers, while the var
         * keys around them are read from the object at runtime.
         */
        const val driverId = "driver_id"
        const val isRecruit = "Recruit Status"
        const val totalDates: String = "Total dates"

        var bellhopName = "bellhop_name"
        var bellhopReportedAvailable = "bellhop_reported_available"
        var captainBellhopId = "captain_bellhop_id"
        var captainName = "captain_name"
        var contactedBellhopId = "contacted_bellhop_id"
        var contactedBellhopName = "contacted_bellhop_name"
        var contactedBellhopRole = "contacted_bellhop_role"
        var customerName = "customer_name"
        var desiredHours = "desired_hours"
        var driverBellhopId = "driver_bellhop_id"
        var driverName = "driver_name"
        var equipment = "equpitment"
        var failureReason = "failure_reason"
        var fullService = "full_service"
        var isCaptain = "is_captain"
        var isDriver = "is_driver"
        var issue = "issue"
        /**
         * jobId, slotIds and reservationId hold spaced title-case strings such as Job ID, although
         * their neighbours are snake_case. A report filtering on job_id would not find them.
         */
        var jobId = "Job ID"
        var jobSlotId = "jobslot_id"
        var slotIds = "Slot IDs"
        var leadBellhopId = "lead_bellhop_id"
        var marketName = "market_name"
        var minutesAfterReservationEnd = "minutes_after_reservation_end"
        var moveType = "move_type"
        var numberOfJobs = "number_of_jobs"
        var onTime = "on_time"
        var jobDateTime = "job_date_time"
        var position = "position"
        var recurring = "recurring"
        var reportMoveConditions = "report_move_conditions"
        var result = "result"
        var reviewOutcome = "review_outcome"
        var revieweeId = "reviewee_id"
        var revieweeRole = "reviewee_role"
        var reviewerId = "reviewer_id"
        var reservationId = "Reservation Id"
        var reviewerRole = "reviewer_role"
        var role = "role"
        var runover = "runover"
        var sentAt = "sent_at"
        var shiftId = "shift_id"
        var source = "source"
        var state = "state"
        var submissionStatus = "submission_status"
        var timeElapsed = "time_elapsed"
        var totalAvailableHours = "total_available_hours"
        var truckCondition = "truck_condition"
        var waypointNumber = "waypoint_number"
        var week = "week"
        
        // PODS
        val isPods = "is_PODS"
    }

    /**
     * Screen names passed here are dropped without calling Mixpanel, Firebase or Crashlytics,
     * whatever the context or testing flag. Callers get no error and no record.
     */
    override fun reportScreen(context: Context?, screen: String) {
        // Screen views are not tracked.
    }

    /**
     * The cast to Properties? sends the call straight to the Properties overload with no
     * properties. Mixpanel then tracks the event without a JSON payload, and Firebase gets an
     * empty Bundle. Unlike the Map overload, this path does not check context for null before
     * forwarding.
     */
    override fun reportEvent(context: Context?, event: String) {
        reportEvent(context, event, null as Properties?)
    }

    /**
     * Converts a loosely typed map into Properties with String keys and values, then forwards it.
     * A null context returns before anything happens, so the event reaches none of Mixpanel,
     * Firebase or Crashlytics, and no error is raised.
     */
    override fun reportEvent(context: Context?, event: String, properties: Map<Any, Any?>?) {
        if (context != null) {
            // A null or empty map yields null rather than an empty Properties, which sends the
            // Properties overload down its no-property branch.
            val mProperties = if (properties != null && !properties.isEmpty()) {
                val props = Properties()
                // Entries whose value is null are dropped, and the rest are converted with
                // toString. For example, mapOf(PropertyKeys.jobId to 42, PropertyKeys.errorMessage
                // to null) becomes a Properties holding only Job ID=42. A map whose values are all
                // null still yields an empty Properties, not null, because the emptiness check
                // runs on the input map.
                properties.forEach { (key, value) ->
                    if (value != null) {
                        // Every key and value stored here is a String, which the as? String casts
                        // in the Properties overload depend on. Without toString, the number 42
                        // would reach the Bundle as null.
                        props.put(key.toString(), value.toString())
                    }
                }
                props
            } else {
                null
            }
            reportEvent(context, event, mProperties)
        }
    }

    override fun reportEvent(context: Context?, event: String, properties: Properties?) {
        // When the testing flag is set, nothing is sent or logged and firebaseAnalytics is never
        // read. Tests can therefore call reportEvent without running initialize first.
        if (!TestingManager.sharedInstance.isTesting) {
            val bundle = Bundle()
            // The Mixpanel client is fetched on each call, using the project token from Constants
            // and the caller's context, rather than being kept in a field.
            val mixpanel = MixpanelAPI.getInstance(context, Constants.mixPanelToken)
            // bundle and map are filled in the same loop, so Mixpanel and Firebase receive the
            // same key and value pairs.
            val map = LinkedHashMap<Any?, Any?>()

            // Mixpanel
            if (properties != null) {
                for ((key, value) in properties) {
                    // as? String turns any non-String key or value into null instead of throwing.
                    // Entries built by the Map overload are always Strings, but a Properties built
                    // elsewhere with other types would arrive here as nulls.
                    bundle.putString(key as? String, value as? String)
                    // The LinkedHashMap keeps the order in which the Properties table yields its
                    // entries. As a hash table, Properties does not promise the order in which
                    // entries were added.
                    map.put(key, value)
                }
                // Builds the Mixpanel payload from the copied pairs. The example above becomes
                // {"Job ID":"42"}. An empty Properties also comes through this branch and sends an
                // empty JSON object, not the call below.
                mixpanel.track(event, JSONObject(map))
            } else {
                // Reached only when properties is null, as from the one-argument overload or from
                // a null or empty map. The Firebase call that follows then receives an empty
                // Bundle.
                mixpanel.track(event)
            }
            // Firebase
            firebaseAnalytics.logEvent(event, bundle)
            // Each sent event also becomes a Crashlytics log line made of the event name, a hyphen
            // and the Properties text. For example, it gives user_claims_a_job-{Job ID=42}, or
            // user_claims_a_job-null when there are no properties. Crash reports therefore show
            // the events that came before a crash.
            val mCrashlytics = FirebaseCrashlytics.getInstance()
            mCrashlytics.log("${event}-${properties}")
        }
    }


    /**
     * Must run before the first non-testing reportEvent call and before
     * getFirebaseAnalyticsInstance, because both read the lateinit field. Calling it again only
     * reassigns the field with the handle Firebase returns for the given context.
     */
    override fun initialize(context: Context) {
        firebaseAnalytics = FirebaseAnalytics.getInstance(context)
    }


}
