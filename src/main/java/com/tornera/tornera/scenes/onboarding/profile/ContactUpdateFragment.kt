/*
 * Shows an onboarding form for the user's email, phone and mailing address, prefilled from the
 * view model's user data, and submits it together with the shirt size taken from the fragment
 * arguments. Required fields are checked on the confirm click before the view model is asked to
 * update the contact. The view model's form result then drives the screen. Loading shows a
 * spinner, an error shows a toast and brings the form back, and success shows a confirmation view
 * and, one second later, moves to onboarding page 1.
 */
package com.tornera.tornera.scenes.onboarding.profile

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.tornera.tornera.BaseFragment
import com.tornera.tornera.R
import com.tornera.tornera.scenes.onboarding.OnboardContainer
import com.tornera.tornera.utils.AnalyticsManager
import java.util.Date
import java.util.Properties

class ContactUpdateFragment : BaseFragment() {

    /**
     * Stays null when newInstance was given no size, and is passed to updateContact unchanged.
     */
    private var tshirtSize: String? = null
    private lateinit var viewModel: ContactUpdateViewModel

    private lateinit var confirmBtn: Button
    private lateinit var progressBar: ProgressBar
    private lateinit var stepSuccessView: StepSuccessView
    private lateinit var formViewGroup: ViewGroup

    private lateinit var emailEditText: EditText
    private lateinit var numberEditText: EditText
    private lateinit var homeAddressEditText: EditText
    private lateinit var homeNumEditText: EditText
    private lateinit var cityEditText: EditText
    private lateinit var stateEditText: EditText
    private lateinit var zipEditText: EditText

    override fun shouldShowActionBar() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoping the view model to this fragment lets its LiveData outlive view recreation, so
        // the observers below re-attach to the same data.
        viewModel = ViewModelProvider(this)[ContactUpdateViewModel::class.java]
        tshirtSize = arguments?.getString(SHIRT_SIZE)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_contacts_update, container, false)
        confirmBtn = view.findViewById(R.id.confirmBtn)
        progressBar = view.findViewById(R.id.progressBar)
        stepSuccessView = view.findViewById(R.id.stepSuccessView)
        formViewGroup = view.findViewById(R.id.formViewGroup)
        emailEditText = view.findViewById(R.id.emailEditText)
        numberEditText = view.findViewById(R.id.numberEditText)
        homeAddressEditText = view.findViewById(R.id.homeAddressEditText)
        homeNumEditText = view.findViewById(R.id.homeNumEditText)
        cityEditText = view.findViewById(R.id.cityEditText)
        stateEditText = view.findViewById(R.id.stateEditText)
        zipEditText = view.findViewById(R.id.zipEditText)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The form stays hidden behind the spinner until the user LiveData emits a non-null value
        // or a form result ends loading.
        showProgress(true)
        confirmBtn.setOnClickListener {
            // Fields are checked top to bottom and the click stops at the first blank one, so only
            // one error shows at a time. A value of only spaces counts as blank.
            val email = emailEditText.text.toString()
            if (email.isBlank()) {
                emailEditText.error = getString(R.string.required)
                return@setOnClickListener
            }

            val phone = numberEditText.text.toString()
            if (phone.isBlank()) {
                numberEditText.error = getString(R.string.required)
                return@setOnClickListener
            }

            val address = homeAddressEditText.text.toString()
            if (address.isBlank()) {
                homeAddressEditText.error = getString(R.string.required)
                return@setOnClickListener
            }

            // The apartment number is optional and may be passed as an empty string.
            val aptNumber = homeNumEditText.text.toString()

            val city = cityEditText.text.toString()
            if (city.isBlank()) {
                cityEditText.error = getString(R.string.required)
                return@setOnClickListener
            }

            val state = stateEditText.text.toString()
            if (state.isBlank()) {
                stateEditText.error = getString(R.string.required)
                return@setOnClickListener
            }

            val zipCode = zipEditText.text.toString()
            if (zipCode.isBlank()) {
                zipEditText.error = getString(R.string.required)
                return@setOnClickListener
            }

            // Reported only after every required field has passed, right before the update
            // request.
            analyticsManager.reportEvent(
                requireContext(),
                AnalyticsManager.Events.onboardingConfirmInfoClick,
                Properties().apply {
                    put(AnalyticsManager.PropertyKeys.timestamp, Date().toString())
                } as Properties?
            )

            // Arguments go in the order email, phone, address, aptNumber, city, zipCode, state,
            // tshirtSize. Any change must keep updateContact's parameter order.
            viewModel.updateContact(email, phone, address, aptNumber, city, zipCode, state, tshirtSize)
        }

        // Null emissions are ignored, leaving the spinner up. Email and phone fall back to an
        // empty string, and the address fields get whatever the nullable address holds.
        viewModel.user.observe(viewLifecycleOwner) {
            if (it != null) {
                showProgress(false)
                emailEditText.setText(it.email ?: "")
                numberEditText.setText(it.phone ?: "")
                homeAddressEditText.setText(it.address?.streetOne)
                homeNumEditText.setText(it.address?.streetTwo)
                cityEditText.setText(it.address?.city)
                stateEditText.setText(it.address?.region)
                zipEditText.setText(it.address?.zipCode)
            }
        }
        viewModel.formResult.observe(viewLifecycleOwner) {
            // Results other than these three fall into the empty else branch and change nothing on
            // screen.
            when (it) {
                ContactUpdateViewModel.Result.LOADING -> showProgress(true)
                ContactUpdateViewModel.Result.ERROR -> {
                    showProgress(false)
                    Toast.makeText(context, it.msg, Toast.LENGTH_LONG).show()
                }
                ContactUpdateViewModel.Result.SUCCESS -> {
                    showProgress(false)
                    // This must come after showProgress(false), because showProgress always hides
                    // the success view.
                    stepSuccessView.visibility = View.VISIBLE
                    // Show the success view briefly, then move on to the next onboarding page
                    val handler = Handler(Looper.getMainLooper())
                    handler.postDelayed({
                        // This is checked against the fragment's own lifecycle. If the fragment
                        // was stopped within the 1000 ms, navigation is skipped and the success
                        // view stays visible.
                        if (this.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                            stepSuccessView.visibility = View.GONE
                            OnboardContainer.navigateOnboardToPage(1, parentFragmentManager)
                        }
                    }, 1000)

                    // Fires at once on success, before the delayed navigation runs.
                    analyticsManager.reportEvent(
                        requireContext(),
                        AnalyticsManager.Events.onboardingSuccess1View,
                        Properties().apply {
                            put(AnalyticsManager.PropertyKeys.timestamp, Date().toString())
                        } as Properties?
                    )
                }
                else -> {}
            }
        }
    }

    /**
     * With true, the spinner shows and the form hides. With false, the reverse happens. In both
     * cases the success view is hidden.
     */
    private fun showProgress(value: Boolean) {
        progressBar.visibility = if (value) View.VISIBLE else View.GONE
        stepSuccessView.visibility = View.GONE
        formViewGroup.visibility = if (value) View.GONE else View.VISIBLE
    }

    companion object {
        const val SHIRT_SIZE = "shirt_size"
        const val CONTACT_UPDATE_SUCCESS = "contact_update_success"

        /**
         * Arguments are only set for a non-null size. Otherwise arguments stays null and the safe
         * call in onCreate yields null.
         */
        fun newInstance(tshirtSize: String?) = ContactUpdateFragment().apply {
            if (tshirtSize != null) {
                arguments = Bundle().apply {
                    putString(SHIRT_SIZE, tshirtSize)
                }
            }
        }
    }
}
