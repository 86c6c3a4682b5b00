/*
 * Shows the last step of the issue-reporting flow as a child of IssuesLandingFragment: one message
 * and one button, chosen from the issue selected in the parent and from whether remote config says
 * the ZENDESK launch date has passed. A liability-form issue always leads to submit(). Otherwise
 * the button dials support after that date and submits before it. Both the system back gesture and
 * the on-screen back arrow replace the parent's child with IssuesSelectIssueFragment.
 */
package com.tornera.tornera.scenes.issues.issueschildfragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import com.apollographql.apollo.tornera.type.IssueQuestion
import com.tornera.tornera.BaseFragment
import com.tornera.tornera.R
import com.tornera.tornera.scenes.issues.IssuesLandingFragment
import com.tornera.tornera.scenes.moveexperience.ContextState
import com.tornera.tornera.storage.AppDatabase
import com.tornera.tornera.utils.TorneraManager
import com.tornera.tornera.utils.RemoteConfig
import com.tornera.tornera.utils.RemoteConfigInterface
import com.tornera.tornera.utils.StringUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class IssuesReportedFragment : BaseFragment(), ContextState {

    override val contextTitle: String              = StringUtils.getString(R.string.issues)
    /**
     * This is a var because onCreateView overwrites it with the selected issue's label before the
     * parent reads it.
     */
    override var contextMessage: String            = ""
    override val contextMessageRequiresFormat      = false
    override val contextIconIsLarge                = false
    override val contextIsShowingActiveTime        = false
    override val contextIsShowingStartDateTime     = false
    override val contextLogoIsShowing              = false

    private lateinit var remoteConfig: RemoteConfigInterface

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is assigned here, before onCreateView reads it, because reading an unset lateinit
        // property throws.
        this.remoteConfig = RemoteConfig

        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onBackPressed()
            }
        }
        // Registering with this fragment as lifecycle owner means the callback only intercepts
        // back presses while this fragment is started, and it is removed when the fragment is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    lateinit var parent: IssuesLandingFragment
    override fun shouldShowActionBar() = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.item_w_prompt_and_single_button, container, false)

        // The direct cast throws if this fragment is hosted anywhere other than inside
        // IssuesLandingFragment.
        this.parent = parentFragment as IssuesLandingFragment
        view.findViewById<ImageView>(R.id.backButton).setOnClickListener { onBackPressed() }

        val zendeskLaunched = remoteConfig.isPassedLaunchDate(RemoteConfig.LaunchType.ZENDESK)
        val selectedIssue   = parent.currentIssueSelected
        val requiresLiabilityForm = selectedIssue?.issue == IssueQuestion.LIABILITY_FORM_NEEDED

        // With no selected issue, the safe call yields null, and toString() turns it into the text
        // "null".
        this.contextMessage = selectedIssue?.labelText.toString()

        // This runs after contextMessage is set, so the parent reads the issue label rather than
        // the empty default.
        this.parent.setupBottomMessageFor(this)

        // The message, the button label and the click action use the same order: liability form
        // first, then the launch date. For example, a liability issue after the launch date still
        // gets the submit text, the Submit label and submit().
        view.findViewById<TextView>(R.id.messageTextView).text =
            if (requiresLiabilityForm) {
            StringUtils.getString(R.string.once_submitted_attached)
        } else if (zendeskLaunched) {
            StringUtils.getString(R.string.please_call_support)
        } else {
            StringUtils.getString(R.string.once_submitted_attached)
        }

        val button = view.findViewById<Button>(R.id.primaryButton)

        // The call icon depends only on the launch date, so it also appears for liability-form
        // issues whose button submits.
        if (zendeskLaunched) view.findViewById<ImageView>(R.id.callImageView).visibility = View.VISIBLE

        button.text =
            if (requiresLiabilityForm) {
                activity?.getText(R.string.submit)
            } else if (zendeskLaunched) {
                activity?.getText(R.string.call_support)
            } else {
                activity?.getText(R.string.submit)
            }

        button.setOnClickListener {
            when {
                requiresLiabilityForm -> { submit() }
                zendeskLaunched -> { callSupport() }
                else -> { submit() }
            }
        }

        return view
    }

    fun onBackPressed() {
        // This does nothing once the fragment is detached from its activity.
        if (activity != null) {
            val parent = parentFragment as IssuesLandingFragment
            val fragment = IssuesSelectIssueFragment()

            parent.backPressedReplaceChildFragmentWith(fragment)
            parent.setupBottomMessageFor(fragment as ContextState)
        }
    }

    // Increments the stored issues count for the job, then submits the issue through the parent
    fun submit() {
        val job = parent.job
        val jobUuid = job?.id

        context?.let { nnContext ->
            val dao = AppDatabase.getDatabase(nnContext).jobRestingStateDAO()

            // If the job has no stored resting state, nothing is incremented and the parent's
            // submitIssue is never called. A stored count of 2 becomes 3 before submitting.
            lifecycleScope.launch(Dispatchers.IO) {
                val state = dao.getJobRestingState(jobUuid.toString())

                state?.let {
                    dao.setIssuesCount(jobUuid.toString(), state.issuesCount + 1)

                    // This returns to the main dispatcher before calling into the parent fragment.
                    lifecycleScope.launch(Dispatchers.Main) {
                        this@IssuesReportedFragment.parent.submitIssue()
                    }
                }
            }
        }
    }

    private fun callSupport() {
        // ACTION_DIAL only opens the dialer with the number filled in, so placing the call is left
        // to the user.
        val callIntent = Intent(Intent.ACTION_DIAL)
        callIntent.data = Uri.parse("tel:${TorneraManager.Static.urgentSupportNumber()}")
        startActivity(callIntent)
    }

}
