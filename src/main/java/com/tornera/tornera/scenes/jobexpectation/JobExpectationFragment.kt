/*
 * Shows a checklist of job expectations and lets the user continue only once every item is
 * checked. On each change the adapter reports the whole list of (String, checked) pairs. The
 * fragment reduces that list to a single isAllSelected flag in its view state and recolors the
 * check label. On continue, a fully checked list records that the notice was shown and hands true
 * to the router, which posts the result to the parent fragment manager and pops back. Otherwise a
 * toast asks for all items.
 */
package com.tornera.tornera.scenes.jobexpectation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.tornera.tornera.BaseFragment
import com.tornera.tornera.R
import com.tornera.tornera.scenes.jobexpectation.list.ExpectationsAdapter
import com.tornera.tornera.workers.NoticesWorker
import com.google.android.material.transition.MaterialFadeThrough
import java.lang.ref.WeakReference

class JobExpectationFragment : BaseFragment() {
    companion object Static {
        fun newInstance(): JobExpectationFragment {
            val args = Bundle()
            val fragment = JobExpectationFragment()
            fragment.arguments = args
            return fragment
        }
    }
    //region Declarations

    private lateinit var router: JobExpectationRouter
    private lateinit var noticeWorker: NoticesWorker

    private lateinit var recyclerView: RecyclerView
    private lateinit var itemsCheckTextView: TextView
    private lateinit var continueBtn: Button

    data class ViewState(
        val isAllSelected: Boolean = false
    )

    /**
     * Starts with isAllSelected false, so continue is refused until the adapter reports a fully
     * checked list.
     */
    private var viewState: ViewState = ViewState()

    //endregion

    //region Life cycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val transition = MaterialFadeThrough()
        exitTransition = transition
        enterTransition = transition

        noticeWorker = NoticesWorker.sharedInstance
        /**
         * The router holds the fragment weakly, so it doesn't keep the fragment from being
         * collected.
         */
        router = JobExpectationRouter(WeakReference(this))
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_job_expectation, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView = view.findViewById(R.id.recyclerView)
        itemsCheckTextView = view.findViewById(R.id.itemsCheckTextView)
        continueBtn = view.findViewById(R.id.continueBtn)
        continueBtn.setOnClickListener {
            if (viewState.isAllSelected) {
                noticeWorker.countTimesShownJobExpectationNotice(requireContext())
                // This is the only call to the router here, and it always passes true.
                router.setResultBack(true)
            } else {
                Toast.makeText(requireContext(), R.string.job_expectations_required, Toast.LENGTH_LONG).show()
            }
        }
        recyclerView.adapter = ExpectationsAdapter(view.context, ::expectationSelectionChange)
    }

    override fun titleForActionBar(): String {
        super.titleForActionBar()
        return getString(R.string.job_expectations)
    }

    //endregion

    //region Implementation Methods

    private fun expectationSelectionChange(expectations: List<Pair<String, Boolean>>) {
        // all returns true for an empty list, so an adapter reporting no items counts as fully
        // selected.
        viewState = viewState.copy(isAllSelected = expectations.all { it.second })
        updateView()
    }

    private fun updateView() {
        // Blue when everything is checked and red otherwise; this runs after every selection
        // change.
        itemsCheckTextView.setTextColor(if (viewState.isAllSelected) ContextCompat.getColor(requireContext(), R.color.blue_periVanWinkle) else ContextCompat.getColor(requireContext(), R.color.red_flamingo))
    }

    //endregion
}
