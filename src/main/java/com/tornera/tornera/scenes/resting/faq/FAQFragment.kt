/*
 * Shows a fixed list of help questions and answers, grouped under section headers, in a vertically
 * scrolling RecyclerView. onCreateView builds the rows with generateFAQSections and passes that
 * list to FAQAdapter, while onResume builds a new list into viewState. updateView is the way to
 * refresh from any thread: it switches to the UI thread and calls updateRecyclerView, which makes
 * the adapter rebind every row. adapter and recyclerView are set only once onCreateView has run.
 */
package com.tornera.tornera.scenes.resting.faq

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tornera.tornera.BaseFragment
import com.tornera.tornera.R
import com.tornera.tornera.scenes.resting.faq.list.FAQAdapter
import com.tornera.tornera.utils.StringUtils

class FAQFragment : BaseFragment() {

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: FAQAdapter
    lateinit var recyclerView: RecyclerView

    /**
     * Holds the most recently generated rows, replaced with a new list on each onResume.
     */
    var viewState = ViewState()

    companion object {
        // Creates the fragment without an arguments bundle, because the rows are built in code
        // rather than passed in.
        fun newInstance(): FAQFragment {
            return FAQFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.fragment_faq, container, false)

        recyclerView = view.findViewById(R.id.faqRecyclerView)

        val faqSections = this.generateFAQSections()

        adapter = FAQAdapter(faqSections)

        // The list has 15 rows, fewer than 20, so rows scrolled off screen can stay cached instead
        // of being rebound.
        recyclerView.setItemViewCacheSize(20)
        // canScrollVertically returns true whatever the base class would decide.
        recyclerView.layoutManager = object : LinearLayoutManager(this.context) {
            override fun canScrollVertically(): Boolean {
                return true
            }
        }
            recyclerView.adapter = adapter

        return view
    }

    override fun onResume() {
        super.onResume()

        // Each call creates new FAQModel objects, so every row in this list starts with expanded
        // set to false.
        viewState.faqSections = this.generateFAQSections()

    }

    fun updateView() {
        // Skips the refresh once the fragment is detached, when activity is null and no view
        // exists to update.
        if (activity != null && isAdded) {
            activity?.runOnUiThread {
                updateRecyclerView()
            }
        }
    }

    /**
     * Must run on the UI thread after onCreateView, since adapter is lateinit and
     * notifyDataSetChanged touches views.
     */
    fun updateRecyclerView() {
        adapter.notifyDataSetChanged()
    }

    /**
     * Returns the fragment's title from a string resource rather than hard-coded text.
     */
    override fun titleForActionBar(): String {
        return StringUtils.getString(R.string.faqs)
    }

    /**
     * Builds a flat list where each header row comes before its question rows, so list order
     * decides grouping. There are 4 headers and 11 questions: 5 under the first header, then 2, 3
     * and 1.
     */
    private fun generateFAQSections(): MutableList<FAQModel> {
    val faqSections = mutableListOf<FAQModel>()

    faqSections.add(FAQModel(isHeader = true, section = "Recommended"))

    faqSections.add(FAQModel(isHeader = false, question = "What if a customer needs to add another location or move time to their job?", answer = "Stops and time can be added with the help of the Customer Care team at Movewell HQ. If the customer wants to add stops or time, ask them to give HQ a call."))

    faqSections.add(FAQModel(isHeader = false, question = "What if I think a crew member has no-showed?", answer = "If a crew member is late to the job, give them a call. If they do not answer, immediately reach out to Movewell Support."))

    faqSections.add(FAQModel(isHeader = false, question = "What if the truck is missing equipment?", answer = "If the truck is missing equipment, contact Movewell Support and always document the missing tools in the post-job review. Depending on the situation, you may be asked to locate a UHaul or other suppiler in order to acquire the necessary tools to complete the job."))

    faqSections.add(FAQModel(isHeader = false, question = "What jobs must be immediately canceled?", answer = "According to our Terms of Service, situations that involve hoarding, dangerous animals, or other forms of unsafe or unsanitary conditions must be canceled. If you're on a job like this, refuse service and do not begin the job. Take photographs of the conditions and send them to Movewell Support. The Customer Care team will then reach out to the customer to discuss the situation."))

    faqSections.add(FAQModel(isHeader = false, question = "What if I'm concerned that weather will impact a job?", answer = "Our top priority is your safety, as well as that of the customers and their items. So if you think weather conditions will impact the job, call Movewell Support and ask them for guidance."))

    faqSections.add(FAQModel(isHeader = true, section = "Damages"))

    faqSections.add(FAQModel(isHeader = false, question = "What if damage is caused by a pro during the job?", answer = "If you or another pro causes damage during the job, take a breath and stay in control of the job. Photograph the damage and send the photos and a short description of the situation to Movewell Support. Encourage the customer to file a claim with Customer Care."))

    faqSections.add(FAQModel(isHeader = false, question = "What if I notice pre-existing damage to an item or the home?", answer = "If you spot pre-existing damage, Leads can report it by clicking the \"Job Conditions\" button on the job screen."))

    faqSections.add(FAQModel(isHeader = true, section = "Customers"))

    faqSections.add(FAQModel(isHeader = false, question = "What if the customer asks me about adjustments to billing?", answer = "If the customer wants an adjustment to their bill, direct them to the Customer Care team and let them know that you won't be able to adjust it for them. They'll find the team's contact information in their verification e-mail."))

    faqSections.add(FAQModel(isHeader = false, question = "What if the customer is not present during the job?", answer = "If you arrive at the location and the customer isn't present, sit tight. Contact Movewell Support, and the Customer Care team will try to get in touch with the customer. Wait for final instructions from Movewell Support before leaving. If the customer tries to leave during the job, explain that they must remain on-site until it is complete. If they have any questions, refer them to Customer Care."))

    faqSections.add(FAQModel(isHeader = false, question = "What if the customer is unprepared for the job?", answer = "In order to move items safely, customers must be packed. If a customer is not prepared, call Movewell Support, and they will have someone reach out to the customer about next steps."))

    faqSections.add(FAQModel(isHeader = true, section = "Crew"))

    faqSections.add(FAQModel(isHeader = false, question = "What if the Lead isn't there?", answer = "Only a mover in the Lead role can access the Walk-through Form, which needs to be completed in order to start the job. If the Lead's not at the job by its start time and you're unable to get in touch with them, call Movewell Support. Should you get asked to perform the Lead role, Movewell Support will switch you to that role so you can access the form (and receive a higher pay rate)."))

    return faqSections;
    }

    /**
     * Wraps the row list so later screen state can be added without changing callers.
     */
    data class ViewState(
    var faqSections: List<FAQModel> = mutableListOf()
    )

    /**
     * One type serves both row kinds. Header rows set only section, and question rows set question
     * and answer, so the unused fields stay "". expanded is the only mutable field, which lets a
     * row be opened or closed without replacing the object.
     */
    data class FAQModel(val isHeader: Boolean = false, val section: String? = "", val question: String? = "", val answer: String? = "", var expanded: Boolean = false)

}
