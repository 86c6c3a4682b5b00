/*
 * Shows one job opportunity and lets the user claim its slot through JobDetailsViewModel.
 * newInstance stores a serialized CommsJobSlot in the arguments bundle, and onViewCreated reads it
 * back, fills the text views and wires the claim button. The toolbar is looked up in onCreateView
 * and configured in onViewCreated, so that order is needed for the lateinit field. Claim progress
 * flows back through claimJobResource, whose status swaps between the progress bar and the details
 * group and shows a toast on success or error.
 */
package com.tornera.tornera.scenes.messagehub

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.tornera.tornera.BaseFragment
import com.tornera.tornera.R
import com.tornera.tornera.scenes.messagehub.recyclerview.CommsJobSlot
import com.tornera.tornera.utils.Status
import com.tornera.tornera.utils.StringUtils
import java.util.UUID
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

class JobOppsDetailsFragment : BaseFragment() {

    private lateinit var toolbar: Toolbar
    private var commJobSlot: CommsJobSlot? = null
    private lateinit var viewModel: JobDetailsViewModel

    companion object {
        /**
         * Shared key between newInstance, which writes the slot, and onViewCreated, which reads
         * it.
         */
        private const val COMMS_PARAM = "comms_param"

        fun newInstance(comms: CommsJobSlot):
                JobOppsDetailsFragment {
            return JobOppsDetailsFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(COMMS_PARAM, comms)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Using the fragment as owner scopes the view model to it, so the same instance is
        // returned when the fragment is recreated after a configuration change.
        viewModel = ViewModelProvider(this).get(JobDetailsViewModel::class.java)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        val view: View = LayoutInflater.from(context)
            .inflate(R.layout.job_opp_details, container, false)
        // Assigned here because onViewCreated reads it; using it before this point throws for an
        // uninitialized lateinit.
        toolbar = view.findViewById(R.id.toolbar)
        context?.let{
            toolbar.navigationIcon = ContextCompat.getDrawable(it, R.drawable.back_arrow)
        }

        return view;
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        toolbar.title = StringUtils.getString(R.string.job_opportunities)
        toolbar.setNavigationOnClickListener {
            parentFragmentManager.popBackStack()
        }

        // The nullable cast yields null when the argument is absent instead of throwing.
        commJobSlot = arguments?.getSerializable(COMMS_PARAM) as CommsJobSlot?

        if (commJobSlot == null) {
            Toast.makeText(requireContext(), R.string.comms_not_found, Toast.LENGTH_LONG)
                .show()
            parentFragmentManager.popBackStack()
        }

        val authorTextView: TextView = view.findViewById(R.id.authorTextView)
        val dateTextView: TextView = view.findViewById(R.id.dateTextView)
        val titleTextView: TextView = view.findViewById(R.id.titleTextView)
        val subtitleTextView: TextView = view.findViewById(R.id.subtitleTextView)
        val descTextView: TextView = view.findViewById(R.id.descTextView)
        val claimJobButton: Button = view.findViewById(R.id.claimJobButton)
        val progressBar = view.findViewById<View>(R.id.progressBar)
        val detailsViewGroup = view.findViewById<View>(R.id.detailsViewGroup)

        authorTextView.text = getString(R.string.hopper)
        titleTextView.text = commJobSlot?.type
        commJobSlot?.jobDateTime?.let {
            // Parses the stored ISO date string, shifts it into the job's time zone and formats it
            // as abbreviated month, day and 12-hour time with an AM/PM marker; in Joda a null zone
            // id gives the default zone.
            dateTextView.text = DateTime.parse(it).withZone(DateTimeZone.forID(commJobSlot?.jobDateTz)).toString("MMM d, h:mma") ?: ""
        }
        subtitleTextView.text = commJobSlot?.title
        descTextView.text = commJobSlot?.body

        claimJobButton.setOnClickListener {
            commJobSlot?.let { slot ->
                val jobId = slot.jobId
                val slotId = slot.slotId
                // Both ids must be non-blank to claim; otherwise the screen simply closes.
                if (!jobId.isNullOrBlank() && !slotId.isNullOrBlank()) {
                    viewModel.claimJob(UUID.fromString(jobId), UUID.fromString(slotId))
                } else {
                    parentFragmentManager.popBackStack()
                }
            }
        }

        // Bound to viewLifecycleOwner so updates stop once the view is destroyed, even though the
        // view model lives on.
        viewModel.claimJobResource.observe(viewLifecycleOwner, Observer {

            when (it.status) {


                Status.SUCCESS -> {
                    // Hiding the button after success leaves no way to claim the same slot again
                    // from this screen.
                    claimJobButton.visibility = View.GONE
                    Toast.makeText(requireContext(), R.string.claim_success_message, Toast.LENGTH_SHORT).show()
                    progressBar.visibility = View.GONE
                    detailsViewGroup.visibility = View.VISIBLE
                }

                Status.ERROR -> {
                    // The message is either the server's response text or the fallback string
                    // chosen in claimJob.
                    Toast.makeText(requireContext(), it.message, Toast.LENGTH_SHORT).show()
                    progressBar.visibility = View.GONE
                    detailsViewGroup.visibility = View.VISIBLE
                }

                Status.LOADING -> {
                    // While loading, the details are hidden so the progress bar takes their place;
                    // both other states restore them.
                    progressBar.visibility = View.VISIBLE
                    detailsViewGroup.visibility = View.GONE
                }

            }

        })

    }

    /**
     * Returns a color resource id, not a resolved color value.
     */
    override fun colorForStatusBar(): Int {
        return R.color.blue_actually_darkest_Periwinkle
    }

    override fun shouldShowActionBar(): Boolean { return false }
}
