/*
 * Shows the onboarding screen that introduces payout setup, opens StripeFragment, and routes the
 * user onward once it reports back. Profile values and role flags come from the Redux store
 * through onStateChanged, which runs only while the fragment is subscribed between onResume and
 * onPause. Those values feed both the StripeFragment props and the later routing. The outcome
 * arrives as a fragment result handled by showExpressSuccess. Crew (is3PC) users go to the main
 * tab bar, and others go to an onboarding page chosen from the marketplace and admiral flags, each
 * after a one-second success display, with the reached page saved through OnboardingRemoteService.
 */
package com.tornera.tornera.scenes.stripe

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import com.apollographql.apollo.tornera.fragment.IsMarketplaceFields
import com.apollographql.apollo.tornera.type.PayoutAccountStatus
import com.tornera.tornera.BaseFragment
import com.tornera.tornera.MainActivity
import com.tornera.tornera.R
import com.tornera.tornera.model.ThirdPartyAccountType
import com.tornera.tornera.redux.state.AppState
import com.tornera.tornera.scenes.onboarding.OnboardContainer
import com.tornera.tornera.scenes.onboarding.OnboardingRemoteService
import com.tornera.tornera.scenes.onboarding.profile.StepSuccessView
import com.tornera.tornera.utils.AnalyticsManager
import com.tornera.tornera.utils.TorneraUtils
import com.tornera.tornera.utils.ImageUploadManager
import com.tornera.tornera.utils.LoggingManager
import com.tornera.tornera.workers.ReduxWorker
import com.tornera.tornera.workers.ReduxWorkerInterface
import com.tornera.bellhopsredux.actions.ActionCreators

import java.util.Date

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import redux.api.Store

class StripeIntroFragment: BaseFragment(), Store.Subscriber {

    companion object {
        @JvmStatic
        fun newInstance() =
            StripeIntroFragment().apply {
                arguments = Bundle().apply {
                }
            }
    }

    override fun shouldShowActionBar(): Boolean {
        return false
    }

    private lateinit var stepSuccessView: StepSuccessView
    private lateinit var progressBar: ProgressBar
    private lateinit var stripeDescTextView: TextView
    private lateinit var descViewGroup: ViewGroup
    private lateinit var popupDescViewGroup: ViewGroup
    private lateinit var closeImageView: ImageView
    private lateinit var confirmBtn: Button
    private lateinit var reduxSubscription: Store.Subscription
    private val service = OnboardingRemoteService.newInstance()
    /**
     * Tri-state: null means the marketplace lookup has not finished, and showExpressSuccess waits
     * on it before choosing a page.
     */
    var isUserMarketplace: Boolean? = null

    private var isAdmiral: Boolean = false
    private var is3PC: Boolean = false
    private lateinit var userId: String
    /**
     * These fields are filled by onStateChanged and read when the confirm button builds the
     * StripeFragment props, so they are null until the store has delivered a current user.
     */
    private var payoutAccountStatus: PayoutAccountStatus? = null
    private var firstName: String? = null
    private var lastName: String? = null
    private var email: String? = null
    private var phone: String? = null
    private var isCarrier: Boolean? = null
    /**
     * Requires ReduxWorker.sharedInstance to be set before this fragment is constructed, because
     * the non-null assertion throws otherwise.
     */
    val reduxWorker: ReduxWorkerInterface = ReduxWorker.sharedInstance!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        // Load whether the user is a marketplace user
        setIsMarketplace()
        
        // Listen for Stripe completion results from StripeFragment
        val fragment = this
        // Registered with this fragment as lifecycle owner, so the FragmentManager delivers the
        // result only while this fragment is started and drops the listener when it is destroyed;
        // the key must match the one StripeFragment sets its result under.
        parentFragmentManager.setFragmentResultListener("str`ipe_result_key", this) { requestKey, result ->
            val success = result.getBoolean("success")
            LoggingManager.logMessage(fragment::class.java.toString(), "📨 Received Stripe result: success=$success", LoggingManager.LogLevel.INFO)
            fragment.showExpressSuccess(success)
        }
        
        LoggingManager.logMessage(this::class.java.toString(), "🔧 StripeIntroFragment onCreate - listening for Stripe results", LoggingManager.LogLevel.INFO)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_stripe_intro, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        stripeDescTextView = view.findViewById(R.id.stripeDescTextView)
        descViewGroup = view.findViewById(R.id.descViewGroup)
        popupDescViewGroup = view.findViewById(R.id.popupDescViewGroup)
        closeImageView = view.findViewById(R.id.closeImageView)
        progressBar = view.findViewById(R.id.progressBar)
        confirmBtn = view.findViewById(R.id.confirmBtn)
        stepSuccessView = view.findViewById(R.id.stepSuccessView)
        addLinkedDescription()
        // The form stays hidden behind the spinner until onStateChanged has filled the user fields
        // and calls showProgress(false).
        showProgress(true)

        closeImageView.setOnClickListener {
            popupDescViewGroup.visibility = View.GONE
        }

        val fragment = this
        confirmBtn.setOnClickListener {
            // Null profile values are replaced with empty strings and a null carrier flag with
            // false; for example, a user with no phone passes "" as phone.
            val props = StripeFragment.Props(payoutAccountStatus, firstName ?: "", lastName ?: "", email ?: "", phone ?: "", isCarrier ?: false)
            val stripeFragment = StripeFragment.newInstance(props)
            // Uses add rather than replace, so this fragment stays in place under StripeFragment
            // and keeps receiving its result; the back stack entry lets Back return here.
            fragment.parentFragmentManager.beginTransaction()
                .add(R.id.onboardContainer, stripeFragment)
                .addToBackStack("Stripe")
                .commit()
        }
    }

    private fun showExpressSuccess(success: Boolean) {
        // The result can be delivered when the fragment has no activity, and the view and context
        // work below needs both.
        if (!isAdded || activity == null) {
            LoggingManager.logMessage(this::class.java.toString(), "⚠️ Fragment not attached, skipping showExpressSuccess", LoggingManager.LogLevel.INFO)
            return
        }
        
        showProgress(false)
        
        if (success) {
            LoggingManager.logMessage(this::class.java.toString(), "🎉 STRIPE SUCCESS - User completed Stripe onboarding", LoggingManager.LogLevel.INFO)
            LoggingManager.logMessage(this::class.java.toString(), "   - User ID: $userId", LoggingManager.LogLevel.INFO)
            LoggingManager.logMessage(this::class.java.toString(), "   - Is 3PC: $is3PC", LoggingManager.LogLevel.INFO)
            
            // Handle 3PC users - mark onboarding as finished and close the modal
            if (is3PC) {
                stepSuccessView.visibility = View.VISIBLE
                // Crew users always record page 5 regardless of the marketplace or admiral flags,
                // and a failed write is only logged.
                GlobalScope.launch {
                    try {
                        LoggingManager.logMessage(this::class.java.toString(), "🔥 Setting Firebase page to SUCCESS_PAGE for 3PC user", LoggingManager.LogLevel.INFO)
                        service.setLastPage(userId, 5)
                        LoggingManager.logMessage(this::class.java.toString(), "✅ Firebase onboarding status updated successfully", LoggingManager.LogLevel.INFO)
                    } catch (e: Exception) {
                        LoggingManager.logMessage(this::class.java.toString(), "❌ Failed to update Firebase onboarding status: ${e.message}", LoggingManager.LogLevel.ERROR)
                    }
                }
                    
                    // Dismiss the modal after 3PC success
                    val fragment = this
                    // Returns a crew user straight to the tab bar on its home tab rather than to
                    // another onboarding page.
                    Handler(Looper.getMainLooper()).postDelayed({
                        // The check runs after the one-second delay, so navigation is skipped if
                        // the fragment was stopped in the meantime.
                        if (fragment.lifecycle.currentState.isAtLeast(androidx.lifecycle.Lifecycle.State.STARTED)) {
                            fragment.stepSuccessView.visibility = View.GONE
                            LoggingManager.logMessage(fragment::class.java.toString(), "🚪 Dismissing onboarding modal - 3PC user can access home", LoggingManager.LogLevel.INFO)
                            (fragment.activity as? com.tornera.tornera.MainActivity)?.navigateToMainTabBar()
                        }
                    }, 1000)
                    
                    // Analytics tracking for 3PC users
                    context?.let { safeContext ->
                        val properties = java.util.Properties().apply {
                            put(AnalyticsManager.PropertyKeys.timestamp, Date().toString())
                        }
                        // Reports the same event as the regular-user path below, stamped with the
                        // current time as a string.
                        analyticsManager.reportEvent(safeContext, AnalyticsManager.Events.onboardingSuccess2View, properties as java.util.Properties?)
                    }
                return
            }
            
            // Handle regular users - show success and navigate to next step
            stepSuccessView.visibility = View.VISIBLE
            // Marketplace status not loaded yet: load it, then run again
            if (isUserMarketplace == null) {
                // Fetches the flag and re-enters this method with success = true once the fetch
                // completes, so the page choice below always sees the loaded value.
                setIsMarketplace { showExpressSuccess(true) }
                return
            }

            // Pick the next onboarding page
            val page = if (isUserMarketplace == true) {
                4
            } else if (isAdmiral) {
                3
            } else {
                2
            }
            
            val fragment = this
            // Keeps the success view on screen for one second, then hides it and navigates, but
            // only if the fragment is still at least started.
            Handler(Looper.getMainLooper()).postDelayed({
                if (fragment.lifecycle.currentState.isAtLeast(androidx.lifecycle.Lifecycle.State.STARTED)) {
                    fragment.stepSuccessView.visibility = View.GONE
                    OnboardContainer.navigateOnboardToPage(page, fragment.parentFragmentManager)
                }
            }, 1000)

            // Saves the chosen page without waiting; this runs alongside the delayed navigation
            // rather than before it.
            GlobalScope.launch {
                service.setLastPage(userId, page)
            }
            
            // Analytics tracking for regular users
            context?.let { safeContext ->
                val properties = java.util.Properties().apply {
                    put(AnalyticsManager.PropertyKeys.timestamp, Date().toString())
                }
                analyticsManager.reportEvent(safeContext, AnalyticsManager.Events.onboardingSuccess2View, properties as java.util.Properties?)
            }
        } else {
            // Handle Stripe failure
            context?.let { safeContext ->
                Toast.makeText(safeContext, R.string.generic_error_title, Toast.LENGTH_LONG).show()
            }
        }
    }

    private fun setIsMarketplace(completionAction: (() -> Unit)? = null) {
        // Tied to lifecycleScope, so the lookup and its completion callback are cancelled when the
        // fragment is destroyed.
        lifecycleScope.launch {
            try {
                val getIsMarketplaceAction = ActionCreators.getIsMarketplace()
                val result = ImageUploadManager.reduxWorker.store
                    .dispatch(getIsMarketplaceAction)
                // The dispatch result must be a Deferred; anything else throws into the catch
                // below, which only logs the error.
                val data = (result as? Deferred<*> ?: throw Exception()).await()
                val fragment = (data as? IsMarketplaceFields)
                // If the awaited data is not IsMarketplaceFields, the flag keeps its previous
                // value but the completion still runs.
                if (fragment != null) {
                    isUserMarketplace = fragment.is_market_place
                }
                completionAction?.invoke()
            }
            catch (e: Exception) {
                // On any failure the completion action is not invoked, so a caller waiting on it
                // gets no callback.
                LoggingManager.logMessage(this::class.java.toString(), "Error getting isMarketplace", LoggingManager.LogLevel.ERROR)
            }
        }
    }

    private fun addLinkedDescription() {
        val description = getString(R.string.stripe_intro_desc)
        val spannableString = SpannableString(description)

        // Tapping the linked word opens the explanatory popup, which closeImageView hides again.
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                popupDescViewGroup.visibility = View.VISIBLE
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Colours the link with the stripe_purple resource and underlines it, replacing
                // the default link styling.
                ds.color = ContextCompat.getColor(requireContext(), R.color.stripe_purple)
                ds.isUnderlineText = true
            }
        }

        // The span covers only the first occurrence of the stripe string within the description
        // text.
        val startIndexOfLink = description.indexOf(getString(R.string.stripe))
        // With SPAN_INCLUSIVE_EXCLUSIVE, text inserted at the start of the span joins it, while
        // text inserted at its end does not.
        spannableString.setSpan(clickableSpan, startIndexOfLink, startIndexOfLink + getString(R.string.stripe).length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        stripeDescTextView.text = spannableString
        // LinkMovementMethod is what routes touches on the TextView to the ClickableSpan; without
        // it the link does not react.
        stripeDescTextView.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun onStateChanged() {
        val appState = reduxWorker.store.state as AppState
        // Looks up the signed-in user by currentUserId in the users map; a missing entry is
        // treated as signed out and sends the user to login.
        val userMaybe = appState.torneraState.userState.users[appState.torneraState.metaState.currentUserId]
        val user = userMaybe
        if (user == null) {
            (activity as MainActivity).navigateToLogin()
        } else {
            isAdmiral = TorneraUtils.isUserAdmiral(user)
            is3PC = ThirdPartyAccountType.isCrew(user)
            
            if (is3PC) {
                // Only crew users change the step count, and everyone else keeps the view's
                // existing total.
                stepSuccessView.totalSteps = 2
            }

            userId = user.id.toString()
            payoutAccountStatus = user.payoutAccount?.status
            firstName = user.firstName
            lastName = user.lastName
            email = user.email
            phone = user.phone
            // The carrier flag comes from the user's assign permission and is passed to
            // StripeFragment as isCarrier.
            isCarrier = TorneraUtils.userHasAssignPermission(user)
            showProgress(false)
        }

    }

    private fun showProgress(show: Boolean) {
        // Store updates or results can arrive after the view is gone, so this returns early
        // instead of touching views that were never bound or are stale.
        if (!isAdded || view == null) return
        
        progressBar.visibility = if (show) View.VISIBLE else View.GONE
        // The spinner and the description group are shown alternately, never both at once.
        descViewGroup.visibility = if (show) View.GONE else View.VISIBLE
    }

    override fun onResume() {
        super.onResume()
        // Each onResume creates a new subscription, and onPause cancels it, so the store is
        // watched only while the fragment is in the foreground.
        reduxSubscription = reduxWorker.store.subscribe(this)
    }

    override fun onPause() {
        super.onPause()
        reduxSubscription.unsubscribe()
    }
}
