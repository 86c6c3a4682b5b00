/*
 * Shows a contract-acceptance screen and records the user's agreement through PactService. It
 * loads a group, builds HTML acceptance text with a link into the legal center, and enables the
 * confirm button only while the checkbox is ticked. Confirming sends an "agreed" activity for the
 * current user and watches its status: it swaps the form for a progress bar, then finishes with
 * RESULT_OK on success or shows a toast on error. The user is read from the redux store only while
 * the activity is resumed. A missing group or a missing user ends the activity.
 */
package com.tornera.tornera.scenes.onboarding.contract

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope

import com.tornera.tornera.R
import com.tornera.tornera.pactsafe.PactService
import com.tornera.tornera.pactsafe.api.ActivityAPI
import com.tornera.tornera.pactsafe.data.PSCustomData
import com.tornera.tornera.pactsafe.data.PSSigner
import com.tornera.tornera.redux.state.AppState
import com.tornera.tornera.utils.Status
import com.tornera.tornera.workers.ReduxWorker
import com.tornera.tornera.workers.ReduxWorkerInterface
import com.tornera.bellhopsredux.state.user.models.User

import redux.api.Store

class SignContractActivity: AppCompatActivity(),
    Store.Subscriber {

    companion object {
        const val TAG = "SignContractActivity"
    }

    /**
     * Written only by onAcceptanceComplete; the checkbox listener in onCreate sets the button
     * directly and bypasses this flag.
     */
    private var isContractAccept: Boolean = false
    /**
     * The `!!` throws at construction if the shared worker has not been created before this
     * activity starts.
     */
    val reduxWorker: ReduxWorkerInterface = ReduxWorker.sharedInstance!!
    /**
     * Assigned in onResume and released in onPause, so it is valid only between those two calls.
     */
    private lateinit var reduxSubscription: Store.Subscription
    /**
     * Null until the store first reports a state change; the signer id falls back to an empty
     * string while it is null.
     */
    private var user: User? = null

    private lateinit var confirmBtn: Button
    private lateinit var agreementViewGroup: ViewGroup
    private lateinit var agreementTextView: TextView
    private lateinit var agreementCheckbox: CheckBox
    private lateinit var formViewGroup: ViewGroup
    private lateinit var progressBar: ProgressBar
    private lateinit var pactService: PactService

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        supportActionBar?.hide()

        setContentView(R.layout.sign_contract_activity)
        progressBar = this.findViewById(R.id.progressBar)
        formViewGroup = this.findViewById(R.id.formViewGroup)

        agreementTextView = this.findViewById(R.id.agreementTextView)
        agreementCheckbox = this.findViewById(R.id.agreementCheckbox)
        agreementViewGroup = this.findViewById(R.id.agreementViewGroup)

        pactService = PactService(ActivityAPI.retrofitApi, this@SignContractActivity)

        val psGroup = pactService.pullPsGroup()

        // finish() does not return from onCreate, so setup continues, which is why every later use
        // of psGroup is null-safe.
        if (psGroup == null) {
            Toast.makeText(
                this,
                R.string.unable_init_ps_group,
                Toast.LENGTH_LONG
            ).show()
            finish()
        }

        // Only the first contract_data entry is used; the key of its second value becomes the link
        // fragment.
        val contractData = psGroup?.contract_data?.toList()?.firstOrNull()

        // A null or blank acceptance language falls back to the bundled agreement text.
        val contractorAgreement = if (psGroup?.acceptance_language.isNullOrBlank())
            this.getString(R.string.contractor_agreement_temp)
        else psGroup?.acceptance_language ?: ""

        val linkName = psGroup?.legal_center_url

        val autoContainerViewsKey = contractData?.second?.key

        // String templates print null literally, so a missing legal_center_url and key give the
        // href "null#null".
        val updatedContractorAgreement = contractorAgreement.replace(
            "{{contracts}}",
            "<a href=\"$linkName#$autoContainerViewsKey\">HTML IC agreement</a>"
        )

        // Without LinkMovementMethod the anchor built above would render but could not be tapped.
        agreementTextView.movementMethod = LinkMovementMethod.getInstance()
        agreementTextView.text = Html.fromHtml(updatedContractorAgreement, Html.FROM_HTML_MODE_LEGACY)
        // confirmBtn is assigned a few lines below; this works because the listener can only fire
        // after onCreate has finished.
        agreementCheckbox.setOnCheckedChangeListener { _, b ->
            confirmBtn.isEnabled = b
        }

        confirmBtn = this.findViewById(R.id.confirmBtn)
        confirmBtn.setOnClickListener {
            // The send starts only once the activity is resumed, so the user subscription has had
            // a chance to fill in the user.
            lifecycleScope.launchWhenResumed {
                pactService.sendActivity(
                    PSSigner(user?.id?.toString() ?: "", PSCustomData()),
                    "agreed"
                ).observe(this@SignContractActivity) {
                        // LOADING hides the form behind the progress bar, and both SUCCESS and
                        // ERROR restore it.
                        when (it.status) {
                            Status.SUCCESS -> {
                                progressBar.visibility = View.GONE
                                formViewGroup.visibility = View.VISIBLE
                                setResult(Activity.RESULT_OK)
                                finish()
                            }
                            Status.ERROR -> {
                                progressBar.visibility = View.GONE
                                formViewGroup.visibility = View.VISIBLE
                                Toast.makeText(
                                    this@SignContractActivity,
                                    R.string.unable_sign_contract,
                                    Toast.LENGTH_LONG
                                ).show()
                            }
                            Status.LOADING -> {
                                progressBar.visibility = View.VISIBLE
                                formViewGroup.visibility = View.GONE
                            }
                        }
                    }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Subscribe to redux store
        reduxSubscription = reduxWorker.store.subscribe(this@SignContractActivity)
    }

    override fun onPause() {
        super.onPause()
        // Unsubscribe from redux store
        reduxSubscription.unsubscribe()
    }

    /**
     * The current user is looked up by currentUserId in the users map on every state change.
     */
    override fun onStateChanged() {
        // Called when redux store state changed. Extract application state from store.
        val appState = reduxWorker.store.state as AppState
        // Extract the most recent user object from store
        user = appState.torneraState.userState.users[appState.torneraState.metaState.currentUserId]

        // A failed lookup closes the screen rather than letting an agreement be sent with an empty
        // signer id.
        if (user == null) {
            Toast.makeText(
                this,
                R.string.unable_get_user,
                Toast.LENGTH_SHORT
            ).show()
            finish()
        }
    }

    /**
     * Keeps the flag and the button's enabled state in step.
     */
    private fun onAcceptanceComplete(checked: Boolean) {
        isContractAccept = checked
        confirmBtn.isEnabled = isContractAccept
    }

    /**
     * Sets RESULT_OK with an empty Intent but does not finish, so the caller sees the result only
     * once the activity closes.
     */
    private fun onSendAgreedComplete(downloadUrl: String) {
        Log.d(TAG, "onSendAgreedComplete $downloadUrl")
        setResult(Activity.RESULT_OK, Intent())
    }

    /**
     * Only delegates to the default back handling, which finishes the activity.
     */
    override fun onBackPressed() {
        super.onBackPressed()
    }
}
