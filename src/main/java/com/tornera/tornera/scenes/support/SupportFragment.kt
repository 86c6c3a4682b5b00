/*
 * Shows a support screen whose buttons each report an analytics event and then pass the action to
 * a router: a bottom sheet for urgent call or text, an email to the HQ address, a handbook link,
 * and an email to quality control. Props travel serialized in the argument bundle built by
 * newInstance and are read back in onCreate. While the fragment is resumed it subscribes to the
 * shared Redux store, and each state change copies the logged-in user's id into viewState. The
 * quality-control email later attaches that id to its analytics properties, so it is present only
 * after a store update has found that user.
 */
package com.tornera.tornera.scenes.support

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.tornera.tornera.BaseFragment
import com.tornera.tornera.MainActivity
import com.tornera.tornera.R
import com.tornera.tornera.redux.state.AppState
import com.tornera.tornera.utils.AnalyticsManager
import com.tornera.tornera.utils.TorneraManager
import com.tornera.tornera.utils.ThrottleOnClickListener
import com.tornera.tornera.workers.ReduxWorker
import com.tornera.tornera.workers.ReduxWorkerInterface
import com.tornera.tornera.workers.VersionWorker
import com.tornera.tornera.workers.VersionWorkerInterface
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.transition.MaterialSharedAxis
import redux.api.Store
import java.io.Serializable
import java.util.Properties
import java.util.UUID

class SupportFragment : BaseFragment(), Store.Subscriber {

    companion object {
        /**
         * Value recorded under the source key in the quality-control analytics properties.
         */
        private const val SupportScreenSegment = "support_screen"

        /**
         * Stores props under the "props" key that onCreate reads back, so Props must stay
         * Serializable.
         */
        fun newInstance(props: Props): SupportFragment {
            val fragment = SupportFragment()
            val args = Bundle()
            args.putSerializable("props", props)
            fragment.arguments = args
            return fragment
        }
    }

    data class Props (
        var fromMe: Boolean = false
    ) : Serializable

    /**
     * Both fields stay null until onStateChanged finds the current user in the store's user map.
     */
    inner class ViewState {
        var bellhopId: UUID? = null
        var bellhopSupportPhoneNumber: Uri? = null
    }

    lateinit var textViewNeedSomeHelp: TextView
    lateinit var urgentSupportTextView: TextView
    lateinit var urgentSupportButton: Button
    lateinit var generalSupportTextView: TextView
    lateinit var generalSupportButton: Button
    lateinit var generalSupportTextButton: Button
    lateinit var claimsTextView: TextView
    lateinit var claimsButton: Button

    lateinit var props: Props
    /**
     * Created in onResume and released in onPause, so it exists only while the fragment is
     * resumed.
     */
    var reduxSubscription: Store.Subscription? = null
    var router: SupportRouterInterface? = null
    /**
     * Typed as interfaces, so other implementations can be assigned before the screen uses them.
     */
    var versionWorker: VersionWorkerInterface = VersionWorker()
    var reduxWorker: ReduxWorkerInterface? = ReduxWorker.sharedInstance
    var viewState: ViewState = ViewState()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The router keeps only a weak reference to this fragment, so it does not hold the
        // fragment alive.
        router = SupportRouter(this)
        // Enter slides along the Y axis forward, and return plays the same axis backward.
        enterTransition = MaterialSharedAxis(MaterialSharedAxis.Y, true)
        returnTransition = MaterialSharedAxis(MaterialSharedAxis.Y, false)
        // The cast expects a Props under "props", so the fragment must be built through
        // newInstance.
        props = arguments?.getSerializable("props") as Props
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_support, container, false)
        textViewNeedSomeHelp = view.findViewById(R.id.textViewNeedSomeHelp)
        urgentSupportTextView = view.findViewById(R.id.urgentSupportTextView)
        urgentSupportButton = view.findViewById(R.id.urgentSupportButton)
        urgentSupportButton.setOnClickListener { urgentSupportButtonPressed() }
        generalSupportTextView = view.findViewById(R.id.generalSupportTextView)
        generalSupportButton = view.findViewById(R.id.generalSupportButton)
        generalSupportButton.setOnClickListener { generalSupportButtonPressed() }
        generalSupportTextButton = view.findViewById(R.id.generalSupportTextButton)
        generalSupportTextButton.setOnClickListener { generalSupportTextButtonPressed() }
        claimsTextView = view.findViewById(R.id.claimsTextView)
        claimsButton = view.findViewById(R.id.claimsButton)
        claimsButton.setOnClickListener { contactQualityControlButtonPressed() }
        return view
    }

    override fun onResume() {
        super.onResume()
        analyticsManager.reportScreen(context, AnalyticsManager.Screens.support)
        // Pairs with the unsubscribe in onPause, so store updates reach onStateChanged only while
        // the screen is in front.
        reduxSubscription = reduxWorker!!.store.subscribe(this)
    }

    override fun onPause() {
        super.onPause()
        this.reduxSubscription!!.unsubscribe()
    }

    override fun onDestroy() {
        (activity as MainActivity).supportActionBar?.hide()
        super.onDestroy()
    }

    fun urgentSupportButtonPressed() {
        displayBottomSheet()
    }

    fun generalSupportButtonPressed() {
        analyticsManager.reportEvent(context, AnalyticsManager.Events.emailedGeneralSupport)
        // The body format string is filled with the app version first and then the Android
        // version, in that order.
        this.router!!.emailRecipient(TorneraManager.hqEmailAddress(),
                getString(R.string.bellhop_support),
                String.format(getString(R.string.hq_email_message_body_format), versionWorker.getAppVersionString(), versionWorker.getAndroidVersionString()))
    }

    fun generalSupportTextButtonPressed() {
        analyticsManager.reportEvent(context, AnalyticsManager.Events.bellhopHandbook)
        this.router!!.openURL(TorneraManager.bellhopHandbookWebUrl())
    }

    fun contactQualityControlButtonPressed() {
        // The user id is in these properties only if onStateChanged has already set
        // viewState.bellhopId. The email body is left empty.
        analyticsManager.reportEvent(context, AnalyticsManager.Events.emailedQualityControl, buildDamageEmailAnalyticsProperties(this.viewState) as Properties?)
        this.router!!.emailRecipient(TorneraManager.qualityControlEmailAddress(), getString(R.string.bellhop_quality_control), "")
    }

    override fun titleForActionBar(): String {
        return getString(R.string.support)
    }

    /**
     * Builds a fresh dialog on each press, offering call and text while the email button in the
     * shared layout is hidden.
     */
    fun displayBottomSheet() {
        val dialog = BottomSheetDialog(context!!)
        dialog.setContentView(R.layout.bottom_sheet)

        val buttonBottomSheetCall = dialog.findViewById<Button>(R.id.buttonBottomSheetCall)
        val buttonBottomSheetEmail = dialog.findViewById<Button>(R.id.buttonBottomSheetEmail)
        val buttonBottomSheetMessage = dialog.findViewById<Button>(R.id.buttonBottomSheetMessage)

        // Dialog lookups return nullable views, so each button is configured only if the layout
        // contains it.
        buttonBottomSheetEmail?.visibility = View.GONE

        buttonBottomSheetCall?.let {
            it.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context!!, R.drawable.icon_phone), null, null, null)
            it.text = getString(R.string.call_move_support)
            it.setOnClickListener(object : ThrottleOnClickListener() {
                override fun onThrottledClick(v: View) {
                    analyticsManager.reportEvent(context, AnalyticsManager.Events.calledUrgentSupport)
                    // Goes through the router's ACTION_DIAL intent, which opens the dialer with
                    // the number rather than placing the call.
                    this@SupportFragment.router!!.callURL(TorneraManager.urgentSupportNumberUrl())
                }
            })
        }

        buttonBottomSheetMessage?.let {
            it.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context!!, R.drawable.icon_message), null, null, null)
            it.text = getString(R.string.text_support)
            it.setOnClickListener(object : ThrottleOnClickListener() {
                override fun onThrottledClick(v: View) {
                    analyticsManager.reportEvent(context, AnalyticsManager.Events.textedUrgentSupport)
                    // Passes the bare number, and the router adds the "sms:" prefix.
                    this@SupportFragment.router!!.text(TorneraManager.urgentSupportNumber())
                }
            })
        }

        dialog.show()
    }

    override fun onStateChanged() {
        // Reads the full state on every notification, whatever part of it changed.
        val state = reduxWorker!!.store.state as AppState

        // determine loggedInBellhopId
        val bellhopId = state.torneraState.metaState.currentUserId
        // viewState changes only when currentUserId is set and that id has an entry in users.
        // Otherwise the earlier values remain, so an id seen before is not cleared here.
        if (bellhopId != null) {
            val bellhop = state.torneraState.userState.users[bellhopId]
            if (bellhop != null) {
                viewState.bellhopId = bellhopId
                viewState.bellhopSupportPhoneNumber = TorneraManager.urgentSupportNumberUrl()
            }
        }
    }

    /**
     * userId is added only when known, and source is always "support_screen". With bellhopId set
     * the result has two entries, without it one.
     */
    private fun buildDamageEmailAnalyticsProperties(viewState: ViewState): Properties {
        val analyticsProperties = Properties()

        // user id
        viewState.bellhopId?.let {
            analyticsProperties[AnalyticsManager.PropertyKeys.userId] = it
        }

        // source => support_screen
        analyticsProperties[AnalyticsManager.PropertyKeys.source] = SupportScreenSegment

        return analyticsProperties
    }
}
